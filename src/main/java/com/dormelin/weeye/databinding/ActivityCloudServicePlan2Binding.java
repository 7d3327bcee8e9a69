/*
 * Wraps the inflated activity_cloud_service_plan2 tree. inflate creates the root with no parent
 * and hands that same root to PlanContentBinding.bind for the plan content. It then looks up the
 * package list and the policy check box directly, so every field comes from one tree in one call.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import planbinding.PlanContentBinding;

/**
 * View binding for activity_cloud_service_plan2: the plan content (OoooOoO), the package list and
 * the policy check box.
 */
public final class ActivityCloudServicePlan2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by PlanContentBinding.bind from the whole inflated root rather than from a nested
   * container.
   */
  @NonNull
  public final PlanContentBinding OoooOoO;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final CheckBox policyCheckBox;

  private ActivityCloudServicePlan2Binding(@NonNull LinearLayout rootView,
      @NonNull PlanContentBinding OoooOoO, @NonNull RecyclerView packageList,
      @NonNull CheckBox policyCheckBox) {
    this.rootView = rootView;
    this.OoooOoO = OoooOoO;
    this.packageList = packageList;
    this.policyCheckBox = policyCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServicePlan2Binding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_cloud_service_plan2, null, false);
    // The root is cast to LinearLayout, so the layout's top element must be one or this throws
    // ClassCastException.
    return new ActivityCloudServicePlan2Binding((LinearLayout) root, PlanContentBinding.bind(root),
        root.findViewById(R.id.rv_plan2_packages), root.findViewById(R.id.cb_plan2_policy));
  }
}
