/*
 * Wraps the selectable device card from R.layout.item_more_device and exposes a checkbox, a round
 * container, an image view and two text views. Its root type is the CardView imported from
 * com.bigman.wmzx.customcardview.library, not the androidx one used by the other card items.
 * Inflation funnels into bind, which looks up the five ids in order and either builds the instance
 * or throws for the first one missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class ItemMoreDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final LinearLayout layoutRound;

  @NonNull
  public final SimpleDraweeView sdvDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSnNum;

  private ItemMoreDeviceBinding(@NonNull CardView rootView, @NonNull CheckBox cbConfirm,
      @NonNull LinearLayout layoutRound, @NonNull SimpleDraweeView sdvDeviceIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvSnNum) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.layoutRound = layoutRound;
    this.sdvDeviceIcon = sdvDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvSnNum = tvSnNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the card root and its cast targets the right
    // view.
    View root = inflater.inflate(R.layout.item_more_device, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null; for example, missing both cb_confirm and tv_sn_num reports
      // only cb_confirm.
      id = R.id.cb_confirm;
      CheckBox cbConfirm = rootView.findViewById(id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.layout_round;
      LinearLayout layoutRound = rootView.findViewById(id);
      if (layoutRound == null) {
        break missingId;
      }

      id = R.id.sdv_device_icon;
      SimpleDraweeView sdvDeviceIcon = rootView.findViewById(id);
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

      // The root is cast to the imported library CardView, so a root inflated as another class,
      // including the androidx CardView, throws ClassCastException here.
      return new ItemMoreDeviceBinding((CardView) rootView, cbConfirm, layoutRound, sdvDeviceIcon,
          tvDeviceName, tvSnNum);
    }
    // Names the id of the lookup that returned null in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
