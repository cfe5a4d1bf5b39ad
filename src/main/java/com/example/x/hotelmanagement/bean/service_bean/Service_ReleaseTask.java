/*
 * Request body for publishing a task from a hotel to HR companies. It holds the hotel id and task
 * content; a Set of nested T entries, each pairing an hrCompanyId with an int needWorkers; and a
 * single T. It also holds the date range and daily times both as text and as Long, an int
 * hourlyPay, task type code and text, two settlement pairs, total and HR worker counts, and an
 * ArrayList of worker ids. The class and T implement Serializable, so a filled instance can pass
 * whole through Java serialization. The Set and the ArrayList are stored by reference as given.
 */
package com.example.x.hotelmanagement.bean.service_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * 工作发布
 */

public class Service_ReleaseTask implements Serializable{
    private String messageId;//判断是否是新信息 messageId
    /**
     * One T entry per HR company. T does not override equals or hashCode, so two entries with the
     * same hrCompanyId and count stay distinct in a hash-based Set.
     */
    private Set<T> hrCompanySet;
    private String hotelId;
    private String taskContent;
    /**
     * A single T held apart from hrCompanySet; nothing here links it to the set's entries.
     */
    private T t;
    private String fromDate;
    /**
     * Each time value is kept twice, as text and as a Long (fromDateL, toDateL, dayStartTimeL,
     * dayEndTimeL). The setters are independent, so the caller must set both forms together to
     * keep them in step.
     */
    private Long fromDateL;
    private String toDate;
    private Long toDateL;
    /**
     * Primitive int, so an unset pay defaults to 0 and cannot be told apart from a real 0.
     * Elsewhere hourly pay is kept as a String.
     */
    private int hourlyPay;
    private String dayStartTime;
    private Long dayStartTimeL;
    private String dayEndTime;
    private Long dayEndTimeL;
    private String taskTypeText;
    private String taskTypeCode;
    /**
     * Settlement pairs held as Integer, unlike WorkDetailsInfo.DataBean, where the same names are
     * Strings. Conversion between the two is left to the caller.
     */
    private Integer settlementPeriod;
    private Integer settlementNum;
    private Integer workerSettlementPeriod;
    private Integer workerSettlementNum;
    /**
     * needWorkers and hrNeedWorkers are separate Integers, and nothing here checks them against
     * the counts inside hrCompanySet. For example, two entries asking for 3 and 2 workers do not
     * make either field 5.
     */
    private Integer needWorkers;
    private Integer hrNeedWorkers;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type.
     */
    private ArrayList<String> workerSet;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Set<T> getHrCompanySet() {
        return hrCompanySet;
    }

    public void setHrCompanySet(Set<T> hrCompanySet) {
        this.hrCompanySet = hrCompanySet;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public Long getFromDateL() {
        return fromDateL;
    }

    public void setFromDateL(Long fromDateL) {
        this.fromDateL = fromDateL;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public Long getToDateL() {
        return toDateL;
    }

    public void setToDateL(Long toDateL) {
        this.toDateL = toDateL;
    }

    public int getHourlyPay() {
        return hourlyPay;
    }

    public void setHourlyPay(int hourlyPay) {
        this.hourlyPay = hourlyPay;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public Long getDayStartTimeL() {
        return dayStartTimeL;
    }

    public void setDayStartTimeL(Long dayStartTimeL) {
        this.dayStartTimeL = dayStartTimeL;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public Long getDayEndTimeL() {
        return dayEndTimeL;
    }

    public void setDayEndTimeL(Long dayEndTimeL) {
        this.dayEndTimeL = dayEndTimeL;
    }

    public String getTaskTypeText() {
        return taskTypeText;
    }

    public void setTaskTypeText(String taskTypeText) {
        this.taskTypeText = taskTypeText;
    }

    public String getTaskTypeCode() {
        return taskTypeCode;
    }

    public void setTaskTypeCode(String taskTypeCode) {
        this.taskTypeCode = taskTypeCode;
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

    public Integer getWorkerSettlementPeriod() {
        return workerSettlementPeriod;
    }

    public void setWorkerSettlementPeriod(Integer workerSettlementPeriod) {
        this.workerSettlementPeriod = workerSettlementPeriod;
    }

    public Integer getWorkerSettlementNum() {
        return workerSettlementNum;
    }

    public void setWorkerSettlementNum(Integer workerSettlementNum) {
        this.workerSettlementNum = workerSettlementNum;
    }

    public Integer getNeedWorkers() {
        return needWorkers;
    }

    public void setNeedWorkers(Integer needWorkers) {
        this.needWorkers = needWorkers;
    }

    public Integer getHrNeedWorkers() {
        return hrNeedWorkers;
    }

    public void setHrNeedWorkers(Integer hrNeedWorkers) {
        this.hrNeedWorkers = hrNeedWorkers;
    }

    public ArrayList<String> getWorkerSet() {
        return workerSet;
    }

    public void setWorkerSet(ArrayList<String> workerSet) {
        this.workerSet = workerSet;
    }

    /**
     * One HR company's share: its id and an int needWorkers that defaults to 0 when not set. It is
     * Serializable so the set of entries can be written with the outer object.
     */
    public static class T implements Serializable {
        private String hrCompanyId;
        private int needWorkers;

        public String getHrCompanyId() {
            return hrCompanyId;
        }

        public void setHrCompanyId(String hrCompanyId) {
            this.hrCompanyId = hrCompanyId;
        }

        public int getNeedWorkers() {
            return needWorkers;
        }

        public void setNeedWorkers(int needWorkers) {
            this.needWorkers = needWorkers;
        }
    }
}
