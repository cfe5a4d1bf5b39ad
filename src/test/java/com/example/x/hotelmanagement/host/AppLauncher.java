package com.example.x.hotelmanagement.host;

import com.example.x.hotelmanagement.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's start: launches SplashActivity under Robolectric against the backend stand-in and plays the
 * script named by -Dscript (one action a line), printing each screen. Not part of the default test run:
 * mvn -q test -Dtest=AppLauncher -Dscript=path/to/script
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Driver driver = new Driver();
        try {
            driver.launch(SplashActivity.class);
            System.out.println(driver.describe());
            String script = System.getProperty("script");
            if (script == null || script.isEmpty()) return;
            for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                System.out.println("> " + line.trim());
                try {
                    driver.run(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e.getMessage());
                }
                System.out.println(driver.describe());
            }
        } finally {
            driver.stop();
        }
    }
}
