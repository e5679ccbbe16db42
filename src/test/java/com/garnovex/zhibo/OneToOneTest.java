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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import example.school.SchoolServer;

/** The one-to-one screen once joined; the teacher plays through the stand-ins' far side. */
@RunWith(RobolectricTestRunner.class)
public class OneToOneTest {
    private SchoolServer school;
    private ZhiboMainOntoOneActivity activity;

    @Before
    public void join() throws Exception {
        school = Classroom.startSchool();
        // Class type 2 picks the one-to-one screen; room "2001" is the group that the teacher()
        // texts reach.
        activity = Classroom.open(ZhiboMainOntoOneActivity.class, Classroom.options(2, "2001", "tok-27"));
        ViewGroup board = activity.findViewById(R.id.board_view_onetoone);
        // Setup is done only once the TRTC cloud exists and the board's render view sits in the
        // board container, so no test runs before the board is initialised.
        await(() -> activity.mTRTCCloud != null && board.getChildCount() == 1);
    }

    @After
    public void stopSchool() {
        school.stop();
    }

    /**
     * Sends text to group 2001 as user teacher6; the screen handles it as a command from the
     * teacher.
     */
    private void teacher(String text) {
        Classroom.say("2001", "teacher6", text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the asserts that follow see
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private int icon(int id) {
        // Robolectric records which resource a drawable came from, so icons are compared by their
        // mipmap id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String board() {
        return rows(activity.findViewById(R.id.board_view_onetoone));
    }

    @Test
    public void swichBringsTheTeacherBackOnlyWhileTheTeacherIsLive() {
        // The teacher's video is not live yet, so the first click still swaps to the student view.
        click(R.id.iv_swich);
        assertEquals(View.VISIBLE, visibility(R.id.student_video));
        assertEquals(View.INVISIBLE, visibility(R.id.teacher_video));
        // This click leaves the student view showing, because there is no live teacher stream to
        // return to.
        click(R.id.iv_swich);
        assertEquals(View.VISIBLE, visibility(R.id.student_video));

        TRTCCloud.remoteUserVideo("teacher6", true);
        click(R.id.iv_swich);
        // With teacher6 live, the first click swaps to the student and the second returns to the
        // teacher.
        click(R.id.iv_swich);
        assertEquals(View.INVISIBLE, visibility(R.id.student_video));
        assertEquals(View.VISIBLE, visibility(R.id.teacher_video));
    }

    @Test
    public void hideHidesAndShowsTheVideoFrame() {
        assertEquals(View.VISIBLE, visibility(R.id.fr_video));
        click(R.id.ll_hide);
        assertEquals(View.GONE, visibility(R.id.fr_video));
        assertEquals(R.mipmap.display, icon(R.id.iv_hide));
        click(R.id.ll_hide);
        assertEquals(View.VISIBLE, visibility(R.id.fr_video));
        assertEquals(R.mipmap.hide, icon(R.id.iv_hide));
    }

    @Test
    public void paintAndRubberWaitForTheTeachersLeave() {
        click(R.id.ll_paint);
        assertEquals("老师未授权你的画笔使用权限", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_rubber);
        assertEquals("老师未授权你的橡皮擦使用权限", ShadowToast.getTextOfLatestToast());
        // Before the teacher allows it, the paint icon shows the disabled mipmap.
        assertEquals(R.mipmap.no_paint1, icon(R.id.iv_paint1));

        teacher("onBlack");
        assertEquals(R.mipmap.paint1, icon(R.id.iv_paint1));
        assertEquals(R.mipmap.rubber, icon(R.id.iv_rubber));
        click(R.id.ll_paint);
        click(R.id.ll_rubber);
        // The label is built as drawing on, tool 1 and one undo. This shows that paint turned
        // drawing on with the pen and rubber made one undo call.
        assertTrue(board().endsWith(" 可画 工具1 撤销1\n"));

        teacher("offBlack");
        assertEquals(R.mipmap.no_rubber23, icon(R.id.iv_rubber));
        assertTrue(board().contains(" 不可画"));
        // The earlier toasts have the same text, so clearing them makes sure this toast comes from
        // the click after offBlack.
        ShadowToast.reset();
        click(R.id.ll_paint);
        assertEquals("老师未授权你的画笔使用权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherBeginsEndsAndScores() throws Exception {
        teacher("classBegin");
        // The clock label reads one second of class, which proves the timer started on classBegin.
        await(() -> text(activity, R.id.time).equals("上课中00:00:01"));
        teacher("classOver");
        assertNull(activity.timers.getTimer());
        assertEquals("下课", ShadowToast.getTextOfLatestToast());

        teacher("giveScore");
        assertTrue(activity.coinPopuwin.Popu.isShowing());
        // The coin popup shows the score of 15 that came with the teacher's giveScore text.
        assertEquals("15", ((TextView) activity.coinPopuwin.Popu.getContentView().findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void teacherVideoShowsAndIsMutedWhenItGoes() {
        TXCloudVideoView teacherView = activity.findViewById(R.id.teacher_video);
        TRTCCloud.remoteUserVideo("teacher6", true);
        assertEquals("teacher6", label(teacherView));
        TRTCCloud.remoteUserVideo("teacher6", false);
        // When teacher6 turns video off, the label keeps the name and adds the stopped suffix.
        assertEquals("teacher6 画面停", label(teacherView));
    }

    @Test
    public void exitLeavesTheClass() {
        click(R.id.iv_exit);
        assertLeft();
    }

    @Test
    public void backTwiceLeavesTheClass() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出房间", ShadowToast.getTextOfLatestToast());
        // A single back press only warns; the room is left only on the second press.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertLeft();
    }

    private void assertLeft() {
        assertTrue(activity.isFinishing());
        // Leaving empties the board container and stops the class timer.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.board_view_onetoone)).getChildCount());
        assertNull(activity.timers.getTimer());
        teacher("giveScore");
        // After leaving, a score message from the teacher no longer creates a coin popup.
        assertNull(activity.coinPopuwin);
        TRTCCloud.remoteUserVideo("teacher6", true);
        // The teacher's video view no longer shows the stream once the class is left.
        assertNull(label(activity.findViewById(R.id.teacher_video)));
    }

    @Test
    public void deniedPermissionToasts() {
        Classroom.answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("用户没有允许需要的权限，使用可能会受到限制！", ShadowToast.getTextOfLatestToast());
        // When permissions are denied, the student's own video view gets no stream label.
        assertNull(label(activity.findViewById(R.id.student_video)));
    }
}
