/*
 * Gives typed access to the views of the activity_hunt_connect layout, including a RelativeLayout
 * found under rl_code and the included action bar. Both inflate overloads delegate to bind, which
 * resolves every required view by id and builds an instance only once all are found; otherwise it
 * throws with the name of the absent id.
 */
package com.elvifen.module_add_device.databinding;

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

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityHuntConnectBinding implements ViewBinding {
  /**
   * Root view; it must be a RelativeLayout, since bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final RelativeLayout rlCode;

  /**
   * Holds the nested action bar binding, not the raw tool bar view.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPowerOnDes;

  @NonNull
  public final TextView tvWifiSet;

  /**
   * Private; only bind calls it, once every argument has been checked against null.
   */
  private ActivityHuntConnectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull LinearLayout layoutNext, @NonNull RelativeLayout rlCode,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvHelp,
      @NonNull TextView tvPowerOnDes, @NonNull TextView tvWifiSet) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutNext = layoutNext;
    this.rlCode = rlCode;
    this.toolBar = toolBar;
    this.tvHelp = tvHelp;
    this.tvPowerOnDes = tvPowerOnDes;
    this.tvWifiSet = tvWifiSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching happens in the explicit addView
    // step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hunt_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntConnectBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id holding the unresolved id; the views are checked in a
    // fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_power_on_des;
      TextView tvPowerOnDes = rootView.findViewById(id);
      if (tvPowerOnDes == null) {
        break missingId;
      }

      id = R.id.tv_wifi_set;
      TextView tvWifiSet = rootView.findViewById(id);
      if (tvWifiSet == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ActivityHuntConnectBinding((RelativeLayout) rootView, btnAdd, layoutNext, rlCode,
          binding_toolBar, tvHelp, tvPowerOnDes, tvWifiSet);
    }
    // Example: with btn_add present but layout_next absent, id equals R.id.layout_next here and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
