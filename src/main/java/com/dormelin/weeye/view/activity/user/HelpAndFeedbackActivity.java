/*
 * Shows the help-and-feedback screen, whose two rows get click listeners from
 * HelpAndFeedbackActivity_ViewBinding. In onClick, the feedback row opens FeedbackActivity.
 */
package com.dormelin.weeye.view.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import app.util.ConfigUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class HelpAndFeedbackActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the status bar and title calls run.
        setContentView(R.layout.activity_help_and_feedback);
        ConfigUtils.setDefaultStatusBar(this);
        setTitle2(getString(R.string.user_help_feedback));
    }

    @OnClick({R.id.layout_help, R.id.layout_feedback})
    public void onClick(View view) {
        int id = view.getId();
        // Only layout_feedback starts another screen. A click on layout_help reaches no branch
        // that acts and returns with no effect.
        if (id != R.id.layout_help) {
            if (id == R.id.layout_feedback) {
                startActivityTo(FeedbackActivity.class);
            }
        }
    }

}
