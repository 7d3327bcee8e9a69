/*
 * Wraps the item_device_wifi layout: a LinearLayout root with three ImageViews and one TextView as
 * typed final fields. Inflation always ends in bind. bind finds ivDeleteWifi, ivLevel, ivWpa and
 * tvSsid in that order, stops at the first null lookup, and throws a NullPointerException carrying
 * that view's resource name. A binding therefore never holds a null view.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteWifi;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivWpa;

  @NonNull
  public final TextView tvSsid;

  private ItemDeviceWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteWifi,
      @NonNull ImageView ivLevel, @NonNull ImageView ivWpa, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.ivDeleteWifi = ivDeleteWifi;
    this.ivLevel = ivLevel;
    this.ivWpa = ivWpa;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; the root is added to it below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceWifiBinding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
      id = R.id.ivDeleteWifi;
      // findViewById also matches the root itself and any depth of children, so the first view
      // found with this ID is taken.
      ImageView ivDeleteWifi = rootView.findViewById(id);
      if (ivDeleteWifi == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivWpa;
      ImageView ivWpa = rootView.findViewById(id);
      if (ivWpa == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = rootView.findViewById(id);
      if (tvSsid == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemDeviceWifiBinding((LinearLayout) rootView, ivDeleteWifi, ivLevel, ivWpa,
          tvSsid);
    }
    // id is the one assigned just before the failing check. For example, a missing ivWpa is
    // reported even though tvSsid was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
