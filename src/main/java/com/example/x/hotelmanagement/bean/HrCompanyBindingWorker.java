/*
 * Models workers bound to an HR company or a hotel: success and data at the top, then a result
 * list of ResultBean rows. Each row carries ids, a binding status, a bindProtocol string and
 * profile fields. It also holds a nested UserBean that repeats workerId, nickname, avatar, sex,
 * age and mobile. ResultBean and UserBean implement Serializable, so a row together with its user
 * can be written by Java serialization; the two outer levels do not implement it.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定的小时工（人力公司、酒店）
 */
public class HrCompanyBindingWorker {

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

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Serialization writes the row whole, including its user. That works only while every
         * non-transient field type is serializable, which here means String, int and UserBean. A
         * new field of a non-serializable type would make writing a row throw
         * NotSerializableException.
         */
        public static class ResultBean implements Serializable {

            private String pid;
            private String workerId;
            /**
             * pid, workerId and userId sit side by side; none is derived from another, and any of
             * them may be null.
             */
            private String userId;
            private int status;
            /**
             * Opaque string stored as set; nothing in these types reads or parses it.
             */
            private String bindProtocol;
            /**
             * These profile fields duplicate those in the nested user. Nothing here copies values
             * between the two, so each copy holds only what was set on it.
             */
            private String nickname;
            private String avatar;
            private String sex;
            /**
             * age is a String here and in UserBean. A value such as "25" must be parsed before
             * arithmetic, and Integer.parseInt throws NumberFormatException for text that is not a
             * number.
             */
            private String age;
            private String mobile;
            /**
             * Null when not set; as a field of a Serializable class, it must remain Serializable
             * itself.
             */
            private UserBean user;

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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getBindProtocol() {
                return bindProtocol;
            }

            public void setBindProtocol(String bindProtocol) {
                this.bindProtocol = bindProtocol;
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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Implements Serializable because ResultBean holds it as a field, and writing a row
             * would otherwise fail on this object.
             */
            public static class UserBean implements Serializable {

                private String workerId;
                private String nickname;
                private String avatar;
                private String sex;
                private String age;
                private String mobile;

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

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
