// Stand-in for the app's backend: partnering (bind, cooperation, unbind: to-do types 5, 12, 13),
// partner lists, the company/worker libraries and the profiles of counterparts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.asText;
import static server.BackendServer.str;

/**
 * 合作伙伴：绑定/合作/解绑申请与处理，伙伴列表，资源库，对方资料。A binding is a record in Store.bindings:
 * {id, two of workerId/hrId/hotelId, status 1 bound | 3 unbinding, bindProtocol "3"|"4"|"5", unbindTime}.
 */
public class PartnerRoutes {

    /** 每类伙伴的最多数量 (extra.bindTotalNum) */
    static final int MAX = 20;
    /** 解绑冷静期：对方不处理时到期自动解绑 */
    static final long COOLING = 3L * 24 * 3600 * 1000;

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // ---- 绑定、合作申请 (msg 5 / 13) ----
        // 酒店的待办只把申请合作 (13) 当作可处理的申请，故小时工申请绑定酒店也以此发出
        s.post("/worker/apply/bindHotels", r -> apply(st, actor(st, r, "workerId"), arr(r.json(), "set"), "ht", 13));
        s.post("/worker/apply/bindHrs", r -> apply(st, actor(st, r, "workerId"), arr(r.json(), "set"), "hr", 5));
        s.post("/hrcompanies/apply/bindWorkers", r -> apply(st, actor(st, r, "hrId"), arr(r.json(), "set"), "hw", 5));
        s.post("/hrcompanies/apply/bindCompany", r -> apply(st, actor(st, r, "hrId"), arr(r.json(), "set"), "ht", 13));
        s.post("/hotels/apply/bindHrCompany", r -> apply(st, actor(st, r, "hotelId"), arr(r.json(), "set"), "hr", 13));
        s.post("/hotels/apply/bindWorker", r -> apply(st, actor(st, r, "hotelId"), arr(r.json(), "set"), "hw", 5));

        // 处理：酒店或人力公司处理合作申请、酒店处理工人的绑定申请；工人处理绑定申请；人力公司处理工人的绑定申请
        s.get("/hrcompanies/{messageId}/handle/{status}", r -> handleBind(st, r));
        s.get("/workers/{messageId}/bind/{status}", r -> handleBind(st, r));
        s.get("/hrcompany/{messageId}/bind/{status}", r -> handleBind(st, r));

        // ---- 解绑申请 (msg 12) 与处理 ----
        s.post("/worker/apply/unbind/hr", r -> unbind(st, actor(st, r, "workerId"), one(r.str("hrId")), "hr", r.str("reason")));
        s.post("/worker/apply/unbind/hotel", r -> unbind(st, actor(st, r, "workerId"), one(r.str("hotelId")), "ht", r.str("reason")));
        s.post("/hotels/relieve/bindHrCompany", r -> unbind(st, actor(st, r, "hotelId"), arr(r.json(), "set"), "hr", r.str("reason")));
        s.post("/hrcompany/relieve/bindHotel", r -> unbind(st, actor(st, r, "hrId"), arr(r.json(), "set"), "ht", r.str("reason")));
        s.get("/message/{messageId}/companyUnbind/{status}", r -> handleUnbind(st, r.var("messageId"), r.var("status")));
        s.get("/message/{messageId}/workerUnbind", r -> handleUnbind(st, r.var("messageId"), "1"));
        s.get("/hrcompanies/{messageId}/unbind/{status}", r -> handleUnbind(st, r.var("messageId"), r.var("status")));

        // ---- 伙伴列表 ----
        // 工人合作的酒店、人力公司合作的酒店
        s.post("/workers-hotels/search", r -> companyList(st, r, "workerId", "ht", false));
        s.post("/hrcompanies/hotels", r -> companyList(st, r, "id", "ht", false));
        // 工人绑定的人力公司、酒店合作的人力公司
        s.post("/workers-hrs/search", r -> companyList(st, r, "workerId", "hr", true));
        s.post("/hotels/hrcompanies", r -> companyList(st, r, "id", "hr", true));
        // 人力公司、酒店绑定的小时工（taskId: 派单选人，去掉已在该任务上的工人）
        s.post("/hr-workers/search", r -> workerList(st, r, "hrId"));
        s.post("/hotels/workers", r -> workerList(st, r, "hotelId"));

        // ---- 资源库（未绑定的对象）：小时工、人力公司、酒店 ----
        s.post("/workers/search", r -> {
            JsonObject sel = obj(r.json(), "selector");
            Store.User me = st.user(str(sel, "hotelId", "hrId", "id"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User w : library(st, me, "hw", str(sel, "name", "userName"))) {
                rows.add(workerRow(w, null));
            }
            return page(rows, r, extra(st, me, "hw"));
        });
        s.post("/hrcompanies/search", r -> companyLibrary(st, r, "hr"));
        s.post("/hotels/search", r -> companyLibrary(st, r, "ht"));

        // ---- 对方资料 ----
        s.get("/query/worker/{id}", r -> {
            Store.User w = st.user(r.var("id"));
            if (w == null || w.isCompany()) {
                JsonObject empty = new JsonObject();
                empty.add("serviceType", new JsonArray());
                empty.add("areaCode", new JsonArray());
                return fail("用户不存在", empty);
            }
            JsonObject o = worker(w);
            o.addProperty("pid", w.id);
            o.addProperty("birthday", w.birthday);
            o.addProperty("education", w.education);
            o.addProperty("stature", w.stature);
            o.addProperty("weight", w.weight);
            o.addProperty("grade", CreditRoutes.grade(st, w));
            o.addProperty("qrCode", st.qrUrl(w));
            o.addProperty("idcardFront", w.idcardFront);
            o.addProperty("idcardBack", w.idcardBack);
            o.addProperty("handheldIdentity", w.handheldIdentity);
            o.addProperty("healthCard", w.healthCard);
            o.add("serviceType", st.serviceTypes(w));
            o.add("areaCode", st.areas(w));
            return ok(o);
        });
        s.get("/hrcompanies/{id}", r -> profile(st, r.var("id"), "hr"));
        // 发布招聘时选岗位的页面也用它查人力公司自己的服务类型
        s.get("/hotels/{id}", r -> profile(st, r.var("id"), st.user(r.var("id")) != null && st.user(r.var("id")).role.equals("hr") ? "hr" : "ht"));
    }

    // ---- records ----

    /** the body's id under key, else the caller */
    private static Store.User actor(Store st, BackendServer.Req r, String key) {
        Store.User u = st.user(r.str(key));
        return u != null ? u : r.user();
    }

    private static JsonArray one(String id) {
        JsonArray a = new JsonArray();
        if (id != null) {
            a.add(id);
        }
        return a;
    }

    /** the binding field that holds this user: workerId / hrId / hotelId */
    static String key(Store.User u) {
        return key(u.role);
    }

    private static String key(String role) {
        return role.equals("hw") ? "workerId" : role.equals("hr") ? "hrId" : "hotelId";
    }

    /** the binding between a and b, or null */
    public static JsonObject binding(Store st, Store.User a, Store.User b) {
        sweep(st);
        for (JsonObject x : st.bindings) {
            if (!a.role.equals(b.role) && a.id.equals(str(x, key(a))) && b.id.equals(str(x, key(b)))) {
                return x;
            }
        }
        return null;
    }

    /** binds a and b (no-op if bound); closes any other pending bind/cooperation request between them */
    public static JsonObject bind(Store st, Store.User a, Store.User b) {
        JsonObject x = binding(st, a, b);
        if (x == null) {
            x = new JsonObject();
            x.addProperty("id", st.nextId());
            x.addProperty(key(a), a.id);
            x.addProperty(key(b), b.id);
            x.addProperty("status", 1);
            boolean hotelHr = !a.role.equals("hw") && !b.role.equals("hw");
            x.addProperty("bindProtocol", hotelHr ? "3" : a.role.equals("ht") || b.role.equals("ht") ? "5" : "4");
            x.addProperty("createTime", Messages.now());
            st.bindings.add(x);
        }
        for (JsonObject m : st.messages.values()) {
            int t = (int) num(m, "type", 0);
            if ((t == 5 || t == 13) && !m.get("handled").getAsBoolean() && pair(m, a, b)) {
                m.addProperty("handled", true);
            }
        }
        return x;
    }

    /** the user's partners of the given role, in binding order */
    public static List<Store.User> partners(Store st, Store.User u, String role) {
        sweep(st);
        List<Store.User> out = new ArrayList<>();
        for (JsonObject x : st.bindings) {
            Store.User p = u == null ? null : st.user(str(x, key(role)));
            if (p != null && p.role.equals(role) && u.id.equals(str(x, key(u)))) {
                out.add(p);
            }
        }
        return out;
    }

    /** unbind requests left unanswered past the cooling-off period take effect */
    private static void sweep(Store st) {
        for (Iterator<JsonObject> it = st.bindings.iterator(); it.hasNext(); ) {
            JsonObject x = it.next();
            if (num(x, "status", 1) == 3 && Store.clock.millis() - (long) num(x, "unbindTime", 0) >= COOLING) {
                it.remove();
                Messages.close(st, str(x, "unbindMessage"));
            }
        }
    }

    private static boolean pair(JsonObject m, Store.User a, Store.User b) {
        String from = str(m, "fromId"), to = str(m, "toId");
        return a.id.equals(from) && b.id.equals(to) || b.id.equals(from) && a.id.equals(to);
    }

    // ---- requests and answers ----

    private static Object apply(Store st, Store.User from, JsonArray set, String role, int type) {
        if (from == null) {
            return fail("用户不存在");
        }
        int sent = 0;
        for (JsonElement e : set) {
            Store.User to = st.user(asText(e));
            if (to == null || !to.role.equals(role)) {
                return fail("对方不存在");
            }
            if (binding(st, from, to) != null || pending(st, from, to, type) != null) {
                continue;
            }
            if (partners(st, from, role).size() >= MAX) {
                return fail("已达到最多可添加的数量");
            }
            JsonObject f = new JsonObject();
            f.addProperty("content", from.displayName() + (from.isCompany() && to.isCompany() ? "申请与您合作" : "申请与您绑定"));
            f.addProperty("logo", from.image());
            if (type == 13 && from.role.equals("hw")) {
                // 酒店的处理页不显示申请人类型为小时工 (1) 的合作申请，按人力公司 (2) 的申请送达
                f.addProperty("applicantType", 2);
            }
            Messages.add(st, to, from, type, f);
            sent++;
        }
        return sent == 0 ? fail("已添加或已申请，请勿重复提交") : ok(null, "申请已发送，请等待对方同意");
    }

    /** an unanswered request of this type from a to b */
    private static JsonObject pending(Store st, Store.User a, Store.User b, int type) {
        for (JsonObject m : st.messages.values()) {
            if (num(m, "type", 0) == type && !m.get("handled").getAsBoolean() && a.id.equals(str(m, "fromId")) && b.id.equals(str(m, "toId"))) {
                return m;
            }
        }
        return null;
    }

    private static Object handleBind(Store st, BackendServer.Req r) {
        JsonObject m = Messages.get(st, r.var("messageId"));
        int type = m == null ? 0 : (int) num(m, "type", 0);
        if (type != 5 && type != 13 || m.get("handled").getAsBoolean()) {
            return fail("该申请不存在或已处理");
        }
        Store.User from = st.user(str(m, "fromId")), to = st.user(str(m, "toId"));
        Messages.close(st, str(m, "messageId"));
        String what = from.isCompany() && to.isCompany() ? "合作" : "绑定";
        if (!"1".equals(r.var("status"))) {
            Messages.inform(st, from, to, "申请" + what + "被拒绝", to.displayName() + "拒绝了您的" + what + "申请");
            return ok(null, "已拒绝" + what);
        }
        bind(st, from, to);
        Messages.inform(st, from, to, what + "成功", to.displayName() + "同意了您的" + what + "申请");
        return ok(null, "已同意" + what);
    }

    private static Object unbind(Store st, Store.User from, JsonArray set, String role, String reason) {
        if (from == null) {
            return fail("用户不存在");
        }
        for (JsonElement e : set) {
            Store.User to = st.user(asText(e));
            JsonObject b = to == null || !to.role.equals(role) ? null : binding(st, from, to);
            if (b == null) {
                return fail("尚未与对方绑定");
            }
            if (num(b, "status", 1) == 3) {
                return fail("已申请解绑，请等待对方处理");
            }
            JsonObject f = new JsonObject();
            f.addProperty("content", from.displayName() + "申请与您解除绑定");
            f.addProperty("reason", reason);
            f.addProperty("logo", from.image());
            b.addProperty("status", 3);
            b.addProperty("unbindTime", Store.clock.millis());
            b.addProperty("unbindMessage", str(Messages.add(st, to, from, 12, f), "messageId"));
        }
        return ok(null, "解绑申请已发送");
    }

    private static Object handleUnbind(Store st, String messageId, String status) {
        JsonObject m = Messages.get(st, messageId);
        if (m == null || num(m, "type", 0) != 12 || m.get("handled").getAsBoolean()) {
            return fail("该申请不存在或已处理");
        }
        Store.User from = st.user(str(m, "fromId")), to = st.user(str(m, "toId"));
        Messages.close(st, messageId);
        JsonObject b = binding(st, from, to);
        if (!"1".equals(status)) {
            if (b != null) {
                b.addProperty("status", 1);
            }
            Messages.inform(st, from, to, "解绑被拒绝", to.displayName() + "拒绝了您的解绑申请");
            return ok(null, "已拒绝解绑");
        }
        st.bindings.remove(b);
        Messages.inform(st, from, to, "解绑成功", to.displayName() + "同意了您的解绑申请");
        return ok(null, "已解绑");
    }

    // ---- lists ----

    /** partner companies of the selector's owner (id under ownerKey); withExtra adds {bindNum, bindTotalNum} */
    private static Object companyList(Store st, BackendServer.Req r, String ownerKey, String role, boolean withExtra) {
        JsonObject sel = obj(r.json(), "selector");
        Store.User me = st.user(str(sel, ownerKey, "id", "workerId", "hotelId", "hrId"));
        String name = str(sel, "name");
        // status 0: 选人力公司派任务时，不含解绑中的
        int status = (int) num(sel, "status", 50);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User c : partners(st, me, role)) {
            JsonObject b = binding(st, me, c);
            if ((name == null || c.displayName().contains(name)) && (status != 0 || num(b, "status", 1) == 1)) {
                rows.add(companyRow(c, b));
            }
        }
        return page(rows, r, withExtra ? extra(st, me, role) : null);
    }

    private static Object workerList(Store st, BackendServer.Req r, String ownerKey) {
        JsonObject sel = obj(r.json(), "selector");
        Store.User me = st.user(str(sel, ownerKey, "id"));
        String name = str(sel, "userName", "name"), taskId = str(sel, "taskId");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User w : partners(st, me, "hw")) {
            if ((name == null || w.displayName().contains(name)) && (taskId == null || !onTask(st, taskId, w))) {
                rows.add(workerRow(w, binding(st, me, w)));
            }
        }
        return page(rows, r, null);
    }

    /** whether the worker already has a live place on the task (hotel or HR task id) */
    private static boolean onTask(Store st, String taskId, Store.User w) {
        TaskRoutes.HrTask h = st.hrTasks.get(taskId);
        TaskRoutes.HotelTask t = st.hotelTasks.get(h != null ? h.hotelTaskId : taskId);
        return t != null && TaskRoutes.canAssign(st, t, w) != null;
    }

    private static Object companyLibrary(Store st, BackendServer.Req r, String role) {
        JsonObject sel = obj(r.json(), "selector");
        Store.User me = st.user(str(sel, "observerId"));
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User c : library(st, me, role, str(sel, "name"))) {
            rows.add(companyRow(c, null));
        }
        return page(rows, r, extra(st, me, role));
    }

    /** accounts of the role not yet bound to me, newest first, whose name contains the text */
    private static List<Store.User> library(Store st, Store.User me, String role, String name) {
        List<Store.User> bound = me == null ? new ArrayList<Store.User>() : partners(st, me, role);
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u.role.equals(role) && !bound.contains(u) && (name == null || u.displayName().contains(name))) {
                out.add(0, u);
            }
        }
        return out;
    }

    private static JsonObject extra(Store st, Store.User me, String role) {
        JsonObject e = new JsonObject();
        e.addProperty("bindNum", me == null ? 0 : partners(st, me, role).size());
        e.addProperty("bindTotalNum", MAX);
        return e;
    }

    private static JsonObject page(List<JsonObject> rows, BackendServer.Req r, JsonObject extra) {
        JsonObject data = new JsonObject();
        data.add("result", BackendServer.GSON.toJsonTree(BackendServer.page(rows, r.json())));
        JsonObject o = ok(data);
        if (extra != null) {
            o.add("extra", extra);
        }
        return o;
    }

    /** a hotel/HR row of the partner lists and libraries; b is the binding with the viewer (null in libraries) */
    static JsonObject companyRow(Store.User c, JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", c.id);
        o.addProperty("userId", c.id);
        o.addProperty("name", c.displayName());
        o.addProperty("logo", c.logo);
        o.addProperty("area", c.area);
        o.addProperty("address", c.address);
        o.addProperty("leader", c.nickname);
        o.addProperty("leaderMobile", c.mobile);
        bindState(o, b);
        return o;
    }

    /** a worker row (flat and under user{}); pid is the binding id when bound */
    static JsonObject workerRow(Store.User w, JsonObject b) {
        JsonObject o = worker(w);
        o.addProperty("pid", b == null ? w.id : str(b, "id"));
        o.addProperty("userId", w.id);
        o.add("user", worker(w));
        bindState(o, b);
        return o;
    }

    /** {workerId, nickname, avatar, sex, age, mobile} */
    private static JsonObject worker(Store.User w) {
        JsonObject o = new JsonObject();
        o.addProperty("workerId", w.id);
        o.addProperty("nickname", w.displayName());
        o.addProperty("avatar", w.avatar);
        o.addProperty("sex", w.sex);
        o.addProperty("age", w.age());
        o.addProperty("mobile", w.mobile);
        return o;
    }

    /** status (1 bound, 3 unbinding), relationStatus (5 unbinding), hour (time left), bindProtocol */
    private static void bindState(JsonObject o, JsonObject b) {
        boolean unbinding = b != null && num(b, "status", 1) == 3;
        o.addProperty("status", b == null ? 0 : unbinding ? 3 : 1);
        o.addProperty("relationStatus", b == null ? 0 : unbinding ? 5 : 1);
        if (unbinding) {
            long left = Math.max(0, COOLING - (Store.clock.millis() - (long) num(b, "unbindTime", 0))) / 60000;
            o.addProperty("hour", left / 1440 + "天" + left / 60 % 24 + "小时" + left % 60 + "分");
        }
        if (b != null) {
            o.addProperty("bindProtocol", str(b, "bindProtocol"));
        }
    }

    /** QueryCompanyInformation (HR) / QueryHotelInformation (hotel) */
    private static Object profile(Store st, String id, String role) {
        Store.User c = st.user(id);
        if (c == null || !c.role.equals(role)) {
            JsonObject empty = new JsonObject();
            empty.add("serviceType", new JsonArray());
            empty.add("areaCode", new JsonArray());
            return fail("公司不存在", empty);
        }
        JsonObject o = companyRow(c, null);
        o.remove("status");
        o.remove("relationStatus");
        o.addProperty("addressCode", c.addressCode);
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        o.addProperty("businessLicense", c.businessLicense);
        o.addProperty("laborDispatchCard", c.laborDispatchCard);
        o.addProperty(role.equals("hr") ? "activeWorkers" : "activeCompanys", partners(st, c, role.equals("hr") ? "hw" : "hr").size());
        o.addProperty("grade", CreditRoutes.grade(st, c));
        o.addProperty("qrCode", st.qrUrl(c));
        o.add("serviceType", st.serviceTypes(c));
        o.add("areaCode", st.areas(c));
        return ok(o);
    }
}
