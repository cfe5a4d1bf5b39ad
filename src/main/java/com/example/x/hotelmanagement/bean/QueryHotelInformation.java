/*
 * Response model for a hotel looked up by id: a success flag and one DataBean with the hotel's
 * profile and service types. The profile matches the one in QueryCompanyInformation in most
 * fields, but it carries latitude and longitude in place of an areaCode list and an activeCompanys
 * count in place of activeWorkers. It is Serializable throughout, with no serialVersionUID
 * declared.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 根据id查询酒店
 */
public class QueryHotelInformation implements Serializable {

    /**
     * Defaults to false, and nothing checks it before getData is used.
     */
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

    /**
     * A single object, not a list, and null until setData is called.
     */
    public static class DataBean implements Serializable {

        private String pid;
        private String userId;
        private String name;
        private String logo;
        private String leader;
        private String leaderMobile;
        private String area;
        private String address;
        /**
         * An int that defaults to 0, with no link to area or address.
         */
        private int addressCode;
        /**
         * Both coordinates are doubles that default to 0.0, so a missing value reads the same as a
         * real coordinate of 0.0.
         */
        private double latitude;
        private double longitude;
        private String businessLicense;
        /**
         * An int count that reads as 0 when never set.
         */
        private int activeCompanys;
        private String grade;
        private String qrCode;
        /**
         * The returned list is the stored reference itself.
         */
        private List<ServiceTypeBean> serviceType;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getLeaderMobile() {
            return leaderMobile;
        }

        public void setLeaderMobile(String leaderMobile) {
            this.leaderMobile = leaderMobile;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(int addressCode) {
            this.addressCode = addressCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public int getActiveCompanys() {
            return activeCompanys;
        }

        public void setActiveCompanys(int activeCompanys) {
            this.activeCompanys = activeCompanys;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public List<ServiceTypeBean> getServiceType() {
            return serviceType;
        }

        public void setServiceType(List<ServiceTypeBean> serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Same fields as the company and dictionary service-type beans but its own type, so values
         * must be copied across field by field.
         */
        public static class ServiceTypeBean implements Serializable {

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
}
