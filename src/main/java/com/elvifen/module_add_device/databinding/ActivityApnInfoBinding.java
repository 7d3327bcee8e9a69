/*
 * Exposes every required view of the activity_apn_info layout as a typed final field, with a
 * ConstraintLayout root. Both inflate overloads inflate that layout and call bind, and bind can
 * also be used on a root the caller inflated. bind resolves each id in declaration order and turns
 * the included toolbar into an ActivityActionbarBinding. Only when every lookup succeeds does it
 * pass all references to the private constructor, so a constructed instance never holds a null
 * field. If any lookup fails, bind throws and names the first id it could not resolve.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityApnInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types matter for bind: findViewById is generic, so a view found under this id but of a
   * different class fails with ClassCastException at the assignment rather than yielding null.
   */
  @NonNull
  public final ImageView ivApnAgreementRight;

  @NonNull
  public final ImageView ivApnRight;

  @NonNull
  public final ImageView ivApnTypeRight;

  @NonNull
  public final ImageView ivMccRight;

  @NonNull
  public final ImageView ivMncRight;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivUsernameRight;

  /**
   * Required like every other field: if any of these containers is missing from the layout, bind
   * throws instead of returning a partially filled binding.
   */
  @NonNull
  public final RelativeLayout layoutApn;

  @NonNull
  public final RelativeLayout layoutApnAgreement;

  @NonNull
  public final RelativeLayout layoutApnType;

  @NonNull
  public final RelativeLayout layoutMcc;

  @NonNull
  public final RelativeLayout layoutMnc;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutUsername;

  /**
   * A nested binding, built in bind from the view with id tool_bar; its own fields give the
   * toolbar's children.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvApn;

  @NonNull
  public final TextView tvApnAgreement;

  @NonNull
  public final TextView tvApnTitle;

  @NonNull
  public final TextView tvApnType;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMcc;

  @NonNull
  public final TextView tvMccTitle;

  @NonNull
  public final TextView tvMnc;

  @NonNull
  public final TextView tvMncTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as plain View, so bind only requires a view with this id to exist, whatever its class.
   */
  @NonNull
  public final View vTop;

  /**
   * Private so that bind is the only way to create an instance; argument order must match the call
   * in bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityApnInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApnAgreementRight, @NonNull ImageView ivApnRight,
      @NonNull ImageView ivApnTypeRight, @NonNull ImageView ivMccRight,
      @NonNull ImageView ivMncRight, @NonNull ImageView ivPasswordRight,
      @NonNull ImageView ivUsernameRight, @NonNull RelativeLayout layoutApn,
      @NonNull RelativeLayout layoutApnAgreement, @NonNull RelativeLayout layoutApnType,
      @NonNull RelativeLayout layoutMcc, @NonNull RelativeLayout layoutMnc,
      @NonNull RelativeLayout layoutPassword, @NonNull RelativeLayout layoutUsername,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvApn,
      @NonNull TextView tvApnAgreement, @NonNull TextView tvApnTitle, @NonNull TextView tvApnType,
      @NonNull TextView tvHelp, @NonNull TextView tvMcc, @NonNull TextView tvMccTitle,
      @NonNull TextView tvMnc, @NonNull TextView tvMncTitle, @NonNull TextView tvOk,
      @NonNull TextView tvPassword, @NonNull TextView tvUsername, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivApnAgreementRight = ivApnAgreementRight;
    this.ivApnRight = ivApnRight;
    this.ivApnTypeRight = ivApnTypeRight;
    this.ivMccRight = ivMccRight;
    this.ivMncRight = ivMncRight;
    this.ivPasswordRight = ivPasswordRight;
    this.ivUsernameRight = ivUsernameRight;
    this.layoutApn = layoutApn;
    this.layoutApnAgreement = layoutApnAgreement;
    this.layoutApnType = layoutApnType;
    this.layoutMcc = layoutMcc;
    this.layoutMnc = layoutMnc;
    this.layoutPassword = layoutPassword;
    this.layoutUsername = layoutUsername;
    this.toolBar = toolBar;
    this.tvApn = tvApn;
    this.tvApnAgreement = tvApnAgreement;
    this.tvApnTitle = tvApnTitle;
    this.tvApnType = tvApnType;
    this.tvHelp = tvHelp;
    this.tvMcc = tvMcc;
    this.tvMccTitle = tvMccTitle;
    this.tvMnc = tvMnc;
    this.tvMncTitle = tvMncTitle;
    this.tvOk = tvOk;
    this.tvPassword = tvPassword;
    this.tvUsername = tvUsername;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done solely by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApnInfoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the error path below can name the failing id after a
    // break.
    int id;
    // Each failed lookup breaks out of this labelled block; the only normal exit is the return at
    // its end, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.iv_apn_agreement_right;
      ImageView ivApnAgreementRight = rootView.findViewById(id);
      if (ivApnAgreementRight == null) {
        break missingId;
      }

      id = R.id.iv_apn_right;
      ImageView ivApnRight = rootView.findViewById(id);
      if (ivApnRight == null) {
        break missingId;
      }

      id = R.id.iv_apn_type_right;
      ImageView ivApnTypeRight = rootView.findViewById(id);
      if (ivApnTypeRight == null) {
        break missingId;
      }

      id = R.id.iv_mcc_right;
      ImageView ivMccRight = rootView.findViewById(id);
      if (ivMccRight == null) {
        break missingId;
      }

      id = R.id.iv_mnc_right;
      ImageView ivMncRight = rootView.findViewById(id);
      if (ivMncRight == null) {
        break missingId;
      }

      id = R.id.iv_password_right;
      ImageView ivPasswordRight = rootView.findViewById(id);
      if (ivPasswordRight == null) {
        break missingId;
      }

      id = R.id.iv_username_right;
      ImageView ivUsernameRight = rootView.findViewById(id);
      if (ivUsernameRight == null) {
        break missingId;
      }

      id = R.id.layout_apn;
      RelativeLayout layoutApn = rootView.findViewById(id);
      if (layoutApn == null) {
        break missingId;
      }

      id = R.id.layout_apn_agreement;
      RelativeLayout layoutApnAgreement = rootView.findViewById(id);
      if (layoutApnAgreement == null) {
        break missingId;
      }

      id = R.id.layout_apn_type;
      RelativeLayout layoutApnType = rootView.findViewById(id);
      if (layoutApnType == null) {
        break missingId;
      }

      id = R.id.layout_mcc;
      RelativeLayout layoutMcc = rootView.findViewById(id);
      if (layoutMcc == null) {
        break missingId;
      }

      id = R.id.layout_mnc;
      RelativeLayout layoutMnc = rootView.findViewById(id);
      if (layoutMnc == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_username;
      RelativeLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View because it is the root of an included layout, then converted into
      // the nested toolbar binding before the remaining text views are checked.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_apn;
      TextView tvApn = rootView.findViewById(id);
      if (tvApn == null) {
        break missingId;
      }

      id = R.id.tv_apn_agreement;
      TextView tvApnAgreement = rootView.findViewById(id);
      if (tvApnAgreement == null) {
        break missingId;
      }

      id = R.id.tv_apn_title;
      TextView tvApnTitle = rootView.findViewById(id);
      if (tvApnTitle == null) {
        break missingId;
      }

      id = R.id.tv_apn_type;
      TextView tvApnType = rootView.findViewById(id);
      if (tvApnType == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_mcc;
      TextView tvMcc = rootView.findViewById(id);
      if (tvMcc == null) {
        break missingId;
      }

      id = R.id.tv_mcc_title;
      TextView tvMccTitle = rootView.findViewById(id);
      if (tvMccTitle == null) {
        break missingId;
      }

      id = R.id.tv_mnc;
      TextView tvMnc = rootView.findViewById(id);
      if (tvMnc == null) {
        break missingId;
      }

      id = R.id.tv_mnc_title;
      TextView tvMncTitle = rootView.findViewById(id);
      if (tvMncTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_top;
      // Last required lookup; reaching the return below means all earlier ids resolved.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here despite every lookup succeeding.
      return new ActivityApnInfoBinding((ConstraintLayout) rootView, ivApnAgreementRight,
          ivApnRight, ivApnTypeRight, ivMccRight, ivMncRight, ivPasswordRight, ivUsernameRight,
          layoutApn, layoutApnAgreement, layoutApnType, layoutMcc, layoutMnc, layoutPassword,
          layoutUsername, binding_toolBar, tvApn, tvApnAgreement, tvApnTitle, tvApnType, tvHelp,
          tvMcc, tvMccTitle, tvMnc, tvMncTitle, tvOk, tvPassword, tvUsername, vTop);
    }
    // Maps the id held in id to its resource name for the message. Example: with layout_mnc
    // absent, the lookups for the seven image views and the layout_apn, layout_apn_agreement,
    // layout_apn_type and layout_mcc containers all pass first, id is R.id.layout_mnc at the
    // break, and only that name appears, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
