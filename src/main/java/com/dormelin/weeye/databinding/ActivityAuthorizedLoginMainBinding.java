/*
 * Collects the views of the authorized-login layout under typed fields, with a LinearLayout root
 * and a nested binding for the included tool bar. inflate builds the tree and hands it to bind.
 * bind checks the seven required ids one after another and builds the instance only if none is
 * missing. If one is missing, it throws an exception that names the first absent id. Every field
 * is final and non-null once construction succeeds.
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

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityAuthorizedLoginMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutAuthorized;

  /**
   * A nested binding, not a View, so the tool bar's own child views are reached through this
   * object.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvAuthorizedLogin;

  @NonNull
  public final TextView tvCancelAuthorized;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvScanResult;

  private ActivityAuthorizedLoginMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutAuthorized,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvAuthorizedLogin,
      @NonNull TextView tvCancelAuthorized, @NonNull TextView tvDes,
      @NonNull TextView tvScanResult) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutAuthorized = layoutAuthorized;
    this.toolBar = toolBar;
    this.tvAuthorizedLogin = tvAuthorizedLogin;
    this.tvCancelAuthorized = tvCancelAuthorized;
    this.tvDes = tvDes;
    this.tvScanResult = tvScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizedLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizedLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. It is added to parent only afterwards,
    // so a true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_authorized_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizedLoginMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block whose breaks all land on the throw below. Reaching the return means all seven
    // lookups found a view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_authorized;
      LinearLayout layoutAuthorized = rootView.findViewById(id);
      if (layoutAuthorized == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar is found as a plain View and then wrapped. Because this happens before the
      // remaining lookups, the nested bind's own checks run before those for the text views.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_authorized_login;
      TextView tvAuthorizedLogin = rootView.findViewById(id);
      if (tvAuthorizedLogin == null) {
        break missingId;
      }

      id = R.id.tv_cancel_authorized;
      TextView tvCancelAuthorized = rootView.findViewById(id);
      if (tvCancelAuthorized == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      TextView tvScanResult = rootView.findViewById(id);
      if (tvScanResult == null) {
        break missingId;
      }

      return new ActivityAuthorizedLoginMainBinding((LinearLayout) rootView, ivIcon,
          layoutAuthorized, binding_toolBar, tvAuthorizedLogin, tvCancelAuthorized, tvDes,
          tvScanResult);
    }
    // For example, if only tv_des is absent, id is still R.id.tv_des here. The message then reads
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
