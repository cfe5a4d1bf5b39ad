/*
 * Holds the HR companies bound to the user together with bind counts: data wraps a result list of
 * company entries, and extra carries the current and total bind numbers. Only the company entry is
 * Serializable, so a single entry can travel in an Intent or Bundle while the outer response
 * cannot. Primitive fields read 0 or false when unset, while the boxed counts and all object
 * fields read null.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定的人力公司（工人、酒店）
 */
public class BindHrCompanyInfo {

    private boolean success;
    private DataBean data;
    /**
     * extra sits beside data, not inside it, so the counts can be read without touching the result
     * list.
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
     * DataBean itself is not Serializable, unlike the entries it holds.
     */
    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Every field here is a String or int, so serializing an entry on its own needs nothing
         * further.
         */
        public static class ResultBean implements Serializable {

            private String pid;
            private String name;
            private String area;
            private String address;
            private String logo;
            private String leader;
            private String leaderMobile;
            /**
             * status and relationStatus are ints with no meaning attached in this class; both read
             * 0 when unset.
             */
            private int status;
            private int relationStatus;
            /**
             * hour is kept as a string, not a number.
             */
            private String hour;
            private String bindProtocol;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRelationStatus() {
                return relationStatus;
            }

            public void setRelationStatus(int relationStatus) {
                this.relationStatus = relationStatus;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getBindProtocol() {
                return bindProtocol;
            }

            public void setBindProtocol(String bindProtocol) {
                this.bindProtocol = bindProtocol;
            }
        }
    }

    public static class ExtraBean {

        /**
         * A boxed Integer rather than an int, so a missing count stays null; assigning it to an
         * int unboxes it and throws NullPointerException, and bindTotalNum follows the same rule.
         */
        private Integer bindNum;
        private Integer bindTotalNum;

        public Integer getBindNum() {
            return bindNum;
        }

        public void setBindNum(Integer bindNum) {
            this.bindNum = bindNum;
        }

        public Integer getBindTotalNum() {
            return bindTotalNum;
        }

        public void setBindTotalNum(Integer bindTotalNum) {
            this.bindTotalNum = bindTotalNum;
        }
    }
}
