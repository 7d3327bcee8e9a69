/*
 * Holds typed references to the views of the activity_change_email layout, which has no toolbar
 * binding; it includes a Material TextInputLayout alongside plain EditText and TextView widgets.
 * inflate creates the layout and passes its root to bind, the only caller of the private
 * constructor. bind searches for nine required views in a fixed order and throws a
 * NullPointerException naming the first missing ID rather than returning a partial binding.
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
import com.dormelin.weeye.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found through its own ID, independently of the EditText fields, so bind does not check whether
   * etPassword actually sits inside this TextInputLayout.
   */
  @NonNull
  public final TextInputLayout layoutPwd;

  @NonNull
  public final TextView tvCodeHelp;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; only bind calls it, and only with references it has already checked for null.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull ImageView ivBack,
      @NonNull TextInputLayout layoutPwd, @NonNull TextView tvCodeHelp, @NonNull TextView tvDes,
      @NonNull TextView tvError, @NonNull TextView tvGetCode, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.layoutPwd = layoutPwd;
    this.tvCodeHelp = tvCodeHelp;
    this.tvDes = tvDes;
    this.tvError = tvError;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root itself; the parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // Requires a non-null parent in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById covers rootView and every descendant. The order of lookups decides which ID
   * is reported when several views are absent.
   */
  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // First lookup: if etCode is missing, the exception names it, whatever else is also absent.
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens here, so a root of another type fails with
      // ClassCastException only after all nine lookups pass.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, etCode, etPassword, ivBack,
          layoutPwd, tvCodeHelp, tvDes, tvError, tvGetCode, tvNext);
    }
    // Converts the numeric ID into its package:type/entry resource name so the thrown message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
