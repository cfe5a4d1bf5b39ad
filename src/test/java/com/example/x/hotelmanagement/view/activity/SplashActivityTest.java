/*
 * Checks the first-run start: launching SplashActivity leaves StartUpActivity on top with no wait,
 * and its start button leads to LoginActivity. The driver is stopped after each test.
 */
package com.example.x.hotelmanagement.view.activity;

import com.example.x.hotelmanagement.host.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The app's start as a user sees it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Driver driver = new Driver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void firstRunGoesFromSplashThroughTheGuideToLogin() {
        driver.launch(SplashActivity.class);
        assertEquals(StartUpActivity.class, driver.top().getClass());
        driver.run("tap btn_start");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }
}
