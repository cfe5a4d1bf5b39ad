package com.example.x.hotelmanagement.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer;
import server.Store;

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
            busy |= answerGranted();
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
            // the screen below comes back as Android brings it: onRestart, onStart, the result, onResume
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.restart();
            if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
                ShadowActivity sa = shadowOf(a);
                shadowOf(s.caller.controller.get()).receiveResult(s.controller.getIntent(),
                        sa.getResultCode(), sa.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.resume();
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
                need(p[1]).performClick();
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
                if (dialog() != null) {
                    // the dialog takes back first (a dialog that cannot be cancelled stays)
                    dialog().onBackPressed();
                    break;
                }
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
            case "rate":
                // a finger on the n-th star
                ((RatingBar) need(p[1])).setRating(Integer.parseInt(p[2]));
                break;
            case "pull":
                // a finger pulls the list down (refresh) or up (load more)
                com.scwang.smartrefresh.layout.SmartRefreshLayout layout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) need(p.length > 2 ? p[2] : "smartRefreshLayout");
                if (p[1].equals("down")) layout.autoRefresh(); else layout.autoLoadMore();
                break;
            case "wheel":
                turnWheels(line.substring(6).trim().split("\\s+"));
                break;
            case "grant":
            case "deny":
                answerPermissions(p[0].equals("grant"));
                break;
            case "wait":
                Matcher w = Pattern.compile("(\\d+)([dhm])").matcher(p[1]);
                if (!w.matches()) throw new IllegalArgumentException("wait takes 1d, 2h or 30m: " + line);
                long n = Long.parseLong(w.group(1));
                Store.advance(w.group(2).equals("d") ? Duration.ofDays(n) : w.group(2).equals("h") ? Duration.ofHours(n) : Duration.ofMinutes(n));
                break;
            case "restart":
                // the app starts again from its launcher with what it stored; the backend keeps its data
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> c = stack.get(i).controller;
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                }
                stack.clear();
                open(new Intent(RuntimeEnvironment.getApplication(), com.example.x.hotelmanagement.view.activity.SplashActivity.class), -1, null);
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

    /** The view a path names, which a finger can reach: it shows on the screen. */
    private View need(String path) {
        View v = find(path);
        if (v == null || !v.isShown()) throw new IllegalStateException((v == null ? "no view " : "not shown: ") + path + " on " + describe());
        return v;
    }

    private void clickItem(View list, int n) {
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(n, null, av), n, av.getAdapter().getItemId(n));
        } else if (list instanceof ViewGroup) {
            // a RecyclerView's row or a tag of a flow layout
            row(list, n).performClick();
        } else {
            throw new IllegalStateException("not a list: " + list);
        }
    }

    /** Row n of a list or RecyclerView as the screen lays it out, or child n of another view group. */
    private static View row(View list, int n) {
        if (list instanceof AbsListView || list instanceof RecyclerView) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        View row = null;
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            row = h == null ? null : h.itemView;
        } else if (list instanceof AbsListView) {
            row = ((AbsListView) list).getChildAt(n - ((AbsListView) list).getFirstVisiblePosition());
        } else if (list instanceof ViewGroup) {
            row = ((ViewGroup) list).getChildAt(n);
        }
        if (row == null) throw new IllegalStateException("no row " + n);
        return row;
    }

    private static final Pattern STEP = Pattern.compile("(\\w+)(?:\\[(\\d+)])?");

    /**
     * The view a path names, in the top screen's dialog if it holds it, else in the top activity: an id name
     * ({@code btn_login}), an id inside another ({@code item_workTime/rl_start_date}) or inside row n of a list
     * ({@code workerList[1]/img_select}). Of several views with one id, a shown one comes first.
     */
    public View find(String path) {
        Dialog d = dialog();
        View v = d != null ? find(d.getWindow().getDecorView(), path) : null;
        return v != null || top() == null ? v : find(top().getWindow().getDecorView(), path);
    }

    private static View find(View root, String path) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String step : path.split("/")) {
            Matcher m = STEP.matcher(step);
            if (!m.matches()) throw new IllegalArgumentException("not a view path: " + path);
            // the app's id, else the platform's (an AlertDialog's list)
            List<View> all = new ArrayList<>();
            collect(root, byId(res.getIdentifier(m.group(1), "id", RuntimeEnvironment.getApplication().getPackageName())), all);
            if (all.isEmpty()) collect(root, byId(res.getIdentifier(m.group(1), "id", "android")), all);
            if (all.isEmpty()) return null;
            root = all.get(0);
            for (View v : all) {
                if (v.isShown()) {
                    root = v;
                    break;
                }
            }
            if (m.group(2) != null) root = row(root, Integer.parseInt(m.group(2)));
        }
        return root;
    }

    private static Predicate<View> byId(int id) {
        return v -> id != 0 && v.getId() == id;
    }

    /** The views under v (v too) that match, in layout order. */
    private static void collect(View v, Predicate<View> match, List<View> out) {
        if (match.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, out);
        }
    }

    /** Turns the wheels of the picker that shows to these values, each the text a wheel shows or its number. */
    private void turnWheels(String[] values) {
        List<View> wheels = new ArrayList<>();
        Dialog d = dialog();
        if (d == null) throw new IllegalStateException("no picker shows");
        collect(d.getWindow().getDecorView(), NumberPicker.class::isInstance, wheels);
        if (wheels.size() < values.length) throw new IllegalStateException("the picker has " + wheels.size() + " wheels");
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            int value = shown != null && Arrays.asList(shown).contains(values[i])
                    ? wheel.getMinValue() + Arrays.asList(shown).indexOf(values[i]) : Integer.parseInt(values[i]);
            if (value < wheel.getMinValue() || value > wheel.getMaxValue()) {
                throw new IllegalStateException("the wheel takes " + wheel.getMinValue() + ".." + wheel.getMaxValue() + ", not " + values[i]);
            }
            try {
                // as a finger's turn does: the wheel tells its listener
                java.lang.reflect.Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turn.setAccessible(true);
                turn.invoke(wheel, value, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The permission prompt that shows, as the screen that asked and its request; null if none. */
    private Object[] prompt() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).controller.get();
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            if (r != null && !answered.contains(r)) return new Object[]{a, r};
        }
        return null;
    }

    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    /** The system answers at once a request for permissions the user has granted already. */
    private boolean answerGranted() {
        Object[] p = prompt();
        if (p == null) return false;
        for (String permission : ((ShadowActivity.PermissionsRequest) p[1]).requestedPermissions) {
            if (((Activity) p[0]).checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        answerPermissions(true);
        return true;
    }

    /** The user answers the permission prompt; the system hands the result to the screen that asked. */
    private void answerPermissions(boolean grant) {
        Object[] p = prompt();
        if (p == null) throw new IllegalStateException("no permission prompt shows");
        ShadowActivity.PermissionsRequest r = (ShadowActivity.PermissionsRequest) p[1];
        answered.add(r);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // as the system's prompt returns its result, so that the screen's request-in-progress state ends
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        try {
            java.lang.reflect.Field who = Activity.class.getDeclaredField("REQUEST_PERMISSIONS_WHO_PREFIX");
            who.setAccessible(true);
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
            dispatch.setAccessible(true);
            dispatch.invoke(p[0], who.get(null), r.requestCode, Activity.RESULT_OK, data, "permission prompt");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog that shows over the top screen (or over any screen, if it belongs to none), the latest first. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c == top() || !(c instanceof Activity))) return d;
        }
        return null;
    }

    public CharSequence toast() {
        return lastToast;
    }

    /**
     * The screen as text: the activity's class, the latest toast, the permission prompt or dialog that shows and
     * the visible views.
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName()).append('\n');
        if (lastToast != null) sb.append("toast: ").append(lastToast).append('\n');
        Object[] p = prompt();
        if (p != null) {
            sb.append("permission prompt: ")
                    .append(String.join(", ", ((ShadowActivity.PermissionsRequest) p[1]).requestedPermissions)).append('\n');
        }
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog: ").append(d.getClass().getSimpleName()).append('\n');
            if (d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) {
                // a list of choices: "item select_dialog_listview n" picks one
                AdapterView<?> list = ((AlertDialog) d).getListView();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    sb.append("  row ").append(i).append(" \"").append(list.getAdapter().getItem(i)).append("\"\n");
                }
            }
            views(d.getWindow().getDecorView(), sb, "  ");
        }
        if (top() != null) views(top().getWindow().getDecorView(), sb, "  ");
        return sb.toString();
    }

    private void views(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) {
            // a wheel: what it shows and what it can show
            NumberPicker wheel = (NumberPicker) v;
            String[] shown = wheel.getDisplayedValues();
            sb.append(indent).append("wheel \"").append(shown == null ? String.valueOf(wheel.getValue())
                    : shown[wheel.getValue() - wheel.getMinValue()]).append("\" of ")
                    .append(shown == null ? wheel.getMinValue() + ".." + wheel.getMaxValue()
                            : shown.length > 12 ? shown[0] + ".." + shown[shown.length - 1] : String.join(" ", shown)).append('\n');
            return;
        }
        String name = null;
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException ignored) {
                // a generated id
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            // the page's text without its markup
            text = shadowOf((WebView) v).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        }
        if (name != null || (text != null && text.length() > 0)) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (name != null) sb.append(" #").append(name);
            if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) sb.append(" checked");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
                sb.append(" rows=").append(((AdapterView<?>) v).getAdapter().getCount());
            } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(" rows=").append(((RecyclerView) v).getAdapter().getItemCount());
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), sb, indent);
        }
    }
}
