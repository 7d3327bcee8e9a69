/*
 * Binds BindDeviceToOrderActivity's device list and empty-state placeholder to the laid-out views
 * with ButterKnife, and clears them again. The constructor runs inside ButterKnife.bind in
 * onCreate, so both fields are set before initData and initView use them. unbind may run only
 * once, because the nulled target marks the bindings as cleared.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class BindDeviceToOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindDeviceToOrderActivity target;

  public BindDeviceToOrderActivity_ViewBinding(BindDeviceToOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDeviceToOrderActivity_ViewBinding(BindDeviceToOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or the view has another type, naming the field in the
    // message.
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindDeviceToOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind fails fast instead of nulling fields twice.
    this.target = null;

    target.rvAlarm = null;
    target.ll_null = null;

    super.unbind();
  }
}
