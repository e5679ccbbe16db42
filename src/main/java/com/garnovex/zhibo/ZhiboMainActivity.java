/*
 * Runs a student's screen in a live class: teacher and classmate video, a shared whiteboard, room
 * chat, and teacher commands such as sign-in, mute, stage and quizzes. onCreate binds the views
 * and builds the lists, the board controller and the timer. It then reads the launch "option" JSON
 * and asks for room info. Each HTTP reply comes back through the handler, and each reply starts
 * the next step. The room info leads to the user signature, and the signature leads to createIm.
 * createIm logs into IM, enters the IM room, then creates TRTC and starts the whiteboard, whose
 * init callback attaches the board view. From then on, room messages reach onCallback and clicks
 * reach onClick, and both depend on loadRoomBean, userSigBean and mTRTCCloud being set. Two back
 * presses within 1.5 s tear all of it down.
 */
package com.garnovex.zhibo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garnovex.zhibo.adapter.MessageAdapter;
import com.garnovex.zhibo.adapter.StudentAdapter;
import com.garnovex.zhibo.adapter.classMateAdapter;
import com.garnovex.zhibo.bean.ClassMateBean;
import com.garnovex.zhibo.bean.LoadRoomBean;
import com.garnovex.zhibo.bean.MessageBean;
import com.garnovex.zhibo.bean.ShangTaiBean;
import com.garnovex.zhibo.bean.UserSigBean;
import com.garnovex.zhibo.http.Param;
import com.garnovex.zhibo.http.api.HttpRequest;
import com.garnovex.zhibo.popu.CoinPopuwin;
import com.garnovex.zhibo.popu.QuestionPopuwin;
import com.garnovex.zhibo.popu.SigninPopuwin;
import com.garnovex.zhibo.utils.CheckPermission;
import com.garnovex.zhibo.utils.SendMsgCallback;
import com.garnovex.zhibo.utils.TXCallback;
import com.garnovex.zhibo.utils.TXRoomService;
import com.garnovex.zhibo.utils.Timers;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four listeners: view clicks, room messages (getMsg), quiz submission and sign-in
 * confirmation.
 */
public class ZhiboMainActivity extends Activity implements View.OnClickListener, TXRoomService.getMsg , QuestionPopuwin.QuestionSubmit, SigninPopuwin.SigninInterface {
    DrawerLayout drawerLayout;
    //学生列表
    ImageView studentOpen;
    //关闭学生列表
    ImageView studentClose;
    //学生列表装载
    RecyclerView studentList;
    //老师区
    TXCloudVideoView teacherVedio;//老师视频
    ImageView my_header;//头像
    ImageView mute;//禁音
    TXCloudVideoView myVedio;//上台视频
    ImageView raiseHands;//举手

    //同学区
    RecyclerView classmateRecy;

    //消息框
    ImageView messageImg;//消息

    //右侧消息框
    LinearLayout student_linear;
    LinearLayout message_linear;
    RecyclerView messageRecy;//消息列表
    Button sendMessage;//发送消息

    EditText editMsg;//消息具体内容
    Boolean Isenlarge = false;//画板放大缩小
    TextView teacherName;//老师名字
    ImageView teacherHeader;//老师图片
    TextView myName;//我的名字
    LinearLayout shangtai_ll;//上台相关的linlayout
    RelativeLayout right_rl;//右侧布局

    TextView time;//计时器上课时间
    ImageView enlarge;

    /**
     * Read by onRequestPermissionsResult to decide whether a late permission grant should turn on
     * camera and mic. It is set by stepOn and by isOffOnline 0, and cleared by stepDown.
     */
    Boolean islianmai = false;//是否是连麦
    Boolean isMute = false;//时候禁音
    FrameLayout board_view_container;//白板view容器
    ImageView paintIv;//画笔
    ImageView  eraser;//撤销
    FrameLayout fl_maxshar;
    TXCloudVideoView max_txcloud;
    ImageView small_clik;
    ImageView max_teacher;
    Boolean isopenvedio = true;

    HttpRequest httpRequest;
    //课程信息
    LoadRoomBean loadRoomBean;
    //用户签名信息
    UserSigBean userSigBean;
    //课堂同学列表
    List<ShangTaiBean> classMateList = new ArrayList<>();
    /**
     * Created only in createTRTCCloud, so it is null until TRTC is up. It is fed by addClassMate
     * and shrunk when a classmate's video goes away.
     */
    classMateAdapter classadapter;

    MessageAdapter messageAdapter ;
    /**
     * The whole chat history; every append hands the full list to messageAdapter.setData again.
     */
    List<MessageBean> messages = new ArrayList<>();

    //屏幕缩放
    ImageView iv_updwon;


    //学生信息
    StudentAdapter studentAdapter;
    /**
     * Filled from the launch option's account_id and sent with GetUserSig.
     */
    String studentid = "";

    //课程类型
    int classType;

//白板组件
    TEduBoardController mBoard;
    /**
     * Built in boardInit but registered on mBoard only inside createIm, just before mBoard.init.
     */
    MyBoardCallback myBoardCallBack;
    //音视频
    TRTCCloudDef.TRTCParams params ;
    TRTCCloud mTRTCCloud;
    /**
     * True while the teacher's remote video is reported available, false after it is reported
     * gone.
     */
    Boolean isteacherTrc = false;

    /**
     * Chooses the view the teacher's video is drawn into: max_txcloud when true, teacherVedio when
     * false. The max_teacher and small_clik clicks flip it, and onUserVideoAvailable also reads
     * it.
     */
    Boolean isteacherMax = false;
    //弹框
    CoinPopuwin coinPopuwin;
    QuestionPopuwin questionPopuwin;
    SigninPopuwin signinPopuwin;

    /**
     * Created in setStudentList with this activity's handler; both room-load and classBegin
     * restart it.
     */
    Timers timers;

    /**
     * Receives HTTP results and timer ticks on the thread that built the activity, keyed by
     * msg.what: 1 room info, 2 user signature, 3 log only, 4 student list, 5 sign-in result, 6
     * answer result, 7 elapsed class time. Nothing is acted on once the screen is leaving.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(isFinishing()){
                return;
            }
            // Only a reply whose code is "1" is used; any other code leaves loadRoomBean unset and
            // stops the chain here.
            if(msg.what==1){
                JSONObject response = JSON.parseObject((String) msg.obj);
                if(response.getString("code").equals("1")){
                    loadRoomBean = JSONObject.parseObject(response.getString("data"), LoadRoomBean.class);
                    teacherName.setText(loadRoomBean.teacherName);
                    // The signature request needs teacherId, roomId and classId from the room
                    // info, so it can only start once that is parsed. Its reply arrives as message
                    // 2.
                    httpRequest.GetUserSig(studentid,String.valueOf(loadRoomBean.teacherId),loadRoomBean.roomId,loadRoomBean.classId);
                    // A startTime of 0 starts no timer here; the clock then waits for a classBegin
                    // command.
                    if(loadRoomBean.startTime!=0){
                        // An existing timer goes through cancelTimer() before the new start, the same
                        // order classBegin uses.
                        if(timers.getTimer()!=null){
                           timers.cancelTimer();
                        }
                        timers.StartTimerFrom(loadRoomBean.startTime);
                    }
                    // Loads the teacher avatar into teacherHeader, cropped to a circle.
                    Glide.with(ZhiboMainActivity.this).load(loadRoomBean.teacherAvatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(teacherHeader);
                }
            }
            if(msg.what==2){
                JSONObject response = JSON.parseObject((String) msg.obj);
                if(response.getString("code").equals("1")){
                    userSigBean = JSONObject.parseObject(response.getString("data"), UserSigBean.class);
                    // createIm reads userSigBean, so it must come after the assignment above.
                    createIm();//创建im
                    myName.setText(userSigBean.userName);
                    //  请求同学列表
                    httpRequest.GetClassMates(loadRoomBean.roomId,userSigBean.account);

                    // Both flags go through String.valueOf, so the check works whatever the field
                    // type. The sign-in popup opens only when the room has sign-in on ("1") and
                    // this user has not signed (isSign 0). For example, signStatus 1 with isSign 1
                    // shows nothing.
                    if(String.valueOf(loadRoomBean.signStatus).equals("1") && userSigBean.isSign==0){
                        signinCreate();
                    }
                    // Sets the chat input from the stored shut-up flag: "1" disables typing, and
                    // any other value enables it.
                    if(String.valueOf(userSigBean.isShutUp).equals("1")){//禁言
                        estoppel();
                    }else{
                        speak();
                    }
                }
            }
            if(msg.what==3){
                Log.d("什么",(String) msg.obj);
            }
            // Replaces the drawer's whole student list with the server's list; it does not merge.
            if(msg.what==4){//同学列表更新
                JSONObject response = JSON.parseObject((String) msg.obj);
                if(response.getString("code").equals("1")){
                    List<ClassMateBean> newS = JSONObject.parseArray(response.getString("data"),ClassMateBean.class);
                    studentAdapter.setData(newS);
                    studentAdapter.notifyDataSetChanged();
                }
            }
            // On failure, the server's own msg text is shown instead of the success toast.
            if(msg.what==5){//签到
               JSONObject response = JSON.parseObject((String) msg.obj);
               if(response.getString("code").equals("1")){
                   Toast.makeText(ZhiboMainActivity.this,"签到成功",Toast.LENGTH_SHORT).show();
               }else{
                   Toast.makeText(ZhiboMainActivity.this,response.getString("msg"),Toast.LENGTH_SHORT).show();
               }
            }
            // The server's msg is shown whatever the reply code is.
            if(msg.what==6){//答案
                JSONObject response = JSON.parseObject((String) msg.obj);
                Toast.makeText(ZhiboMainActivity.this,response.getString("msg"),Toast.LENGTH_SHORT).show();
            }
            if(msg.what==7){
                time.setText("已上课"+msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        getActionBar().hide();
        setContentView(R.layout.zhibomain_acticity);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        studentOpen = (ImageView) findViewById(R.id.student_open);
        studentClose = (ImageView) findViewById(R.id.student_close);
        studentList = (RecyclerView) findViewById(R.id.student_list);
        teacherVedio = (TXCloudVideoView) findViewById(R.id.teacher_vedio);
        my_header = (ImageView) findViewById(R.id.my_header);
        mute = (ImageView) findViewById(R.id.mute);
        myVedio = (TXCloudVideoView) findViewById(R.id.my_vedio);
        raiseHands = (ImageView) findViewById(R.id.raise_hands);
        classmateRecy = (RecyclerView) findViewById(R.id.classmate_recy);
        messageImg = (ImageView) findViewById(R.id.message_img);
        student_linear = (LinearLayout) findViewById(R.id.student_linear);
        message_linear = (LinearLayout) findViewById(R.id.message_linear);
        messageRecy = (RecyclerView) findViewById(R.id.message_recy);
        sendMessage = (Button) findViewById(R.id.send_message);
        editMsg = (EditText) findViewById(R.id.edit_msg);
        teacherName = (TextView) findViewById(R.id.teacher_name);
        teacherHeader = (ImageView) findViewById(R.id.teacher_header);
        myName = (TextView) findViewById(R.id.my_name);
        enlarge = (ImageView) findViewById(R.id.enlarge);
        shangtai_ll = (LinearLayout) findViewById(R.id.shangtai_ll);
        right_rl = (RelativeLayout) findViewById(R.id.right_rl);
        time = (TextView) findViewById(R.id.time);
        paintIv = (ImageView) findViewById(R.id.paint_iv);
        eraser = (ImageView) findViewById(R.id.eraser);
        board_view_container = (FrameLayout) findViewById(R.id.board_view_container);
        max_txcloud = (TXCloudVideoView) findViewById(R.id.max_txcloud);
        fl_maxshar = (FrameLayout) findViewById(R.id.fl_maxshar);
        small_clik = (ImageView) findViewById(R.id.small_clik);
        max_teacher = (ImageView) findViewById(R.id.max_teacher);
        iv_updwon = (ImageView) findViewById(R.id.iv_updwon);
        // Must run before LoadRoom: it creates timers and messageAdapter, which the first handler
        // reply and room messages use.
        setStudentList();
        // Initialised here and again in createIm before login.
        TXRoomService.getInstance().init(this);
        // The board controller must exist before createIm's callbacks call mBoard.
        boardInit();
        //启动参数
        JSONObject option = JSON.parseObject(getIntent().getExtras().getString("option"));
        studentid = option.getString("account_id");
        String roomId = option.getString("roomId");
        // The token is stored statically before the first request, so every HttpRequest call can
        // send it.
        Param.token = option.getString("token");
        classType = option.getIntValue("classType");
        // Replies are posted to the handler above, which is why the whole start-up chain runs
        // through handleMessage.
        httpRequest = new HttpRequest(handler,this);
        // First link of the chain: room info, then user signature, then IM, TRTC and board.
        httpRequest.LoadRoom(roomId,String.valueOf(classType));
        studentOpen.setOnClickListener(this);
        studentClose.setOnClickListener(this);
        mute.setOnClickListener(this);
        raiseHands.setOnClickListener(this);
        messageImg.setOnClickListener(this);
        sendMessage.setOnClickListener(this);
        enlarge.setOnClickListener(this);
        paintIv.setOnClickListener(this);
        eraser.setOnClickListener(this);
        small_clik.setOnClickListener(this);
        max_teacher.setOnClickListener(this);
        iv_updwon.setOnClickListener(this);
    }

    /**
     * Uses the application context for the controller, so it is not tied to this activity. The
     * callback holds the activity only weakly.
     */
    private void boardInit(){
        mBoard = new TEduBoardController(getApplicationContext());
        myBoardCallBack = new MyBoardCallback(this);
    }

    /**
     * The popup is built once and reused, and loadRoomBean.score is refreshed on each call. A
     * popup that is already showing is dismissed first, so a repeated giveScore shows it again
     * with the new text.
     */
    private void coinPopu(){
        if(coinPopuwin == null){
            coinPopuwin = new CoinPopuwin(this,drawerLayout);
        }
        coinPopuwin.setText(loadRoomBean.score);
        if(coinPopuwin.Popu.isShowing()){
            coinPopuwin.Popu.dismiss();
        }
        coinPopuwin.show();
    }

    /**
     * Lazily built once, and this activity is registered as its listener at that time. It is
     * dismissed and reshown if already visible, so repeated sign commands show a single popup.
     */
    private void signinCreate(){
        if(signinPopuwin == null){
            signinPopuwin = new SigninPopuwin(this,drawerLayout);
            signinPopuwin.setSigninInterface(this);
        }
        if(signinPopuwin.Popu.isShowing()){
            signinPopuwin.Popu.dismiss();
        }
        signinPopuwin.show();
    }

    /**
     * Same lazy build and dismiss-then-show pattern as sign-in; submissions come back through
     * question().
     */
    private void questionPopu(){
        if(questionPopuwin == null){
            questionPopuwin = new QuestionPopuwin(this,drawerLayout);
            questionPopuwin.setQuestionSubmit(this);
        }
        if(questionPopuwin.Popu.isShowing()){
            questionPopuwin.Popu.dismiss();
        }
        questionPopuwin.show();
    }


    /**
     * Runs three steps in order: IM login, then IM room entry, then TRTC and whiteboard set-up.
     * The code values of both callbacks are not checked, so each next step runs whatever the
     * previous one reported.
     */
    private void createIm() {
         TXRoomService.getInstance().init(this);
         TXRoomService.getInstance().login(Integer.parseInt(userSigBean.sdkAppId), userSigBean.account, userSigBean.userSig, new TXCallback() {
            @Override
            public void onCallback(int code, String msg) {
                TXRoomService.getInstance().imEnterRoom(userSigBean.roomId, new TXCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        createTRTCCloud();//创建trtc
                        // The board signs in with the same sdkAppId, account and userSig as IM and
                        // TRTC. sdkAppId and roomId are parsed as int, so non-numeric text throws
                        // NumberFormatException.
                        TEduBoardController.TEduBoardAuthParam param = new TEduBoardController.TEduBoardAuthParam(Integer.parseInt(userSigBean.sdkAppId), userSigBean.account, userSigBean.userSig);
                        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
                        // The callback is added before init so that onTEBInit reaches
                        // addBoardView.
                        mBoard.addCallback(myBoardCallBack);
                        initParam.brushThin = 10;
                        // Drawing starts off, then the isOffBlack flag decides: 0 calls openDraw,
                        // and any other value calls closeDraw.
                        mBoard.setDrawEnable(false);
                        mBoard.init(param, Integer.parseInt(userSigBean.roomId), initParam);

                        if(userSigBean.isOffBlack == 0){
                            openDraw();
                        }else{
                            closeDraw();
                        }
                    }
                });
             }
        });
    }

    /**
     * The visibility of the pen and undo icons also acts as the draw-permission flag that
     * addBoardView reads after board init.
     */
    private void openDraw(){
        mBoard.setDrawEnable(true);
        paintIv.setVisibility(View.VISIBLE);
        eraser.setVisibility(View.VISIBLE);
    }

    private void closeDraw(){
        mBoard.setDrawEnable(false);
        paintIv.setVisibility(View.GONE);
        eraser.setVisibility(View.GONE);
    }

    /**
     * Uses the shared TRTC instance. It registers the listener, enters the room as anchor, builds
     * the classmate adapter, sets up local video, and registers for room messages last.
     */
    private void createTRTCCloud() {
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudListener(){
            @Override
            public void onRemoteUserEnterRoom(String userId) {
                super.onRemoteUserEnterRoom(userId);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
            }

            @Override
            public void onUserSubStreamAvailable(String userId, boolean available) {
                super.onUserSubStreamAvailable(userId, available);
            }

            // Three cases by sender. The teacher's video is drawn into the big or small view
            // according to isteacherMax. This user's own stream is ignored. Any other user is
            // added as a classmate.
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                if(available==true){//进入房间
                    if(userId.equals(loadRoomBean.teacherAccount)){
                        isteacherTrc =true;
                        if(isteacherMax){
                            mTRTCCloud.startRemoteView(loadRoomBean.teacherAccount,max_txcloud);
                            mTRTCCloud.muteRemoteVideoStream(loadRoomBean.teacherAccount,false);
                        }else{
                            mTRTCCloud.startRemoteView(loadRoomBean.teacherAccount,teacherVedio);
                            mTRTCCloud.muteRemoteVideoStream(loadRoomBean.teacherAccount,false);
                        }

                    }else if(!userId.equals(userSigBean.account) && !userId.equals(loadRoomBean.teacherAccount)){
                            addClassMate(userId);
                    }
                }else{//退出房间
                    // A departing teacher's stream is muted but stays bound to its view. A
                    // departing classmate is taken out of both the list and the adapter at the
                    // same index, so the two stay aligned.
                    if(userId.equals(loadRoomBean.teacherAccount)){
                        isteacherTrc = false;
                        mTRTCCloud.muteRemoteVideoStream(loadRoomBean.teacherAccount,true);
                    }else if(!userId.equals(loadRoomBean.teacherAccount) && !userId.equals(userSigBean.account)){
                        for(int i=0;i<classMateList.size();i++){
                            if(classMateList.get(i).getId().equals(userId)){
                                classMateList.remove(i);
                                classadapter.removeData(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
            }

            @Override
            public void onConnectionLost() {
                super.onConnectionLost();
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                // Errors are only logged; the activity keeps running.
                Log.d("什么鬼","sdk callback onError");
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                super.onSwitchRole(errCode, errMsg);
                Log.d("切换身份"+errCode,errMsg);
            }
        });
        params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = Integer.parseInt(userSigBean.sdkAppId);
        params.userId = userSigBean.account;
        params.userSig = userSigBean.userSig;
        params.roomId = Integer.parseInt(userSigBean.roomId);
        params.role =TRTCCloudDef.TRTCRoleAnchor;
        mTRTCCloud.enterRoom(params,params.role);
        // The adapter is given the TRTC instance, and it exists only after enterRoom has been
        // called.
        classadapter = new classMateAdapter(this,mTRTCCloud);
        classmateRecy.setHasFixedSize(true);
        classmateRecy.setAdapter(classadapter);

        // The local video view replaces the avatar whether or not camera permission is held.
        my_header.setVisibility(View.GONE);
        myVedio.setVisibility(View.VISIBLE);
        // Uses permission request 20, the same code onRequestPermissionsResult looks for. If
        // checkPermission returns true, the preview starts with local video muted. If it returns
        // false, the preview waits for the permission result.
        if(new CheckPermission().checkPermission(this,20)){
            myLianmai(false);
        }

        // isOffOnline 0 means the user is on stage: islianmai becomes true, then video is unmuted
        // and the mic starts. Without permission, islianmai stays true, so a later grant brings
        // both up through onRequestPermissionsResult.
        if(userSigBean.isOffOnline == 0){//开麦   麦是按状态开启
            islianmai = true;
            if(new CheckPermission().checkPermission(this,20)){
                my_header.setVisibility(View.GONE);
                myVedio.setVisibility(View.VISIBLE);
                mTRTCCloud.startLocalPreview(true,myVedio);
                mTRTCCloud.muteLocalVideo(false);
                mTRTCCloud.startLocalAudio();
            }
        }
        // Registered after mTRTCCloud and classadapter exist, because onCallback calls into TRTC
        // for stage and mic commands.
        TXRoomService.getInstance().setGetMsg(this);
    }

    /**
     * The nickname lookup is asynchronous. On code 0 a bean with the id and nickname is appended,
     * and the full list is passed to the adapter. Any other code adds nobody.
     */
    private void addClassMate(String id){
        TXRoomService.getInstance().getNickName(id, new SendMsgCallback() {
            @Override
            public void onCallback(int code, String msg, String extra) {
                if(code==0){
                    ShangTaiBean shangTaiBean = new ShangTaiBean();
                    shangTaiBean.setId(id);
                    shangTaiBean.setName(msg);
                    classMateList.add(shangTaiBean);
                    classadapter.setData(classMateList);
                    classadapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets up three lists: the drawer's student list and the classmate strip, both horizontal, and
     * the vertical chat list. It also creates the timer that the handler and room commands use.
     */
    private void setStudentList(){
        final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentList.setLayoutManager(linearLayoutManager);
        studentAdapter = new StudentAdapter(this);
        studentList.setHasFixedSize(true);
        studentList.setAdapter(studentAdapter);

//        同学区
        LinearLayoutManager manager2=new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        classmateRecy.setLayoutManager(manager2);

//        消息列表
        final LinearLayoutManager manager= new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        //RecyclerView默认从第一条开始展示，如果数据从一开始添加直接使用这个，如果从中间位置添加这注释掉
        manager.scrollToPositionWithOffset(50,0);
        //当RecyclerView展示完成时调用
        messageRecy.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the first layout. If item 50 is laid out, its bottom is aligned with
                // the list's bottom. For example, a list 800 px tall with an item 100 px tall
                // gives an offset of 700. With fewer items, findViewByPosition returns null and
                // nothing moves.
                View view = manager.findViewByPosition(50);
                if (view != null) {
                    manager.scrollToPositionWithOffset(50, messageRecy.getMeasuredHeight() - view.getMeasuredHeight());
                }
            }
        });
        //显示总强制在底部
        manager.setStackFromEnd(true);
        //和初始化RecyclerView一样
        messageRecy.setLayoutManager(manager);
        messageAdapter= new MessageAdapter(this);
        messageRecy.setAdapter(messageAdapter);
        // The timer gets this activity's handler.
        timers = new Timers(handler);
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.student_open){//打开学生列表
        // The student list and the chat share one end drawer. Only one of the two panels is made
        // visible. Swiping is locked for the student list and unlocked for chat.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //锁定抽屉
            drawerLayout.openDrawer(Gravity.END,true);
            student_linear.setVisibility(View.VISIBLE);
            message_linear.setVisibility(View.GONE);
        }else if(v.getId()==R.id.student_close){//关闭学生列表
            drawerLayout.closeDrawer(Gravity.END,true);
        }else if(v.getId()==R.id.mute){//是否静音
            // When isMute is true, all remote audio is silenced and the no_mute icon is shown. When
            // it is false, remote audio plays.
            isMute = !isMute;
            if(isMute){
                mute.setImageResource(R.mipmap.no_mute);
                mTRTCCloud.muteAllRemoteAudio(true);
            }else{
                mute.setImageResource(R.mipmap.mute);
                mTRTCCloud.muteAllRemoteAudio(false);
            }
        }else if(v.getId()==R.id.raise_hands){//举手
            // "handsUp" is sent as plain room text and its result is ignored. The toast below
            // appears immediately, whether or not the send succeeded.
            TXRoomService.getInstance().sendRoomIm("handsUp", new SendMsgCallback() {
                @Override
                public void onCallback(int code, String msg, String extra) {
                }
            });
            Toast.makeText(this,"已发起举手",Toast.LENGTH_SHORT).show();
        }else if(v.getId() == R.id.message_img){//消息打开
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerLayout.openDrawer(Gravity.END,true);
            message_linear.setVisibility(View.VISIBLE);
            student_linear.setVisibility(View.GONE);
        }else if(v.getId() == R.id.send_message){
            // Only an empty field is rejected; whitespace-only text is sent.
            if(editMsg.getText().toString().length() == 0 ){
                Toast.makeText(this,"信息不能为空",Toast.LENGTH_SHORT).show();
            }else{
                TXRoomService.getInstance().sendRoomIm(editMsg.getText().toString(), new SendMsgCallback() {
                    @Override
                    public void onCallback(int code, String msg, String extra) {
                        // On code 0 the line is built from the callback's msg (sender name) and
                        // extra (text). On any other code, extra is shown as a toast. The input is
                        // cleared in both cases.
                        if(code == 0){
                            MessageBean bean = new MessageBean();
                            bean.setIs_teacher(false);
                            bean.setName(msg+":");
                            bean.setMsg(extra);
                            messages.add(bean);
                            messageAdapter.setData(messageRecy,messages);
                        }else{
                            Toast.makeText(ZhiboMainActivity.this,extra,Toast.LENGTH_SHORT).show();
                        }
                        editMsg.setText("");
                    }
                });
            }
        }else if(v.getId() == R.id.enlarge){
            // The enlarged state hides the stage row and the right panel so the board gets the
            // space; a second click restores both.
            Isenlarge=!Isenlarge;
            if(Isenlarge){//放大
                shangtai_ll.setVisibility(View.GONE);
                right_rl.setVisibility(View.GONE);
            }else{
                shangtai_ll.setVisibility(View.VISIBLE);
                right_rl.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == R.id.paint_iv){
            // Turns drawing on with the pen tool, even if closeDraw ran earlier.
            mBoard.setDrawEnable(true);
            mBoard.setToolType(TEduBoardController.TEduBoardToolType.TEDU_BOARD_TOOL_TYPE_PEN);
        }else if(v.getId() == R.id.eraser){
            // Steps back the board's last action.
            mBoard.undo();
        }else if(v.getId() == R.id.small_clik){
            // Moves the teacher's video back to the small view and hides the full-size frame.
            isteacherMax = false;
            mTRTCCloud.startRemoteView(loadRoomBean.teacherAccount,teacherVedio);
            fl_maxshar.setVisibility(View.GONE);

        }else if(v.getId() == R.id.max_teacher){
            // Moves the teacher's video into the full-size view. The flag also sends the teacher's
            // stream there if it reconnects later.
            isteacherMax = true;
            mTRTCCloud.startRemoteView(loadRoomBean.teacherAccount,max_txcloud);
            fl_maxshar.setVisibility(View.VISIBLE);
        }else if(v.getId() == R.id.iv_updwon){
            mBoard.setDrawEnable(true);
            mBoard.setToolType(12);//缩放拖动
        }
    }

    /**
     * Switches to anchor, sets encoder values and zoom, enables ear monitoring and starts the
     * camera preview. With isdraw true, local video is unmuted and the mic starts; with false,
     * local video stays muted and the mic is not touched.
     */
    private void myLianmai(boolean isdraw){
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = 112; //分辨率
        param.videoFps = 15; //帧率
        param.videoBitrate = 1200; //码率
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT; //视频分辨率模式
        mTRTCCloud.setVideoEncoderParam(param);
        mTRTCCloud.setZoom(1);
        mTRTCCloud.enableAudioEarMonitoring(true);
        mTRTCCloud.startLocalPreview(true,myVedio);
        if(isdraw==true){
            mTRTCCloud.muteLocalVideo(false);
            mTRTCCloud.startLocalAudio();
        }else{
            mTRTCCloud.muteLocalVideo(true);
        }
    }

    /**
     * Messages from anyone but the teacher always become chat lines, even if they match a command
     * word; for example, a student sending "shutUp" just shows that text. Teacher messages are
     * matched against command words, and teacher text that matches none is shown as a teacher chat
     * line.
     */
    @Override
    public void onCallback(String id,String msg) {
//        来自老师，学生的发言口
            if(!id.equals(loadRoomBean.teacherAccount)){//学生发言
                MessageBean bean = new MessageBean();
                bean.setMsg(msg);
                bean.setIs_teacher(false);
                bean.setName(id+":");
                messages.add(bean);
                messageAdapter.setData(messageRecy,messages);
            }else if(msg.equals("sign")){//签到
                signinCreate();
                messageList("已向您发起了签到");
            }else if(msg.equals("shutUp")){
                estoppel();
                messageList("禁言开启");
            }else if(msg.equals("noShut")){
                speak();
                messageList("老师已解禁言");
            }else if(msg.equals("stepOn")){
                // islianmai is set before the permission check, so a grant that arrives later
                // still completes stepping on stage.
                islianmai = true;
                CheckPermission checkPermission = new CheckPermission();
                if(checkPermission.checkPermission(this,20)){
                    my_header.setVisibility(View.GONE);
                    myVedio.setVisibility(View.VISIBLE);
                    mTRTCCloud.muteLocalVideo(false);
                    mTRTCCloud.startLocalAudio();
                }
                messageList("老师允许上台");
            }else if(msg.equals("stepDown")){
                // Stops sending video and audio, but the local view stays visible.
                islianmai = false;
                mTRTCCloud.muteLocalVideo(true);
                mTRTCCloud.stopLocalAudio();
                messageList("老师允许下台");
            }else if(msg.equals("offVoice")){//禁麦
                mTRTCCloud.stopLocalAudio();
                messageList("老师允许禁麦");
            }else if(msg.equals("onVoice")){//允许麦
                mTRTCCloud.startLocalAudio();
                messageList("老师解禁麦");
            }else if(msg.equals("answerQue")){
                questionPopu();
                messageList("答题开启中");
            }else if(msg.equals("classBegin")){
                // Same order as the room-load start: an existing timer goes through cancelTimer()
                // before StartTimer().
                if(timers.getTimer() != null ){
                    timers.cancelTimer();
                }
                timers.StartTimer();
                messageList("上课");
            }else if(msg.equals("classOver")){
                // Stops the timer, which classBegin or room-load started.
                timers.StopTimer();
                messageList("下课");
                Toast.makeText(this,"下课",Toast.LENGTH_SHORT).show();
            }else if(msg.equals("onBlack")){
                openDraw();
                messageList("老师开启了您的画板使用");
            }else if(msg.equals("offBlack")){
                closeDraw();
                messageList("老师关闭了您的画板使用");
            }else if(msg.equals("giveScore")){
                // Shows the coin popup with the room's score; no system line is added for this
                // command.
                coinPopu();
            }
            else{
                MessageBean bean = new MessageBean();
                bean.setMsg(msg);
                if(id.equals(loadRoomBean.teacherAccount)){//身份判断
                    bean.setName(id+":");
                    bean.setIs_teacher(true);
                }else{
                    bean.setIs_teacher(false);
                    bean.setName(id+":");
                }
                messages.add(bean);
                messageAdapter.setData(messageRecy,messages);
            }
    }

    /**
     * System notices are marked as teacher lines, so they share the teacher style in the adapter.
     */
    private void messageList(String msg){
        MessageBean bean = new MessageBean();
        bean.setName("系统消息"+":");
        bean.setMsg(msg);
        bean.setIs_teacher(true);
        messages.add(bean);
        messageAdapter.setData(messageRecy,messages);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 20 is the request code passed to every checkPermission call here.
        if(requestCode == 20){
            // Every denied entry shows a toast. Once every asked permission is granted, a user
            // on stage is brought up once with video and mic on, as stepOn would have done.
            boolean granted = grantResults.length > 0;
            // granted starts as true only when results exist, so an empty result, as from a
            // cancelled request, counts as denied.
            for(int i:grantResults){
                if(i != PackageManager.PERMISSION_GRANTED){
                    granted = false;
                    Toast.makeText(this,"用户没有允许需要的权限，使用可能会受到限制！",Toast.LENGTH_SHORT).show();
                }
            }
            if(granted && islianmai){
                my_header.setVisibility(View.GONE);
                myVedio.setVisibility(View.VISIBLE);
                myLianmai(true);
            }

        }
    }

    public  void estoppel(){//禁言
        // InputType.TYPE_NULL stops the soft keyboard from editing the field while chat is muted.
        editMsg.setInputType(InputType.TYPE_NULL);
        editMsg.setHint("禁言中");
    }

    /**
     * Restores normal text input and the chat hint after an unmute.
     */
    public void speak(){//不禁言
        editMsg.setInputType(InputType.TYPE_CLASS_TEXT);
        editMsg.setHint("这里输入聊天内容");
    }
//返回键 退出房间
    private long exitTime ;
    /**
     * Leaving needs two back presses within 1.5 s. exitTime starts at 0, so the first press always
     * shows the toast. For example, presses 1000 ms apart exit, while presses 2000 ms apart just
     * toast again and reset the clock.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 1500)  //System.currentTimeMillis()无论何时调用，肯定大于2000
            {
                Toast.makeText(this, "再按一次返回键退出房间", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Teardown order is board, TRTC room, IM room, timer, then finish. The null checks
                // cover a back press before createIm has run.
                removeBoard();
                if(mTRTCCloud!=null){
                    mTRTCCloud.exitRoom();
                }
                if(userSigBean!=null){
                    TXRoomService.getInstance().imRemoveRoom(userSigBean.roomId);
                }
                timers.StopTimer();
                finish();
            }
            // The back key is consumed even on the first press; other keys and repeated presses go
            // to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


//移除白板视图并释放白板
    private void removeBoard(){
        // The render view is detached from its container before uninit. Nothing happens if the
        // controller was never created.
        if(mBoard != null){
            final View boardView = mBoard.getBoardRenderView();
            if(board_view_container!=null && boardView!=null){
                board_view_container.removeView(boardView);
            }
            mBoard.uninit();
        }
    }

    /**
     * The success toast appears as soon as the answer is sent; the server's verdict arrives later
     * as message 6 and is toasted then.
     */
    @Override
    public void question(String answer) {
        httpRequest.AnswerQuestion(userSigBean.account,String.valueOf(userSigBean.roomId),answer);
        Toast.makeText(this,"提交成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * Sign-in is sent only when the account is known; the server result comes back as message 5.
     */
    @Override
    public void signin() {
        if(userSigBean.account != null){
            httpRequest.SignIn(userSigBean.account,String.valueOf(userSigBean.roomId));
        }
    }


//    白板相关
    private void addBoardView() {
        // Called only from onTEBInit, once the board reports it is ready.
        final View boardView = mBoard.getBoardRenderView();
        FrameLayout.LayoutParams layoutParamsFF = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Fills the container. Drawing stays as openDraw or closeDraw left it before the board
        // reported init.
        board_view_container.addView(boardView, layoutParamsFF);
        mBoard.setDrawEnable(paintIv.getVisibility() == View.VISIBLE);
    }

    /**
     * Holds the activity through a WeakReference, so the board controller keeping this callback
     * does not keep the activity alive. Only init and image-file events do anything.
     */
    private static class MyBoardCallback implements TEduBoardController.TEduBoardCallback {
        WeakReference<ZhiboMainActivity> mActivityRef;

        MyBoardCallback(ZhiboMainActivity activity){
            mActivityRef = new WeakReference<>(activity);
        }

        /**
         * Skips attaching the view if the activity has already been collected.
         */
        @Override
        public void onTEBInit() {
            ZhiboMainActivity activity = mActivityRef.get();
            if(activity != null){
                //显示白板
                activity.addBoardView();
            }
        }

        /**
         * History sync completion has no effect on this screen.
         */
        @Override
        public void onTEBHistroyDataSyncCompleted() {

        }

        /**
         * Sync data is not forwarded anywhere here.
         */
        @Override
        public void onTEBSyncData(String jsonData) {
        }

        @Override
        public void onTEBGotoStep(int pageNum, int stepNum) {

        }

        @Override
        public void onTEBUndoStatusChanged(boolean status) {

        }

        @Override
        public void onTEBRedoStatusChanged(boolean status) {

        }

        @Override
        public void onTEBImageStatusChanged(String url, String imageID, int status) {

        }

        @Override
        public void onTEBH5PPTStatusChanged(int status, String errorMsg, String errUrl) {

        }

        @Override
        public void onTEBH5FileStatusChanged(String status, int totalPageNum) {

        }

        @Override
        public void onTEBVideoStatusChanged(String videoID, int status, float duration, float currentTime) {

        }

        @Override
        public void onTEBRefresh() {

        }

        /**
         * Passes the reported image-file info to the controller's getFileInfo; the return value is
         * not kept.
         */
        @Override
        public void onTEBAddImagesFile(String imagesInfo) {
            ZhiboMainActivity activity = mActivityRef.get();
            activity.mBoard.getFileInfo(imagesInfo);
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
        public void onTEBDeleteBoard(List<String> boardIDList, String fileID) {

        }

        @Override
        public void onTEBGotoBoard(String prevBoardID, String toBoardID) {

        }

        @Override
        public void onTEBAddImageElement(String url) {

        }

        @Override
        public void onTEBSetBackgroundImage(String url) {

        }

        /**
         * Board errors are dropped without logging or any message to the user.
         */
        @Override
        public void onTEBError(int code, String msg) {

        }

        /**
         * Board warnings are dropped the same way.
         */
        @Override
        public void onTEBWarning(int code, String msg) {

        }

        /**
         * Upload progress is not shown; this screen uploads nothing itself.
         */
        @Override
        public void onTEBFileUploadProgress(String fileName, int totalBytes, int uploadedBytes, int completedFiles, float speedKBytes) {

        }

        @Override
        public void onTEBAddTranscodeFile(String fileID) {

        }

        @Override
        public void onTEBFileUploadStatus(String fileName, int uploadStatus, int totalFiles, String message) {

        }

        @Override
        public void onTEBFileTranscodeProgress(String currentURL, String currentPageURL, String message, TEduBoardController.TEduBoardTranscodeFileResult rstData) {
        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {

        }

        @Override
        public void onTEBRectSelected() {

        }

        /**
         * Background page status changes are ignored.
         */
        @Override
        public void onTEBBackgroundH5StatusChanged(String url, String status, int errCode) {

        }
    }
}
