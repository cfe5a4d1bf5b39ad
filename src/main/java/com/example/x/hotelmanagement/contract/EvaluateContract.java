/*
 * A view that receives an EvaluateInfo, paired with a presenter that loads evaluations by type and
 * submits a review for an order.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.EvaluateInfo;

import java.util.List;

public interface EvaluateContract {
    interface EvaluateView{
        void setEvaluateListData(EvaluateInfo evaluateInfo);
    }
    interface EvaluatePresenter{
        /**
         * star is a boxed Integer and type a plain int, so only star can be passed as null.
         */
        void SubmitEvaluate(String orderId, List<String> evaluateIds, String content, Integer star, String role, int type);
        void ObtionEvaluateList(int type);
    }
}
