/*
 * Binds the activity_power_protection layout, whose root is a LinearLayout, to six typed final
 * fields plus the root. inflate builds the tree and forwards its root to bind. bind finds each
 * required view by id in a fixed order and passes them to the private constructor. A missing id
 * ends bind with a NullPointerException naming that id, so no instance is built with an unresolved
 * field.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityPowerProtectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout layoutPowerProtection;

  @NonNull
  public final RelativeLayout layoutPowerProtectionSetting;

  /**
   * SwitchButton comes from the shared base view package. The generic findViewById assignment in
   * bind casts to it, so a different view under that id raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton switchPowerProtection;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPower;

  private ActivityPowerProtectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout layoutPowerProtection,
      @NonNull RelativeLayout layoutPowerProtectionSetting,
      @NonNull SwitchButton switchPowerProtection, @NonNull TextView tvDes,
      @NonNull TextView tvPower) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.layoutPowerProtection = layoutPowerProtection;
    this.layoutPowerProtectionSetting = layoutPowerProtectionSetting;
    this.switchPowerProtection = switchPowerProtection;
    this.tvDes = tvDes;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the XML root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerProtectionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the first view absent from
    // the tree, and views later in the order are never checked. For example, if tv_des is missing,
    // arrow through switch_power_protection are found first and the message names tv_des.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layout_power_protection;
      RelativeLayout layoutPowerProtection = rootView.findViewById(R.id.layout_power_protection);
      if (layoutPowerProtection == null) {
        break missingId;
      }

      id = R.id.layout_power_protection_setting;
      RelativeLayout layoutPowerProtectionSetting = rootView.findViewById(R.id.layout_power_protection_setting);
      if (layoutPowerProtectionSetting == null) {
        break missingId;
      }

      id = R.id.switch_power_protection;
      SwitchButton switchPowerProtection = rootView.findViewById(R.id.switch_power_protection);
      if (switchPowerProtection == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(R.id.tv_power);
      if (tvPower == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. It runs only after all six lookups
      // pass, so a root of another type fails here with ClassCastException.
      return new ActivityPowerProtectionBinding((LinearLayout) rootView, arrow,
          layoutPowerProtection, layoutPowerProtectionSetting, switchPowerProtection, tvDes,
          tvPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
