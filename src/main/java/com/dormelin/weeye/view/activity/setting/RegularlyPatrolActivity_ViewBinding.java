/*
 * Binds RegularlyPatrolActivity's views after the base binding: each id is looked up in source and
 * cast to its field's type. The add, right-text and small-submit views also get a
 * RegularlyPatrolClickListener, told apart by index 0, 1 and 2.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class RegularlyPatrolActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The three final fields keep the views that received click listeners.
   */
  public final View btnAddView;

  public final View rightTextView;

  public final View smallSubmitView;

  public RegularlyPatrolActivity_ViewBinding(RegularlyPatrolActivity target, View source) {
    super(target, source);

    target.layoutTimeList = Utils.findRequiredView(source, R.id.layout_time_list, "field 'layoutTimeList'");
    target.tvDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.time_recyclerView, "field 'mRecyclerView'"), R.id.time_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // btn_add is both a field and a click target, so the one looked-up view is cast into btnAdd,
    // stored, and given a listener. The description text names both, and it is the text in the
    // error ButterKnife raises when the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    this.btnAddView = view;
    view.setOnClickListener(new RegularlyPatrolClickListener(target, 0));
    target.btn_delete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete'"), R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
    target.tvDelete = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    View view1 = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    this.rightTextView = view1;
    view1.setOnClickListener(new RegularlyPatrolClickListener(target, 1));
    View view2 = Utils.findRequiredView(source, R.id.iv_small_submit, "method 'onViewClicked'");
    this.smallSubmitView = view2;
    view2.setOnClickListener(new RegularlyPatrolClickListener(target, 2));
  }
}
