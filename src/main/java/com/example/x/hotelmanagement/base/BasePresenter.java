package com.example.x.hotelmanagement.base;

/**
 * 全局的Presenter
 */
public interface BasePresenter {
    /**
     * 验证业务方法抽取
     */
    void ObtionNetWork();
}
