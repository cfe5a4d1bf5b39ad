package com.example.x.hotelmanagement.jobs;

import android.widget.AdapterView;
import android.widget.TextView;

import com.example.x.hotelmanagement.host.Driver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shared jobs' tests: the other roles' part sent to the stand-in as their screens send it, and looks at the screens. */
abstract class SharedJobsTestBase {

    static final String HOTEL = "13900000001", HR = "13900000002", WORKER = "13900000003";

    final Driver d = new Driver();
    String ht, hr, hw, htId, hrId, hwId;

    @After
    public void tearDown() {
        d.stop();
    }

    // ---- the other roles' part ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    JsonObject ok(JsonObject r) {
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r;
    }

    /** the pending message of that type for the user, as its to-do list sends it */
    JsonObject pending(String token, String id, int type) {
        JsonObject r = ok(d.http("POST", "/message/await/handle", token, m("selector", m("id", id))));
        for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("result")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(String.valueOf(type))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no message " + type + " in " + r);
    }

    String msg(String token, String id, int type) {
        return pending(token, id, type).get("messageId").getAsString();
    }

    /** today at the given minute, in epoch millis as the release screens send it */
    static String at(int minute) {
        return String.valueOf(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + minute * 60000L);
    }

    /**
     * Hotel, HR company and worker partnered; the hotel releases today's task (00:00-00:01, settled daily) to the HR
     * company, which accepts and dispatches the worker at 20/h; the worker accepts and the hotel grants one hour of
     * overtime. The settlement period is over, so the next tick bills 30 (hotel to HR) and 20 (HR to worker).
     */
    void scenario() {
        ht = d.register(HOTEL, "hotel");
        hr = d.register(HR, "hr");
        hw = d.register(WORKER, "worker");
        htId = d.userId(ht);
        hrId = d.userId(hr);
        hwId = d.userId(hw);
        ok(d.http("POST", "/hotels/apply/bindHrCompany", ht, m("hotelId", htId, "set", Arrays.asList(hrId))));
        ok(d.http("GET", "/hrcompanies/" + msg(hr, hrId, 13) + "/handle/1", hr, null));
        ok(d.http("POST", "/hrcompanies/apply/bindWorkers", hr, m("hrId", hrId, "set", Arrays.asList(hwId))));
        ok(d.http("GET", "/workers/" + msg(hw, hwId, 5) + "/bind/1", hw, null));
        ok(d.http("POST", "/tasks", ht, m("hotelId", htId, "taskTypeCode", "101", "taskContent", "打扫客房",
                "fromDateL", at(0), "toDateL", at(0), "dayStartTimeL", at(0), "dayEndTimeL", at(1), "hourlyPay", 30,
                "settlementPeriod", 0, "settlementNum", 1, "hrCompanySet", Arrays.asList(m("hrCompanyId", hrId, "needWorkers", 1)))));
        ok(d.http("POST", "/hr-tasks/accept", hr, m("messageId", msg(hr, hrId, 6))));
        ok(d.http("POST", "/hr-tasks/distribute", hr, m("messageId", msg(hr, hrId, 11), "hourlyPay", 20, "workerIds", Arrays.asList(hwId))));
        ok(d.http("POST", "/worker-tasks/accept", hw, m("messageId", msg(hw, hwId, 6))));
        JsonObject cur = ok(d.http("POST", "/workers/taskworkers", hw, m("selector", m("workerId", hwId, "taskStatus", 6))));
        String taskWorkerId = cur.getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject().get("pid").getAsString();
        ok(d.http("POST", "/workers/workOvertime", hw, m("taskWorkerId", taskWorkerId, "time", LocalDate.now().toString(), "minutes", 60, "reason", "加班")));
        ok(d.http("POST", "/hotels/handleExpandWork", ht, m("messageId", msg(ht, htId, 2), "status", 1)));
    }

    // ---- the screens ----

    /** logs in through the login screen; the first log-in of a run may outlast one settling of the host */
    void logIn(String mobile) {
        d.logInAs(mobile);
        if (d.top() instanceof com.example.x.hotelmanagement.view.activity.LoginActivity) {
            d.settle();
        }
    }

    int rows(String list) {
        Object v = d.find(list);
        if (v instanceof AdapterView) {
            return ((AdapterView<?>) v).getAdapter().getCount();
        }
        return ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount();
    }

    String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    void on(Class<?> screen) {
        assertEquals(d.describe(), screen, d.top().getClass());
    }
}
