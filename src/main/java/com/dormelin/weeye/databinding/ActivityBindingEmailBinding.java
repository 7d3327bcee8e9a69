/*
 * Binds the views of layout activity_binding_email to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up nine views by id in a fixed order and throws on the
 * first one absent. The result keeps the root as a LinearLayout and exposes each found view as a
 * public final field, so callers need no findViewById calls of their own.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.dormelin.weeye.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once
 * there.
 */
public final class ActivityBindingEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ClearAutoCompleteEditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPwd;

  @NonNull
  public final TextView tvCodeHelp;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindingEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ClearAutoCompleteEditText etEmail, @NonNull EditText etPassword,
      @NonNull ImageView ivBack, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutPwd, @NonNull TextView tvCodeHelp, @NonNull TextView tvDone,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.layoutEmail = layoutEmail;
    this.layoutPwd = layoutPwd;
    this.tvCodeHelp = tvCodeHelp;
    this.tvDone = tvDone;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach returns a detached root that gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params, and
    // any add is done by hand below.
    View root = inflater.inflate(R.layout.activity_binding_email, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindingEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so at a break it names the view that was null and later views
    // go unchecked; if etCode is found but et_email is not, the block exits with id equal to
    // R.id.et_email.
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearAutoCompleteEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      TextInputLayout layoutPwd = rootView.findViewById(id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.tvCodeHelp;
      TextView tvCodeHelp = rootView.findViewById(id);
      if (tvCodeHelp == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityBindingEmailBinding((LinearLayout) rootView, etCode, etEmail, etPassword,
          ivBack, layoutEmail, layoutPwd, tvCodeHelp, tvDone, tvGetCode);
    }
    // getResourceName returns package:type/entry, so that example yields a message ending in
    // id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
