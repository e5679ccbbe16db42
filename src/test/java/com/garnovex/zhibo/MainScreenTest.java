/*
 * Joins room 1001 as account 27 before each test, then plays the teacher and classmates by sending
 * room messages and announcing remote video, and checks how the screen responds. Teacher commands
 * are plain texts such as sign, shutUp, onBlack or stepOn. Their effects are read from popups,
 * input types, the board's row text, the student's own video label and the system lines added to
 * the chat. Student actions are clicks followed by simulated frames. The last tests cover raising
 * hands, muting, the board tools, the video views, leaving with the back key and the permission
 * answer.
 */
package com.garnovex.zhibo;

import static com.garnovex.zhibo.Classroom.await;
import static com.garnovex.zhibo.Classroom.rows;
import static com.garnovex.zhibo.Classroom.text;
import static com.garnovex.zhibo.Classroom.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnovex.zhibo.utils.TXRoomService;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import example.school.SchoolServer;

/** The main class screen once joined; the teacher and classmates play through the stand-ins' far side. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private SchoolServer school;
    /**
     * Replaced whenever join() runs again.
     */
    private ZhiboMainActivity activity;

    @Before
    public void startSchoolAndJoin() throws Exception {
        school = Classroom.startSchool();
        join();
    }

    private void join() throws Exception {
        activity = Classroom.open(ZhiboMainActivity.class, Classroom.options(1, "1001", "tok-27"));
        ViewGroup board = activity.findViewById(R.id.board_view_container);
        // Ready once the chat adapter exists and the board has attached its view.
        await(() -> activity.classadapter != null && board.getChildCount() == 1);
        // With no text nothing is said; like the classmate calls below, this makes teacher5 known
        // to the room before commands are sent.
        TIMManager.farSide("1001", "teacher5", null, null);
    }

    @After
    public void stopSchool() {
        school.stop();
    }

    private void teacher(String text) {
        Classroom.say("1001", "teacher5", text);
    }

    /** Clicks, then lets a second pass with the screen drawn, as a device does, so animations end. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        View screen = activity.getWindow().getDecorView();
        // Three rounds of 500 ms idle, 1.5 s in all, each followed by drawing the whole window
        // into a fresh bitmap.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private String chat() {
        // Rows of the chat list, each reading name:text.
        return rows(activity.findViewById(R.id.message_recy));
    }

    private String board() {
        // The board's single row, whose text holds its state, such as 可画 or 不可画, the tool and the
        // undo count.
        return rows(activity.findViewById(R.id.board_view_container));
    }

    @Test
    public void studentDrawerListsTheClassmates() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened only after the server's two classmates are in the adapter.
        await(() -> activity.studentAdapter.getItemCount() == 2);
        click(R.id.student_open);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.student_linear).getVisibility());
        assertEquals("王芳\n张伟\n", rows(activity.findViewById(R.id.student_list)));
        click(R.id.student_close);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void chatSendsAndListsTexts() throws Exception {
        click(R.id.message_img);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_linear).getVisibility());
        // An empty message is refused with a toast and nothing is listed.
        click(R.id.send_message);
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit_msg)).setText("老师好");
        click(R.id.send_message);
        TIMManager.farSide("1001", "28", "王芳", "大家好");
        teacher("请看黑板");
        // Rows follow arrival order, and the student's own line appears under the account id 27.
        assertEquals("27:老师好\n王芳:大家好\nteacher5:请看黑板\n", chat());
        // The input is cleared after a send.
        assertEquals("", text(activity, R.id.edit_msg));
    }

    @Test
    public void answerQueSubmitsThePickedOptionsOnce() throws Exception {
        teacher("answerQue");
        // answerQue opens the question popup straight away, without any wait.
        assertTrue(activity.questionPopuwin.Popu.isShowing());
        View popup = activity.questionPopuwin.Popu.getContentView();
        popup.findViewById(R.id.sumbit).performClick();
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());

        ViewGroup options = popup.findViewById(R.id.qustion_recy);
        // Rows 0 and 2 are options A and C; both stay picked, so the submission joins them with |
        // as A|C.
        options.getChildAt(0).findViewById(R.id.btn).performClick();
        options.getChildAt(2).findViewById(R.id.btn).performClick();
        popup.findViewById(R.id.sumbit).performClick();
        await(() -> "答案已提交：A|C".equals(ShadowToast.getTextOfLatestToast()));
        // The popup closes once the submission is accepted.
        assertFalse(activity.questionPopuwin.Popu.isShowing());

        teacher("answerQue");
        // A new question starts empty, with no name and no option picked, so submit is refused
        // again.
        assertEquals("", ((android.widget.TextView) popup.findViewById(R.id.qustion_name)).getText().toString());
        popup.findViewById(R.id.sumbit).performClick();
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        // Each answerQue also adds a system line to the chat.
        assertTrue(chat().endsWith("系统消息:答题开启中\n系统消息:答题开启中\n"));
    }

    @Test
    public void signAndGiveScoreOpenTheirPopups() throws Exception {
        // The popup opened by the due sign-in at join is closed first, so isShowing below reflects
        // only the teacher's sign.
        activity.signinPopuwin.Popu.dismiss();
        teacher("sign");
        assertTrue(activity.signinPopuwin.Popu.isShowing());
        assertTrue(chat().endsWith("系统消息:已向您发起了签到\n"));

        teacher("giveScore");
        assertTrue(activity.coinPopuwin.Popu.isShowing());
        // The coin popup shows the awarded score, here 20.
        assertEquals("20", ((android.widget.TextView) activity.coinPopuwin.Popu.getContentView().findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void classBeginRestartsTheClockAndClassOverStopsIt() throws Exception {
        teacher("classBegin");
        // classBegin restarts the clock from zero, now with hours, so one second later it reads
        // 00:00:01.
        await(() -> text(activity, R.id.time).equals("已上课00:00:01"));
        teacher("classOver");
        // classOver stops the timer, leaving getTimer null, and shows a toast.
        assertNull(activity.timers.getTimer());
        assertEquals("下课", ShadowToast.getTextOfLatestToast());
        assertTrue(chat().endsWith("系统消息:上课\n系统消息:下课\n"));
    }

    @Test
    public void teacherTurnsChatAndDrawingOffAndOn() throws Exception {
        EditText edit = activity.findViewById(R.id.edit_msg);
        teacher("shutUp");
        // shutUp blocks typing by setting the input type to TYPE_NULL; noShut restores plain text
        // input.
        assertEquals(InputType.TYPE_NULL, edit.getInputType());
        teacher("noShut");
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType());

        teacher("onBlack");
        // onBlack shows the paint tool and the board reports drawing allowed; offBlack hides the
        // eraser and the board reports it refused.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paint_iv).getVisibility());
        assertTrue(board().contains(" 可画"));
        teacher("offBlack");
        assertEquals(View.GONE, activity.findViewById(R.id.eraser).getVisibility());
        assertTrue(board().contains(" 不可画"));
        assertTrue(chat().endsWith("系统消息:禁言开启\n系统消息:老师已解禁言\n系统消息:老师开启了您的画板使用\n系统消息:老师关闭了您的画板使用\n"));
    }

    @Test
    public void teacherPutsTheStudentOnAndOffStage() throws Exception {
        // Permissions are granted before a second join, so the new screen already holds them when
        // stepOn arrives.
        Classroom.grantPermissions();
        join();
        TXCloudVideoView mine = activity.findViewById(R.id.my_vedio);
        teacher("stepOn");
        // Labels read id, picture state and microphone state; offVoice turns only the microphone
        // off, and stepDown turns both off.
        assertEquals("27 画面开 麦开", label(mine));
        teacher("offVoice");
        assertEquals("27 画面开 麦关", label(mine));
        teacher("onVoice");
        assertEquals("27 画面开 麦开", label(mine));
        teacher("stepDown");
        assertEquals("27 画面关 麦关", label(mine));
        assertTrue(chat().endsWith("系统消息:老师允许上台\n系统消息:老师允许禁麦\n系统消息:老师解禁麦\n系统消息:老师允许下台\n"));
    }

    @Test
    public void raiseHandsSendsHandsUpToTheRoom() {
        click(R.id.raise_hands);
        assertEquals("已发起举手", ShadowToast.getTextOfLatestToast());
        // The messages sent toward teacher5 hold exactly one, the raise-hands text, sent with the
        // nickname 27.
        List<TIMMessage> toTeacher = TIMManager.farSide("1001", "teacher5", null, null);
        assertEquals(1, toTeacher.size());
        assertEquals("27", toTeacher.get(0).getSenderNickname());
        assertEquals("handsUp", ((TIMTextElem) toTeacher.get(0).getElement(1)).getText());
    }

    @Test
    public void muteSilencesAndRestoresRemoteAudio() {
        TRTCCloud.remoteUserVideo("teacher5", true);
        TXCloudVideoView teacherView = activity.findViewById(R.id.teacher_vedio);
        // Muting marks the teacher's stream as silenced in its label; a second click restores it.
        click(R.id.mute);
        assertEquals("teacher5 静音", label(teacherView));
        click(R.id.mute);
        assertEquals("teacher5", label(teacherView));
    }

    @Test
    public void boardToolsEnlargeDrawUndoAndDrag() {
        // Enlarging hides the classmate strip and the right column; a second click brings the
        // right column back.
        click(R.id.enlarge);
        assertEquals(View.GONE, activity.findViewById(R.id.shangtai_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.right_rl).getVisibility());
        click(R.id.enlarge);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_rl).getVisibility());

        teacher("onBlack");
        // paint_iv appears only after onBlack; clicking it selects tool 1 with nothing to undo,
        // and the later clicks change the row's tool and undo values.
        click(R.id.paint_iv);
        assertTrue(board().endsWith("可画 工具1 撤销0\n"));
        click(R.id.eraser);
        assertTrue(board().endsWith("撤销1\n"));
        click(R.id.iv_updwon);
        assertTrue(board().endsWith("可画 工具12 撤销1\n"));
    }

    @Test
    public void teacherAndClassmateVideosFindTheirViews() {
        TRTCCloud.remoteUserVideo("teacher5", true);
        // max_teacher moves the teacher's stream into the full-size view, and small_clik moves it
        // back to teacher_vedio.
        click(R.id.max_teacher);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_maxshar).getVisibility());
        assertEquals("teacher5", label(activity.findViewById(R.id.max_txcloud)));
        click(R.id.small_clik);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_maxshar).getVisibility());
        assertEquals("teacher5", label(activity.findViewById(R.id.teacher_vedio)));

        TIMManager.farSide("1001", "28", "王芳", null);
        TRTCCloud.remoteUserVideo("28", true);
        ViewGroup strip = activity.findViewById(R.id.classmate_recy);
        // A strip row shows the classmate's id followed by the nickname the room knows; turning
        // the video off removes the row.
        assertEquals("28王芳\n", rows(strip));
        TRTCCloud.remoteUserVideo("28", false);
        assertEquals("", rows(strip));

        // 28's row is reused for 29; when 28 comes back, each row shows its own classmate only.
        TIMManager.farSide("1001", "29", "张伟", null);
        TRTCCloud.remoteUserVideo("29", true);
        assertEquals("29张伟\n", rows(strip));
        TRTCCloud.remoteUserVideo("28", true);
        // 28's new row is added after 29's, and each row shows only its own classmate.
        assertEquals("29张伟\n28王芳\n", rows(strip));
    }

    @Test
    public void backTwiceLeavesTheClass() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only toasts and opens a short window for a second press.
        assertEquals("再按一次返回键退出房间", ShadowToast.getTextOfLatestToast());
        // Waiting 1.6 s lets the window pass, so the next press counts as a first one again and
        // the third, right after it, leaves.
        Thread.sleep(1600);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        // Leaving removes the board view, stops the clock and logs out of IM; later room messages
        // and video no longer reach the screen.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.board_view_container)).getChildCount());
        assertNull(activity.timers.getTimer());
        assertFalse(TXRoomService.getInstance().isLogin());
        String chat = chat();
        teacher("请看黑板");
        assertEquals(chat, chat());
        TRTCCloud.remoteUserVideo("teacher5", true);
        assertNull(label(activity.findViewById(R.id.teacher_vedio)));
    }

    @Test
    public void permissionAnswerToastsOrStartsThePreviewOnStage() {
        // A denied answer toasts a warning, and stepOn afterwards still renders no preview; a
        // later grant starts it with picture and microphone on.
        Classroom.answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("用户没有允许需要的权限，使用可能会受到限制！", ShadowToast.getTextOfLatestToast());
        teacher("stepOn");
        TXCloudVideoView mine = activity.findViewById(R.id.my_vedio);
        assertNull(label(mine));
        Classroom.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("27 画面开 麦开", label(mine));
    }
}
