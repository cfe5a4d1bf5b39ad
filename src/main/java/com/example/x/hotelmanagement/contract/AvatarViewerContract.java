/*
 * Declares an avatar view, which extends BaseView and receives an avatar URL. Its presenter reads
 * the locally cached MeInfo.DataBean, uploads a File, and modifies a photo by user type, user id,
 * file type and path.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.MeInfo;

import java.io.File;

public interface AvatarViewerContract {
    interface AvatarViewerView extends BaseView{
        void setAvatar(String url);
    }

    interface AvatarViewerPresenter extends BasePresenter{
        MeInfo.DataBean getLocalcache();
        void getAvatarRoule();
        /**
         * uploadAvatar takes a local File, while ModifyPhoto takes a path String.
         */
        void uploadAvatar(File file);
        void ModifyPhoto(String userType, String userId, String fileType, String path);
    }
}
