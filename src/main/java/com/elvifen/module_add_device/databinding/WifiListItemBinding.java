/*
 * Binds the wifi_list_item layout, a LinearLayout root whose descendants include an ImageView, a
 * nested LinearLayout and two TextViews, to typed fields. inflate creates the row and bind
 * resolves each of the four children in order. bind returns the holder only when every lookup
 * succeeds and otherwise throws a NullPointerException naming the first absent id. Keeping one
 * holder per inflated row avoids repeating these lookups each time the row's content changes.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class WifiListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tv5g;

  @NonNull
  public final TextView tvWifiName;

  private WifiListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull LinearLayout llContent, @NonNull TextView tv5g, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.llContent = llContent;
    this.tv5g = tv5g;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent only provides layout params, and addView runs
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order iv_lock, ll_content, tv_5g, tv_wifi_name decides which id is reported when several
    // are absent: if both tv_5g and tv_wifi_name are missing, only tv_5g is named.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_5g;
      TextView tv5g = rootView.findViewById(id);
      if (tv5g == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root and llContent are distinct LinearLayouts, and the cast here needs the inflated
      // root to be one as well.
      return new WifiListItemBinding((LinearLayout) rootView, ivLock, llContent, tv5g, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
