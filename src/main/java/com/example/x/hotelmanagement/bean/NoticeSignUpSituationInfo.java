/*
 * Response model for the sign-up status of a notice, built as a tree of plain Serializable beans
 * with no logic beyond getters and setters. The top level holds a success flag, a DataBean that
 * wraps a list of per-applicant ResultBean entries, and an ExtraBean with three integer counters.
 * The nested classes are all static and Serializable, so the whole tree can go through Java
 * serialization in one piece. No serialVersionUID is declared, so the JVM derives one from the
 * class shape, and adding or removing fields makes earlier serialized instances unreadable.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通告报名情况查看
 */
public class NoticeSignUpSituationInfo implements Serializable {

    /**
     * Defaults to false until setSuccess is called, and nothing in this class checks it before
     * data or extra is read.
     */
    private boolean success;
    /**
     * Stays null until setData is called, so callers must null-check it before calling getResult.
     */
    private DataBean data;
    /**
     * Kept apart from data, and nothing here ties the three counters to the size or contents of
     * the result list.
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

    /**
     * Only wraps the list one level deep, and getResult hands back the same list reference, so
     * changes made through it are seen by every holder of this bean.
     */
    public static class DataBean implements Serializable {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One applicant row. Every personal field, including age, is a String, so any numeric
         * sorting or comparison needs explicit parsing by the caller.
         */
        public static class ResultBean implements Serializable {

            private String pid;
            private String hrId;
            private String workerId;
            private String hrName;
            private String workerName;
            private String logo;
            private String avatar;
            private String sex;
            private String age;
            private String mobile;
            private String applyTime;
            /**
             * These two counts are Strings, not ints, unlike the int counters in ExtraBean.
             */
            private String applyWorkers;
            private String assignWorkers;
            /**
             * select and selectNum are independent plain fields that default to false and 0, and
             * neither setter updates the other.
             */
            private boolean select;
            private int selectNum;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getHrId() {
                return hrId;
            }

            public void setHrId(String hrId) {
                this.hrId = hrId;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getHrName() {
                return hrName;
            }

            public void setHrName(String hrName) {
                this.hrName = hrName;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getApplyWorkers() {
                return applyWorkers;
            }

            public void setApplyWorkers(String applyWorkers) {
                this.applyWorkers = applyWorkers;
            }

            public String getAssignWorkers() {
                return assignWorkers;
            }

            public void setAssignWorkers(String assignWorkers) {
                this.assignWorkers = assignWorkers;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }
        }
    }

    /**
     * Its three int counters read as 0 when never set, which looks the same as a real count of
     * zero.
     */
    public static class ExtraBean implements Serializable {

        private int untreated;
        private int agreed;
        private int refused;

        public int getUntreated() {
            return untreated;
        }

        public void setUntreated(int untreated) {
            this.untreated = untreated;
        }

        public int getAgreed() {
            return agreed;
        }

        public void setAgreed(int agreed) {
            this.agreed = agreed;
        }

        public int getRefused() {
            return refused;
        }

        public void setRefused(int refused) {
            this.refused = refused;
        }
    }
}
