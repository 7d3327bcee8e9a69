/*
 * Binds the scan-failed page's layout to fields of ScanSearchDeviceFailedActivity using
 * Butterknife's internal helpers, and wires five click handlers. Each required view is looked up,
 * type-checked and assigned to the activity, so a layout missing an id or holding the wrong widget
 * type fails while this binding is constructed rather than later. Each clickable view gets its own
 * ScanFailedClickListener built from the activity and an index from 0 to 4, and is also kept in a
 * final field of this binding.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScanSearchDeviceFailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * References to the five clickable views, kept after their listeners are set; only three of
     * them also have an activity field, because tv_left_set and tv_right_text are bound for clicks
     * alone.
     */
    public final View otherMethodView;
    public final View helpView;
    public final View help2View;
    public final View leftSetView;
    public final View rightTextView;

    public ScanSearchDeviceFailedActivity_ViewBinding(final ScanSearchDeviceFailedActivity scanSearchDeviceFailedActivity, View view) {
        super(scanSearchDeviceFailedActivity, view);
        // The description string goes into Butterknife's exception message if the id is absent; it
        // names both the field and onViewClicked because this view is assigned to the activity and
        // also clickable.
        View otherMethod = Utils.findRequiredView(view, R.id.tv_other_method, "field 'tvOtherMethod' and method 'onViewClicked'");
        scanSearchDeviceFailedActivity.tvOtherMethod = (TextView) Utils.castView(otherMethod, R.id.tv_other_method, "field 'tvOtherMethod'", TextView.class);
        this.otherMethodView = otherMethod;
        // Index 0 is unique to this view; the other clickable views receive 1 to 4 in the order
        // they are bound here, so the listener can tell the five sources apart.
        otherMethod.setOnClickListener(new ScanFailedClickListener(scanSearchDeviceFailedActivity, 0));
        scanSearchDeviceFailedActivity.tv_fail_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_fail_des, "field 'tv_fail_des'"), R.id.tv_fail_des, "field 'tv_fail_des'", TextView.class);
        scanSearchDeviceFailedActivity.tv_fail_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_fail_title, "field 'tv_fail_title'"), R.id.tv_fail_title, "field 'tv_fail_title'", TextView.class);
        // ivRetry is required and must be an ImageView, but it gets no listener in this binding.
        scanSearchDeviceFailedActivity.ivRetry = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.ivRetry, "field 'ivRetry'"), R.id.ivRetry, "field 'ivRetry'", ImageView.class);
        View help = Utils.findRequiredView(view, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
        scanSearchDeviceFailedActivity.tv_help = (TextView) Utils.castView(help, R.id.tv_help, "field 'tv_help'", TextView.class);
        this.helpView = help;
        help.setOnClickListener(new ScanFailedClickListener(scanSearchDeviceFailedActivity, 1));
        View help2 = Utils.findRequiredView(view, R.id.tv_help2, "field 'tv_help2' and method 'onViewClicked'");
        scanSearchDeviceFailedActivity.tv_help2 = (TextView) Utils.castView(help2, R.id.tv_help2, "field 'tv_help2'", TextView.class);
        this.help2View = help2;
        help2.setOnClickListener(new ScanFailedClickListener(scanSearchDeviceFailedActivity, 2));
        scanSearchDeviceFailedActivity.tv_feedback = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
        scanSearchDeviceFailedActivity.tv_check = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_check, "field 'tv_check'"), R.id.tv_check, "field 'tv_check'", TextView.class);
        scanSearchDeviceFailedActivity.ll_to_ap = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_to_ap, "field 'll_to_ap'"), R.id.ll_to_ap, "field 'll_to_ap'", LinearLayout.class);
        scanSearchDeviceFailedActivity.ll_to_ap_search = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_to_ap_search, "field 'll_to_ap_search'"), R.id.ll_to_ap_search, "field 'll_to_ap_search'", LinearLayout.class);
        // loading_dialog_img must be a ProgressBar; castView rejects any other widget type found
        // under that id.
        scanSearchDeviceFailedActivity.loadingDialogImg = (ProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.loading_dialog_img, "field 'loadingDialogImg'"), R.id.loading_dialog_img, "field 'loadingDialogImg'", ProgressBar.class);
        // tv_left_set and tv_right_text must still exist, since findRequiredView fails otherwise,
        // but they are neither cast nor stored on the activity, only given listeners 3 and 4.
        View leftSet = Utils.findRequiredView(view, R.id.tv_left_set, "method 'onViewClicked'");
        this.leftSetView = leftSet;
        leftSet.setOnClickListener(new ScanFailedClickListener(scanSearchDeviceFailedActivity, 3));
        View rightText = Utils.findRequiredView(view, R.id.tv_right_text, "method 'onViewClicked'");
        this.rightTextView = rightText;
        rightText.setOnClickListener(new ScanFailedClickListener(scanSearchDeviceFailedActivity, 4));
    }
}
