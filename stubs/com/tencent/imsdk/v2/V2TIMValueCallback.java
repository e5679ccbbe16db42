// Stand-in for Tencent IM (SDK and server; not served here): the result of a lookup, errors as codes.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
