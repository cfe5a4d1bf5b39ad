/*
 * Models hourly workers bound to a hotel: success and data at the top, then a result list. Each
 * row holds a userId, an int binding status and a nested UserBean with the worker's profile. Only
 * getters and setters appear, so nothing is derived, copied between levels or checked.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 酒店绑定的小时工
 */
public class HotelBindingWorker {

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

        public static class ResultBean {

            /**
             * The row keeps userId while the nested user keeps workerId; these are separate fields
             * that are never compared or filled from each other here.
             */
            private String userId;
            /**
             * Status code that defaults to 0 when unset; its values are not interpreted in this
             * class.
             */
            private int status;
            /**
             * Null when not set, so getUser().getNickname() throws NullPointerException unless the
             * user is checked first.
             */
            private UserBean user;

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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {

                private String workerId;
                private String nickname;
                private String avatar;
                private String sex;
                /**
                 * age is an int here but a String in HrCompanyBindingWorker.UserBean, so profile
                 * code written for one bean needs conversion to work with the other.
                 */
                private int age;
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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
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
