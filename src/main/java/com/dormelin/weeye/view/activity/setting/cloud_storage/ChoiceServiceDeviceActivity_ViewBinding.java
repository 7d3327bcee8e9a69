/*
 * Butter Knife binding that finds nine views by id in the activity's layout, assigns them to its
 * fields, and clears them on unbind, with the base binding handling its own part before and after.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChoiceServiceDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceServiceDeviceActivity target;

  @UiThread
  public ChoiceServiceDeviceActivity_ViewBinding(ChoiceServiceDeviceActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceServiceDeviceActivity_ViewBinding(ChoiceServiceDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the given type; the
    // quoted name only feeds that error message.
    target.tv_plan_name = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tv_plan_name'", TextView.class);
    target.tv_plan_des = Utils.findRequiredViewAsType(source, R.id.tv_plan_des, "field 'tv_plan_des'", TextView.class);
    target.tv_plan_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_price, "field 'tv_plan_price'", TextView.class);
    target.tv_plan_price_des = Utils.findRequiredViewAsType(source, R.id.tv_plan_price_des, "field 'tv_plan_price_des'", TextView.class);
    target.tv_package_type = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tv_package_type'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.tv_cloud_price = Utils.findRequiredViewAsType(source, R.id.tv_cloud_price, "field 'tv_cloud_price'", TextView.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceServiceDeviceActivity target = this.target;
    // A second unbind, or one after clearing, throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plan_name = null;
    target.tv_plan_des = null;
    target.tv_plan_price = null;
    target.tv_plan_price_des = null;
    target.tv_package_type = null;
    target.btn_pay = null;
    target.tv_cloud_price = null;
    target.rvAlarm = null;
    target.ll_null = null;

    // Subclass fields are cleared first, then the base binding releases its own views.
    super.unbind();
  }
}
