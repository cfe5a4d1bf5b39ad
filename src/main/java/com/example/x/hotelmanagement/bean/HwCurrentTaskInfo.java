/*
 * Holds one task's display values (type, price, status, time, hotal, place and people count) in a
 * mutable object. Every field must be passed to the single constructor. Price and people count are
 * Strings, so no arithmetic or format check happens here, and unlike the bean classes this one is
 * not Serializable.
 */
package com.example.x.hotelmanagement.bean;

public class HwCurrentTaskInfo {
    private String taskType;
    private String currentPrice;
    private int taskStatus;
    private String time;
    private String hotal;
    private String place;
    private String peopleNum;

    /**
     * Five of the seven parameters are String, so swapping, for example, hotal and place compiles
     * silently. Pass the arguments in exactly the declared order.
     */
    public HwCurrentTaskInfo(String taskType, String currentPrice, int taskStatus, String time, String hotal, String place, String peopleNum) {
        this.taskType = taskType;
        this.currentPrice = currentPrice;
        this.taskStatus = taskStatus;
        this.time = time;
        this.hotal = hotal;
        this.place = place;
        this.peopleNum = peopleNum;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHotal() {
        return hotal;
    }

    public void setHotal(String hotal) {
        this.hotal = hotal;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }
}
