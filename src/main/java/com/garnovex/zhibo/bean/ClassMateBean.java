/*
 * Public fields for one classmate's room, identity, display and signing data; StudentAdapter reads
 * userName and avatar.
 */
package com.garnovex.zhibo.bean;

public class ClassMateBean {
    public String roomId;
    public String userId;
    public String userName;
    public String avatar;
    public String userSig;
    public String account;
    public String sdkAppId;
    public String signTime;
}
