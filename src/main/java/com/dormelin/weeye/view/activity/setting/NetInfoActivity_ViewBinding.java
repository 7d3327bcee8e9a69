/*
 * Connects NetInfoActivity's seventeen annotated view fields and its wifi-setting click handler to
 * the inflated layout. ButterKnife.bind(this) in NetInfoActivity.onCreate creates it, so every
 * field is set before the presenter is injected and before initView touches them. Each lookup
 * checks both id and type, and a missing view or one of the wrong class fails with the quoted
 * field description. unbind undoes all of it and may run only once.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class NetInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is nulled on unbind, which is how a second
   * unbind is detected.
   */
  private NetInfoActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View wifiSettingView;

  public NetInfoActivity_ViewBinding(NetInfoActivity target) {
    // With only the activity given, the window decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public NetInfoActivity_ViewBinding(final NetInfoActivity target, View source) {
    // The base binding runs first with the same root.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also checks the class, so a layout that turns ll_common into another
    // view type fails here rather than at first use.
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    target.tv_common_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_common_wifi_name, "field 'tv_common_wifi_name'", TextView.class);
    target.tv_common_wifi_level = Utils.findRequiredViewAsType(source, R.id.tv_common_wifi_level, "field 'tv_common_wifi_level'", TextView.class);
    target.ll_mini6c = Utils.findRequiredViewAsType(source, R.id.ll_mini6c, "field 'll_mini6c'", LinearLayout.class);
    target.recycler_mode = Utils.findRequiredViewAsType(source, R.id.recycler_mode, "field 'recycler_mode'", RecyclerView.class);
    target.ll_mini6c_wifi = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_wifi, "field 'll_mini6c_wifi'", LinearLayout.class);
    target.ll_mini6c_wifi_current = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_wifi_current, "field 'll_mini6c_wifi_current'", LinearLayout.class);
    target.tv_mimi6c_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_mimi6c_wifi_name, "field 'tv_mimi6c_wifi_name'", TextView.class);
    target.tv_mini6c_wifi_level = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_wifi_level, "field 'tv_mini6c_wifi_level'", TextView.class);
    target.ll_mini6c_4g = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_4g, "field 'll_mini6c_4g'", LinearLayout.class);
    target.ll_mini6c_4g_current = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_4g_current, "field 'll_mini6c_4g_current'", LinearLayout.class);
    target.tv_mini6c_4g_phone = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_phone, "field 'tv_mini6c_4g_phone'", TextView.class);
    target.tv_mini6c_4g_flow = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_flow, "field 'tv_mini6c_4g_flow'", TextView.class);
    target.tv_mini6c_4g_operator = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_operator, "field 'tv_mini6c_4g_operator'", TextView.class);
    target.tv_mini6c_4g_level = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_level, "field 'tv_mini6c_4g_level'", TextView.class);
    // The cast requires the layout to declare this library switch class or a subclass of it.
    target.switch_force_4g = Utils.findRequiredViewAsType(source, R.id.switch_force_4g, "field 'switch_force_4g'", SwitchButton.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
    // Only the click is bound here; the view itself is not stored on the activity.
    wifiSettingView = Utils.findRequiredView(source, R.id.layout_wifi_setting, "method 'onViewClicked'");
    // Debouncing drops repeat taps that arrive in quick succession, so a fast double tap calls
    // onViewClicked once.
    wifiSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NetInfoActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.ll_common = null;
    target.tv_common_wifi_name = null;
    target.tv_common_wifi_level = null;
    target.ll_mini6c = null;
    target.recycler_mode = null;
    target.ll_mini6c_wifi = null;
    target.ll_mini6c_wifi_current = null;
    target.tv_mimi6c_wifi_name = null;
    target.tv_mini6c_wifi_level = null;
    target.ll_mini6c_4g = null;
    target.ll_mini6c_4g_current = null;
    target.tv_mini6c_4g_phone = null;
    target.tv_mini6c_4g_flow = null;
    target.tv_mini6c_4g_operator = null;
    target.tv_mini6c_4g_level = null;
    target.switch_force_4g = null;
    target.tv_wifi_name = null;

    wifiSettingView.setOnClickListener(null);
    wifiSettingView = null;

    // The base class's fields are released last, after this class's own.
    super.unbind();
  }
}
