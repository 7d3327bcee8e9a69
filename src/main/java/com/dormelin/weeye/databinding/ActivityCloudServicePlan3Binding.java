package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import app.ui.binding.HuntingPlanDetailBinding;

/**
 * View binding for activity_cloud_service_plan3: the plan content (contentBinding, the
 * HuntingPlanDetailBinding of its variant 2: tabs, sub tabs, package list, web view), the policy
 * check box (agreeCheckBox, the content's checkRow) and the bottom bar.
 */
public final class ActivityCloudServicePlan3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HuntingPlanDetailBinding contentBinding;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final View bottomBar;

  private ActivityCloudServicePlan3Binding(@NonNull RelativeLayout rootView,
      @NonNull HuntingPlanDetailBinding contentBinding, @NonNull View bottomBar) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.agreeCheckBox = (CheckBox) contentBinding.checkRow;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServicePlan3Binding inflate(@NonNull LayoutInflater inflater) {
    RelativeLayout root =
        (RelativeLayout) inflater.inflate(R.layout.activity_cloud_service_plan3, null, false);
    HuntingPlanDetailBinding content = new HuntingPlanDetailBinding(root,
        root.findViewById(R.id.rv_plan3_packages), root.findViewById(R.id.tv_plan3_title),
        root.findViewById(R.id.cb_plan3_agree), root.findViewById(R.id.tab_plan3_top),
        root.findViewById(R.id.tab_plan3_sticky), root.findViewById(R.id.tv_plan3_discount),
        root.findViewById(R.id.sb_plan3_cloud_upload), root.findViewById(R.id.layout_plan3_tabs),
        root.findViewById(R.id.layout_plan3_top), root.findViewById(R.id.layout_plan3_linear),
        root.findViewById(R.id.layout_plan3_badge), root.findViewById(R.id.layout_plan3_content),
        root.findViewById(R.id.sv_plan3_scroll), root.findViewById(R.id.tab_plan3_sub),
        root.findViewById(R.id.tv_plan3_price), root.findViewById(R.id.tv_plan3_note),
        root.findViewById(R.id.tv_plan3_label), root.findViewById(R.id.tv_plan3_desc),
        root.findViewById(R.id.tv_plan3_hint), root.findViewById(R.id.tv_plan3_status),
        root.findViewById(R.id.tv_plan3_third), root.findViewById(R.id.tv_plan3_fourth),
        root.findViewById(R.id.tv_plan3_fifth), root.findViewById(R.id.wv_plan3_web));
    return new ActivityCloudServicePlan3Binding(root, content,
        root.findViewById(R.id.layout_plan3_bottom_bar));
  }
}
