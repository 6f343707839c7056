/*
 * Shows the feedback screen: it inflates its layout, sets and bolds the title text, and closes
 * when the back image is tapped. The activity registers itself as the back image's click listener.
 * clickEvent then receives that view id and finishes the activity.
 */
package com.renrenor.cpt.online.mineall.feedback;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.mineall.feedback.mvp.FeedbackPresenter;
import com.renrenor.cpt.online.mineall.feedback.mvp.FeedbackView;
import com.renrenor.cpt.online.mineall.feedback.mvp.IFeedbackPresenter;
import com.renrenor.cpt.online.utils.TextFontUtils;

public class FeedbackActivity extends BaseActivity<IFeedbackPresenter> implements FeedbackView {
    private ImageView goback;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("意见反馈");
        TextFontUtils.boldfont(tv_title);
        goback = findViewById(R.id.img_goback);
        goback.setOnClickListener(this);
    }

    @Override
    public IFeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void clickEvent(int id) {
        // Only the back image's id does anything; any other id falls through to the empty default
        // case.
        switch (id){
            case R.id.img_goback:
                this.finish();
                break;
            default:
                break;

        }

    }

    @Override
    public void findview() {

    }

    @Override
    public void setListener() {

    }


}
