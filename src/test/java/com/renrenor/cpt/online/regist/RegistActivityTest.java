/*
 * Tests the registration screen against TestBackend. The first test fetches an SMS code, enters
 * it, accepts the terms, and expects the home screen plus a saved member id and phone in the
 * userInfo preferences. The second test walks through each input mistake in order, checks its
 * toast, and then confirms that no request went out.
 */
package com.renrenor.cpt.online.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.login.LoginActivity;
import com.renrenor.cpt.online.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    private RegistActivity activity;

    @Before
    public void setUp() {
        // Starts the backend before the activity is built, so it is up before the screen exists.
        TestBackend.start();
        activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void registerBySmsCodeOpensHomeWithMemberSaved() {
        String phone = "13900000101";
        type(R.id.ed_phone, phone);
        click(R.id.bt_getcode);
        TestBackend.await(() -> TestBackend.server().lastCode(phone) != null);
        // The received code is typed into ed_password, and registration succeeds with it.
        type(R.id.ed_password, TestBackend.server().lastCode(phone));
        ((CheckBox) activity.findViewById(R.id.cb_select)).setChecked(true);
        click(R.id.bt_regist);

        // Peeking leaves the Intent queued, so the next line can still take it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepagerActivity.class.getName(), next.getComponent().getClassName());
        SPUtils sp = new SPUtils(PolyvApplication.AppContext, "userInfo");
        // A non-empty memberId shows that the new member was stored.
        assertFalse(sp.getString("memberId").isEmpty());
        assertEquals(phone, sp.getString("phone"));
    }

    @Test
    public void mistakesShowTheirMessageAndSendNothing() {
        click(R.id.bt_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // This number starts with 12, which the phone check rejects; the 13 number below passes.
        type(R.id.ed_phone, "12900000102");
        click(R.id.bt_getcode);
        assertEquals("手机号不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        type(R.id.ed_phone, "13900000102");
        click(R.id.bt_regist);
        // Each register attempt stops at the first missing piece: first the empty password, then
        // the unticked terms.
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());

        type(R.id.ed_password, "123456");
        click(R.id.bt_regist);
        assertEquals("请选中协议条款", ShadowToast.getTextOfLatestToast());

        // 没有发出请求：倒计时未开始，服务端没有发验证码，也没有“登录中”
        ShadowLooper.idleMainLooper();
        assertEquals("获取验证码", ((android.widget.Button) activity.findViewById(R.id.bt_getcode)).getText().toString());
        assertNull(TestBackend.server().lastCode("12900000102"));
        assertNull(ShadowDialog.getLatestDialog());

        // tv_enter leads to the login screen without any input.
        click(R.id.tv_enter);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
