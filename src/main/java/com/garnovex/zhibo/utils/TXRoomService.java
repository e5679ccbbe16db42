/*
 * Wraps the Tencent IM SDK as a process-wide singleton for one chat room. init configures the SDK,
 * login signs a user in, imEnterRoom joins a group and starts listening, sendRoomIm posts to that
 * group, and imRemoveRoom quits it and logs out. mRoomId and mIsLogin are shared state that
 * callbacks set and later calls read, so init, login and imEnterRoom must run before sendRoomIm.
 * Incoming group and one-to-one text messages reach onNewMessages and are passed to the getMsg
 * listener as a sender nickname and text.
 */
package com.garnovex.zhibo.utils;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessagePriority;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TXRoomService implements ITXRoomService, TIMMessageListener, TIMUserStatusListener, TIMConnListener, TIMGroupEventListener {
    private boolean mIsInitIMSDK;
    private static TXRoomService sInstance;

    /**
     * Lazily creates the single shared instance; it is synchronized so that two threads calling it
     * at once get the same object.
     */
    public static synchronized TXRoomService getInstance() {
        if (sInstance == null) {
            sInstance = new TXRoomService();
        }
        return sInstance;
    }

    private Context mContext;
    private String mRoomId;
    /**
     * Set to true only by a successful login, and to false only by a successful logout in
     * imRemoveRoom.
     */
    private boolean mIsLogin;

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }

    @Override
    public void init(Context context) {
        // Keeps the given context, gives the SDK the application context, and turns log printing
        // on.
        mContext = context;
        TIMSdkConfig config = new TIMSdkConfig(1400381483);
        config.enableLogPrint(true);
        config.setLogLevel(3);
        TIMManager.getInstance().init(context.getApplicationContext(), config);
    }

    @Override
    public void login(int sdkAppId, String userId, final String userSig, final TXCallback callback) {
        // callback may be null. On failure the SDK's error code and text are passed through; on
        // success mIsLogin is set before code 0 is reported.
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                mIsLogin = true;
                if (callback != null) {
                    callback.onCallback(0, "login im success.");
                }
            }
        });
    }

    /**
     * Asks the SDK for one user's profile and reports the nickname with code 0, once per returned
     * profile. On error it reports code 2 with the SDK's description. callback must not be null,
     * and its third argument is always empty.
     */
    public void getNickName(String userId, final SendMsgCallback callback) {
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callback.onCallback(2, desc, "");
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                for (V2TIMUserFullInfo info : v2TIMUserFullInfos
                ) {
                    callback.onCallback(0, info.getNickName(), "");
                }
            }
        });
    }

    @Override
    public void imEnterRoom(String mRoomId, final TXCallback callback) {
        // Kept for sendRoomIm, which sends to the room last entered here.
        this.mRoomId = mRoomId;
        TIMGroupManager.getInstance().applyJoinGroup(mRoomId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The SDK error code is replaced by 1, but its description is kept; success
                // reports 0 with an empty message. callback must not be null.
                callback.onCallback(1, desc);
            }

            @Override
            public void onSuccess() {
                callback.onCallback(0, "");
            }
        });
        // Registering this class as the message listener is what makes onNewMessages receive
        // traffic. It happens at once, without waiting for the join result.
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    public void imRemoveRoom(String mRoomId) {
        // Quits the group, then logs out without waiting for the quit result. A logout clears
        // mIsLogin; errors are ignored.
        TIMGroupManager.getInstance().quitGroup(mRoomId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });

        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                mIsLogin = false;
            }
        });
    }

    /**
     * Builds the header {"version":"1.0.0","action":300} that sendRoomIm attaches as custom data.
     * The catch only prints, so on failure the object built so far is returned.
     */
    public static String getRoomTextMsgHeadJsonStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", "1.0.0");
            jsonObject.put("action", 300);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void sendRoomIm(String data, final SendMsgCallback callback) {
        // Uses mRoomId set by imEnterRoom, so that must be called first.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomId);
        TIMCustomElem elem = new TIMCustomElem();
        // The header goes first as a custom element, encoded with the platform default charset.
        // The text follows as a second element, and the message is sent at the lowest priority.
        elem.setData(getRoomTextMsgHeadJsonStr().getBytes());
        TIMTextElem text = new TIMTextElem();
        text.setText(data);
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        timMessage.addElement(text);
        timMessage.setPriority(TIMMessagePriority.Lowest);
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    // On error the name slot is empty and the description goes in the third
                    // argument.
                    callback.onCallback(code, "", desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {

                if (callback != null) {
                    // On success the sent message is read back. Its sender nickname and the text
                    // of its last text element, here the single one added above, are passed on
                    // with code 0.
                    String userName = message.getSenderNickname();
                    String msg = "";
                    for (int i = 0; i < message.getElementCount(); ++i) {
                        TIMElem elem = message.getElement(i);
                        if (elem.getType() == TIMElemType.Text) {
                            msg = ((TIMTextElem) elem).getText();
                        }
                    }
                    callback.onCallback(0, userName, msg);
                }
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            final TIMConversation conversation = msg.getConversation(); //获取会话
            final TIMMessage timMessage = msg;
            msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>() {//获取发送者资料（头像、昵称等）
                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    // 只处理单聊和群聊消息，忽略系统消息
                    if (conversation.getType() == TIMConversationType.C2C
                            || conversation.getType() == TIMConversationType.Group) {
                        String userName = timMessage.getSenderNickname();
                        String msg = "";
                        for (int i = 0; i < timMessage.getElementCount(); ++i) {
                            TIMElem elem = timMessage.getElement(i);
                            if (elem.getType() == TIMElemType.Text) {
                                // Joins all text elements, whereas sendRoomIm's success path keeps
                                // only the last one.
                                msg = msg + ((TIMTextElem) elem).getText();
                            }
                        }
                        if (!msg.isEmpty()) {
                            // getMsg must be set through setGetMsg before such a message arrives,
                            // because it is called without a null check.
                            getMsg.onCallback(userName, msg);
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {

                }
            });


        }
        return false;

    }

    /**
     * Receives incoming room text; the field has the same name as the interface type below it.
     */
    getMsg getMsg;

    public interface getMsg {
        void onCallback(String userName, String msg);
    }

    public void setGetMsg(getMsg getMsg) {
        this.getMsg = getMsg;
    }

    public void getMsg(final TXCallback callback) {

    }


    /**
     * 网络连接成功
     */
    @Override
    public void onConnected() {
    }

    /**
     * 网络连接断开
     *
     * @param code
     * @param error
     */
    @Override
    public void onDisconnected(int code, String error) {

    }

    /**
     * 票据过期，需要重新登录
     */
    @Override
    public void onUserSigExpired() {
    }

    /**
     * 其他终端登录
     */
    @Override
    public void onForceOffline() {

    }

    @Override
    public void onWifiNeedAuth(String name) {

    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {


    }
}
