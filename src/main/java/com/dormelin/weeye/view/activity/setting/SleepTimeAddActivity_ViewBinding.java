/*
 * Looks up the views of SleepTimeAddActivity's layout, stores them in the activity's fields and
 * attaches click listeners. The constructor runs once per binding, and the superclass binding runs
 * first. Every lookup goes through ButterKnife's required-view helpers, so a missing id or a wrong
 * widget type fails right away, with the quoted description in the error. Six clickable views each
 * get their own listener, built with the activity and a distinct index from 0 to 5, and this
 * binding keeps a reference to each of those views.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SleepTimeAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * References to the six views that received click listeners, kept on the binding after
     * construction.
     */
    public final View addView;
    public final View deleteView;
    public final View submitView;
    public final View startLayoutView;
    public final View endLayoutView;
    public final View rightTextView;

    public SleepTimeAddActivity_ViewBinding(SleepTimeAddActivity activity, View view) {
        super(activity, view);

        activity.tvDes = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'tvDes'", TextView.class);
        // castView checks that the found view really is a TextView before the cast; a mismatch
        // throws instead of assigning a wrong type.
        activity.mStartTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_start_time,
                "field 'mStartTime'"), R.id.text_start_time, "field 'mStartTime'", TextView.class);
        activity.mEndTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_end_time,
                "field 'mEndTime'"), R.id.text_end_time, "field 'mEndTime'", TextView.class);
        activity.layout_bottom_view = Utils.findRequiredView(view, R.id.layout_bottom_view, "field 'layout_bottom_view'");
        // The add button is looked up once and used twice, as the typed activity field and as the
        // raw view that receives the click listener.
        View btnAdd = Utils.findRequiredView(view, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
        activity.btn_add = (TextView) Utils.castView(btnAdd, R.id.btn_add, "field 'btn_add'", TextView.class);
        this.addView = btnAdd;
        // Index 0 goes with the add button, and the following views take 1 to 5 in order, so each
        // listener instance is tied to one view.
        btnAdd.setOnClickListener(new SleepTimeAddClickListener(activity, 0));

        View btnDelete = Utils.findRequiredView(view, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
        activity.btn_delete = (TextView) Utils.castView(btnDelete, R.id.btn_delete, "field 'btn_delete'",
                TextView.class);
        this.deleteView = btnDelete;
        btnDelete.setOnClickListener(new SleepTimeAddClickListener(activity, 1));

        activity.text_week = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_week,
                "field 'text_week'"), R.id.text_week, "field 'text_week'", TextView.class);
        activity.layout_week = Utils.findRequiredView(view, R.id.layout_week, "field 'layout_week'");
        activity.layout_week_2 = Utils.findRequiredView(view, R.id.layout_week_2, "field 'layout_week_2'");
        activity.text_next_day = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_next_day,
                "field 'text_next_day'"), R.id.text_next_day, "field 'text_next_day'", TextView.class);
        activity.iv_arrow_start = (ImageView) Utils.castView(Utils.findRequiredView(view,
                R.id.iv_arrow_start, "field 'iv_arrow_start'"), R.id.iv_arrow_start, "field 'iv_arrow_start'",
                ImageView.class);
        activity.iv_arrow_end = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow_end,
                "field 'iv_arrow_end'"), R.id.iv_arrow_end, "field 'iv_arrow_end'", ImageView.class);
        // The views from here on get only a listener and are not copied into any activity field.
        View submit = Utils.findRequiredView(view, R.id.iv_submit, "method 'onViewClicked'");
        this.submitView = submit;
        submit.setOnClickListener(new SleepTimeAddClickListener(activity, 2));
        View start = Utils.findRequiredView(view, R.id.start_layout, "method 'onViewClicked'");
        this.startLayoutView = start;
        start.setOnClickListener(new SleepTimeAddClickListener(activity, 3));
        View end = Utils.findRequiredView(view, R.id.end_layout, "method 'onViewClicked'");
        this.endLayoutView = end;
        end.setOnClickListener(new SleepTimeAddClickListener(activity, 4));
        View rightText = Utils.findRequiredView(view, R.id.tv_right_text, "method 'onViewClicked'");
        this.rightTextView = rightText;
        rightText.setOnClickListener(new SleepTimeAddClickListener(activity, 5));
    }
}
