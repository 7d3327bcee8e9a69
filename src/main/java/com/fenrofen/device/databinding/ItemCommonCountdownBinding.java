/*
 * Wraps the item_common_countdown layout: a RelativeLayout root that holds a checkbox and a time
 * text view. Both inflate overloads create the views and hand the root to bind, which finds the
 * two children by id. bind either returns a holder for them or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ItemCommonCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is reached only from bind, so both child fields are non-null once an instance
   * exists.
   */
  private ItemCommonCountdownBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and the root is added with addView
    // below. This keeps the parent's layout params on the root even when the caller attaches it
    // later.
    View root = inflater.inflate(R.layout.item_common_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountdownBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Lookups run in a fixed order. If both views are missing, only checkbox is reported,
      // because the block is left at the first failure.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCommonCountdownBinding((RelativeLayout) rootView, checkbox, tvTime);
    }
    // id still holds the value of the lookup that failed, so the resource name matches that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
