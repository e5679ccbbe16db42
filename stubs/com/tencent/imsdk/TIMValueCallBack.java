// Stand-in for Tencent IM (SDK and server; not served here): the result of a step with a value, errors as codes.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
