/*
 * Declares the room messaging operations: SDK setup, login and its state, entering and leaving a
 * room, and sending room messages.
 */
package com.garnovex.zhibo.utils;

import android.content.Context;

public interface ITXRoomService {
 void init(Context context);
 void login(int appId, String userId, String sign, TXCallback callback);
 boolean isLogin();
 void imRemoveRoom(String mRoomId);
 void sendRoomIm(String data, SendMsgCallback callback);
 void imEnterRoom(String mRoomId, TXCallback callback);
}
