/*
 * Binds the Wi-Fi password layout (R.layout.activity_set_wifi_pwd) to typed fields. inflate
 * creates the tree and hands its root to bind, which looks up nine children by ID and keeps them,
 * together with the RelativeLayout root, in one immutable object. The toolbar is exposed as a
 * nested ActivityActionbarBinding, not as a raw view. If any required child is absent, bind throws
 * a NullPointerException that names the first missing ID, and no partly filled object is ever
 * built.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.fenrofen.base.view.InputEditext;
import com.fenrofen.device.R;

public final class ActivitySetWifiPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final ClearAutoCompleteEditText etAccount;

  /**
   * Typed as the project's own InputEditext, so the view under et_password must be that class or a
   * subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final InputEditext etPassword;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final TextInputLayout layoutPwd;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPowerOnDes;

  private ActivitySetWifiPwdBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbConfirm,
      @NonNull ClearAutoCompleteEditText etAccount, @NonNull InputEditext etPassword,
      @NonNull TextInputLayout layoutAccount, @NonNull LinearLayout layoutNext,
      @NonNull TextInputLayout layoutPwd, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvNext, @NonNull TextView tvPowerOnDes) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.layoutAccount = layoutAccount;
    this.layoutNext = layoutNext;
    this.layoutPwd = layoutPwd;
    this.toolBar = toolBar;
    this.tvNext = tvNext;
    this.tvPowerOnDes = tvPowerOnDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; parent still
    // lends its layout params to the root.
    View root = inflater.inflate(R.layout.activity_set_wifi_pwd, parent, false);
    if (attachToParent) {
      // Manual attach, needed because inflate was told not to attach; parent must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWifiPwdBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so it can be reported after a break.
    int id;
    missingId: {
      // Checks run in this fixed order, cb_confirm first, so when several views are missing only
      // the first one in this sequence appears in the exception.
      id = R.id.cb_confirm;
      CheckBox cbConfirm = rootView.findViewById(id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearAutoCompleteEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      InputEditext etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_account;
      TextInputLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      TextInputLayout layoutPwd = rootView.findViewById(id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped, so its inner views are bound by
      // ActivityActionbarBinding.bind and not here.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_power_on_des;
      TextView tvPowerOnDes = rootView.findViewById(id);
      if (tvPowerOnDes == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivitySetWifiPwdBinding((RelativeLayout) rootView, cbConfirm, etAccount,
          etPassword, layoutAccount, layoutNext, layoutPwd, binding_toolBar, tvNext, tvPowerOnDes);
    }
    // Converts the failing ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
