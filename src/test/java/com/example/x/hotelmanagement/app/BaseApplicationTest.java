/*
 * Checks that removeALLActivity_ on the application context finishes every screen opened before
 * it. Two activities of different classes are set up under Robolectric, the call is made once, and
 * both must then report finishing.
 */
package com.example.x.hotelmanagement.app;

import android.app.Activity;

import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The live-activity list that log-out and a forced re-login close in one go. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void removeAllActivitiesFinishesEveryScreenThatWasOpened() {
        Activity first = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A second, different class shows that the call reaches more than the latest screen.
        Activity second = Robolectric.buildActivity(AgreementActivity.class).setup().get();

        BaseApplication.getContext().removeALLActivity_();

        // isFinishing is checked because finish() sets it at once, while destruction would need
        // the controllers driven further.
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
