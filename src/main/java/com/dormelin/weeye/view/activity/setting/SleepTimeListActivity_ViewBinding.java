/*
 * Looks up SleepTimeListActivity's views by id, assigns them to its package-private fields and
 * attaches click listeners. The three clickable views, delete, add and submit, each get a listener
 * instance built with the activity and a distinct index from 0 to 2. The binding also keeps a
 * reference to each of these three views.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SleepTimeListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View deleteView;
    public final View addView;
    public final View submitView;

    public SleepTimeListActivity_ViewBinding(SleepTimeListActivity activity, View view) {
        super(activity, view);

        activity.layoutTimeList = Utils.findRequiredView(view, R.id.layout_time_list, "field 'layoutTimeList'");
        activity.tvDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_des,
                "field 'tvDes'"), R.id.tv_des, "field 'tvDes'", TextView.class);
        activity.mRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view,
                R.id.time_recyclerView, "field 'mRecyclerView'"), R.id.time_recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        activity.layoutBottomView = Utils.findRequiredView(view, R.id.layout_bottom_view, "field 'layoutBottomView'");
        // The delete button is stored as a plain View, since the activity declares it without a
        // narrower type.
        View btnDelete = Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        activity.btnDelete = btnDelete;
        deleteView = btnDelete;
        // Index 0 goes with delete, 1 with add and 2 with submit; the order differs from
        // SleepTimeAddActivity_ViewBinding, where add is 0.
        btnDelete.setOnClickListener(new SleepTimeListViewClickListener(activity, 0));

        View btnAdd = Utils.findRequiredView(view, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        activity.btnAdd = (TextView) Utils.castView(btnAdd, R.id.btn_add, "field 'btnAdd'", TextView.class);
        addView = btnAdd;
        btnAdd.setOnClickListener(new SleepTimeListViewClickListener(activity, 1));
        activity.emptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
        // iv_submit is required to be present but is not assigned to any field here; the
        // activity's code reaches it as ivSubmit.
        View view2 = Utils.findRequiredView(view, R.id.iv_submit, "method 'onViewClicked'");
        this.submitView = view2;
        view2.setOnClickListener(new SleepTimeListViewClickListener(activity, 2));

    }

}
