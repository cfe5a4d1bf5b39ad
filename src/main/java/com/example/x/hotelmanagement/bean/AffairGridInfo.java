/*
 * Holds one entry of an affairs grid: an icon value, a display name and an unread count, all set
 * in the constructor and changeable later through setters.
 */
package com.example.x.hotelmanagement.bean;

public class AffairGridInfo {
    private int affair_icon;
    private String affair_name;
    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    /**
     * The arguments are icon, name and unread count, in that order; no no-arg constructor exists,
     * so every instance starts with all three given.
     */
    public AffairGridInfo(int affair_icon, String affair_name,int unread_num) {
        this.affair_icon = affair_icon;
        this.affair_name = affair_name;
        this.unread_num = unread_num;
    }

    public int getAffair_icon() {
        return affair_icon;
    }

    public void setAffair_icon(int affair_icon) {
        this.affair_icon = affair_icon;
    }

    public String getAffair_name() {
        return affair_name;
    }

    public void setAffair_name(String affair_name) {
        this.affair_name = affair_name;
    }
}
