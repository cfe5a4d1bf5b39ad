/*
 * Holds a user's profile as a success flag plus a DataBean of identity, contact and age fields, a
 * company record and a list of area ids. DataBean and its two nested classes implement
 * Serializable but the outer MeInfo does not, so DataBean can go through Java serialization on its
 * own while the wrapper cannot. Every member is a stored value with no checks.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户自己的信息
 */
public class MeInfo {

    /**
     * Defaults to false and is not tied to whether data is set.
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
     * No serialVersionUID is declared in any Serializable class here, so Java derives one from the
     * class structure. Adding or removing a field therefore makes earlier serialized bytes fail to
     * read back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String userType;
        private String mobile;
        private String nickname;
        private String avatar;
        private String sex;
        /**
         * An int that reads 0 when never set, so a missing age and a real zero look the same.
         */
        private int age;
        private String qrCode;
        private String workerId;
        /**
         * For DataBean to serialize, this nested object must be Serializable too, which
         * CompanyBean is.
         */
        private CompanyBean company;
        /**
         * The setter accepts any List, so serializing DataBean succeeds only if the List
         * implementation itself is serializable, as ArrayList is. The getter returns the same
         * instance without copying.
         */
        private List<AreaCodeBean> areaCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public List<AreaCodeBean> getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(List<AreaCodeBean> areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Company id, name and logo, all kept as strings.
         */
        public static class CompanyBean implements Serializable {

            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }

        /**
         * Wraps a single area id string, so the owning list holds these wrappers rather than bare
         * strings.
         */
        public static class AreaCodeBean implements Serializable {

            private String areaId;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }
        }
    }
}
