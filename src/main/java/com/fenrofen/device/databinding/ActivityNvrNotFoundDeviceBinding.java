/*
 * Holds the root LinearLayout of the activity_nvr_not_found_device layout, three image views and
 * the toolbar's nested binding. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each id in order, stops at the first one not found and throws a
 * NullPointerException naming it, so a returned instance always has all four references set.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityNvrNotFoundDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotFound1;

  @NonNull
  public final ImageView ivNotFound2;

  @NonNull
  public final ImageView ivNotFound3;

  /**
   * A nested binding, built by ActivityActionbarBinding.bind over the tool_bar view, rather than
   * the view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityNvrNotFoundDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotFound1, @NonNull ImageView ivNotFound2,
      @NonNull ImageView ivNotFound3, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.ivNotFound1 = ivNotFound1;
    this.ivNotFound2 = ivNotFound2;
    this.ivNotFound3 = ivNotFound3;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrNotFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrNotFoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_nvr_not_found_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrNotFoundDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if ivNotFound2 is absent, id is R.id.ivNotFound2
      // at the break, and ivNotFound3 and tool_bar are never searched.
      id = R.id.ivNotFound1;
      ImageView ivNotFound1 = (ImageView) rootView.findViewById(id);
      if (ivNotFound1 == null) {
        break missingId;
      }

      id = R.id.ivNotFound2;
      ImageView ivNotFound2 = (ImageView) rootView.findViewById(id);
      if (ivNotFound2 == null) {
        break missingId;
      }

      id = R.id.ivNotFound3;
      ImageView ivNotFound3 = (ImageView) rootView.findViewById(id);
      if (ivNotFound3 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      return new ActivityNvrNotFoundDeviceBinding((LinearLayout) rootView, ivNotFound1, ivNotFound2,
          ivNotFound3, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
