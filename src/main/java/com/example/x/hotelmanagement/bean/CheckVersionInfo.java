/*
 * Holds the version check response: a data object with a version code, an update flag, change
 * text, an address and a deleted flag.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 版本更新
 */
public class CheckVersionInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The version code is a String, so comparing it with a numeric code needs parsing, and a
         * plain string comparison ranks "10" before "9".
         */
        private String versionCode;
        /**
         * isUpdate is also a string rather than a boolean; this class attaches no meaning to its
         * values.
         */
        private String isUpdate;
        private String content;
        private String address;
        private boolean deleted;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
