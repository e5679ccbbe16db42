// Stand-in for Tencent IM (SDK and server; not served here): a conversation; a group one sends to the group's other members.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        int code = user == null ? TIMManager.ERR_NOT_LOGGED_IN : TIMManager.send(this, peer, user, msg);
        if (code != 0) {
            callback.onError(code, TIMManager.describe(code));
        } else {
            callback.onSuccess(msg);
        }
    }
}
