/*
 * Holds a success flag and a list of id/name pairs, each read and written through plain getters
 * and setters with no checks.
 */
package com.example.x.hotelmanagement.bean.address;

import java.io.Serializable;
import java.util.List;

/**
 * 根据id获取区
 */
public class AreaClass_C implements Serializable {

    /**
     * This is a primitive, so it is false unless set.
     */
    private boolean success;
    /**
     * This stays null until set, and callers must treat a null list and an empty list as separate
     * cases.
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

    public static class DataBean implements Serializable {

        private String areaId;
        private String area;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
