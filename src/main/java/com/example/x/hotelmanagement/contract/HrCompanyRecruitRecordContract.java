/*
 * Declares a two-tab recruit record screen, recruit notices and work notices, with a presenter
 * that switches fragments by id and tag.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrCompanyRecruitRecordContract {

    interface HrCompanyRecruitRecordView {
        void NoticeRecruitView();

        void NoticeWorkView();
    }

    interface HrCompanyRecruitRecordPresenter extends BasePresenter {
        void switchFragment(int id, String fragmentTag);

        void showRecruitNotice();

        void showWorkNotice();
    }
}
