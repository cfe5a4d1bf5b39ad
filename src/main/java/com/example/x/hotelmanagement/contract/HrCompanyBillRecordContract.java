/*
 * Declares a two-tab bill screen, hotel bills and worker bills, with a presenter that switches
 * fragments by id and tag.
 */
package com.example.x.hotelmanagement.contract;

public interface HrCompanyBillRecordContract {

    interface HrCompanyBillRecordPresenter {
        void switchFragment(int id, String fragmentTag);

        void showHotelBill();

        void showWorkerBill();
    }

    interface HrCompanyBillRecordView {
        void HrCompany_BillHotel();

        void HrCompany_BillWorker();
    }
}
