/*
 * Covers the worker's refusals and input checks: punches with the wrong code, no GPS fix or too
 * far from the hotel, empty or invalid fields in the overtime, leave, make-up punch, unbind,
 * certificate and profile forms, and refused tasks and binds. Each test builds its state through a
 * WorkerJobsTest.World, logs in as the worker, scripts taps and typing through w.run, and then
 * checks the toast text, the screen, or the server's store. Where a form is refused, the test also
 * checks that nothing reached the server, such as an empty pending list or no bindings.
 */
package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.host.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The checks and branches the worker's jobs rest on: the client's checks, the punch rules, refusals. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRulesTest {

    /**
     * JUnit 4 creates a new instance for each test method, so every test gets its own World.
     */
    private final WorkerJobsTest.World w = new WorkerJobsTest.World();
    /**
     * d is the World's own driver, so calls through d and through w act on the same app and
     * server.
     */
    private final Driver d = w.d;

    @After
    public void tearDown() {
        w.stop();
    }

    private void toScanScreen() {
        w.assignTask();
        w.acceptTask();
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("item grid_affair_handle_thing 0", "grant");
    }

    @Test
    public void theCodeOfAnotherHotelIsNotPunched() {
        toScanScreen();
        w.run("scan 999WGBhotel");
        assertEquals("你要打卡的任务不属于此用人单位", String.valueOf(d.toast()));
        assertEquals("QRCodeScanActivity", w.screen());
    }

    @Test
    public void withGpsOffThereIsNoFixAndThePunchIsRefused() {
        // GPS is switched off before the scan screen opens, because its warning toast appears on
        // arrival and is read right after toScanScreen.
        w.gps(false);
        toScanScreen();
        assertEquals("系统检测到未开启GPS定位服务", String.valueOf(d.toast()));
        w.run("scan " + w.hid + "WGBhotel");
        // Even the right code is refused, because there is no position fix to check against.
        assertEquals("未获取到您的位置，请稍后再试", String.valueOf(d.toast()));
    }

    @Test
    public void aPunchFarFromTheHotelIsRefused() {
        // Sets the reported position as "latitude,longitude", away from the hotel, before the scan
        // screen opens.
        System.setProperty("stub.location", "31.3000,121.4737");
        toScanScreen();
        w.run("scan " + w.hid + "WGBhotel");
        assertEquals("您不在如家酒店附近，无法打卡", String.valueOf(d.toast()));
        // The first task-worker record has no days, so the refused punch was not stored.
        assertEquals(0, d.server.store.taskWorkers.values().iterator().next().days.size());
    }

    @Test
    public void overtimeAndLeaveNeedTheirLengthAndReason() {
        w.assignTask();
        w.punchIn(w.acceptTask());
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("item grid_thing 1", "item current_task_list 0", "tap btn_applyovertime", "type edt_content 客人多", "tap btn_submit");
        assertEquals("请输入加时时长", String.valueOf(d.toast()));
        // "1.5" gives the same toast as an empty time, so a fractional length is refused like a
        // missing one.
        w.run("type edt_time 1.5", "tap btn_submit");
        assertEquals("请输入加时时长", String.valueOf(d.toast()));
        // "type edt_content" with no text clears the reason, so with a valid time the reason check
        // is what fails.
        w.run("type edt_content", "type edt_time 30", "tap btn_submit");
        assertEquals("请输入加时理由", String.valueOf(d.toast()));
        // On the leave form the reason is checked before the start date.
        w.run("back", "tap btn_apply", "tap btn_submit");
        assertEquals("请输入请假事由", String.valueOf(d.toast()));
        w.run("type edt_content 家里有事", "tap btn_submit");
        assertEquals("请选择请假开始日期", String.valueOf(d.toast()));
        // None of the refused submits left anything pending for the hotel.
        assertTrue(w.pendingTypes(w.ht, w.hid).isEmpty());
    }

    @Test
    public void aMakeUpPunchNeedsItsTimeAndReason() {
        w.assignTask();
        w.punchIn(w.acceptTask());
        // the worker did not punch out, and the day went by
        d.run("wait 1d");
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("item grid_thing 1", "item current_task_list 0", "tap btn_applysupplement", "type edt_content 忘记签退", "tap btn_submit");
        assertEquals("请选择补签时间", String.valueOf(d.toast()));
        // button1 is the dialog's positive button, so a time is now chosen and only the cleared
        // reason is missing.
        w.run("type edt_content", "tap tv_time", "tap button1", "tap btn_submit");
        assertEquals("请输入补签理由", String.valueOf(d.toast()));
    }

    @Test
    public void aRefusedTaskGoesBackToTheDispatcher() {
        w.assignTask();
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("item grid_thing 0", "tap CurrentTask", "tap btn_refusetask", "type dialog_content 没空", "tap dialog_sub");
        assertEquals("已拒绝该任务", String.valueOf(d.toast()));
        // Refusing sends the task back as exactly one pending item of type "10" on the hotel's
        // account.
        assertEquals(Collections.singletonList("10"), w.pendingTypes(w.ht, w.hid));
    }

    @Test
    public void aBindNeedsTheAgreementAndCanBeRefused() {
        // The HR company asks to bind the worker; the response is not checked here.
        d.http("POST", "/hrcompanies/apply/bindWorkers", w.rt, WorkerJobsTest.map("hrId", w.rid, "set", Collections.singletonList(w.wid)));
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("item grid_thing 0", "tap applybind", "tap btn_agree");
        assertEquals("请先阅读劳务服务协议", String.valueOf(d.toast()));
        // Refusing leaves no binding in the store and nothing pending for the worker.
        w.run("tap btn_refuse");
        assertTrue(d.server.store.bindings.isEmpty());
        assertTrue(w.pending(w.wt, w.wid).size() == 0);
    }

    @Test
    public void anUnbindNeedsAReason() {
        w.bindToHr();
        d.logInAs(WorkerJobsTest.World.WORKER);
        // The unbind dialog is submitted with no reason typed.
        w.run("tap radio_mine", "tap item_partner", "item list_hotel 0", "tap btn_applyUnbind", "tap dialog_sub");
        assertEquals("请简要说明您解绑的原因", String.valueOf(d.toast()));
        assertTrue(w.pending(w.rt, w.rid).size() == 0);
    }

    @Test
    public void certificatesNeedTheirPhotos() {
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("tap radio_mine", "tap item_profile", "tap item_IDCard", "tap btn_sub");
        assertEquals("请上传身份证正面照", String.valueOf(d.toast()));
        // The picked photo is attached through the front viewer's first sheet item, so only the
        // back photo is missing.
        w.run("pick " + w.photo(), "tap IDCard_frontViewer", "tap sheet_item_0", "tap btn_sub");
        assertEquals("请上传身份证背面照", String.valueOf(d.toast()));
        w.run("back", "tap item_healthyCard", "tap btn_sub");
        assertEquals("请选择您的健康证", String.valueOf(d.toast()));
    }

    @Test
    public void profileAndPartnerSearchRefuseEmptyText() {
        w.bindToHr();
        d.logInAs(WorkerJobsTest.World.WORKER);
        w.run("tap radio_mine", "tap item_profile", "tap item_name", "type dialog_content", "tap dialog_sub");
        assertEquals("姓名不能输入为空", String.valueOf(d.toast()));
        // A height of "0" is refused just as an empty name is.
        w.run("tap item_height", "type dialog_content 0", "tap dialog_sub");
        assertEquals("身高不能0", String.valueOf(d.toast()));
        w.run("back", "tap item_partner", "tap btn_search");
        assertEquals("搜索内容不能为空", String.valueOf(d.toast()));
    }
}
