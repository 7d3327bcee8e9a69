/*
 * Fills ten public final fields with the children of the permission setting layout, one of them a
 * nested toolbar binding, and keeps the ConstraintLayout root private behind getRoot. The inflate
 * overloads build the tree and delegate to bind. bind checks the ids in a fixed order,
 * alphabetical by id name, and stops at the first one that is absent. The constructor is private,
 * so every instance comes from bind with all ten fields non-null.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackstage;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RelativeLayout layoutBackstage;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvBackstage;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTip;

  @NonNull
  public final TextView tvSpecification;

  /**
   * The argument order matches the order in which bind resolves the ids; swapping two parameters
   * of the same type, such as two of the four TextViews, would still compile but wire the wrong
   * views.
   */
  private ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackstage, @NonNull ImageView ivNotice,
      @NonNull RelativeLayout layoutBackstage, @NonNull RelativeLayout layoutNotice,
      @NonNull LinearLayout llTip, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvBackstage, @NonNull TextView tvNotice, @NonNull TextView tvNoticeTip,
      @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.ivBackstage = ivBackstage;
    this.ivNotice = ivNotice;
    this.layoutBackstage = layoutBackstage;
    this.layoutNotice = layoutNotice;
    this.llTip = llTip;
    this.toolBar = toolBar;
    this.tvBackstage = tvBackstage;
    this.tvNotice = tvNotice;
    this.tvNoticeTip = tvNoticeTip;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the root the parent's
    // layout parameters while keeping the attach step under this method's control.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findViewById searches the whole subtree of rootView, including rootView itself, so these
    // children need not be direct descendants.
    missingId: {
      id = R.id.iv_backstage;
      ImageView ivBackstage = rootView.findViewById(id);
      if (ivBackstage == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.layout_backstage;
      RelativeLayout layoutBackstage = rootView.findViewById(id);
      if (layoutBackstage == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      RelativeLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only the toolbar is passed on as a nested binding; its inner views are looked up by
      // ActivityActionbarBinding inside the toolbar view, not here.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_backstage;
      TextView tvBackstage = rootView.findViewById(id);
      if (tvBackstage == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_tip;
      TextView tvNoticeTip = rootView.findViewById(id);
      if (tvNoticeTip == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = rootView.findViewById(id);
      if (tvSpecification == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, ivBackstage, ivNotice,
          layoutBackstage, layoutNotice, llTip, binding_toolBar, tvBackstage, tvNotice,
          tvNoticeTip, tvSpecification);
    }
    // If both tv_notice and tv_specification are missing, only tv_notice is reported, because the
    // block exits at the first failure and id keeps that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
