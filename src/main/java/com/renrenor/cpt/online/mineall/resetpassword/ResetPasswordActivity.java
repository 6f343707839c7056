/*
 * Reset-password screen with a title bar, a back button and a send-code button. Pressing send-code
 * locks that button behind a short countdown. onCreate loads the layout, then findview binds the
 * views and builds the timer, then setListener registers the activity as click listener for both
 * buttons. Clicks are then handled by view id in clickEvent. The ResetPasswordPresenter it creates
 * adds nothing to the base presenter.
 */
package com.renrenor.cpt.online.mineall.resetpassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.mineall.resetpassword.mvp.IResetPasswordPresenter;
import com.renrenor.cpt.online.mineall.resetpassword.mvp.ResetPasswordPresenter;
import com.renrenor.cpt.online.mineall.resetpassword.mvp.ResetPasswordView;
import com.renrenor.cpt.online.utils.TextFontUtils;

public class ResetPasswordActivity extends BaseActivity<IResetPasswordPresenter> implements ResetPasswordView {
    private TextView tv_title;
    private ImageView img_goback;
    private Button bt_send;
    private Timecount timecount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        setTitleActionColor(this);
        // findview must run before setListener, because setListener uses the button fields that
        // findview assigns and would hit null otherwise.
        findview();
        setListener();
    }


    @Override
    public IResetPasswordPresenter initPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
            //发送验证码
            case R.id.bt_sendcode:
                // Starting the timer greys out and locks the button until onFinish unlocks it.
                timecount.start();
                break;
        }
    }

    @Override
    public void findview() {
        tv_title = findViewById(R.id.tv_title);
        img_goback = findViewById(R.id.img_goback);
        tv_title.setText("重置密码");
        TextFontUtils.boldfont(tv_title);
        // The timer built next runs 6000 ms in 1000 ms steps, so the lock lasts about six seconds.
        bt_send = findViewById(R.id.bt_sendcode);
        //加入计时器
        timecount = new Timecount(6000, 1000);
    }

    @Override
    public void setListener() {
        img_goback.setOnClickListener(this);
        bt_send.setOnClickListener(this);
    }

    //验证码倒计时
    class Timecount extends CountDownTimer {
        public Timecount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left; for example, 4300 ms left shows "(4)
            // S后重新获取".
            bt_send.setTextColor(getResources().getColor(R.color.text_hinit));
            bt_send.setClickable(false);
            bt_send.setText("(" + millisUntilFinished / 1000 + ") S后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the normal colour, clickability and label once the countdown ends.
            bt_send.setTextColor(getResources().getColor(R.color.bg_text));
            bt_send.setClickable(true);
            bt_send.setText("重新获取验证码");
        }
    }
}
