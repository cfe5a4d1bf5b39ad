package com.example.x.hotelmanagement.base;

/**
 * 全局视图
 */
public interface BaseView {

    /**
     * 展示进度条
     */
    void showProgress(boolean show);

    /**
     * 显示请求是否成功
     */
    void showIsSuccess(boolean isProgress);


    /**
     * 显示网络异常
     */
    void showNetError(int code, String message);

}
