/*
 * Holds three int counts, untreated, refused and agreed, as one event object. Each defaults to
 * zero, and nothing here keeps them non-negative or relates them.
 */
package com.example.x.hotelmanagement.bean.eventbus;

public class EventBusExtra {
    public int getUntreated() {
        return untreated;
    }

    public void setUntreated(int untreated) {
        this.untreated = untreated;
    }

    public int getRefused() {
        return refused;
    }

    public void setRefused(int refused) {
        this.refused = refused;
    }

    public int getAgreed() {
        return agreed;
    }

    public void setAgreed(int agreed) {
        this.agreed = agreed;
    }

    private int untreated;
    private int refused;
    private int agreed;
}
