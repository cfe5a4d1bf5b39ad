// Stand-in for the app's backend: evaluations after a confirmed payment and the credit records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

/** 评价与信用记录：记录存放在 Store.evaluations */
public class CreditRoutes {

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // 收款方评价账单的付款方，roleType 只作参考
        s.post("/comment/submit", r -> {
            String billId = r.str("billId");
            BillRoutes.Bill b = billId == null ? null : st.bills.get(billId);
            if (b == null) {
                return fail("账单不存在");
            }
            Store.User rater = st.user(b.payeeId), rated = st.user(b.payerId);
            int level = (int) num(r.json(), "level", 0);
            if (level < 1 || level > 5) {
                return fail("请选择评分");
            }
            for (JsonObject e : st.evaluations) {
                if (billId.equals(str(e, "billId")) && rater.id.equals(str(e, "raterId"))) {
                    return fail("您已评价过");
                }
            }
            JsonArray labels = new JsonArray();
            for (JsonElement pid : arr(r.json(), "evaluateId")) {
                String text = label(st, asText(pid));
                if (text != null) {
                    labels.add(text);
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("commentId", st.nextId());
            e.addProperty("billId", billId);
            e.addProperty("raterId", rater.id);
            e.addProperty("ratedId", rated.id);
            e.addProperty("level", String.valueOf(level));
            e.addProperty("comment", r.str("comment") == null ? "" : r.str("comment"));
            e.add("labelList", labels);
            e.addProperty("taskTypeText", st.hotelTasks.get(b.hotelTaskId).taskTypeText);
            e.addProperty("createTime", Messages.now());
            st.evaluations.add(0, e);
            Messages.inform(st, rated, rater, "收到新的评价", rater.displayName() + "给您评价了" + level + "星");
            return ok(null, "评价成功");
        });

        // 某一方收到的评价（自己的或对方的），最新的在前
        s.post("/comment/search", r -> {
            String id = str(obj(r.json(), "selector"), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : st.evaluations) {
                Store.User rater = st.user(str(e, "raterId"));
                if (str(e, "ratedId").equals(id)) {
                    JsonObject o = e.deepCopy();
                    o.addProperty("name", rater.displayName());
                    o.addProperty("logo", rater.image());
                    rows.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("list", BackendServer.GSON.toJsonTree(BackendServer.page(rows, r.json())));
            return ok(data);
        });
    }

    /** average rating received, one decimal ("4.5"); null when there is none */
    public static String grade(Store st, Store.User u) {
        double sum = 0;
        int n = 0;
        for (JsonObject e : st.evaluations) {
            if (u.id.equals(str(e, "ratedId"))) {
                sum += num(e, "level", 0);
                n++;
            }
        }
        return n == 0 ? null : String.format("%.1f", sum / n);
    }

    /** the text of an evaluation label pid, from any of the three label lists */
    private static String label(Store st, String pid) {
        for (Map.Entry<String, JsonElement> list : obj(st.data, "evaluate").entrySet()) {
            for (JsonElement l : list.getValue().getAsJsonArray()) {
                if (str(l.getAsJsonObject(), "pid").equals(pid)) {
                    return str(l.getAsJsonObject(), "text");
                }
            }
        }
        return null;
    }
}
