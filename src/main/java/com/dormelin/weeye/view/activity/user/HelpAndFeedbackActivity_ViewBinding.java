/*
 * Attaches a HelpAndFeedbackClickListener to the help and feedback rows of the inflated layout and
 * keeps both views in final fields. The rows are tagged 0 and 1, so one listener class can tell
 * them apart.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class HelpAndFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View helpView;
    public final View feedbackView;

    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity activity, View view) {
        super(activity, view);
        // findRequiredView throws if either id is missing from the layout, so a missing row fails
        // at bind time rather than on a click.
        View clickable = Utils.findRequiredView(view, R.id.layout_help, "method 'onClick'");
        this.helpView = clickable;
        clickable.setOnClickListener(new HelpAndFeedbackClickListener(activity, 0));
        clickable = Utils.findRequiredView(view, R.id.layout_feedback, "method 'onClick'");
        this.feedbackView = clickable;
        clickable.setOnClickListener(new HelpAndFeedbackClickListener(activity, 1));
    }
}
