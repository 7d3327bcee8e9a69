/*
 * Binds the item_permission_settings layout, whose root is a RelativeLayout holding two images and
 * three text views. Either inflate overload inflates the tree and then calls bind, which can also
 * take a view that is already inflated. bind resolves the ids in a fixed order, throws on the
 * first one that is absent, and otherwise constructs the binding. The id tv_line maps to the field
 * tvLine, as in ItemFamilyBinding.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.family.R;

public final class ItemPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPermission;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ItemPermissionSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLine, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvLine = tvLine;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attaching is manual and optional. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Assigning id ahead of each lookup means a break leaves the failing id in place for the code
    // after the block.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The snake_case id tv_line supplies the tvLine field, so the layout and this lookup must
      // keep that exact id.
      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ItemPermissionSettingsBinding((RelativeLayout) rootView, ivArrow, ivDeviceIcon,
          tvDeviceName, tvLine, tvPermission);
    }
    // For example, if tvPermission is absent, the four earlier lookups succeed, and the message
    // ends with id/tvPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
