/*
 * Drives the class module end to end on Robolectric. It starts a local school server and points
 * Param.baseUrl at it, builds the show() options from system properties, and calls
 * zhiboActicty.show on a WXSDKInstance wrapped around a bare host activity. The intent that show()
 * starts is then used to build the class screen itself. That screen's main looper runs for
 * simulated time while its first permission request is granted. Finally the window is rendered to
 * a PNG and the texts under several view ids are printed, so the example reports what a student
 * would see instead of asserting anything.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnovex.zhibo.R;
import com.garnovex.zhibo.http.Param;
import com.garnovex.zhibo.zhiboActicty;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import example.school.SchoolServer;

/**
 * Plays the Weex host: a plain host activity, a WXSDKInstance on it, and show() with the class
 * options. Run with mvn -B -Pexample test [-DclassType=2 -DroomId=2001 -Daccount_id=27 -Dtoken=tok-27];
 * -DclassType=3 picks room 3001.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land-mdpi")
public class WeexHostExample {

    @Test
    public void showClass() throws Exception {
        SchoolServer school = SchoolServer.start(0);
        // Set before show(), since HttpRequest builds each call's address from Param.baseUrl.
        Param.baseUrl = school.baseUrl();
        String classType = System.getProperty("classType", "1");
        JSONObject options = new JSONObject();
        options.put("classType", Integer.parseInt(classType));
        // The room follows the class type unless -DroomId is given: "1" gives 1001, "3" gives
        // 3001, and any other value, such as 2 or 5, gives 2001. A non-numeric classType has
        // already thrown in parseInt above.
        options.put("roomId", System.getProperty("roomId", classType.equals("1") ? "1001" : classType.equals("3") ? "3001" : "2001"));
        options.put("account_id", System.getProperty("account_id", "27"));
        options.put("token", System.getProperty("token", "tok-27"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        zhiboActicty module = new zhiboActicty();
        module.mWXSDKInstance = new WXSDKInstance(host);
        module.show(options);
        // The intent is read off the host's shadow, so only a start made through the host is seen;
        // null means show() started nothing for this class type.
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started == null) {
            System.out.println("show() opened no class screen for classType " + classType);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();

        boolean answered = false;
        // 150 rounds of 100 ms give the screen 15 s of looper time; the real 20 ms sleep each
        // round lets replies from other threads be posted before the next idle.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            // answered keeps the grant to one, because the last requested permission stays set on
            // every later round.
            if (asked != null && !answered) {
                // The user allows what the screen asks for.
                shadowOf(activity.getApplication()).grantPermissions(asked);
                int[] granted = new int[asked.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // Request code 20 is the one the class screens ask with, so they take this as the
                // answer to their own request.
                activity.onRequestPermissionsResult(20, asked, granted);
                answered = true;
            }
        }

        View decor = activity.getWindow().getDecorView();
        // The decor view takes the size set by the class's screen qualifiers, and native graphics
        // mode makes draw() fill the bitmap with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/example-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
        System.out.println("screen: " + screen.getSimpleName());
        // print() skips ids the screen lacks, so both board containers can be tried and only the
        // one this screen has is printed.
        print(activity, "teacher", R.id.teacher_name);
        print(activity, "my name", R.id.my_name);
        print(activity, "time", R.id.time);
        print(activity, "chat", R.id.message_recy);
        print(activity, "board", R.id.board_view_container);
        print(activity, "board", R.id.board_view_onetoone);
        // Only a screen with the student button opens its list; idling after the click lets the
        // work it posts run before the list is read.
        if (activity.findViewById(R.id.student_open) != null) {
            activity.findViewById(R.id.student_open).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            print(activity, "students", R.id.student_list);
        }

        school.stop();
    }

    /**
     * trim() drops the space texts() leaves after the last text.
     */
    private static void print(Activity activity, String what, int id) {
        View view = activity.findViewById(id);
        if (view != null) {
            System.out.println(what + ": " + texts(view).trim());
        }
    }

    /**
     * Walks the tree depth first: a TextView, buttons included, yields its text and a space, a
     * ViewGroup joins its children's results in order, and any other view yields nothing. A row
     * holding text views "A" and "B" gives "A B ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
