/*
 * Binds the privacy screen's views to the activity's fields after the base binding has run, and
 * attaches click listeners to the add, submit and delete buttons.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class HomePrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the add and submit views that have click listeners.
   */
  public final View addButtonView;
  public final View submitButtonView;

  public HomePrivacyActivity_ViewBinding(HomePrivacyActivity activity, View view) {
    super(activity, view);
    // findRequiredView fails if the id is missing; the text names the field or method in that
    // error.
    activity.layoutTimeList = Utils.findRequiredView(view, R.id.layout_time_list, "field 'layoutTimeList'");
    activity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.time_recyclerView, "field 'mRecyclerView'"), R.id.time_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View addButton = Utils.findRequiredView(view, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    activity.btnAdd = Utils.castView(addButton, R.id.btn_add, "field 'btnAdd'", TextView.class);
    addButtonView = addButton;
    // Add gets a listener built with 0, while submit and delete both use one built with 1.
    addButtonView.setOnClickListener(new HomePrivacyClickListener(activity, 0));
    View switchButton = Utils.findRequiredView(view, R.id.switch_privacy, "field 'switch_privacy'");
    activity.switch_privacy = Utils.castView(switchButton, R.id.switch_privacy, "field 'switch_privacy'", SwitchButton.class);
    View submitButton = Utils.findRequiredView(view, R.id.iv_submit, "method 'onViewClicked'");
    submitButtonView = submitButton;
    submitButtonView.setOnClickListener(new HomePrivacyClickListener(activity, 1));
    // The delete button of @OnClick goes to the same handler, which tells the buttons apart by view.
    Utils.findRequiredView(view, R.id.btn_delete, "method 'onViewClicked'")
        .setOnClickListener(new HomePrivacyClickListener(activity, 1));
  }
}
