/*
 * Checks the validation and branching rules behind the HR company's screens. Each test builds its
 * scenario with the helpers of an embedded HrCompanyJobsTest, drives screens with step strings and
 * compares the toast after a step with the expected message. All state lives in that embedded
 * object: its token and id fields are set by its helpers or assigned directly, as in
 * requestsAreNotAgreedBeforeTheAgreementIsRead. Many tests also use pending to confirm that a
 * refused input left nothing for the other party, or that a handled message is gone.
 */
package com.example.x.hotelmanagement.jobs;

import android.view.View;

import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.EvaluateActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** 人力公司事务所依的规则：人数上限、理由为空、未阅读协议、按状态分支。场景与其他角色的一方借用 HrCompanyJobsTest 的。 */
@RunWith(RobolectricTestRunner.class)
public class HrCompanyRulesTest {

    /**
     * Declared before d, since fields initialize in textual order and d reads s.d.
     */
    final HrCompanyJobsTest s = new HrCompanyJobsTest();
    final Driver d = s.d;

    @After
    public void tearDown() {
        // s is not run by JUnit, so its @After never fires by itself and is called here.
        s.tearDown();
    }

    /** 这一步之后的提示 */
    String toastAfter(String... lines) {
        s.step(lines);
        // String.valueOf turns a missing toast into "null", so an expected message fails as a
        // plain mismatch rather than a NullPointerException.
        return String.valueOf(d.toast());
    }

    @Test
    public void refusingANewTaskNeedsAReasonAndTellsTheHotel() {
        s.hotelAndHr();
        s.releaseTask(2);
        s.openFirstPending();
        // The refusal dialog is submitted empty first, then the same dialog gets a reason.
        assertEquals("请填写拒绝任务理由", toastAfter("tap btn_refuse", "tap dialog_sub"));
        assertEquals("已拒绝该任务", toastAfter("type dialog_content 人手不够", "tap dialog_sub"));
        // The refusal reaches the hotel as its first pending message.
        assertEquals("10", s.pending(s.hotel, "hotel").get(0).get("type").getAsString());
    }

    @Test
    public void dispatchChecksPriceCycleAndWorkersInTurn() {
        s.acceptedTask(2);
        s.workerOfHr(HrCompanyJobsTest.WORKER);
        s.openFirstPending();
        s.step("tap btn_waitdispatch");
        // The checks run in turn: no price, then a price of 0, then no cycle, then no worker; each
        // later message appears only once the earlier field is filled.
        assertEquals("请输入小时工定价", toastAfter("tap btn_waitdispatch"));
        assertEquals("小时工定价不能小于0元", toastAfter("type edt_price 0", "tap btn_waitdispatch"));
        assertEquals("请选择结算周期(小时工)", toastAfter("type edt_price 25", "tap btn_waitdispatch"));
        assertEquals("请选择小时工", toastAfter("tap tv_cycle", "tap button1", "tap btn_waitdispatch"));
        // 派的人少于所需：提示余下的名额作为优质工作发到广场
        s.step("tap select_hw", "tap img_select", "tap btn_addTo", "tap btn_waitdispatch");
        // One worker picked for 2 places brings up a prompt about the rest instead of dispatching.
        assertTrue(s.text("prompt_content").contains("优质工作"));
    }

    @Test
    public void choosingWorkersWithNoneBoundIsRefused() {
        // Unlike the test above, no worker is bound to this HR.
        s.acceptedTask(2);
        s.openFirstPending();
        s.step("tap btn_waitdispatch", "tap select_hw");
        assertEquals("请选择小时工", toastAfter("tap btn_addTo"));
    }

    @Test
    public void allocationNeedsAReasonAndACountWithinTheUnconfirmedPlaces() {
        s.acceptedTask(2);
        s.dispatchedTo(HrCompanyJobsTest.WORKER);
        s.openCurrentTask();
        s.step("tap btn_waitdispatch");
        // The checks run in order: reason, count, cap, zero.
        assertEquals("请简要说明您申请调配的理由", toastAfter("tap dialog_sub"));
        assertEquals("请输入调配人数", toastAfter("type dialog_content 人手已够", "tap dialog_sub"));
        // Need 2 with the one dispatched worker not yet accepted, so the cap is 2 and 3 is over
        // it.
        assertEquals("最多只能调配2人", toastAfter("type edt_num 3", "tap dialog_sub"));
        assertEquals("调配人数不能为0", toastAfter("type edt_num 0", "tap dialog_sub"));
        // None of the refused attempts reached the hotel.
        assertTrue(s.pending(s.hotel, "hotel").isEmpty());
    }

    @Test
    public void theRemainingPlacesButtonShowsOnlyWhilePlacesAreLeft() {
        s.acceptedTask(1);
        s.dispatchedTo(HrCompanyJobsTest.WORKER);
        s.openCurrentTask();
        // Need 1 is already covered by the one dispatched worker, so no place is left.
        assertEquals(View.GONE, d.find("btn_againDispatch").getVisibility());
    }

    @Test
    public void aNoticeSignUpOfNoWorkersIsRefused() {
        s.hotelAndHr();
        s.releaseTask(3, new ArrayList<Object>());
        s.logIn();
        s.step("item grid_release 3", "tap tv_square_notice");
        d.run("tap recycler_list[0]/ll");
        // Zero and an empty count are refused with different messages.
        assertEquals("申请人数不能为0人", toastAfter("tap rl_SignUp", "tap btn_agree", "type dialog_content 0", "tap dialog_sub"));
        assertEquals("请输入可提供的小时工人数", toastAfter("tap rl_SignUp", "type dialog_content", "tap dialog_sub"));
    }

    @Test
    public void requestsAreNotAgreedBeforeTheAgreementIsRead() {
        s.hotel = d.register(HrCompanyJobsTest.HOTEL, "hotel");
        s.hr = d.register(HrCompanyJobsTest.HR, "hr");
        s.hotelId = d.userId(s.hotel);
        s.hrId = d.userId(s.hr);
        String w = d.register(HrCompanyJobsTest.WORKER, "worker");
        s.post("/hotels/apply/bindHrCompany", s.hotel, "hotelId", s.hotelId, "set", Arrays.asList(s.hrId));
        // Two requests, one from the hotel and one from the worker, so each agreement check can be
        // met in turn.
        s.post("/worker/apply/bindHrs", w, "workerId", d.userId(w), "set", Arrays.asList(s.hrId));
        s.openFirstRequest();
        assertEquals("请先阅读劳务服务协议", toastAfter("tap btn_agree"));
        // 拒绝不必读协议；再从首页打开余下的合作申请
        s.step("tap btn_refuse", "back", "item grid_thing 0", "tap applybind");
        assertEquals("请先阅读人力资源服务协议", toastAfter("tap btn_agree"));
        // Only the unagreed request is still pending.
        assertEquals(1, s.pending(s.hr, "hr").size());
    }

    @Test
    public void aHotelsUnbindRequestIsAgreedWithoutAPrompt() {
        s.hotelAndHr();
        // The unbind request comes from the hotel, and agreeing it takes a single tap.
        s.post("/hotels/relieve/bindHrCompany", s.hotel, "hotelId", s.hotelId, "set", Arrays.asList(s.hrId), "reason", "不再合作");
        s.openFirstRequest();
        assertEquals("已解绑", toastAfter("tap btn_agreeUnbind"));
        assertEquals(WaitHandlerAffairActivity.class, d.top().getClass());
        // No partner hotel is left after agreeing.
        assertEquals(0, s.post("/hrcompanies/hotels", s.hr, "selector", HrCompanyJobsTest.map("id", s.hrId))
                .getAsJsonObject("data").getAsJsonArray("result").size());
    }

    @Test
    public void unbindingAHotelNeedsAReason() {
        s.hotelAndHr();
        s.logIn();
        s.step("tap radio_mine", "tap item_partner", "tap ll_hotel", "item list_hotel 0", "tap btn_applyUnbind");
        assertEquals("请简要说明您解绑的原因", toastAfter("tap dialog_sub"));
        // An empty reason sends nothing to the hotel.
        assertTrue(s.pending(s.hotel, "hotel").isEmpty());
    }

    @Test
    public void refusingACancellationKeepsTheWorker() {
        s.acceptedTask(1);
        String w = s.dispatchedTo(HrCompanyJobsTest.WORKER);
        s.post("/workers/applyCancelTask", w, "taskWorkerId", s.acceptedBy(w), "reason", "生病");
        s.openFirstPending();
        s.step("tap btn_change_refuse");
        // Both lists end empty: the HR's request is handled and the worker, who had already
        // accepted, has nothing pending.
        assertTrue(s.pending(s.hr, "hr").isEmpty());
        assertTrue(s.pending(w, "worker").isEmpty());
    }

    @Test
    public void refusingAPaymentOpensNoEvaluation() {
        s.acceptedTask(1);
        String w = s.dispatchedTo(HrCompanyJobsTest.WORKER);
        String tw = s.acceptedBy(w);
        // Same overtime and approval setup as confirmsAHotelsPaymentAndRatesTheHotel.
        s.post("/workers/workOvertime", w, "taskWorkerId", tw, "time", LocalDate.now().toString(), "minutes", 60, "reason", "忙");
        s.post("/hotels/handleExpandWork", s.hotel, "messageId", s.lastMessage(s.hotel, "hotel"), "status", 1);
        s.openFirstPending();
        s.step("tap btn_jz_refuse");
        assertNotEquals(EvaluateActivity.class, d.top().getClass());
        assertTrue(s.pending(s.hr, "hr").isEmpty());
    }

    @Test
    public void releasingARecruitmentChecksPostsHeadcountAndDescription() {
        s.hr = d.register(HrCompanyJobsTest.HR, "hr");
        s.hrId = d.userId(s.hr);
        s.post("/modify/AreaAndService", s.hr, "id", s.hrId, "idType", "hr", "serviceType", Arrays.asList("101"));
        s.logIn();
        s.step("item grid_release 0");
        // Checks run in order: post, headcount, pay range, description.
        assertEquals("请选择招聘岗位", toastAfter("tap btnIssue"));
        s.step("tap select_serviceType");
        d.run("item tagFlow_serviceType 0");
        assertEquals("请输入招聘人数", toastAfter("tap btn_confirm", "tap btnIssue"));
        s.step("tap tv_people_num", "type dialog_content 5", "tap dialog_sub", "tap rl_start_date", "tap button1",
                "tap rl_end_date", "tap button1", "tap tv_start_price", "type dialog_content 20", "tap dialog_sub");
        // Equal start and end prices of 20 are refused.
        assertEquals("开始额度不可小于结束额度", toastAfter("tap tv_end_price", "type dialog_content 20", "tap dialog_sub"));
        s.step("tap tv_end_price", "type dialog_content 30", "tap dialog_sub");
        assertEquals("工作描述不能为空", toastAfter("tap btnIssue"));
    }

    @Test
    public void searchesNeedText() {
        s.hotelAndHr();
        s.logIn();
        s.step("tap radio_mine", "tap item_partner", "tap ll_hotel");
        d.run("tap btn_search");
        // An empty search field is refused before any request.
        assertEquals("搜索内容不能为空", String.valueOf(d.toast()));
    }

    @Test
    public void theDetailedAddressNeedsTheAreaFirst() {
        s.hr = d.register(HrCompanyJobsTest.HR, "hr");
        s.logIn();
        // A freshly registered company has no area yet.
        assertEquals("请先选择所在地区", toastAfter("tap radio_mine", "tap item_profile", "tap item_details_place"));
    }
}
