/*
 * The view loads service types and places as raw Lists, so element types go unchecked; the
 * presenter fetches info, and Skip takes a user type String.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

import java.util.List;

public interface RegisterEditContract {

    interface RegisterEditView {
        void LoadServiceType(List ServiceTypeList);

        void LoadServicePlace(List ServicePlaceList);
    }

    interface RegistreEditPresenter extends BasePresenter {
        void ObtionMeInfo();

        void Skip(String userType);
    }
}
