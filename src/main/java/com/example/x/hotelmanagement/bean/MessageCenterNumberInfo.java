/*
 * Holds four independent unread counts, for worker, hr, company and system messages; each is an
 * int that reads 0 until set.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 消息中心未读数
 */
public class MessageCenterNumberInfo {

    /**
     * No total is kept. A caller wanting the overall count adds the four, for example 2 + 0 + 1 +
     * 3 = 6.
     */
    private int workerNum;
    private int hrNum;
    private int companyNum;
    private int systemNum;

    public int getWorkerNum() {
        return workerNum;
    }

    public void setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
    }

    public int getHrNum() {
        return hrNum;
    }

    public void setHrNum(int hrNum) {
        this.hrNum = hrNum;
    }

    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }
}
