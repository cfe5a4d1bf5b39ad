/*
 * Checks the refusals and edge rules behind the account flows: field checks on register, log-in,
 * the registration profile and feedback, the SMS resend countdown, a refused code, a refresh token
 * the server no longer knows, exact version comparison and a mobile already held by another
 * account. Most checks fill in one more field and expect the next toast, so the tests pin the
 * order in which each screen validates. Each test gets its own Driver, which is stopped after the
 * test.
 */
package com.example.x.hotelmanagement.jobs;

import android.widget.TextView;

import com.example.x.hotelmanagement.host.Driver;
import com.example.x.hotelmanagement.view.activity.AboutWeigongbaoActivity;
import com.example.x.hotelmanagement.view.activity.FeedbackActivity;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.view.activity.RegisterdActivity;
import com.example.x.hotelmanagement.view.activity.RegisterdEditDataActivity;
import com.example.x.hotelmanagement.view.activity.SplashActivity;
import com.example.x.hotelmanagement.view.activity.StartUpActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the account jobs rest on: client checks, the version comparison, refused log-in and refresh. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    private final Driver driver = new Driver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void registerChecksMobilePasswordsCodeAndRoleBeforeSending() {
        // Each step fixes the previous complaint, so the toasts must appear in this order: empty
        // mobile, special character, mismatch, missing code, missing role.
        driver.launch(RegisterdActivity.class);
        expectToast("tap btn_nextStep", "手机号不能为空");
        driver.run("type edt_mobile 13900000001");
        driver.run("type edt_psd abc#123");
        driver.run("type edt_confirm_psd abc#123");
        expectToast("tap btn_nextStep", "密码不能包涵特殊字符");
        driver.run("type edt_psd abc123");
        expectToast("tap btn_nextStep", "两次密码不一致");
        driver.run("type edt_confirm_psd abc123");
        expectToast("tap btn_nextStep", "请输入验证码");
        driver.run("type edt_VerificateCode 123456");
        expectToast("tap btn_nextStep", "请选择用户类型");
        // None of the refusals reached the server: no user exists for the mobile.
        assertNull(driver.server.store.byMobile("13900000001"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheResendIsOfferedAgainAfterTheCountdown() {
        driver.launch(RegisterdActivity.class);
        driver.run("type edt_mobile 13900000002");
        driver.run("tap ll_verificationCode");
        assertTrue(text("tv_verificationCode").startsWith("重新发送"));
        // Settles at most four times and stops as soon as the button is clickable again, so a
        // countdown that never ends fails on the label check instead of looping forever.
        for (int i = 0; i < 4 && !driver.find("ll_verificationCode").isClickable(); i++) {
            driver.settle();
        }
        assertEquals("获取验证码", text("tv_verificationCode"));
        // A code the server does not accept, with every other field valid, so only the code is
        // refused.
        driver.run("type edt_VerificateCode 000000");
        driver.run("type edt_psd abc123");
        driver.run("type edt_confirm_psd abc123");
        driver.run("tap rdb_hrCompany");
        driver.run("tap btn_nextStep");
        // the server's message, then the empty one IsRegisterSuccess is handed
        assertTrue(ShadowToast.showedToast("验证码错误或已过期"));
        assertEquals(RegisterdActivity.class, driver.top().getClass());
    }

    @Test
    public void logInChecksEmptyFieldsAndShowsTheRefusal() {
        driver.register("13900000003", "worker");
        driver.launch(LoginActivity.class);
        // An empty mobile is reported with the wrong-number message rather than an empty-field
        // one.
        expectToast("tap btn_login", "请输入正确的手机号");
        driver.run("type edt_mobile 13900000003");
        expectToast("tap btn_login", "密码不能为空");
        driver.run("type edt_password wrong1");
        // Both fields are filled, so this refusal comes from the server answer.
        expectToast("tap btn_login", "密码错误");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void aRefusedRefreshTokenSendsTheUserToLogin() {
        driver.launch(SplashActivity.class);
        driver.run("tap btn_start");
        // The account is registered after the splash has moved on, then logged in through the
        // screen so that a refresh token is stored.
        driver.register("13900000004", "hotel");
        driver.run("type edt_mobile 13900000004");
        driver.run("type edt_password abc123");
        driver.run("tap btn_login");
        // logged out on the server (another device's log-out): the stored refresh token is no longer known
        driver.http("GET", "/logout/13900000004", null, null);
        driver.launch(SplashActivity.class);
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void anOptionalUpdateCanBeClosedAndTheStartGoesOn() {
        JsonObject v = driver.server.store.data.getAsJsonObject("version").getAsJsonObject("android");
        // Only versionCode is edited, while the forced case in AccountJobsTest also sets isUpdate
        // to 1; here img_finish closes the dialog and the start continues to StartUpActivity.
        v.addProperty("versionCode", "1.0.0");
        driver.launch(SplashActivity.class);
        assertNotNull("an exact string comparison: 1.0.0 is not 1.0", driver.find("btn_upgrade"));
        driver.run("tap img_finish");
        assertEquals(StartUpActivity.class, driver.top().getClass());
    }

    @Test
    public void aboutOffersTheUpdateWhenTheServerHasAnotherVersion() {
        // The About screen is launched directly; the check runs only when tv_version is tapped.
        driver.server.store.data.getAsJsonObject("version").getAsJsonObject("android").addProperty("versionCode", "1.1");
        driver.launch(AboutWeigongbaoActivity.class);
        driver.run("tap tv_version");
        assertNotNull(driver.find("btn_upgrade"));
        assertEquals(driver.server.store.data.getAsJsonObject("version").getAsJsonObject("android").get("content").getAsString(),
                text("tv_content"));
    }

    @Test
    public void registrationProfileAndFeedbackRefuseEmptyInput() {
        driver.launch(RegisterdActivity.class);
        driver.run("type edt_mobile 13900000005");
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        driver.run("type edt_psd abc123");
        driver.run("type edt_confirm_psd abc123");
        driver.run("tap rdb_hourlyWorker");
        // Reaches the registration profile so that its own checks can run.
        driver.run("tap btn_nextStep");
        assertEquals(RegisterdEditDataActivity.class, driver.top().getClass());
        // Service type is checked before area: the area toast appears only after a tag is picked.
        expectToast("tap btn_comeIn", "请选择可以提供的服务类型");
        driver.run("item tagFlow_serviceType 0");
        expectToast("tap btn_comeIn", "请选择可以服务的地区");
        // The feedback screen is launched directly, with no log-in.
        driver.launch(FeedbackActivity.class);
        expectToast("tap btn_submit", "请填写您宝贵的意见");
    }

    @Test
    public void aMobileThatAnotherAccountHoldsIsRefused() {
        driver.register("13800000071", "worker");
        driver.register("13800000072", "hotel");
        driver.logInAs("13800000071");
        driver.run("tap radio_mine");
        driver.run("tap item_set");
        driver.run("tap item_changeMobile");
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        driver.run("tap btn_nextStep");
        driver.run("type edt_mobile 13800000072");
        driver.run("tap ll_verificationCode");
        driver.run("type edt_VerificateCode {sms}");
        // The code for the new number is typed, so the refusal comes from the number being taken.
        expectToast("tap btn_confirm", "该手机号已注册");
        // The first account still holds its old mobile.
        assertEquals("13800000071", driver.server.store.byMobile("13800000071").mobile);
        // Two backs return to the Mine tab, whose header must still show the old number.
        driver.run("back");
        driver.run("back");
        assertEquals("13800000071", text("header_profile/name"));
    }

    private void expectToast(String action, String toast) {
        driver.run(action);
        // String.valueOf turns a missing toast into "null", so the comparison fails with a
        // readable message instead of a NullPointerException.
        assertEquals(toast, String.valueOf(driver.toast()));
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) driver.find(id)).getText().toString();
    }
}
