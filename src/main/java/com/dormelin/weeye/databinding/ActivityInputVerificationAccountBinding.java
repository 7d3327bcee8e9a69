/*
 * Wraps the account-input verification layout, a LinearLayout root, in five typed fields. The
 * fields are an account text field inside a TextInputLayout, a back image, a title and a next text
 * view. The inflate overloads create the root view and hand it to bind. bind looks the children up
 * by ID one by one and builds the binding only when all five are present; otherwise it throws with
 * the first missing ID.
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

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.dormelin.weeye.R;

public final class ActivityInputVerificationAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearAutoCompleteEditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout layoutInputAccount;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvNext;

  private ActivityInputVerificationAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ClearAutoCompleteEditText etAccount, @NonNull ImageView ivBack,
      @NonNull TextInputLayout layoutInputAccount, @NonNull TextView tvBigTitle,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.layoutInputAccount = layoutInputAccount;
    this.tvBigTitle = tvBigTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerificationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerificationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater, so the inflated root is what gets returned and bound.
    // When attachToParent is true, the view is added to the parent below, and that parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_input_verification_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerificationAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A break exits this block with id set to the lookup that just failed, so the throw after it
    // reports exactly that view. For example, a layout lacking iv_back and tv_next reports
    // iv_back.
    missingId: {
      id = R.id.et_account;
      ClearAutoCompleteEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_input_account;
      TextInputLayout layoutInputAccount = rootView.findViewById(id);
      if (layoutInputAccount == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = rootView.findViewById(id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must actually be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityInputVerificationAccountBinding((LinearLayout) rootView, etAccount,
          ivBack, layoutInputAccount, tvBigTitle, tvNext);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
