/*
 * Response model for a dictionary lookup by name: a success flag and a list of pid and text pairs.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 根据名称查询字典(服务类型)
 */
public class QueryMapTypeInfo implements Serializable {

    private boolean success;
    /**
     * Unlike the other responses, data is the list itself rather than a DataBean that wraps one,
     * so getData returns the entries directly.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Its instances cannot be assigned to the ServiceTypeBean fields of the hotel or company
     * responses without copying.
     */
    public static class DataBean implements Serializable {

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
