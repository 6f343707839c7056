/*
 * The first test signs in, notes the code the backend last sent to the phone, presses send-code
 * and waits for a new code. It then tries mismatched passwords, a wrong code and the real code,
 * and proves the change by logging in with the new password. The second test checks the input
 * filters on both password fields.
 */
package com.renrenor.cpt.online.mineall.updatapassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.model.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    /**
     * Setting text through setText applies any InputFilter on the field, and returning the field
     * lets callers read the result back.
     */
    private static EditText field(UpdatePasswordActivity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        editText.setText(text);
        return editText;
    }

    @Test
    public void codeGoesToStoredPhoneAndMatchingPasswordsAreSaved() {
        String phone = "13700001501";
        TestBackend.signIn(phone);
        // Sign-in already produced a code, so only a different value later shows that send-code
        // reached the server.
        String used = TestBackend.server().lastCode(phone);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        Button send = activity.findViewById(R.id.bt_sendcode);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(send.isClickable());
        assertTrue(send.getText().toString().endsWith("S后重新获取"));
        TestBackend.await(() -> !used.equals(TestBackend.server().lastCode(phone)));

        field(activity, R.id.ed_code, "12345");
        field(activity, R.id.newpsw, "secret01");
        field(activity, R.id.agin, "secret02");
        activity.findViewById(R.id.bt_sure).performClick();
        // The mismatch is caught on the device: a toast appears and the screen stays open.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // the server refuses a wrong code, and the screen says so
        field(activity, R.id.agin, "secret01");
        activity.findViewById(R.id.bt_sure).performClick();
        // A wrong code gets a server reply, which appears as the message of a ProgressDialog
        // rather than as a toast.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("验证码错误或已过期", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());

        field(activity, R.id.ed_code, TestBackend.server().lastCode(phone));
        activity.findViewById(R.id.bt_sure).performClick();
        TestBackend.await(activity::isFinishing);
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        login.put("password", "secret01");
        // isSuccess returns the string "1" on success, so logging in with the new password proves
        // it was stored.
        assertEquals("1", Api.getInstance().passwordLogin(login).blockingFirst().isSuccess());
    }

    @Test
    public void passwordFieldsDropForbiddenCharactersAndStopAtSixteen() {
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        for (int id : new int[]{R.id.newpsw, R.id.agin}) {
            // Slash, asterisk, pipe and tab are dropped; for example, a/b*c|d followed by a tab
            // becomes abcd.
            assertEquals("abcd", field(activity, id, "a/b*c|d\t").getText().toString());
            // Eighteen characters are cut to the first sixteen, and a toast reports the overflow.
            assertEquals("0123456789abcdef", field(activity, id, "0123456789abcdefgh").getText().toString());
            assertEquals("超出指定长度", ShadowToast.getTextOfLatestToast());
        }
    }
}
