/*
 * Drives the hourly worker's jobs end to end. Each test builds a fresh World whose Driver
 * registers a worker, a hotel and an HR company, does the other roles' part over HTTP routes, then
 * logs in as the worker and taps through screens with the Driver's text commands. Results are
 * checked three ways: toasts and view text or row counts on the top screen, the pending to-do
 * types another role now holds, and the Driver's server store. World's helpers build on each other
 * in order: bindToHotel, then release through assignTask, then acceptTask, then punchIn. tearDown
 * stops the World, which also clears the location system property its constructor set.
 */
package com.example.x.hotelmanagement.jobs;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.example.x.hotelmanagement.host.Driver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hourly worker's jobs, each from the worker's home as a user does it; the hotel's and HR's part through the stand-in's routes. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {

    /** A worker of this device, a hotel (如家酒店, with coordinates) and an HR company (众包人力), logged in where needed. */
    static class World {
        static final String WORKER = "13900000001";
        /**
         * Declared before the token fields, because their initializers call it and Java runs field
         * initializers in declaration order.
         */
        final Driver d = new Driver();
        /**
         * register returns the token later passed to d.http, and userId turns that token into the
         * id used in request bodies.
         */
        final String wt = d.register(WORKER, "worker"), wid = d.userId(wt);
        final String ht = d.register("13900000002", "hotel"), hid = d.userId(ht);
        final String rt = d.register("13900000003", "hr"), rid = d.userId(rt);

        /**
         * Names both companies so partner searches and name checks can find them, and gives the
         * hotel coordinates. It then enables GPS and sets the stub.location property close to the
         * hotel's coordinates, the same point punchIn sends.
         */
        World() {
            d.http("POST", "/base-info", ht, map("id", hid, "company", map("name", "如家酒店", "latitude", 31.2304, "longitude", 121.4737)));
            d.http("POST", "/base-info", rt, map("id", rid, "company", map("name", "众包人力")));
            gps(true);
            System.setProperty("stub.location", "31.2310,121.4740");
        }

        void gps(boolean on) {
            // Uses Robolectric's shadow of the test application's LocationManager to switch the
            // GPS provider on or off.
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        }

        /**
         * Clears the location property as well as stopping the Driver, so a later test in the same
         * JVM does not inherit it.
         */
        void stop() {
            d.stop();
            System.clearProperty("stub.location");
        }

        void run(String... lines) {
            for (String l : lines) {
                d.run(l);
            }
        }

        String screen() {
            // The simple class name of the top activity, which the tests compare with plain
            // strings.
            return d.top().getClass().getSimpleName();
        }

        /** the text of a TextView, or the content of a TaskDetailsItem row */
        String text(String id) {
            View v = d.find(id);
            // A TaskDetailsItem wraps its shown value in the hw_task_content child, so that child
            // is read instead.
            if (v instanceof com.example.x.hotelmanagement.weight.TaskDetailsItem) {
                v = v.findViewById(com.example.x.hotelmanagement.R.id.hw_task_content);
            }
            return ((android.widget.TextView) v).getText().toString();
        }

        int rows(String id) {
            // Casts to AdapterView only, so it works for adapter-backed list views; a RecyclerView
            // id would throw ClassCastException.
            return ((android.widget.AdapterView<?>) d.find(id)).getAdapter().getCount();
        }

        /** the pending to-dos of a user, newest first */
        JsonArray pending(String token, String id) {
            // Returns the data.result array without checking the success flag.
            return d.http("POST", "/message/await/handle", token, map("selector", map("id", id))).getAsJsonObject("data").getAsJsonArray("result");
        }

        /** the types of a user's pending to-dos */
        List<String> pendingTypes(String token, String id) {
            List<String> l = new ArrayList<>();
            for (JsonElement e : pending(token, id)) {
                l.add(e.getAsJsonObject().get("type").getAsString());
            }
            return l;
        }

        String firstPending(String token, String id) {
            // Takes index 0, the newest to-do, so callers use it right after the action that
            // created the message they need. On an empty list JsonArray.get throws.
            return pending(token, id).get(0).getAsJsonObject().get("messageId").getAsString();
        }

        /** the hotel asks to bind the worker (HwPresentActivity) and the worker agrees (ApplyBindActivity) */
        void bindToHotel() {
            d.http("POST", "/hotels/apply/bindWorker", ht, map("hotelId", hid, "set", Collections.singletonList(wid)));
            // The bind request just sent is the worker's newest to-do, and /bind/1 answers it.
            d.http("GET", "/workers/" + firstPending(wt, wid) + "/bind/1", wt, null);
        }

        /** the HR company asks to bind the worker (HwPresentActivity) and the worker agrees */
        void bindToHr() {
            d.http("POST", "/hrcompanies/apply/bindWorkers", rt, map("hrId", rid, "set", Collections.singletonList(wid)));
            d.http("GET", "/workers/" + firstPending(wt, wid) + "/bind/1", wt, null);
        }

        /** the hotel releases a direct-hire task from today to tomorrow with daily hours from–to (NewDemandActivity) */
        JsonObject release(long dayStart, long dayEnd, int needWorkers, List<String> workers) {
            long now = System.currentTimeMillis();
            // Task days run from now for 86400000 ms (24 hours). dayStart and dayEnd are epoch
            // millis whose time of day gives the daily hours. The sign-up tests pass an empty
            // workers list.
            return d.http("POST", "/hotel/release/notice", ht, map("hotelId", hid, "taskTypeCode", "101", "taskTypeText", "客房清洁",
                    "taskContent", "打扫客房", "fromDateL", now, "toDateL", now + 86400000L, "dayStartTimeL", dayStart, "dayEndTimeL", dayEnd,
                    "hourlyPay", 30, "workerSettlementPeriod", 0, "workerSettlementNum", 1, "needWorkers", needWorkers, "workerSet", workers));
        }

        /** a bound worker with a task of the hotel assigned to him, not yet accepted */
        void assignTask() {
            bindToHotel();
            long now = System.currentTimeMillis();
            // Daily hours run from one hour before to one hour after now (3600000 ms each way), so
            // the current moment lies inside them.
            release(now - 3600000L, now + 3600000L, 1, Collections.singletonList(wid));
        }

        /** ... and accepted (HwTaskDetails 接受任务); answers the task worker id */
        String acceptTask() {
            d.http("POST", "/worker-tasks/accept", wt, map("messageId", firstPending(wt, wid)));
            // Returns the first key of the store's taskWorkers. That key is the accepted task only
            // while the store holds a single task worker, as it does in these tests.
            return d.server.store.taskWorkers.keySet().iterator().next();
        }

        /** ... and punched in at the hotel (QRCodeScanActivity) */
        void punchIn(String taskWorkerId) {
            // Sends the same coordinates as the location property set in the constructor.
            d.http("POST", "/worker/punch", wt, map("punchType", "PUNCHIN", "taskWorkerId", taskWorkerId,
                    "measure", map("latitude", 31.2310, "longitude", 121.4740)));
        }

        /** a photo file for the picker stand-in */
        String photo() {
            try {
                // The file is removed when the JVM exits, and an IOException is rethrown unchecked
                // so callers need no try.
                File f = File.createTempFile("photo", ".png");
                f.deleteOnExit();
                Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
                return f.getPath();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Map<String, Object> map(Object... kv) {
        // Arguments alternate key, value, and LinkedHashMap keeps their insertion order. An odd
        // count throws ArrayIndexOutOfBoundsException, and a non-String key throws
        // ClassCastException.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * JUnit makes a new instance per test, so each test has its own World and Driver. d must
     * follow w because it reads w.d during initialization.
     */
    private final World w = new World();
    private final Driver d = w.d;

    @After
    public void tearDown() {
        w.stop();
    }

    @Test
    public void punchInAndOutByScanningTheHotelsCode() {
        w.assignTask();
        w.acceptTask();
        d.logInAs(World.WORKER);
        // the first scan asks for the camera and location; refused, it asks again; once granted the scan screen opens
        w.run("item grid_affair_handle_thing 0", "deny");
        assertTrue(String.valueOf(d.toast()).endsWith("权限没有申请成功，为了您的体验，请下次通过该权限"));
        w.run("item grid_affair_handle_thing 0");
        assertEquals("HoulyWorkerActivity", w.screen());
        w.run("grant");
        // The title confirms that the scan screen opened for punch-in.
        assertEquals("签到", w.text("text_title"));
        // The scanned text is the hotel id followed by a fixed suffix, and punch-out uses the same
        // text.
        w.run("scan " + w.hid + "WGBhotel");
        assertEquals("签到成功", String.valueOf(d.toast()));
        assertEquals("HoulyWorkerActivity", w.screen());
        // the home tiles follow /current: punch-in is off now, punch-out on
        w.run("item grid_affair_handle_thing 0");
        assertEquals("HoulyWorkerActivity", w.screen());
        w.run("item grid_affair_handle_thing 1");
        assertEquals("签退", w.text("text_title"));
        w.run("scan " + w.hid + "WGBhotel");
        assertEquals("签退成功", String.valueOf(d.toast()));
    }

    @Test
    public void applyForAMakeUpPunch() {
        w.assignTask();
        w.acceptTask();
        // the worker forgot to punch on the task's day, and the day went by
        d.run("wait 1d");
        d.logInAs(World.WORKER);
        w.run("item grid_affair_handle_thing 2", "item list_supplement 0", "tap btn_apply");
        assertEquals(LocalDate.now().toString(), w.text("tv_date"));
        w.run("tap tv_time", "tap button1", "type edt_content 忘记打卡", "tap btn_submit");
        assertEquals("申请已提交", String.valueOf(d.toast()));
        // The singleton list shows the hotel holds exactly one to-do, of type "1", and nothing
        // else.
        assertEquals(Collections.singletonList("1"), w.pendingTypes(w.ht, w.hid));
    }

    @Test
    public void applyForOvertime() {
        w.assignTask();
        w.punchIn(w.acceptTask());
        d.logInAs(World.WORKER);
        // The task was punched in first, and the request asks for 30 minutes.
        w.run("item grid_thing 1", "item current_task_list 0", "tap btn_applyovertime", "type edt_time 30", "type edt_content 客人多", "tap btn_submit");
        assertEquals("申请已提交", String.valueOf(d.toast()));
        assertEquals(Collections.singletonList("2"), w.pendingTypes(w.ht, w.hid));
    }

    @Test
    public void applyForLeave() {
        w.assignTask();
        w.punchIn(w.acceptTask());
        d.logInAs(World.WORKER);
        w.run("item grid_thing 1", "item current_task_list 0", "tap btn_apply", "type edt_content 家里有事");
        // A slash path selects the rl_start_date child inside item_date. Each following tap on
        // button1 confirms the picker dialog that tap opened.
        d.run("tap item_date/rl_start_date");
        w.run("tap button1");
        d.run("tap item_date/rl_end_date");
        w.run("tap button1");
        d.run("tap item_time/rl_start_date");
        w.run("tap button1");
        d.run("tap item_time/rl_end_date");
        w.run("tap button1", "tap btn_submit");
        assertEquals("申请已提交", String.valueOf(d.toast()));
        assertEquals(Collections.singletonList("3"), w.pendingTypes(w.ht, w.hid));
    }

    @Test
    public void acceptAnAssignedTask() {
        w.assignTask();
        d.logInAs(World.WORKER);
        w.run("item grid_thing 0", "tap CurrentTask", "tap btn_agreetask");
        assertEquals("接单成功", String.valueOf(d.toast()));
        // Accepting sets the status of the store's only task worker to 1.
        assertEquals(1, d.server.store.taskWorkers.values().iterator().next().status);
    }

    @Test
    public void askToCancelAnUpcomingTask() {
        w.assignTask();
        w.acceptTask();
        d.logInAs(World.WORKER);
        w.run("item grid_thing 1", "item current_task_list 0", "tap btn_apply", "type dialog_content 临时有事", "tap dialog_sub");
        assertEquals("申请已提交", String.valueOf(d.toast()));
        assertEquals(Collections.singletonList("7"), w.pendingTypes(w.ht, w.hid));
    }

    @Test
    public void confirmIncomeAndRateTheEmployer() {
        w.bindToHotel();
        // today's hours are over; the hotel agrees to an hour of overtime, which settles into a bill
        long midnight = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Daily hours run from midnight to one minute past (60000 ms), so they are already over
        // when the overtime is filed.
        w.release(midnight, midnight + 60000L, 1, Collections.singletonList(w.wid));
        String tw = w.acceptTask();
        d.http("POST", "/workers/workOvertime", w.wt, map("taskWorkerId", tw, "time", LocalDate.now().toString(), "minutes", 60, "reason", "加班"));
        // The hotel's newest to-do is the overtime request just filed, and status 1 approves it.
        d.http("POST", "/hotels/handleExpandWork", w.ht, map("messageId", w.firstPending(w.ht, w.hid), "status", 1));
        d.logInAs(World.WORKER);
        w.run("item grid_thing 0", "tap CurrentTask");
        // Non-digits are stripped before comparing: "30元" becomes "30", while a text such as
        // "30.0元" would become "300" and fail.
        assertEquals("30", w.text("itme_jz_money").replaceAll("\\D", ""));
        w.run("tap btn_jz_accept");
        assertEquals("EvaluateActivity", w.screen());
        // Sets five stars on the rating bar before the comment is typed and submitted.
        d.run("rate library_tinted_normal_ratingbar 5");
        w.run("type edt_content 很好", "tap btn_submit");
        assertEquals(1, d.server.store.evaluations.size());
    }

    @Test
    public void signUpForAJobNotice() {
        long now = System.currentTimeMillis();
        // No workers are named, so the worker reaches this notice from the square rather than from
        // the to-do list.
        w.release(now, now + 3600000L, 2, new ArrayList<String>());
        d.logInAs(World.WORKER);
        w.run("tap radio_square", "item list_head_of_the_shop 0", "tap ll_SignUp", "tap btn_agree");
        assertEquals("报名成功", String.valueOf(d.toast()));
        assertEquals(1, d.server.store.enrolls.size());
    }

    @Test
    public void signUpForATalentRecruitment() {
        long now = System.currentTimeMillis();
        d.http("POST", "/hr/release/notice", w.rt, map("hrCompanyId", w.rid, "service", Collections.singletonList("102"), "fromDateL", now,
                "toDateL", now + 86400000L, "hrNeedWorkers", 3, "content", "招服务员", "hourPayRangeDown", "20", "hourPayRangeUp", "30"));
        d.logInAs(World.WORKER);
        w.run("tap radio_square", "item list_talent_recruitment 0", "tap ll_SignUp", "tap btn_agree");
        assertEquals("报名成功", String.valueOf(d.toast()));
        assertEquals(1, d.server.store.enrolls.size());
    }

    @Test
    public void showMySignUpRecords() {
        long now = System.currentTimeMillis();
        w.release(now, now + 3600000L, 2, new ArrayList<String>());
        // The store holds only the notice just released, so its first key is that notice.
        String notice = d.server.store.notices.keySet().iterator().next();
        d.http("POST", "/accept/notice", w.wt, map("workerId", w.wid, "noticeId", notice, "enrollWorkers", 1));
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_receipt");
        assertEquals(1, w.rows("list_notice"));
        // a sign-up still waiting shows no "agreed" line
        w.run("item list_notice 0");
        assertEquals("HourlyWorkerSignUpDetailsActivity", w.screen());
        assertFalse(d.describe(), d.describe().contains("同意了你的报名"));
    }

    @Test
    public void agreeToABindRequest() {
        d.http("POST", "/hrcompanies/apply/bindWorkers", w.rt, map("hrId", w.rid, "set", Collections.singletonList(w.wid)));
        d.logInAs(World.WORKER);
        w.run("item grid_thing 0", "tap applybind", "tap img_singleframe", "tap btn_agree");
        // No binding existed before, so a count of one comes from the worker's agreement.
        assertEquals(1, d.server.store.bindings.size());
    }

    @Test
    public void partnerListsWithSearch() {
        w.bindToHr();
        w.bindToHotel();
        String ht2 = d.register("13900000004", "hotel"), hid2 = d.userId(ht2);
        d.http("POST", "/base-info", ht2, map("id", hid2, "company", map("name", "汉庭酒店")));
        d.http("POST", "/hotels/apply/bindWorker", ht2, map("hotelId", hid2, "set", Collections.singletonList(w.wid)));
        d.http("GET", "/workers/" + w.firstPending(w.wt, w.wid) + "/bind/1", w.wt, null);
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_partner", "type edt_search 众包", "tap btn_search");
        // The first search, in the tab open by default, matches the HR company's name.
        assertEquals(1, w.rows("list_hotel"));
        // a hotel search replaces the rows the tab opened with, and the last search's
        w.run("tap ll_hotel", "type edt_search 汉庭", "tap btn_search");
        assertEquals(1, w.rows("list_hotel"));
        w.run("type edt_search 如家", "tap btn_search");
        // Two hotels are bound. After the 汉庭 search, a 如家 search still gives one row, named 如家酒店,
        // so a search replaces rows rather than adding to them, which would give 2.
        assertEquals(1, w.rows("list_hotel"));
        assertEquals("如家酒店", w.text("list_hotel[0]/tv_cooperate_name"));
    }

    @Test
    public void bindToAnHrCompany() {
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_partner", "tap btn_addPartner", "tap sheet_item_1", "item list_hrCompany 0", "tap img_singleframe", "tap btn_addTo");
        // The HR company ends with a single to-do, of type "5".
        assertEquals(Collections.singletonList("5"), w.pendingTypes(w.rt, w.rid));
    }

    @Test
    public void bindToAHotel() {
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_partner", "tap ll_hotel", "tap btn_addPartner", "tap sheet_item_1", "item list_hotel 0", "tap img_singleframe", "tap btn_addTo", "tap btn_agree");
        assertEquals(Collections.singletonList("13"), w.pendingTypes(w.ht, w.hid));
        // the hotel agrees on its to-do list; the worker is then among its worker partners
        d.logInAs("13900000002");
        w.run("item grid_thing 0", "tap rcv_msgList[0]/applybind");
        // The request row names the worker by the mobile it registered with.
        assertEquals(World.WORKER, w.text("tv_cooperate_name"));
        w.run("tap img_singleframe", "tap btn_agree");
        assertEquals("已同意绑定", String.valueOf(d.toast()));
        w.run("back", "tap radio_mine", "tap item_partner", "tap ll_worker");
        // After going back, the hotel's worker-partner tab lists the newly bound worker as its one
        // row.
        assertEquals(1, w.rows("list_hotel"));
    }

    @Test
    public void askToUnbindAPartner() {
        w.bindToHr();
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_partner", "item list_hotel 0", "tap btn_applyUnbind");
        w.run("type dialog_content 不再合作", "tap dialog_sub");
        // The unbind request leaves the HR company with one to-do, of type "12".
        assertEquals(Collections.singletonList("12"), w.pendingTypes(w.rt, w.rid));
    }

    @Test
    public void editTheProfile() {
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_profile", "tap item_name", "type dialog_content 张三", "tap dialog_sub");
        // The edited name is checked in the server store's user record rather than on screen.
        assertEquals("张三", d.server.store.user(w.wid).nickname);
    }

    @Test
    public void uploadTheIdCard() {
        d.logInAs(World.WORKER);
        // Each pick line comes before the viewer tap and the first sheet option it belongs to, so
        // the front and the back each get their own file.
        w.run("tap radio_mine", "tap item_profile", "tap item_IDCard", "pick " + w.photo(), "tap IDCard_frontViewer", "tap sheet_item_0",
                "pick " + w.photo(), "tap IDCard_backViewer", "tap sheet_item_0", "tap btn_sub", "tap btn_agree");
        // Only the back image is checked, and it is the last one uploaded.
        assertTrue(d.server.store.user(w.wid).idcardBack != null);
    }

    @Test
    public void uploadTheHealthCertificate() {
        d.logInAs(World.WORKER);
        w.run("tap radio_mine", "tap item_profile", "tap item_healthyCard", "pick " + w.photo(), "tap healthyViewer", "tap sheet_item_0", "tap btn_sub");
        assertTrue(d.server.store.user(w.wid).healthCard != null);
    }
}
