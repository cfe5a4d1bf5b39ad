/*
 * Maps the notice reply into data, then a result list of ResultBean rows. Besides plain getters
 * and setters, each row offers two derived views. getHotel packs the row's name and logo into a
 * new HotelBean, and getCreateTime renders createTimeL as a text timestamp.
 */
package com.example.x.hotelmanagement.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 人力公司公告栏（酒店发布的用人公告），即 /query/notice 的应答
 */
public class HrCompanyNoticeInfo {

    private DataBean data;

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

            private String pid;
            private String hotelId;
            /**
             * name, logo and createTimeL have no setters or direct getters in this class; they are
             * read only through getHotel and getCreateTime.
             */
            private String name;
            private String logo;
            private long createTimeL;
            private String fromDate;
            private String toDate;
            private int needWorkers;
            private List<ServiceBean> service;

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

            /** 发布的酒店：行里的 name 与 logo */
            public HotelBean getHotel() {
                // A new HotelBean is built on every call, so two calls return distinct objects and
                // changes to the returned one do not reach this row.
                HotelBean hotel = new HotelBean();
                hotel.setName(name);
                hotel.setLogo(logo);
                return hotel;
            }

            /** createTimeL（秒）为 yyyy-MM-dd HH:mm:ss，没有时为 null */
            public String getCreateTime() {
                // Zero is treated as absent and yields null; any other value, negative ones
                // included, is formatted. Seconds times 1000 give milliseconds for Date, so
                // createTimeL 90 becomes 90000 ms, 90 seconds after the epoch, printed in the JVM
                // default time zone. A new SimpleDateFormat is made per call, so no instance of
                // that non-thread-safe class is shared.
                return createTimeL == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(createTimeL * 1000));
            }

            public String getFromDate() {
                return fromDate;
            }

            public void setFromDate(String fromDate) {
                this.fromDate = fromDate;
            }

            public String getToDate() {
                return toDate;
            }

            public void setToDate(String toDate) {
                this.toDate = toDate;
            }

            public int getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(int needWorkers) {
                this.needWorkers = needWorkers;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public void setService(List<ServiceBean> service) {
                this.service = service;
            }

            public static class ServiceBean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            /**
             * Built only by getHotel in this class; its name and logo refer to the same strings as
             * the row that produced it.
             */
            public static class HotelBean {

                private String name;
                private String logo;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }
            }
        }
    }
}
