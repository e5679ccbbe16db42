// Stand-in for Tencent IM (SDK and server; not served here): user info lookup for the logged-in user.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager sInstance = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    /** Each user's nickname, or its user id when none is set. */
    public void getUsersInfo(List<String> userIds, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String userId : userIds) {
            infos.add(new V2TIMUserFullInfo(TIMManager.nickNameOf(userId)));
        }
        callback.onSuccess(infos);
    }
}
