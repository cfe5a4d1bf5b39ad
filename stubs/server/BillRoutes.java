// Stand-in for the app's backend: bills made by automatic settlement of worked time, their confirmation and the bill
// lists of each role.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.str;
import static server.TaskRoutes.jsonOf;

/**
 * 账单：每个结算周期（任务的 settlementPeriod/Num，从开始日期算起）结束后，把其中已工作而未结算的分钟按时薪出一张账单，
 * 并给收款方发收入确认消息（8）。应付 = 全部工作时长的金额，已付 = 已确认的账单，未付 = 两者之差。
 */
public class BillRoutes {

    public static class Bill {
        public String id, payerId, payeeId, hotelTaskId, hrTaskId, taskWorkerId, createTime;
        /** 1 酒店付人力公司, 2 人力公司付小时工, 3 酒店付直招小时工 */
        public int kind, minutes;
        /** 0 未确认, 1 已确认, 2 已拒绝 */
        public int status;
        public double money;
    }

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // 收入确认：status 1 确认, 0 拒绝
        s.get("/hrcompanies/{messageId}/account/{status}", r -> confirm(st, r.var("messageId"), r.var("status")));
        s.get("/worker/{messageId}/account/{status}", r -> confirm(st, r.var("messageId"), r.var("status")));

        // 按对方汇总：selector{id, name}
        s.post("/hotel/bill", r -> totals(st, r, 1, true, false));
        s.post("/hotel/bill/worker", r -> totals(st, r, 3, true, true));
        s.post("/hrCompany/bill/hotel", r -> totals(st, r, 1, false, false));
        s.post("/hrCompany/bill/worker", r -> totals(st, r, 2, true, true));
        s.post("/worker/bill/hotel", r -> totals(st, r, 3, false, false));
        s.post("/worker/bill/hr", r -> totals(st, r, 2, false, false));

        // 付款记录
        s.post("/HotelPayHrCompany/Bill", r -> records(st, r, 1, "hrTaskId", null));
        s.post("/HrCompanyPayWorker/Bill", r -> records(st, r, 2, "hrCompanyTaskId", "workerId"));
        s.post("/HotelPayWorker/Bill", r -> records(st, r, 3, null, "workerId"));
    }

    private static Object confirm(Store st, String messageId, String status) {
        JsonObject m = TaskRoutes.pending(st, messageId, 8);
        Bill b = m == null ? null : st.bills.get(str(m, "billId"));
        if (b == null || b.status != 0) {
            return fail("该账单已处理或不存在");
        }
        b.status = "1".equals(status) ? 1 : 2;
        Messages.close(st, messageId);
        Store.User payee = st.user(b.payeeId);
        Messages.inform(st, st.user(b.payerId), payee, b.status == 1 ? "收入已确认" : "收入被拒绝",
                payee.displayName() + (b.status == 1 ? "确认了" : "拒绝了") + "您支付的" + TaskRoutes.trim(b.money) + "元");
        return ok(null, b.status == 1 ? "已确认收入" : "已拒绝");
    }

    /** PayListInfo / HrCompanyPayWorkerListInfo：看的一方（付款方或收款方）与每个对方的往来合计 */
    private static Object totals(Store st, BackendServer.Req r, int kind, boolean payer, boolean workerRows) {
        TaskRoutes.tick(st);
        JsonObject sel = obj(r.json(), "selector");
        String id = String.valueOf(str(sel, "id"));
        Map<String, double[]> by = new LinkedHashMap<>();
        for (Object[] e : accounts(st, kind)) {
            if (id.equals(e[payer ? 0 : 1])) {
                double[] a = by.computeIfAbsent((String) e[payer ? 1 : 0], k -> new double[3]);
                for (int i = 0; i < 3; i++) {
                    a[i] += (Double) e[i + 2];
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        double should = 0, have = 0;
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            Store.User c = st.user(e.getKey());
            double[] a = e.getValue();
            if (a[0] + a[1] + a[2] == 0 || !TaskRoutes.contains(c.displayName(), str(sel, "name"))) {
                continue;
            }
            JsonObject o = workerRows ? jsonOf("userId", c.id, "userName", c.displayName(),
                    "user", jsonOf("workerId", c.id, "nickname", c.displayName(), "avatar", c.avatar, "sex", c.sex, "age", c.age()))
                    : jsonOf("pid", c.id, "minutes", (int) a[0]);
            if (!workerRows) {
                for (Store.User u : new Store.User[]{c, st.user(id)}) {
                    String k = u.role.equals("ht") ? "hotel" : u.role.equals("hr") ? "hrCompany" : "worker";
                    o.addProperty(k + "Id", u.id);
                    o.addProperty(k + "Name", u.displayName());
                    o.add(k, jsonOf("logo", u.image()));
                }
            }
            TaskRoutes.addMoney(o, a[1], a[2]);
            rows.add(o);
            should += a[1];
            have += a[2];
        }
        JsonObject out = ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
        out.add("extra", TaskRoutes.money(should, have));
        return out;
    }

    /** 一类往来的每一笔：{payerId, payeeId, minutes, should, have} */
    private static List<Object[]> accounts(Store st, int kind) {
        List<Object[]> l = new ArrayList<>();
        if (kind == 1) {
            for (TaskRoutes.HrTask h : st.hrTasks.values()) {
                TaskRoutes.HotelTask t = st.hotelTasks.get(h.hotelTaskId);
                int m = 0;
                for (TaskRoutes.TaskWorker w : TaskRoutes.rows(st, x -> h.id.equals(x.hrTaskId))) {
                    m += TaskRoutes.minutes(w);
                }
                l.add(new Object[]{t.hotelId, h.hrId, (double) m, TaskRoutes.pay(m, t.hourlyPay), confirmed(st, 1, h.id)});
            }
            return l;
        }
        for (TaskRoutes.TaskWorker w : st.taskWorkers.values()) {
            if ((w.hrTaskId == null) == (kind == 3)) {
                int m = TaskRoutes.minutes(w);
                l.add(new Object[]{TaskRoutes.dispatcher(st, w).id, w.workerId, (double) m, TaskRoutes.pay(m, TaskRoutes.workerPay(st, w)),
                        confirmed(st, kind, w.id)});
            }
        }
        return l;
    }

    /** PaymentDetailsInfo：一类账单，按 selector（或不带 selector 的请求体）里的任务与收款方筛选 */
    private static Object records(Store st, BackendServer.Req r, int kind, String hrTaskKey, String payeeKey) {
        TaskRoutes.tick(st);
        JsonObject sel = r.json().has("selector") ? obj(r.json(), "selector") : r.json();
        String hotelTask = str(sel, "hotelTaskID"), hrTask = hrTaskKey == null ? null : str(sel, hrTaskKey);
        String payer = str(sel, kind == 2 ? "hrCompanyId" : "hotelId"), payee = payeeKey == null ? null : str(sel, payeeKey);
        List<JsonObject> rows = new ArrayList<>();
        for (Bill b : TaskRoutes.newestFirst(st.bills.values())) {
            if (b.kind != kind || hrTask != null && !hrTask.equals(b.hrTaskId) || payee != null && !payee.equals(b.payeeId)
                    || payer != null && !payer.equals(b.payerId) || hotelTask != null && !hotelTask.equals(b.hotelTaskId) && !hotelTask.equals(b.payerId)) {
                continue;
            }
            JsonObject o = jsonOf("payMoney", b.money, "status", b.status, "createTime", b.createTime);
            for (Store.User u : new Store.User[]{st.user(b.payerId), st.user(b.payeeId)}) {
                String k = u.role.equals("ht") ? "hotel" : u.role.equals("hr") ? "hrCompany" : "worker";
                o.addProperty(k + "Name", u.displayName());
                o.addProperty(u.role.equals("hw") ? "workerAvatar" : k + "Logo", u.image());
            }
            rows.add(o);
        }
        return ok(TaskRoutes.result(BackendServer.page(rows, r.json())));
    }

    /** 已确认的金额：kind 1 按人力公司任务，2/3 按任务中的小时工 */
    static double confirmed(Store st, int kind, String ref) {
        double sum = 0;
        for (Bill b : st.bills.values()) {
            if (b.kind == kind && b.status == 1 && ref.equals(kind == 1 ? b.hrTaskId : b.taskWorkerId)) {
                sum += b.money;
            }
        }
        return sum;
    }

    static boolean hasBill(Store st, String taskWorkerId) {
        for (Bill b : st.bills.values()) {
            if (taskWorkerId.equals(b.taskWorkerId)) {
                return true;
            }
        }
        return false;
    }

    /** 自动结算：结算周期已结束的日子里未结算的工作分钟出账单（每个周期、每对付款方/收款方一张），并发消息 8 */
    static void settle(Store st) {
        LocalDateTime now = LocalDateTime.now(Store.clock);
        Map<String, Bill> made = new LinkedHashMap<>();
        for (TaskRoutes.TaskWorker w : st.taskWorkers.values()) {
            TaskRoutes.HotelTask t = st.hotelTasks.get(w.hotelTaskId);
            TaskRoutes.HrTask h = w.hrTaskId == null ? null : st.hrTasks.get(w.hrTaskId);
            for (Map.Entry<LocalDate, TaskRoutes.WorkDay> e : w.days.entrySet()) {
                TaskRoutes.WorkDay d = e.getValue();
                int m = TaskRoutes.dayMinutes(d);
                LocalDate end = end(t, e.getKey(), h == null ? t.workerSettlementPeriod : t.settlementPeriod, h == null ? t.workerSettlementNum : t.settlementNum);
                if (m > d.billedHotel && closed(t, end, now)) {
                    add(st, made, h == null ? 3 : 1, t, h, h == null ? w : null, end, m - d.billedHotel, t.hourlyPay);
                    d.billedHotel = m;
                }
                end = h == null ? null : end(t, e.getKey(), h.workerSettlementPeriod, h.workerSettlementNum);
                if (h != null && h.hourlyPay > 0 && m > d.billedHr && closed(t, end, now)) {
                    add(st, made, 2, t, h, w, end, m - d.billedHr, h.hourlyPay);
                    d.billedHr = m;
                }
            }
        }
        for (Bill b : made.values()) {
            b.money = TaskRoutes.round(b.money);
            st.bills.put(b.id, b);
            TaskRoutes.HotelTask t = st.hotelTasks.get(b.hotelTaskId);
            Messages.add(st, st.user(b.payeeId), st.user(b.payerId), 8, jsonOf("billId", b.id, "money", TaskRoutes.trim(b.money),
                    "taskHotelId", t.id, "taskHrId", b.hrTaskId, "workerTaskId", b.taskWorkerId, "taskTypeText", t.taskTypeText));
        }
    }

    private static void add(Store st, Map<String, Bill> made, int kind, TaskRoutes.HotelTask t, TaskRoutes.HrTask h, TaskRoutes.TaskWorker w,
                            LocalDate end, int minutes, double hourly) {
        Bill b = made.get(kind + "/" + (w != null ? w.id : h.id) + "/" + end);
        if (b == null) {
            b = new Bill();
            b.id = st.nextId();
            b.kind = kind;
            b.payerId = kind == 2 ? h.hrId : t.hotelId;
            b.payeeId = kind == 1 ? h.hrId : w.workerId;
            b.hotelTaskId = t.id;
            b.hrTaskId = h == null ? null : h.id;
            b.taskWorkerId = w == null ? null : w.id;
            b.createTime = Messages.now();
            made.put(kind + "/" + (w != null ? w.id : h.id) + "/" + end, b);
        }
        b.minutes += minutes;
        b.money += minutes * hourly / 60;
    }

    /** 该日所在结算周期的最后一天（每 num 日或每 num 月，从开始日期算起，不超过结束日期） */
    private static LocalDate end(TaskRoutes.HotelTask t, LocalDate day, Integer period, Integer num) {
        int n = num == null || num < 1 ? 1 : num;
        LocalDate end = period != null && period == 1
                ? t.fromDate.plusMonths((ChronoUnit.MONTHS.between(t.fromDate, day) / n + 1) * n).minusDays(1)
                : t.fromDate.plusDays((ChronoUnit.DAYS.between(t.fromDate, day) / n + 1) * n - 1);
        return TaskRoutes.min(end, t.toDate);
    }

    /** 周期最后一天的工作时段已过 */
    private static boolean closed(TaskRoutes.HotelTask t, LocalDate end, LocalDateTime now) {
        return !now.isBefore(end.atTime(t.dayEnd).plusDays(t.dayEnd.isAfter(t.dayStart) ? 0 : 1));
    }
}
