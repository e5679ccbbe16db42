package com.garnovex.zhibo.utils;

/**
 * Result of an IM step: code 0 on success, otherwise the error code with its text.
 */
public interface TXCallback {
    void onCallback(int code, String msg);
}
