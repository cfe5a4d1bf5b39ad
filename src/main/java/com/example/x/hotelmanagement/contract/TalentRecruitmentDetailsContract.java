/*
 * Declares the recruitment-details contract: the presenter loads a posting by id and handles the
 * hourly-worker sign-up, and the view displays a QueryNoticeDetailsInfo.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;

public interface TalentRecruitmentDetailsContract {
    interface TalentRecruitmentDetailsPresenter{
        void obtionTalentRecruitmentDetails(String id);
         /**钟点工报名*/
        void workerSignUp(String id);
    }
    interface TalentRecruitmentDetailsView{
        /**显示招聘数据*/
        void setTalentRecruitmentDetailsData(QueryNoticeDetailsInfo info);
    }
}
