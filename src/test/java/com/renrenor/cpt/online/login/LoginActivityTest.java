/*
 * Tests LoginActivity's password and SMS-code logins against TestBackend, along with its input
 * checks and field controls. member() creates an account with a password through the backend's
 * HTTP endpoints, then clears the saved userInfo, so the activity starts signed out. A successful
 * login is shown by HomepagerActivity being started and by memberId and phone saved in userInfo. A
 * failed login is shown by a ProgressDialog message and no activity started. Each test gets a
 * fresh backend and activity from setUp.
 */
package com.renrenor.cpt.online.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** A member with a password, made through the stand-in's own paths. */
    private static String member(String phone, String password) throws Exception {
        // Signing in yields the member id. An SMS code is then requested so that updatePassword
        // can be sent with the code the backend recorded.
        String memberId = TestBackend.signIn(phone);
        new URL(System.getProperty("api.base.url") + "member/sendSMSCode?phone=" + phone).openStream().close();
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("api.base.url")
                + "member/updatePassword").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // Sent as a form body with phone, authcode and password fields.
            out.write(("phone=" + phone + "&authcode=" + TestBackend.server().lastCode(phone)
                    + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        // Clearing userInfo undoes the session signIn saved, so the login under test is what
        // writes memberId and phone.
        new SPUtils(PolyvApplication.AppContext, "userInfo").clear();
        return memberId;
    }

    private void assertHomeOpenedFor(String memberId, String phone) {
        // Waits until some activity has been started, then checks that it is HomepagerActivity.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomepagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SPUtils sp = new SPUtils(PolyvApplication.AppContext, "userInfo");
        assertEquals(memberId, sp.getString("memberId"));
        assertEquals(phone, sp.getString("phone"));
    }

    @Test
    public void passwordLoginOpensHomeWithMemberSaved() throws Exception {
        String memberId = member("13900000201", "secret1");
        type(R.id.ed_phone, "13900000201");
        type(R.id.ed_password, "secret1");
        click(R.id.bt_enter);
        assertHomeOpenedFor(memberId, "13900000201");
    }

    @Test
    public void codeLoginOpensHomeWithMemberSaved() {
        String phone = "13900000202";
        // bt_codeenter switches to code mode and shows bt_getcode. In this mode the code is typed
        // into the password field.
        click(R.id.bt_codeenter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_getcode).getVisibility());
        type(R.id.ed_phone, phone);
        click(R.id.bt_getcode);
        // Waits for the backend to have issued a code for this phone, then enters that code.
        TestBackend.await(() -> TestBackend.server().lastCode(phone) != null);
        type(R.id.ed_password, TestBackend.server().lastCode(phone));
        click(R.id.bt_enter);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomepagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SPUtils sp = new SPUtils(PolyvApplication.AppContext, "userInfo");
        // The member is created by this login, so its id is only checked to be non-empty.
        assertTrue(!sp.getString("memberId").isEmpty());
        assertEquals(phone, sp.getString("phone"));
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        member("13900000203", "secret1");
        type(R.id.ed_phone, "13900000203");
        type(R.id.ed_password, "secret2");
        click(R.id.bt_enter);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The failure is reported as the message of a ProgressDialog, and no screen is opened.
        assertEquals("登录失败", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mistakesShowTheirMessageAndSendNothing() {
        click(R.id.bt_enter);
        // Both fields empty gives this toast.
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());

        click(R.id.bt_codeenter);
        // A 10-digit number is rejected before sending. After idling the main looper the button
        // still reads 获取验证码, no code reaches the backend, and no dialog is shown.
        type(R.id.ed_phone, "1390000020");
        click(R.id.bt_getcode);
        assertEquals("手机号不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.bt_getcode)).getText().toString());
        assertNull(TestBackend.server().lastCode("1390000020"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordCanBeShownAndPhoneCleared() {
        EditText password = activity.findViewById(R.id.ed_password);
        // Each tap on img_look toggles the password field between the visible-password and
        // password input variations.
        click(R.id.img_look);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(R.id.img_look);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        type(R.id.ed_phone, "139");
        // The clear icon shows once the phone field has text. Tapping it empties the field and
        // hides the icon again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_clear).getVisibility());
        click(R.id.img_clear);
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.img_clear).getVisibility());
    }
}
