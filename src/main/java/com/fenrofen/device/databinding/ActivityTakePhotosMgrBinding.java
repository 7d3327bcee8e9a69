/*
 * Binds the photo-taking management layout (R.layout.activity_take_photos_mgr) to typed fields.
 * inflate produces the tree and delegates to bind, which looks up seven child views by ID, wraps
 * tool_bar in an ActivityActionbarBinding, and stores everything with the LinearLayout root. The
 * object is immutable once built, and the public fields point straight at views in the bound tree.
 * A required view that cannot be found makes bind throw a NullPointerException naming its ID.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityTakePhotosMgrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTakePhotosPx;

  @NonNull
  public final LinearLayout llTakePhotosSize;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvLineDelete;

  @NonNull
  public final TextView tvLinePrivacyPolicy;

  @NonNull
  public final TextView tvTakePhotosPx;

  @NonNull
  public final TextView tvTakePhotosSize;

  private ActivityTakePhotosMgrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTakePhotosPx, @NonNull LinearLayout llTakePhotosSize,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvLineDelete,
      @NonNull TextView tvLinePrivacyPolicy, @NonNull TextView tvTakePhotosPx,
      @NonNull TextView tvTakePhotosSize) {
    this.rootView = rootView;
    this.llTakePhotosPx = llTakePhotosPx;
    this.llTakePhotosSize = llTakePhotosSize;
    this.toolBar = toolBar;
    this.tvLineDelete = tvLineDelete;
    this.tvLinePrivacyPolicy = tvLinePrivacyPolicy;
    this.tvTakePhotosPx = tvTakePhotosPx;
    this.tvTakePhotosSize = tvTakePhotosSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotosMgrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which gives a tree not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotosMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value at the layout's root, which bind
    // needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_take_photos_mgr, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotosMgrBinding bind(@NonNull View rootView) {
    // Shared by every lookup below; after a break it identifies the view that was not found.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth, not only direct children.
      id = R.id.ll_take_photos_px;
      LinearLayout llTakePhotosPx = rootView.findViewById(id);
      if (llTakePhotosPx == null) {
        break missingId;
      }

      id = R.id.ll_take_photos_size;
      LinearLayout llTakePhotosSize = rootView.findViewById(id);
      if (llTakePhotosSize == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only the toolbar becomes a nested binding; the other fields hold the views themselves.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_line_delete;
      TextView tvLineDelete = rootView.findViewById(id);
      if (tvLineDelete == null) {
        break missingId;
      }

      id = R.id.tv_line_privacy_policy;
      TextView tvLinePrivacyPolicy = rootView.findViewById(id);
      if (tvLinePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_take_photos_px;
      TextView tvTakePhotosPx = rootView.findViewById(id);
      if (tvTakePhotosPx == null) {
        break missingId;
      }

      id = R.id.tv_take_photos_size;
      TextView tvTakePhotosSize = rootView.findViewById(id);
      if (tvTakePhotosSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the LinearLayout cast fails if the layout
      // root is another type.
      return new ActivityTakePhotosMgrBinding((LinearLayout) rootView, llTakePhotosPx,
          llTakePhotosSize, binding_toolBar, tvLineDelete, tvLinePrivacyPolicy, tvTakePhotosPx,
          tvTakePhotosSize);
    }
    // Builds the message from the resource name of the ID that failed, for example the name of
    // tv_take_photos_size if only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
