/*
 * Shows one daily multiple-choice question and grades the option the user taps. onCreate binds the
 * views, builds a request map holding memberId and asks the presenter to load the question. The
 * presenter calls back setData, which fills in the question and its four options and stores the
 * correct letter in answer. A tap on an option goes through clickEvent to isRight, which marks the
 * choice right or wrong; when it is wrong, showAnswer also marks the correct option.
 */
package com.renrenor.cpt.online.everydayexam;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.everydayexam.bean.QuestionAllBean;
import com.renrenor.cpt.online.everydayexam.mvp.EveryDayPresenter;
import com.renrenor.cpt.online.everydayexam.mvp.EveryDayView;
import com.renrenor.cpt.online.everydayexam.mvp.IEveryDayPresenter;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.util.HashMap;
import java.util.Map;

public class EveryDayExamActivity extends BaseActivity<IEveryDayPresenter> implements EveryDayView {
    private TextView tv_title, tv_contexta, tv_contextb, tv_contextc, tv_contextd, tv_a, tv_b, tv_c, tv_d;
    private ImageView img_my;
    /**
     * The correct option letter, compared with the letters A to D; it stays "A" until setData
     * replaces it with the server's value.
     */
    private String answer = "A";
    private String answerall = "答案解析：";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everydayexam);
        // findview must run before the request so the option views exist when setData fills them.
        findview();
        Map<String, String> map = new HashMap<>();
        // memberId is read from the userInfo preferences through SPUtils and sent as the only
        // request parameter.
        map.put("memberId", new SPUtils(PolyvApplication.AppContext, "userInfo").getString("memberId"));
        presenter.getEveryData(map);
    }

    @Override
    public IEveryDayPresenter initPresenter() {
        return new EveryDayPresenter(this);
    }

    /**
     * Handles taps by view id for the views that findview registers with this activity as click
     * listener.
     */
    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.img_goback:
                finish();
                break;
            // For each option, grade it first and then mark its letter label selected; if the
            // choice is wrong, showAnswer also selects the correct letter's label.
            case R.id.tv_context_a:
                isRight("A", tv_contexta);
                tv_a.setSelected(true);
                break;
            case R.id.tv_context_b:
                isRight("B", tv_contextb);
                tv_b.setSelected(true);
                break;
            case R.id.tv_context_c:
                isRight("C", tv_contextc);
                tv_c.setSelected(true);
                break;
            case R.id.tv_context_d:
                isRight("D", tv_contextd);
                tv_d.setSelected(true);
                break;
        }
    }

    /**
     * 判断对错
     */
    private void isRight(String tag, TextView tv_choice) {
        // Example: answer is "B" and the user taps C. C gets the error icon and showAnswer gives B
        // the right icon, the right-answer colour and a selected label.
        if (tag.equals(answer)) {
            Drawable right = getResources().getDrawable(R.mipmap.icon_right);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // minimum size first; without them the icon would have no size.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv_choice.setCompoundDrawables(null, null, right, null);
        } else {
            Drawable right = getResources().getDrawable(R.mipmap.icon_erro);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tv_choice.setCompoundDrawables(null, null, right, null);
            showAnswer(tv_choice);
        }
    }

    /**
     * 显示答案
     */
    private void showAnswer(TextView tv_xuan) {
        Drawable answerright = getResources().getDrawable(R.mipmap.icon_right);
        answerright.setBounds(0, 0, answerright.getMinimumWidth(), answerright.getMinimumHeight());
        // The checks are separate, but answer is one letter, so at most one option is highlighted;
        // a value other than A to D highlights none.
        if (answer.equals("A")) {
            tv_contexta.setCompoundDrawables(null, null, answerright, null);
            tv_contexta.setTextColor(getResources().getColor(R.color.text_exam_right));
            tv_a.setSelected(true);
        }
        if (answer.equals("B")) {
            tv_contextb.setCompoundDrawables(null, null, answerright, null);
            tv_contextb.setTextColor(getResources().getColor(R.color.text_exam_right));
            tv_b.setSelected(true);
        }
        if (answer.equals("C")) {
            tv_contextc.setCompoundDrawables(null, null, answerright, null);
            tv_contextc.setTextColor(getResources().getColor(R.color.text_exam_right));
            tv_c.setSelected(true);
        }
        if (answer.equals("D")) {
            tv_contextd.setCompoundDrawables(null, null, answerright, null);
            tv_contextd.setTextColor(getResources().getColor(R.color.text_exam_right));
            tv_d.setSelected(true);
        }
    }

    @Override
    public void findview() {
        tv_title = findViewById(R.id.tv_title);
        // The title text and bold font are set here, not in the layout.
        tv_title.setText("每日一题");
        TextFontUtils.boldfont(tv_title);
        img_my = findViewById(R.id.img_goback);
        img_my.setOnClickListener(this);
        tv_contexta = findViewById(R.id.tv_context_a);
        tv_contexta.setOnClickListener(this);
        tv_contextb = findViewById(R.id.tv_context_b);
        tv_contextb.setOnClickListener(this);
        tv_contextc = findViewById(R.id.tv_context_c);
        tv_contextc.setOnClickListener(this);
        tv_contextd = findViewById(R.id.tv_context_d);
        tv_contextd.setOnClickListener(this);
        // These letter labels are not clickable; clickEvent and showAnswer only change their
        // selected state.
        tv_a = findViewById(R.id.tv_a);
        tv_b = findViewById(R.id.tv_b);
        tv_c = findViewById(R.id.tv_c);
        tv_d = findViewById(R.id.tv_d);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setData(BaseBean<QuestionAllBean> data) {
        // The payload is unwrapped from BaseBean; the question view is looked up here because
        // findview does not keep it.
        QuestionAllBean question = data.getData();
        ((TextView) findViewById(R.id.tv_question)).setText(question.getQuestion());
        tv_contexta.setText(question.getOptionA());
        tv_contextb.setText(question.getOptionB());
        tv_contextc.setText(question.getOptionC());
        tv_contextd.setText(question.getOptionD());
        // From here on, isRight grades against the server's correct letter.
        answer = question.getAnswer();
    }
}
