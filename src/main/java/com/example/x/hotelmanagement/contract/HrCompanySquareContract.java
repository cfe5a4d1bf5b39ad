/*
 * Declares the HR company square: the presenter has no-argument requests for banner ads and
 * recommended notices, and the view receives each.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.NoticeRecommendInfo;

import java.util.List;

public interface HrCompanySquareContract {

    interface HrCompanySquareView {
        void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> resultBeans);

        /**
         * Takes the whole NoticeRecommendInfo, not an unpacked list as setBanner does.
         */
        void setRecommendData(NoticeRecommendInfo noticeRecommendInfo);
    }

    interface HrCompanySquarePresenter {
        void getAdvertisingRotation();

        void getRecommendData();
    }
}
