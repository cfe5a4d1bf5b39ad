package com.example.x.hotelmanagement.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.google.zxing.client.android.BaseCaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the backend stand-in, launches activities under Robolectric, plays user actions and
 * prints what the screen shows. Used by the start command (AppLauncher) and by the job tests.
 */
public class Driver {

    /** A live activity with the intent that started it and, if started for a result, its request code. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        int requestCode = -1;
        Screen caller;
    }

    public final BackendServer server;
    private final List<Screen> stack = new ArrayList<>();
    private CharSequence lastToast;
    private int toasts;

    public Driver() {
        // each test starts with a fresh event bus: screens of an earlier test stay registered on the old one
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = BackendServer.start(0);
        System.setProperty("hotelmanagement.baseurl", "http://127.0.0.1:" + server.getPort());
        System.setProperty("hotelmanagement.bdurl", "http://127.0.0.1:" + server.getPort() + "/place/v2/search/");
    }

    public void stop() {
        server.stop();
    }

    // ---- the other roles' part, sent to the stand-in's routes as their screens send it ----

    /** One request to the backend stand-in; token may be null. Answers the parsed envelope. */
    public JsonObject http(String method, String path, String token, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account of that user type (worker, hotel, hr) with password abc123; answers its access token. */
    public String register(String mobile, String userType) {
        http("GET", "/sms-codes/register/" + mobile, null, null);
        Map<String, String> dto = new HashMap<>();
        dto.put("mobile", mobile);
        dto.put("verCode", server.sms.lastCode(mobile));
        dto.put("userType", userType);
        dto.put("password", "abc123");
        dto.put("uniqueId", "other-device");
        JsonObject r = http("POST", "/register", null, dto);
        if (!r.get("success").getAsBoolean()) throw new IllegalStateException(r.toString());
        return r.getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The id of the account behind that token. */
    public String userId(String token) {
        return http("GET", "/me", token, null).getAsJsonObject("data").get("id").getAsString();
    }

    /** Logs in through the login screen as a user of this device, landing on the role's home. */
    public void logInAs(String mobile) {
        launch(com.example.x.hotelmanagement.view.activity.LoginActivity.class);
        run("type edt_mobile " + mobile);
        run("type edt_password abc123");
        run("tap btn_login");
    }

    /** Launches an activity as the app's start does, then settles the screen. */
    public Activity launch(Class<? extends Activity> cls) {
        open(new Intent(RuntimeEnvironment.getApplication(), cls), -1, null);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void open(Intent intent, int requestCode, Screen caller) {
        Screen s = new Screen();
        s.requestCode = requestCode;
        s.caller = caller;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop();
        s.controller = Robolectric.buildActivity(cls, intent);
        stack.add(s);
        s.controller.setup();
    }

    /**
     * Runs the main looper until the background requests are answered, starts the activities the screen
     * started and delivers the results of finished ones to their callers.
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        int timers = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = !main.isIdle();
            main.idle();
            busy |= startPending();
            busy |= closeFinished();
            busy |= requestsRunning();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 300) {
                // the requests are answered; timers the screens set (splash delay, countdowns) run as their
                // time comes, a few seconds ahead at most
                long next = main.getNextScheduledTaskTime().toMillis();
                if (next == 0 || next - SystemClock.uptimeMillis() > 2500 || timers >= 20) break;
                main.runOneTask();
                timers++;
                quietSince = now;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // the toast of this step, if it showed one
        lastToast = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
        toasts = ShadowToast.shownToastCount();
    }

    /** A request is on its way while one of RxJava's io threads is working rather than parked. */
    private static boolean requestsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxIoScheduler") && (t.getState() == Thread.State.RUNNABLE
                    || t.getState() == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    private boolean startPending() {
        boolean started = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            ShadowActivity sa = shadowOf(s.controller.get());
            ShadowActivity.IntentForResult r;
            while ((r = sa.getNextStartedActivityForResult()) != null) {
                if (r.intent.getComponent() == null) continue; // dialer, browser, market: outside the app
                open(r.intent, r.requestCode, s);
                started = true;
            }
        }
        // every start is logged in both lists, so the loop above has opened them all
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the copy
        }
        return started;
    }

    private boolean closeFinished() {
        boolean closed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            Activity a = s.controller.get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!a.isDestroyed()) s.controller.pause().stop().destroy();
            if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
                ShadowActivity sa = shadowOf(a);
                shadowOf(s.caller.controller.get()).receiveResult(s.controller.getIntent(),
                        sa.getResultCode(), sa.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.start().resume();
            }
            closed = true;
        }
        return closed;
    }

    // ---- the user's actions ----

    public void run(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "tap":
                View v = find(p[1]);
                if (v == null) throw new IllegalStateException("no view " + p[1]);
                v.performClick();
                break;
            case "type":
                String text = p.length > 2 ? p[2] : "";
                if (text.contains("{sms}")) text = text.replace("{sms}", server.sms.lastCode());
                ((EditText) need(p[1])).setText(text);
                break;
            case "item":
                clickItem(need(p[1]), Integer.parseInt(p[2]));
                break;
            case "back":
                Activity a = top();
                a.onBackPressed();
                // the platform finishes an activity that is not its task's root (Robolectric takes each one for a
                // root), unless the screen handles back itself
                if (!a.isFinishing() && stack.size() > 1 && !ownBack(a)) a.finish();
                break;
            case "scan":
                ((BaseCaptureActivity) top()).deliverScan(line.substring(5).trim());
                break;
            case "pick":
                PhotoPickConfig.queuePick(line.substring(5).trim());
                break;
            case "push":
                Intent push = new Intent(cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED);
                push.putExtra(cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE, line.substring(5).trim());
                push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
                RuntimeEnvironment.getApplication().sendBroadcast(push);
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
        settle();
    }

    private static boolean ownBack(Activity a) {
        try {
            return a.getClass().getMethod("onBackPressed").getDeclaringClass().getName().startsWith("com.example.");
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private View need(String id) {
        View v = find(id);
        if (v == null) throw new IllegalStateException("no view " + id + " on " + describe());
        return v;
    }

    private void clickItem(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(n, null, av), n, av.getAdapter().getItemId(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalStateException("no row " + n);
            h.itemView.performClick();
        } else if (list instanceof ViewGroup) {
            // a tag of a flow layout
            ((ViewGroup) list).getChildAt(n).performClick();
        } else {
            throw new IllegalStateException("not a list: " + list);
        }
    }

    /** The view with that id name: in the dialog that shows, else the top activity. */
    public View find(String idName) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) id = res.getIdentifier(idName, "id", "android");
        if (id == 0) return null;
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return top() == null ? null : top().findViewById(id);
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public CharSequence toast() {
        return lastToast;
    }

    /** The screen as text: the activity's class, the latest toast, the dialog that shows and the visible views. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        if (lastToast != null) sb.append("toast: ").append(lastToast).append('\n');
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog: ").append(d.getClass().getSimpleName()).append('\n');
            views(d.getWindow().getDecorView(), sb, "  ");
        }
        if (top() != null) views(top().getWindow().getDecorView(), sb, "  ");
        return sb.toString();
    }

    private void views(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = null;
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException ignored) {
                // a generated id
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (name != null || (text != null && text.length() > 0)) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (name != null) sb.append(" #").append(name);
            if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
                sb.append(" rows=").append(((AdapterView<?>) v).getAdapter().getCount());
            } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(" rows=").append(((RecyclerView) v).getAdapter().getItemCount());
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), sb, indent);
        }
    }
}
