package com.example.x.hotelmanagement.jobs;

import com.example.x.hotelmanagement.host.Driver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HrScratchTest {
    private final Driver d = new Driver();

    @After
    public void tearDown() {
        d.stop();
    }

    private void step(String line) {
        System.out.println("> " + line);
        try { d.run(line); } catch (RuntimeException e) { System.out.println("! " + e); for (int i = 0; i < Math.min(8, e.getStackTrace().length); i++) System.out.println("   " + e.getStackTrace()[i]); }
        System.out.println(d.describe());
        printStack();
        System.out.println("finishing=" + d.top().isFinishing() + " id=" + System.identityHashCode(d.top()) + " destroyed=" + d.top().isDestroyed());
    }

    private void printStack() {
        try {
            java.lang.reflect.Field f = Driver.class.getDeclaredField("stack");
            f.setAccessible(true);
            StringBuilder sb = new StringBuilder("stack:");
            for (Object o : (List<?>) f.get(d)) {
                java.lang.reflect.Field c = o.getClass().getDeclaredField("controller");
                c.setAccessible(true);
                sb.append(' ').append(((org.robolectric.android.controller.ActivityController<?>) c.get(o)).get().getClass().getSimpleName());
            }
            System.out.println(sb);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Test
    public void explore() {
        String hotel = d.register("13900000001", "hotel");
        String hr = d.register("13900000002", "hr");
        String hotelId = d.userId(hotel), hrId = d.userId(hr);
        Map<String, Object> b = new HashMap<>();
        b.put("hotelId", hotelId);
        b.put("set", Collections.singletonList(hrId));
        System.out.println(d.http("POST", "/hotels/apply/bindHrCompany", hotel, b));
        d.logInAs("13900000002");
        System.out.println(d.describe());
        for (String l : System.getProperty("steps", "").split(";")) if (!l.isEmpty()) step(l);
    }
}
