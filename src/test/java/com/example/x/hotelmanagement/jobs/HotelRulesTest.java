/*
 * Robolectric tests drive the hotel client's screens through Driver's text commands and check the
 * validation toast that each incomplete step raises. Each test first builds the server state it
 * needs with HotelSteps and direct HTTP requests made in the other roles' names, then logs in as
 * HOTEL and submits forms one field at a time. The store assertions at the end show that refused
 * input reached the server as nothing, or left earlier records unchanged.
 */
package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.Hotel.NewLyWorkActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.NewNoticeActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.x.hotelmanagement.jobs.HotelSteps.HOTEL;
import static com.example.x.hotelmanagement.jobs.HotelSteps.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The client checks and status branches the hotel jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HotelRulesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own Driver and server
     * store, and no state carries over between tests.
     */
    private final Driver d = new Driver();
    /**
     * The steps helper wraps the same Driver, so its requests and the screen commands act on one
     * store.
     */
    private final HotelSteps s = new HotelSteps(d);

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * Asks the server for the hotel's partner HR companies, using the hotel's own user id as
     * selector, and counts the result; the refusal tests expect 0.
     */
    private int partners(String hotel) {
        return d.http("POST", "/hotels/hrcompanies", hotel, map("selector", map("id", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size();
    }

    @Test
    public void releasingATaskChecksContentCompanyAndHeadcountInTurn() {
        // Each tap on btnIssue below adds one more field than the last, so the toasts show the
        // order in which the checks run.
        String hotel = s.hotel();
        s.bindHr(hotel, d.register("13900000001", "hr"));
        d.logInAs(HOTEL);
        d.run("item grid_release 0");
        d.run("tap rl_releaseWork");
        d.run("tap btnIssue");
        assertEquals("请简要描述工作内容", d.toast());
        d.run("type edt_content 打扫客房");
        // button1 confirms the picker's preset, giving the today..today dates that fillTask also
        // uses.
        d.run("tap item_workDate/rl_start_date");
        d.run("tap button1");
        d.run("tap btnIssue");
        assertEquals("请选择结束日期", d.toast());
        d.run("tap item_workDate/rl_end_date");
        d.run("tap button1");
        d.run("tap item_workTime/rl_start_date");
        // Sets the start hour to 8:00, and the wheel below sets the end hour to 18:00.
        d.run("wheel 8 0");
        d.run("tap button1");
        d.run("tap item_workTime/rl_end_date");
        d.run("wheel 18 0");
        d.run("tap button1");
        d.run("tap edt_price");
        d.run("type dialog_content 30");
        d.run("tap dialog_sub");
        d.run("tap tv_cycle");
        d.run("tap button1");
        d.run("tap btnIssue");
        assertEquals("请选择人力公司", d.toast());
        d.run("tap select_hr");
        // Confirming the picker with nothing ticked gives the same toast as never opening it.
        d.run("tap btn_addTo");
        assertEquals("请选择人力公司", d.toast());
        // Ticks the one company bound above; its headcount stays unset, which raises the last
        // check.
        d.run("tap list_hrCompany[0]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btnIssue");
        assertEquals("请分发选择人力公司所需的小时工", d.toast());
        // The screen is still open and no task was stored, so none of the refused taps reached the
        // server.
        assertEquals(NewLyWorkActivity.class, d.top().getClass());
        assertEquals(0, d.server.store.hotelTasks.size());
    }

    @Test
    public void aDemandNeedsOneSideTickedAndItsQuota() {
        s.hotel();
        d.logInAs(HOTEL);
        d.run("item grid_release 0");
        d.run("tap rl_releaseNotice");
        s.fillTask();
        d.run("tap btnIssue");
        assertEquals("请指定人力公司或小时工", d.toast());
        // Ticks the direct-hire side and picks its settlement cycle but leaves its quota empty.
        d.run("tap img_select_worker");
        d.run("tap tv_SettlementCycle_worker");
        d.run("tap button1");
        d.run("tap btnIssue");
        assertEquals("检测到您已勾选直招小时工，请完善直招小时工名额", d.toast());
        d.run("tap select_worker");
        // Without a quota, the worker picker refuses to open, which is why no dialog is shown.
        assertEquals("请输入直招小时工名额", d.toast());
        assertNull(d.dialog());
    }

    @Test
    public void aDemandToHrCompaniesNeedsEachChosenCompanysHeadcount() {
        String hotel = s.hotel();
        s.bindHr(hotel, d.register("13900000001", "hr"));
        d.logInAs(HOTEL);
        d.run("item grid_release 0");
        d.run("tap rl_releaseNotice");
        s.fillTask();
        d.run("tap img_select_hr");
        d.run("tap tv_SettlementCycle_hr");
        d.run("tap button1");
        // Gives the HR side a total of 2, yet the chosen company's own headcount is still missing.
        d.run("tap tv_distribute_hr");
        d.run("type dialog_content 2");
        d.run("tap dialog_sub");
        d.run("tap select_hr");
        d.run("tap list_hrCompany[0]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btnIssue");
        assertEquals("请分发选择人力公司所需的小时工", d.toast());
        assertNull(d.dialog());
    }

    @Test
    public void aNoticeNeedsServiceTypesThenAHeadcount() {
        s.hotel();
        d.logInAs(HOTEL);
        // Grid item 1 opens the notice screen, not the task screen.
        d.run("item grid_release 1");
        d.run("tap btn_release");
        assertEquals("请选择发布用人公告所需服务类型", d.toast());
        // Opening the picker and confirming with no tag ticked raises a second toast about service
        // types.
        d.run("tap select_serviceType");
        d.run("tap btn_confirm");
        assertEquals("请选择需要发布的服务类型", d.toast());
        d.run("item tagFlow_serviceType 0");
        d.run("tap btn_confirm");
        d.run("tap item_workDate/rl_start_date");
        d.run("tap button1");
        d.run("tap item_workDate/rl_end_date");
        d.run("tap button1");
        d.run("tap btn_release");
        assertEquals("请输入需要人数", d.toast());
        assertEquals(NewNoticeActivity.class, d.top().getClass());
        assertEquals(0, d.server.store.notices.size());
    }

    @Test
    public void anHrSignUpNeedsAHeadcountAndCanBeRefused() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        // The same instant is used for both dates, so the notice covers a single day.
        long now = System.currentTimeMillis();
        d.http("POST", "/release/notice", hotel, map("hotelId", d.userId(hotel), "service", HotelSteps.list("101"),
                "fromDateL", now, "toDateL", now, "needWorkers", 3));
        // The HR company enrolls 2 of the 3 places; the notice is the only one in the store, so
        // the first key is its id.
        d.http("POST", "/accept/notice", hr, map("hrCompanyId", d.userId(hr),
                "noticeId", d.server.store.notices.keySet().iterator().next(), "enrollWorkers", 2));
        d.logInAs(HOTEL);
        d.run("item grid_release 2");
        d.run("tap ll_hrCompany_Notice");
        d.run("tap list_notice[0]/ll_SignUp");
        d.run("tap list_notice[0]/img_select");
        d.run("tap btn_agree");
        // Ticking the company without a dispatch count is refused on agree.
        assertEquals("在您选择的列表中有派遣人数为0的人力公司，请选择派遣人数", d.toast());
        d.run("tap list_notice[0]/img_add");
        d.run("tap btn_refuse");
        d.run("tap btn_agree");
        // The refused tab's label counts one entry, and the partner count below shows that no
        // binding was made.
        assertEquals("已拒绝(1)", s.text("tv_refuse"));
        assertEquals(0, partners(hotel));
    }

    @Test
    public void cooperationNeedsTheAgreementTickedAndCanBeRefused() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        // The HR company's request creates the pending message that the hotel opens from its to-do
        // list.
        d.http("POST", "/hrcompanies/apply/bindCompany", hr, map("hrId", d.userId(hr), "set", HotelSteps.list(d.userId(hotel))));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/applybind");
        d.run("tap btn_agree");
        assertEquals("请先阅读人力资源服务协议", d.toast());
        d.run("tap btn_refuse");
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // Type 13 is the message type that bindHr approves; here it is no longer pending after the
        // refusal.
        assertNull(s.pending(hotel, 13));
        assertEquals(0, partners(hotel));
    }

    @Test
    public void refusingACancellationKeepsTheWorkerOnTheTask() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        // directTask binds the worker, releases the demand and has the worker accept it, then
        // returns the worker's place.
        String tw = s.directTask(hotel, worker);
        // Binds a second worker to the hotel before the cancellation request is made.
        s.bindWorker(hotel, d.register("13700000002", "worker"));
        d.http("POST", "/workers/applyCancelTask", worker, map("taskWorkerId", tw, "reason", "家里有事"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/CurrentTask");
        d.run("tap btn_agree");
        // Confirming the worker picker with none ticked is refused.
        d.run("tap btn_addTo");
        assertEquals("请选择小时工", d.toast());
        // Leaves the picker so the refusal runs from the request screen.
        d.run("back");
        d.run("tap btn_refuse");
        d.run("tap btn_agree");
        assertNull(s.pending(hotel, 7));
        // The worker's place still has status 1 after the refusal.
        assertEquals(1, d.server.store.taskWorkers.get(tw).status);
    }

    @Test
    public void emptyInputsAreRefusedOnTheProfileAndPartnerScreens() {
        String hotel = s.hotel();
        s.bindHr(hotel, d.register("13900000001", "hr"));
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_profile");
        // The street field needs a region chosen first.
        d.run("tap item_details_place");
        assertEquals("请先选择所在地区", d.toast());
        d.run("back");
        d.run("tap item_partner");
        d.run("tap btn_search");
        assertEquals("搜索内容不能为空", d.toast());
        d.run("item list_hotel 0");
        d.run("tap btn_applyUnbind");
        d.run("tap dialog_sub");
        assertEquals("请简要说明您解绑的原因", d.toast());
        // The only binding, made by bindHr with handle/1, still has status 1, so the empty reason
        // sent no unbind.
        assertEquals(1, d.server.store.bindings.get(0).get("status").getAsInt());
    }

    @Test
    public void aScanNeedsTheRightKindOfCodeOfSomeoneNotYetAdded() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr"), worker = d.register("13700000001", "worker");
        s.bindHr(hotel, hr);
        s.bindWorker(hotel, worker);
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_0");
        // A worker's code is scanned on the HR-company scanner, and its kind is rejected.
        d.run("scan " + s.qr(worker));
        assertEquals("请扫正确的人力公司的二维码", d.toast());
        d.run("back");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_0");
        // A code of a company that is already bound is refused as a duplicate.
        d.run("scan " + s.qr(hr));
        assertEquals("您已添加该人力公司", d.toast());
        // Switches to the worker tab, where the same duplicate check applies to workers.
        d.run("tap ll_worker");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_0");
        d.run("scan " + s.qr(worker));
        assertEquals("您已添加该小时工", d.toast());
        assertEquals(com.example.x.hotelmanagement.view.activity.Hotel.HotelPartnerActivity.class, d.top().getClass());
    }

    @Test
    public void aReReleaseNeedsAHeadcountForTheChosenCompany() {
        String hotel = s.hotel(), hr1 = d.register("13900000001", "hr"), hr2 = d.register("13900000002", "hr");
        s.bindHr(hotel, hr1);
        s.bindHr(hotel, hr2);
        // Gives hr1 an accepted task needing 3 workers; hr2 is bound but takes no part in it.
        String hrTask = s.hrTask(hotel, hr1, 3);
        // The swap request for one worker puts the message on the hotel's list that the test
        // opens.
        d.http("POST", "/hr-tasks/swapWorker", hr1, map("hrTaskId", hrTask, "number", "1", "reason", "人手不够"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/CurrentTask");
        d.run("tap btn_bottom");
        d.run("tap item_appoint_hrcompany");
        // Ticks the second company in the list but never gives it a headcount.
        d.run("tap list_hrCompany[1]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btn_issued");
        assertEquals("请分发选择人力公司所需的小时工人数", d.toast());
        // The refused re-release left the task's headcount at 3.
        assertEquals(3, d.server.store.hrTasks.get(hrTask).needWorkers);
    }
}
