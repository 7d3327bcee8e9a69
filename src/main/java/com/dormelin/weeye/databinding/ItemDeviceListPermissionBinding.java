/*
 * Binds the item_device_list_permission layout: a RelativeLayout root with two ImageViews and
 * three TextViews exposed as final fields. inflate builds the tree and hands it to bind. bind
 * finds each child by ID in declaration order and returns a binding only when all five are
 * present. The first missing one stops the search with a NullPointerException that carries its
 * resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemDeviceListPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  private ItemDeviceListPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip, @NonNull TextView tvDesc,
      @NonNull TextView tvLine, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTip = ivTip;
    this.tvDesc = tvDesc;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent for layout params and no attaching, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; it is added below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_device_list_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListPermissionBinding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the lookup.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast succeeds only if the bound root is a RelativeLayout.
      return new ItemDeviceListPermissionBinding((RelativeLayout) rootView, ivIcon, ivTip, tvDesc,
          tvLine, tvName);
    }
    // getResourceName turns the numeric id from the failed lookup into its full resource name, so
    // the message shows, for example, the tv_line resource when tv_line alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
