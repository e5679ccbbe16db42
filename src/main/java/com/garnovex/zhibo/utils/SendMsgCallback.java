package com.garnovex.zhibo.utils;

/**
 * Result of an IM send or lookup: code 0 with the sender's name in msg and the text in extra, or an
 * error code.
 */
public interface SendMsgCallback {
    void onCallback(int code, String msg, String extra);
}
