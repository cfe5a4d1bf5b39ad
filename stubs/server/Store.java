// Stand-in for the app's backend: the in-memory records and the reference data from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All state of the backend stand-in. One id per account: user id == workerId == company id == chat id.
 * Route groups add their own record maps here. Callers hold the Store lock (BackendServer does for handlers).
 */
public class Store {

    /** http://127.0.0.1:port; "{base}" in data.json is replaced with it */
    public final String base;
    /** data.json: areas, dicts, evaluate, adverts, version, agreements, places, files */
    public final JsonObject data;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** access token -> user id, refresh token -> user id */
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    /** 待办消息 messageId -> record, 通知中心 informId -> record (Messages) */
    public final Map<String, JsonObject> messages = new LinkedHashMap<>();
    public final Map<String, JsonObject> informs = new LinkedHashMap<>();
    /** 合作/绑定关系 (PartnerRoutes), 评价 (CreditRoutes) */
    public final List<JsonObject> bindings = new ArrayList<>();
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** 任务 (TaskRoutes), 广场通告与报名 (NoticeRoutes), 账单 (BillRoutes) */
    public final Map<String, TaskRoutes.HotelTask> hotelTasks = new LinkedHashMap<>();
    public final Map<String, TaskRoutes.HrTask> hrTasks = new LinkedHashMap<>();
    public final Map<String, TaskRoutes.TaskWorker> taskWorkers = new LinkedHashMap<>();
    public final Map<String, NoticeRoutes.Notice> notices = new LinkedHashMap<>();
    public final Map<String, NoticeRoutes.Enroll> enrolls = new LinkedHashMap<>();
    public final Map<String, BillRoutes.Bill> bills = new LinkedHashMap<>();

    /** the stand-in's clock, its one way to tell time; the host moves it forward with advance */
    public static Clock clock = Clock.systemDefaultZone();

    /** time passes for the stand-in: its clock moves forward by d */
    public static void advance(Duration d) {
        clock = Clock.offset(clock, d);
    }

    private long seq = 1000;

    Store(String base) {
        clock = Clock.systemDefaultZone();
        this.base = base;
        this.data = new JsonParser().parse(readData().replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : BackendServer.obj(data, "files").entrySet()) {
            String name = e.getKey();
            files.put(name, new StoredFile(name, name.endsWith(".png") ? "image/png" : "application/octet-stream",
                    Base64.getDecoder().decode(e.getValue().getAsString())));
        }
    }

    private static String readData() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in != null) {
                return new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
        }
        // 手工编译时资源不在类路径上，从工作目录读取
        try (InputStream in = new FileInputStream("stubs/server/data.json")) {
            return new String(BackendServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("server/data.json not found", e);
        }
    }

    /** a fresh id for any record ("1001", "1002", ...) */
    public String nextId() {
        return String.valueOf(++seq);
    }

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** new access and refresh tokens for the user: {access, refresh} */
    public String[] issueTokens(User u) {
        String[] t = {UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", "")};
        accessTokens.put(t[0], u.id);
        refreshTokens.put(t[1], u.id);
        return t;
    }

    public void dropTokens(User u) {
        accessTokens.values().removeIf(u.id::equals);
        refreshTokens.values().removeIf(u.id::equals);
    }

    /** the text of a TaskType dictionary entry (null if unknown) */
    public String dictText(String pid) {
        JsonObject d = dict("TaskType", pid);
        return d == null ? null : BackendServer.str(d, "text");
    }

    /** a dictionary entry {pid, text, icon} by name and pid */
    public JsonObject dict(String name, String pid) {
        for (JsonElement e : BackendServer.arr(BackendServer.obj(data, "dicts"), name)) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the user's service types as [{pid, text, userType}] */
    public JsonArray serviceTypes(User u) {
        JsonArray a = new JsonArray();
        for (String pid : u.serviceType) {
            JsonObject o = new JsonObject();
            o.addProperty("pid", pid);
            o.addProperty("text", dictText(pid));
            o.addProperty("userType", u.userType());
            a.add(o);
        }
        return a;
    }

    /** the user's service areas as [{areaId, areaName, areaLevel}] */
    public JsonArray areas(User u) {
        return BackendServer.GSON.toJsonTree(u.areas).getAsJsonArray();
    }

    /** URL of the user's QR image, encoding <id>WGBworker / WGBhotel / WGBhr */
    public String qrUrl(User u) {
        return base + "/qrcode/" + u.id + (u.role.equals("hw") ? "WGBworker" : u.role.equals("ht") ? "WGBhotel" : "WGBhr");
    }

    /** an account with its profile (worker fields, or company fields for hotel/HR) */
    public static class User {
        public String id, mobile, password, uniqueId;
        /** ht 酒店, hr 人力公司, hw 小时工 */
        public String role;
        public long createTime = clock.millis();
        /** worker: own name; hotel/HR: the leader (负责人) */
        public String nickname, avatar, sex, birthday;
        public int stature, weight, education;
        public String idcardFront, idcardBack, handheldIdentity, healthCard;
        /** company (hotel/HR) */
        public String name, logo, area, address, businessLicense, laborDispatchCard;
        public int areaCode, addressCode;
        public double latitude, longitude;
        /** service areas and TaskType pids (/modify/AreaAndService) */
        public List<Area> areas = new ArrayList<>();
        public List<String> serviceType = new ArrayList<>();

        /** the wire name of the role: hotel / hr / worker */
        public String userType() {
            return role.equals("ht") ? "hotel" : role.equals("hr") ? "hr" : "worker";
        }

        public static String roleOf(String userType) {
            return "hotel".equals(userType) ? "ht" : "hr".equals(userType) ? "hr" : "worker".equals(userType) ? "hw" : null;
        }

        public boolean isCompany() {
            return !role.equals("hw");
        }

        /** age in years from the birthday ("y-M-d ..."), 0 if unknown */
        public int age() {
            if (birthday == null) {
                return 0;
            }
            try {
                String[] p = birthday.trim().split("[- ]");
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(clock.millis());
                int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
                int m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
                if (now.get(Calendar.MONTH) + 1 < m || now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d) {
                    age--;
                }
                return Math.max(age, 0);
            } catch (RuntimeException e) {
                return 0;
            }
        }

        /** display name: company name for hotel/HR, nickname (else mobile) for workers */
        public String displayName() {
            String n = isCompany() ? name : nickname;
            return n == null || n.isEmpty() ? mobile : n;
        }

        /** avatar for workers, logo for companies */
        public String image() {
            return isCompany() ? logo : avatar;
        }
    }

    public static class Area {
        public String areaId, areaName;
        public int areaLevel;
    }

    public static class StoredFile {
        public final String id, type;
        public final byte[] bytes;

        public StoredFile(String id, String type, byte[] bytes) {
            this.id = id;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
