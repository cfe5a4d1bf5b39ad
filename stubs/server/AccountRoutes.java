// Stand-in for the app's backend: accounts, profiles, files and reference data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static server.BackendServer.arr;
import static server.BackendServer.fail;
import static server.BackendServer.num;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.asText;
import static server.BackendServer.str;

/** 账号、资料、文件与字典 */
public class AccountRoutes {

    private static final String BAD_CODE = "验证码错误或已过期";
    private static final String NO_USER = "用户不存在";

    public static void register(final BackendServer s) {
        final Store st = s.store;

        // 短信验证码（register / reset_password），同一手机号只保留最新一条
        s.get("/sms-codes/{smsType}/{mobile}", r -> {
            if (!r.var("smsType").equals("register") && !r.var("smsType").equals("reset_password")) {
                return fail("短信类型错误");
            }
            if (!r.var("mobile").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            s.sms.send(r.var("mobile"));
            return ok(null, "验证码已发送");
        });

        s.post("/register", r -> {
            String mobile = r.str("mobile", "phone", "username");
            String role = Store.User.roleOf(r.str("userType"));
            String password = r.str("password");
            String msg = mobile == null || !mobile.matches("1\\d{10}") ? "手机号格式不正确"
                    : role == null ? "用户类型错误"
                    : password == null ? "请输入密码"
                    : st.byMobile(mobile) != null ? "该手机号已注册"
                    : !s.sms.use(mobile, r.str("verCode", "smsCode", "code", "verifyCode")) ? BAD_CODE : null;
            if (msg != null) {
                return fail(msg, tokens(null));
            }
            Store.User u = new Store.User();
            u.id = st.nextId();
            u.role = role;
            u.mobile = mobile;
            u.password = password;
            u.uniqueId = r.str("uniqueId", "androidUniqueID", "deviceId");
            st.users.put(u.id, u);
            return ok(tokens(st.issueTokens(u)), "注册成功");
        });

        s.post("/login", r -> {
            Store.User u = st.byMobile(String.valueOf(r.str("mobile", "phone", "username")));
            if (u == null) {
                return fail("该手机号未注册", tokens(null));
            }
            if (!u.password.equals(r.str("password"))) {
                return fail("密码错误", tokens(null));
            }
            String device = r.str("uniqueId", "androidUniqueID", "deviceId");
            u.uniqueId = device != null ? device : u.uniqueId;
            return ok(tokens(st.issueTokens(u)), "登录成功");
        });

        s.get("/me", r -> {
            Store.User u = r.user();
            if (u == null) {
                JsonObject empty = new JsonObject();
                empty.addProperty("userType", "");
                empty.add("company", new JsonObject());
                empty.add("areaCode", new JsonArray());
                return fail("请先登录", empty);
            }
            return ok(me(st, u));
        });

        s.get("/oauth/{uniqueId}/refresh-token/{refreshToken}", r -> {
            Store.User u = st.user(st.refreshTokens.remove(r.var("refreshToken")));
            if (u == null) {
                return fail(NO_USER, tokens(null));
            }
            u.uniqueId = r.var("uniqueId");
            return ok(tokens(st.issueTokens(u)));
        });

        s.get("/logout/{mobile}", r -> {
            Store.User u = st.byMobile(r.var("mobile"));
            if (u == null) {
                return fail(NO_USER);
            }
            st.dropTokens(u);
            return ok(null, "已退出登录");
        });

        s.post("/reset-pwd", r -> {
            Store.User u = st.byMobile(String.valueOf(r.str("mobile", "phone", "username")));
            String password = r.str("password");
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (password == null) {
                return fail("请输入密码");
            }
            if (!s.sms.use(u.mobile, r.str("verCode", "smsCode", "code", "verifyCode"))) {
                return fail(BAD_CODE);
            }
            u.password = password;
            return ok(null, "密码修改成功");
        });

        // 换手机号第一步：验证本账号原手机号的验证码；其余号码视为第二步换号（已被注册的号码由 changeMobile 拒绝）
        s.get("/{mobile}/verifyMobile/{code}", r -> {
            Store.User u = r.user();
            if (u == null || !r.var("mobile").equals(u.mobile)) {
                return changeMobile(s, r);
            }
            return s.sms.use(r.var("mobile"), r.var("code")) ? ok(null, "验证成功") : fail(BAD_CODE);
        });

        s.get("/mobiles/{mobile}/{code}", r -> changeMobile(s, r));

        // -Dstub.version 换掉所发布的版本号，-Dstub.versionForced=true 使其为强制更新
        s.get("/version/{type}", r -> {
            JsonObject v = obj(obj(st.data, "version"), r.var("type")).deepCopy();
            if (v.size() > 0 && System.getProperty("stub.version") != null) {
                v.addProperty("versionCode", System.getProperty("stub.version"));
                boolean forced = Boolean.getBoolean("stub.versionForced");
                v.addProperty("isUpdate", forced ? "1" : "0");
                v.addProperty("deleted", forced);
            }
            return v.size() == 0 ? fail("没有该平台的版本信息", v) : ok(v);
        });

        // 协议页：UTF-8 的 HTML 正文，不是 JSON
        s.get("/protocoldownload/{param}", r -> {
            String html = str(obj(st.data, "agreements"), r.var("param"));
            return html == null ? new BackendServer.Raw(404, "text/plain; charset=utf-8", "没有该协议".getBytes(StandardCharsets.UTF_8))
                    : new BackendServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        s.get("/admin/dicts/findprovince", r -> ok(areaLevel(arr(st.data, "areas"))));
        s.get("/admin/dicts/findcity/{provinceId}", r -> ok(areaLevel(children(arr(st.data, "areas"), r.var("provinceId")))));
        s.get("/admin/dicts/findarea/{cityId}", r -> {
            JsonArray cities = new JsonArray();
            for (JsonElement p : arr(st.data, "areas")) {
                cities.addAll(arr(p.getAsJsonObject(), "children"));
            }
            return ok(areaLevel(children(cities, r.var("cityId"))));
        });
        s.get("/admin/dicts/findbyname/{name}", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr(obj(st.data, "dicts"), r.var("name"))) {
                a.add(pick(e.getAsJsonObject(), "pid", "text"));
            }
            return a.size() == 0 ? fail("没有该字典", a) : ok(a);
        });

        // 评价标签：type 0 工人评人力公司, 1 人力公司评酒店, 2 工人评酒店
        // 评价标签：EvaluateActivity 按星级取第 n-1 条（1..5 星），text 为逗号分隔的标签，pid 为 "id:标签" 的逗号列表
        s.post("/list/evaluate", r -> {
            List<String> pid = new ArrayList<>(), text = new ArrayList<>();
            for (JsonElement e : arr(obj(st.data, "evaluate"), String.valueOf(r.str("type")))) {
                pid.add(str(e.getAsJsonObject(), "pid") + ":" + str(e.getAsJsonObject(), "text"));
                text.add(str(e.getAsJsonObject(), "text"));
            }
            JsonArray levels = new JsonArray();
            for (int star = 1; star <= 5; star++) {
                JsonObject o = new JsonObject();
                o.addProperty("pid", String.join(",", pid));
                o.addProperty("text", String.join(",", text));
                levels.add(o);
            }
            return ok(levels);
        });

        // 广告轮播：selector{location gc|sy, status}
        s.post("/search/advert", r -> {
            JsonObject sel = obj(r.json(), "selector");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : arr(st.data, "adverts")) {
                JsonObject a = e.getAsJsonObject();
                String loc = str(sel, "location"), status = str(sel, "status");
                if ((loc == null || loc.equals(str(a, "location"))) && (status == null || status.equals(str(a, "status")))) {
                    rows.add(a);
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", BackendServer.GSON.toJsonTree(BackendServer.page(rows, r.json())));
            return ok(data);
        });

        // 上传：multipart 的 file 部分，data 为文件的地址
        s.post("/files", r -> {
            Store.StoredFile f = multipartFile(st, r);
            if (f == null) {
                return fail("请选择要上传的文件");
            }
            st.files.put(f.id, f);
            return ok(st.base + "/files/" + f.id, "上传成功");
        });

        s.get("/files/{name}", r -> {
            Store.StoredFile f = st.files.get(r.var("name"));
            return f == null ? new BackendServer.Raw(404, "text/plain", new byte[0]) : new BackendServer.Raw(200, f.type, f.bytes);
        });

        // 二维码图片（资料里的 qrCode 地址）
        s.get("/qrcode/{text}", r -> {
            BitMatrix m = new QRCodeWriter().encode(r.var("text"), BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new BackendServer.Raw(200, "image/png", out.toByteArray());
        });

        s.post("/base-info", r -> {
            Store.User u = st.user(r.str("id"));
            u = u != null ? u : r.user();
            if (u == null) {
                return fail(NO_USER);
            }
            saveProfile(u, r.json());
            return ok(null, "修改成功");
        });

        // 服务区域与服务类型：发来哪个列表就替换哪个
        s.post("/modify/AreaAndService", r -> {
            Store.User u = st.user(r.str("id"));
            u = u != null ? u : r.user();
            if (u == null) {
                return fail(NO_USER);
            }
            JsonObject b = r.json();
            for (JsonElement e : arr(b, "serviceType")) {
                if (st.dictText(asText(e)) == null) {
                    return fail("服务类型不存在");
                }
            }
            if (b.has("areaCode")) {
                u.areas.clear();
                for (JsonElement e : arr(b, "areaCode")) {
                    Store.Area a = new Store.Area();
                    a.areaId = str(e.getAsJsonObject(), "areaId");
                    a.areaName = str(e.getAsJsonObject(), "areaName");
                    a.areaLevel = (int) num(e.getAsJsonObject(), "areaLevel", 0);
                    u.areas.add(a);
                }
            }
            if (b.has("serviceType")) {
                u.serviceType.clear();
                for (JsonElement e : arr(b, "serviceType")) {
                    u.serviceType.add(asText(e));
                }
            }
            return ok(null, "修改成功");
        });

        s.post("/feedback/insert", r -> {
            String content = r.str("content");
            if (content == null) {
                return fail("请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", st.nextId());
            f.addProperty("userId", r.str("userId"));
            f.addProperty("content", content);
            f.addProperty("time", Store.clock.millis());
            st.feedback.add(f);
            return ok(null, "提交成功");
        });

        // 聊天对象的名称、类型与头像
        s.get("/query/user/{id}", r -> {
            Store.User u = st.user(r.var("id"));
            if (u == null) {
                return fail(NO_USER);
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", u.displayName());
            o.addProperty("type", u.userType());
            o.addProperty("logo", u.image());
            return ok(o);
        });

        // 地点检索（ConstantURL.BDURL 的路径 /place/v2/search/ 加 Api.getBDretrieval 的四段），不套信封
        s.get("/place/v2/search/{query}/{region}/{output}/{ak}", r -> {
            // The output and ak segments are ignored, so the answer is always JSON and no key is
            // checked. Baidu's place search, by contrast, rejects an invalid ak and can answer in
            // XML.
            List<JsonObject> hits = new ArrayList<>(), inRegion = new ArrayList<>();
            String q = r.var("query").trim(), region = r.var("region").trim();
            for (JsonElement e : arr(st.data, "places")) {
                JsonObject p = e.getAsJsonObject();
                String where = str(p, "province") + str(p, "city") + str(p, "area");
                if (!q.isEmpty() && (str(p, "name") + str(p, "address")).contains(q)) {
                    hits.add(p);
                    if (!region.isEmpty() && (where.contains(region) || region.contains(str(p, "city")))) {
                        inRegion.add(p);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("message", "ok");
            o.add("results", BackendServer.GSON.toJsonTree(inRegion.isEmpty() ? hits : inRegion));
            return o;
        });
    }

    /** MeInfo.data */
    public static JsonObject me(Store st, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userType", u.userType());
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age());
        o.addProperty("qrCode", st.qrUrl(u));
        JsonObject company = new JsonObject();
        if (u.isCompany()) {
            company.addProperty("id", u.id);
            company.addProperty("name", u.name);
            company.addProperty("logo", u.logo);
        } else {
            o.addProperty("workerId", u.id);
        }
        o.add("company", company);
        o.add("areaCode", st.areas(u));
        return o;
    }

    /** Service_ModifyPersonal: only the keys sent change; top-level nickname is the leader for hotel/HR */
    private static void saveProfile(Store.User u, JsonObject b) {
        u.nickname = or(str(b, "nickname"), u.nickname);
        u.avatar = or(str(b, "avatar"), u.avatar);
        u.sex = or(str(b, "sex"), u.sex);
        u.birthday = or(str(b, "birthdayNew", "birthday"), u.birthday);
        u.stature = (int) num(b, "stature", u.stature);
        u.weight = (int) num(b, "weight", u.weight);
        u.education = (int) num(b, "education", u.education);
        u.idcardFront = or(str(b, "idCardFront", "idcardFront"), u.idcardFront);
        u.idcardBack = or(str(b, "idCardBack", "idcardBack"), u.idcardBack);
        u.handheldIdentity = or(str(b, "handheldIdentity"), u.handheldIdentity);
        u.healthCard = or(str(b, "healthCard"), u.healthCard);
        JsonObject c = obj(b, "company");
        u.name = or(str(c, "name"), u.name);
        u.logo = or(str(c, "logo"), u.logo);
        u.area = or(str(c, "area"), u.area);
        u.address = or(str(c, "address"), u.address);
        u.businessLicense = or(str(c, "businessLicense"), u.businessLicense);
        u.laborDispatchCard = or(str(c, "laborDispatchCard"), u.laborDispatchCard);
        u.areaCode = (int) num(c, "areaCode", u.areaCode);
        u.addressCode = (int) num(c, "addressCode", u.addressCode);
        u.latitude = num(c, "latitude", u.latitude);
        u.longitude = num(c, "longitude", u.longitude);
    }

    /** the caller (token) takes the new mobile, after its code is checked */
    private static Object changeMobile(BackendServer s, BackendServer.Req r) {
        Store.User u = r.user();
        String mobile = r.var("mobile");
        if (u == null) {
            return fail("请先登录");
        }
        if (s.store.byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!s.sms.use(mobile, r.var("code"))) {
            return fail(BAD_CODE);
        }
        u.mobile = mobile;
        return ok(null, "手机号修改成功");
    }

    /** LoginInfo/RegisterInfo data; empty strings on failure (the register screen stores them anyway) */
    private static JsonObject tokens(String[] t) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t == null ? "" : t[0]);
        o.addProperty("refresh_token", t == null ? "" : t[1]);
        return o;
    }

    /** [{areaId, area}] of one level */
    private static JsonArray areaLevel(JsonArray level) {
        JsonArray a = new JsonArray();
        for (JsonElement e : level) {
            a.add(pick(e.getAsJsonObject(), "areaId", "area"));
        }
        return a;
    }

    private static JsonArray children(JsonArray level, String areaId) {
        for (JsonElement e : level) {
            if (areaId.equals(str(e.getAsJsonObject(), "areaId"))) {
                return arr(e.getAsJsonObject(), "children");
            }
        }
        return new JsonArray();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static String or(String v, String old) {
        return v != null ? v : old;
    }

    /** the part named "file" of a multipart/form-data body */
    private static Store.StoredFile multipartFile(Store st, BackendServer.Req r) {
        String type = String.valueOf(r.headers.getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).matches("(?is).*name=\"file\".*")) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            Matcher fn = Pattern.compile("(?i)filename=\"[^\"]*?(\\.\\w+)?\"").matcher(head);
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
            String ext = fn.find() && fn.group(1) != null ? fn.group(1) : "";
            return new Store.StoredFile(st.nextId() + ext, ct.find() ? ct.group(1) : "application/octet-stream",
                    content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }
}
