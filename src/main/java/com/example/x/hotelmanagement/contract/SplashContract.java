/*
 * Declares the launch screen contract. The presenter refreshes the login token, loads the user's
 * info, opens the page class it is given, and checks for and downloads a newer version. The view
 * shows the launch content, learns whether the refresh worked and the user type, reports
 * auto-login failures and offers a new version.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.CheckVersionInfo;

public interface SplashContract {
    interface SplashPresenter extends BasePresenter{
        /**刷新token并跳转相应的页面*/
        void RefreshLoginToken();

        /**获取用户信息*/
        void ObtionMeInfo();

        /**根据身份跳转页面*/
        void GetIntoPage(Class<?> cls);

        /**检查更新*/
        void CheckVersionCode();

        /**是否下载最新版本*/
        void DownLoadApk();

    }
    interface  SplashView extends BaseView{
        /**显示闪屏动画，并且获取闪屏详情内容*/
        void  showSpalshDetailsInfo();

        /**显示详情对话框*/
        void showToast();

        /**是否刷新token并检查用户类型*/
        void IsSuccessAndCheckUserType(boolean isSuccess, String userType);

        /**自动登录错误提示*/
        void autoLoginFail(String msg);

        /**新版本对话框*/
        void DialogNewVersion(CheckVersionInfo versionInfo);
    }
}
