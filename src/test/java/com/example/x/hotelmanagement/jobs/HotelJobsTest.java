/*
 * Plays the hotel role's jobs: editing the profile, releasing tasks and notices, handling sign-ups
 * and requests from workers and HR companies, tracking tasks and managing partners. Each test
 * first builds the other roles' state with HotelSteps helpers and direct d.http calls to the
 * server routes. It then logs in as the HOTEL mobile and works the hotel screens through d.run.
 * Finally it checks the toast, the activity on top, and either the records in d.server.store or
 * what the routes answer. HotelSteps shares the test's Driver, which is stopped after each test.
 */
package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hotel.NewTransactionActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelSignUpManage_HrCompanyActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.x.hotelmanagement.jobs.HotelSteps.HOTEL;
import static com.example.x.hotelmanagement.jobs.HotelSteps.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The hotel's jobs from the hotel's home, the other roles' part sent to the stand-in as their screens send it. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    private final Driver d = new Driver();
    /**
     * Built on the same Driver, so the steps and the test act on one app and one server store.
     */
    private final HotelSteps s = new HotelSteps(d);

    @After
    public void tearDown() {
        d.stop();
    }

    @Test
    public void editsTheHotelProfile() {
        // s.hotel() returns a token of the kind register returns, and the tests pass it to
        // d.userId and d.http.
        s.hotel();
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_profile");
        d.run("tap item_name");
        d.run("type dialog_content 如家酒店");
        d.run("tap dialog_sub");
        d.run("tap item_place");
        // Three itemTvTitle taps choose one entry per level; the place then reads 北京市-北京市-东城区.
        d.run("tap itemTvTitle");
        d.run("tap itemTvTitle");
        d.run("tap itemTvTitle");
        d.run("tap tvSure");
        d.run("tap item_details_place");
        d.run("type dialog_content 王府井");
        d.run("tap dialog_sub");
        // d.toast() is compared as returned, without String.valueOf.
        assertEquals("修改成功", d.toast());
        assertEquals("如家酒店", s.text("item_name/hw_task_content"));
        assertEquals("北京市-北京市-东城区", s.text("item_place/hw_task_content"));
        assertEquals("王府井", s.text("item_details_place/hw_task_content"));
        server.Store.User u = d.server.store.byMobile(HOTEL);
        assertEquals("王府井", u.address);
        // Besides the address text, the store holds a latitude after the edit; 1e-6 is the
        // tolerance of the double comparison.
        assertEquals(39.9147, u.latitude, 1e-6);
    }

    @Test
    public void releasesAStaffingTaskToAPartnerHrCompany() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        s.bindHr(hotel, hr);
        d.logInAs(HOTEL);
        // Grid item 0 opens the release menu, where rl_releaseWork is the task path;
        // rl_releaseNotice is used in the direct-hire test.
        d.run("item grid_release 0");
        d.run("tap rl_releaseWork");
        s.fillTask();
        d.run("tap tv_cycle");
        d.run("tap button1");
        d.run("tap select_hr");
        // A bracketed index addresses a view inside that row of the list, here the select mark of
        // the first HR company.
        d.run("tap list_hrCompany[0]/img_select");
        d.run("tap btn_addTo");
        // Two img_add taps on the selected company give the needWorkers of "2" asserted below.
        d.run("tap selected_hw_list[0]/img_add");
        d.run("tap selected_hw_list[0]/img_add");
        d.run("tap btnIssue");
        assertEquals("发布成功", d.toast());
        assertEquals(NewTransactionActivity.class, d.top().getClass());
        // The HR company's first pending item carries the released task, with the times and price
        // that fillTask typed.
        JsonObject task = s.pendingList(hr).get(0).getAsJsonObject();
        assertEquals("6", task.get("type").getAsString());
        assertEquals("2", task.get("needWorkers").getAsString());
        assertEquals("08:00", task.get("dayStartTime").getAsString());
        assertEquals("30", task.get("hourlyPayHotel").getAsString());
    }

    @Test
    public void releasesADemandToADirectHireWorker() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        s.bindWorker(hotel, worker);
        d.logInAs(HOTEL);
        d.run("item grid_release 0");
        d.run("tap rl_releaseNotice");
        s.fillTask();
        d.run("tap img_select_worker");
        d.run("tap tv_SettlementCycle_worker");
        d.run("tap button1");
        d.run("tap tv_EnrollForWorkers");
        // Two places are asked for, but only one worker is selected below.
        d.run("type dialog_content 2");
        d.run("tap dialog_sub");
        d.run("tap select_worker");
        d.run("tap workerList[0]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btnIssue");
        // Issuing first shows a confirm prompt; the task goes out only after btn_agree.
        assertEquals("仔细核实信息有无错误，如确保无误，请问是否现在发布？", s.text("prompt_content"));
        d.run("tap btn_agree");
        assertEquals("发布成功", d.toast());
        assertEquals("6", s.pendingList(worker).get(0).getAsJsonObject().get("type").getAsString());
        // the second place goes to the square as a direct-hire notice
        JsonObject notice = d.http("POST", "/myself/notice", hotel, map("selector", map("hotelId", d.userId(hotel), "type", 2)))
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
        // The place not given to the worker is left on the notice: 2 asked minus 1 selected worker
        // gives needWorkers 1.
        assertEquals(1, notice.get("needWorkers").getAsInt());
    }

    @Test
    public void postsAStaffingNotice() {
        s.hotel();
        d.logInAs(HOTEL);
        d.run("item grid_release 1");
        d.run("tap select_serviceType");
        d.run("item tagFlow_serviceType 1");
        d.run("tap btn_confirm");
        d.run("tap item_workDate/rl_start_date");
        d.run("tap button1");
        d.run("tap item_workDate/rl_end_date");
        d.run("tap button1");
        d.run("type edt_peopleNum 3");
        d.run("tap btn_release");
        assertEquals("发布成功", d.toast());
        assertEquals(HotelActivity.class, d.top().getClass());
        d.run("item grid_release 2");
        d.run("tap ll_hrCompany_Notice");
        assertEquals("餐厅服务", s.text("list_notice[0]/text_service"));
    }

    @Test
    public void showsMyReleasedNoticeAndItsDetail() {
        s.demand(s.hotel(), 2);
        d.logInAs(HOTEL);
        d.run("item grid_release 2");
        assertEquals("客房清洁", s.text("list_notice[0]/text_service"));
        d.run("tap list_notice[0]/ll_details");
        assertEquals(HtTaskDetails.class, d.top().getClass());
        assertEquals("客房清洁", s.text("service_type"));
    }

    @Test
    public void agreesToAnHrCompanysSignUp() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        long now = System.currentTimeMillis();
        // The notice is created through the route with the same time for both dates; it is the
        // only notice in the store, so its id is the first key.
        d.http("POST", "/release/notice", hotel, map("hotelId", d.userId(hotel), "service", HotelSteps.list("101"),
                "fromDateL", now, "toDateL", now, "needWorkers", 3));
        String noticeId = d.server.store.notices.keySet().iterator().next();
        d.http("POST", "/accept/notice", hr, map("hrCompanyId", d.userId(hr), "noticeId", noticeId, "enrollWorkers", 2));
        d.logInAs(HOTEL);
        d.run("item grid_release 2");
        d.run("tap ll_hrCompany_Notice");
        d.run("tap list_notice[0]/ll_SignUp");
        assertEquals(HotelSignUpManage_HrCompanyActivity.class, d.top().getClass());
        // After add, select and add on the first sign-up, the chosen count must read 2.
        d.run("tap list_notice[0]/img_add");
        d.run("tap list_notice[0]/img_select");
        d.run("tap list_notice[0]/img_add");
        assertEquals("2", s.text("list_notice[0]/tv_choose_peopleNum"));
        // The first btn_agree is the screen's button and the second is the confirm prompt's button
        // with the same id, as in the leave test.
        d.run("tap btn_agree");
        d.run("tap btn_agree");
        assertEquals("已同意", d.toast());
        assertEquals("已同意(1)", s.text("tv_agree"));
        // The two chosen people are stored on the sign-up record as assignWorkers.
        assertEquals(2, d.server.store.enrolls.values().iterator().next().assignWorkers);
        // Agreeing to the HR company's sign-up also leaves the company in the hotel's partner
        // list.
        assertEquals(1, d.http("POST", "/hotels/hrcompanies", hotel, map("selector", map("id", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void agreesToAWorkersSignUp() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker"), other = d.register("13700000002", "worker");
        s.demand(hotel, 2);
        String noticeId = d.server.store.notices.keySet().iterator().next();
        // other signs up before worker; the agreed record belongs to worker, so worker's sign-up
        // is row 0.
        d.http("POST", "/accept/notice", other, map("workerId", d.userId(other), "noticeId", noticeId, "enrollWorkers", 1));
        d.http("POST", "/accept/notice", worker, map("workerId", d.userId(worker), "noticeId", noticeId, "enrollWorkers", 1));
        d.logInAs(HOTEL);
        d.run("item grid_release 2");
        d.run("tap list_notice[0]/ll_SignUp");
        d.run("tap list_notice[0]/img_select");
        d.run("tap btn_agree");
        d.run("tap btn_agree");
        assertEquals("已同意", d.toast());
        assertEquals("已同意(1)", s.text("tv_agree"));
        assertEquals(s.taskWorkerId(worker), d.server.store.taskWorkers.keySet().iterator().next());
        // the other sign-up, refused on the same screen, is sent on its own
        d.run("tap list_notice[0]/img_select");
        d.run("tap btn_refuse");
        d.run("tap btn_agree");
        assertEquals("已拒绝", d.toast());
        assertEquals("已拒绝(1)", s.text("tv_refuse"));
    }

    @Test
    public void tracksAReleasedTask() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        s.directTask(hotel, worker);
        d.logInAs(HOTEL);
        // Grid item 1 lists the current tasks, while grid item 0 lists the pending requests in the
        // later tests.
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        assertEquals(HtTaskDetails.class, d.top().getClass());
        assertEquals("1人已接单", s.text("tv_worker_receive"));
        assertEquals("13700000001", s.text("worker_agree_list[0]/hw_name"));
        // tracking a task is no request: no 同意/拒绝
        assertFalse(d.find("btn_agree").isShown());
    }

    @Test
    public void agreesToAWorkersLeave() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        String tw = s.directTask(hotel, worker);
        // The leave runs from today to today, in the yyyy-MM-dd form that the route is given.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        d.http("POST", "/workers/leave", worker, map("taskWorkerId", tw, "time", today, "endTime", today, "reason", "生病"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/CurrentTask");
        assertEquals("申请请假", s.text("text_title"));
        assertEquals("生病", s.text("item_apply_reason/hw_task_content"));
        // A leave request shows neither the overtime section nor the make-up section.
        assertFalse(d.find("ll_hourlyWorker_apply_overtime").isShown() || d.find("ll_hourlyWorker_apply_supplement").isShown());
        d.run("tap btn_agree");
        assertEquals("是否同意请假请求", s.text("prompt_content"));
        d.run("tap btn_agree");
        assertEquals("已同意", d.toast());
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // After agreeing, the hotel no longer has the pending item that s.pending looks up with 3.
        assertNull(s.pending(hotel, 3));
        // The task worker's first day now carries the leave flag.
        assertTrue(d.server.store.taskWorkers.get(tw).days.values().iterator().next().leave);
    }

    @Test
    public void agreesToAnHrCompanysCooperationRequest() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        d.http("POST", "/hrcompanies/apply/bindCompany", hr, map("hrId", d.userId(hr), "set", HotelSteps.list(d.userId(hotel))));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/applybind");
        assertEquals("申请合作", s.text("text_title"));
        assertFalse(d.find("btn_agreeUnbind").isShown());
        // The frame is ticked before agreeing; the worker scan test shows that skipping it gives
        // 请先阅读劳务合同协议.
        d.run("tap img_singleframe");
        d.run("tap btn_agree");
        assertEquals("已同意合作", d.toast());
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // Once the request is agreed, the hotel has one partner HR company.
        assertEquals(1, d.http("POST", "/hotels/hrcompanies", hotel, map("selector", map("id", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void agreesToAWorkersUnbindRequest() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        s.bindWorker(hotel, worker);
        d.http("POST", "/worker/apply/unbind/hotel", worker, map("workerId", d.userId(worker), "hotelId", d.userId(hotel), "reason", "搬家"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/applybind");
        assertEquals("搬家", s.text("item_reason/hw_task_content"));
        // An unbind request shows btn_agreeUnbind instead of btn_agree.
        assertFalse(d.find("btn_agree").isShown());
        d.run("tap btn_agreeUnbind");
        assertEquals("确定同意 13700000001 解绑吗", s.text("prompt_content"));
        d.run("tap btn_agree");
        assertEquals("已解绑", d.toast());
        // After the unbind the hotel's worker list is empty.
        assertEquals(0, d.http("POST", "/hotels/workers", hotel, map("selector", map("hotelId", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void searchesThePartnerList() {
        String hotel = s.hotel(), hr1 = d.register("13900000001", "hr"), hr2 = d.register("13900000002", "hr");
        s.bindHr(hotel, hr1);
        s.bindHr(hotel, hr2);
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        assertEquals(2, ((android.widget.ListView) d.find("list_hotel")).getAdapter().getCount());
        // Only hr2's mobile contains "02", so one row remains, and opening it passes hr2's id.
        d.run("type edt_search 02");
        d.run("tap btn_search");
        assertEquals(1, ((android.widget.ListView) d.find("list_hotel")).getAdapter().getCount());
        d.run("item list_hotel 0");
        assertEquals(com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity.class, d.top().getClass());
        assertEquals(d.userId(hr2), d.top().getIntent().getStringExtra("hrcompanyId"));
        // The opened HR company is already bound, and tdi_refusal is hidden.
        assertFalse(d.find("tdi_refusal").isShown());
    }

    @Test
    public void addsAnHrCompanyFromTheLibrary() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        d.run("tap btn_addPartner");
        // sheet_item_1 picks from the library, while sheet_item_0 scans a code in the scan tests.
        d.run("tap sheet_item_1");
        d.run("tap list_hrCompany[0]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btn_agree");
        assertEquals("申请已发送，请等待对方同意", d.toast());
        // The HR company accepts through the route, and the hotel's partner list must then hold
        // one company.
        d.http("GET", "/hrcompanies/" + s.pending(hr, 13) + "/handle/1", hr, null);
        assertEquals(1, d.http("POST", "/hotels/hrcompanies", hotel, map("selector", map("id", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void asksToUnbindAnHrCompany() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        s.bindHr(hotel, hr);
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        d.run("item list_hotel 0");
        d.run("tap btn_applyUnbind");
        d.run("type dialog_content 合作结束");
        d.run("tap dialog_sub");
        assertEquals("解绑申请已发送", d.toast());
        // The HR company answers the unbind message through its route, and the route replies 已解绑.
        String m = s.pending(hr, 12);
        assertEquals("已解绑", d.http("GET", "/message/" + m + "/companyUnbind/1", hr, null).get("message").getAsString());
    }

    @Test
    public void agreesToAWorkersCancellationAndPicksAReplacement() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker"), other = d.register("13700000002", "worker");
        // The worker holds the task, and other is bound so that it can be offered as the
        // replacement.
        String tw = s.directTask(hotel, worker);
        s.bindWorker(hotel, other);
        d.http("POST", "/workers/applyCancelTask", worker, map("taskWorkerId", tw, "reason", "家里有事"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/CurrentTask");
        d.run("tap btn_agree");
        // Agreeing to the cancellation leads straight into picking a replacement worker.
        d.run("tap workerList[0]/img_select");
        d.run("tap btn_addTo");
        assertEquals("确定派任务给 13700000002 ？", s.text("prompt_content"));
        d.run("tap btn_agree");
        // The original task-worker record ends with status 3, and the replacement receives a
        // pending item of type 6.
        assertEquals(3, d.server.store.taskWorkers.get(tw).status);
        assertEquals("6", s.pendingList(other).get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void redispatchesAfterAWorkerRefused() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker"), other = d.register("13700000002", "worker");
        s.bindWorker(hotel, worker);
        s.bindWorker(hotel, other);
        s.demand(hotel, 1, worker);
        // The worker refuses through the route; the message id comes from the worker's pending
        // item looked up with 6.
        d.http("POST", "/worker-tasks/reject", worker, map("messageId", s.pending(worker, 6), "refusedReason", "没空"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[0]/CurrentTask");
        d.run("tap btn_bottom");
        // Row 1 of the dispatch list is other, who is picked as the new worker.
        assertEquals("13700000002", s.text("workerList[1]/hw_name"));
        d.run("tap workerList[1]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btn_agree");
        assertEquals("派发成功", d.toast());
        // No dialog is left open after the dispatch succeeds.
        assertNull(d.dialog());
        assertNull(s.pending(hotel, 10));
        assertEquals("6", s.pendingList(other).get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void refusesOvertimeAndAgreesToAMakeUpPunch() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        String tw = s.directTask(hotel, worker);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Overtime is sent before the make-up punch, and the later request appears as row 0, so
        // overtime is row 1.
        d.http("POST", "/workers/workOvertime", worker, map("taskWorkerId", tw, "time", today, "minutes", 90, "reason", "忙"));
        d.http("POST", "/workers/supplement", worker, map("taskWorkerId", tw, "time", today + " 00:00", "reason", "忘打卡"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        d.run("tap rcv_msgList[1]/CurrentTask");
        assertEquals("申请加时", s.text("text_title"));
        assertEquals("90分钟", s.text("item_overtime_hw_length_time/hw_task_content"));
        d.run("tap btn_refuse");
        assertEquals("已拒绝", d.toast());
        d.run("tap rcv_msgList[0]/CurrentTask");
        assertEquals("申请补签", s.text("text_title"));
        d.run("tap btn_agree");
        assertEquals("已同意", d.toast());
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        assertTrue(s.pendingList(hotel).isEmpty());
        server.TaskRoutes.WorkDay day = d.server.store.taskWorkers.get(tw).days.values().iterator().next();
        // The refused overtime leaves 0 minutes on the day, while the agreed make-up adds one
        // punch.
        assertEquals(0, day.overtime);
        assertEquals(1, day.punches.size());
    }

    @Test
    public void reReleasesPlacesAnHrCompanyHandedBack() {
        String hotel = s.hotel(), hr1 = d.register("13900000001", "hr"), hr2 = d.register("13900000002", "hr");
        s.bindHr(hotel, hr1);
        s.bindHr(hotel, hr2);
        // The HR task is created for 3 people, and hr1 then hands back 2 of them.
        String hrTask = s.hrTask(hotel, hr1, 3);
        d.http("POST", "/hr-tasks/swapWorker", hr1, map("hotelId", d.userId(hotel), "hrCompanyId", d.userId(hr1),
                "hrTaskId", hrTask, "number", "2", "reason", "人手不够"));
        d.logInAs(HOTEL);
        d.run("item grid_thing 0");
        assertEquals("30元/时", s.text("rcv_msgList[0]/CurrentTask/task_price_ht"));
        d.run("tap rcv_msgList[0]/CurrentTask");
        d.run("tap btn_bottom");
        assertEquals("2人", s.text("item_needPeoNum/tv_content"));
        d.run("tap btn_issued");
        // Issuing before choosing a company is refused with a toast.
        assertEquals("请先选择人力公司", d.toast());
        d.run("tap item_appoint_hrcompany");
        d.run("tap list_hrCompany[1]/img_select");
        d.run("tap btn_addTo");
        // Two img_add taps give hr2 the 2 places; the first HR task keeps 3 minus 2 = 1.
        d.run("tap lv_hrCompany[0]/img_add");
        d.run("tap lv_hrCompany[0]/img_add");
        d.run("tap btn_issued");
        assertEquals("发布成功", d.toast());
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        assertEquals(1, d.server.store.hrTasks.get(hrTask).needWorkers);
        JsonObject task = s.pendingList(hr2).get(0).getAsJsonObject();
        assertEquals("2", task.get("needWorkers").getAsString());
    }

    @Test
    public void asksTheHrCompanyToSwapAWorker() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr"), worker = d.register("13700000001", "worker");
        String tw = s.hrWorkerAtWork(hotel, hr, worker);
        d.logInAs(HOTEL);
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        // The first row opens the HR company's worker list, and its row 1 opens a single worker,
        // where the button reads 申请调换; a direct-hire worker gets 换人 instead.
        d.run("item hr_company_receive_list 0");
        d.run("item hr_company_receive_list 1");
        assertEquals("申请调换", s.text("btn_apply"));
        d.run("tap btn_apply");
        // Submitting with an empty reason is refused before anything is sent.
        d.run("tap dialog_sub");
        assertEquals("请填写申请换人理由", d.toast());
        d.run("type dialog_content 干活太慢");
        d.run("tap dialog_sub");
        assertEquals("申请已提交", d.toast());
        String m = s.pending(hr, 9);
        // The HR company's message carries the task-worker id and the typed reason.
        assertEquals(tw, d.server.store.messages.get(m).get("workerTaskId").getAsString());
        assertEquals("干活太慢", d.server.store.messages.get(m).get("content").getAsString());
    }

    @Test
    public void replacesADirectHireWorker() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker"), other = d.register("13700000002", "worker");
        String tw = s.directTask(hotel, worker);
        s.bindWorker(hotel, other);
        d.logInAs(HOTEL);
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        d.run("item worker_agree_list 0");
        assertEquals("换人", s.text("btn_apply"));
        d.run("tap btn_apply");
        // The replacement list shows other as its first row.
        assertEquals("13700000002", s.text("workerList[0]/hw_name"));
        d.run("tap workerList[0]/img_select");
        d.run("tap btn_addTo");
        // The reason dialog comes after the pick and refuses an empty reason; the confirm prompt
        // comes last.
        d.run("tap dialog_sub");
        assertEquals("请填写换人理由", d.toast());
        d.run("type dialog_content 经常迟到");
        d.run("tap dialog_sub");
        assertEquals("确定将任务换给 13700000002 ？", s.text("prompt_content"));
        d.run("tap btn_agree");
        assertEquals("更换成功", d.toast());
        assertEquals(3, d.server.store.taskWorkers.get(tw).status);
        assertEquals("6", s.pendingList(other).get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void marksAWorkersDayLate() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        String tw = s.directTask(hotel, worker);
        d.logInAs(HOTEL);
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        d.run("item worker_agree_list 0");
        // btn_cd on the first day record sets that day's late value to 1.
        d.run("tap hw_list_taskrecords[0]/btn_cd");
        assertEquals("修改成功", d.toast());
        assertEquals(1, d.server.store.taskWorkers.get(tw).days.values().iterator().next().late);
    }

    @Test
    public void addsAnHrCompanyByScanningItsCode() {
        String hotel = s.hotel(), hr = d.register("13900000001", "hr");
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_0");
        // The scan command is given the HR company's code from s.qr, which opens its present page.
        d.run("scan " + s.qr(hr));
        assertEquals(com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity.class, d.top().getClass());
        // an HR company not yet bound offers 添加 only
        assertTrue(d.find("btn_addTo").isShown());
        assertFalse(d.find("btn_applyUnbind").isShown() || d.find("btn_Unbinding").isShown());
        // The frame is ticked before adding, as in the cooperation request.
        d.run("tap img_singleframe");
        d.run("tap btn_addTo");
        assertEquals("申请已发送，请等待对方同意", d.toast());
        d.http("GET", "/hrcompanies/" + s.pending(hr, 13) + "/handle/1", hr, null);
        assertEquals(1, d.http("POST", "/hotels/hrcompanies", hotel, map("selector", map("id", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void addsAWorkerFromTheLibrary() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        // ll_worker switches the partner screen to workers before adding.
        d.run("tap ll_worker");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_1");
        d.run("tap workerList[0]/img_select");
        d.run("tap btn_addTo");
        d.run("tap btn_agree");
        assertEquals("申请已发送，请等待对方同意", d.toast());
        // The worker accepts through its bind route, and the hotel must then list one worker.
        d.http("GET", "/workers/" + s.pending(worker, 5) + "/bind/1", worker, null);
        assertEquals(1, d.http("POST", "/hotels/workers", hotel, map("selector", map("hotelId", d.userId(hotel))))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void addsAWorkerByScanningTheirCode() {
        String hotel = s.hotel(), worker = d.register("13700000001", "worker");
        d.logInAs(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_partner");
        d.run("tap ll_worker");
        d.run("tap btn_addPartner");
        d.run("tap sheet_item_0");
        d.run("scan " + s.qr(worker));
        assertEquals(com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity.class, d.top().getClass());
        d.run("tap btn_apply");
        // Applying without ticking the frame is refused; the second try after img_singleframe goes
        // on to the confirm prompt.
        assertEquals("请先阅读劳务合同协议", d.toast());
        d.run("tap img_singleframe");
        d.run("tap btn_apply");
        d.run("tap btn_agree");
        assertEquals("申请已发送，请等待对方同意", d.toast());
        // The worker's pending message must come from the hotel.
        assertEquals(d.userId(hotel), d.server.store.messages.get(s.pending(worker, 5)).get("fromId").getAsString());
    }
}
