/*
 * Event carrying one connectivity flag, set at construction but held in a public mutable field.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 定义一些EventBus需要发送的信息
 */

public class EventNetworkChange {
    public EventNetworkChange(boolean isConnected) {
        super();
        this.isConnected = isConnected;
    }

    public boolean isConnected;
}
