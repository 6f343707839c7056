/*
 * Shows a member's profile, lets the user edit nickname, phone, gender and birth date, and submits
 * the changes. The profile arrives as a PersonInfo in the launching intent and fills the widgets
 * in initData, while the member id comes from the "userInfo" SPUtils store. The date and option
 * pickers write their choices straight into tv_data and tv_sex, so those labels are what save
 * reads. Saving maps the gender label back to a code, sends a field map to the presenter and
 * closes the screen.
 */
package com.renrenor.cpt.online.mineall.person;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.mineall.person.mvp.IPersonPresenter;
import com.renrenor.cpt.online.mineall.person.mvp.PersonPresenter;
import com.renrenor.cpt.online.mineall.person.mvp.PersonView;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 个人中心
 */

public class PersonActivity extends BaseActivity<IPersonPresenter> implements PersonView {
    private ImageView img_goback;
    private TextView tv_title, tv_data, tv_sex, save,data,sex;
    private EditText ed_nicheng, ed_phone;

    /**
     * Built on the application context with the name "userInfo"; initData reads the memberId key
     * from it once, and that value goes into the saved map.
     */
    public SPUtils  spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");

    /**
     * Only the save branch fills these, except birthdate, which the date picker also sets; gender
     * keeps its previous value, null if never assigned, when tv_sex matches none of the three
     * labels.
     */
    private String memberId,nick,gender,telephone,birthdate;

    private PersonInfo  personInfo = new PersonInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        setTitleActionColor(this);
        initData();
    }

    /**
     * findview must run first, since setListener and the field filling below use the views it
     * looks up.
     */
    private void initData() {
        findview();
        setListener();

        memberId = spUtils.getString("memberId");

        // Replaces the field's initial instance. The intent must carry a PersonInfo under "person"
        // with a non-null member and gender; otherwise the getMember calls below throw
        // NullPointerException.
        personInfo = (PersonInfo) getIntent().getSerializableExtra("person");

        ed_nicheng.setText(personInfo.getMember().getNick());

        // Gender codes map to labels: "1" to 男, "2" to 女, "0" to 保密; any other code leaves tv_sex
        // unchanged.
        if(personInfo.getMember().getGender().equals("1")){
            tv_sex.setText("男");
        }else  if(personInfo.getMember().getGender().equals("2")){
            tv_sex.setText("女");
        }else  if(personInfo.getMember().getGender().equals("0")){
            tv_sex.setText("保密");
        }

        tv_data.setText(personInfo.getMember().getBirthdate());
        ed_phone.setText(personInfo.getMember().getPhone());

        // The list is static, so it is cleared before refilling; without the clear each new
        // instance would append another copy. The order fixes the picker index: 0 is 男, 1 is 女, 2
        // is 保密.
        options1Items.clear();
        options1Items.add("男");
        options1Items.add("女");
        options1Items.add("保密");

    }

    @Override
    public IPersonPresenter initPresenter() {
        return new PersonPresenter(this);
    }


    @Override
    public void clickEvent(int id) {
        switch (id) {
            case R.id.data:
            case R.id.tv_data:
                // The row and its value label open the same year-month-day picker; confirming
                // stores the formatted date in birthdate and shows it in tv_data.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        birthdate = getTime(date);
                        tv_data.setText(birthdate);

                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)//设置按年月日样式
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(Color.BLACK)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());// 如果不设置的话，默认是系统时间
                pvTime.show();
                break;
            case R.id.img_goback:
                finish();
                break;
            case R.id.sex:
            case R.id.tv_sex:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String str = options1Items.get(options1);
                        // options1 indexes options1Items directly. For example, picking the second
                        // entry gives index 1 and the label 女, which save turns into gender "2".
                        tv_sex.setText(str);
                    }
                })
                        .setSubCalSize(20)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setTextColorCenter(Color.BLACK)
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();

                break;
            case R.id.tv_title:
                finish();
                break;

            // Both edit fields start with a hidden cursor (see findview), and a tap on either one
            // shows it.
            case R.id.ed_nicheng:
                ed_nicheng.setCursorVisible(true);
                break;
            case R.id.ed_phone:
                ed_phone.setCursorVisible(true);
                break;
            case R.id.save:
                nick = ed_nicheng.getText().toString().trim();
                telephone = ed_phone.getText().toString().trim();
                birthdate = tv_data.getText().toString();
                String sex = tv_sex.getText().toString();

                // Reverses the mapping in initData, so 保密 becomes "0".
                if(sex.equals("男")){
                    gender ="1";
                }else if(sex.equals("女")){
                    gender ="2";
                }else if(sex.equals("保密")){
                    gender ="0";
                }


                Map<String, String> map = new HashMap<>();
                map.put("memberId", memberId);
                map.put("nick", nick);
                map.put("gender", gender);
                map.put("telephone", telephone);
                map.put("birthdate", birthdate);

                presenter.updatePersonInfo(map);

                // The screen closes right after the map is handed to the presenter, without
                // waiting for any reply.
                finish();
                break;
            default:
                break;
        }
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Pattern yyyy-MM-dd gives a four-digit year and a zero-padded month and day, joined by
        // hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }


    @Override
    public void findview() {
        img_goback = findViewById(R.id.img_goback);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("个人信息");
        TextFontUtils.boldfont(tv_title);
        tv_data = findViewById(R.id.tv_data);
        ed_nicheng = findViewById(R.id.ed_nicheng);
        ed_nicheng.setCursorVisible(false);
        ed_phone = findViewById(R.id.ed_phone);
        ed_phone.setCursorVisible(false);
        save = findViewById(R.id.save);
        tv_sex = findViewById(R.id.tv_sex);
        data = findViewById(R.id.data);
        sex = findViewById(R.id.sex);
    }


    @Override
    public void setListener() {
        tv_title.setOnClickListener(this);
        tv_data.setOnClickListener(this);
        ed_nicheng.setOnClickListener(this);
        ed_phone.setOnClickListener(this);
        save.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        img_goback.setOnClickListener(this);
        data.setOnClickListener(this);
        sex.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, using the focused view. The event is then always passed
        // to super, so the tap still reaches its target.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View view = getCurrentFocus();
                hideKeyboard(ev, view, this);//调用方法判断是否需要隐藏键盘
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gender labels for the options picker, shared by all instances because the field is static;
     * initData refills it.
     */
    private static final List<String> options1Items = new ArrayList<>();

    /**
     * 点击非EditText区域 隐藏键盘
     * @param event
     * @param view
     */
    public static  void hideKeyboard(MotionEvent event, View view, Activity activity) {
        // Does nothing unless the focused view is an EditText. Any exception is caught and
        // printed, so touch dispatch continues.
        try {
            if (view != null && (view instanceof EditText)) {
                int[] location = { 0, 0 };
                view.getLocationInWindow(location);
                // right and bottom add the view's size to its window position. For example, left
                // 40 and width 200 give right 240, so a touch at raw x 300 meets the condition
                // below and the keyboard is hidden.
                int left = location[0], top = location[1], right = left + view.getWidth(), bootom = top + view.getHeight();
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                if (event.getRawX() < left || event.getRawX() > right || event.getY() < top || event.getRawY() > bootom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(activity.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
