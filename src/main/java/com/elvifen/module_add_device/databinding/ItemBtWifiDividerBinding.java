/*
 * Wraps the item_bt_wifi_divider layout, whose root has no child views to bind, so the holder
 * carries only that root view.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemBtWifiDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBtWifiDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtWifiDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtWifiDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bt_wifi_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtWifiDividerBinding bind(@NonNull View rootView) {
    // bind does no ID lookup, so this check is its only guard; it throws NullPointerException
    // naming the parameter when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View class is accepted because the root field is typed as plain View.
    return new ItemBtWifiDividerBinding(rootView);
  }
}
