package com.example.x.hotelmanagement.jobs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.x.hotelmanagement.view.activity.Hotel.HotelMessageCenterActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The chat list: the message tab of the role homes lists the conversations others started and the pending count. */
@RunWith(RobolectricTestRunner.class)
public class ConversationJobsTest extends SharedJobsTestBase {

    /** The worker asks to bind and writes to the hotel; the hotel's message tab shows both, opens the chat and replies. */
    @Test
    public void hotelSeesTheWorkersChatAndReplies() {
        ht = d.register(HOTEL, "hotel");
        hw = d.register(WORKER, "worker");
        htId = d.userId(ht);
        hwId = d.userId(hw);
        ok(d.http("POST", "/base-info", hw, m("id", hwId, "nickname", "小王")));
        ok(d.http("POST", "/worker/apply/bindHotels", hw, m("workerId", hwId, "set", Arrays.asList(htId))));
        // the worker's ChatActivity: logged in to chat as the worker, it sends to the hotel
        EMClient.getInstance().login(hwId, hwId, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("今天还招人吗？", htId));
        logIn(HOTEL);
        d.run("tap radio_message");
        View row = ((ListView) d.find("list_im")).getAdapter().getView(0, null, (ListView) d.find("list_im"));
        assertEquals("小王", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("[1条未读] 今天还招人吗？", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals("您有1条待处理消息", text("tv_prompt"));
        d.run("item list_im 0");
        on(ChatActivity.class);
        assertEquals("小王", text("text_title"));
        d.run("type et_sendmessage 招，明天来面试");
        d.run("tap btn_send");
        assertEquals(2, rows("list_message"));
        d.run("tap button_backward");
        d.run("tap rl_notice");
        on(HotelMessageCenterActivity.class);
    }
}
