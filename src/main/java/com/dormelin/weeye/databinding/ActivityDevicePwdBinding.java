/*
 * Binds activity_device_pwd, a form with a password field, a confirm field, a save button and the
 * included action bar. Both inflate overloads inflate the layout unattached, optionally add the
 * root to the parent, and hand the root to bind. bind looks up each view in turn and throws
 * NullPointerException naming the first missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.InputEditext;
import com.dormelin.weeye.R;

/**
 * Binds R.layout.activity_device_pwd (the device password form); every listed ID must be present,
 * or bind throws.
 */
public final class ActivityDevicePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputEditext etConfirmPassword;

  @NonNull
  public final InputEditext etPassword;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvSave;

  private ActivityDevicePwdBinding(@NonNull LinearLayout rootView,
      @NonNull InputEditext etConfirmPassword, @NonNull InputEditext etPassword,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding happens in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePwdBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order et_confirm_password, et_password, tool_bar, tv_save, with id
    // set before each. A layout lacking both password fields therefore reports
    // et_confirm_password.
    missingId: {
      id = R.id.et_confirm_password;
      InputEditext etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      InputEditext etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The included action bar is wrapped only after its container is found, and this wrapper,
      // not the raw container, is what the toolBar field holds.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityDevicePwdBinding((LinearLayout) rootView, etConfirmPassword, etPassword,
          binding_toolBar, tvSave);
    }
    // getResourceName gives the package:type/entry form, so the message ends like id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
