package com.renrenor.cpt.online.mineall.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.model.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    private static PersonInfo.MemberBean member(String memberId) {
        return Api.getInstance().getPersonInfo(Collections.singletonMap("memberId", memberId))
                .blockingFirst().getData().getMember();
    }

    @Test
    public void nickGenderAndBirthdateAreSavedWithModifyMember() {
        String memberId = TestBackend.signIn("13700001401");
        PersonInfo info = Api.getInstance().getPersonInfo(Collections.singletonMap("memberId", memberId))
                .blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("person", info);
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        TextView sex = activity.findViewById(R.id.tv_sex);
        TextView date = activity.findViewById(R.id.tv_data);
        assertEquals("13700001401", ((EditText) activity.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals("保密", sex.getText().toString());

        ((EditText) activity.findViewById(R.id.ed_nicheng)).setText("小明");
        activity.findViewById(R.id.sex).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("女", sex.getText().toString());
        activity.findViewById(R.id.data).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-06", date.getText().toString());

        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());
        TestBackend.await(() -> "小明".equals(member(memberId).getNick()));
        assertEquals("2", member(memberId).getGender());
        assertEquals("1990-05-06", member(memberId).getBirthdate());
    }
}
