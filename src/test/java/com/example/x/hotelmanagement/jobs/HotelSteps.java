package com.example.x.hotelmanagement.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.x.hotelmanagement.host.Driver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The hotel jobs' shared steps: accounts, bindings and the other roles' requests, and taps inside rows. */
class HotelSteps {

    static final String HOTEL = "13800000001";

    final Driver d;

    HotelSteps(Driver d) {
        this.d = d;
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
        d.http("GET", "/hrcompanies/" + pending(hotel, 5) + "/handle/1", hotel, null);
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

    // ---- the user's taps inside rows, wheels and tags ----

    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** the shown view with that id (hidden tabs hold views with the same ids) */
    View shown(String name) {
        View v = d.dialog() != null ? shown(d.dialog().getWindow().getDecorView(), id(name)) : null;
        return v != null ? v : shown(d.top().getWindow().getDecorView(), id(name));
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = shown(((ViewGroup) v).getChildAt(i), id);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** taps the view with id child in row n of the list or RecyclerView with id list */
    void rowTap(String list, int n, String child) {
        View l = shown(list);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1920);
        View row = l instanceof RecyclerView ? ((RecyclerView) l).findViewHolderForAdapterPosition(n).itemView
                : ((AbsListView) l).getChildAt(n - ((AbsListView) l).getFirstVisiblePosition());
        row.findViewById(id(child)).performClick();
        d.settle();
    }

    /** the text of the view with id child in row n of the list */
    String rowText(String list, int n, String child) {
        View l = shown(list);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1920);
        View row = l instanceof RecyclerView ? ((RecyclerView) l).findViewHolderForAdapterPosition(n).itemView
                : ((AbsListView) l).getChildAt(n - ((AbsListView) l).getFirstVisiblePosition());
        return ((TextView) row.findViewById(id(child))).getText().toString();
    }

    /** taps the view with id inside the view with id parent */
    void tapIn(String parent, String child) {
        d.find(parent).findViewById(id(child)).performClick();
        d.settle();
    }

    /** taps the n-th child of a view group (a tag of a TagFlowLayout) */
    void tapChild(String group, int n) {
        ((ViewGroup) d.find(group)).getChildAt(n).performClick();
        d.settle();
    }

    /** turns the picker dialog's wheels to these values, then confirms */
    void pick(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(d.dialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        d.run("tap button1");
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    String textIn(String parent, String child) {
        return ((TextView) shown(parent).findViewById(id(child))).getText().toString();
    }

    String text(String id) {
        return ((TextView) shown(id)).getText().toString();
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
