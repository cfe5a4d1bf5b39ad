/*
 * Response model for payment record details: a success flag and a DataBean wrapping a list of flat
 * ResultBean records, each holding a status, an amount, a creation time and the names and logos or
 * avatars of a hotel, an hr company and a worker. Unlike PayListInfo, logos here are plain Strings
 * on the row itself rather than nested beans.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付记录详情
 */
public class PaymentDetailsInfo implements Serializable {

    /**
     * Defaults to false, and nothing here gates access to data on it.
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
     * getResult returns the stored list reference, which is null until setResult is called.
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
         * Each field is independent, so a record may carry any mix of hotel, hr company and worker
         * details.
         */
        public static class ResultBean implements Serializable {

            /**
             * Defaults to 0 when never set, and no values are defined for it in this class.
             */
            private int status;
            /**
             * Plain double, read as 0.0 when absent.
             */
            private double payMoney;
            /**
             * Kept as an unparsed String, so ordering records by time requires parsing by the
             * caller.
             */
            private String createTime;
            private String hotelName;
            private String hotelLogo;
            private String hrCompanyName;
            private String hrCompanyLogo;
            private String workerName;
            private String workerAvatar;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getHotelLogo() {
                return hotelLogo;
            }

            public void setHotelLogo(String hotelLogo) {
                this.hotelLogo = hotelLogo;
            }

            public String getHrCompanyName() {
                return hrCompanyName;
            }

            public void setHrCompanyName(String hrCompanyName) {
                this.hrCompanyName = hrCompanyName;
            }

            public String getHrCompanyLogo() {
                return hrCompanyLogo;
            }

            public void setHrCompanyLogo(String hrCompanyLogo) {
                this.hrCompanyLogo = hrCompanyLogo;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getWorkerAvatar() {
                return workerAvatar;
            }

            public void setWorkerAvatar(String workerAvatar) {
                this.workerAvatar = workerAvatar;
            }
        }
    }
}
