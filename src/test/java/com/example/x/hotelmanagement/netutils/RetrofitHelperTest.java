/*
 * Runs RetrofitHelper's account calls against a BackendServer that each test starts and stops. The
 * server's base address goes into the "hotelmanagement.baseurl" property before getInstance is
 * called. Each call returns an rx Observable, and await turns it into a plain value by subscribing
 * and pumping the main looper. Registering needs an SMS code, which smsCode reads back from the
 * server's sms record. After login, the access token is saved in shared preferences before getMe2
 * is called.
 */
package com.example.x.hotelmanagement.netutils;

import android.content.Context;
import android.os.Looper;

import com.example.x.hotelmanagement.bean.LoginInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.RegisterInfo;
import com.example.x.hotelmanagement.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Subscriber;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account calls through RetrofitHelper against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {

    private BackendServer server;
    private Context ctx;
    private RetrofitHelper api;

    @Before
    public void setUp() {
        // base() then gives the address this server listens on.
        server = BackendServer.start(0);
        System.setProperty("hotelmanagement.baseurl", server.base());
        ctx = RuntimeEnvironment.getApplication();
        api = RetrofitHelper.getInstance(ctx);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the observable has answered on it. */
    static <T> T await(Observable<T> o) throws InterruptedException {
        // A one-slot array, because the anonymous subscriber can only capture effectively final
        // locals; it holds either the value or the error.
        final Object[] got = new Object[1];
        o.subscribe(new Subscriber<T>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                got[0] = e;
            }

            public void onNext(T t) {
                got[0] = t;
            }
        });
        // Up to 500 rounds of 10 ms, about 5 seconds; each round idles the main looper so that
        // callbacks posted to it run. If nothing arrives, await returns null.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error becomes an AssertionError with the cause kept, so the test fails and shows the
        // server-side reason.
        if (got[0] instanceof Throwable) throw new AssertionError((Throwable) got[0]);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    /**
     * The call's returned value is not used; the code is read back by polling the server's sms
     * record with the same 500 × 10 ms limit, and null is returned if none was recorded.
     */
    private String smsCode(String mobile) throws InterruptedException {
        api.getVerificationCode("register", mobile);
        for (int i = 0; i < 500 && server.sms.lastCode(mobile) == null; i++) Thread.sleep(10);
        return server.sms.lastCode(mobile);
    }

    @Test
    public void registerLogInAndReadMe() throws Exception {
        RegisterInfo reg = await(api.getRegister2("13800000001", smsCode("13800000001"), "hr", "abc123", "dev1", ""));
        assertTrue(reg.getMessage(), reg.isSuccess());

        LoginInfo login = await(api.getLogin("13800000001", "abc123", "dev1"));
        assertTrue(login.getMessage(), login.isSuccess());
        new SharedUtils().saveShared_info("accessToken", login.getData().getAccess_token(), ctx);

        MeInfo me = await(api.getMe2());
        assertTrue(me.isSuccess());
        assertEquals("13800000001", me.getData().getMobile());
        assertEquals("hr", me.getData().getUserType());
    }

    @Test
    public void wrongPasswordAndWrongSmsCodeAreRefusedWithTheServersMessage() throws Exception {
        String code = smsCode("13800000002");
        // The wrong code always differs from the real one: "000000" unless the real code is
        // "000000", in which case "111111" is used.
        String wrong = code.equals("000000") ? "111111" : "000000";
        RegisterInfo bad = await(api.getRegister2("13800000002", wrong, "worker", "abc123", "dev1", ""));
        assertFalse(bad.isSuccess());
        assertFalse(bad.getMessage().isEmpty());

        // The account is then registered with the real code, so the later login can fail only on
        // its password.
        assertTrue(await(api.getRegister2("13800000002", code, "worker", "abc123", "dev1", "")).isSuccess());
        LoginInfo refused = await(api.getLogin("13800000002", "nope999", "dev1"));
        assertFalse(refused.isSuccess());
        assertFalse(refused.getMessage().isEmpty());
    }
}
