package com.garnovex.zhibo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovex.zhibo.http.Param;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import example.school.SchoolServer;

/** The school stand-in on this machine, and opening a class screen as zhiboActicty does. */
final class Classroom {
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Classroom() {
    }

    static SchoolServer startSchool() throws Exception {
        SchoolServer school = SchoolServer.start(0);
        Param.baseUrl = school.baseUrl();
        return school;
    }

    static String options(int classType, String roomId, String token) {
        return "{\"classType\":" + classType + ",\"roomId\":\"" + roomId + "\",\"account_id\":\"27\",\"token\":\"" + token + "\"}";
    }

    static <T extends Activity> T open(Class<T> screen, String options) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("option", options);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The user answers the screen's permission request (code 20) with result for each one. */
    static void answerPermissions(Activity activity, int result) {
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(20, PERMISSIONS, results);
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Lets the main looper run the replies of Volley, timers and the board until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg != null && log.msg.contains(part));
    }

    /** Each row of a list as the text of its text views, one row a line. */
    static String rows(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(texts(list.getChildAt(i))).append('\n');
        }
        return rows.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** What a video view shows: the label of the stream it renders, or null when it renders none. */
    static String label(TXCloudVideoView view) {
        View label = view.getChildAt(0);
        return label.getVisibility() == View.VISIBLE ? ((TextView) label).getText().toString() : null;
    }

    /** A teacher or classmate on the far side says text in the room. */
    static void say(String roomId, String userId, String text) {
        TIMManager.farSide(roomId, userId, null, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
