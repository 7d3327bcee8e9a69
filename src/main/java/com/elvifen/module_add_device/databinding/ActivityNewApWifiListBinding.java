/*
 * Binds the activity_new_ap_wifi_list layout to typed fields: 11 required views under a
 * RelativeLayout root, with the toolbar id wrapped in a nested ActivityActionbarBinding. inflate
 * creates the view tree and hands it to bind. bind searches each id in a fixed order and either
 * builds the object with every field set or throws NullPointerException naming the first id not
 * found. The two RecyclerView fields and four LinearLayout fields are only references; nothing
 * here sets adapters, layout managers or visibility.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityNewApWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llNoWifiList;

  @NonNull
  public final LinearLayout llSaveList;

  @NonNull
  public final LinearLayout llWifiList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSaveList;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through its fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNoWantedWifi;

  /**
   * v_list and v_top are plain View fields, so bind does no cast for them and accepts any view
   * type under those ids.
   */
  @NonNull
  public final View vList;

  @NonNull
  public final View vTop;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees non-null
   * arguments.
   */
  private ActivityNewApWifiListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llList, @NonNull LinearLayout llNoWifiList,
      @NonNull LinearLayout llSaveList, @NonNull LinearLayout llWifiList,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSaveList,
      @NonNull ActivityActionbarBinding toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvNoWantedWifi, @NonNull View vList, @NonNull View vTop) {
    this.rootView = rootView;
    this.llList = llList;
    this.llNoWifiList = llNoWifiList;
    this.llSaveList = llSaveList;
    this.llWifiList = llWifiList;
    this.rvList = rvList;
    this.rvSaveList = rvSaveList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvNoWantedWifi = tvNoWantedWifi;
    this.vList = vList;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewApWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewApWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned root is
    // the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.activity_new_ap_wifi_list, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewApWifiListBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips construction; id then names the view whose lookup failed.
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = (LinearLayout) rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_no_wifi_list;
      LinearLayout llNoWifiList = (LinearLayout) rootView.findViewById(id);
      if (llNoWifiList == null) {
        break missingId;
      }

      id = R.id.ll_save_list;
      LinearLayout llSaveList = (LinearLayout) rootView.findViewById(id);
      if (llSaveList == null) {
        break missingId;
      }

      id = R.id.ll_wifi_list;
      LinearLayout llWifiList = (LinearLayout) rootView.findViewById(id);
      if (llWifiList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // A view under rv_list that is not a RecyclerView fails this cast with ClassCastException
      // instead of the missing-id error.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_save_list;
      RecyclerView rvSaveList = (RecyclerView) rootView.findViewById(id);
      if (rvSaveList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is passed to the nested binding rather than stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here, so tv_add and later ids are never
      // searched.
      ActivityActionbarBinding binding_toolbar = ActivityActionbarBinding.bind(toolbar);

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_no_wanted_wifi;
      TextView tvNoWantedWifi = (TextView) rootView.findViewById(id);
      if (tvNoWantedWifi == null) {
        break missingId;
      }

      id = R.id.v_list;
      View vList = rootView.findViewById(id);
      if (vList == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top view, even when every child id was found.
      return new ActivityNewApWifiListBinding((RelativeLayout) rootView, llList, llNoWifiList,
          llSaveList, llWifiList, rvList, rvSaveList, binding_toolbar, tvAdd, tvNoWantedWifi, vList,
          vTop);
    }
    // Example: if only v_top is missing, ten lookups succeed, id is still R.id.v_top at the break,
    // and the message ends with id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
