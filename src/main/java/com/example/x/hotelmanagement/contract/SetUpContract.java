/*
 * Declares the settings screen contract: the presenter signs out, measures the cache and clears
 * it, and the view hears whether sign-out worked and when the cache is cleared or its size is
 * ready.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;

public interface SetUpContract {
    interface SetUpPresenter extends BasePresenter{
        /**退出登录*/
        void SignOutLogin();

        /**获取缓存大小*/
        void getCacheSize();

        /**清除缓存*/
        void clearCache();
    }
    interface SetUpView extends BaseView{
        /**是否退出登录成功*/
        void IsSignOutLogin(boolean isSuccess, String message);

        /**是否清除缓存*/
        void ClearCacheSuccess();

        /**获取缓存大小成功*/
        void showCacheSize();
    }
}
