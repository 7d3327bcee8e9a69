/*
 * Binds item_introduce_more_device: a LinearLayout root with a nested LinearLayout layoutRound,
 * the ImageView sdvDeviceIcon and the text views tvDeviceName and tvSnNum. Instances come only
 * from bind, called directly or through either inflate overload, and keep these references
 * unchanged for their lifetime. A missing child makes bind throw instead of returning.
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

public final class ItemIntroduceMoreDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout found by the layout_round ID; it is separate from rootView unless the
   * layout gives that ID to the root itself, because findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final LinearLayout layoutRound;

  @NonNull
  public final ImageView sdvDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSnNum;

  private ItemIntroduceMoreDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRound, @NonNull ImageView sdvDeviceIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvSnNum) {
    this.rootView = rootView;
    this.layoutRound = layoutRound;
    this.sdvDeviceIcon = sdvDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceMoreDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceMoreDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout's own root as the result; when a parent is given, its
    // layout parameters still apply.
    View root = inflater.inflate(R.layout.item_introduce_more_device, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceMoreDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_round;
      LinearLayout layoutRound = rootView.findViewById(id);
      if (layoutRound == null) {
        break missingId;
      }

      id = R.id.sdv_device_icon;
      ImageView sdvDeviceIcon = rootView.findViewById(id);
      if (sdvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_sn_num;
      TextView tvSnNum = rootView.findViewById(id);
      if (tvSnNum == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root must be a LinearLayout for the cast to succeed.
      return new ItemIntroduceMoreDeviceBinding((LinearLayout) rootView, layoutRound, sdvDeviceIcon,
          tvDeviceName, tvSnNum);
    }
    // For example, a layout that lacks tv_sn_num but has the other three produces "Missing
    // required view with ID: com.dormelin.weeye:id/tv_sn_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
