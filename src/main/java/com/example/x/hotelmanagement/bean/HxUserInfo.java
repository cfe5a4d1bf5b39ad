/*
 * Wraps a DataBean holding a name, a type and a logo, all plain strings stored and returned by
 * accessors. The data field stays null until set, so readers must null-check it before reaching
 * those fields.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 根据用户id获得用户详细信息
 */
public class HxUserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String type;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
