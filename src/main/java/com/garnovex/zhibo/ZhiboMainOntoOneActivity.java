/*
 * Runs a one-to-one live class screen for a student. It reads the launch options, fetches room
 * info and then a user signature over HTTP. Only after both replies does it log into IM, join the
 * IM room, enter the TRTC room and start the whiteboard. HTTP replies and clock ticks come back
 * through one main-thread Handler, and IM events come back through onCallback, which starts or
 * stops the class clock, grants or revokes drawing, and shows the score popup. loadRoomBean and
 * userSigBean stay null until their replies arrive, so code reading them must run after that
 * chain. The exit button and a double back press both tear down the board, TRTC room, IM room and
 * timer before finishing.
 */
package com.garnovex.zhibo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnovex.zhibo.bean.LoadRoomBean;
import com.garnovex.zhibo.bean.UserSigBean;
import com.garnovex.zhibo.http.Param;
import com.garnovex.zhibo.http.api.HttpRequest;
import com.garnovex.zhibo.popu.CoinPopuwin;
import com.garnovex.zhibo.utils.CheckPermission;
import com.garnovex.zhibo.utils.TXCallback;
import com.garnovex.zhibo.utils.TXRoomService;
import com.garnovex.zhibo.utils.Timers;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Also implements TXRoomService.getMsg so createTRTCCloud can register it for IM events.
 */
public class ZhiboMainOntoOneActivity extends Activity implements View.OnClickListener, TXRoomService.getMsg {


    LoadRoomBean loadRoomBean;
    UserSigBean userSigBean;
    HttpRequest httpRequest;
    CoinPopuwin coinPopuwin;
    ImageView iv_exit,iv_hide,iv_paint1,iv_swich,iv_rubber;
    /**
     * Default account id, overwritten in onCreate from the account_id option before any request
     * uses it.
     */
    String studentid="27";
    TXCloudVideoView student_video,teacher_video;
    LinearLayout root,ll_hide,ll_paint,ll_rubber;
    ImageView teacher_img;
    /**
     * True while the teacher's remote video is available; the switch button only brings the
     * teacher view back when this is set.
     */
    Boolean isteacherTrc=false;
    /**
     * isOwn true means the teacher view is the one in front; isHide tracks whether the video frame
     * is hidden.
     */
    boolean isOwn=true,isHide=false;
    /**
     * Mirrors whether drawing is granted; only openDraw and closeDraw set it, and the pen and
     * rubber buttons and addBoardView read it.
     */
    Boolean ispaint=false;

    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long exitTime;

    TRTCCloud mTRTCCloud;//核心类
    TRTCCloudDef.TRTCParams params;
    TextView time;
    Timers timers;
    int classType;//课程类型

    FrameLayout board_view_onetoone;//画板的容器
    FrameLayout fr_video;
    TEduBoardController mBoard;
    MyBoardCallback myBoardCallBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(R.layout.zhibomainontoone_acticity);
        // Set up before any reply can arrive, since createIm later logs in through this same
        // singleton.
        TXRoomService.getInstance().init(this);//im
        // Creates the board controller and its callback now, but the board is only initialized
        // inside createIm, once the IM room callback fires.
        boardInit();//白板

        // The option extra is a JSON string carrying account_id, roomId, token and classType;
        // zhiboActicty puts the whole options object under this key.
        JSONObject optionss = JSON.parseObject(getIntent().getExtras().getString("option"));
        studentid=optionss.getString("account_id");
        String roomId =optionss.getString("roomId");
        // Stored in the shared static Param.token before LoadRoom is issued below.
        Param.token = optionss.getString("token");
        classType=optionss.getIntValue("classType");
        httpRequest =new HttpRequest(handler,this);
        // The room-info reply comes back to handler as what 1, which then asks for the user
        // signature.
        httpRequest.LoadRoom(roomId,String.valueOf(classType));//load房间信息
        iv_exit =findViewById(R.id.iv_exit);
        student_video =findViewById(R.id.student_video);
        teacher_video =findViewById(R.id.teacher_video);
        root =findViewById(R.id.root);
        teacher_img =findViewById(R.id.teacher_img);
        iv_swich=findViewById(R.id.iv_swich);
        time=findViewById(R.id.time);

        fr_video =findViewById(R.id.fr_video);
        ll_hide =findViewById(R.id.ll_hide);
        board_view_onetoone=findViewById(R.id.board_view_onetoone);
        ll_paint=findViewById(R.id.ll_paint);
        iv_paint1=findViewById(R.id.iv_paint1);
        iv_hide=findViewById(R.id.iv_hide);
        ll_rubber=findViewById(R.id.ll_rubber);
        iv_rubber=findViewById(R.id.iv_rubber);
        iv_exit.setOnClickListener(this);
        iv_swich.setOnClickListener(this);
        ll_hide.setOnClickListener(this);
        ll_paint.setOnClickListener(this);
        ll_rubber.setOnClickListener(this);
        // Must exist before the room-info reply is handled, since handler reads timers there.
        timers =new Timers(handler);
    }

    /**
     * 设置初始化画板
     */
    private  void boardInit(){
        // Uses the application context; the callback below reaches this activity only through a
        // weak reference.
        mBoard = new TEduBoardController(getApplicationContext());
        myBoardCallBack = new MyBoardCallback(this);
    }


    /**
     * Logs into IM, enters the IM room from the login callback, and from that callback enters TRTC
     * and initializes the board. The nesting fixes this order. Neither callback looks at code, so
     * each next step runs whatever the result.
     */
    private void createIm() {
        TXRoomService.getInstance().login(Integer.parseInt(userSigBean.sdkAppId), userSigBean.account, userSigBean.userSig, new TXCallback() {
            @Override
            public void onCallback(int code, String msg) {
                TXRoomService.getInstance().imEnterRoom(userSigBean.roomId, new TXCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        createTRTCCloud();//进入房间

                        // sdkAppId and roomId arrive as strings and are parsed to int here; a
                        // non-numeric value throws NumberFormatException.
                        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(Integer.parseInt(userSigBean.sdkAppId), userSigBean.account, userSigBean.userSig);
                        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
                        mBoard.addCallback(myBoardCallBack);
                        // Drawing starts off. openDraw or closeDraw below sets ispaint, and
                        // addBoardView applies it once onTEBInit fires.
                        mBoard.setDrawEnable(false);
                        initParam.brushThin=10;
                        mBoard.init(authParam, Integer.parseInt(userSigBean.roomId), initParam);

                        // isOffBlack 0 allows drawing from the start; any other value keeps it off
                        // until an onBlack IM event.
                        if(userSigBean.isOffBlack==0){//开启画板
                            openDraw();
                        }else {
                            closeDraw();
                        }



                    }
                });

            }
        });
    }


    /**
     * 开启画板
     */
    private void openDraw(){
        // Enables drawing and shows the active pen and rubber icons; the ispaint flag is what the
        // button handlers check.
        mBoard.setDrawEnable(true);
        iv_paint1.setImageResource(R.mipmap.paint1);
        iv_rubber.setImageResource(R.mipmap.rubber);
        ispaint=true;
    }

    /**
     * 关闭画板
     */
    private void closeDraw(){
        // Reverse of openDraw; afterwards the pen and rubber buttons only show a toast.
        mBoard.setDrawEnable(false);
        iv_paint1.setImageResource(R.mipmap.no_paint1);
        iv_rubber.setImageResource(R.mipmap.no_rubber23);
        ispaint=false;
    }



    /**
     * Joins the TRTC room as anchor with the same account, signature and room number used for IM.
     * It then publishes local media once permission is granted and registers for IM events.
     */
    private void createTRTCCloud() {
        mTRTCCloud=TRTCCloud.sharedInstance(getApplicationContext());

        //设置trtc的回掉
        mTRTCCloud.setListener(new TRTCCloudListener() {
            //用户进入事件回调
            @Override
            public void onRemoteUserEnterRoom(String userId) {
                super.onRemoteUserEnterRoom(userId);
            }
            //用户辅流事件回调
            @Override
            public void onUserSubStreamAvailable(String userId, boolean available) {
                super.onUserSubStreamAvailable(userId, available);
            }
            //用户视频开启事件回调
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                // Only the teacher's stream is handled; video from any other user is ignored.
                super.onUserVideoAvailable(userId, available);
                if(available){
                    if(userId.equals(loadRoomBean.teacherAccount)){
                        isteacherTrc=true;
                        // Binds the teacher stream to teacher_video and unmutes it; isteacherTrc
                        // then lets the switch button bring this view to the front.
                        mTRTCCloud.startRemoteView(loadRoomBean.teacherAccount, teacher_video);
                        mTRTCCloud.muteRemoteVideoStream(loadRoomBean.teacherAccount,false);
                    }
                }else {
                    if(userId.equals(loadRoomBean.teacherAccount)){
                        isteacherTrc=false;
                        // Only mutes the stream and keeps the view binding, so a later available
                        // event resumes into the same view.
                        mTRTCCloud.muteRemoteVideoStream(loadRoomBean.teacherAccount,true);
                    }
                }
            }
            //退出房间
            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
            }


            //进入房间
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();
            }

            //trct的错误回掉
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                Log.d("什么鬼","sdk callback onError");
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                super.onSwitchRole(errCode, errMsg);
                Log.d("切换身份"+errCode,errMsg);
            }
        });
        params =new TRTCCloudDef.TRTCParams();
        params.sdkAppId=Integer.parseInt(userSigBean.sdkAppId);
        params.userId=userSigBean.account;
        params.userSig=userSigBean.userSig;
        params.roomId=Integer.parseInt(userSigBean.roomId);
        // Enters as anchor so this student can publish camera and microphone, which myLianmai
        // starts.
        params.role=TRTCCloudDef.TRTCRoleAnchor;
        mTRTCCloud.setVideoEncoderMirror(true);
        mTRTCCloud.enterRoom(params,params.role);

        // Request code 20 is the one onRequestPermissionsResult checks. If permission is not yet
        // granted here, myLianmai runs from that result instead.
        if(new CheckPermission().checkPermission(this,20)){
            myLianmai();
        }
        // IM events reach onCallback only from here on, after the TRTC room is entered.
        TXRoomService.getInstance().setGetMsg(this);
    }


    /**
     * Publishes the student's camera and microphone. It re-asserts the anchor role, sets a
     * portrait encoder at 15 fps and bitrate 1200, and previews the local camera in student_video.
     * It runs either right after entering TRTC or after the permission grant.
     */
    private void myLianmai(){
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);//切换角色  主播和观众之间切换
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 112;
        encParam.videoFps = 15;
        encParam.videoBitrate = 1200;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;

        mTRTCCloud.setVideoEncoderParam(encParam); //设置视频编码器参数

        mTRTCCloud.setZoom(1);//设置画面的缩放比

        mTRTCCloud.enableAudioEarMonitoring(true);//开启耳返
        mTRTCCloud.setVideoEncoderMirror(true);

        //两个参数，一个是前后置的判断值，一个是真正显示本地预览图像的view对象,camera是相机的预览
        mTRTCCloud.startLocalPreview(true, student_video);
        // Unmutes local video so the preview is also sent to the room.
        mTRTCCloud.muteLocalVideo(false);
        mTRTCCloud. startLocalAudio();//发布音频

    }


    /**
     * 调用充值币的pupu窗口
     */
    private void coinPopu() {
        // Created once and reused; each giveScore event refreshes the shown score from
        // loadRoomBean.score.
        if (coinPopuwin == null) {
            coinPopuwin = new CoinPopuwin(this, root);

        }
        coinPopuwin.setText(loadRoomBean.score);
            // Dismissing first means a popup already on screen is closed and shown again with the
            // new text.
            if (coinPopuwin.Popu.isShowing()) {
                coinPopuwin.Popu.dismiss();
            }

        coinPopuwin.show();

       }


    /**
     * 系统权限监听
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code passed to CheckPermission in createTRTCCloud.
        if (requestCode == 20) {
            // myLianmai runs once, when every asked permission is granted, and the toast shows
            // once for every denied one.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    Toast.makeText(this, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show();
                }
            }
            if (granted) {
                myLianmai();
            }
        }
    }

    /**
     * 设置监听
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Same teardown as a double back press. The board goes first, then the TRTC and IM rooms,
        // each only if it was set up, then the timer.
        if (id == R.id.iv_exit) {
                removeBoard();
                if(mTRTCCloud!=null) {
                    mTRTCCloud.exitRoom();
                }
                if(userSigBean!=null) {
                    TXRoomService.getInstance().imRemoveRoom(userSigBean.roomId);
                }
                timers.StopTimer();
                finish();
                onBackPressed();
        } else if (id == R.id.iv_swich) {
                // Tapping while the teacher view is in front flips to the student view. Flipping
                // back only swaps the views if the teacher stream is live; otherwise the student
                // view stays on screen although isOwn is true again.
                if(isOwn){
                    isOwn=false;
                    teacher_video.setVisibility(View.INVISIBLE);
                    student_video.setVisibility(View.VISIBLE);
                }else {
                    isOwn=true;
                   if(isteacherTrc) {
                       student_video.setVisibility(View.INVISIBLE);
                       teacher_video.setVisibility(View.VISIBLE);
                   }
                }
        } else if (id == R.id.ll_hide) {
                // isHide true pairs with fr_video GONE and the display icon. False pairs with
                // VISIBLE and the hide icon.
                if(isHide){
                    isHide=false;
                    fr_video.setVisibility(View.VISIBLE);
                    iv_hide.setImageResource(R.mipmap.hide);
                }else{
                    isHide=true;
                    fr_video.setVisibility(View.GONE);
                    iv_hide.setImageResource(R.mipmap.display);
                }
        } else if (id == R.id.ll_paint) {
                // Both board buttons are gated on ispaint, so they only act after openDraw.
                if(!ispaint){
                    Toast.makeText(this,"老师未授权你的画笔使用权限",Toast.LENGTH_SHORT).show();
                 }else {
                     mBoard.setDrawEnable(true);
                }
        } else if (id == R.id.ll_rubber) {
                if(!ispaint){
                    Toast.makeText(this,"老师未授权你的橡皮擦使用权限",Toast.LENGTH_SHORT).show();
                }else {
                    // The rubber button calls undo, reverting the last board step rather than
                    // switching to an eraser tool.
                    mBoard.undo();
                }
        }
    }


    /**
     * Replies arrive here on the main thread. what 1 is parsed as room info, what 2 as the user
     * signature, and what 7 carries the elapsed-time text. Both JSON replies are acted on only
     * when "code" is "1", and none once the screen is leaving.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                JSONObject object = JSON.parseObject((String) msg.obj);
                if (object.getString("code").equals("1")) {
                    loadRoomBean = JSONObject.parseObject(object.getString("data"), LoadRoomBean.class);
                    // The signature request sends the teacher id, room id and class id read from
                    // the room info, so it can only go out after this reply.
                    httpRequest.GetUserSig(studentid, String.valueOf(loadRoomBean.teacherId), loadRoomBean.roomId, loadRoomBean.classId);
                    // startTime 0 means the class has not started, so the clock waits for a
                    // classBegin IM event. Otherwise counting resumes from startTime, replacing
                    // any timer already running.
                    if (loadRoomBean.startTime != 0) {
                        if(timers.getTimer()!=null){
                            timers.cancelTimer();
                        }
                        timers.StartTimerFrom(loadRoomBean.startTime);
                    }
                    // Loads the teacher avatar cropped to a circle.
                    Glide.with(ZhiboMainOntoOneActivity.this).load(loadRoomBean.teacherAvatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(teacher_img);
                }
            }else if(msg.what==2){
                JSONObject object = JSON.parseObject((String) msg.obj);
                if (object.getString("code").equals("1")) {
                    userSigBean= JSONObject.parseObject(object.getString("data"), UserSigBean.class);
                    // userSigBean is assigned only here. The exit paths leave the IM room only
                    // once this reply has arrived.
                    createIm();
                }

            }else if(msg.what==7){
                time.setText("上课中"+msg.obj);
            }
        }
    };


    /**
     *  im监听事件的回掉
     */
    @Override
    public void onCallback(String id, String event) {
        // Event names are matched exactly; unknown events are ignored.
        if(event.equals("classBegin")){
            if(timers.getTimer()!=null){
                timers.cancelTimer();
            }
            // StartTimer takes no start time, unlike the room-info reply, which passes startTime;
            // any running timer is cancelled first so only one drives the clock.
            timers.StartTimer();
        }else if(event.equals("classOver")){
            // classOver stops the clock but leaves the rooms joined; the student still leaves by
            // exit or back.
            timers.StopTimer();
            Toast.makeText(this, "下课", Toast.LENGTH_SHORT).show();

        }else if(event.equals("onBlack")){
            // onBlack and offBlack grant and revoke drawing at any point in the class.
            openDraw();
        }else if(event.equals("offBlack")){
            closeDraw();
        }else if(event.equals("giveScore")){
            coinPopu();
        }



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats of a held key are ignored, so only separate presses count.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Two presses within 1500 ms leave the room. Example: a press at 10000 ms stores 10000
            // and prompts. A press at 11000 ms gives 1000, not over 1500, so the teardown runs; a
            // press at 12000 ms would give 2000 and prompt again.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                exitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次返回键退出房间", Toast.LENGTH_SHORT).show();
            } else {
                removeBoard();
                if(mTRTCCloud!=null) {
                    mTRTCCloud.exitRoom();
                }
                if(userSigBean!=null) {
                    TXRoomService.getInstance().imRemoveRoom(userSigBean.roomId);
                }
                timers.StopTimer();
                finish();
            }
            // Back is consumed in both branches, so the default back action never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 删除白板画布
     */

    private void removeBoard(){
        // The render view is detached from its container before uninit. uninit runs even if the
        // view was never added.
        if(mBoard != null) {
            View rootView = mBoard.getBoardRenderView();
            if (board_view_onetoone != null && rootView != null) {
                board_view_onetoone.removeView(rootView);
            }
            mBoard.uninit();
        }

    }


    /**
     * Called from onTEBInit, once the render view exists. The view fills the container, and
     * drawing stays as openDraw or closeDraw left it.
     */
    private void addBoardView() {
        View rootView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        board_view_onetoone.addView(rootView, layoutParams);
        mBoard.setDrawEnable(ispaint);
    }


    /**
     * 设置白板的回掉方法
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        /**
         * Weak reference so the board holding this callback does not keep a finished activity
         * alive; the activity may be gone when a callback fires.
         */
        WeakReference<ZhiboMainOntoOneActivity> mActivityRef;
        MyBoardCallback(ZhiboMainOntoOneActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTEBInit() {
            ZhiboMainOntoOneActivity activity = mActivityRef.get();
            if (null != activity) {
                activity.addBoardView();
            }
        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String errorMsg, String errUrl) {

        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {

        }

        @Override
        public void onTEBSyncData(String jsonData) {

        }

        @Override
        public void onTEBAddImagesFile(String imagesInfo) {
           ZhiboMainOntoOneActivity activity = mActivityRef.get();
           activity.mBoard.getFileInfo(imagesInfo);
        }

        @Override
        public void onTEBFileUploadProgress(String fileName, int totalBytes, int uploadedBytes, int completedFiles, float speedKBytes) {

        }

        @Override
        public void onTEBFileUploadStatus(String fileName, int uploadStatus, int totalFiles, String message) {

        }

        @Override
        public void onTEBAddTranscodeFile(String fileID) {

        }

        @Override
        public void onTEBDeleteFile(String fileID) {

        }

        @Override
        public void onTEBSwitchFile(String fileID) {

        }

        @Override
        public void onTEBAddBoard(List<String> boardIDList, String fileID) {

        }

        @Override
        public void onTEBGotoBoard(String prevBoardID, String toBoardID) {

        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIDList, String fileID) {

        }

        @Override
        public void onTEBGotoStep(int pageNum, int stepNum) {

        }

        @Override
        public void onTEBRefresh() {

        }

        @Override
        public void onTEBAddImageElement(String url) {

        }

        @Override
        public void onTEBSetBackgroundImage(String url) {

        }

        @Override
        public void onTEBError(int code, String msg) {
            // Board errors and warnings are only logged.
            Log.d("什么事",msg);
        }

        @Override
        public void onTEBWarning(int code, String msg) {
            Log.d("什么事1",msg);
        }

        @Override
        public void onTEBImageStatusChanged(String url, String imageID, int status) {

        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {

        }

        @Override
        public void onTEBRectSelected() {

        }

        @Override
        public void onTEBFileTranscodeProgress(String currentURL, String currentPageURL, String message, TEduBoardController.TEduBoardTranscodeFileResult rstData) {

        }

        @Override
        public void onTEBH5FileStatusChanged(String status, int totalPageNum) {

        }

        @Override
        public void onTEBVideoStatusChanged(String videoID, int status, float duration, float currentTime) {

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String url, String status, int errCode) {

        }

        @Override
        public void onTEBUndoStatusChanged(boolean status) {

        }

        @Override
        public void onTEBRedoStatusChanged(boolean status) {

        }
    }

}
