package com.garnovex.zhibo.bean;

/**
 * The "data" of loadRoom, filled by fastjson. startTime is in seconds since the epoch, 0 while the
 * class has not begun; signStatus 1 means sign-in is on.
 */
public class LoadRoomBean {
    public String teacherName;
    public int teacherId;
    public String roomId;
    public int classId;
    public int startTime;
    public String teacherAvatar;
    public int score;
    public int signStatus;
    public String teacherAccount;
}
