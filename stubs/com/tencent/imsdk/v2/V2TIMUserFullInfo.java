// Stand-in for Tencent IM (SDK and server; not served here): a user's info.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String nickName;

    public V2TIMUserFullInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
