/*
 * Request body for dispatching workers to a task: an id, a list of worker ids, an hourly pay as
 * text, an hrTaskId, two settlement Integers and a messageId. The settlement fields are boxed
 * Integer, so an unset value stays null instead of becoming 0.
 */
package com.example.x.hotelmanagement.bean.service_bean;

import java.util.List;

public class Service_HrCompanyDispatchInfo {

    /**
     * id : 5367874894564584561
     * workerIds : ["1","2","3"]
     * hourlyPay : 2
     * hrTaskId : 56468
     * settlementPeriod : 2
     * settlementNum : 5
     */

    private String id;
    /**
     * Stored by reference as passed in, so the caller's later edits to the list show here.
     */
    private List<String> workerIds;
    /**
     * Kept as text even though the sample shows hourlyPay : 2, so any numeric handling is up to
     * the caller.
     */
    private String hourlyPay;
    private String hrTaskId;
    private Integer settlementPeriod;
    private Integer settlementNum;
    /**
     * Absent from the sample above, so it may be left null when the other fields are filled.
     */
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public List<String> getWorkerIds() {
        return workerIds;
    }

    public void setWorkerIds(List<String> workerIds) {
        this.workerIds = workerIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHourlyPay() {
        return hourlyPay;
    }

    public void setHourlyPay(String hourlyPay) {
        this.hourlyPay = hourlyPay;
    }

    public String getHrTaskId() {
        return hrTaskId;
    }

    public void setHrTaskId(String hrTaskId) {
        this.hrTaskId = hrTaskId;
    }

    public Integer getSettlementPeriod() {
        return settlementPeriod;
    }

    public void setSettlementPeriod(Integer settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }

    public Integer getSettlementNum() {
        return settlementNum;
    }

    public void setSettlementNum(Integer settlementNum) {
        this.settlementNum = settlementNum;
    }
}
