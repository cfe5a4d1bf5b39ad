/*
 * Carries a success flag and a DataBean holding three int counters, pendingTask, curTask and
 * supplement, all behind plain getters and setters.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class UnreadNumBean implements Serializable {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The counters are primitive ints, so a missing value reads as 0; they are independent of
         * each other, and nothing here sums them, caps them or keeps them non-negative.
         */
        private int pendingTask;
        private int curTask;
        private int supplement;

        public int getPendingTask() {
            return pendingTask;
        }

        public void setPendingTask(int pendingTask) {
            this.pendingTask = pendingTask;
        }

        public int getCurTask() {
            return curTask;
        }

        public void setCurTask(int curTask) {
            this.curTask = curTask;
        }

        public int getSupplement() {
            return supplement;
        }

        public void setSupplement(int supplement) {
            this.supplement = supplement;
        }
    }
}
