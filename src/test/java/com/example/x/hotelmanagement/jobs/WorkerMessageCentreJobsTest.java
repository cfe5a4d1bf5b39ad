/*
 * Drives the worker's message centre end to end: the first test creates a hotel, an HR company and
 * a worker, produces notices by answering bind requests over HTTP, then logs in as the worker,
 * opens one notice and deletes another, and checks the screen lists and the server's store of
 * informs. The second test writes two system notices straight into the store through
 * Messages.inform and deletes one in edit mode. The accounts, ids and helpers such as msg, rows,
 * text and on come from SharedJobsTestBase, and each test must register its accounts before
 * logging in.
 */
package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.view.activity.Hourlywork.HwMessageCenterActivity;
import com.example.x.hotelmanagement.view.activity.MessageDetailsActivity;
import com.google.gson.JsonObject;

import server.Messages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The worker's message centre: the notice row of the message tab opens the worker's message centre. */
@RunWith(RobolectricTestRunner.class)
public class WorkerMessageCentreJobsTest extends SharedJobsTestBase {

    /** The hotel turns down the worker's bind request, then agrees to the second; the worker reads one notice and deletes the other. */
    @Test
    public void workerReadsAndDeletesNotices() {
        // All three accounts are needed because the notices come from a hotel's answer and an HR
        // company's answer to the worker's bind requests.
        ht = d.register(HOTEL, "hotel");
        hr = d.register(HR, "hr");
        hw = d.register(WORKER, "worker");
        htId = d.userId(ht);
        hrId = d.userId(hr);
        hwId = d.userId(hw);
        ok(d.http("POST", "/worker/apply/bindHotels", hw, m("workerId", hwId, "set", Arrays.asList(htId))));
        // The path's id comes from msg for the hotel's account; handle/2 answers the first
        // request, which is why a second request is sent before handle/1 can answer again.
        ok(d.http("GET", "/hrcompanies/" + msg(ht, htId, 13) + "/handle/2", ht, null));
        ok(d.http("POST", "/worker/apply/bindHotels", hw, m("workerId", hwId, "set", Arrays.asList(htId))));
        ok(d.http("GET", "/hrcompanies/" + msg(ht, htId, 13) + "/handle/1", ht, null));
        ok(d.http("POST", "/worker/apply/bindHrs", hw, m("workerId", hwId, "set", Arrays.asList(hrId))));
        ok(d.http("GET", "/hrcompany/" + msg(hr, hrId, 5) + "/bind/1", hr, null));
        logIn(WORKER);
        d.run("tap radio_message");
        d.run("tap rl_notice");
        on(HwMessageCenterActivity.class);
        // The hotel list has two rows, one for each hotel answer, matching the hotel counter of
        // "2".
        assertEquals(2, rows("list_notice"));
        assertEquals("2", text("hotelMessageNumber"));
        assertEquals("1", text("hrCompanyMessageNumber"));
        d.run("item list_notice 0");
        on(MessageDetailsActivity.class);
        assertEquals("绑定成功", text("tv_title"));
        // Opening the notice must set its read flag on the server, so the inform with that title
        // and type 3 is looked up in the store, not on screen.
        JsonObject read = d.server.store.informs.values().stream()
                .filter(i -> i.get("title").getAsString().equals("绑定成功") && i.get("type").getAsInt() == 3).findFirst().get();
        assertTrue(read.get("read").getAsBoolean());
        d.run("back");
        on(HwMessageCenterActivity.class);
        // Edit mode must be on before a row tap selects it for deletion instead of opening it.
        d.run("tap text_edit");
        d.run("item list_notice 1");
        d.run("tap btn_delete");
        d.run("tap btn_agree");
        assertEquals(1, rows("list_notice"));
        assertEquals(2, d.server.store.informs.size());
        // The HR company tab still has its one row, so the delete touched only the hotel list.
        d.run("tap ll_hrCompanyNotice");
        assertEquals(1, rows("list_notice_hrCompany"));
    }

    /** The worker picks one of two system notices in edit mode and deletes it. */
    @Test
    public void workerDeletesASystemNotice() {
        hw = d.register(WORKER, "worker");
        // Writing through Messages.inform skips HTTP and puts each notice on the worker's user
        // record in the store.
        Messages.inform(d.server.store, d.server.store.user(d.userId(hw)), "系统维护", "今晚维护");
        Messages.inform(d.server.store, d.server.store.user(d.userId(hw)), "版本更新", "新版本已发布");
        logIn(WORKER);
        d.run("tap radio_message");
        d.run("tap rl_notice");
        d.run("tap ll_systemNotice");
        assertEquals(2, rows("list_notice_system"));
        d.run("tap text_edit");
        d.run("item list_notice_system 0");
        d.run("tap btn_delete");
        d.run("tap btn_agree");
        assertEquals(1, rows("list_notice_system"));
        assertEquals(1, d.server.store.informs.size());
    }
}
