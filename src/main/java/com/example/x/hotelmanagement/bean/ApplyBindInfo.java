/*
 * Mutable holder of two int codes, type and type_status, plus an HwCurrentTaskInfo reference; with
 * no constructor declared, the ints start at 0 and the reference at null until the setters are
 * called.
 */
package com.example.x.hotelmanagement.bean;

public class ApplyBindInfo {
    private int type;
    private int type_status;
    private HwCurrentTaskInfo currentTaskInfo;


    public int getType_status() {
        return type_status;
    }

    public void setType_status(int type_status) {
        this.type_status = type_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HwCurrentTaskInfo getCurrentTaskInfo() {
        return currentTaskInfo;
    }

    public void setCurrentTaskInfo(HwCurrentTaskInfo currentTaskInfo) {
        this.currentTaskInfo = currentTaskInfo;
    }
}
