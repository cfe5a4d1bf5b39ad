/*
 * Models a list of HR companies or hotels, with success, message, data and extra at the top. data
 * holds a result list of ResultBean rows with name, location, logo and leader contact. extra holds
 * two binding counts next to the list rather than inside any row. All values are stored and
 * returned unchanged.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 人力公司、酒店列表
 */
public class HrCompanyListInfo {

    private boolean success;
    /**
     * Stored as set; nothing ties it to success, so it may be null on both outcomes.
     */
    private String message;
    private DataBean data;
    /**
     * Null when not set, in which case getExtra().getBindNum() throws NullPointerException instead
     * of returning 0.
     */
    private ExtraBean extra;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

            private String pid;
            private String name;
            private String area;
            private String address;
            private String logo;
            private String leader;
            private String leaderMobile;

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
        }
    }

    /**
     * These counts sit on ExtraBean rather than on rows, so they describe the whole reply; both
     * are ints that read 0 when absent.
     */
    public static class ExtraBean {

        /**
         * bindNum and bindTotalNum are independent; nothing keeps bindNum at or below
         * bindTotalNum, so values of 4 and 2 are stored as given.
         */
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
