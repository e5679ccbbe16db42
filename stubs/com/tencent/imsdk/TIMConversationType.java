// Stand-in for Tencent IM (SDK and server; not served here): the kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
