/*
 * Plays account, settings, profile, share and push jobs end to end under Robolectric. Each test
 * seeds accounts with driver.register, steps through the screens with text commands passed to
 * driver.run, and then checks the activity on top, toasts and the records in driver.server.store.
 * JUnit makes a new instance for each test, so each test gets its own Driver, and tearDown stops
 * it. The private helpers at the end chain the shared navigation (log in, Mine tab, then settings
 * or profile), photo picking with a generated PNG, and the three-level area dialog.
 */
package com.example.x.hotelmanagement.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.HotelRegiseterEditdataActivity;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.view.activity.RegisterdEditDataActivity;
import com.example.x.hotelmanagement.view.activity.SplashActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;
import com.example.x.hotelmanagement.view.activity.setup.ChangeNewMobileActivity;
import com.example.x.hotelmanagement.view.activity.setup.SetUpActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, settings and profile jobs, each played through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Assertions read driver.server.store directly, so each test checks what the screens actually
     * sent and not only what they display.
     */
    private final Driver driver = new Driver();

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertions failed.
        driver.stop();
    }

    // ---- start ----

    @Test
    public void secondStartLogsInWithTheStoredRefreshTokenToTheRoleHome() {
        // The first log-in happens through the screens; after the restart no credentials are
        // typed, so reaching HotelActivity again depends on what that log-in left behind.
        driver.register("13800000011", "hotel");
        driver.logInAs("13800000011");
        assertEquals(HotelActivity.class, driver.top().getClass());
        driver.run("restart");
        assertEquals(HotelActivity.class, driver.top().getClass());
    }

    @Test
    public void anotherVersionOnTheServerShowsTheForcedUpdateDialog() {
        // The version JSON is edited in place before the splash starts, so the check at launch
        // reads the edited values. versionCode 1.1 differs from the 1.0 the About screen shows,
        // and isUpdate is set to 1.
        JsonObject v = driver.server.store.data.getAsJsonObject("version").getAsJsonObject("android");
        v.addProperty("versionCode", "1.1");
        v.addProperty("isUpdate", "1");
        driver.launch(SplashActivity.class);
        assertEquals(v.get("content").getAsString(), text("tv_content"));
        // a forced update cannot be closed
        assertFalse(driver.find("img_finish").isShown());
        // Back must not dismiss a forced update: the dialog is still there and the splash stays on
        // top.
        driver.run("back");
        assertNotNull(driver.dialog());
        assertEquals(SplashActivity.class, driver.top().getClass());
    }

    // ---- log in ----

    @Test
    public void logInFromTheGuideOpensTheWorkerHome() {
        driver.register("13800000021", "worker");
        // 断网时启动，启动页停着；联网后回到应用，启动接着往下走
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored once the offline launch has
        // been made.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the splash is launched in the offline state.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = driver.launch(SplashActivity.class);
        shadowOf(cm).setActiveNetworkInfo(online);
        // Pausing and then resuming the splash plays a return to the app, which is the point at
        // which the start is expected to continue with the restored network.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(splash);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
        // Lets the resumed start finish before the first tap is sent.
        driver.settle();
        driver.run("tap btn_start");
        driver.run("type edt_mobile 13800000021");
        driver.run("type edt_password abc123");
        driver.run("tap btn_login");
        assertEquals(HoulyWorkerActivity.class, driver.top().getClass());
        // The push alias must equal the mobile after log-in; the log-out test expects it to be
        // empty afterwards.
        assertEquals("13800000021", JPushInterface.getAlias(driver.top(), 0));
    }

    // ---- register, registration profile ----

    @Test
    public void registerAWorkerWithSmsCodeThenSaveServiceTypeAndArea() {
        driver.launch(SplashActivity.class);
        driver.run("tap btn_start");
        driver.run("tap register");
        driver.run("type edt_mobile 13800000031");
        driver.run("tap ll_verificationCode");
        // Asking for a code both shows the toast and makes the request button unclickable;
        // AccountRulesTest shows it becoming clickable again once the countdown ends.
        assertEquals("验证码已发送", String.valueOf(driver.toast()));
        assertFalse(driver.find("ll_verificationCode").isClickable());
        // Every flow that needs an accepted code types {sms}, whereas the rules test types 000000
        // to get a refusal.
        driver.run("type edt_VerificateCode {sms}");
        driver.run("type edt_psd abc123");
        driver.run("type edt_confirm_psd abc123");
        driver.run("tap rdb_hourlyWorker");
        driver.run("tap btn_nextStep");
        assertEquals(RegisterdEditDataActivity.class, driver.top().getClass());
        // Tag index 1 is stored as [102]; setTheWorkersServiceTypesAndAreas picks index 2 and gets
        // [103].
        driver.run("item tagFlow_serviceType 1");
        // The area that pickArea chooses is stored as areaId 110101, which the last assertion
        // checks.
        pickArea();
        driver.run("tap btn_comeIn");
        assertEquals(HoulyWorkerActivity.class, driver.top().getClass());
        Store.User u = driver.server.store.byMobile("13800000031");
        assertEquals("worker", u.userType());
        assertEquals("[102]", u.serviceType.toString());
        assertEquals("110101", u.areas.get(0).areaId);
    }

    @Test
    public void hotelRegistrationProfilePicksAnAreaAndEntersTheHotelHome() {
        // Starting at LoginActivity rather than the splash puts a login screen under the
        // registration pages, which is the case the checks at the end cover.
        driver.launch(LoginActivity.class);
        driver.run("tap register");
        driver.run("type edt_mobile 13800000041");
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        driver.run("type edt_psd abc123");
        driver.run("type edt_confirm_psd abc123");
        driver.run("tap rdb_hotel");
        driver.run("tap btn_nextStep");
        assertEquals(HotelRegiseterEditdataActivity.class, driver.top().getClass());
        driver.run("tap btn_chooseArea");
        pickAreaInDialog();
        // The button shows the three chosen levels joined with hyphens.
        assertEquals("北京市-北京市-东城区", text("btn_chooseArea"));
        driver.run("tap enter");
        assertEquals(HotelActivity.class, driver.top().getClass());
        // the login screen left under the registration pages does not open a second home
        android.app.Activity home = driver.top();
        driver.run("tap radio_mine");
        assertSame(home, driver.top());
        assertTrue(driver.find("item_set").isShown());
    }

    // ---- recover a password ----

    @Test
    public void recoverThePasswordThenLogInWithTheNewOne() {
        driver.register("13800000051", "hr");
        driver.launch(LoginActivity.class);
        driver.run("tap forgetPsd");
        driver.run("type edt_mobile 13800000051");
        // A path such as item_verCord/ll_verificationCode names a view inside an included item.
        // The change-password screen uses the same three items.
        driver.run("tap item_verCord/ll_verificationCode");
        driver.run("type item_verCord/edt_content {sms}");
        driver.run("type item_newPsd/edt_content xyz789");
        driver.run("type item_confirmPsd/edt_content xyz789");
        driver.run("tap btn_confirm");
        assertEquals("密码修改成功", String.valueOf(driver.toast()));
        // After a successful change the app returns to LoginActivity, and the new password is then
        // typed on that screen.
        assertEquals(LoginActivity.class, driver.top().getClass());
        driver.run("type edt_mobile 13800000051");
        driver.run("type edt_password xyz789");
        driver.run("tap btn_login");
        assertEquals(HRCompanyActivity.class, driver.top().getClass());
    }

    // ---- agreements ----

    @Test
    public void theRegisterScreenOpensTheServiceAgreement() {
        driver.launch(LoginActivity.class);
        driver.run("tap register");
        driver.run("tap tv_agreement");
        assertEquals(AgreementActivity.class, driver.top().getClass());
        assertEquals("《服务协议及隐私条款》", text("text_title"));
        // describe() is also the failure message, so a missing WebView text prints the whole
        // screen description.
        assertTrue(driver.describe(), driver.describe().contains("WebView #webView \"服务协议 一、本协议"));
    }

    // ---- settings ----

    @Test
    public void changeTheBoundMobileWithTheOldThenTheNewNumbersCode() {
        // The token is kept to resolve the user id later, because the mobile it was registered
        // with changes during the test.
        String token = driver.register("13800000071", "worker");
        openSettings("13800000071");
        driver.run("tap item_changeMobile");
        // The first code is for the old number; after btn_nextStep a second code is requested for
        // the new number.
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        driver.run("tap btn_nextStep");
        assertEquals(ChangeNewMobileActivity.class, driver.top().getClass());
        driver.run("type edt_mobile 13800000072");
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        driver.run("tap btn_confirm");
        assertEquals(HoulyWorkerActivity.class, driver.top().getClass());
        // The new number must map to the same user id, so the account is moved rather than
        // recreated.
        assertEquals(driver.userId(token), driver.server.store.byMobile("13800000072").id);
        // the app goes on under the new number: log-out names it
        driver.run("tap radio_mine");
        driver.run("tap item_set");
        driver.run("tap btn_SignOutLogin");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void changeThePasswordWithAnSmsCode() {
        driver.register("13800000081", "hotel");
        openSettings("13800000081");
        driver.run("tap item_changePsd");
        // The screen shows the account's mobile without it being typed.
        assertEquals("13800000081", text("tv_mobile"));
        driver.run("tap item_verCord/ll_verificationCode");
        driver.run("type item_verCord/edt_content {sms}");
        driver.run("type item_newPsd/edt_content new123");
        driver.run("type item_confirmPsd/edt_content new123");
        driver.run("tap btn_confirm");
        assertEquals("密码修改成功", String.valueOf(driver.toast()));
        assertEquals(SetUpActivity.class, driver.top().getClass());
        // The stored password field equals the value typed twice.
        assertEquals("new123", driver.server.store.byMobile("13800000081").password);
    }

    @Test
    public void clearTheCache() throws Exception {
        driver.register("13800000091", "hr");
        // A 4096-byte file in the app's cache directory; clearing the cache must delete it.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        openSettings("13800000091");
        driver.run("tap item_clearCache");
        assertEquals("清除缓存成功", String.valueOf(driver.toast()));
        assertFalse(junk.exists());
    }

    @Test
    public void logOutClearsTokensChatAndPushAliasAndClosesEveryScreen() {
        driver.register("13800000101", "worker");
        driver.logInAs("13800000101");
        // The home is kept so the test can check that it was destroyed after log-out, and not just
        // covered by the login screen.
        android.app.Activity home = driver.top();
        driver.run("tap radio_mine");
        driver.run("tap item_set");
        driver.run("tap btn_SignOutLogin");
        assertEquals(LoginActivity.class, driver.top().getClass());
        // Log-in set the alias to the mobile; after log-out it reads as empty.
        assertEquals("", JPushInterface.getAlias(driver.top(), 0));
        // The chat client must no longer count as logged in.
        assertFalse(com.hyphenate.chat.EMClient.getInstance().isLoggedInBefore());
        // The stored refresh token must be gone, so the next start cannot log in by itself.
        assertNull(com.example.x.hotelmanagement.app.BaseApplication.sharedUtils.getShared_info("refreshToken", driver.top()));
        assertTrue(home.isDestroyed());
    }

    @Test
    public void aboutChecksTheVersionByHand() {
        driver.register("13800000111", "hotel");
        openSettings("13800000111");
        driver.run("tap item_about");
        // The server's version data is not edited here, so the manual check reports that the app
        // is up to date.
        assertEquals("1.0", text("tv_versionCode"));
        driver.run("tap tv_version");
        assertEquals("您当前使用的已是最新版本", String.valueOf(driver.toast()));
    }

    // ---- feedback, share ----

    @Test
    public void sendFeedbackFromTheHotelMineTab() {
        // The token is kept to compare the feedback's userId with the account that sent it.
        String token = driver.register("13800000121", "hotel");
        driver.logInAs("13800000121");
        driver.run("tap radio_mine");
        driver.run("tap item_feedback");
        driver.run("type edt_content 扫码签到太慢");
        driver.run("tap btn_submit");
        assertEquals("感谢您的关注与支持，我们会认真处理您的反馈，为您提供更好的服务！", String.valueOf(driver.toast()));
        // The first stored feedback entry must carry the typed text and the sender's id.
        JsonObject f = driver.server.store.feedback.get(0);
        assertEquals("扫码签到太慢", f.get("content").getAsString());
        assertEquals(driver.userId(token), f.get("userId").getAsString());
    }

    @Test
    public void shareFromEachRolesMineTab() {
        // Each row holds a mobile and a role. The loop logs in each role in turn on the same
        // Driver.
        String[][] roles = {{"13800000131", "worker"}, {"13800000132", "hotel"}, {"13800000133", "hr"}};
        for (String[] role : roles) {
            driver.register(role[0], role[1]);
            driver.logInAs(role[0]);
            driver.run("tap radio_mine");
            driver.run("tap item_share");
            // The share dialog offers two entries, and index 0 is picked. The role is the
            // assertion message, so a failure names the role.
            assertEquals(2, ((AlertDialog) driver.dialog()).getListView().getCount());
            driver.run("item select_dialog_listview 0");
            assertEquals(role[1], "分享成功", String.valueOf(driver.toast()));
        }
    }

    // ---- push ----

    @Test
    public void aMessageFromAnotherDeviceLogsOutAndANotificationOpensTheHome() {
        driver.register("13800000161", "hotel");
        driver.logInAs("13800000161");
        // A notification-opened broadcast for this package with notification id 7; after settle it
        // must open WaitHandlerAffairActivity.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        driver.settle();
        assertEquals(WaitHandlerAffairActivity.class, driver.top().getClass());
        // Back from the pending-affairs screen returns to the hotel home, which is kept so the
        // test can check later that it was destroyed.
        driver.run("back");
        android.app.Activity home = driver.top();
        assertEquals(HotelActivity.class, home.getClass());
        // The another-device push must show the forced-logout dialog, and button1 is the positive
        // button of an AlertDialog.
        driver.run("push another-device");
        assertEquals("您的账号已在其它设备登录，您已被迫强制下线", text("message"));
        driver.run("tap button1");
        assertEquals(LoginActivity.class, driver.top().getClass());
        // Confirming that dialog closes the home as well, and not only covers it with the login
        // screen.
        assertTrue(home.isDestroyed());
    }

    // ---- profile ----

    @Test
    public void changeTheWorkerAvatarAndTheHotelLogo() throws Exception {
        // One test covers two roles: the worker's avatar item and the hotel's logo item go through
        // the same changePhoto steps.
        driver.register("13800000171", "worker");
        openProfile("13800000171");
        File png = changePhoto("ll_avatar");
        assertStored(png, driver.server.store.byMobile("13800000171").avatar);
        driver.register("13800000172", "hotel");
        openProfile("13800000172");
        png = changePhoto("rl_hotelLogo");
        assertStored(png, driver.server.store.byMobile("13800000172").logo);
    }

    @Test
    public void uploadTheCertificatePhotosOfEachType() throws Exception {
        driver.register("13800000181", "worker");
        openProfile("13800000181");
        // Each certificate item uses the same upload steps; the HR account uploads two items in a
        // row, which works because uploadCertificate ends on the profile again.
        uploadCertificate("item_holdIDCard");
        assertNotNull(driver.server.store.byMobile("13800000181").handheldIdentity);
        driver.register("13800000182", "hr");
        openProfile("13800000182");
        uploadCertificate("item_business");
        uploadCertificate("item_dispatchCard");
        Store.User hr = driver.server.store.byMobile("13800000182");
        assertNotNull(hr.businessLicense);
        assertNotNull(hr.laborDispatchCard);
    }

    @Test
    public void setTheWorkersServiceTypesAndAreas() {
        driver.register("13800000191", "worker");
        openProfile("13800000191");
        driver.run("tap item_serviceType");
        // Tag index 2 here is stored as [103], where index 1 at registration gave [102].
        driver.run("item tagFlow_serviceType 2");
        driver.run("tap btn_confirm");
        driver.run("tap itme_servicePlace");
        // The service-place screen opens the same area dialog as registration, so the first entry
        // at each level again gives 110101.
        driver.run("tap imgBtn_address");
        pickAreaInDialog();
        driver.run("tap btn_confirm");
        Store.User u = driver.server.store.byMobile("13800000191");
        assertEquals("[103]", u.serviceType.toString());
        assertEquals("110101", u.areas.get(0).areaId);
    }

    // ---- helpers ----

    private void openSettings(String mobile) {
        // Logs in, then opens the Mine tab and its settings item; the tests that use this helper
        // start on the settings screen.
        driver.logInAs(mobile);
        driver.run("tap radio_mine");
        driver.run("tap item_set");
    }

    /**
     * Same path as openSettings, but it ends on the profile item.
     */
    private void openProfile(String mobile) {
        driver.logInAs(mobile);
        driver.run("tap radio_mine");
        driver.run("tap item_profile");
    }

    /**
     * Returns the picked PNG so that the caller can compare its bytes with the uploaded file.
     */
    private File changePhoto(String item) throws Exception {
        driver.run("tap " + item);
        File png = png();
        // The photo is picked between opening the sheet and tapping its first entry; the same
        // order is used in uploadCertificate.
        driver.run("tap title_more");
        driver.run("pick " + png);
        driver.run("tap sheet_item_0");
        return png;
    }

    /** the url names a file the stand-in stored with the picked photo's bytes */
    private void assertStored(File png, String url) throws Exception {
        // The URL must point under the server's /files/ path. The URL is also the message, so a
        // failure shows it.
        assertTrue(url, url.startsWith(driver.server.base() + "/files/"));
        // The key is the text after the last slash; for example, base/files/ab12 looks up "ab12"
        // in store.files, and the stored bytes must equal the PNG on disk.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(png.toPath()),
                driver.server.store.files.get(url.substring(url.lastIndexOf('/') + 1)).bytes));
    }

    private void uploadCertificate(String item) throws Exception {
        // Ends with back so that the profile screen is on top again for the next item.
        driver.run("tap " + item);
        driver.run("tap businessViewer");
        driver.run("pick " + png());
        driver.run("tap sheet_item_0");
        driver.run("tap btn_sub");
        driver.run("back");
    }

    /** A small PNG in a temp dir, for the photo picker. */
    private File png() throws Exception {
        // A 4x4 ARGB_8888 bitmap is enough to produce a valid PNG.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        File f = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks 北京市 / 北京市 / 东城区 in the area dialog the screen opened, then confirms. */
    private void pickArea() {
        driver.run("tap btn_addPlace");
        pickAreaInDialog();
    }

    private void pickAreaInDialog() {
        // Index 0 is picked on each of the three levels in turn, and tvSure confirms the chosen
        // path.
        driver.run("item rvList 0");
        driver.run("item rvList 0");
        driver.run("item rvList 0");
        driver.run("tap tvSure");
    }

    private String text(String id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView.
        return ((TextView) driver.find(id)).getText().toString();
    }
}
