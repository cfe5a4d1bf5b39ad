/*
 * Carries one success flag, one path string and one integer status as mutable fields. The
 * primitives default to false and 0 and the path to null, so an instance created without any
 * setter calls reads as unsuccessful with status 0.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 操作完成, path 为上传后的图片地址, status 为处理的结果
 */
public class EventBusFinishBean {

    private boolean success;
    private String path;
    private int status;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
