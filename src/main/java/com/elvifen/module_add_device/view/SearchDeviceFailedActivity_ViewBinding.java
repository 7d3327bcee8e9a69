/*
 * Binds the failure screen's views to the activity's fields and gives the six clickable views
 * click listeners, each built from the activity and an index 0 to 5. findRequiredView throws when
 * an id is missing from the inflated layout, so the layout must contain every id used here.
 * tv_left_set, layout_retry and tv_right_text are bound only as click targets and are not stored
 * on the activity.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SearchDeviceFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The View fields keep the six clickable views this binding gave listeners to.
     */
    public final View viewOtherMethod;
    public final View viewHelp;
    public final View viewHelp2;
    public final View viewLeftSet;
    public final View viewRetry;
    public final View viewRightText;
    public SearchDeviceFailedActivity_ViewBinding(final SearchDeviceFailedActivity searchDeviceFailedActivity, View view) {
        super(searchDeviceFailedActivity, view);
        // The description text names both the field and the click method, so a missing view is
        // reported against both.
        View otherMethod = Utils.findRequiredView(view, R.id.tv_other_method, "field 'tvOtherMethod' and method 'onViewClicked'");
        searchDeviceFailedActivity.tvOtherMethod = (TextView) Utils.castView(otherMethod, R.id.tv_other_method, "field 'tvOtherMethod'", TextView.class);
        this.viewOtherMethod = otherMethod;
        // tv_other_method gets index 0; tv_help, tv_help2, tv_left_set, layout_retry and
        // tv_right_text get 1 to 5 in that order.
        otherMethod.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 0));
        searchDeviceFailedActivity.tv_fail_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_fail_des, "field 'tv_fail_des'"), R.id.tv_fail_des, "field 'tv_fail_des'", TextView.class);
        searchDeviceFailedActivity.tv_fail_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_fail_title, "field 'tv_fail_title'"), R.id.tv_fail_title, "field 'tv_fail_title'", TextView.class);
        searchDeviceFailedActivity.ivRetry = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivRetry, "field 'ivRetry'"), R.id.ivRetry, "field 'ivRetry'", ImageView.class);
        View help = Utils.findRequiredView(view, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
        searchDeviceFailedActivity.tv_help = (TextView) Utils.castView(help, R.id.tv_help, "field 'tv_help'", TextView.class);
        this.viewHelp = help;
        help.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 1));
        View help2 = Utils.findRequiredView(view, R.id.tv_help2, "field 'tv_help2' and method 'onViewClicked'");
        searchDeviceFailedActivity.tv_help2 = (TextView) Utils.castView(help2, R.id.tv_help2, "field 'tv_help2'", TextView.class);
        this.viewHelp2 = help2;
        help2.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 2));
        searchDeviceFailedActivity.tv_feedback = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
        // These last three views are looked up only for their click listeners and cast to nothing.
        View leftSet = Utils.findRequiredView(view, R.id.tv_left_set, "method 'onViewClicked'");
        this.viewLeftSet = leftSet;
        leftSet.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 3));
        View retry = Utils.findRequiredView(view, R.id.layout_retry, "method 'onViewClicked'");
        this.viewRetry = retry;
        retry.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 4));
        View rightText = Utils.findRequiredView(view, R.id.tv_right_text, "method 'onViewClicked'");
        this.viewRightText = rightText;
        rightText.setOnClickListener(new SearchDeviceFailedClickListener(searchDeviceFailedActivity, 5));
    }
}
