/*
 * Binds the home_item_layout_nvr_old content into a caller's parent, exposing two image views, a
 * LinearLayout container and three text labels. inflate attaches the layout to parent and binds
 * against parent, so getRoot hands back the caller's container. bind resolves the six children by
 * ID in field order and throws naming the first missing one, so a returned binding has every field
 * filled.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class HomeItemLayoutNvrOldBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, kept as a plain View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNvrNeutralIcon;

  @NonNull
  public final ImageView ivNvrNeutralSetting;

  @NonNull
  public final LinearLayout layoutNvrNeutral;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvNvrNeutralName;

  @NonNull
  public final TextView tvNvrNeutralOnline;

  /**
   * Private, so bind is the only caller, and it passes the found views in the same order as the
   * fields.
   */
  private HomeItemLayoutNvrOldBinding(@NonNull View rootView,
      @NonNull ImageView ivNvrNeutralIcon, @NonNull ImageView ivNvrNeutralSetting,
      @NonNull LinearLayout layoutNvrNeutral, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvNvrNeutralName, @NonNull TextView tvNvrNeutralOnline) {
    this.rootView = rootView;
    this.ivNvrNeutralIcon = ivNvrNeutralIcon;
    this.ivNvrNeutralSetting = ivNvrNeutralSetting;
    this.layoutNvrNeutral = layoutNvrNeutral;
    this.tvDeviceNum = tvDeviceNum;
    this.tvNvrNeutralName = tvNvrNeutralName;
    this.tvNvrNeutralOnline = tvNvrNeutralOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutNvrOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because the layout must attach to a parent and the annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_item_layout_nvr_old, parent);
    // The root is parent itself, so a view with the same ID that parent held before this call can
    // be found in place of the newly attached one.
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutNvrOldBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves this block with id still holding that view's ID,
    // and the constructor is skipped.
    missingId: {
      id = R.id.ivNvrNeutralIcon;
      ImageView ivNvrNeutralIcon = rootView.findViewById(id);
      if (ivNvrNeutralIcon == null) {
        break missingId;
      }

      id = R.id.ivNvrNeutralSetting;
      ImageView ivNvrNeutralSetting = rootView.findViewById(id);
      if (ivNvrNeutralSetting == null) {
        break missingId;
      }

      id = R.id.layoutNvrNeutral;
      LinearLayout layoutNvrNeutral = rootView.findViewById(id);
      if (layoutNvrNeutral == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralName;
      TextView tvNvrNeutralName = rootView.findViewById(id);
      if (tvNvrNeutralName == null) {
        break missingId;
      }

      id = R.id.tvNvrNeutralOnline;
      TextView tvNvrNeutralOnline = rootView.findViewById(id);
      if (tvNvrNeutralOnline == null) {
        break missingId;
      }

      return new HomeItemLayoutNvrOldBinding(rootView, ivNvrNeutralIcon, ivNvrNeutralSetting,
          layoutNvrNeutral, tvDeviceNum, tvNvrNeutralName, tvNvrNeutralOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
