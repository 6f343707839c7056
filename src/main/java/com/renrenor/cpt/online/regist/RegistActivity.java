/*
 * Registration screen: it checks the phone number before asking the presenter for a verification
 * code, starts a 60-second countdown that locks the code button, and requires phone, password and
 * the agreement box before calling presenter.regist. Clicks from the views wired in setListener
 * are handled in clickEvent by view id. Text watchers keep the clear icon and the register
 * button's pressed look in step with the fields. On success the presenter calls setUserinfo, which
 * saves the member and opens the home page.
 */
package com.renrenor.cpt.online.regist;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.login.LoginActivity;
import com.renrenor.cpt.online.login.bean.Users;
import com.renrenor.cpt.online.regist.mvp.IRegistPresenter;
import com.renrenor.cpt.online.regist.mvp.RegistPresenter;
import com.renrenor.cpt.online.regist.mvp.RegistView;
import com.renrenor.cpt.online.utils.NumberUtils;
import com.renrenor.cpt.online.utils.SPUtils;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity<IRegistPresenter> implements RegistView {
    private TextView tv_enter;
    private Intent intent;
    private Timecount timecount;// 计时器
    private Button bt_getcode;
    private EditText ed_phone;
    private String phone;
    /**
     * Holds the trimmed ed_password text, not a verification code, and is passed to
     * presenter.regist as its second argument.
     */
    private String code;
    private Button bt_regist;
    private CheckBox cb_select;
    private EditText ed_password;
    private ImageView img_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findview looks up views, and findview must run before
        // setListener, which uses those views and the timecount it builds.
        setContentView(R.layout.activity_regist);
        findview();
        setListener();
    }

    @Override
    public IRegistPresenter initPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.tv_enter://跳转登录页面
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.img_clear:
                // Emptying the field fires the ed_phone watcher with length 0, which hides this
                // clear icon again.
                ed_phone.setText(null);
                break;
            case R.id.bt_regist:
                phone = ed_phone.getText().toString().trim();
                code = ed_password.getText().toString().trim();
                // Blank checks run first, so missing input is reported even when the box is
                // unchecked; the request is sent only with both fields filled and the box checked.
                if (phone.isEmpty() || code.isEmpty()) {
                    showError("请输入账号或密码");
                } else {
                    if (cb_select.isChecked()) {
                        presenter.regist(phone, code);
                    } else {
                        showError("请选中协议条款");
                    }
                }
                break;
            case R.id.bt_getcode:
                phone = ed_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    showError("请输入手机号");
                } else if (!NumberUtils.isMobiPhoneNum(phone)) {
                    showError("手机号不正确，请重新输入");
                } else {
                    // The countdown starts before, and regardless of, the request's outcome;
                    // onTick makes the button unclickable, so it cannot be restarted while
                    // running.
                    timecount.start();//点击获取验证码开始计时
                    presenter.getcode(phone);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button once the activity is destroyed.
        timecount.cancel();
    }

    //提示错误信息
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void findview() {
        tv_enter = findViewById(R.id.tv_enter);
        bt_getcode = findViewById(R.id.bt_getcode);
        ed_phone = findViewById(R.id.ed_phone);
        bt_regist = findViewById(R.id.bt_regist);
        cb_select = findViewById(R.id.cb_select);
        ed_password = findViewById(R.id.ed_password);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down about once per
        // second until onFinish.
        timecount = new Timecount(60000, 1000);// 构造CountDownTimer对象
        img_clear = findViewById(R.id.img_clear);

    }

    @Override
    public void setListener() {
        tv_enter.setOnClickListener(this);
        bt_getcode.setOnClickListener(this);
        // ed_phone has no case in clickEvent, so its clicks do nothing there.
        ed_phone.setOnClickListener(this);
        bt_regist.setOnClickListener(this);
        img_clear.setOnClickListener(this);
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });
        ed_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Only the pressed look changes; the button stays clickable, and an empty
                    // password is caught in clickEvent.
                    bt_regist.setPressed(true);
                } else {
                    bt_regist.setPressed(false);
                }
            }
        });
    }

    /**
     * 计时器
     */
    class Timecount extends CountDownTimer {
        public Timecount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the normal color and clickability so a new code can be requested.
            bt_getcode.setTextColor(getResources().getColor(R.color.bg_text));
            bt_getcode.setClickable(true);
            bt_getcode.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bt_getcode.setTextColor(getResources().getColor(R.color.text_hinit));
            bt_getcode.setClickable(false);
            // Integer division truncates, so 59999 ms left shows 59.
            bt_getcode.setText("(" + millisUntilFinished / 1000 + ") S后重新获取");
        }
    }

    @Override
    public void setUserinfo(BaseBean<Users> userinfo) {
        // Called by the presenter only after a successful registration; saves the member as login
        // does and opens the home page.
        SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
        // Both values go to the "userInfo" preferences under the keys memberId and phone.
        spUtils.putString("memberId", userinfo.getData().getMember().getId());
        spUtils.putString("phone", userinfo.getData().getMember().getPhone());
        intent = new Intent(this, HomepagerActivity.class);
        // finish is not called, so this screen stays beneath the home page in the back stack.
        startActivity(intent);
    }
}
