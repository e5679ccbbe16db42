// Stand-in for Tencent IM (SDK and server; not served here): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
