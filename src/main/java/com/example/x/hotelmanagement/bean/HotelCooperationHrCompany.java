/*
 * Declares an outer, DataBean and ResultBean nesting; all three types have no fields or methods.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 酒店合作的人力公司
 */
public class HotelCooperationHrCompany {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
