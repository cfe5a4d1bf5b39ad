/*
 * A conversation list view, which receives an UnreadNumBean, paired with a presenter that
 * registers and unregisters a broadcast receiver, reads user info for a Hyphenate EMConversation,
 * and queries the unread notice count.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.hyphenate.chat.EMConversation;

public interface ConversationListContract {
    interface ConversationListView{
        void setUnReadNotice(UnreadNumBean unreadNumBean);
    }

    interface ConversationListPresenter{
        void registerBroadcastReceiver();
        void unregisterBroadcastReceiver();
        void obtionHxUserInfo(EMConversation emConversation);
        void obtionNoticeUnRead();
    }
}
