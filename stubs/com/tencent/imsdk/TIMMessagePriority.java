// Stand-in for Tencent IM (SDK and server; not served here): message priorities (all are delivered alike here).
package com.tencent.imsdk;

public enum TIMMessagePriority {
    High, Normal, Low, Lowest
}
