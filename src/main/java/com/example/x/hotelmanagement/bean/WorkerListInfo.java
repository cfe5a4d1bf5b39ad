/*
 * Holds a list of workers plus binding counts: a success flag, a DataBean wrapping ResultBean rows
 * of worker contact Strings, and an ExtraBean with two int counts. Values pass through getters and
 * setters unchanged, and the counts are not derived from the list. All nested classes are static
 * and Serializable.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 根据档期获取散工
 */
public class WorkerListInfo implements Serializable {

    private boolean success;
    private DataBean data;
    /**
     * extra is independent of data; it can be set while the list is null or empty, and the
     * reverse.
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

    public static class DataBean implements Serializable {

        /**
         * Returned by reference, so the caller and this bean share one list; it is null until
         * setResult is called.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Each row keeps both pid and workerId as separate Strings; nothing here links or compares
         * them.
         */
        public static class ResultBean implements Serializable {

            private String pid;
            private String workerId;
            private String nickname;
            private String avatar;
            private String sex;
            /**
             * age, sex and mobile are Strings kept verbatim, so any numeric or format check is
             * left to the caller.
             */
            private String age;
            private String mobile;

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

    /**
     * bindNum and bindTotalNum are independent ints that read 0 when unset; no relation between
     * them is enforced here.
     */
    public static class ExtraBean implements Serializable {

        private int bindNum;
        private int bindTotalNum;

        public int getBindNum() {
            return bindNum;
        }

        public void setBindNum(int bindNum) {
            this.bindNum = bindNum;
        }

        public int getBindTotalNum() {
            return bindTotalNum;
        }

        public void setBindTotalNum(int bindTotalNum) {
            this.bindTotalNum = bindTotalNum;
        }
    }
}
