/*
 * Binds the home_item_layout_jingle content inside a parent container supplied by the caller,
 * exposing the jingle icon, the battery and settings images, two containers and two text labels.
 * inflate attaches the inflated layout to parent and then binds against parent itself, so getRoot
 * returns the caller's container rather than a view from the layout. bind looks up the seven
 * children in field order and throws naming the first missing one, so a returned binding has every
 * field set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class HomeItemLayoutJingleBinding implements ViewBinding {
  /**
   * Typed View because the root is the caller's container, which bind keeps without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivJingle;

  @NonNull
  public final ImageView ivJingleBattery;

  @NonNull
  public final ImageView ivJingleSetting;

  @NonNull
  public final RelativeLayout layoutJingle;

  @NonNull
  public final LinearLayout llJingle;

  @NonNull
  public final TextView tvJingleName;

  @NonNull
  public final TextView tvJingleOnline;

  private HomeItemLayoutJingleBinding(@NonNull View rootView, @NonNull ImageView ivJingle,
      @NonNull ImageView ivJingleBattery, @NonNull ImageView ivJingleSetting,
      @NonNull RelativeLayout layoutJingle, @NonNull LinearLayout llJingle,
      @NonNull TextView tvJingleName, @NonNull TextView tvJingleOnline) {
    this.rootView = rootView;
    this.ivJingle = ivJingle;
    this.ivJingleBattery = ivJingleBattery;
    this.ivJingleSetting = ivJingleSetting;
    this.layoutJingle = layoutJingle;
    this.llJingle = llJingle;
    this.tvJingleName = tvJingleName;
    this.tvJingleOnline = tvJingleOnline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form is offered: the layout is always attached, so there is neither a
   * detached inflate nor an attach flag.
   */
  @NonNull
  public static HomeItemLayoutJingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and in this form returns parent, so its result
    // is not needed before binding from parent.
    inflater.inflate(R.layout.home_item_layout_jingle, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutJingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_jingle;
      ImageView ivJingle = rootView.findViewById(id);
      if (ivJingle == null) {
        break missingId;
      }

      id = R.id.iv_jingle_battery;
      ImageView ivJingleBattery = rootView.findViewById(id);
      if (ivJingleBattery == null) {
        break missingId;
      }

      id = R.id.iv_jingle_setting;
      ImageView ivJingleSetting = rootView.findViewById(id);
      if (ivJingleSetting == null) {
        break missingId;
      }

      // layout_jingle is looked up as RelativeLayout and ll_jingle below as LinearLayout; a type
      // mismatch in the layout file throws ClassCastException at the assignment rather than the
      // missing-view error.
      id = R.id.layout_jingle;
      RelativeLayout layoutJingle = rootView.findViewById(id);
      if (layoutJingle == null) {
        break missingId;
      }

      id = R.id.ll_jingle;
      LinearLayout llJingle = rootView.findViewById(id);
      if (llJingle == null) {
        break missingId;
      }

      id = R.id.tv_jingle_name;
      TextView tvJingleName = rootView.findViewById(id);
      if (tvJingleName == null) {
        break missingId;
      }

      id = R.id.tv_jingle_online;
      TextView tvJingleOnline = rootView.findViewById(id);
      if (tvJingleOnline == null) {
        break missingId;
      }

      return new HomeItemLayoutJingleBinding(rootView, ivJingle, ivJingleBattery, ivJingleSetting,
          layoutJingle, llJingle, tvJingleName, tvJingleOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
