/*
 * Holds messageId, messagetype and type Strings with setters only, so values can be written but no
 * method reads them back.
 */
package com.example.x.hotelmanagement.bean.service_bean;

public class Service_NoticeaAndWork {
    //type":1  任务申请消息  2:任务指派消息
    // messageId 消息id
    private String messageId;
    private String messagetype;
    //type 消息类型:;
    private String type;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public void setType(String type) {
        this.type = type;
    }
}
