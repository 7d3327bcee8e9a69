/*
 * Binds the ten views ChoiceFiveDeviceActivity uses by looking each one up by id under the given
 * root and storing it in the activity's field, and clears them again in unbind. Construction
 * throws on any missing or mistyped view, and unbind throws if called twice.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class ChoiceFiveDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceFiveDeviceActivity target;

  /**
   * Searches from the window's decor view, so the activity must set its content view before
   * binding, as its onCreate does.
   */
  public ChoiceFiveDeviceActivity_ViewBinding(ChoiceFiveDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceFiveDeviceActivity_ViewBinding(ChoiceFiveDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_count_ = Utils.findRequiredViewAsType(source, R.id.tv_count_, "field 'tv_count_'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.icon_question_mark = Utils.findRequiredViewAsType(source, R.id.icon_question_mark, "field 'icon_question_mark'", ImageView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.tv_cloud_price = Utils.findRequiredViewAsType(source, R.id.tv_cloud_price, "field 'tv_cloud_price'", TextView.class);
    // The field name rvAlarm differs from the id rv_alarm; the description string carries the
    // field name, so an error message points at the Java field.
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceFiveDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the exception above; no listeners were set here,
    // so only fields need clearing.
    this.target = null;

    target.iv_minus = null;
    target.iv_add = null;
    target.tv_count = null;
    target.tv_count_ = null;
    target.tv_device_name = null;
    target.icon_question_mark = null;
    target.btn_pay = null;
    target.tv_cloud_price = null;
    target.rvAlarm = null;
    target.ll_null = null;

    super.unbind();
  }
}
