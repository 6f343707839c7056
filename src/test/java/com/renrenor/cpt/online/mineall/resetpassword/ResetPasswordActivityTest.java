/*
 * Presses send-code on the reset-password screen and advances the main looper's clock through a
 * six-second countdown. The button stays unclickable and shows the seconds left, then becomes
 * clickable again with the retry label. Finally, the back image must close the screen.
 */
package com.renrenor.cpt.online.mineall.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.renrenor.cpt.online.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void sendCodeCountsDownSixSecondsThenCanBePressedAgain() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertEquals("重置密码", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Button send = activity.findViewById(R.id.bt_sendcode);
        send.performClick();
        // After 5 of the 6 seconds, one second remains, hence the (1) in the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(send.isClickable());
        assertEquals("(1) S后重新获取", send.getText().toString());

        // The sixth second ends the countdown and restores the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isClickable());
        assertEquals("重新获取验证码", send.getText().toString());

        activity.findViewById(R.id.img_goback).performClick();
        assertTrue(activity.isFinishing());
    }
}
