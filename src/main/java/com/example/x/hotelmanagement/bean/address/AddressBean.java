/*
 * Wraps a static nested item type that pairs an id string with an address string; the outer class
 * has no fields or methods of its own.
 */
package com.example.x.hotelmanagement.bean.address;

/**
 * 省市区选择器的条目
 */
public class AddressBean {

    public static class AddressItemBean {

        private String id;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
