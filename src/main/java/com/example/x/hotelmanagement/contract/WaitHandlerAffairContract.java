/*
 * Declares the pending-affairs list contract: the presenter fetches using a
 * Service_WaitHandlerAffair request object, and the view, which alone extends BaseView, receives
 * the result rows as a list of ResultBean.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.WaitHandlerAffairInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_WaitHandlerAffair;

import java.util.List;

public interface WaitHandlerAffairContract {
    interface WaitHandlerAffairPresent {

        /**获取数据*/
        void ObtionWaitHandlerAffair(Service_WaitHandlerAffair service_waitHandlerAffair);
    }
    interface WaitHandlerAffairView extends BaseView {
        /**显示列表数据*/
        void setWaitHandlerAffairListData(List<WaitHandlerAffairInfo.DataBean.ResultBean> result);
    }
}
