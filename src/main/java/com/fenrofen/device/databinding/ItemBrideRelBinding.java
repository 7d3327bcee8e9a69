/*
 * Wraps one inflated item_receptacle_timer layout and exposes its root ConstraintLayout and six
 * child views as final fields. Both inflate overloads lead into bind. bind looks up each child by
 * ID in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first ID it could not find. The fields are set once in the
 * private constructor and never change afterwards.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ItemBrideRelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CardView layout_2;

  @NonNull
  public final RelativeLayout llCheckbox;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  private ItemBrideRelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull CardView layout_2, @NonNull RelativeLayout llCheckbox,
      @NonNull SwitchButton switchButton, @NonNull TextView tvDes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout_2 = layout_2;
    this.llCheckbox = llCheckbox;
    this.switchButton = switchButton;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrideRelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root belongs
    // to no view hierarchy until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrideRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root itself rather than the parent, while
    // parent still supplies layout params; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_receptacle_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrideRelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break, id still holds the ID that
    // failed and the code after the block can report it.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ItemBrideRelBinding((ConstraintLayout) rootView, checkbox, layout,
          llCheckbox, switchButton, tvDes, tvTime);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
