/*
 * Checks that the manifest's launcher resolves to RegistActivity. It also checks that, after
 * setup, PolyvApplication.AppContext is the very same object as the activity's application
 * context.
 */
package com.renrenor.cpt.online;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrenor.cpt.online.regist.RegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensRegistrationWithAppContextSet() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof RegistActivity);
        assertSame(activity.getApplicationContext(), PolyvApplication.AppContext);
    }
}
