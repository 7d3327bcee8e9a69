/*
 * Collects the views of activity_cloud_service_plan3 three ways over one tree. inflate looks up
 * the plan widgets and passes them to a HuntingPlanDetailBinding, and binds the device service
 * card through CloudSelectDeviceBinding. The private constructor then looks up the remaining
 * status views and builds HuntingBinding. HuntingBinding and the content binding search the same
 * root with several of the same ids (top, sticky and sub tabs, scroll view, price, title), so they
 * hold the same view objects under different names. The content binding must exist before the
 * constructor runs, since the check box is taken from it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrizo.smarteye.R;

import app.ui.binding.CloudSelectDeviceBinding;
import app.ui.binding.HuntingPlanDetailBinding;
import com.fenrofen.base.view.widget.CloudSubTabLayout;
import com.fenrofen.base.view.widget.CloudTabLayout;

/**
 * View binding for activity_cloud_service_plan3: the plan content (contentBinding, the
 * HuntingPlanDetailBinding of its variant 2: tabs, sub tabs, package list, web view), the policy
 * check box (agreeCheckBox, the content's checkRow), the bottom bar, the service card of the
 * device (selectDeviceBinding: its cloud and 4G traffic service), the loading and retry views and
 * the buy buttons, and the plan part by its widget types (huntingBinding).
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

  @NonNull
  public final CloudSelectDeviceBinding selectDeviceBinding;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView unavailableText;

  @NonNull
  public final View cardInfoLayout;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView secondButton;

  /**
   * Shares views with contentBinding, so a change made to a view through one is seen through the
   * other.
   */
  @NonNull
  public final HuntingBinding huntingBinding;

  /**
   * The plan part of the screen by its own widget types: the plan tabs (leftPanel, and rightPanel,
   * the copy that sticks to the top while scrolling), the package sub tabs, the scroll view, the
   * price, the no-plan notice and the title.
   */
  public static final class HuntingBinding {
    @NonNull
    public final CloudTabLayout leftPanel;

    @NonNull
    public final CloudTabLayout rightPanel;

    @NonNull
    public final CloudSubTabLayout subTabs;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View noPlanLayout;

    @NonNull
    public final TextView leftText;

    /**
     * Each lookup searches the whole root, and findViewById returns the first match for an id.
     * These fields therefore point at the same instances the content binding received for
     * tab_plan3_top, tab_plan3_sticky, tab_plan3_sub, sv_plan3_scroll, tv_plan3_price and
     * tv_plan3_title.
     */
    HuntingBinding(@NonNull RelativeLayout rootView) {
      this.leftPanel = rootView.findViewById(R.id.tab_plan3_top);
      this.rightPanel = rootView.findViewById(R.id.tab_plan3_sticky);
      this.subTabs = rootView.findViewById(R.id.tab_plan3_sub);
      this.scrollView = rootView.findViewById(R.id.sv_plan3_scroll);
      this.priceText = rootView.findViewById(R.id.tv_plan3_price);
      this.noPlanLayout = rootView.findViewById(R.id.layout_plan3_no_plan);
      this.leftText = rootView.findViewById(R.id.tv_plan3_title);
    }
  }

  private ActivityCloudServicePlan3Binding(@NonNull RelativeLayout rootView,
      @NonNull HuntingPlanDetailBinding contentBinding, @NonNull View bottomBar,
      @NonNull CloudSelectDeviceBinding selectDeviceBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    // checkRow is cast, so whatever the content binding stores there must be a CheckBox or
    // construction throws ClassCastException; agreeCheckBox and checkRow are then the same object.
    this.agreeCheckBox = (CheckBox) contentBinding.checkRow;
    this.bottomBar = bottomBar;
    this.selectDeviceBinding = selectDeviceBinding;
    // The status views from here on are not passed in but looked up from the root, after the
    // passed-in parts are stored.
    this.loadingLayout = rootView.findViewById(R.id.layout_plan3_loading);
    this.retryText = rootView.findViewById(R.id.tv_plan3_retry);
    this.unavailableText = rootView.findViewById(R.id.tv_plan3_unavailable);
    this.cardInfoLayout = rootView.findViewById(R.id.layout_plan3_card_info);
    this.bottomTip = rootView.findViewById(R.id.tv_plan3_bottom_tip);
    this.noDataImage = rootView.findViewById(R.id.iv_plan3_no_data);
    this.buyButton = rootView.findViewById(R.id.tv_plan3_buy);
    this.secondButton = rootView.findViewById(R.id.tv_plan3_second_button);
    // Built last from the same root; it depends on none of the fields set above.
    this.huntingBinding = new HuntingBinding(rootView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServicePlan3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, and the root is cast to RelativeLayout, so the layout's top
    // element must be one.
    RelativeLayout root =
        (RelativeLayout) inflater.inflate(R.layout.activity_cloud_service_plan3, null, false);
    // The views reach HuntingPlanDetailBinding by position, so their order must match its
    // constructor's parameters. Only the package list is cast explicitly; the rest take the
    // parameter types through findViewById's generic return, and a widget of the wrong type throws
    // ClassCastException.
    HuntingPlanDetailBinding content = new HuntingPlanDetailBinding(root,
        (RecyclerView) root.findViewById(R.id.rv_plan3_packages), root.findViewById(R.id.tv_plan3_title),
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
    // The service card binding receives its own container, layout_plan3_service_info, rather than
    // the root.
    return new ActivityCloudServicePlan3Binding(root, content,
        root.findViewById(R.id.layout_plan3_bottom_bar),
        CloudSelectDeviceBinding.bind(root.findViewById(R.id.layout_plan3_service_info)));
  }
}
