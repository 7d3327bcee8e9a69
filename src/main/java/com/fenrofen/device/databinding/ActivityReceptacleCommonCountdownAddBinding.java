/*
 * Binds the activity_receptacle_common_countdown_add layout, rooted at a LinearLayout, to five
 * typed child views: two buttons, a time label and two views kept as plain View. inflate creates
 * and optionally attaches the tree. bind then checks each id in order and builds the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityReceptacleCommonCountdownAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final Button btnBottomCancel;

  /**
   * Held as plain View, so any picker-specific API is reached only by casting, and bind checks
   * just that some view has this id.
   */
  @NonNull
  public final View optionspicker;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Private, so instances exist only after bind has found every view. The two Buttons and the two
   * Views share types, so their argument order must stay matched with the call in bind.
   */
  private ActivityReceptacleCommonCountdownAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottom, @NonNull Button btnBottomCancel, @NonNull View optionspicker,
      @NonNull View toolbar, @NonNull TextView tvCurrentTime) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnBottomCancel = btnBottomCancel;
    this.optionspicker = optionspicker;
    this.toolbar = toolbar;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes get no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receptacle_common_countdown_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleCommonCountdownAddBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_bottom_cancel;
      Button btnBottomCancel = rootView.findViewById(id);
      if (btnBottomCancel == null) {
        break missingId;
      }

      // Any view type is accepted here, since the result is kept as plain View and only null is
      // tested.
      id = R.id.optionspicker;
      View optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a LinearLayout then throws
      // ClassCastException.
      return new ActivityReceptacleCommonCountdownAddBinding((LinearLayout) rootView, btnBottom,
          btnBottomCancel, optionspicker, toolbar, tvCurrentTime);
    }
    // getResourceName gives the package:type/entry name. For example, if both btn_bottom_cancel
    // and tv_current_time are missing, only btn_bottom_cancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
