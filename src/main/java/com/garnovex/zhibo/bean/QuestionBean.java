package com.garnovex.zhibo.bean;

/**
 * One answer option (A to D) and whether it is picked.
 */
public class QuestionBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
