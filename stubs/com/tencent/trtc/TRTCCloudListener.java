// Stand-in for TRTC (not served here): the events that TRTCCloud reports; each does nothing by default.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onConnectionLost() {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }
}
