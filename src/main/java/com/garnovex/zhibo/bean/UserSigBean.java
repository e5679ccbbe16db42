package com.garnovex.zhibo.bean;

/**
 * The "data" of getUserSig, filled by fastjson. sdkAppId and roomId are numeric strings. The flags
 * are 0 or 1: isSign signed in, isShutUp chat muted, isOffBlack drawing off, isOffOnline off stage.
 */
public class UserSigBean {
    public String userName;
    public String account;
    public String sdkAppId;
    public String userSig;
    public String roomId;
    public int isSign;
    public int isShutUp;
    public int isOffBlack;
    public int isOffOnline;
}
