/*
 * Binds the Wi-Fi settings layout (R.layout.activity_wifi_setting) to typed fields. inflate
 * creates the tree and passes its root to bind, which finds two LinearLayout rows and the tool_bar
 * view, wraps the toolbar in an ActivityActionbarBinding, and stores these with the LinearLayout
 * root. If any of the three cannot be found, a NullPointerException names it.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWifiName;

  @NonNull
  public final LinearLayout llWifiSet;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityWifiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWifiName, @NonNull LinearLayout llWifiSet,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.llWifiName = llWifiName;
    this.llWifiSet = llWifiSet;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the attach below then
    // adds it to parent if asked.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.ll_wifi_name;
      LinearLayout llWifiName = rootView.findViewById(id);
      if (llWifiName == null) {
        break missingId;
      }

      id = R.id.ll_wifi_set;
      LinearLayout llWifiSet = rootView.findViewById(id);
      if (llWifiSet == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a found view.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // All three views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityWifiSettingBinding((LinearLayout) rootView, llWifiName, llWifiSet,
          binding_toolBar);
    }
    // Reached through a break only; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
