/*
 * Wraps activity_ip_setting. Its single inflate call inflates the layout with no parent, casts the
 * root to LinearLayout, and reads the type picker, four inputs and save button straight from it
 * into the private constructor.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_ip_setting: typeText the IP type picker, ipEdit the address ("i"),
 * modeEdit the MAC ("m"), maskEdit the subnet mask ("ma"), gatewayEdit the gateway ("g"),
 * saveText the save button.
 */
public final class ActivityIpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final EditText modeEdit;

  @NonNull
  public final EditText maskEdit;

  @NonNull
  public final EditText gatewayEdit;

  @NonNull
  public final TextView saveText;

  /**
   * The four EditText parameters share a type, so only their order keeps ipEdit, modeEdit,
   * maskEdit and gatewayEdit matched to et_ip, et_mac, et_mask and et_gateway.
   */
  private ActivityIpSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView typeText,
      @NonNull EditText ipEdit, @NonNull EditText modeEdit, @NonNull EditText maskEdit,
      @NonNull EditText gatewayEdit, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.ipEdit = ipEdit;
    this.modeEdit = modeEdit;
    this.maskEdit = maskEdit;
    this.gatewayEdit = gatewayEdit;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_ip_setting, null, false);
    // The ids follow the constructor order; a view under one of these ids with another widget type
    // throws ClassCastException at this call.
    return new ActivityIpSettingBinding((LinearLayout) root, root.findViewById(R.id.tv_ip_type),
        root.findViewById(R.id.et_ip), root.findViewById(R.id.et_mac),
        root.findViewById(R.id.et_mask), root.findViewById(R.id.et_gateway),
        root.findViewById(R.id.tv_save));
  }
}
