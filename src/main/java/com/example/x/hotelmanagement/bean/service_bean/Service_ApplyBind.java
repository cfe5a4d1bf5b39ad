/*
 * Request body for a binding action, holding hrId, hotelId and workerId Strings, an int bindType
 * and a Set of Strings. setSet stores the given Set itself, so later changes the caller makes to
 * it show through getSet. bindType is 0 when never set.
 */
package com.example.x.hotelmanagement.bean.service_bean;

import java.util.Set;

public class Service_ApplyBind {
    private String hrId;
    private int bindType;
    private String hotelId;
    private String workerId;
    private Set<String> set;

    public String getHrId() {
        return hrId;
    }

    public void setHrId(String hrId) {
        this.hrId = hrId;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public Set<String> getSet() {
        return set;
    }

    public void setSet(Set<String> set) {
        this.set = set;
    }
}
