/*
 * Login screen with two modes, password and SMS code, which share one phone field and one secret
 * field. Every click is routed by view id into clickEvent, which validates the input and calls
 * LoginPresenter. The presenter reports back through loginSuccess, saveUserinfo or
 * getPassworUserinfo, and the last two store the member id and phone in the "userInfo"
 * preferences. findview looks up the views, creates a 60-second countdown and opens the screen in
 * password mode. setListener relies on those fields, so it must run after findview.
 */
package com.renrenor.cpt.online.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.homepager.HomepagerActivity;
import com.renrenor.cpt.online.login.bean.PasswordUserBean;
import com.renrenor.cpt.online.login.bean.Users;
import com.renrenor.cpt.online.login.mvp.ILoginPresenter;
import com.renrenor.cpt.online.login.mvp.LoginPresenter;
import com.renrenor.cpt.online.login.mvp.LoginView;
import com.renrenor.cpt.online.utils.NumberUtils;
import com.renrenor.cpt.online.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<ILoginPresenter> implements LoginView {

    private Button bt_enter;
    private Button bt_enterpassword;
    private Button bt_entercode;
    private TextView bt_getcode;
    private ImageView img_look;
    //获取验证码的计时器
    private Timecount timecount;
    /**
     * Filled from the fields on each login click; in password mode, code carries the password.
     */
    private String phone;
    private String code;
    private EditText ed_phone;
    private EditText ed_password;
    private String password;
    private Intent intent;
    /**
     * Built when the activity object is constructed, which reads PolyvApplication.AppContext at
     * that moment.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext,"userInfo");
    private ImageView img_goback;
    private ImageView img_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // setListener dereferences fields that findview assigns, so reversing these two calls
        // would throw a NullPointerException.
        findview();
        setListener();
    }

    @Override
    public ILoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 点击事件总调度
     */
    @Override
    public void clickEvent(int id) {
        // Every listener registered with this in findview and setListener arrives here, keyed by
        // the id of the clicked view.
        switch (id){
            //密码登录切换
            case R.id.bt_enterpassword:
                passwordClick(true);
                break;
                //验证码登录切换
            case R.id.bt_codeenter:
                passwordClick(false);
                break;
                //登录
            case R.id.bt_enter:
                // Both values are trimmed, so input made only of spaces fails the empty check
                // below.
                phone = ed_phone.getText().toString().trim();
                code = ed_password.getText().toString().trim();

                if (phone.isEmpty()||code.isEmpty()){
                    showError("请输入账号或密码");
                    break;
                }
                //验证码登录方式
                if (bt_entercode.isSelected())
                    presenter.regist(phone,code);
                //密码登录方式
                if (bt_enterpassword.isSelected()){
                  // Exactly one of the two mode branches runs, because passwordClick always leaves
                  // exactly one mode button selected.
                  Map<String ,String > map = new HashMap<>();
                   map.put("phone",phone);
                   map.put("password",code);
                    presenter.passwordLogin(map);
                }
                //点击登录后手机号不清空，其他清空都清空
                ed_password.setText(null);
                break;
                //获取验证码
            case R.id.bt_getcode:
                // Unlike the login branch, this value is not trimmed, so surrounding spaces reach
                // NumberUtils.isMobiPhoneNum.
                phone = ed_phone.getText().toString();
                //判断手机号是否正确，如果错误提示，请重新输入
                if(!NumberUtils.isMobiPhoneNum(phone)) {
                    showError("手机号不正确，请重新输入");
                    return;
                }
                if(phone.isEmpty()){
                    showError("请输入手机号");
                    return;
                }
                //倒计时开始
                timecount.start();
                //向服务器发送获取验证码的请求
                presenter.getcode(phone);
                break;
                //返回
            case R.id.img_goback:
                finish();
                break;
            case R.id.img_clear:
                // Clearing the text fires the phone TextWatcher, which hides img_clear again.
                ed_phone.setText(null);
                break;
                //点击明文显示
            case R.id.img_look:
                // The selected state of img_look records whether the secret is currently shown as
                // plain text; setSelection puts the cursor back at the end after the input type
                // changes.
                if (img_look.isSelected()){
                    img_look.setSelected(false);
                    ed_password.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ed_password.setSelection(ed_password.getText().length());
                }else {
                    img_look.setSelected(true);
                    ed_password.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ed_password.setSelection(ed_password.getText().length());
                }
                break;
                default:
                    break;
        }


    }

    /**
     *登录方式切换
     */
    private void passwordClick(boolean isclick){
        // Switching modes discards whatever was typed in both fields; once the watchers are
        // attached, this also hides img_clear and unpresses bt_enter.
        ed_phone.setText(null);
        ed_password.setText(null);
        if (isclick){
            bt_enterpassword.setTextColor(getResources().getColor(R.color.bg_main));
            bt_entercode.setTextColor(getResources().getColor(R.color.bg_text));
            bt_enterpassword.setSelected(true);
            bt_entercode.setSelected(false);
            ed_password.setHint("请输入密码");
            // The get-code button is only shown in code mode.
            bt_getcode.setVisibility(View.GONE);
            ed_password.setInputType(InputType.TYPE_CLASS_TEXT| InputType. TYPE_TEXT_VARIATION_PASSWORD);
            bt_entercode.setEnabled(true);
            // Disabling the button of the active mode means only the other button can be tapped,
            // so each click flips the mode.
            bt_enterpassword.setEnabled(false);
        }else {
            bt_enterpassword.setTextColor(getResources().getColor(R.color.bg_text));
            bt_entercode.setTextColor(getResources().getColor(R.color.bg_main));
            bt_enterpassword.setSelected(false);
            bt_entercode.setSelected(true);
            ed_password.setHint("请输入验证码");
            bt_getcode.setVisibility(View.VISIBLE);
            // Code mode uses a plain number keyboard without the password variation, so the digits
            // are shown as typed.
            ed_password.setInputType(InputType.TYPE_CLASS_NUMBER);
            bt_entercode.setEnabled(false);
            bt_enterpassword.setEnabled(true);
        }
    }

    @Override
    public void findview() {
        bt_enter = findViewById(R.id.bt_enter);
        bt_enterpassword = findViewById(R.id.bt_enterpassword);
        bt_entercode = findViewById(R.id.bt_codeenter);
        bt_getcode = findViewById(R.id.bt_getcode);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        phone = ed_phone.getText().toString();
        password = ed_password.getText().toString();
        //实例化获取验证码的计时器
        timecount = new Timecount(60000, 1000);
        //实例化返回键
        img_goback = findViewById(R.id.img_goback);

        // Runs after the mode buttons, the fields and bt_getcode are looked up; its setText calls
        // fire no watcher because setListener attaches them later.
        passwordClick(true);
        img_clear = findViewById(R.id.img_clear);
        img_clear.setOnClickListener(this);
        img_look = findViewById(R.id.img_look);
        img_look.setOnClickListener(this);

    }

    @Override
    public void setListener() {
        bt_enter.setOnClickListener(this);
        bt_enterpassword.setOnClickListener(this);
        bt_entercode.setOnClickListener(this);
        bt_getcode.setOnClickListener(this);
        img_goback.setOnClickListener(this);
        img_clear.setOnClickListener(this);

        // Shows the clear icon only while the phone field holds text.
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    img_clear.setVisibility(View.VISIBLE);
                }else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });
        // Pressing bt_enter only changes its look; a click on an empty form still reaches
        // clickEvent, which rejects it there.
        ed_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    bt_enter.setPressed(true);
                }else {
                    bt_enter.setPressed(false);
                }
            }
        });
    }

    @Override
    public void loginSuccess() {
        // The login screen is not finished, so pressing back from the home pager returns here.
        intent = new Intent(this, HomepagerActivity.class);
        startActivity(intent);
    }

    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        timecount.cancel();
    }

    @Override
    public void saveUserinfo(BaseBean<Users> userinfo) {
        // Assumes the response has data and a member; if either is null, a NullPointerException is
        // thrown. Values from an earlier login under the same keys are overwritten.
        spUtils.putString("memberId",userinfo.getData().getMember().getId());
        spUtils.putString("phone",userinfo.getData().getMember().getPhone());
    }

    @Override
    public void getPassworUserinfo(BaseBean<PasswordUserBean> psLoginUserinfo) {
        // Writes the same two keys as saveUserinfo, so later code reads one location whichever
        // login mode succeeded.
        spUtils.putString("memberId",psLoginUserinfo.getData().getMember().getId());
        spUtils.putString("phone",psLoginUserinfo.getData().getMember().getPhone());
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginPage"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume, so the start and end
        // are paired.
        MobclickAgent.onPageEnd("LoginPage");
        MobclickAgent.onPause(this);
    }
    /**
     * 倒数计时
     */
    class Timecount extends CountDownTimer {

        public Timecount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the colour and clickability that onTick changed, so a new code can be
            // requested.
            bt_getcode.setTextColor(getResources().getColor(R.color.bg_text));
            bt_getcode.setClickable(true);
            bt_getcode.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the button unclickable; the seconds shown use integer division, so
            // 45300 ms left displays "(45) S后重新获取".
            bt_getcode.setTextColor(getResources().getColor(R.color.text_hinit));
            bt_getcode.setClickable(false);
            bt_getcode.setText("(" + millisUntilFinished / 1000 + ") S后重新获取");
        }
    }
}
