/*
 * Opens each class screen with options for account 27 against a fresh local school server. It then
 * idles the main looper until the joining steps show on screen: the board attached, the class
 * clock running, names from loadRoom, IM login and remote video. It also covers refusals, where a
 * bad token, room or signature stops joining but the screen stays open until the user leaves. The
 * last test covers the sign-in popup that a room with sign-in on opens at once.
 */
package com.garnovex.zhibo;

import static com.garnovex.zhibo.Classroom.await;
import static com.garnovex.zhibo.Classroom.label;
import static com.garnovex.zhibo.Classroom.open;
import static com.garnovex.zhibo.Classroom.options;
import static com.garnovex.zhibo.Classroom.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garnovex.zhibo.utils.TXRoomService;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import example.school.SchoolServer;

/** Both screens join the class through the school stand-in, IM, TRTC and the board. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    private SchoolServer school;

    @Before
    public void startSchool() throws Exception {
        school = Classroom.startSchool();
    }

    @After
    public void stopSchool() {
        school.stop();
    }

    @Test
    public void mainScreenJoins() throws Exception {
        ZhiboMainActivity activity = open(ZhiboMainActivity.class, options(1, "1001", "tok-27"));
        ViewGroup board = activity.findViewById(R.id.board_view_container);
        // Waits for both the board view and the clock, which counts from loadRoom's startTime; for
        // room 1001 that time lies five minutes back.
        await(() -> board.getChildCount() == 1 && text(activity, R.id.time).startsWith("已上课00:05"));
        assertEquals("陈老师", text(activity, R.id.teacher_name));
        assertEquals("李明", text(activity, R.id.my_name));
        assertTrue(TXRoomService.getInstance().isLogin());

        // Announcing teacher5's video makes the screen render it in teacher_vedio, whose label is
        // then the user id.
        TRTCCloud.remoteUserVideo("teacher5", true);
        assertEquals("teacher5", label(activity.findViewById(R.id.teacher_vedio)));
    }

    @Test
    public void elapsedTimeCountsOnPastMidnight() throws Exception {
        // In a zone where it is just past midnight, the class began five minutes ago, yesterday.
        TimeZone zone = TimeZone.getDefault();
        // Minutes since midnight UTC, for example 90 at 01:30 UTC. The zone GMT-01:30 then puts
        // local time between 00:00 and 00:01, so a start five minutes earlier falls on the
        // previous day, and the clock must still read 00:05.
        long minutes = System.currentTimeMillis() / 60000 % 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT-%02d:%02d", minutes / 60, minutes % 60)));
        try {
            ZhiboMainActivity activity = open(ZhiboMainActivity.class, options(1, "1001", "tok-27"));
            await(() -> text(activity, R.id.time).startsWith("已上课00:05"));
        } finally {
            // The default zone is shared by the whole JVM, so it is put back even when the wait
            // times out.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void oneToOneJoinsAndPublishesOncePermitted() throws Exception {
        ZhiboMainOntoOneActivity activity = open(ZhiboMainOntoOneActivity.class, options(2, "2001", "tok-27"));
        ViewGroup board = activity.findViewById(R.id.board_view_onetoone);
        // The one-to-one screen has its own board container and clock prefix; room 2001 began
        // three minutes back.
        await(() -> board.getChildCount() == 1 && text(activity, R.id.time).startsWith("上课中00:03"));
        TXCloudVideoView mine = activity.findViewById(R.id.student_video);
        // Without camera and microphone permission the student's own view renders nothing.
        assertNull(label(mine));

        // Answering the screen's request with a grant starts account 27's preview, shown with
        // picture and microphone on.
        Classroom.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("27 画面开 麦开", label(mine));
    }

    @Test
    public void sendGroupMsgReachesTheServerAndTheHandler() throws Exception {
        ZhiboMainActivity activity = open(ZhiboMainActivity.class, options(1, "1001", "tok-27"));
        await(() -> activity.userSigBean != null);
        activity.httpRequest.SendGroupMsg("27", 1001);
        // The server's replies are logged under the tag 什么; the second identical notice comes back
        // with a count of 2.
        await(() -> Classroom.logged("什么", "已通知老师"));
        activity.httpRequest.SendGroupMsg("27", 1001);
        await(() -> Classroom.logged("什么", "\"count\":2"));
    }

    @Test
    public void refusedTokenRoomOrSignatureLeavesTheScreenUnjoinedYetLeavable() throws Exception {
        ZhiboMainActivity badToken = open(ZhiboMainActivity.class, options(1, "1001", "stolen"));
        await(() -> Classroom.logged("什么", "登录已失效"));
        ZhiboMainActivity badRoom = open(ZhiboMainActivity.class, options(1, "9999", "tok-27"));
        await(() -> Classroom.logged("什么", "没有这个课堂"));
        // Both refusals leave the teacher name empty and userSigBean null, yet neither screen
        // finishes by itself.
        for (ZhiboMainActivity activity : new ZhiboMainActivity[]{badToken, badRoom}) {
            assertEquals("", text(activity, R.id.teacher_name));
            assertEquals(null, activity.userSigBean);
            assertFalse(activity.isFinishing());
        }
        // Another student's token: the room loads, the signature for account 27 is refused.
        ZhiboMainActivity badSignature = open(ZhiboMainActivity.class, options(1, "1001", "tok-28"));
        // The refusal is logged under the tag 你说2, while the teacher name shows loadRoom itself
        // succeeded.
        await(() -> Classroom.logged("你说2", "账号与登录不符"));
        assertEquals("陈老师", text(badSignature, R.id.teacher_name));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // iv_exit leaves at once even before joining, while the back key takes two presses in a
        // row, as the loop below does.
        ZhiboMainOntoOneActivity exitEarly = open(ZhiboMainOntoOneActivity.class, options(2, "2001", "stolen"));
        exitEarly.findViewById(R.id.iv_exit).performClick();
        ZhiboMainOntoOneActivity backEarly = open(ZhiboMainOntoOneActivity.class, options(2, "2001", "stolen"));
        // Two back presses in quick succession finish every screen, joined or not.
        for (Activity activity : new Activity[]{badToken, badRoom, badSignature, backEarly}) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        }
        for (Activity activity : new Activity[]{badToken, badRoom, badSignature, exitEarly, backEarly}) {
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void dueSignInOpensThePopupAndASecondSignInIsRefused() throws Exception {
        ZhiboMainActivity activity = open(ZhiboMainActivity.class, options(1, "1001", "tok-27"));
        // Room 1001 has sign-in on, so joining opens the popup; tapping it signs account 27 in.
        await(() -> activity.signinPopuwin != null && activity.signinPopuwin.Popu.isShowing());
        activity.signinPopuwin.Popu.getContentView().findViewById(R.id.sigin_iv).performClick();
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));

        // The teacher's sign command reopens the popup, and the server refuses a second sign-in
        // with a toast.
        Classroom.say("1001", "teacher5", "sign");
        activity.signinPopuwin.Popu.getContentView().findViewById(R.id.sigin_iv).performClick();
        await(() -> "已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
