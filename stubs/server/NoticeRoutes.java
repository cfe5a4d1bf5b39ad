// Stand-in for the app's backend: square notices, sign-ups and their handling.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.asText;
import static server.BackendServer.str;
import static server.TaskRoutes.jsonOf;

/**
 * 广场通告：1 项目外包（酒店给人力公司的剩余名额）, 2 店长直招（酒店直招的剩余名额）, 3 优质工作（人力公司派单的缺口）,
 * 4 人才招募（人力公司招募）；报名与发布方的处理。
 */
public class NoticeRoutes {

    public static class Notice {
        public String id, publisherId, hotelTaskId, hrTaskId, content;
        public int type, needWorkers;
        public List<String> service = new ArrayList<>();
        public LocalDate fromDate, toDate;
        public long createTime = Store.clock.millis();
        /** 人才招募的要求 */
        public String hourPayDown, hourPayUp, sex, healthcard;
        public int education, statureDown, statureUp, weightDown, weightUp;
    }

    /** 报名 */
    public static class Enroll {
        public String id, noticeId, applicantId, applyTime, handleTime;
        /** 0 待处理, 1 已同意, 2 已拒绝 */
        public int applyWorkers, assignWorkers, status;
    }

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // 酒店通告（项目外包，不带任务）：{hotelId, service[], fromDateL, toDateL, needWorkers}
        s.post("/release/notice", r -> {
            Store.User hotel = st.user(r.str("hotelId"));
            Notice n = fromBody(st, r.json(), hotel, "ht", 1, (int) num(r.json(), "needWorkers", 0));
            return n == null ? fail("请完善通告信息") : ok(null, "发布成功");
        });

        // 人力公司的人才招募
        s.post("/hr/release/notice", r -> {
            JsonObject b = r.json();
            Notice n = fromBody(st, b, st.user(r.str("hrCompanyId")), "hr", 4, (int) num(b, "hrNeedWorkers", 0));
            if (n == null) {
                return fail("请完善招募信息");
            }
            n.content = or(str(b, "content"), "");
            n.hourPayDown = or(str(b, "hourPayRangeDown"), "");
            n.hourPayUp = or(str(b, "hourPayRangeUp"), "");
            n.sex = or(str(b, "sex"), "UNKNOW");
            n.education = (int) num(b, "education", 0);
            n.statureDown = (int) num(b, "statureDown", 0);
            n.statureUp = (int) num(b, "statureUp", 300);
            n.weightDown = (int) num(b, "weightDown", 0);
            n.weightUp = (int) num(b, "weightUp", 500);
            n.healthcard = or(str(b, "healthcard"), "1");
            return ok(null, "发布成功");
        });

        // 广场：selector{type "1".."4", date "yyyy-MM", service, hotelName}
        s.post("/query/notice", r -> {
            TaskRoutes.tick(st);
            JsonObject sel = obj(r.json(), "selector");
            int type = (int) num(sel, "type", 0);
            LocalDate month = TaskRoutes.parseDay(str(sel, "date") + "-1");
            List<JsonObject> rows = new ArrayList<>();
            for (Notice n : TaskRoutes.newestFirst(st.notices.values())) {
                if (n.type == type && open(st, n) && (str(sel, "service") == null || n.service.contains(str(sel, "service")))
                        && TaskRoutes.contains(st.user(n.publisherId).displayName(), str(sel, "hotelName"))
                        && (month == null || !n.fromDate.isAfter(month.plusMonths(1).minusDays(1)) && !n.toDate.isBefore(month))) {
                    rows.add(row(st, n));
                }
            }
            return ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
        });

        // 推荐：[[店长直招], [优质工作], [人才招募]]
        s.post("/recommend/notice", r -> {
            TaskRoutes.tick(st);
            JsonArray data = new JsonArray();
            for (int type = 2; type <= 4; type++) {
                JsonArray group = new JsonArray();
                for (Notice n : TaskRoutes.newestFirst(st.notices.values())) {
                    if (n.type == type && open(st, n) && group.size() < 5) {
                        group.add(row(st, n));
                    }
                }
                data.add(group);
            }
            return ok(data);
        });

        // 通告详情（从看的人的角度：available = 已报名）
        s.post("/details/notice", r -> {
            Notice n = st.notices.get(r.str("noticeId"));
            if (n == null) {
                JsonObject empty = jsonOf("enrollWorkers", "0", "available", false, "settlementPeriod", "0", "sex", "", "education", "0");
                empty.add("taskServices", new JsonArray());
                return fail("通告不存在", empty);
            }
            return ok(details(st, n, r.str("hotelId", "hrId", "workerId")));
        });

        // 报名：{noticeId, workerId | hrCompanyId, enrollWorkers}
        s.post("/accept/notice", r -> {
            Notice n = st.notices.get(r.str("noticeId"));
            Store.User u = st.user(r.str("hrCompanyId", "workerId"));
            if (n == null || !open(st, n)) {
                return fail("该通告已结束");
            }
            if (u == null || !u.role.equals(n.type == 1 ? "hr" : "hw")) {
                return fail(n.type == 1 ? "仅人力公司可以报名" : "仅小时工可以报名");
            }
            if (mine(st, n, u.id) != null) {
                return fail("您已报名");
            }
            int k = n.type == 1 ? Math.max(1, (int) num(r.json(), "enrollWorkers", 1)) : 1, left = n.needWorkers - confirmed(st, n);
            if (k > left) {
                return fail("最多还可报名" + left + "人");
            }
            TaskRoutes.HotelTask t = st.hotelTasks.get(String.valueOf(n.hotelTaskId));
            String bad = t != null && n.type != 1 ? TaskRoutes.canAssign(st, t, u) : null;
            if (bad != null) {
                return fail(bad);
            }
            Enroll e = new Enroll();
            e.id = st.nextId();
            e.noticeId = n.id;
            e.applicantId = u.id;
            e.applyWorkers = k;
            e.applyTime = Messages.now();
            st.enrolls.put(e.id, e);
            Messages.inform(st, st.user(n.publisherId), u, "新的报名", u.displayName() + "报名了您发布的" + text(st, n));
            return ok(null, "报名成功");
        });

        // 一条通告的报名：selector{noticeId, type 1 小时工 | 2 人力公司, status}
        s.post("/details/accept/all", r -> {
            JsonObject sel = obj(r.json(), "selector");
            String status = str(sel, "status");
            int[] counts = new int[3];
            List<JsonObject> rows = new ArrayList<>();
            for (Enroll e : TaskRoutes.newestFirst(st.enrolls.values())) {
                if (!e.noticeId.equals(str(sel, "noticeId"))) {
                    continue;
                }
                counts[e.status]++;
                if (status == null || status.equals(String.valueOf(e.status))) {
                    Store.User u = st.user(e.applicantId);
                    JsonObject o = jsonOf("pid", e.id, "applyTime", e.applyTime, "applyWorkers", String.valueOf(e.applyWorkers),
                            "assignWorkers", String.valueOf(e.assignWorkers), "sex", u.sex, "age", String.valueOf(u.age()), "mobile", u.mobile,
                            "avatar", u.avatar, "logo", u.image(), "select", false, "selectNum", 0);
                    o.addProperty(u.isCompany() ? "hrId" : "workerId", u.id);
                    o.addProperty(u.isCompany() ? "hrName" : "workerName", u.displayName());
                    rows.add(o);
                }
            }
            JsonObject out = ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
            out.add("extra", jsonOf("untreated", counts[0], "agreed", counts[1], "refused", counts[2]));
            return out;
        });

        // 处理报名：{param:[{enrollId, allotWorkers}], status 0 同意 | 1 拒绝}（与其他处理接口相反）
        s.post("/notice/handle", r -> {
            boolean agree = num(r.json(), "status", -1) == 0;
            List<Enroll> es = new ArrayList<>();
            List<Integer> allot = new ArrayList<>();
            int sum = 0;
            Notice n = null;
            for (JsonElement p : arr(r.json(), "param")) {
                Enroll e = st.enrolls.get(str(p.getAsJsonObject(), "enrollId"));
                if (e == null || e.status != 0) {
                    return fail("报名已处理或不存在");
                }
                n = st.notices.get(e.noticeId);
                int k = n.type == 1 ? (int) num(p.getAsJsonObject(), "allotWorkers", e.applyWorkers) : 1;
                if (agree && (k < 1 || k > e.applyWorkers)) {
                    return fail("派遣人数不能超过报名人数");
                }
                TaskRoutes.HotelTask t = st.hotelTasks.get(String.valueOf(n.hotelTaskId));
                String bad = !agree || t == null ? null : TaskRoutes.done(t) ? "任务已结束"
                        : n.type == 1 ? null : TaskRoutes.canAssign(st, t, st.user(e.applicantId));
                if (bad != null) {
                    return fail(bad);
                }
                es.add(e);
                allot.add(k);
                sum += k;
            }
            if (es.isEmpty()) {
                return fail("请选择报名");
            }
            if (agree && sum > n.needWorkers - confirmed(st, n)) {
                return fail("最多还可同意" + (n.needWorkers - confirmed(st, n)) + "人");
            }
            for (int i = 0; i < es.size(); i++) {
                Enroll e = es.get(i);
                e.status = agree ? 1 : 2;
                e.assignWorkers = agree ? allot.get(i) : 0;
                e.handleTime = Messages.now();
                Notice x = st.notices.get(e.noticeId);
                Store.User u = st.user(e.applicantId), pub = st.user(x.publisherId);
                if (agree) {
                    take(st, x, u, pub, e.assignWorkers);
                }
                Messages.inform(st, u, pub, agree ? "报名已通过" : "报名未通过", "您报名的" + text(st, x) + (agree ? "已通过" : "未通过"));
            }
            return ok(null, agree ? "已同意" : "已拒绝");
        });

        // 我发布的通告：selector{hotelId, type 1|2} 或 {hrId, type 3|4}
        s.post("/myself/notice", r -> {
            JsonObject sel = obj(r.json(), "selector");
            String id = str(sel, "hotelId", "hrId");
            int type = (int) num(sel, "type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (Notice n : TaskRoutes.newestFirst(st.notices.values())) {
                if (n.publisherId.equals(id) && (type == 0 || n.type == type)) {
                    JsonObject o = row(st, n);
                    int applied = 0;
                    for (Enroll e : st.enrolls.values()) {
                        applied += e.noticeId.equals(n.id) ? e.applyWorkers : 0;
                    }
                    o.addProperty("enrollWorkers", String.valueOf(applied));
                    o.addProperty("confirmedWorkers", confirmed(st, n));
                    o.addProperty("createTime", TaskRoutes.time(n.createTime));
                    rows.add(o);
                }
            }
            return ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
        });

        // 我的报名：人力公司 selector{hrId, status?}，小时工 selector{workerId, status?}
        s.post("/hr/enroll/handle", r -> myEnrolls(st, r, "hrId"));
        s.post("/worker/enroll/handle", r -> myEnrolls(st, r, "workerId"));

        // 给酒店推荐的小时工：服务类型相同的，未绑定的优先
        s.get("/hr/recommend/worker/{id}", r -> {
            Store.User hotel = st.user(r.var("id"));
            JsonArray a = new JsonArray();
            if (hotel == null) {
                return fail("酒店不存在", a);
            }
            List<Store.User> bound = PartnerRoutes.partners(st, hotel, "hw");
            for (int pass = 0; pass < 2; pass++) {
                for (Store.User u : TaskRoutes.newestFirst(st.users.values())) {
                    boolean same = hotel.serviceType.isEmpty();
                    for (String t : u.serviceType) {
                        same |= hotel.serviceType.contains(t);
                    }
                    if (u.role.equals("hw") && same && bound.contains(u) == (pass == 1) && a.size() < 10) {
                        JsonObject o = jsonOf("pid", u.id, "workerId", u.id, "nickname", u.displayName(), "avatar", u.avatar, "sex", u.sex, "age", u.age());
                        o.add("serviceType", st.serviceTypes(u));
                        o.add("areaCode", st.areas(u));
                        a.add(o);
                    }
                }
            }
            return ok(a);
        });
    }

    /** 发布一条通告（release、派单缺口等用） */
    static Notice publish(Store st, int type, Store.User publisher, TaskRoutes.HotelTask t, TaskRoutes.HrTask h, int need) {
        Notice n = new Notice();
        n.id = st.nextId();
        n.type = type;
        n.publisherId = publisher.id;
        n.needWorkers = need;
        if (t != null) {
            n.hotelTaskId = t.id;
            n.service.add(t.taskTypeCode);
            n.fromDate = t.fromDate;
            n.toDate = t.toDate;
            n.content = t.taskContent;
        }
        n.hrTaskId = h == null ? null : h.id;
        st.notices.put(n.id, n);
        return n;
    }

    /** /release/notice 与 /hr/release/notice：{service[], fromDateL, toDateL} 的通告，publisher 须为该角色；信息不全时 null */
    private static Notice fromBody(Store st, JsonObject b, Store.User publisher, String role, int type, int need) {
        String from = str(b, "fromDateL"), to = str(b, "toDateL");
        if (publisher == null || !publisher.role.equals(role) || need <= 0 || from == null || to == null || arr(b, "service").size() == 0) {
            return null;
        }
        ZoneId z = ZoneId.systemDefault();
        Notice n = publish(st, type, publisher, null, null, need);
        n.fromDate = Instant.ofEpochMilli((long) Double.parseDouble(from)).atZone(z).toLocalDate();
        n.toDate = Instant.ofEpochMilli((long) Double.parseDouble(to)).atZone(z).toLocalDate();
        for (JsonElement e : arr(b, "service")) {
            n.service.add(asText(e));
        }
        if (n.toDate.isBefore(n.fromDate)) {
            st.notices.remove(n.id);
            return null;
        }
        return n;
    }

    /** 同意一条报名的结果 */
    private static void take(Store st, Notice n, Store.User u, Store.User pub, int k) {
        TaskRoutes.HotelTask t = st.hotelTasks.get(String.valueOf(n.hotelTaskId));
        if (n.type == 1) {
            PartnerRoutes.bind(st, pub, u);
            if (t != null) {
                TaskRoutes.HrTask h = new TaskRoutes.HrTask();
                h.id = st.nextId();
                h.hotelTaskId = t.id;
                h.hrId = u.id;
                h.needWorkers = k;
                h.status = 2;
                st.hrTasks.put(h.id, h);
                Messages.add(st, u, null, 11, jsonOf("taskHotelId", t.id, "taskHrId", h.id));
            }
        } else if (n.type == 2) {
            PartnerRoutes.bind(st, pub, u);
            TaskRoutes.assign(st, t, null, u, null);
        } else {
            PartnerRoutes.bind(st, pub, u);
            if (n.type == 3) {
                TaskRoutes.assign(st, t, st.hrTasks.get(n.hrTaskId), u, null);
            }
        }
    }

    static boolean open(Store st, Notice n) {
        TaskRoutes.HotelTask t = n.hotelTaskId == null ? null : st.hotelTasks.get(n.hotelTaskId);
        return confirmed(st, n) < n.needWorkers && !n.toDate.isBefore(TaskRoutes.today()) && (t == null || !TaskRoutes.done(t));
    }

    /** 已同意的人数 */
    static int confirmed(Store st, Notice n) {
        int k = 0;
        for (Enroll e : st.enrolls.values()) {
            k += e.noticeId.equals(n.id) && e.status == 1 ? e.assignWorkers : 0;
        }
        return k;
    }

    /** the user's live (pending or agreed) sign-up to the notice */
    private static Enroll mine(Store st, Notice n, String userId) {
        for (Enroll e : st.enrolls.values()) {
            if (e.noticeId.equals(n.id) && e.applicantId.equals(userId) && e.status != 2) {
                return e;
            }
        }
        return null;
    }

    private static String text(Store st, Notice n) {
        return n.service.isEmpty() ? "通告" : or(st.dictText(n.service.get(0)), "通告");
    }

    /** 时薪文字：1/2 酒店定价，3 人力公司给小时工的时薪，4 区间 */
    private static String pay(Store st, Notice n) {
        if (n.type == 4) {
            return n.hourPayDown + "-" + n.hourPayUp;
        }
        TaskRoutes.HotelTask t = n.hotelTaskId == null ? null : st.hotelTasks.get(n.hotelTaskId);
        TaskRoutes.HrTask h = n.hrTaskId == null ? null : st.hrTasks.get(n.hrTaskId);
        return h != null ? TaskRoutes.trim(Math.max(0, h.hourlyPay)) : t != null ? String.valueOf(t.hourlyPay) : "";
    }

    /** 结算周期：1 酒店对人力公司，2 酒店对直招小时工，3 人力公司对小时工；{period, num} */
    private static String[] settlement(Store st, Notice n) {
        TaskRoutes.HotelTask t = n.hotelTaskId == null ? null : st.hotelTasks.get(n.hotelTaskId);
        TaskRoutes.HrTask h = n.hrTaskId == null ? null : st.hrTasks.get(n.hrTaskId);
        Integer p = h != null ? h.workerSettlementPeriod : t == null ? null : n.type == 1 ? t.settlementPeriod : t.workerSettlementPeriod;
        Integer k = h != null ? h.workerSettlementNum : t == null ? null : n.type == 1 ? t.settlementNum : t.workerSettlementNum;
        return new String[]{String.valueOf(p == null ? 0 : p), k == null ? "" : String.valueOf(k)};
    }

    /** 广场列表的行（HeadOfTheShopInfo / NoticeRecommendInfo / AlreadyReleaseNoticeInfo） */
    private static JsonObject row(Store st, Notice n) {
        Store.User pub = st.user(n.publisherId);
        JsonObject d = n.service.isEmpty() ? null : st.dict("TaskType", n.service.get(0));
        String[] set = settlement(st, n);
        JsonObject o = jsonOf("pid", n.id, "hotelId", pub.id, "name", pub.displayName(), "logo", pub.logo, "taskTypeIcon", d == null ? "" : str(d, "icon"),
                "taskTypeText", text(st, n), "hourPay", pay(st, n), "hourPayRange", pay(st, n), "fromDate", TaskRoutes.DAY.format(n.fromDate),
                "toDate", TaskRoutes.DAY.format(n.toDate), "needWorkers", n.needWorkers, "settlementPeriod", set[0], "settlementNum", set[1],
                "createTimeL", n.createTime / 1000);
        o.add("service", services(st, n));
        return o;
    }

    private static JsonArray services(Store st, Notice n) {
        JsonArray a = new JsonArray();
        for (String pid : n.service) {
            a.add(jsonOf("text", st.dictText(pid)));
        }
        return a;
    }

    /** QueryNoticeDetailsInfo.data */
    private static JsonObject details(Store st, Notice n, String viewerId) {
        Store.User pub = st.user(n.publisherId);
        TaskRoutes.HotelTask t = n.hotelTaskId == null ? null : st.hotelTasks.get(n.hotelTaskId);
        Store.User hotel = t != null ? st.user(t.hotelId) : pub.role.equals("ht") ? pub : null, hr = pub.role.equals("hr") ? pub : null;
        int applied = 0;
        for (Enroll e : st.enrolls.values()) {
            applied += e.noticeId.equals(n.id) ? e.applyWorkers : 0;
        }
        String[] set = settlement(st, n);
        JsonObject o = jsonOf("pid", n.id, "userId", pub.id, "taskTypeText", text(st, n), "taskContent", n.content, "hourlyPay", pay(st, n),
                "fromDate", TaskRoutes.DAY.format(n.fromDate), "toDate", TaskRoutes.DAY.format(n.toDate),
                "dayStartTime", t == null ? "" : TaskRoutes.HM.format(t.dayStart), "dayEndTime", t == null ? "" : TaskRoutes.HM.format(t.dayEnd),
                "needWorkers", String.valueOf(n.needWorkers), "enrollWorkers", String.valueOf(applied),
                "available", viewerId != null && mine(st, n, viewerId) != null, "settlementPeriod", set[0], "settlementNum", set[1],
                "createTime", (int) (n.createTime / 1000), "sex", n.sex, "education", String.valueOf(n.education),
                "stature", n.type == 4 ? n.statureDown + "-" + n.statureUp : "", "weight", n.type == 4 ? n.weightDown + "-" + n.weightUp : "",
                "healthcard", n.healthcard);
        if (hotel != null) {
            JsonObject c = jsonOf("hotelId", hotel.id, "hotelName", hotel.displayName(), "hotelLogo", hotel.logo, "hotelAddress", hotel.address,
                    "hotelLeader", hotel.nickname, "hotelLeaderMobile", hotel.mobile);
            for (String k : c.keySet()) {
                o.add(k, c.get(k));
            }
        }
        if (hr != null) {
            JsonObject c = jsonOf("hrcompanyId", hr.id, "hrCompanyName", hr.displayName(), "hrLogo", hr.logo, "hrLeader", hr.nickname,
                    "hrLeaderMobile", hr.mobile);
            for (String k : c.keySet()) {
                o.add(k, c.get(k));
            }
        }
        o.add("taskServices", services(st, n));
        return o;
    }

    /** WorkerSignUpManageInfo：某人力公司或小时工的报名 */
    private static Object myEnrolls(Store st, BackendServer.Req r, String key) {
        JsonObject sel = obj(r.json(), "selector");
        String status = str(sel, "status");
        List<JsonObject> rows = new ArrayList<>();
        for (Enroll e : TaskRoutes.newestFirst(st.enrolls.values())) {
            if (!e.applicantId.equals(str(sel, key)) || status != null && !status.equals(String.valueOf(e.status))) {
                continue;
            }
            Notice n = st.notices.get(e.noticeId);
            Store.User pub = st.user(n.publisherId);
            TaskRoutes.HotelTask t = n.hotelTaskId == null ? null : st.hotelTasks.get(n.hotelTaskId);
            JsonObject o = jsonOf("noticeId", n.id, "status", e.status, "type", n.type, "taskTypeText", text(st, n), "hourlyPay", pay(st, n),
                    "needWorkers", String.valueOf(n.needWorkers), "fromDate", TaskRoutes.DAY.format(n.fromDate), "toDate", TaskRoutes.DAY.format(n.toDate),
                    "enrollTime", e.applyTime, "handleTime", e.handleTime,
                    "hotelName", t != null ? st.user(t.hotelId).displayName() : pub.role.equals("ht") ? pub.displayName() : "",
                    "hrComapnyName", pub.role.equals("hr") ? pub.displayName() : "");
            o.add("service", services(st, n));
            rows.add(o);
        }
        return ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
    }

    private static String or(String v, String def) {
        return v != null ? v : def;
    }
}
