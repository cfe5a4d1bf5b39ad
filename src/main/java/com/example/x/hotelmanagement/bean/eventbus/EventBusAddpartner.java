/*
 * Carries a success flag and a role String as one event object. They are false and null until
 * their setters run.
 */
package com.example.x.hotelmanagement.bean.eventbus;

public class EventBusAddpartner {

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    private boolean isSuccess;
    private String role;

}
