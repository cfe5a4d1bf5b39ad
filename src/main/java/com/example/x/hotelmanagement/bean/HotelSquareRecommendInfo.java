/*
 * Lists hourly workers recommended on the hotel square. The top-level data is directly a list of
 * DataBean entries, with no result wrapper. Each entry holds the worker's ids, profile, a list of
 * service type labels and a list of area names. Nothing is computed; values are returned as
 * stored.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 酒店广场推荐的小时工
 */
public class HotelSquareRecommendInfo {

    /**
     * Null until setData. Unlike most beans in this package, there is no DataBean.result level
     * between the outer object and the rows, so getData() already yields the entries.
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
        private String workerId;
        private String nickname;
        private String avatar;
        private String sex;
        /**
         * int that reads 0 when unset.
         */
        private int age;
        /**
         * Both lists may be null. Each element wraps one string: text for a service type and
         * areaName for an area.
         */
        private List<ServiceTypeBean> serviceType;
        private List<AreaCodeBean> areaCode;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<ServiceTypeBean> getServiceType() {
            return serviceType;
        }

        public void setServiceType(List<ServiceTypeBean> serviceType) {
            this.serviceType = serviceType;
        }

        public List<AreaCodeBean> getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(List<AreaCodeBean> areaCode) {
            this.areaCode = areaCode;
        }

        public static class ServiceTypeBean {

            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * Wraps a single areaName, so displaying several areas means reading each element of
         * areaCode in turn.
         */
        public static class AreaCodeBean {

            private String areaName;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
