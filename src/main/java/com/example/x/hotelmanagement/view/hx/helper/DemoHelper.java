package com.example.x.hotelmanagement.view.hx.helper;

import android.content.Context;
import android.text.TextUtils;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.view.hx.db.DemoDBManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 环信聊天帮助类：初始化、当前用户、用户资料、登录状态和退出
 */
public class DemoHelper {

    private static DemoHelper instance;

    private Context appContext;
    private String currentUserName;
    private UserProfileManager userProfileManager;

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 在Application的onCreate中调用
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 设置当前聊天用户（环信id）
     */
    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    /**
     * 是否已登录过聊天服务
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 退出聊天服务
     *
     * @param unbindDeviceToken 是否解绑设备推送
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                currentUserName = null;
                DemoDBManager.getInstance().closeDB();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    /**
     * 当前用户的资料：昵称、头像缓存在SharedUtils的 <id>+"nick"、<id>+"avatar" 下，聊天界面从这里读取
     */
    public class UserProfileManager {

        private UserProfileManager() {
        }

        /**
         * 获取当前用户资料：聊天服务替身没有资料服务器，资料由登录后下面两个方法写入缓存，无需拉取
         */
        public void asyncGetCurrentUserInfo() {
        }

        public void updateCurrentUserNickName(String nickname) {
            save("nick", nickname);
        }

        public void setCurrentUserAvatar(String avatarUrl) {
            save("avatar", avatarUrl);
        }

        private void save(String key, String value) {
            if (!TextUtils.isEmpty(currentUserName)) {
                BaseApplication.sharedUtils.saveShared_info(currentUserName + key, value, appContext);
            }
        }
    }
}
