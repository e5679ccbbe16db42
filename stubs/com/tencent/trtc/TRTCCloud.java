// Stand-in for TRTC (camera, mic, renderer and media server; not served here). It keeps what it is
// told: the room and role, the local preview with its muted video and mic, the remote views and
// the muted remote streams and audio. Each view it renders into shows a label naming whose stream
// it is and in what state.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud sInstance;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private int role;
    private TXCloudVideoView localView;
    private boolean localVideoMuted;
    private boolean localAudio;
    private boolean allRemoteAudioMuted;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Set<String> remoteVideoMuted = new HashSet<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    /**
     * The far side: plays a teacher or classmate whose video in the room comes (true) or goes
     * (false). A client in a room hears of it through its listener.
     */
    public static void remoteUserVideo(String userId, boolean available) {
        if (sInstance != null && sInstance.room != null && sInstance.listener != null) {
            sInstance.listener.onUserVideoAvailable(userId, available);
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** A new room starts with nothing published or rendered. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        exitRoom();
        room = params;
        role = params.role;
    }

    public void exitRoom() {
        room = null;
        localAudio = false;
        localVideoMuted = false;
        allRemoteAudioMuted = false;
        if (localView != null) {
            localView.showStream(null);
            localView = null;
        }
        for (TXCloudVideoView view : remoteViews.values()) {
            view.showStream(null);
        }
        remoteViews.clear();
        remoteVideoMuted.clear();
    }

    public void switchRole(int role) {
        this.role = role;
    }

    /** Nothing is encoded here, so encoder settings, zoom, ear monitoring and mirror have no effect. */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setZoom(int distance) {
    }

    public void enableAudioEarMonitoring(boolean enable) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (localView != null && localView != view) {
            localView.showStream(null);
        }
        localView = view;
        showLocal();
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        showLocal();
    }

    public void startLocalAudio() {
        localAudio = true;
        showLocal();
    }

    public void stopLocalAudio() {
        localAudio = false;
        showLocal();
    }

    /** A user's stream moves to the view given last. */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        TXCloudVideoView old = remoteViews.put(userId, view);
        if (old != null && old != view) {
            old.showStream(null);
        }
        showRemote(userId);
    }

    /** The view stops showing the user's stream, unless another stream has moved into it. */
    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null && !remoteViews.containsValue(view)) {
            view.showStream(null);
        }
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
        if (mute) {
            remoteVideoMuted.add(userId);
        } else {
            remoteVideoMuted.remove(userId);
        }
        showRemote(userId);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
        for (String userId : remoteViews.keySet()) {
            showRemote(userId);
        }
    }

    private void showLocal() {
        if (localView != null) {
            String who = room == null ? "本地" : room.userId;
            boolean anchor = role == TRTCCloudDef.TRTCRoleAnchor;
            localView.showStream(who + (localVideoMuted || !anchor ? " 画面关" : " 画面开")
                    + (localAudio && anchor ? " 麦开" : " 麦关"));
        }
    }

    private void showRemote(String userId) {
        TXCloudVideoView view = remoteViews.get(userId);
        if (view != null) {
            view.showStream(userId + (remoteVideoMuted.contains(userId) ? " 画面停" : "")
                    + (allRemoteAudioMuted ? " 静音" : ""));
        }
    }
}
