/*
 * Models a list of wage payments to workers, with success, data and extra at the top. Each row in
 * data's result list holds a userId, a userName, three money amounts and a nested UserBean
 * profile. ExtraBean repeats the same three money fields at list level. Amounts are doubles stored
 * as given, with no arithmetic or checks in these types.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 支付小时工薪水列表
 */
public class HrCompanyPayWorkerListInfo {

    private boolean success;
    private DataBean data;
    /**
     * Null when not set; its three amounts are separate from the rows and are not computed from
     * them in this class.
     */
    private ExtraBean extra;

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

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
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

            private String userId;
            /**
             * userName sits on the row while nickname sits in the nested user; they are separate
             * fields and neither fills the other.
             */
            private String userName;
            /**
             * shouldPayMoney, havePayMoney and paidPayMoney are independent doubles that default
             * to 0.0. Nothing here ties the three together, so any relation between them holds
             * only if the data already keeps it.
             */
            private double shouldPayMoney;
            private double havePayMoney;
            private double paidPayMoney;
            /**
             * Null when not set, so reading the profile needs a null check first.
             */
            private UserBean user;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            public void setShouldPayMoney(double shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public double getPaidPayMoney() {
                return paidPayMoney;
            }

            public void setPaidPayMoney(double paidPayMoney) {
                this.paidPayMoney = paidPayMoney;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public static class UserBean {

                /**
                 * Unlike HrCompanyBindingWorker.UserBean, this profile has no mobile field and
                 * stores age as an int that defaults to 0.
                 */
                private String workerId;
                private String nickname;
                private String avatar;
                private String sex;
                private int age;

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
            }
        }
    }

    /**
     * Holds the list-level amounts. Because they are doubles, adding up row values again may not
     * match exactly; for example, 0.1 + 0.2 evaluates to 0.30000000000000004.
     */
    public static class ExtraBean {

        private double shouldPayMoney;
        private double havePayMoney;
        private double paidPayMoney;

        public double getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(double shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public double getHavePayMoney() {
            return havePayMoney;
        }

        public void setHavePayMoney(double havePayMoney) {
            this.havePayMoney = havePayMoney;
        }

        public double getPaidPayMoney() {
            return paidPayMoney;
        }

        public void setPaidPayMoney(double paidPayMoney) {
            this.paidPayMoney = paidPayMoney;
        }
    }
}
