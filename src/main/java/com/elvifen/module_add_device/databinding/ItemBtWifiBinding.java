/*
 * Binds an item_bt_wifi row: a RelativeLayout root with two ImageViews and a name TextView.
 * inflate builds the tree and calls bind. bind looks up iv_pwd, iv_wifi_strength and tv_name in
 * that order and stops at the first one that is absent. The resulting holder is immutable and only
 * returns the views it found.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemBtWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivWifiStrength;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemBtWifiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPwd,
      @NonNull ImageView ivWifiStrength, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPwd = ivPwd;
    this.ivWifiStrength = ivWifiStrength;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bt_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtWifiBinding bind(@NonNull View rootView) {
    int id;
    // When several IDs are missing, the message names only the earliest in this order, for example
    // iv_pwd before tv_name.
    missingId: {
      id = R.id.iv_pwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_wifi_strength;
      ImageView ivWifiStrength = rootView.findViewById(id);
      if (ivWifiStrength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBtWifiBinding((RelativeLayout) rootView, ivPwd, ivWifiStrength, tvName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
