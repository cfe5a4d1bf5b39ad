// Stand-in for the app's backend: to-do messages and notification-centre entries (informs).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** 待办消息与通知中心：记录存放在 Store.messages / Store.informs */
public class Messages {

    /** messageTextType，按消息类型 1..13 */
    static final String[] TEXT = {"", "申请补签", "申请加时", "申请请假", "申请调派", "申请绑定", "新任务", "申请取消",
            "收入确认", "申请调换", "拒绝接单", "待派单", "申请解绑", "申请合作"};

    /**
     * A pending to-do for {@code to}; {@code from} is the applicant (null = system). {@code fields} (may be null) is
     * copied into the record (taskHotelId, taskHrId, workerTaskId, content, time, endTime, minutes, allocateNum,
     * billId, money ...; "content" is the reason shown by the detail screens, or the card summary when a separate
     * "reason" is given). Returns the record with messageId, type, isTask, applicantType, toId/toRole,
     * fromId, createTime and handled=false.
     */
    public static JsonObject add(Store st, Store.User to, Store.User from, int type, JsonObject fields) {
        JsonObject m = new JsonObject();
        if (fields != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                m.add(e.getKey(), e.getValue());
            }
        }
        String id = st.nextId();
        m.addProperty("messageId", id);
        m.addProperty("type", type);
        m.addProperty("isTask", type == 5 || type == 12 || type == 13 ? 1 : 0);
        if (!m.has("applicantType")) {
            m.addProperty("applicantType", from == null ? 3 : applicantType(from));
        }
        m.addProperty("toId", to.id);
        m.addProperty("toRole", to.userType());
        if (from != null) {
            m.addProperty("fromId", from.id);
        }
        m.addProperty("createTime", now());
        m.addProperty("handled", false);
        st.messages.put(id, m);
        return m;
    }

    public static JsonObject get(Store st, String messageId) {
        return messageId == null ? null : st.messages.get(messageId);
    }

    /** handled: leaves the pending list */
    public static void close(Store st, String messageId) {
        JsonObject m = get(st, messageId);
        if (m != null) {
            m.addProperty("handled", true);
        }
    }

    /** a system entry in the notification centre (category 4) */
    public static void inform(Store st, Store.User to, String title, String content) {
        inform(st, to, null, title, content);
    }

    /** an entry in the notification centre; the category is the sender's: 1 worker, 2 HR, 3 hotel, 4 system */
    public static void inform(Store st, Store.User to, Store.User from, String title, String content) {
        JsonObject o = new JsonObject();
        String id = st.nextId();
        o.addProperty("pid", id);
        o.addProperty("toId", to.id);
        o.addProperty("type", from == null ? 4 : applicantType(from));
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("time", now());
        o.addProperty("read", false);
        o.addProperty("select", false);
        st.informs.put(id, o);
    }

    /** 1 worker, 2 HR company, 3 hotel */
    static int applicantType(Store.User u) {
        return u.role.equals("hw") ? 1 : u.role.equals("hr") ? 2 : 3;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.clock.millis()));
    }
}
