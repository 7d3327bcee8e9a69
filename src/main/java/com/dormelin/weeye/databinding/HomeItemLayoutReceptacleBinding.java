/*
 * Wraps the four views of the layout home_item_layout_receptacle in a holder whose fields are
 * fixed at construction. inflate merges the layout into the given parent and binds against that
 * parent, while bind alone works on any view whose subtree already contains the four ids.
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

import java.util.Objects;

public final class HomeItemLayoutReceptacleBinding implements ViewBinding {
  /**
   * Same object passed to bind, so after inflate it is the parent and not a child created here.
   */
  private final View rootView;

  public final ImageView ivReceptacle;

  public final ImageView ivReceptacleSwitch;

  public final RelativeLayout layoutReceptacle;

  public final TextView tvReceptacleName;

  private HomeItemLayoutReceptacleBinding(View rootView, ImageView ivReceptacle,
      ImageView ivReceptacleSwitch, RelativeLayout layoutReceptacle, TextView tvReceptacleName) {
    this.rootView = rootView;
    this.ivReceptacle = ivReceptacle;
    this.ivReceptacleSwitch = ivReceptacleSwitch;
    this.layoutReceptacle = layoutReceptacle;
    this.tvReceptacleName = tvReceptacleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, since the layout's views are added directly into it and the parent
   * then becomes the root that bind searches.
   */
  @NonNull
  public static HomeItemLayoutReceptacleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_item_layout_receptacle, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutReceptacleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each failure jumps past the return to the exception below, so
    // no holder is ever built with a null field.
    missingId: {
      id = R.id.iv_receptacle;
      ImageView ivReceptacle = rootView.findViewById(id);
      if (ivReceptacle == null) {
        break missingId;
      }

      id = R.id.iv_receptacle_switch;
      ImageView ivReceptacleSwitch = rootView.findViewById(id);
      if (ivReceptacleSwitch == null) {
        break missingId;
      }

      id = R.id.layout_receptacle;
      RelativeLayout layoutReceptacle = rootView.findViewById(id);
      if (layoutReceptacle == null) {
        break missingId;
      }

      id = R.id.tv_receptacle_name;
      TextView tvReceptacleName = rootView.findViewById(id);
      if (tvReceptacleName == null) {
        break missingId;
      }

      return new HomeItemLayoutReceptacleBinding(rootView, ivReceptacle, ivReceptacleSwitch,
          layoutReceptacle, tvReceptacleName);
    }
    // id still holds the lookup that failed; for example, if only iv_receptacle_switch is absent
    // the message names that id, because iv_receptacle was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
