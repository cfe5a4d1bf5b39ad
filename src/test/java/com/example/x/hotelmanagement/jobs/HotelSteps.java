package com.example.x.hotelmanagement.jobs;

import android.widget.TextView;

import com.example.x.hotelmanagement.host.Driver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The hotel jobs' shared steps: accounts, bindings and the other roles' requests. */
class HotelSteps {

    static final String HOTEL = "13800000001";

    final Driver d;

    HotelSteps(Driver d) {
        this.d = d;
    }

    /** the dates today..today, hours 8:00..18:00, price 30, as the release screens take them */
    void fillTask() {
        d.run("type edt_content 打扫客房");
        d.run("tap item_workDate/rl_start_date");
        d.run("tap button1");
        d.run("tap item_workDate/rl_end_date");
        d.run("tap button1");
        d.run("tap item_workTime/rl_start_date");
        d.run("wheel 8 0");
        d.run("tap button1");
        d.run("tap item_workTime/rl_end_date");
        d.run("wheel 18 0");
        d.run("tap button1");
        d.run("tap edt_price");
        d.run("type dialog_content 30");
        d.run("tap dialog_sub");
    }

    /** a hotel account offering two service types */
    String hotel() {
        String t = d.register(HOTEL, "hotel");
        d.http("POST", "/modify/AreaAndService", t, map("id", d.userId(t), "idType", 1, "serviceType", list("101", "102")));
        return t;
    }

    /** the HR company asks for cooperation from its screens, the hotel agrees */
    void bindHr(String hotel, String hr) {
        d.http("POST", "/hrcompanies/apply/bindCompany", hr, map("hrId", d.userId(hr), "set", list(d.userId(hotel))));
        d.http("GET", "/hrcompanies/" + pending(hotel, 13) + "/handle/1", hotel, null);
    }

    /** the worker asks to bind from their screens, the hotel agrees */
    void bindWorker(String hotel, String worker) {
        d.http("POST", "/worker/apply/bindHotels", worker, map("workerId", d.userId(worker), "set", list(d.userId(hotel))));
        d.http("GET", "/hrcompanies/" + pending(hotel, 13) + "/handle/1", hotel, null);
    }

    /** today's task of the hotel for direct-hire workers (as NewDemandActivity sends it): need places, these workers named */
    void demand(String hotel, int need, String... workers) {
        List<String> ids = new ArrayList<>();
        for (String w : workers) {
            ids.add(d.userId(w));
        }
        long now = System.currentTimeMillis();
        d.http("POST", "/hotel/release/notice", hotel, map("hotelId", d.userId(hotel), "taskTypeText", "客房清洁",
                "taskTypeCode", "101", "taskContent", "打扫客房", "fromDateL", now, "toDateL", now, "dayStartTimeL", 0,
                "dayEndTimeL", 36000000, "hourlyPay", 30, "hrNeedWorkers", 0, "workerSettlementPeriod", 0,
                "workerSettlementNum", 1, "needWorkers", need, "workerSet", ids));
    }

    /** a task for these bound direct-hire workers, who accept it; answers the first worker's place (taskWorkerId) */
    String directTask(String hotel, String... workers) {
        for (String w : workers) {
            bindWorker(hotel, w);
        }
        demand(hotel, workers.length, workers);
        for (String w : workers) {
            d.http("POST", "/worker-tasks/accept", w, map("messageId", pending(w, 6)));
        }
        return taskWorkerId(workers[0]);
    }

    /** a task of the hotel for this partner HR company (as NewLyWorkActivity sends it), accepted; answers its hrTaskId */
    String hrTask(String hotel, String hr, int need) {
        long now = System.currentTimeMillis();
        d.http("POST", "/tasks", hotel, map("hotelId", d.userId(hotel), "taskTypeCode", "101", "taskContent", "打扫客房",
                "fromDateL", now, "toDateL", now, "dayStartTimeL", 0, "dayEndTimeL", 36000000, "hourlyPay", 30,
                "hrCompanySet", Collections.singletonList(map("hrCompanyId", d.userId(hr), "needWorkers", need))));
        String m = pending(hr, 6);
        String id = d.server.store.messages.get(m).get("taskHrId").getAsString();
        d.http("POST", "/hr-tasks/accept", hr, map("messageId", m));
        return id;
    }

    /** the HR company's worker on the hotel's task, accepted and punched in; answers the place (taskWorkerId) */
    String hrWorkerAtWork(String hotel, String hr, String worker) {
        bindHr(hotel, hr);
        d.http("POST", "/worker/apply/bindHrs", worker, map("workerId", d.userId(worker), "set", list(d.userId(hr))));
        d.http("GET", "/hrcompany/" + pending(hr, 5) + "/bind/1", hr, null);
        String hrTask = hrTask(hotel, hr, 1);
        d.http("POST", "/hr-tasks/distribute", hr, map("hrTaskId", hrTask, "hourlyPay", 20, "workerIds", list(d.userId(worker))));
        d.http("POST", "/worker-tasks/accept", worker, map("messageId", pending(worker, 6)));
        String tw = taskWorkerId(worker);
        d.http("POST", "/worker/punch", worker, map("punchType", "PUNCHIN", "taskWorkerId", tw, "measure", map("latitude", 0, "longitude", 0)));
        return tw;
    }

    /** the text of the account's QR code, as its ErWeiCodeActivity shows it (MeInfo.qrCode) */
    String qr(String token) {
        String url = d.http("GET", "/me", token, null).getAsJsonObject("data").get("qrCode").getAsString();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** the worker's current place (taskWorkerId), from the worker's task list */
    String taskWorkerId(String worker) {
        JsonObject r = d.http("POST", "/workers/taskworkers", worker, map("selector", map("workerId", d.userId(worker), "taskStatus", 6)));
        return r.getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject().get("pid").getAsString();
    }

    /** the id of the newest pending message of that type for the account, or null */
    String pending(String token, int type) {
        for (JsonElement e : pendingList(token)) {
            if (e.getAsJsonObject().get("type").getAsString().equals(String.valueOf(type))) {
                return e.getAsJsonObject().get("messageId").getAsString();
            }
        }
        return null;
    }

    List<JsonElement> pendingList(String token) {
        JsonObject r = d.http("POST", "/message/await/handle", token, map("selector", map("id", d.userId(token))));
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("result")) {
            out.add(e);
        }
        return out;
    }

    // ---- the screen ----

    /** the text of the view a Driver path names */
    String text(String path) {
        return ((TextView) d.find(path)).getText().toString();
    }

    // ---- bodies ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<String> list(String... items) {
        List<String> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }
}
