/*
 * Binds item_introd_single_device and exposes its LinearLayout root and the children oneIv,
 * tvDate, tvName and tvVer as final fields. inflate produces the root and hands it to bind, which
 * fetches each child once; a missing ID ends in a NullPointerException that names it, so no
 * instance has a null field.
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

public final class ItemIntrodSingleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView oneIv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVer;

  private ItemIntrodSingleDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView oneIv,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.oneIv = oneIv;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntrodSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntrodSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is left to addView, so
    // inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_introd_single_device, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntrodSingleDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.one_iv;
      ImageView oneIv = rootView.findViewById(id);
      if (oneIv == null) {
        break missingId;
      }

      // tv_date is checked after one_iv, so a layout lacking both reports one_iv.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemIntrodSingleDeviceBinding((LinearLayout) rootView, oneIv, tvDate, tvName,
          tvVer);
    }
    // Turns the numeric ID into a name such as "com.dormelin.weeye:id/tv_ver" for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
