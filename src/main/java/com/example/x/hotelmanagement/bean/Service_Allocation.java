/*
 * Groups five String values behind getter and setter pairs: hotel, company and task identifiers, a
 * number and a reason for one allocation request.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 中介申请调派(退回名额)
 */
public class Service_Allocation {

    /**
     * Unlike the other beans in this package, it does not implement Serializable, so it cannot be
     * written with Java object serialization as it stands.
     */
    private String hotelId;
    private String hrCompanyId;
    private String hrTaskId;
    /**
     * number is a String, so nothing here limits it to digits; any count must be parsed by the
     * caller before arithmetic.
     */
    private String number;
    private String reason;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getHrCompanyId() {
        return hrCompanyId;
    }

    public void setHrCompanyId(String hrCompanyId) {
        this.hrCompanyId = hrCompanyId;
    }

    public String getHrTaskId() {
        return hrTaskId;
    }

    public void setHrTaskId(String hrTaskId) {
        this.hrTaskId = hrTaskId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
