/*
 * Checks the daily question screen against the answer the backend itself gives. setUp signs a
 * member in, fetches that member's free_exam question directly over HTTP, then opens the activity
 * and waits until the question text shows. Each test clicks one option. It then reads back the
 * resource id of that option's right-hand drawable and the selected state of the letter badges.
 */
package com.renrenor.cpt.online.everydayexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class EveryDayExamActivityTest {
    /**
     * LETTERS, OPTIONS and BADGES share indexes: 0 is A with its option view and badge, and so on
     * up to 3 for D.
     */
    private static final String LETTERS = "ABCD";
    private static final int[] OPTIONS = {R.id.tv_context_a, R.id.tv_context_b, R.id.tv_context_c, R.id.tv_context_d};
    private static final int[] BADGES = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d};
    private EveryDayExamActivity activity;
    private JsonObject question;

    @Before
    public void setUp() throws Exception {
        // Signing in comes before building the activity, so the screen reads this member's id from
        // the stored userInfo.
        String memberId = TestBackend.signIn("13900001601");
        // 今天的题，直接问服务端
        URL url = new URL(System.getProperty("api.base.url") + "evaluation/free_exam?memberId=" + memberId);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            question = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
        activity = Robolectric.buildActivity(EveryDayExamActivity.class).setup().get();
        TestBackend.await(() -> text(R.id.tv_question).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the option's right-hand compound drawable was created from, or 0
     * when it has none.
     */
    private int mark(int option) {
        Drawable right = ((TextView) activity.findViewById(OPTIONS[option])).getCompoundDrawables()[2];
        return right == null ? 0 : shadowOf(right).getCreatedFromResId();
    }

    @Test
    public void rightPickIsMarkedRight() {
        // Maps the answer letter to an index; for example, C gives 2.
        int right = LETTERS.indexOf(question.get("answer").getAsString());
        activity.findViewById(OPTIONS[right]).performClick();
        assertEquals(R.mipmap.icon_right, mark(right));
        assertTrue(activity.findViewById(BADGES[right]).isSelected());
    }

    @Test
    public void showsTodaysQuestionAndAWrongPickIsMarkedWithTheRightOneShown() {
        assertEquals("每日一题", text(R.id.tv_title));
        assertEquals(question.get("question").getAsString(), text(R.id.tv_question));
        for (int i = 0; i < 4; i++) {
            assertEquals(question.get("option" + LETTERS.charAt(i)).getAsString(), text(OPTIONS[i]));
        }
        int right = LETTERS.indexOf(question.get("answer").getAsString());
        // Worked example: answer D gives right 3, so wrong is (3 + 1) % 4 = 0, option A. The
        // untouched option checked at the end is (3 + 2) % 4 = 1, option B.
        int wrong = (right + 1) % 4;
        activity.findViewById(OPTIONS[wrong]).performClick();
        assertEquals(R.mipmap.icon_erro, mark(wrong));
        assertEquals(R.mipmap.icon_right, mark(right));
        assertEquals(activity.getResources().getColor(R.color.text_exam_right),
                ((TextView) activity.findViewById(OPTIONS[right])).getCurrentTextColor());
        assertTrue(activity.findViewById(BADGES[right]).isSelected());
        // An option that is neither picked nor right must carry no mark at all.
        assertNull(((TextView) activity.findViewById(OPTIONS[(right + 2) % 4])).getCompoundDrawables()[2]);
    }
}
