package com.garnovex.zhibo.bean;

/**
 * One chat line. is_teacher picks the teacher style, also used for system notices.
 */
public class MessageBean {
    private String name;
    private String msg;
    private boolean is_teacher;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getIs_teacher() {
        return is_teacher;
    }

    public void setIs_teacher(boolean is_teacher) {
        this.is_teacher = is_teacher;
    }
}
