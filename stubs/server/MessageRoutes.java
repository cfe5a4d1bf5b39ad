// Stand-in for the app's backend: the to-do list and its detail views, unread counts and the notification centre.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.asText;
import static server.BackendServer.str;

/** 待处理事务与消息中心 */
public class MessageRoutes {

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // 待处理事务：发给 selector.id 的未处理消息，最新的在前
        s.post("/message/await/handle", r -> {
            TaskRoutes.tick(st);
            String id = str(obj(r.json(), "selector"), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : pending(st, id)) {
                JsonObject o = strings(taskView(st, m));
                o.addProperty("messageId", str(m, "messageId"));
                o.addProperty("isTask", (int) num(m, "isTask", 0));
                o.addProperty("type", str(m, "type"));
                o.addProperty("applicantType", (int) num(m, "applicantType", 0));
                o.addProperty("logo", str(m, "logo"));
                o.addProperty("content", str(m, "content"));
                if (!o.has("fromDate")) {
                    o.addProperty("fromDate", "");
                }
                rows.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("result", BackendServer.GSON.toJsonTree(BackendServer.page(rows, r.json())));
            return ok(data);
        });

        // 申请人与申请内容 (NoticeDetailsInfo)
        s.post("/message/details/applyInfo", r -> {
            JsonObject m = Messages.get(st, r.str("messageId"));
            if (m == null) {
                JsonObject empty = new JsonObject();
                empty.addProperty("messageType", "0");
                return fail("消息不存在", empty);
            }
            return ok(strings(applyInfo(st, m)));
        });

        // 消息背后的任务 (WorkDetailsInfo)
        s.post("/message/details/taskInfo", r -> {
            JsonObject m = Messages.get(st, r.str("messageId"));
            if (m == null) {
                return fail("消息不存在", new JsonObject());
            }
            JsonObject o = parties(st, m);
            for (Map.Entry<String, JsonElement> e : taskView(st, m).entrySet()) {
                if (!"".equals(asText(e.getValue())) || !o.has(e.getKey())) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            o.addProperty("messageId", str(m, "messageId"));
            o.addProperty("messageType", str(m, "type"));
            if (!o.has("messageTitle")) {
                o.addProperty("messageTitle", o.has("taskTypeText") ? str(o, "taskTypeText") : Messages.TEXT[(int) num(m, "type", 0)]);
            }
            for (String k : new String[]{"taskHotelId", "taskHrId", "workerTaskId", "billId", "money", "createTime"}) {
                if (m.has(k)) {
                    o.add(k, m.get(k));
                }
            }
            return ok(strings(o));
        });

        // 首页角标：待处理消息数、当前任务数、缺卡天数
        s.get("/message/{id}/amount/{applyType}", r -> {
            TaskRoutes.tick(st);
            Store.User u = st.user(r.var("id"));
            JsonObject o = new JsonObject();
            o.addProperty("pendingTask", pending(st, r.var("id")).size());
            o.addProperty("curTask", u == null ? 0 : curTasks(st, u));
            o.addProperty("supplement", u == null ? 0 : supplements(st, u));
            return ok(o);
        });

        // 消息中心：selector{id, role, type 1 工人 | 2 人力公司 | 3 酒店 | 4 系统}，附四类未读数
        s.post("/inform/show/details", r -> {
            JsonObject sel = obj(r.json(), "selector");
            String id = String.valueOf(str(sel, "id"));
            int type = (int) num(sel, "type", 0);
            int[] unread = new int[5];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : st.informs.values()) {
                if (id.equals(str(i, "toId"))) {
                    int t = (int) num(i, "type", 4);
                    unread[t] += i.get("read").getAsBoolean() ? 0 : 1;
                    if (t == type) {
                        rows.add(0, i);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.GSON.toJsonTree(BackendServer.page(rows, r.json())));
            data.addProperty("workerNum", unread[1]);
            data.addProperty("hrNum", unread[2]);
            data.addProperty("companyNum", unread[3]);
            data.addProperty("systemNum", unread[4]);
            return ok(data);
        });

        s.get("/inform/update/{noticeId}", r -> {
            JsonObject i = st.informs.get(r.var("noticeId"));
            if (i == null) {
                return fail("消息不存在");
            }
            i.addProperty("read", true);
            return ok(null, "已读");
        });

        s.post("/inform/delete", r -> {
            for (JsonElement e : arr(r.json(), "list")) {
                st.informs.remove(asText(e));
            }
            return ok(null, "删除成功");
        });
    }

    /** the user's unhandled messages, newest first */
    static List<JsonObject> pending(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages.values()) {
            if (!m.get("handled").getAsBoolean() && str(m, "toId").equals(userId)) {
                out.add(0, m);
            }
        }
        return out;
    }

    /** NoticeDetailsInfo.data: the applicant, the message text and the type-specific payload */
    private static JsonObject applyInfo(Store st, JsonObject m) {
        int type = (int) num(m, "type", 0);
        Store.User a = st.user(str(m, "fromId"));
        JsonObject o = new JsonObject();
        o.addProperty("messageType", String.valueOf(type));
        o.addProperty("messageTextType", Messages.TEXT[type]);
        o.addProperty("createTime", str(m, "createTime"));
        o.addProperty("content", m.has("reason") ? str(m, "reason") : str(m, "content"));
        o.addProperty("sex", "");
        if (a != null) {
            o.addProperty("pid", a.id);
            o.addProperty("name", a.nickname != null ? a.nickname : a.displayName());
            // 合作申请 (13) 的处理页把申请方显示为公司，小时工申请绑定酒店时也是
            o.addProperty("companyName", a.isCompany() || type == 13 ? a.displayName() : null);
            o.addProperty("originator", a.displayName());
            o.addProperty("logo", a.image());
            o.addProperty("avatar", a.avatar);
            if (a.sex != null) {
                o.addProperty("sex", a.sex);
            }
            o.addProperty("age", a.age());
            o.addProperty("mobile", a.mobile);
            o.addProperty("workerMobile", a.mobile);
            o.addProperty("address", a.address);
            o.addProperty("area", a.area);
        }
        // 调换申请 (9)：卡片上的人是酒店要换下的小时工，酒店仍是发起方
        TaskRoutes.TaskWorker tw = type == 9 ? st.taskWorkers.get(str(m, "workerTaskId")) : null;
        Store.User w = tw == null ? null : st.user(tw.workerId);
        if (w != null) {
            o.addProperty("pid", w.id);
            o.addProperty("name", w.nickname != null ? w.nickname : w.displayName());
            o.addProperty("mobile", w.mobile);
            o.addProperty("logo", w.image());
        }
        JsonObject task = taskView(st, m);
        for (String k : new String[]{"needWorkers", "confirmedWorkers"}) {
            if (task.has(k)) {
                o.add(k, task.get(k));
            }
        }
        for (String k : new String[]{"workerTaskId", "taskHrId", "money", "allocateNum"}) {
            if (m.has(k)) {
                o.add(k, m.get(k));
            }
        }
        String[] from = split(str(m, "time")), to = split(str(m, "endTime"));
        if (type == 1) {
            o.addProperty("retroactiveDate", from[0]);
            o.addProperty("retroactiveTime", from[1]);
        } else if (type == 2) {
            o.addProperty("overtimeDate", from[0]);
            o.addProperty("overtimeLength", (int) num(m, "minutes", 0));
        } else if (type == 3) {
            o.addProperty("leaveStartDate", from[0]);
            o.addProperty("leaveStartTime", from[1]);
            o.addProperty("leaveEndDate", to[0]);
            o.addProperty("leaveEndTime", to[1]);
        }
        return o;
    }

    /** "date time" -> {date, time} ("" for a missing part) */
    private static String[] split(String t) {
        String[] p = t == null ? new String[0] : t.trim().split("\\s+", 2);
        return new String[]{p.length > 0 ? p[0] : "", p.length > 1 ? p[1] : ""};
    }

    /** WorkDetailsInfo company fields from the two parties of the message (hotel and/or HR) */
    private static JsonObject parties(Store st, JsonObject m) {
        JsonObject o = new JsonObject();
        for (String id : new String[]{str(m, "fromId"), str(m, "toId")}) {
            Store.User c = st.user(id);
            if (c != null && c.role.equals("ht")) {
                o.addProperty("hotelId", c.id);
                o.addProperty("name", c.displayName());
                o.addProperty("logo", c.logo);
                o.addProperty("address", c.address);
                o.addProperty("area", c.area);
                o.addProperty("leader", c.nickname);
                o.addProperty("leaderMobile", c.mobile);
            } else if (c != null && c.role.equals("hr")) {
                o.addProperty("hrId", c.id);
                o.addProperty("hrName", c.displayName());
                o.addProperty("hrAddress", c.address);
                o.addProperty("hrArea", c.area);
                o.addProperty("hrLeader", c.nickname);
                o.addProperty("hrLeaderMobile", c.mobile);
            }
        }
        return o;
    }

    /** the task fields of a message (hotel task, HR task, task-worker it names); {} when none */
    private static JsonObject taskView(Store st, JsonObject m) {
        return TaskRoutes.taskInfo(st, m);
    }

    /** current tasks: a worker's places, a hotel's tasks not completed, an HR company's parts neither refused nor completed */
    private static int curTasks(Store st, Store.User u) {
        if (!u.isCompany()) {
            return TaskRoutes.currentCount(st, u.id);
        }
        int n = 0;
        for (TaskRoutes.HotelTask t : st.hotelTasks.values()) {
            n += u.id.equals(t.hotelId) && TaskRoutes.status(st, t) < 6 ? 1 : 0;
        }
        for (TaskRoutes.HrTask h : st.hrTasks.values()) {
            int s = TaskRoutes.status(st, h);
            n += u.id.equals(h.hrId) && s != 3 && s < 7 ? 1 : 0;
        }
        return n;
    }

    /** a worker's past days with a missing punch */
    private static int supplements(Store st, Store.User u) {
        return u.isCompany() ? 0 : TaskRoutes.noPunchDays(st, u.id).size();
    }

    /** numbers as strings (several fields of these beans are Object, where a JSON number would become 12.0) */
    private static JsonObject strings(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                e.setValue(new JsonPrimitive(asText(e.getValue())));
            }
        }
        return o;
    }
}
