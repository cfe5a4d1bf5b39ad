// Stand-in for the app's backend: tasks, dispatch, punches and work records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.asText;
import static server.BackendServer.str;

/**
 * 酒店任务、人力公司任务、任务中的小时工（派单、接单、换人、取消）、打卡与考勤。
 * MessageRoutes 用 {@link #taskInfo} 组装待办消息的任务内容（工作详情、待办卡片与通告详情的任务字段）。
 */
public class TaskRoutes {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String GONE = "该消息已处理或不存在";

    /** 酒店发布的任务 */
    public static class HotelTask {
        public String id, hotelId, taskTypeCode, taskTypeText, taskContent;
        public LocalDate fromDate, toDate;
        public LocalTime dayStart, dayEnd;
        /** 酒店定价；直招名额 */
        public int hourlyPay, needWorkers;
        /** 对人力公司、对直招小时工的结算周期（0 日 1 月）与每几日/月一次 */
        public Integer settlementPeriod, settlementNum, workerSettlementPeriod, workerSettlementNum;
    }

    /** 一家人力公司在一个酒店任务中的部分 */
    public static class HrTask {
        public String id, hotelTaskId, hrId, refusedReason;
        /** 存的状态只有 1 未接单、2 已接单、3 已拒绝，其余由派单与打卡得出 */
        public int needWorkers, status = 1;
        /** 给小时工的时薪，派单时定（-1 未定） */
        public double hourlyPay = -1;
        public Integer workerSettlementPeriod, workerSettlementNum;
    }

    /** 小时工在任务中的一次派遣（hrTaskId 为空即酒店直招） */
    public static class TaskWorker {
        public String id, hotelTaskId, hrTaskId, workerId, refusedReason;
        /** 0 已派未接, 1 等待做, 2 已拒绝, 3 已更换/取消, 4 正在做, 5 已完成 */
        public int status;
        /** 接单之日、离开之日 */
        public LocalDate start, end;
        public final Map<LocalDate, WorkDay> days = new TreeMap<>();
    }

    /** 一天的考勤 */
    public static class WorkDay {
        /** [签到, 签退或 null] */
        public final List<LocalTime[]> punches = new ArrayList<>();
        /** 加时分钟；酒店标记的迟到、早退、旷工（0/1）；请假 */
        public int overtime, late, early, absent;
        public boolean leave;
        /** 已结算的分钟：酒店付出的、人力公司付给小时工的 */
        public int billedHotel, billedHr;
    }

    public static void register(final BackendServer s) {
        final Store st = s.store;

        s.post("/tasks", r -> release(st, r.json()));
        s.post("/hotel/release/notice", r -> release(st, r.json()));

        // 人力公司接单 / 拒单（消息 6）
        s.post("/hr-tasks/accept", r -> {
            JsonObject m = pending(st, r.str("messageId"), 6);
            HrTask h = m == null || m.has("workerTaskId") ? null : st.hrTasks.get(str(m, "taskHrId"));
            if (h == null || h.status != 1) {
                return fail(GONE);
            }
            HotelTask t = st.hotelTasks.get(h.hotelTaskId);
            if (done(t)) {
                return fail("任务已结束");
            }
            h.status = 2;
            Messages.close(st, str(m, "messageId"));
            Store.User hr = st.user(h.hrId);
            Messages.add(st, hr, null, 11, jsonOf("taskHotelId", t.id, "taskHrId", h.id));
            Messages.inform(st, st.user(t.hotelId), hr, "人力公司已接单", hr.displayName() + "接受了您发布的" + t.taskTypeText + "任务");
            return ok(null, "接单成功");
        });

        s.post("/hr-tasks/refuse", r -> {
            JsonObject m = pending(st, r.str("messageId"), 6);
            HrTask h = m == null || m.has("workerTaskId") ? null : st.hrTasks.get(str(m, "taskHrId"));
            if (h == null || h.status != 1) {
                return fail(GONE);
            }
            h.status = 3;
            h.refusedReason = r.str("reason");
            Messages.close(st, str(m, "messageId"));
            Messages.add(st, st.user(st.hotelTasks.get(h.hotelTaskId).hotelId), st.user(h.hrId), 10,
                    jsonOf("taskHotelId", h.hotelTaskId, "taskHrId", h.id, "content", h.refusedReason));
            return ok(null, "已拒绝该任务");
        });

        // 人力公司派单：{messageId(消息 11) | hrTaskId, hourlyPay, settlementPeriod, settlementNum, workerIds}
        s.post("/hr-tasks/distribute", r -> {
            JsonObject b = r.json();
            JsonObject m = null;
            if (str(b, "messageId") != null && (m = pending(st, str(b, "messageId"), 11)) == null) {
                return fail(GONE);
            }
            HrTask h = st.hrTasks.get(m != null ? str(m, "taskHrId") : str(b, "hrTaskId"));
            if (h == null || h.status == 3) {
                return fail("任务不存在");
            }
            if (h.status == 1) {
                return fail("请先接单");
            }
            HotelTask t = st.hotelTasks.get(h.hotelTaskId);
            if (done(t)) {
                return fail("任务已结束");
            }
            double pay = num(b, "hourlyPay", -1);
            if (pay <= 0 && h.hourlyPay < 0) {
                return fail("请输入小时工的时薪");
            }
            Store.User hr = st.user(h.hrId);
            List<Store.User> ws = new ArrayList<>();
            for (JsonElement e : arr(b, "workerIds")) {
                Store.User w = st.user(asText(e));
                String bad = canAssign(st, t, w, hr);
                if (bad != null) {
                    return fail(bad);
                }
                if (!ws.contains(w)) {
                    ws.add(w);
                }
            }
            int left = h.needWorkers - count(rows(st, w -> h.id.equals(w.hrTaskId)), 0, 1, 4, 5);
            if (ws.isEmpty() && m == null) {
                return fail("请选择小时工");
            }
            if (ws.size() > left) {
                return fail("最多还可派发" + Math.max(left, 0) + "人");
            }
            h.hourlyPay = pay > 0 ? pay : h.hourlyPay;
            if (b.has("settlementPeriod") || h.workerSettlementPeriod == null) {
                h.workerSettlementPeriod = (int) num(b, "settlementPeriod", 0);
                h.workerSettlementNum = Math.max(1, (int) num(b, "settlementNum", 1));
            }
            for (Store.User w : ws) {
                assign(st, t, h, w, hr);
            }
            if (m != null) {
                Messages.close(st, str(m, "messageId"));
                if (left > ws.size()) {
                    NoticeRoutes.publish(st, 3, hr, t, h, left - ws.size());
                }
            }
            return ok(null, "派单成功");
        });

        // 小时工拒单后人力公司改派（消息 10）
        s.get("/hrcompanies/agree/{messageId}/distribute/{workerId}", r -> {
            JsonObject m = pending(st, r.var("messageId"), 10);
            TaskWorker old = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (old == null || old.hrTaskId == null) {
                return fail(GONE);
            }
            HotelTask t = st.hotelTasks.get(old.hotelTaskId);
            HrTask h = st.hrTasks.get(old.hrTaskId);
            Store.User w = st.user(r.var("workerId"));
            String bad = done(t) ? "任务已结束" : canAssign(st, t, w, st.user(h.hrId));
            if (bad != null) {
                return fail(bad);
            }
            if (count(rows(st, x -> h.id.equals(x.hrTaskId)), 0, 1, 4, 5) >= h.needWorkers) {
                return fail("该任务名额已满");
            }
            assign(st, t, h, w, st.user(h.hrId));
            Messages.close(st, str(m, "messageId"));
            return ok(null, "派单成功");
        });

        // 人力公司直接更换任务中的小时工
        s.get("/{workerId}/exchange/worker/{taskWorkerId}", r -> {
            TaskWorker old = st.taskWorkers.get(r.var("taskWorkerId"));
            if (old == null || old.hrTaskId == null) {
                return fail("该小时工不在任务中");
            }
            Object bad = replace(st, old, st.user(r.var("workerId")), st.user(st.hrTasks.get(old.hrTaskId).hrId), "人力公司为您更换了任务");
            return bad != null ? bad : ok(null, "更换成功");
        });

        // 小时工申请取消任务 -> 消息 7 给派单方
        s.post("/workers/applyCancelTask", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            if (w == null || !(w.status == 1 || w.status == 4)) {
                return fail("当前任务不能取消");
            }
            if (hasPending(st, w.id, 7)) {
                return fail("您已提交过取消申请，请等待处理");
            }
            Messages.add(st, dispatcher(st, w), st.user(w.workerId), 7, refs(w, "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.get("/hrcompanies/agree/{messageId}/cancel/{workerId}", r -> {
            JsonObject m = pending(st, r.var("messageId"), 7);
            TaskWorker old = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (old == null || old.hrTaskId == null) {
                return fail(GONE);
            }
            Object bad = replace(st, old, st.user(r.var("workerId")), st.user(st.hrTasks.get(old.hrTaskId).hrId), "您的取消申请已同意");
            if (bad != null) {
                return bad;
            }
            Messages.close(st, str(m, "messageId"));
            return ok(null, "已同意并重新派单");
        });

        s.get("/hrcompanies/refuse/{messageId}/worker/cancel", r -> {
            JsonObject m = pending(st, r.var("messageId"), 7);
            if (m == null) {
                return fail(GONE);
            }
            Messages.close(st, str(m, "messageId"));
            Messages.inform(st, st.user(str(m, "fromId")), st.user(str(m, "toId")), "取消申请被拒绝", "您的取消任务申请未通过，请按时到岗");
            return ok(null, "已拒绝");
        });

        // 酒店处理直招小时工的取消申请：workerId 是小时工即同意并改派，否则（app 此时传任务 id）为拒绝
        s.post("/hotel/cancel/handle", r -> {
            JsonObject m = pending(st, r.str("messageId"), 7);
            TaskWorker old = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (old == null) {
                return fail(GONE);
            }
            Store.User hotel = st.user(st.hotelTasks.get(old.hotelTaskId).hotelId);
            Store.User w = st.user(r.str("workerId"));
            if (w != null && w.role.equals("hw")) {
                Object bad = replace(st, old, w, hotel, "您的取消申请已同意");
                if (bad != null) {
                    return bad;
                }
            } else {
                Messages.inform(st, st.user(old.workerId), hotel, "取消申请被拒绝", "您的取消任务申请未通过，请按时到岗");
            }
            Messages.close(st, str(m, "messageId"));
            return ok(null, w != null && w.role.equals("hw") ? "已同意并重新派单" : "已拒绝");
        });

        // 直招小时工拒单后酒店另行派发（消息 10）
        s.post("/hotel/agree/distribute", r -> {
            JsonObject m = pending(st, r.str("messageId"), 10);
            TaskWorker old = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (old == null || old.hrTaskId != null) {
                return fail(GONE);
            }
            HotelTask t = st.hotelTasks.get(old.hotelTaskId);
            Store.User w = st.user(r.str("workerId"));
            String bad = done(t) ? "任务已结束" : canAssign(st, t, w, st.user(t.hotelId));
            if (bad != null) {
                return fail(bad);
            }
            assign(st, t, null, w, st.user(t.hotelId));
            Messages.close(st, str(m, "messageId"));
            return ok(null, "派发成功");
        });

        // 酒店申请人力公司换人 -> 消息 9
        s.post("/hotels/changeWorker", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            if (w == null || w.hrTaskId == null || !(w.status == 0 || w.status == 1 || w.status == 4)) {
                return fail("该小时工不在任务中");
            }
            if (hasPending(st, w.id, 9)) {
                return fail("已申请更换该小时工，请等待人力公司处理");
            }
            HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            Messages.add(st, st.user(st.hrTasks.get(w.hrTaskId).hrId), st.user(t.hotelId), 9, refs(w, "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.post("/hrcompanies/assignment/workers", r -> {
            JsonObject m = pending(st, r.str("messageId"), 9);
            TaskWorker old = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            JsonArray set = arr(r.json(), "set");
            if (old == null) {
                return fail(GONE);
            }
            if (set.size() == 0) {
                return fail("请选择小时工");
            }
            Store.User hr = st.user(str(m, "toId"));
            Object bad = replace(st, old, st.user(asText(set.get(0))), hr, "酒店申请更换了您的任务");
            if (bad != null) {
                return bad;
            }
            Messages.close(st, str(m, "messageId"));
            Messages.inform(st, st.user(str(m, "fromId")), hr, "换人申请已同意", hr.displayName() + "已为您更换小时工");
            return ok(null, "更换成功");
        });

        s.get("/hrcompanies/refuse/hotel/{messageId}", r -> {
            JsonObject m = pending(st, r.var("messageId"), 9);
            if (m == null) {
                return fail(GONE);
            }
            Messages.close(st, str(m, "messageId"));
            Messages.inform(st, st.user(str(m, "fromId")), st.user(str(m, "toId")), "换人申请被拒绝", "人力公司拒绝了您的换人申请");
            return ok(null, "已拒绝");
        });

        // 酒店更换自己的直招小时工
        s.post("/hotels/initiative/changeWorker", r -> {
            TaskWorker old = st.taskWorkers.get(r.str("taskWorkerId"));
            if (old == null || old.hrTaskId != null) {
                return fail("该小时工不在任务中");
            }
            Object bad = replace(st, old, st.user(r.str("changeWorkerId")), st.user(st.hotelTasks.get(old.hotelTaskId).hotelId),
                    "酒店更换了您的任务：" + or(r.str("reason"), ""));
            return bad != null ? bad : ok(null, "更换成功");
        });

        // 人力公司退回名额 -> 消息 4；酒店再发布给其他人力公司
        s.post("/hr-tasks/swapWorker", r -> {
            HrTask h = st.hrTasks.get(r.str("hrTaskId"));
            int n = (int) num(r.json(), "number", 0);
            if (h == null || h.status == 1 || h.status == 3) {
                return fail("任务不存在");
            }
            int max = h.needWorkers - count(rows(st, w -> h.id.equals(w.hrTaskId)), 1, 4, 5);
            if (n <= 0 || n > max) {
                return fail("最多只能调配" + Math.max(max, 0) + "人");
            }
            Messages.add(st, st.user(st.hotelTasks.get(h.hotelTaskId).hotelId), st.user(h.hrId), 4,
                    jsonOf("taskHotelId", h.hotelTaskId, "taskHrId", h.id, "allocateNum", n, "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.post("/apply/for/deployment/handle", r -> {
            JsonObject m = pending(st, r.str("messageId"), 4);
            HrTask h = m == null ? null : st.hrTasks.get(str(m, "taskHrId"));
            if (h == null) {
                return fail(GONE);
            }
            HotelTask t = st.hotelTasks.get(h.hotelTaskId);
            int n = Math.min((int) num(m, "allocateNum", 0), h.needWorkers - count(rows(st, w -> h.id.equals(w.hrTaskId)), 0, 1, 4, 5));
            List<JsonObject> set = new ArrayList<>();
            int sum = 0;
            for (JsonElement e : arr(r.json(), "hrCompanySet")) {
                Store.User hr = st.user(str(e.getAsJsonObject(), "hrCompanyId"));
                int need = (int) num(e.getAsJsonObject(), "needWorkers", 0);
                if (hr == null || !hr.role.equals("hr") || need <= 0) {
                    return fail("请选择人力公司并分配人数");
                }
                if (PartnerRoutes.binding(st, st.user(t.hotelId), hr) == null) {
                    return fail(hr.displayName() + "还不是您的合作人力公司");
                }
                set.add(e.getAsJsonObject());
                sum += need;
            }
            if (done(t) || n <= 0) {
                return fail("没有可再发布的名额");
            }
            if (sum > n) {
                return fail("最多只能再发布" + n + "人");
            }
            h.needWorkers -= n;
            Store.User hotel = st.user(t.hotelId);
            for (JsonObject e : set) {
                newHrTask(st, t, hotel, st.user(str(e, "hrCompanyId")), (int) num(e, "needWorkers", 0));
            }
            if (n > sum) {
                NoticeRoutes.publish(st, 1, hotel, t, null, n - sum);
            }
            Messages.close(st, str(m, "messageId"));
            Messages.inform(st, st.user(h.hrId), hotel, "调派申请已处理", "酒店已收回您退回的" + n + "个名额");
            return ok(null, "发布成功");
        });

        // 小时工接单 / 拒单（消息 6）
        s.post("/worker-tasks/accept", r -> {
            JsonObject m = pending(st, r.str("messageId"), 6);
            TaskWorker w = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (w == null || w.status != 0) {
                return fail(GONE);
            }
            HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            if (done(t)) {
                return fail("任务已结束");
            }
            w.status = 1;
            w.start = max(today(), t.fromDate);
            Messages.close(st, str(m, "messageId"));
            Store.User worker = st.user(w.workerId);
            Messages.inform(st, dispatcher(st, w), worker, "小时工已接单", worker.displayName() + "接受了" + t.taskTypeText + "任务");
            return ok(null, "接单成功");
        });

        s.post("/worker-tasks/reject", r -> {
            JsonObject m = pending(st, r.str("messageId"), 6);
            TaskWorker w = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
            if (w == null || w.status != 0) {
                return fail(GONE);
            }
            w.status = 2;
            w.refusedReason = r.str("refusedReason");
            Messages.close(st, str(m, "messageId"));
            Messages.add(st, dispatcher(st, w), st.user(w.workerId), 10, refs(w, "content", w.refusedReason));
            return ok(null, "已拒绝该任务");
        });

        // 首页：现在该签到还是签退（CurrencyBean.data，或 null）
        s.get("/worker-tasks/{workerId}/current", r -> {
            tick(st);
            TaskWorker w = current(st, r.var("workerId"));
            if (w == null) {
                return ok(null, "当前没有需要打卡的任务");
            }
            return ok(jsonOf("needPunchType", open(w.days.get(today())) != null ? "PUNCHOUT" : "PUNCHIN", "taskWorkerId", w.id,
                    "hotelId", st.hotelTasks.get(w.hotelTaskId).hotelId));
        });

        // 扫酒店二维码打卡：{punchType, taskWorkerId, measure{latitude, longitude}}
        s.post("/worker/punch", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            if (w == null || current(st, w.workerId) != w) {
                return fail("当前没有需要打卡的任务");
            }
            Store.User hotel = st.user(st.hotelTasks.get(w.hotelTaskId).hotelId);
            JsonObject at = obj(r.json(), "measure");
            double lat = num(at, "latitude", 0), lng = num(at, "longitude", 0);
            if (hotel.latitude != 0 || hotel.longitude != 0) {
                if (lat == 0 && lng == 0) {
                    return fail("未获取到您的位置，请稍后再试");
                }
                if (distance(lat, lng, hotel.latitude, hotel.longitude) > 1000) {
                    return fail("您不在" + hotel.displayName() + "附近，无法打卡");
                }
            }
            WorkDay d = w.days.computeIfAbsent(today(), k -> new WorkDay());
            LocalTime now = LocalTime.now(Store.clock).withSecond(0).withNano(0);
            LocalTime[] p = open(d);
            if ("PUNCHOUT".equals(r.str("punchType"))) {
                if (p == null) {
                    return fail("您还未签到");
                }
                p[1] = now;
                return ok(null, "签退成功");
            }
            if (p != null) {
                return fail("您已签到，请签退");
            }
            d.punches.add(new LocalTime[]{now, null});
            w.status = 4;
            return ok(null, "签到成功");
        });

        // 每日考勤记录
        s.get("/workers/{taskWorkerId}/getWorkerDetails/{workerId}", r -> {
            tick(st);
            TaskWorker w = st.taskWorkers.get(r.var("taskWorkerId"));
            JsonArray list = new JsonArray();
            if (w != null && w.start != null) {
                HotelTask t = st.hotelTasks.get(w.hotelTaskId);
                LocalDate last = min(min(today(), t.toDate), w.end != null ? w.end : t.toDate);
                for (LocalDate d = last; !d.isBefore(w.start); d = d.minusDays(1)) {
                    list.add(dayRecord(st, t, w, d));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return w == null ? fail("任务不存在", data) : ok(data);
        });

        // 酒店标记某天：1 早退, 2 迟到, 3 旷工（再点一次取消）
        s.post("/hotels/handle/workerRecord", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            LocalDate day = parseDay(r.str("date"));
            int status = (int) num(r.json(), "status", 0);
            if (w == null || day == null || day.isAfter(today()) || status < 1 || status > 3) {
                return fail("参数错误");
            }
            WorkDay d = w.days.computeIfAbsent(day, k -> new WorkDay());
            if (status == 1) {
                d.early = 1 - d.early;
            } else if (status == 2) {
                d.late = 1 - d.late;
            } else {
                d.absent = 1 - d.absent;
            }
            return ok(null, "修改成功");
        });

        // 补签 / 加时 / 请假申请（消息 1/2/3 给酒店）与酒店的处理
        s.post("/workers/supplement", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            LocalDate day = parseDay(r.str("time"));
            LocalTime time = parseTime(r.str("time"));
            String bad = requestable(st, w, day);
            if (bad == null && time == null) {
                bad = "请选择补签时间";
            }
            LocalTime[] p = bad == null ? open(w.days.get(day)) : null;
            if (bad == null && (p != null && !time.isAfter(p[0]) || day.equals(today()) && time.isAfter(LocalTime.now(Store.clock)))) {
                bad = "补签时间不正确";
            }
            if (bad != null) {
                return fail(bad);
            }
            Messages.add(st, st.user(st.hotelTasks.get(w.hotelTaskId).hotelId), st.user(w.workerId), 1,
                    refs(w, "time", DAY.format(day) + " " + HM.format(time), "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.post("/hotels/supplementResponse", r -> handle(st, r, 1, (w, m) -> {
            LocalDate day = parseDay(str(m, "time"));
            LocalTime time = parseTime(str(m, "time"));
            WorkDay d = w.days.computeIfAbsent(day, k -> new WorkDay());
            LocalTime[] p = open(d);
            if (p != null && time.isAfter(p[0])) {
                p[1] = time;
            } else {
                d.punches.add(new LocalTime[]{time, null});
                d.punches.sort((a, b) -> a[0].compareTo(b[0]));
            }
            return "补签";
        }));

        s.post("/workers/workOvertime", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            LocalDate day = parseDay(r.str("time"));
            int minutes = (int) num(r.json(), "minutes", 0);
            String bad = requestable(st, w, day);
            if (bad != null || minutes <= 0) {
                return fail(bad != null ? bad : "请输入加时时长");
            }
            Messages.add(st, st.user(st.hotelTasks.get(w.hotelTaskId).hotelId), st.user(w.workerId), 2,
                    refs(w, "time", DAY.format(day), "minutes", minutes, "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.post("/hotels/handleExpandWork", r -> handle(st, r, 2, (w, m) -> {
            w.days.computeIfAbsent(parseDay(str(m, "time")), k -> new WorkDay()).overtime += (int) num(m, "minutes", 0);
            return "加时";
        }));

        s.post("/workers/leave", r -> {
            TaskWorker w = st.taskWorkers.get(r.str("taskWorkerId"));
            LocalDate from = parseDay(r.str("time")), to = parseDay(r.str("endTime"));
            String bad = w == null || !(w.status == 1 || w.status == 4) ? "当前任务不能请假"
                    : from == null || to == null || to.isBefore(from) ? "请选择正确的请假时间"
                    : to.isBefore(st.hotelTasks.get(w.hotelTaskId).fromDate) || from.isAfter(st.hotelTasks.get(w.hotelTaskId).toDate) ? "请假时间不在任务期间" : null;
            if (bad != null) {
                return fail(bad);
            }
            Messages.add(st, st.user(st.hotelTasks.get(w.hotelTaskId).hotelId), st.user(w.workerId), 3,
                    refs(w, "time", r.str("time"), "endTime", r.str("endTime"), "content", r.str("reason")));
            return ok(null, "申请已提交");
        });

        s.post("/hotels/handle/workerLeave", r -> handle(st, r, 3, (w, m) -> {
            HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            for (LocalDate d = max(parseDay(str(m, "time")), t.fromDate); !d.isAfter(min(parseDay(str(m, "endTime")), t.toDate)); d = d.plusDays(1)) {
                w.days.computeIfAbsent(d, k -> new WorkDay()).leave = true;
            }
            return "请假";
        }));

        // 漏打卡的日子（补签列表）
        s.post("/workers/noPunch/info", r -> {
            tick(st);
            JsonArray list = new JsonArray();
            for (JsonObject o : noPunchDays(st, str(obj(r.json(), "selector"), "id"))) {
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });

        // 小时工的任务（当前、已完成、账目）
        s.post("/workers/taskworkers", r -> {
            tick(st);
            JsonObject sel = obj(r.json(), "selector");
            String workerId = str(sel, "workerId"), hrId = str(sel, "hrCompanyId"), hotelId = str(sel, "hotelId"), id = str(sel, "id");
            int status = (int) num(sel, "taskStatus", 0), type = (int) num(sel, "type", -1);
            List<JsonObject> rows = new ArrayList<>();
            double[] sum = new double[3];
            for (TaskWorker w : newestFirst(st.taskWorkers.values())) {
                HotelTask t = st.hotelTasks.get(w.hotelTaskId);
                HrTask h = w.hrTaskId == null ? null : st.hrTasks.get(w.hrTaskId);
                if (id != null && !id.equals(w.id) || workerId != null && !workerId.equals(w.workerId)
                        || hrId != null && (h == null || !hrId.equals(h.hrId)) || hotelId != null && !hotelId.equals(t.hotelId)
                        || type == 0 && h == null || type == 1 && h != null
                        || status == 6 && !(w.status == 1 || w.status == 4) || status == 5 && !(w.status == 3 || w.status == 5)
                        || status == 7 && !BillRoutes.hasBill(st, w.id)
                        || !contains(st.user(t.hotelId).displayName(), str(sel, "hotelName"))
                        || !contains(h == null ? "" : st.user(h.hrId).displayName(), str(sel, "hrCompanyName"))
                        || !matches(t, str(sel, "taskTypeCode"), str(sel, "ofDate"))) {
                    continue;
                }
                JsonObject o = workerTaskRow(st, w);
                sum[0] += num(o, "shouldPayMoney", 0);
                sum[1] += num(o, "havePayMoney", 0);
                rows.add(o);
            }
            JsonObject out = ok(result(BackendServer.page(rows, r.json())));
            out.add("extra", money(sum[0], sum[1]));
            return out;
        });

        // 酒店的任务：status 0 当前, 6 已完成
        s.post("/tasks/search", r -> {
            tick(st);
            JsonObject sel = obj(r.json(), "selector");
            int status = (int) num(sel, "status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (HotelTask t : newestFirst(st.hotelTasks.values())) {
                boolean hrMatch = str(sel, "hrCompanyName") == null;
                for (HrTask h : hrParts(st, t)) {
                    hrMatch |= contains(st.user(h.hrId).displayName(), str(sel, "hrCompanyName"));
                }
                if (!t.hotelId.equals(str(sel, "hotelId")) || !hrMatch || (status == 6) != (status(st, t) == 6)) {
                    continue;
                }
                JsonObject o = taskFields(t);
                Store.User hotel = st.user(t.hotelId);
                o.addProperty("pid", t.id);
                o.addProperty("status", status(st, t));
                o.addProperty("hourlyPay", String.valueOf(t.hourlyPay));
                o.addProperty("hourlyPayHotel", String.valueOf(t.hourlyPay));
                o.addProperty("needWorkers", need(st, t));
                o.addProperty("confirmedWorkers", count(rows(st, w -> w.hotelTaskId.equals(t.id)), 1, 4, 5));
                o.add("hotel", jsonOf("name", hotel.displayName(), "address", hotel.address));
                rows.add(o);
            }
            return ok(result(BackendServer.page(rows, r.json())));
        });

        s.get("/tasks/{id}", r -> {
            tick(st);
            JsonObject o = hotelTask(st, r.var("id"));
            return o == null ? fail("任务不存在", new JsonObject()) : ok(o);
        });

        s.get("/hr-tasks/{id}", r -> {
            tick(st);
            HrTask h = st.hrTasks.get(r.var("id"));
            if (h == null) {
                JsonObject empty = new JsonObject();
                empty.add("confirmedSet", new JsonArray());
                empty.add("refusedSet", new JsonArray());
                return fail("任务不存在", empty);
            }
            return ok(hrTask(st, h, true));
        });

        // 人力公司的任务：{hrCompanyId, status 8 当前|7 已完成, hotelName} / {taskId} / {hrCompanyId, hotelId, taskTypeCode, ofDate}
        s.post("/hr-tasks/search", r -> {
            tick(st);
            JsonObject sel = obj(r.json(), "selector");
            int status = (int) num(sel, "status", 0);
            String hrId = str(sel, "hrCompanyId"), taskId = str(sel, "taskId"), hotelId = str(sel, "hotelId");
            List<JsonObject> rows = new ArrayList<>();
            for (HrTask h : newestFirst(st.hrTasks.values())) {
                HotelTask t = st.hotelTasks.get(h.hotelTaskId);
                int hs = status(st, h);
                if (hrId != null && !hrId.equals(h.hrId) || taskId != null && !taskId.equals(t.id) || hotelId != null && !hotelId.equals(t.hotelId)
                        || status == 8 && (hs == 3 || hs == 7) || status == 7 && hs != 7
                        || !contains(st.user(t.hotelId).displayName(), str(sel, "hotelName")) || !matches(t, str(sel, "taskTypeCode"), str(sel, "ofDate"))) {
                    continue;
                }
                rows.add(hrTask(st, h, false));
            }
            return ok(result(BackendServer.page(rows, r.json())));
        });
    }

    // ---- 发布 ----

    /** /tasks 与 /hotel/release/notice：酒店任务，给人力公司（hrCompanySet）和/或直招小时工（workerSet）；剩余名额发到广场 */
    private static Object release(Store st, JsonObject b) {
        Store.User hotel = st.user(str(b, "hotelId"));
        if (hotel == null || !hotel.role.equals("ht")) {
            return fail("酒店不存在");
        }
        HotelTask t = new HotelTask();
        t.hotelId = hotel.id;
        t.taskTypeCode = str(b, "taskTypeCode");
        t.taskTypeText = or(st.dictText(t.taskTypeCode), str(b, "taskTypeText"));
        t.taskContent = or(str(b, "taskContent"), "");
        String[] keys = {"fromDateL", "toDateL", "dayStartTimeL", "dayEndTimeL"};
        Instant[] at = new Instant[4];
        for (int i = 0; i < 4; i++) {
            String v = str(b, keys[i]);
            if (v == null) {
                return fail("请选择任务日期和时间段");
            }
            at[i] = Instant.ofEpochMilli((long) Double.parseDouble(v));
        }
        ZoneId z = ZoneId.systemDefault();
        t.fromDate = at[0].atZone(z).toLocalDate();
        t.toDate = at[1].atZone(z).toLocalDate();
        t.dayStart = at[2].atZone(z).toLocalTime().withSecond(0).withNano(0);
        t.dayEnd = at[3].atZone(z).toLocalTime().withSecond(0).withNano(0);
        t.hourlyPay = (int) num(b, "hourlyPay", 0);
        String bad = t.taskTypeText == null ? "请选择服务类型" : t.toDate.isBefore(t.fromDate) ? "结束日期不能早于开始日期"
                : t.toDate.isBefore(today()) ? "任务日期已过" : t.hourlyPay <= 0 ? "请输入定价" : null;
        if (bad != null) {
            return fail(bad);
        }
        List<JsonObject> hrSet = new ArrayList<>();
        int named = 0;
        for (JsonElement e : arr(b, "hrCompanySet")) {
            Store.User hr = st.user(str(e.getAsJsonObject(), "hrCompanyId"));
            int need = (int) num(e.getAsJsonObject(), "needWorkers", 0);
            if (hr == null || !hr.role.equals("hr") || need <= 0) {
                return fail("请分发选择人力公司所需的小时工");
            }
            if (PartnerRoutes.binding(st, hotel, hr) == null) {
                return fail(hr.displayName() + "还不是您的合作人力公司");
            }
            hrSet.add(e.getAsJsonObject());
            named += need;
        }
        int hrNeed = Math.max((int) num(b, "hrNeedWorkers", 0), named);
        List<Store.User> workers = new ArrayList<>();
        for (JsonElement e : arr(b, "workerSet")) {
            Store.User w = st.user(asText(e));
            String no = canAssign(st, t, w, hotel);
            if (no != null) {
                return fail(no);
            }
            if (!workers.contains(w)) {
                workers.add(w);
            }
        }
        boolean direct = b.has("workerSettlementPeriod") || !workers.isEmpty();
        t.needWorkers = direct ? Math.max((int) num(b, "needWorkers", 0), workers.size()) : 0;
        if (hrNeed + t.needWorkers <= 0) {
            return fail("请指定人力公司或小时工");
        }
        if (hrNeed > 0) {
            t.settlementPeriod = (int) num(b, "settlementPeriod", 0);
            t.settlementNum = Math.max(1, (int) num(b, "settlementNum", 1));
        }
        if (direct) {
            t.workerSettlementPeriod = (int) num(b, "workerSettlementPeriod", 0);
            t.workerSettlementNum = Math.max(1, (int) num(b, "workerSettlementNum", 1));
        }
        t.id = st.nextId();
        st.hotelTasks.put(t.id, t);
        for (JsonObject e : hrSet) {
            newHrTask(st, t, hotel, st.user(str(e, "hrCompanyId")), (int) num(e, "needWorkers", 0));
        }
        if (hrNeed > named) {
            NoticeRoutes.publish(st, 1, hotel, t, null, hrNeed - named);
        }
        for (Store.User w : workers) {
            assign(st, t, null, w, hotel);
        }
        if (t.needWorkers > workers.size()) {
            NoticeRoutes.publish(st, 2, hotel, t, null, t.needWorkers - workers.size());
        }
        return ok(null, "发布成功");
    }

    /** 给人力公司的一份任务（待接单）与消息 6；已同意的报名直接为已接单，发消息 11 */
    static HrTask newHrTask(Store st, HotelTask t, Store.User hotel, Store.User hr, int need) {
        HrTask h = new HrTask();
        h.id = st.nextId();
        h.hotelTaskId = t.id;
        h.hrId = hr.id;
        h.needWorkers = need;
        st.hrTasks.put(h.id, h);
        Messages.add(st, hr, hotel, 6, jsonOf("taskHotelId", t.id, "taskHrId", h.id));
        return h;
    }

    static String canAssign(Store st, HotelTask t, Store.User w) {
        return canAssign(st, t, w, null);
    }

    /** null if the worker can be put on the task (by a partner of it, when by is given), else why not */
    static String canAssign(Store st, HotelTask t, Store.User w, Store.User by) {
        if (w == null || !w.role.equals("hw")) {
            return "小时工不存在";
        }
        if (by != null && PartnerRoutes.binding(st, by, w) == null) {
            return w.displayName() + "还不是您的合作小时工";
        }
        for (TaskWorker x : st.taskWorkers.values()) {
            if (x.hotelTaskId.equals(t.id) && x.workerId.equals(w.id) && (x.status == 0 || x.status == 1 || x.status == 4)) {
                return w.displayName() + "已在该任务中";
            }
        }
        return null;
    }

    /** 派给小时工：等待接单并发消息 6；from 为空时是报名被同意，直接为等待做 */
    static TaskWorker assign(Store st, HotelTask t, HrTask h, Store.User worker, Store.User from) {
        TaskWorker w = new TaskWorker();
        w.id = st.nextId();
        w.hotelTaskId = t.id;
        w.hrTaskId = h == null ? null : h.id;
        w.workerId = worker.id;
        st.taskWorkers.put(w.id, w);
        if (from != null) {
            Messages.add(st, worker, from, 6, refs(w));
        } else {
            w.status = 1;
            w.start = max(today(), t.fromDate);
        }
        return w;
    }

    /** 换人：旧的派遣结束（3），新的小时工等待接单；null 表示成功，否则为失败回复 */
    private static Object replace(Store st, TaskWorker old, Store.User worker, Store.User by, String note) {
        HotelTask t = st.hotelTasks.get(old.hotelTaskId);
        String bad = !(old.status == 0 || old.status == 1 || old.status == 4) ? "该小时工已不在任务中"
                : done(t) ? "任务已结束" : canAssign(st, t, worker, by);
        if (bad != null) {
            return fail(bad);
        }
        old.status = 3;
        old.end = today();
        for (JsonObject m : st.messages.values()) {
            if (old.id.equals(str(m, "workerTaskId")) && num(m, "type", 0) == 6) {
                m.addProperty("handled", true);
            }
        }
        assign(st, t, old.hrTaskId == null ? null : st.hrTasks.get(old.hrTaskId), worker, by);
        Messages.inform(st, st.user(old.workerId), by, "任务变更", note + "（" + t.taskTypeText + "）");
        return null;
    }

    /** 酒店处理补签/加时/请假（消息 1/2/3）：status 1 同意后执行 apply，0 拒绝 */
    private static Object handle(Store st, BackendServer.Req r, int type, Apply apply) {
        JsonObject m = pending(st, r.str("messageId"), type);
        TaskWorker w = m == null ? null : st.taskWorkers.get(str(m, "workerTaskId"));
        if (w == null) {
            return fail(GONE);
        }
        boolean agree = num(r.json(), "status", 0) == 1;
        String what = agree ? apply.apply(w, m) : new String[]{"", "补签", "加时", "请假"}[type];
        Messages.close(st, str(m, "messageId"));
        Messages.inform(st, st.user(w.workerId), st.user(str(m, "toId")), what + "申请" + (agree ? "已同意" : "被拒绝"),
                "您" + or(str(m, "time"), "") + "的" + what + "申请" + (agree ? "已通过" : "未通过"));
        return ok(null, agree ? "已同意" : "已拒绝");
    }

    private interface Apply {
        String apply(TaskWorker w, JsonObject m);
    }

    /** null if the worker may ask for a supplement/overtime on the day */
    private static String requestable(Store st, TaskWorker w, LocalDate day) {
        if (w == null || w.start == null) {
            return "任务不存在";
        }
        HotelTask t = st.hotelTasks.get(w.hotelTaskId);
        return day == null || day.isBefore(w.start) || day.isAfter(min(today(), t.toDate)) ? "日期不在任务期间" : null;
    }

    // ---- 状态 ----

    /** 到期的任务完成，并按结算周期出账单 */
    public static void tick(Store st) {
        for (TaskWorker w : st.taskWorkers.values()) {
            if ((w.status == 1 || w.status == 4) && done(st.hotelTasks.get(w.hotelTaskId))) {
                w.status = 5;
            }
        }
        BillRoutes.settle(st);
    }

    static LocalDate today() {
        return LocalDate.now(Store.clock);
    }

    static boolean done(HotelTask t) {
        return today().isAfter(t.toDate);
    }

    /** 1 待接单, 2 已接单, 3 派单中, 4 等待做, 5 正在做, 6 已完成 */
    static int status(Store st, HotelTask t) {
        List<TaskWorker> ws = rows(st, w -> w.hotelTaskId.equals(t.id));
        if (done(t)) {
            return 6;
        }
        if (count(ws, 4) > 0) {
            return 5;
        }
        int need = need(st, t);
        if (need > 0 && count(ws, 1) >= need) {
            return 4;
        }
        if (count(ws, 0, 1) > 0) {
            return 3;
        }
        for (HrTask h : hrParts(st, t)) {
            if (h.status == 2) {
                return 2;
            }
        }
        return 1;
    }

    /** 1 未接单, 2 已接单, 3 已拒绝, 4 派单中, 5 等待做, 6 正在做, 7 已完成 */
    static int status(Store st, HrTask h) {
        if (h.status != 2) {
            return h.status;
        }
        if (done(st.hotelTasks.get(h.hotelTaskId))) {
            return 7;
        }
        List<TaskWorker> ws = rows(st, w -> h.id.equals(w.hrTaskId));
        return count(ws, 4) > 0 ? 6 : h.needWorkers > 0 && count(ws, 1) >= h.needWorkers ? 5 : count(ws, 0, 1) > 0 ? 4 : 2;
    }

    /** 所需总人数：未拒绝的人力公司名额 + 直招名额 */
    static int need(Store st, HotelTask t) {
        int n = t.needWorkers;
        for (HrTask h : hrParts(st, t)) {
            n += h.status == 3 ? 0 : h.needWorkers;
        }
        return n;
    }

    static List<HrTask> hrParts(Store st, HotelTask t) {
        List<HrTask> l = new ArrayList<>();
        for (HrTask h : st.hrTasks.values()) {
            if (h.hotelTaskId.equals(t.id)) {
                l.add(h);
            }
        }
        return l;
    }

    static List<TaskWorker> rows(Store st, Predicate<TaskWorker> p) {
        List<TaskWorker> l = new ArrayList<>();
        for (TaskWorker w : st.taskWorkers.values()) {
            if (p.test(w)) {
                l.add(w);
            }
        }
        return l;
    }

    static int count(List<TaskWorker> ws, int... statuses) {
        int n = 0;
        for (TaskWorker w : ws) {
            for (int x : statuses) {
                n += w.status == x ? 1 : 0;
            }
        }
        return n;
    }

    /** HR（经人力公司）或酒店（直招） */
    static Store.User dispatcher(Store st, TaskWorker w) {
        return st.user(w.hrTaskId != null ? st.hrTasks.get(w.hrTaskId).hrId : st.hotelTasks.get(w.hotelTaskId).hotelId);
    }

    /** the assignment due for a punch today: one with an open punch, else one not punched yet today */
    static TaskWorker current(Store st, String workerId) {
        TaskWorker pick = null;
        LocalDate d = today();
        for (TaskWorker w : st.taskWorkers.values()) {
            HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            WorkDay day = w.days.get(d);
            if (!w.workerId.equals(workerId) || !(w.status == 1 || w.status == 4) || d.isBefore(t.fromDate) || d.isAfter(t.toDate)
                    || day != null && day.leave) {
                continue;
            }
            if (open(day) != null) {
                return w;
            }
            if (pick == null && (day == null || day.punches.isEmpty())) {
                pick = w;
            }
        }
        return pick;
    }

    static LocalTime[] open(WorkDay d) {
        if (d != null) {
            for (LocalTime[] p : d.punches) {
                if (p[1] == null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** 一天的工作分钟：已签退的时段 + 加时 */
    static int dayMinutes(WorkDay d) {
        int m = d.overtime;
        for (LocalTime[] p : d.punches) {
            if (p[1] != null) {
                long x = Duration.between(p[0], p[1]).toMinutes();
                m += x < 0 ? x + 1440 : x;
            }
        }
        return m;
    }

    static int minutes(TaskWorker w) {
        int m = 0;
        for (WorkDay d : w.days.values()) {
            m += dayMinutes(d);
        }
        return m;
    }

    /** 小时工的时薪：经人力公司为人力公司所定，直招为酒店定价 */
    static double workerPay(Store st, TaskWorker w) {
        return w.hrTaskId == null ? st.hotelTasks.get(w.hotelTaskId).hourlyPay : Math.max(0, st.hrTasks.get(w.hrTaskId).hourlyPay);
    }

    static double pay(int minutes, double hourly) {
        return Math.round(minutes * hourly / 60 * 100) / 100.0;
    }

    // ---- 回复内容 ----

    /** 酒店任务详情（HotelCurrentTaskDetailsInfo.data），null if unknown */
    public static JsonObject hotelTask(Store st, String id) {
        HotelTask t = id == null ? null : st.hotelTasks.get(id);
        if (t == null) {
            return null;
        }
        Store.User hotel = st.user(t.hotelId);
        List<TaskWorker> all = rows(st, w -> w.hotelTaskId.equals(t.id));
        List<TaskWorker> direct = rows(st, w -> w.hotelTaskId.equals(t.id) && w.hrTaskId == null);
        JsonObject o = taskFields(t);
        o.addProperty("pid", t.id);
        o.addProperty("hotelName", hotel.displayName());
        o.addProperty("address", or(hotel.address, ""));
        o.addProperty("hourlyPay", t.hourlyPay);
        o.addProperty("needWorkers", need(st, t));
        o.addProperty("confirmedWorkers", count(all, 1, 4, 5));
        o.addProperty("refusedWorkers", count(all, 2));
        o.addProperty("repastTimes", 0);
        int minutes = 0;
        double should = 0, have = 0;
        JsonArray hrs = new JsonArray();
        for (HrTask h : hrParts(st, t)) {
            JsonObject x = hrTask(st, h, false);
            x.addProperty("taskHrId", h.id);
            x.addProperty("hourlyPay", (int) Math.max(0, h.hourlyPay));
            x.addProperty("hotelHourlyPay", t.hourlyPay);
            x.addProperty("refusedWorkers", count(rows(st, w -> h.id.equals(w.hrTaskId)), 2));
            x.addProperty("waitPayMoney", num(x, "paidPayMoney", 0));
            hrs.add(x);
            minutes += (int) num(x, "minutes", 0);
            should += num(x, "shouldPayMoney", 0);
            have += num(x, "havePayMoney", 0);
        }
        o.add("listTaskHr", hrs);
        if (t.workerSettlementPeriod != null || !direct.isEmpty()) {
            JsonArray confirmed = new JsonArray(), distributed = new JsonArray(), refused = new JsonArray();
            for (TaskWorker w : direct) {
                JsonObject x = worker(st, w);
                (w.status == 2 ? refused : distributed).add(x);
                if (w.status == 1 || w.status == 4 || w.status == 5) {
                    confirmed.add(x);
                }
                minutes += (int) num(x, "minutes", 0);
                should += num(x, "shouldPayMoney", 0);
                have += num(x, "havePayMoney", 0);
            }
            JsonObject l = new JsonObject();
            l.add("confirmedList", confirmed);
            l.add("distributedList", distributed);
            l.add("refusedList", refused);
            o.add("listTaskWorker", l);
        }
        o.addProperty("minutes", minutes);
        addMoney(o, should, have);
        o.addProperty("status", status(st, t));
        o.addProperty("settlementPeriod", t.settlementPeriod == null ? 0 : t.settlementPeriod);
        o.addProperty("settlementNum", t.settlementNum == null ? 0 : t.settlementNum);
        o.addProperty("workerSettlementPeriod", t.workerSettlementPeriod == null ? 0 : t.workerSettlementPeriod);
        o.addProperty("workerSettlementNum", t.workerSettlementNum == null ? 0 : t.workerSettlementNum);
        return o;
    }

    /** 人力公司任务：detail = HrCompanyTaskDetailsInfo.data，否则 HrCompanyTaskInfo 的行 */
    public static JsonObject hrTask(Store st, HrTask h, boolean detail) {
        HotelTask t = st.hotelTasks.get(h.hotelTaskId);
        Store.User hotel = st.user(t.hotelId), hr = st.user(h.hrId);
        List<TaskWorker> ws = rows(st, w -> h.id.equals(w.hrTaskId));
        JsonObject o = taskFields(t);
        o.addProperty("pid", h.id);
        o.addProperty("taskId", t.id);
        o.addProperty("hotelTaskId", t.id);
        o.addProperty("hotelId", t.hotelId);
        o.addProperty("hotelName", hotel.displayName());
        o.addProperty("hrCompanyId", h.hrId);
        o.addProperty("hrCompanyName", hr.displayName());
        o.addProperty("status", status(st, h));
        o.addProperty("needWorkers", h.needWorkers);
        o.addProperty("confirmedWorkers", count(ws, 1, 4, 5));
        int minutes = 0;
        double wShould = 0, wHave = 0;
        JsonArray confirmed = new JsonArray(), distributed = new JsonArray(), refused = new JsonArray();
        for (TaskWorker w : ws) {
            JsonObject x = worker(st, w);
            (w.status == 2 ? refused : w.status == 0 ? distributed : confirmed).add(x);
            minutes += minutes(w);
            wShould += num(x, "shouldPayMoney", 0);
            wHave += num(x, "havePayMoney", 0);
        }
        o.addProperty("minutes", minutes);
        addMoney(o, pay(minutes, t.hourlyPay), BillRoutes.confirmed(st, 1, h.id));
        if (!detail) {
            o.addProperty("hourlyPay", h.hourlyPay < 0 ? "" : trim(h.hourlyPay));
            o.addProperty("hourlyPayHotel", String.valueOf(t.hourlyPay));
            o.add("hotel", jsonOf("name", hotel.displayName(), "address", hotel.address));
            o.add("hrCompany", jsonOf("name", hr.displayName(), "logo", hr.logo));
            JsonArray list = new JsonArray();
            for (TaskWorker w : ws) {
                if (w.status != 2) {
                    list.add(worker(st, w));
                }
            }
            o.add("listWorkerTask", list);
            return o;
        }
        o.add("confirmedSet", confirmed);
        o.add("distributedSet", distributed);
        o.add("refusedSet", refused);
        o.addProperty("hotelAddress", or(hotel.address, ""));
        o.addProperty("area", or(hotel.area, ""));
        o.addProperty("leader", or(hotel.nickname, ""));
        o.addProperty("leaderMobile", hotel.mobile);
        o.addProperty("hourlyPay", (int) Math.max(0, h.hourlyPay));
        o.addProperty("hotelHourlyPay", t.hourlyPay);
        o.addProperty("hourlyPayHotel", t.hourlyPay);
        o.addProperty("distributeWorkers", count(ws, 0, 1, 4, 5));
        o.addProperty("refusedWorkers", count(ws, 2));
        o.addProperty("repastTimes", 0);
        o.addProperty("settlementPeriod", t.settlementPeriod == null ? 0 : t.settlementPeriod);
        o.addProperty("settlementNum", t.settlementNum == null ? 0 : t.settlementNum);
        o.addProperty("workerSettlementPeriod", h.workerSettlementPeriod == null ? 0 : h.workerSettlementPeriod);
        o.addProperty("workerSettlementNum", h.workerSettlementNum == null ? 0 : h.workerSettlementNum);
        o.addProperty("waitPayMoney", num(o, "paidPayMoney", 0));
        o.addProperty("workersShouldPay", round(wShould));
        o.addProperty("workersHavePay", round(wHave));
        o.addProperty("workersWaitPay", round(wShould - wHave));
        return o;
    }

    /** 任务中的一名小时工（W 行），金额为派单方付给他的 */
    static JsonObject worker(Store st, TaskWorker w) {
        Store.User u = st.user(w.workerId);
        int m = minutes(w);
        JsonObject o = jsonOf("workerId", u.id, "taskWorkerId", w.id, "workerName", u.displayName(), "headImage", u.avatar, "gender", u.sex,
                "age", u.age(), "mobile", u.mobile, "birthday", u.birthday, "taskStatus", w.status, "repastTimes", 0, "minutes", m,
                "refusedReason", w.refusedReason);
        addMoney(o, pay(m, workerPay(st, w)), BillRoutes.confirmed(st, w.hrTaskId == null ? 3 : 2, w.id));
        o.addProperty("waitPayMoney", num(o, "paidPayMoney", 0));
        return o;
    }

    /** WorkerAllAffair 的行 */
    public static JsonObject workerTaskRow(Store st, TaskWorker w) {
        HotelTask t = st.hotelTasks.get(w.hotelTaskId);
        HrTask h = w.hrTaskId == null ? null : st.hrTasks.get(w.hrTaskId);
        Store.User hotel = st.user(t.hotelId), hr = h == null ? null : st.user(h.hrId);
        JsonObject o = taskFields(t);
        o.addProperty("pid", w.id);
        o.addProperty("workerId", w.workerId);
        o.addProperty("status", w.status);
        o.addProperty("type", h == null ? 1 : 0);
        o.addProperty("taskHrId", h == null ? "" : h.id);
        o.addProperty("hotelId", t.hotelId);
        o.addProperty("hotelName", hotel.displayName());
        o.addProperty("hrCompanyId", h == null ? "" : h.hrId);
        o.addProperty("hrCompanyName", hr == null ? "" : hr.displayName());
        o.addProperty("hourlyPay", trim(workerPay(st, w)));
        o.addProperty("hourlyPayHotel", String.valueOf(t.hourlyPay));
        Integer period = h == null ? t.workerSettlementPeriod : h.workerSettlementPeriod;
        Integer n = h == null ? t.workerSettlementNum : h.workerSettlementNum;
        o.addProperty("settlementPeriod", period == null ? 0 : period);
        o.addProperty("settlementNum", String.valueOf(n == null ? 1 : n));
        o.addProperty("needWorkers", h == null ? t.needWorkers : h.needWorkers);
        o.addProperty("confirmedWorkers", count(rows(st, x -> x.hotelTaskId.equals(t.id) && (h == null ? x.hrTaskId == null : h.id.equals(x.hrTaskId))), 1, 4, 5));
        JsonObject x = worker(st, w);
        o.add("minutes", x.get("minutes"));
        o.add("shouldPayMoney", x.get("shouldPayMoney"));
        o.add("havePayMoney", x.get("havePayMoney"));
        o.add("paidPayMoney", x.get("paidPayMoney"));
        o.add("hotel", company(hotel));
        o.add("hrCompany", company(hr != null ? hr : hotel));
        return o;
    }

    /**
     * The task behind a to-do message (its taskHotelId / taskHrId / workerTaskId), as the union of the task fields of
     * WorkDetailsInfo.data, the to-do card and NoticeDetailsInfo; all values are strings. {} when
     * the message names no task. The recipient's role (toRole) picks the prices: a worker sees its own hourly pay, a hotel its task's price.
     */
    public static JsonObject taskInfo(Store st, JsonObject message) {
        TaskWorker w = st.taskWorkers.get(String.valueOf(str(message, "workerTaskId")));
        HrTask h = st.hrTasks.get(String.valueOf(w != null ? w.hrTaskId : str(message, "taskHrId")));
        HotelTask t = st.hotelTasks.get(String.valueOf(w != null ? w.hotelTaskId : h != null ? h.hotelTaskId : str(message, "taskHotelId")));
        if (t == null) {
            return new JsonObject();
        }
        Store.User hotel = st.user(t.hotelId), hr = h == null ? null : st.user(h.hrId);
        int need = h != null ? h.needWorkers : w != null ? t.needWorkers : need(st, t);
        int confirmed = count(rows(st, x -> x.hotelTaskId.equals(t.id) && (h == null || h.id.equals(x.hrTaskId))), 1, 4, 5);
        if (h != null && num(message, "type", 0) == 11) {
            need -= count(rows(st, x -> h.id.equals(x.hrTaskId)), 0, 1, 4, 5);
        }
        Integer wp = h != null ? h.workerSettlementPeriod : t.workerSettlementPeriod;
        Integer wn = h != null ? h.workerSettlementNum : t.workerSettlementNum;
        String price = h != null && !"hotel".equals(str(message, "toRole")) ? (h.hourlyPay < 0 ? "" : trim(h.hourlyPay)) : String.valueOf(t.hourlyPay);
        JsonObject o = taskFields(t);
        JsonObject more = jsonOf("messageTitle", t.taskTypeText, "taskHotelId", t.id, "taskHrId", h == null ? "" : h.id,
                "workerTaskId", w == null ? "" : w.id, "hotelId", t.hotelId, "hrId", h == null ? "" : h.hrId, "hrcompanyId", h == null ? "" : h.hrId,
                "name", hotel.displayName(), "hotelName", hotel.displayName(), "address", hotel.address, "hotelAddress", hotel.address,
                "area", hotel.area, "leader", hotel.nickname, "hotelLeader", hotel.nickname, "leaderMobile", hotel.mobile,
                "hotelLeaderMobile", hotel.mobile, "logo", hotel.logo,
                "hrName", hr == null ? "" : hr.displayName(), "hrCompanyName", hr == null ? "" : hr.displayName(),
                "hrLeader", hr == null ? "" : hr.nickname, "hrLeaderMobile", hr == null ? "" : hr.mobile,
                "hrAddress", hr == null ? "" : hr.address, "hrArea", hr == null ? "" : hr.area,
                "needWorkers", String.valueOf(need), "confirmedWorkers", String.valueOf(confirmed), "lackWorkers", String.valueOf(Math.max(0, need - confirmed)),
                "hourlyPay", "worker".equals(str(message, "toRole")) ? trim(w != null ? workerPay(st, w) : h != null ? Math.max(0, h.hourlyPay) : t.hourlyPay) : price,
                "hourlyPayHotel", String.valueOf(t.hourlyPay),
                "settlementPeriod", String.valueOf(t.settlementPeriod == null ? 0 : t.settlementPeriod),
                "settlementNum", String.valueOf(t.settlementNum == null ? 1 : t.settlementNum),
                "workerSettlementPeriod", String.valueOf(wp == null ? 0 : wp), "workerSettlementNum", String.valueOf(wn == null ? 1 : wn));
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** 任务的共同字段 */
    static JsonObject taskFields(HotelTask t) {
        return jsonOf("taskTypeCode", t.taskTypeCode, "taskTypeText", t.taskTypeText, "taskContent", t.taskContent,
                "fromDate", DAY.format(t.fromDate), "toDate", DAY.format(t.toDate), "dayStartTime", HM.format(t.dayStart), "dayEndTime", HM.format(t.dayEnd));
    }

    /** {name, area, address, leader, leaderMobile, logo} of a company */
    static JsonObject company(Store.User c) {
        return jsonOf("name", c.displayName(), "area", c.area, "address", c.address, "leader", c.nickname, "leaderMobile", c.mobile, "logo", c.logo);
    }

    /** WorkerWorkRecordInfo 的一天 */
    private static JsonObject dayRecord(Store st, HotelTask t, TaskWorker w, LocalDate day) {
        WorkDay d = w.days.containsKey(day) ? w.days.get(day) : new WorkDay();
        JsonArray list = new JsonArray();
        for (LocalTime[] p : d.punches) {
            list.add(jsonOf("startTime", HM.format(p[0]), "endTime", p[1] == null ? "" : HM.format(p[1])));
        }
        boolean past = day.isBefore(today()), none = !d.leave && dayMinutes(d) == 0 && d.punches.isEmpty();
        LocalTime first = d.punches.isEmpty() ? null : d.punches.get(0)[0];
        LocalTime last = d.punches.isEmpty() ? null : d.punches.get(d.punches.size() - 1)[1];
        JsonObject o = jsonOf("time", DAY.format(day), "expire", done(t) ? "1" : "0", "workHour", dayMinutes(d),
                "payment", trim(pay(dayMinutes(d), workerPay(st, w))));
        o.add("workList", list);
        o.add("hotelStatus", jsonOf("comeLate", d.late, "earlier", d.early, "leave", d.leave ? 1 : 0, "stay", d.absent));
        o.add("sysStatus", jsonOf("comeLate", first != null && first.isAfter(t.dayStart) ? 1 : 0, "earlier", last != null && last.isBefore(t.dayEnd) ? 1 : 0,
                "forget", past && (open(d) != null || none) ? 1 : 0, "stay", past && none ? 1 : 0));
        return o;
    }

    /** 小时工当前的任务数（等待做、正在做） */
    public static int currentCount(Store st, String workerId) {
        return count(rows(st, w -> w.workerId.equals(workerId)), 1, 4);
    }

    /** WorkerSupplementInfo 的行：小时工过去漏打卡的日子 */
    public static List<JsonObject> noPunchDays(Store st, String workerId) {
        List<JsonObject> l = new ArrayList<>();
        for (TaskWorker w : st.taskWorkers.values()) {
            if (!w.workerId.equals(workerId) || w.start == null) {
                continue;
            }
            HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            Store.User hotel = st.user(t.hotelId);
            LocalDate last = min(t.toDate, w.end != null ? w.end : today().minusDays(1));
            for (LocalDate day = w.start; !day.isAfter(last) && day.isBefore(today()); day = day.plusDays(1)) {
                JsonObject rec = dayRecord(st, t, w, day);
                if (num(obj(rec, "sysStatus"), "forget", 0) != 1) {
                    continue;
                }
                JsonObject o = jsonOf("taskWorkerId", w.id, "current", DAY.format(day), "workFromDate", DAY.format(t.fromDate), "workToDate", DAY.format(t.toDate),
                        "dayStartTime", HM.format(t.dayStart), "dayEndTime", HM.format(t.dayEnd), "hotelId", t.hotelId, "hotelName", hotel.displayName(),
                        "taskTypeText", t.taskTypeText, "taskContent", t.taskContent, "area", hotel.area, "address", hotel.address,
                        "leader", hotel.nickname, "leaderMobile", hotel.mobile, "price", trim(workerPay(st, w)));
                JsonArray sign = new JsonArray();
                for (JsonElement p : arr(rec, "workList")) {
                    sign.add(jsonOf("fromDate", str(p.getAsJsonObject(), "startTime"), "toDate", str(p.getAsJsonObject(), "endTime")));
                }
                o.add("signDate", sign);
                l.add(o);
            }
        }
        return l;
    }

    // ---- 小工具 ----

    /** a JSON object from key/value pairs; null values become "" */
    static JsonObject jsonOf(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }

    /** message refs of an assignment plus extra pairs */
    static JsonObject refs(TaskWorker w, Object... more) {
        JsonObject o = jsonOf(more);
        o.addProperty("taskHotelId", w.hotelTaskId);
        o.addProperty("taskHrId", w.hrTaskId == null ? "" : w.hrTaskId);
        o.addProperty("workerTaskId", w.id);
        return o;
    }

    /** an unhandled message of one of the types, else null */
    static JsonObject pending(Store st, String id, int type) {
        JsonObject m = Messages.get(st, id);
        return m == null || m.get("handled").getAsBoolean() || num(m, "type", 0) != type ? null : m;
    }

    private static boolean hasPending(Store st, String taskWorkerId, int type) {
        for (JsonObject m : st.messages.values()) {
            if (taskWorkerId.equals(str(m, "workerTaskId")) && num(m, "type", 0) == type && !m.get("handled").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** {shouldPayMoney, havePayMoney, paidPayMoney (= unpaid)} */
    static JsonObject money(double should, double have) {
        return jsonOf("shouldPayMoney", round(should), "havePayMoney", round(have), "paidPayMoney", round(should - have));
    }

    static void addMoney(JsonObject o, double should, double have) {
        for (Map.Entry<String, JsonElement> e : money(should, have).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** 25.0 -> "25", 25.5 -> "25.5" */
    static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    /** {result: rows} */
    static JsonObject result(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        data.add("result", a);
        return data;
    }

    static <T> List<T> newestFirst(Iterable<T> items) {
        List<T> l = new ArrayList<>();
        for (T x : items) {
            l.add(x);
        }
        Collections.reverse(l);
        return l;
    }

    static boolean contains(String text, String part) {
        return part == null || part.trim().isEmpty() || text != null && text.contains(part.trim());
    }

    /** taskTypeCode and month ("yyyy-MM", the task overlaps it) filters */
    static boolean matches(HotelTask t, String taskTypeCode, String ofDate) {
        if (taskTypeCode != null && !taskTypeCode.equals(t.taskTypeCode)) {
            return false;
        }
        LocalDate month = ofDate == null ? null : parseDay(ofDate + "-1");
        return month == null || !t.fromDate.isAfter(month.plusMonths(1).minusDays(1)) && !t.toDate.isBefore(month);
    }

    /** the date in "2024-05-06", "2024/5/6 09:30", ... (null if none) */
    static LocalDate parseDay(String s) {
        Matcher m = s == null ? null : Pattern.compile("(\\d{4})[-/年.](\\d{1,2})[-/月.](\\d{1,2})").matcher(s);
        try {
            return m != null && m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** the time of day in "... 09:30" (null if none) */
    static LocalTime parseTime(String s) {
        Matcher m = s == null ? null : Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(s);
        try {
            return m != null && m.find() ? LocalTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm" */
    static String time(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static LocalDate max(LocalDate a, LocalDate b) {
        return a.isAfter(b) ? a : b;
    }

    static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    static String or(String v, String def) {
        return v != null ? v : def;
    }

    /** metres between two points */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
