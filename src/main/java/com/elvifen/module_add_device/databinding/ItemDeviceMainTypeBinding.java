/*
 * Binds item_device_main_type, a FrameLayout root holding a category name TextView. bind casts the
 * root, then checks tv_category_name, and either builds the holder or throws NullPointerException
 * with the missing ID's name.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemDeviceMainTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the private root field, since bind passes the root for both arguments.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TextView tvCategoryName;

  private ItemDeviceMainTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_main_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMainTypeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another class throws ClassCastException even
    // when tv_category_name exists.
    FrameLayout framelayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemDeviceMainTypeBinding((FrameLayout) rootView, framelayout, tvCategoryName);
    }
    // tv_category_name is the only lookup that can break out, so this message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
