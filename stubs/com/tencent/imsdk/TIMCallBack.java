// Stand-in for Tencent IM (SDK and server; not served here): the result of a step, errors as codes.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
