/*
 * Exercises an HR company's workflows end to end under Robolectric. Each test first builds the
 * other parties' side with backend calls through post and get, which fail the test unless the
 * response reports success. It then logs in as HR and drives screens with step strings handed to
 * d.run, and finally checks the top activity, the toast and the pending messages the backend
 * lists. Helpers share the instance fields hotel, hr, hotelId and hrId, so hotelAndHr or a test's
 * own registration has to fill them before workerOfHr, releaseTask or acceptedTask read them.
 * Scenario helpers stack in order: acceptedTask, then dispatchedTo, then acceptedBy.
 */
package com.example.x.hotelmanagement.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.ApplyBindActivity;
import com.example.x.hotelmanagement.view.activity.EvaluateActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyProfileActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrDispatchActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 人力公司的事务，从登录后的人力公司首页做起；酒店、小时工的一方经后台的路由完成。 */
@RunWith(RobolectricTestRunner.class)
public class HrCompanyJobsTest {

    /**
     * Mobile numbers that register the four accounts and that tests compare against texts the
     * screens show; logIn signs in with HR, and searchesPartnerHotels relies on HOTEL ending in
     * 0001.
     */
    static final String HOTEL = "13900000001", HR = "13900000002", WORKER = "13900000003", WORKER2 = "13900000004";

    /**
     * One Driver per test instance; HrCompanyRulesTest reaches this same object through the
     * instance of this class it holds.
     */
    final Driver d = new Driver();
    /**
     * Tokens and user ids filled by hotelAndHr or by a test's own registration; workerOfHr,
     * releaseTask and acceptedTask read them, so one of those must run first, otherwise they pass
     * null.
     */
    String hotel, hr, hotelId, hrId;

    @After
    public void tearDown() {
        // Runs after each test here; HrCompanyRulesTest calls it itself, because its embedded
        // instance is not run by JUnit.
        d.stop();
    }

    // ---- 其他角色的一方 ----

    static Map<String, Object> map(Object... kv) {
        // Builds a request body from alternating keys and values, e.g. map("id", "7", "page", 1)
        // gives {id=7, page=1}; an odd count throws ArrayIndexOutOfBoundsException at kv[i + 1], a
        // non-String key throws ClassCastException, and a repeated key keeps its last value.
        Map<String, Object> m = new HashMap<>();
        // Values may themselves be maps or lists, as pending and releaseTask pass nested selectors
        // and company sets.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    JsonObject post(String path, String token, Object... kv) {
        // Fails the test with the whole response as the message unless success is true, so a setup
        // step the backend rejects stops the test at that call rather than at a later, less
        // telling assertion.
        JsonObject r = d.http("POST", path, token, map(kv));
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r;
    }

    JsonObject get(String path, String token) {
        // Same success check as post, with no body.
        JsonObject r = d.http("GET", path, token, null);
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r;
    }

    /** 该用户待处理的消息（与待处理事务列表所发相同） */
    List<JsonObject> pending(String token, String type) {
        // Selects by the user's own id and role type ("hotel", "hr" or "worker" as the callers
        // pass), and only the first page is requested, so entries past it are never seen.
        JsonObject r = post("/message/await/handle", token, "selector", map("id", d.userId(token), "type", type), "page", 1);
        List<JsonObject> out = new ArrayList<>();
        // Unwraps data.result into objects callers can index; an empty result gives an empty list,
        // which several tests use to assert that nothing is left to handle.
        for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("result")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    String lastMessage(String token, String type) {
        // Takes the first entry of that page, so callers depend on the message they just caused
        // being listed first; with nothing pending, get(0) throws IndexOutOfBoundsException.
        return pending(token, type).get(0).get("messageId").getAsString();
    }

    /** 酒店与人力公司：酒店申请合作，人力公司同意 */
    void hotelAndHr() {
        // Both registrations come before the ids are read, since each userId call takes the token
        // returned by register.
        hotel = d.register(HOTEL, "hotel");
        hr = d.register(HR, "hr");
        hotelId = d.userId(hotel);
        hrId = d.userId(hr);
        // The HR then answers its first pending message through the backend, so tests start with
        // the two already partnered.
        post("/hotels/apply/bindHrCompany", hotel, "hotelId", hotelId, "set", Arrays.asList(hrId));
        get("/hrcompanies/" + lastMessage(hr, "hr") + "/handle/1", hr);
    }

    /** 小时工与人力公司：人力公司申请绑定，小时工同意；答小时工的 token */
    String workerOfHr(String mobile) {
        // Needs hr and hrId set beforehand, because the bind request goes out in the HR's name.
        String w = d.register(mobile, "worker");
        // The worker then answers its own first pending message through the bind path, leaving it
        // bound before any dispatch.
        post("/hrcompanies/apply/bindWorkers", hr, "hrId", hrId, "set", Arrays.asList(d.userId(w)));
        get("/workers/" + lastMessage(w, "worker") + "/bind/1", w);
        return w;
    }

    /** 酒店发布今天起三天、每天 0:00–0:01 的任务（今天的工作时段已过，可以结算），指定人力公司 need 人 */
    void releaseTask(int need) {
        // A single entry assigns all need places to this HR company; e.g. releaseTask(2) sends
        // hrNeedWorkers 2 and [{hrCompanyId=hrId, needWorkers=2}].
        releaseTask(need, Arrays.asList(map("hrCompanyId", hrId, "needWorkers", need)));
    }

    /** 同上，分给 hrSet 中的人力公司（空则全部名额作为项目外包公告发到广场） */
    void releaseTask(int need, List<?> hrSet) {
        // day is 24 × 3600 × 1000 = 86,400,000 ms.
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        // Local midnight today in the JVM's default zone, so the daily slot runs from midnight to
        // midnight + 60000 ms, that is 0:00 to 0:01.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The task spans now to now + 2 days, today plus two more, at 30 per hour; the overtime
        // test's expected +30元 rests on that rate, and the dispatch test checks that workers see
        // the HR's own price instead.
        post("/hotel/release/notice", hotel, "hotelId", hotelId, "taskTypeCode", "101", "taskTypeText", "客房清洁",
                "taskContent", "打扫客房", "fromDateL", now, "toDateL", now + 2 * day, "dayStartTimeL", midnight,
                "dayEndTimeL", midnight + 60000, "hourlyPay", 30, "settlementPeriod", 0, "settlementNum", 1,
                "hrNeedWorkers", need, "hrCompanySet", hrSet);
    }

    /** 人力公司从登录页登录，到首页（登录的几个请求答得慢时多等一会） */
    void logIn() {
        // Sign-in starts from the login screen with the HR mobile.
        d.logInAs(HR);
        // Up to five extra settle calls are made while LoginActivity is still on top, and the loop
        // stops at the first check where it no longer is.
        for (int i = 0; i < 5 && d.top() instanceof LoginActivity; i++) d.settle();
        // Fails if five rounds were not enough to reach the HR home screen.
        assertEquals(HRCompanyActivity.class, d.top().getClass());
    }

    /** 人力公司登录，首页 → 待处理 → 第一条 */
    void openFirstPending() {
        logIn();
        // The screen the first entry opens depends on what that message is, so each caller asserts
        // its own destination.
        d.run("item grid_thing 0");
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        d.run("tap CurrentTask");
    }

    /** 在小时工列表里勾选手机号为 mobile 的那一行 */
    void pick(String mobile) {
        // Walks the rows the list holds as child views; on the first whose hw_phone text equals
        // mobile it clicks that row's img_select, lets d settle and returns, so later matches are
        // ignored.
        ViewGroup list = (ViewGroup) d.find("workerList");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (mobile.equals(((TextView) row.findViewById(R.id.hw_phone)).getText().toString())) {
                row.findViewById(R.id.img_select).performClick();
                d.settle();
                return;
            }
        }
        // No match fails with the mobile and d.describe() in the message, to show what the screen
        // held.
        throw new AssertionError("no row " + mobile + " in " + d.describe());
    }

    String text(String id) {
        // The id may name a child path, as in "item_apply_change/hw_name"; a view that is not a
        // TextView throws ClassCastException.
        return ((TextView) d.find(id)).getText().toString();
    }

    void step(String... lines) {
        // Runs the lines in the given order, as later steps act on the dialogs and screens earlier
        // ones open.
        for (String l : lines) d.run(l);
    }

    // ---- 任务 ----

    @Test
    public void acceptsAHotelsNewTask() {
        hotelAndHr();
        releaseTask(2);
        openFirstPending();
        assertEquals(HrTaskDetails.class, d.top().getClass());
        // Accepting goes through a confirm dialog, hence btn_agree after btn_accept.
        step("tap btn_accept", "tap btn_agree");
        assertEquals("接单成功", String.valueOf(d.toast()));
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // Checked through the backend as well, since the screen only shows the toast and returns
        // to the list.
        assertEquals("11", pending(hr, "hr").get(0).get("type").getAsString());
    }

    /** 人力公司已接下酒店的任务，待派单 */
    void acceptedTask(int need) {
        hotelAndHr();
        releaseTask(need);
        // Accepts through the backend with the HR's first pending message, which releaseTask has
        // just produced, so tests begin with an accepted task waiting for dispatch.
        post("/hr-tasks/accept", hr, "messageId", lastMessage(hr, "hr"));
    }

    @Test
    public void dispatchesWorkersWithPriceAndSettlement() {
        // Two places and two bound workers, so dispatching both fills the task.
        acceptedTask(2);
        String w = workerOfHr(WORKER), w2 = workerOfHr(WORKER2);
        openFirstPending();
        // On an accepted task the consultation button is not shown, in contrast to the notice
        // opened in appliesToAHotelsNoticeWithAHeadcount.
        assertFalse(d.find("btn_consultation").isShown());
        step("tap btn_waitdispatch");
        assertEquals(HrDispatchActivity.class, d.top().getClass());
        // 两个小时工，先勾第二行再勾第一行
        step("type edt_price 25", "tap tv_cycle", "tap button1", "tap select_hw", "tap workerList[1]/img_select",
                "tap workerList[0]/img_select", "tap btn_addTo", "tap btn_waitdispatch", "tap btn_agree");
        assertEquals("派单成功", String.valueOf(d.toast()));
        // Both workers get a message carrying the HR's price 25 rather than the hotel's 30.
        for (String worker : Arrays.asList(w, w2)) {
            JsonObject task = pending(worker, "worker").get(0);
            assertEquals("6", task.get("type").getAsString());
            assertEquals("25", task.get("hourlyPay").getAsString());
        }
    }

    /** 已接单的任务派给一个小时工；答该小时工的 token */
    String dispatchedTo(String mobile) {
        String w = workerOfHr(mobile);
        // Dispatches through the backend with price 25, using the HR's first pending message; the
        // worker has not accepted yet, so flows that need a started assignment call acceptedBy
        // next.
        post("/hr-tasks/distribute", hr, "messageId", lastMessage(hr, "hr"), "hourlyPay", "25", "settlementPeriod", 0,
                "settlementNum", 1, "workerIds", Arrays.asList(d.userId(w)));
        return w;
    }

    /** 人力公司登录，首页 → 进行中 → 第一个任务 */
    void openCurrentTask() {
        logIn();
        // Position 1 of grid_thing leads to the running tasks, and item 0 opens the first of them.
        d.run("item grid_thing 1");
        d.run("item current_task_list 0");
        assertEquals(HrTaskDetails.class, d.top().getClass());
    }

    @Test
    public void fillsTheRemainingPlaceOfARunningTask() {
        // Need 2 with one worker dispatched leaves one place open, which the second bound worker
        // fills through btn_againDispatch.
        acceptedTask(2);
        dispatchedTo(WORKER);
        String w2 = workerOfHr(WORKER2);
        openCurrentTask();
        step("tap btn_againDispatch", "tap img_select", "tap btn_addTo");
        assertEquals("派单成功", String.valueOf(d.toast()));
        assertEquals("6", pending(w2, "worker").get(0).get("type").getAsString());
    }

    /** 小时工接下派来的任务；答其 taskWorkerId */
    String acceptedBy(String w) {
        // Accepts the worker's first pending message and returns workerTaskId from that same
        // message, so later cancellation, swap, punch or overtime requests refer to the assignment
        // just accepted.
        JsonObject m = pending(w, "worker").get(0);
        post("/worker-tasks/accept", w, "messageId", m.get("messageId").getAsString());
        return m.get("workerTaskId").getAsString();
    }

    @Test
    public void redispatchesAfterAWorkerRefused() {
        acceptedTask(1);
        String w = dispatchedTo(WORKER);
        // After the refusal the test expects the task back first in the HR's pending list, since
        // openFirstPending dispatches from there.
        post("/worker-tasks/reject", w, "messageId", lastMessage(w, "worker"), "refusedReason", "没空");
        String w2 = workerOfHr(WORKER2);
        openFirstPending();
        step("tap btn_waitdispatch", "tap select_hw");
        // Picked by mobile rather than by position, since both the refusing worker and WORKER2 are
        // bound.
        pick(WORKER2);
        step("tap btn_addTo", "tap btn_waitdispatch");
        assertEquals("派单成功", String.valueOf(d.toast()));
        assertEquals("6", pending(w2, "worker").get(0).get("type").getAsString());
    }

    @Test
    public void agreesToAWorkersCancellationWithAReplacement() {
        acceptedTask(1);
        String w = dispatchedTo(WORKER);
        // Cancelling needs an accepted assignment, hence acceptedBy inside the call.
        post("/workers/applyCancelTask", w, "taskWorkerId", acceptedBy(w), "reason", "生病");
        String w2 = workerOfHr(WORKER2);
        openFirstPending();
        // The first card's title confirms that the opened message is the cancellation.
        assertEquals("取消理由", ((TextView) d.find("item_reason").findViewById(R.id.hw_task_title)).getText().toString());
        step("tap btn_change_agree");
        pick(WORKER2);
        step("tap btn_addTo");
        // The toast is the failure message; success means the HR has no pending message left.
        assertTrue(String.valueOf(d.toast()), pending(hr, "hr").isEmpty());
        assertEquals("6", pending(w2, "worker").get(0).get("type").getAsString());
    }

    @Test
    public void agreesToAHotelsSwapRequest() {
        acceptedTask(1);
        String w = dispatchedTo(WORKER);
        // The swap request comes from the hotel and names the assignment accepted just before.
        post("/hotels/changeWorker", hotel, "taskWorkerId", acceptedBy(w), "reason", "不熟练");
        String w2 = workerOfHr(WORKER2);
        openFirstPending();
        // the card is the worker the hotel wants swapped, and opens that worker
        assertEquals(WORKER, text("item_apply_change/hw_name"));
        step("tap item_apply_change");
        assertEquals(HwPresentActivity.class, d.top().getClass());
        assertEquals(WORKER, text("item_mobile/hw_task_content"));
        // back leaves the worker's profile before the swap is agreed and the replacement added.
        step("back", "tap btn_change_agree", "tap img_select", "tap btn_addTo");
        assertTrue(String.valueOf(d.toast()), pending(hr, "hr").isEmpty());
        assertEquals("6", pending(w2, "worker").get(0).get("type").getAsString());
    }

    @Test
    public void replacesAWorkerOnARunningTask() {
        acceptedTask(1);
        String w = dispatchedTo(WORKER);
        // Punching in at latitude and longitude 0 on the accepted assignment moves the task to
        // running tasks, which openCurrentTask opens next.
        post("/worker/punch", w, "punchType", "PUNCHIN", "taskWorkerId", acceptedBy(w), "measure", map("latitude", 0, "longitude", 0));
        String w2 = workerOfHr(WORKER2);
        openCurrentTask();
        // Opens the first assigned worker's row and asks to replace that worker.
        step("item hw_details_receive_list 0", "tap btn_apply", "tap img_select", "tap btn_addTo");
        assertEquals("6", pending(w2, "worker").get(0).get("type").getAsString());
    }

    @Test
    public void asksTheHotelToReallocateHeadcount() {
        acceptedTask(2);
        dispatchedTo(WORKER);
        openCurrentTask();
        // On a running task with places left, btn_waitdispatch opens the allocation dialog; a
        // reason and a count of 1 are given.
        step("tap btn_waitdispatch", "type dialog_content 人手已够", "type edt_num 1", "tap dialog_sub");
        JsonObject m = pending(hotel, "hotel").get(0);
        assertEquals("4", m.get("type").getAsString());
    }

    @Test
    public void confirmsAHotelsPaymentAndRatesTheHotel() {
        acceptedTask(1);
        String w = dispatchedTo(WORKER);
        String tw = acceptedBy(w);
        // 今天加时一小时，酒店同意；今天的工作时段已过，按周期结算出账单
        post("/workers/workOvertime", w, "taskWorkerId", tw, "time", LocalDate.now().toString(), "minutes", 60, "reason", "忙");
        // The hotel approves through its first pending message, which the overtime request has
        // just produced.
        post("/hotels/handleExpandWork", hotel, "messageId", lastMessage(hotel, "hotel"), "status", 1);
        openFirstPending();
        // +30元 equals 60 minutes at the hourly pay of 30 set by releaseTask.
        assertEquals("+30元", ((TextView) d.find("itme_jz_money").findViewById(R.id.hw_task_content)).getText().toString());
        step("tap btn_jz_accept");
        assertEquals(EvaluateActivity.class, d.top().getClass());
        // Submitting before a rating is refused with the toast checked next.
        step("tap btn_submit");
        assertEquals("请对该用人单位进行评分~", String.valueOf(d.toast()));
        // Rates 4 on the rating bar before the comment and a second submit succeed.
        d.run("rate library_tinted_normal_ratingbar 4");
        step("type edt_content 准时结账", "tap btn_submit");
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
    }

    // ---- 公告与报名 ----

    @Test
    public void appliesToAHotelsNoticeWithAHeadcount() {
        hotelAndHr();
        // With no company assigned the task is found through the square, not through the pending
        // list.
        releaseTask(3, new ArrayList<Object>());
        logIn();
        step("item grid_release 3", "tap tv_square_notice");
        d.run("tap recycler_list[0]/ll");
        assertEquals(HrTaskDetails.class, d.top().getClass());
        // a notice offers its sign-up and 咨询, and none of a task's buttons
        for (String task : new String[]{"btn_accept", "btn_change_agree", "btn_jz_accept", "btn_refuse", "btn_waitdispatch"}) {
            assertFalse(task, d.find(task).isShown());
        }
        step("tap btn_consultation");
        assertEquals("在线咨询", text("sheet_item_0"));
        step("tap tv_cancel");
        // Signs up offering 2 workers after confirming, and success returns to the HR home screen.
        step("tap rl_SignUp", "tap btn_agree", "type dialog_content 2", "tap dialog_sub");
        assertEquals(HRCompanyActivity.class, d.top().getClass());
        assertEquals("报名成功", String.valueOf(d.toast()));
        // Exactly one enrollment is then listed for this HR.
        JsonObject enrolls = post("/hr/enroll/handle", hr, "selector", map("hrId", hrId)).getAsJsonObject("data");
        assertEquals(enrolls.toString(), 1, enrolls.getAsJsonArray("result").size());
    }

    @Test
    public void releasesATalentRecruitmentNotice() {
        // No hotel is needed here, only the HR account.
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        // 人力公司资料里的服务类型（资料页所发）
        post("/modify/AreaAndService", hr, "id", hrId, "idType", "hr", "serviceType", Arrays.asList("101", "102"));
        logIn();
        step("item grid_release 0", "tap select_serviceType");
        // Picks the second entry of the tag list.
        d.run("item tagFlow_serviceType 1");
        // Fills a headcount of 5, start and end dates by confirming each date dialog with button1,
        // and a pay range of 20 to 30, then issues and confirms.
        step("tap btn_confirm", "tap tv_people_num", "type dialog_content 5", "tap dialog_sub",
                "tap rl_start_date", "tap button1", "tap rl_end_date", "tap button1",
                "tap tv_start_price", "type dialog_content 20", "tap dialog_sub",
                "tap tv_end_price", "type dialog_content 30", "tap dialog_sub",
                "type edt_content 客房清洁，能吃苦", "tap btnIssue", "tap btn_agree");
        assertEquals(HRCompanyActivity.class, d.top().getClass());
        // Reads the HR's own notices of type 4 and matches by text anywhere in the returned JSON.
        JsonObject mine = post("/myself/notice", hr, "selector", map("hrId", hrId, "type", 4)).getAsJsonObject("data");
        assertTrue(mine.toString(), mine.toString().contains("餐厅服务"));
    }

    /** 人力公司发布人才招募，一个小时工报名；答小时工的 token */
    String recruitmentWithASignUp() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        long now = System.currentTimeMillis();
        // A three-person notice over seven days (7 × 24 × 3600 × 1000 ms) at 20 to 30 per hour.
        post("/hr/release/notice", hr, "hrCompanyId", hrId, "service", Arrays.asList("101"), "hrNeedWorkers", "3",
                "fromDateL", now, "toDateL", now + 7 * 24 * 3600 * 1000L, "hourPayRangeDown", "20", "hourPayRangeUp", "30",
                "content", "客房清洁");
        // Takes the pid of the first of the HR's own notices, which is the only one at this point.
        String noticeId = post("/myself/notice", hr, "selector", map("hrId", hrId, "type", 4)).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("pid").getAsString();
        String w = d.register(WORKER, "worker");
        // The worker signs up for one place, leaving one sign-up for the HR to handle on screen.
        post("/accept/notice", w, "workerId", d.userId(w), "noticeId", noticeId, "enrollWorkers", 1);
        return w;
    }

    @Test
    public void managesMyRecruitmentNoticesAndAgreesToASignUp() {
        String w = recruitmentWithASignUp();
        logIn();
        step("item grid_release 1");
        // Opens the sign-up list of the first notice.
        d.run("tap list_notice[0]/ll_SignUp");
        // Selects all, then agrees twice, the second time in the confirm.
        step("tap btn_select_all", "tap btn_agree", "tap btn_agree");
        assertEquals("已同意", String.valueOf(d.toast()));
        // The agreed tab's counter shows the single sign-up.
        assertEquals("已同意(1)", ((TextView) d.find("tv_agree")).getText().toString());
        JsonObject mine = post("/worker/enroll/handle", w, "selector", map("workerId", d.userId(w))).getAsJsonObject("data");
        // The worker's own enrollment list shows the status the HR set.
        assertEquals(1, mine.getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** With the backend out of reach, the sign-up records close their loading dialog. */
    @Test
    public void signUpRecordsCloseTheirDialogWhenTheRequestFails() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        logIn();
        // Stops the server reached through d after login, so the requests from the steps below
        // fail; no dialog may be left open.
        d.server.stop();
        step("tap radio_mine", "tap item_receipt");
        assertEquals(null, d.dialog());
    }

    /** Eleven recruitment notices fill a first page of ten; a pull-up adds the eleventh. */
    @Test
    public void recruitmentRecordsPageOnPastTheFirstTen() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        long now = System.currentTimeMillis();
        // Eleven notices that differ only in the index appended to their content.
        for (int i = 0; i < 11; i++) {
            post("/hr/release/notice", hr, "hrCompanyId", hrId, "service", Arrays.asList("101"), "hrNeedWorkers", "3",
                    "fromDateL", now, "toDateL", now, "content", "客房清洁" + i);
        }
        logIn();
        step("item grid_release 1");
        // The first load fills one page of 10; autoLoadMore and one settle bring the eleventh.
        assertEquals(10, ((ListView) d.find("list_notice")).getAdapter().getCount());
        ((SmartRefreshLayout) d.find("smartRefreshLayout")).autoLoadMore();
        d.settle();
        assertEquals(11, ((ListView) d.find("list_notice")).getAdapter().getCount());
    }

    @Test
    public void showsMySignUpRecords() {
        hotelAndHr();
        releaseTask(3, new ArrayList<Object>());
        // The HR finds the hotel's notice in the square listing of type "1" and enrolls 2 workers
        // by its pid before logging in.
        String noticeId = post("/query/notice", hr, "selector", map("type", "1")).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("pid").getAsString();
        post("/accept/notice", hr, "hrCompanyId", hrId, "noticeId", noticeId, "enrollWorkers", 2);
        logIn();
        step("tap radio_mine", "tap item_receipt", "item list_notice 0");
        assertEquals("报名详情", text("text_title"));
        // The company name shown is the hotel's mobile, the only name it registered with.
        assertEquals(HOTEL, text("text_company_name"));
        assertEquals("客房清洁", text("text_service"));
    }

    // ---- 合作伙伴与资料 ----

    /** 人力公司登录，首页 → 待处理 → 第一张申请卡片 */
    void openFirstRequest() {
        logIn();
        step("item grid_thing 0", "tap applybind");
        assertEquals(ApplyBindActivity.class, d.top().getClass());
    }

    @Test
    public void agreesToAHotelsCooperationRequest() {
        // Same setup as hotelAndHr, but the request is left unanswered so the HR handles it on
        // screen.
        hotel = d.register(HOTEL, "hotel");
        hr = d.register(HR, "hr");
        hotelId = d.userId(hotel);
        hrId = d.userId(hr);
        post("/hotels/apply/bindHrCompany", hotel, "hotelId", hotelId, "set", Arrays.asList(hrId));
        openFirstRequest();
        assertEquals(HOTEL, text("tv_cooperate_name"));
        // img_singleframe is tapped before agreeing; HrCompanyRulesTest shows that agreeing
        // without it is refused.
        step("tap img_singleframe", "tap btn_agree");
        assertEquals("已同意合作", String.valueOf(d.toast()));
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // One partner hotel is listed afterwards.
        assertEquals(1, post("/hrcompanies/hotels", hr, "selector", map("id", hrId)).getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void agreesToAWorkersBindRequest() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        String w = d.register(WORKER, "worker");
        // The worker asks to bind this time, the reverse direction of workerOfHr.
        post("/worker/apply/bindHrs", w, "workerId", d.userId(w), "set", Arrays.asList(hrId));
        openFirstRequest();
        assertEquals(WORKER, text("tv_bind_hwname"));
        step("tap img_singleframe", "tap btn_agree");
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        assertEquals(1, post("/hr-workers/search", hr, "selector", map("hrId", hrId)).getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void agreesToAWorkersUnbindRequest() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        // Bound first through workerOfHr, so there is a binding to undo.
        String w = workerOfHr(WORKER);
        post("/worker/apply/unbind/hr", w, "workerId", d.userId(w), "hrId", hrId, "reason", "搬家了");
        openFirstRequest();
        assertEquals("搬家了", ((TextView) d.find("item_reason").findViewById(R.id.hw_task_content)).getText().toString());
        step("tap btn_agreeUnbind", "tap btn_agree");
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // No worker remains bound once the request is agreed.
        assertEquals(0, post("/hr-workers/search", hr, "selector", map("hrId", hrId)).getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void searchesPartnerHotels() {
        hotelAndHr();
        // A second hotel whose mobile 13900000005 does not contain 0001, so the search below
        // matches only HOTEL 13900000001.
        String hotel2 = d.register("13900000005", "hotel");
        // This request is approved through the backend as in hotelAndHr, making two partner
        // hotels.
        post("/hotels/apply/bindHrCompany", hotel2, "hotelId", d.userId(hotel2), "set", Arrays.asList(hrId));
        get("/hrcompanies/" + lastMessage(hr, "hr") + "/handle/1", hr);
        logIn();
        step("tap radio_mine", "tap item_partner", "tap ll_hotel");
        d.run("type edt_search 0001");
        d.run("tap btn_search");
        assertEquals("已为您匹配到1家用人单位", String.valueOf(d.toast()));
    }

    @Test
    public void addsAWorkerPartnerFromTheLibrary() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        String w = d.register(WORKER, "worker");
        logIn();
        // Takes a worker from the library through sheet item 1, selects it, adds and confirms; the
        // worker then gets a pending message.
        step("tap radio_mine", "tap item_partner", "tap ll_hourlywork", "tap btn_addPartner", "tap sheet_item_1",
                "tap img_select", "tap btn_addTo", "tap btn_agree");
        assertEquals("5", pending(w, "worker").get(0).get("type").getAsString());
    }

    @Test
    public void addsAHotelPartnerFromTheLibrary() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        hotel = d.register(HOTEL, "hotel");
        logIn();
        // the empty list's 添加, as a company with no partner hotels finds it
        step("tap radio_mine", "tap item_partner", "tap ll_hotel", "tap btn_add", "tap sheet_item_1", "tap btn_addTo");
        // Adding with nothing selected is refused before the selection is made.
        assertEquals("请选择用人单位", String.valueOf(d.toast()));
        step("tap img_select", "tap btn_addTo", "tap btn_agree");
        assertEquals("13", pending(hotel, "hotel").get(0).get("type").getAsString());
    }

    @Test
    public void unbindsAHotel() {
        hotelAndHr();
        logIn();
        step("tap radio_mine", "tap item_partner", "tap ll_hotel", "item list_hotel 0");
        // For an existing partner the add button is hidden.
        assertFalse(d.find("btn_addTo").isShown());
        // The unbind reason goes through a text dialog.
        step("tap btn_applyUnbind", "type dialog_content 不再合作", "tap dialog_sub");
        assertEquals("解绑申请已发送", String.valueOf(d.toast()));
        JsonObject m = pending(hotel, "hotel").get(0);
        assertEquals("12", m.get("type").getAsString());
    }

    @Test
    public void editsTheCompanyProfile() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        logIn();
        step("tap radio_mine", "tap item_profile");
        assertEquals(HrCompanyProfileActivity.class, d.top().getClass());
        step("tap item_name", "type dialog_content 好帮手人力", "tap dialog_sub");
        assertEquals("好帮手人力", ((TextView) d.find("item_name").findViewById(R.id.hw_task_content)).getText().toString());
        // The new name is checked in the backend as well as on screen.
        assertEquals("好帮手人力", get("/hrcompanies/" + hrId, hr).getAsJsonObject("data").get("name").getAsString());
        // 改选地区后再改详细地址，发出的是新选的地区
        step("tap item_place", "item rvList 0", "item rvList 0", "item rvList 0", "tap tvSure");
        step("tap item_details_place", "type dialog_content 王府井", "tap dialog_sub");
        step("tap item_place", "item rvList 0", "item rvList 0", "item rvList 1", "tap tvSure");
        step("tap item_details_place", "type dialog_content 西单", "tap dialog_sub");
        // The stored address code must follow the second area choice, whose last level is index 1,
        // because the detailed address was saved after it.
        assertEquals(110102, d.server.store.byMobile(HR).addressCode);
    }

    @Test
    public void browsesTheHrSquares() {
        hr = d.register(HR, "hr");
        hrId = d.userId(hr);
        hotel = d.register(HOTEL, "hotel");
        long now = System.currentTimeMillis();
        // A single hotel notice posted straight to the backend, lasting from now to now.
        post("/release/notice", hotel, "hotelId", d.userId(hotel), "service", Arrays.asList("101"), "fromDateL", now, "toDateL", now, "needWorkers", 3);
        logIn();
        // 公告：酒店的用人公告，按酒店名筛选，点开是该酒店
        step("item grid_release 3", "tap tv_square_bulletin");
        assertEquals(1, ((ListView) d.find("list_notice")).getAdapter().getCount());
        // A name that no hotel has filters the list to zero rows.
        step("type edt_search 别家酒店", "tap btn_search");
        assertEquals(0, ((ListView) d.find("list_notice")).getAdapter().getCount());
        step("type edt_search " + HOTEL, "tap btn_search", "item list_notice 0");
        assertEquals(HotalPresentActivity.class, d.top().getClass());
        assertEquals(HOTEL, ((TextView) d.find("item_headMobile").findViewById(R.id.hw_task_content)).getText().toString());
        // Two backs leave the hotel page and the square.
        step("back", "back");
        // The square's company tab, narrowed to hotels, lists the one registered hotel.
        step("item grid_release 3", "tap tv_square_company", "tap ll_hotel");
        ListView hotels = (ListView) d.find("list_partner");
        assertEquals(1, hotels.getAdapter().getCount());
        step("item list_partner 0");
        assertEquals(HotalPresentActivity.class, d.top().getClass());
        assertEquals(HOTEL, ((TextView) d.find("item_headMobile").findViewById(R.id.hw_task_content)).getText().toString());
        // 返回键回到首页
        step("back", "back");
        assertEquals(View.GONE, d.find("ll_square_tab").getVisibility());
    }
}
