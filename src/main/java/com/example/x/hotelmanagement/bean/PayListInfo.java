/*
 * Response model for a bill list: a success flag, a DataBean wrapping a list of per-bill
 * ResultBean rows, and an ExtraBean of totals, all as plain Serializable beans. Each row names its
 * hotel and its hr company twice, once as flat id and name Strings and once as a nested bean that
 * carries only a logo. No serialVersionUID is declared, so changing any field changes the
 * JVM-computed one and breaks reading back instances serialized before the change.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账单列表
 */
public class PayListInfo implements Serializable {

    /**
     * Defaults to false, and getData and getExtra do not look at it.
     */
    private boolean success;
    private DataBean data;
    /**
     * These totals are stored, not computed, so nothing here makes them equal the sums of the
     * per-row money fields.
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
     * getResult returns the stored list itself, and that list's runtime type must also be
     * Serializable for the whole bean to serialize.
     */
    public static class DataBean implements Serializable {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {

            /**
             * A row keeps the hotel's name as a flat String but its logo only through the nested
             * HotelBean, so reading the logo needs a null check on getHotel first.
             */
            private String pid;
            private String hotelId;
            private String hotelName;
            private HotelBean hotel;
            private String hrCompanyId;
            private String hrCompanyName;
            /**
             * Same layout as the hotel pair: name and id are flat Strings, and the logo sits
             * inside this nested bean.
             */
            private HrCompanyBean hrCompany;
            /**
             * An int, so it holds at most 2,147,483,647.
             */
            private int minutes;
            /**
             * The three amounts are separate doubles defaulting to 0.0, and no code here relates
             * them to one another.
             */
            private double shouldPayMoney;
            private double havePayMoney;
            private double paidPayMoney;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public HotelBean getHotel() {
                return hotel;
            }

            public void setHotel(HotelBean hotel) {
                this.hotel = hotel;
            }

            public String getHrCompanyId() {
                return hrCompanyId;
            }

            public void setHrCompanyId(String hrCompanyId) {
                this.hrCompanyId = hrCompanyId;
            }

            public String getHrCompanyName() {
                return hrCompanyName;
            }

            public void setHrCompanyName(String hrCompanyName) {
                this.hrCompanyName = hrCompanyName;
            }

            public HrCompanyBean getHrCompany() {
                return hrCompany;
            }

            public void setHrCompany(HrCompanyBean hrCompany) {
                this.hrCompany = hrCompany;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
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

            /**
             * Holds only a logo String, so it must be Serializable for the enclosing row to
             * serialize.
             */
            public static class HotelBean implements Serializable {

                private String logo;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }

            /**
             * Same shape as HotelBean but a distinct type, so an instance of one cannot be
             * assigned to a field of the other.
             */
            public static class HrCompanyBean implements Serializable {

                private String logo;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }

    /**
     * Mirrors the three per-row amount fields by name at list level, and is filled only through
     * its setters.
     */
    public static class ExtraBean implements Serializable {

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
