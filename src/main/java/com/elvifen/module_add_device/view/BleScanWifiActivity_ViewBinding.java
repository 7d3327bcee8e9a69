/*
 * Fills the three ButterKnife-annotated view fields of BleScanWifiActivity from the given source
 * view, after the base class binds its own fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class BleScanWifiActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BleScanWifiActivity_ViewBinding(BleScanWifiActivity target, View source) {
    super(target, source);

    // findRequiredView throws if the id is missing from the layout; the string names the field in
    // that error.
    target.scanningWifiV = Utils.findRequiredView(source, R.id.ui_scanning_wifi, "field 'scanningWifiV'");
    // castView also checks that the found view is a SwipeRefreshLayout before assigning it.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.wifiListView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_wifi, "field 'wifiListView'"), R.id.recycler_wifi, "field 'wifiListView'", RecyclerView.class);
  }
}
