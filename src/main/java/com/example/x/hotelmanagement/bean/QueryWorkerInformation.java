/*
 * Holds the result of a worker lookup: a success flag plus one DataBean that carries profile
 * Strings, three int measurements, several document image Strings and two lists of small nested
 * beans. Every class here only stores values through getter and setter pairs, with no checks,
 * conversions or defaults beyond Java's own. Each nested class is static and implements
 * Serializable, so the whole object graph can be written with Java serialization as long as the
 * runtime list objects are serializable too. No serialVersionUID is declared, so the default one
 * is computed from each class's shape, and adding or removing members changes it.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询工人信息
 */
public class QueryWorkerInformation implements Serializable {

    /**
     * Reads false until setSuccess is called, and it is independent of data, which stays null
     * until setData runs, so a true flag alone does not mean data is present.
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
     * Static nested, so an instance holds no reference to an outer QueryWorkerInformation and can
     * be built on its own; it must stay Serializable because the outer object reaches it through
     * the data field.
     */
    public static class DataBean implements Serializable {

        private String pid;
        private String nickname;
        private String avatar;
        private String mobile;
        private String sex;
        /**
         * age and birthday are separate Strings; nothing here derives one from the other or checks
         * that they agree.
         */
        private String age;
        private String birthday;
        /**
         * education, stature and weight are primitive ints, so an unset value reads as 0 rather
         * than null, and that 0 cannot be told apart from a real zero.
         */
        private int education;
        private int stature;
        private int weight;
        private String grade;
        /**
         * These image and document fields are plain Strings with no format check; each getter
         * returns exactly what its setter received.
         */
        private String qrCode;
        private String idcardFront;
        private String idcardBack;
        private String handheldIdentity;
        private String healthCard;
        /**
         * Both lists are held by reference: getServiceType and getAreaCode return the same list
         * object passed to the setter, so changes made through either side show on the other, and
         * both stay null, not empty, until set. List itself does not extend Serializable, so the
         * concrete list class used at runtime must be serializable.
         */
        private List<ServiceTypeBean> serviceType;
        private List<AreaCodeBean> areaCode;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getStature() {
            return stature;
        }

        public void setStature(int stature) {
            this.stature = stature;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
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

        public String getIdcardFront() {
            return idcardFront;
        }

        public void setIdcardFront(String idcardFront) {
            this.idcardFront = idcardFront;
        }

        public String getIdcardBack() {
            return idcardBack;
        }

        public void setIdcardBack(String idcardBack) {
            this.idcardBack = idcardBack;
        }

        public String getHandheldIdentity() {
            return handheldIdentity;
        }

        public void setHandheldIdentity(String handheldIdentity) {
            this.handheldIdentity = handheldIdentity;
        }

        public String getHealthCard() {
            return healthCard;
        }

        public void setHealthCard(String healthCard) {
            this.healthCard = healthCard;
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

        /**
         * Pairs a pid with display text; nothing here checks for duplicate pids, so a list keeps
         * whatever entries it is given.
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

        /**
         * Pairs an areaId with an areaName as two independent Strings, both null until set.
         */
        public static class AreaCodeBean implements Serializable {

            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
