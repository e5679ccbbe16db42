// Stand-in for Tencent IM (SDK and server; not served here): joining and leaving groups for the logged-in user. A group is made by its first member.
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager sInstance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return sInstance;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        reply(user == null ? TIMManager.ERR_NOT_LOGGED_IN
                : TIMManager.join(groupId, user) ? 0 : TIMManager.ERR_ALREADY_MEMBER, callback);
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        reply(user == null ? TIMManager.ERR_NOT_LOGGED_IN
                : TIMManager.quit(groupId, user) ? 0 : TIMManager.ERR_NOT_MEMBER, callback);
    }

    private static void reply(int code, TIMCallBack callback) {
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, TIMManager.describe(code));
        }
    }
}
