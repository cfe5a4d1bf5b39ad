/*
 * Holds a list of evaluation tags, where each DataBean pairs a pid with display text. Nothing is
 * derived or checked; values come back exactly as set.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 评价标签
 */
public class EvaluateInfo {

    /**
     * Stays null, not empty, until setData is called, so code looping over getData() must check
     * for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pid;
        private String text;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
