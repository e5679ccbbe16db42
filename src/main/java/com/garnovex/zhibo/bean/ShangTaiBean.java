package com.garnovex.zhibo.bean;

/**
 * A classmate whose video is in the strip: the TRTC user id and the IM nickname.
 */
public class ShangTaiBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
