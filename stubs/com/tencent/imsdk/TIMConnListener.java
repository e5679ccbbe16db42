// Stand-in for Tencent IM (SDK and server; not served here): the connection's events (none happen in-process).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
