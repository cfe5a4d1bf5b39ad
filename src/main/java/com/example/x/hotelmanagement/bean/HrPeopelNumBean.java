/*
 * Holds a chosen count, an enroll id and an optional allotted-worker count, all through plain
 * getters and setters.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 选择人数
 */
public class HrPeopelNumBean {

    private int num;
    private String enrollId;
    /**
     * A boxed Integer, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer allotWorkers;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public Integer getAllotWorkers() {
        return allotWorkers;
    }

    public void setAllotWorkers(Integer allotWorkers) {
        this.allotWorkers = allotWorkers;
    }
}
