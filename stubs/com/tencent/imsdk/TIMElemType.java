// Stand-in for Tencent IM (SDK and server; not served here): the kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Custom, GroupTips
}
