// Stand-in for Tencent IM (SDK and server; not served here): the login's status events (none happen in-process).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
