package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.view.activity.AccountDetailsActivity;
import com.example.x.hotelmanagement.view.activity.CompanyAccountDetailsActivity;
import com.example.x.hotelmanagement.view.activity.HeadOfTheShopActivity;
import com.example.x.hotelmanagement.view.activity.MessageDetailsActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwWorkDetailsActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** Cross-role jobs through the real screens; the other roles' part through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest extends SharedJobsTestBase {

    /** Pending: the income to confirm, billed at the end of the period, shows with no other screen opened first. */
    @Test
    public void pendingTasksListTheIncomeToConfirmAndOpenItsTask() {
        scenario();
        logIn(HR);
        assertEquals("1", text("tv_unread"));
        d.run("item grid_thing 0");
        assertEquals(1, rows("rcv_msgList"));
        d.run("tap CurrentTask");
        on(HrTaskDetails.class);
    }

    /** Current and completed: the worker's task is current on its day and completed after it. */
    @Test
    public void currentTaskBecomesCompletedAfterItsDay() {
        scenario();
        logIn(WORKER);
        d.run("item grid_thing 1");
        assertEquals(1, rows("current_task_list"));
        d.run("item current_task_list 0");
        on(HwTaskDetails.class);
        d.run("tap button_backward");
        d.run("tap button_backward");
        d.run("wait 1d");
        d.run("item grid_thing 2");
        assertEquals(1, rows("list_complete_task"));
    }

    /** The hotel's message centre lists the HR company's notices; one opens (read) and one is deleted. */
    @Test
    public void messageCentreOpensAndDeletesNotices() {
        scenario();
        logIn(HOTEL);
        d.run("item grid_release 3");
        assertEquals(2, rows("list_notice_hrCompany"));
        assertEquals("2", text("hrCompanyMessageNumber"));
        d.run("item list_notice_hrCompany 0");
        on(MessageDetailsActivity.class);
        d.run("tap button_backward");
        assertEquals("1", text("hrCompanyMessageNumber"));
        d.run("tap text_edit");
        d.run("item list_notice_hrCompany 0");
        d.run("tap btn_delete");
        d.run("tap btn_agree");
        assertEquals("删除成功", String.valueOf(d.toast()));
        assertEquals(1, rows("list_notice_hrCompany"));
        assertEquals(1, ok(d.http("POST", "/inform/show/details", ht, m("selector", m("id", htId, "type", 2))))
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /** From the task the worker opens the hotel's page and chats with it. */
    @Test
    public void workerChatsWithTheHotelOfItsTask() {
        scenario();
        logIn(WORKER);
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        d.run("tap ht_name");
        d.run("tap title_more");
        on(ChatActivity.class);
        d.run("type et_sendmessage 明天几点到？");
        d.run("tap btn_send");
        assertEquals(1, rows("list_message"));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(htId).getAllMessages().size());
    }

    /** The HR company confirms its income and rates the hotel; the hotel sees the rating in its credit record. */
    @Test
    public void creditRecordShowsTheRatingReceived() {
        scenario();
        JsonObject income = pending(hr, hrId, 8);
        String billId = ok(d.http("POST", "/message/details/taskInfo", hr, m("messageId", income.get("messageId").getAsString())))
                .getAsJsonObject("data").get("billId").getAsString();
        ok(d.http("GET", "/hrcompanies/" + income.get("messageId").getAsString() + "/account/1", hr, null));
        ok(d.http("POST", "/comment/submit", hr, m("billId", billId, "level", 4, "comment", "结算及时", "evaluateId", new ArrayList<>())));
        logIn(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_credit");
        assertEquals(1, rows("commentList"));
    }

    /** The worker's square shows the hotel's direct-hire notice; its board opens the notice. */
    @Test
    public void squareShowsTheHotelsNotice() {
        ht = d.register(HOTEL, "hotel");
        htId = d.userId(ht);
        ok(d.http("POST", "/hotel/release/notice", ht, m("hotelId", htId, "taskTypeCode", "101", "taskContent", "招两人",
                "fromDateL", at(0), "toDateL", at(0), "dayStartTimeL", at(600), "dayEndTimeL", at(720), "hourlyPay", 25,
                "needWorkers", 2, "workerSettlementPeriod", 0, "workerSettlementNum", 1)));
        d.register(WORKER, "worker");
        logIn(WORKER);
        d.run("tap radio_square");
        assertEquals(1, rows("list_head_of_the_shop"));
        d.run("item grid_thing 0");
        on(HeadOfTheShopActivity.class);
        d.run("item list_notice 0");
        on(HwTaskDetails.class);
    }

    /** The worker's bill from the HR company, its payments and the work records behind it. */
    @Test
    public void billsLeadToPaymentsAndWorkRecords() {
        scenario();
        logIn(WORKER);
        d.run("tap radio_mine");
        d.run("tap item_bill");
        assertEquals("20.0元", text("tv_payable"));
        d.run("item list_hwAccount 0");
        on(CompanyAccountDetailsActivity.class);
        d.run("item list_account_worktype 0");
        on(AccountDetailsActivity.class);
        assertEquals(1, rows("list_payAccount"));
        d.run("tap ll_workDetails");
        on(HwWorkDetailsActivity.class);
    }
}
