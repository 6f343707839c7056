/*
 * Signs in a member, opens the profile screen, and takes the Intent its 个人信息 row starts, which
 * carries a serialized PersonInfo. That Intent launches the details screen. The test edits nick,
 * gender and birth date, saves, and checks the stored member through Api. It then resumes the
 * profile screen and reopens the details screen to confirm the saved values come back.
 */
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
import com.renrenor.cpt.online.mineall.UpdataUserActivity;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.model.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    /**
     * Reads the member straight from the server with a blocking call, without going through any
     * screen.
     */
    private static PersonInfo.MemberBean member(String memberId) {
        return Api.getInstance().getPersonInfo(Collections.singletonMap("memberId", memberId))
                .blockingFirst().getData().getMember();
    }

    /** Taps 个人信息 on the profile screen until it hands over a profile whose nick is given. */
    private static Intent personWithNick(UpdataUserActivity profile, String nick) {
        // A one-slot array lets the lambda store the Intent it found so the method can return it
        // afterwards.
        Intent[] person = new Intent[1];
        TestBackend.await(() -> {
            profile.findViewById(R.id.userinfo).performClick();
            person[0] = shadowOf(profile).getNextStartedActivity();
            // Each round taps again and takes the newest started activity. Comparing the nick
            // means a tap made before the profile held the expected data is simply retried.
            return nick.equals(((PersonInfo) person[0].getSerializableExtra("person")).getMember().getNick());
        });
        return person[0];
    }

    @Test
    public void nickGenderAndBirthdateAreSavedWithModifyMember() {
        String memberId = TestBackend.signIn("13700001401");
        ActivityController<UpdataUserActivity> profile = Robolectric.buildActivity(UpdataUserActivity.class).setup();
        // A newly signed-in member is expected to have an empty nick.
        Intent intent = personWithNick(profile.get(), "");
        // Paused here and resumed near the end, as when leaving the profile screen and returning
        // to it.
        profile.pause();
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        TextView sex = activity.findViewById(R.id.tv_sex);
        TextView date = activity.findViewById(R.id.tv_data);
        assertEquals("13700001401", ((EditText) activity.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals("保密", sex.getText().toString());

        ((EditText) activity.findViewById(R.id.ed_nicheng)).setText("小明");
        // the values, not only their labels, open the pickers
        sex.performClick();
        // Item 1 of the gender list shows 女, and the checks after saving show it is stored as
        // gender "2".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("女", sex.getText().toString());
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 4 is May and the field should read 1990-05-06.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date callback run before the field's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-06", date.getText().toString());

        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());
        // Saving finishes the screen at once but reaches the server asynchronously, so the test
        // waits until the nick is stored.
        TestBackend.await(() -> "小明".equals(member(memberId).getNick()));
        assertEquals("2", member(memberId).getGender());
        assertEquals("1990-05-06", member(memberId).getBirthdate());

        // back on the profile screen, 个人信息 opens with what was saved
        profile.resume();
        PersonActivity again = Robolectric.buildActivity(PersonActivity.class, personWithNick(profile.get(), "小明"))
                .setup().get();
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("1990-05-06", ((TextView) again.findViewById(R.id.tv_data)).getText().toString());
    }
}
