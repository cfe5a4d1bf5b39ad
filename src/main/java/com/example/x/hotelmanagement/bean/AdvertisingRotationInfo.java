/*
 * Holds an advertising response as data, then a result list, then one cover string per entry; any
 * level stays null until set, so reading a nested value needs a null check at each step.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 服务页面上获取广告轮播
 */
public class AdvertisingRotationInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * result may be null even when data is set.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String theCover;

            public String getTheCover() {
                return theCover;
            }

            public void setTheCover(String theCover) {
                this.theCover = theCover;
            }
        }
    }
}
