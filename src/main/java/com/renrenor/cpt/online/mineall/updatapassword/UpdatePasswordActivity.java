/*
 * Change-password screen: the user asks for a verification code for the phone number saved in
 * preferences, types the code and the new password twice, and confirms. Both password fields are
 * filtered on each edit to strip a fixed set of characters and are cut to MAX_LENGTH characters.
 * The send button starts a one-minute countdown that locks it and calls presenter.sendCode. The
 * confirm button checks the two entries and hands a phone/authcode/password map to
 * presenter.updatapassword. findview must run before setListener and initEditext, and setData
 * closes the screen.
 */
package com.renrenor.cpt.online.mineall.updatapassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.mineall.updatapassword.bean.Updatauser;
import com.renrenor.cpt.online.mineall.updatapassword.mvp.IUpdatePasswordpresenter;
import com.renrenor.cpt.online.mineall.updatapassword.mvp.UpdatePasswordView;
import com.renrenor.cpt.online.mineall.updatapassword.mvp.UpdatePasswordpresenter;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswordActivity extends BaseActivity<IUpdatePasswordpresenter> implements UpdatePasswordView {
    private TextView tv_title;
    private ImageView img_goback;
    private Button bt_send;
    private Button bt_sure;
    private Timecount timecount;
    private EditText code;
    private EditText newpassword;
    private EditText aginpassword;
    /**
     * These four values are read fresh from the fields and preferences each time the confirm
     * button is pressed.
     */
    private String authcode;
    private String password;
    private String agin;
    private String phone;
    /**
     * Upper bound on the length of both password fields, enforced in their afterTextChanged
     * callbacks.
     */
    private static final int MAX_LENGTH = 16;
    /**
     * The phone number is not typed on this screen; it is read under the key "phone" from the
     * "userInfo" preferences store.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepassword);
        setTitleActionColor(this);
        findview();
        setListener();
        // initEditext needs newpassword and aginpassword, so it must come after findview.
        initEditext();
    }

    private void initEditext() {
        newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering happens on each change. If stringFilter removed anything, setText
                // fires this watcher again, and the second pass finds nothing to strip, so it
                // stops there. For example, typing "ab:c" leaves "abc".
                String str = newpassword.getText().toString();
                String filtered = stringFilter(str);
                if (!str.equals(filtered)) {
                    newpassword.setText(filtered);
                }
                //Selection 是将光标定为新的
                newpassword.setSelection(newpassword.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor was just moved to the end, so getSelectionEnd equals the length and
                // the delete drops everything after index 16. A pasted 20-character string keeps
                // its first 16 characters. The delete re-enters this callback with length 16,
                // which no longer passes the check.
                if (!TextUtils.isEmpty(s) && s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, newpassword.getSelectionEnd());
                    Toast.makeText(UpdatePasswordActivity.this, "超出指定长度", Toast.LENGTH_SHORT).show();
                }
            }
        });
        aginpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same filtering as the new-password field, applied to the confirmation field.
                String str = aginpassword.getText().toString();
                String filtered = stringFilter(str);
                if (!str.equals(filtered)) {
                    aginpassword.setText(filtered);
                }
                //Selection 是将光标定为新的
                aginpassword.setSelection(aginpassword.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 16-character cut as above, for the confirmation field.
                if (!TextUtils.isEmpty(s) && s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, aginpassword.getSelectionEnd());
                    Toast.makeText(UpdatePasswordActivity.this, "超出指定长度", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The pattern is a character class covering slash, colon, asterisk, question mark, angle
     * brackets, pipe, double quote, newline and tab. Each match is replaced with nothing; for
     * example, "a/b*c" becomes "abc". An input with no such characters comes back equal, which is
     * what ends the watcher's re-entry.
     */
    public String stringFilter(String str) {
        String regEx = "[/\\:*?<>|\"\n\t]"; //要替换的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }


    @Override
    public IUpdatePasswordpresenter initPresenter() {
        return new UpdatePasswordpresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
            //发送验证码
            case R.id.bt_sendcode:
                timecount.start();
                // The countdown starts before the code request, and the request uses the stored
                // phone rather than any on-screen input.
                presenter.sendCode(spUtils.getString("phone"));
                break;
            //确定按钮
            case R.id.bt_sure:
                phone = spUtils.getString("phone");
                // All three entries are trimmed, so "abc " and "abc" count as the same password
                // when compared below.
                authcode = code.getText().toString().trim();
                password = newpassword.getText().toString().trim();
                agin = aginpassword.getText().toString().trim();
                // An empty password is refused; otherwise the two trimmed entries must be equal.
                if (password.isEmpty()) {
                    Toast.makeText(UpdatePasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (password.equals(agin)) {
                    // The keys "phone", "authcode" and "password" form the request body that
                    // updatapassword sends.
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("authcode", authcode);
                    map.put("password", password);
                    presenter.updatapassword(map);
                } else {
                    Toast.makeText(UpdatePasswordActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void findview() {
        tv_title = findViewById(R.id.tv_title);
        img_goback = findViewById(R.id.img_goback);
        tv_title.setText("修改密码");
        TextFontUtils.boldfont(tv_title);
        // The timer built next runs 60000 ms in 1000 ms steps; for example, 42500 ms left shows
        // "(42) S后重新获取".
        bt_send = findViewById(R.id.bt_sendcode);
        //加入计时器
        timecount = new Timecount(60000, 1000);
        code = findViewById(R.id.ed_code);
        newpassword = findViewById(R.id.newpsw);
        aginpassword = findViewById(R.id.agin);
        bt_sure = findViewById(R.id.bt_sure);

    }

    @Override
    public void setListener() {
        img_goback.setOnClickListener(this);
        bt_send.setOnClickListener(this);
        bt_sure.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would otherwise keep updating bt_send after the
        // screen is destroyed.
        timecount.cancel();
    }

    /**
     * Callback carrying the password-update result; whatever it holds, the screen simply closes.
     */
    @Override
    public void setData(BaseBean<Updatauser> data) {
        finish();
    }

    //验证码倒计时
    class Timecount extends CountDownTimer {
        public Timecount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys out and locks the send button, and shows whole seconds left by
            // integer division.
            bt_send.setTextColor(getResources().getColor(R.color.text_hinit));
            bt_send.setClickable(false);
            bt_send.setText("(" + millisUntilFinished / 1000 + ") S后重新获取");
        }

        @Override
        public void onFinish() {
            // When the minute runs out, the button gets its normal colour, clickability and retry
            // label back.
            bt_send.setTextColor(getResources().getColor(R.color.bg_text));
            bt_send.setClickable(true);
            bt_send.setText("重新获取验证码");
        }
    }
}
