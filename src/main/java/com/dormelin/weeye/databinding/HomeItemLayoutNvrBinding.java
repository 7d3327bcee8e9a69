/*
 * Binds the home_item_layout_nvr content, attached into a caller's parent, to fields for the
 * settings image, a main container and five text labels. inflate attaches the layout to parent and
 * then runs bind on parent, so the binding's root is that parent. bind tries each ID in turn and
 * throws with the resource name of the first absent view. Construction happens only when all seven
 * views are found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class HomeItemLayoutNvrBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNvrSettings;

  @NonNull
  public final RelativeLayout layoutNvrMain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNvrAddDevice;

  @NonNull
  public final TextView tvNvrChannelNum;

  @NonNull
  public final TextView tvNvrName;

  @NonNull
  public final TextView tvNvrStatus;

  private HomeItemLayoutNvrBinding(@NonNull View rootView, @NonNull ImageView ivNvrSettings,
      @NonNull RelativeLayout layoutNvrMain, @NonNull TextView tvLabel,
      @NonNull TextView tvNvrAddDevice, @NonNull TextView tvNvrChannelNum,
      @NonNull TextView tvNvrName, @NonNull TextView tvNvrStatus) {
    this.rootView = rootView;
    this.ivNvrSettings = ivNvrSettings;
    this.layoutNvrMain = layoutNvrMain;
    this.tvLabel = tvLabel;
    this.tvNvrAddDevice = tvNvrAddDevice;
    this.tvNvrChannelNum = tvNvrChannelNum;
    this.tvNvrName = tvNvrName;
    this.tvNvrStatus = tvNvrStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutNvrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before any inflation, because the annotation alone does not stop a
    // null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_item_layout_nvr, parent);
    // Binding from parent means findViewById also searches children that parent held before this
    // call; with two copies of this layout in one parent, the matches that come first in traversal
    // order are returned.
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutNvrBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the code after the block can report the ID of whichever lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.ivNvrSettings;
      ImageView ivNvrSettings = rootView.findViewById(id);
      if (ivNvrSettings == null) {
        break missingId;
      }

      id = R.id.layoutNvrMain;
      RelativeLayout layoutNvrMain = rootView.findViewById(id);
      if (layoutNvrMain == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNvrAddDevice;
      TextView tvNvrAddDevice = rootView.findViewById(id);
      if (tvNvrAddDevice == null) {
        break missingId;
      }

      id = R.id.tvNvrChannelNum;
      TextView tvNvrChannelNum = rootView.findViewById(id);
      if (tvNvrChannelNum == null) {
        break missingId;
      }

      id = R.id.tvNvrName;
      TextView tvNvrName = rootView.findViewById(id);
      if (tvNvrName == null) {
        break missingId;
      }

      id = R.id.tvNvrStatus;
      TextView tvNvrStatus = rootView.findViewById(id);
      if (tvNvrStatus == null) {
        break missingId;
      }

      return new HomeItemLayoutNvrBinding(rootView, ivNvrSettings, layoutNvrMain, tvLabel,
          tvNvrAddDevice, tvNvrChannelNum, tvNvrName, tvNvrStatus);
    }
    // Converts the failing ID to its resource name so the message names the view; for example, the
    // tvNvrStatus entry is reported when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
