/*
 * Binds activity_hunting_4g_service_status. The inflate overloads inflate the layout, attach it to
 * a parent only on request, and pass the root to bind. bind looks up twenty-two views plus the
 * included action bar and hands them by position to the private constructor. Many fields have
 * names that do not match the ids they are read from, so the id in bind, not the field name, tells
 * which widget a field holds. The first missing id stops bind with a NullPointerException naming
 * it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Holds the hunting camera's 4G service status layout: the data package panel and SIM id, the
 * cloud upload switch, the AI filter rows, the AI list and the added-value sections, and the
 * included action bar's binding.
 */
public final class ActivityHunting4gServiceStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from layout_4g_info; hintText and rightText come from tv_4g_info_title and
   * tv_4g_info_date, and cardRow from layout_4g_card.
   */
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout cardRow;

  /**
   * Despite its name, this is the LinearLayout under layout_sim_id, and discountText below is the
   * TextView tv_sim_id.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView discountText;

  /**
   * titleView is tv_continue_buy, and subTabs is the TextView tv_my_service.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subTabs;

  /**
   * rightPanel is layout_cloud_service, tabLayout is layout_cloud_upload, and priceText is
   * tv_cloud_upload_tip.
   */
  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView priceText;

  /**
   * A SwitchButton read from switch_cloud_upload, so treat it as a switch despite its name.
   */
  @NonNull
  public final SwitchButton footnoteText;

  /**
   * leftText is tv_ai_filter, and switchButton is switch_ai_filter.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * footerLayout is layout_ai_filter_on and checkRow is layout_ai_filter_off, two rows looked up
   * separately.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout checkRow;

  /**
   * contentLayout is layout_ai, and recyclerView is read from recyclerViewAi.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bottomGroup, contentHost and actionView are layout_add_value_14, _15 and _16, in that order.
   * All three are LinearLayouts, so swapped constructor arguments would still compile and quietly
   * swap them.
   */
  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final LinearLayout contentHost;

  @NonNull
  public final LinearLayout actionView;

  /**
   * trialText is tv_hd_images_remaining.
   */
  @NonNull
  public final TextView trialText;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * Parameters are stored in the order bind passes them. Several share a type (eleven
   * LinearLayouts, eight TextViews, two SwitchButtons), so a reordered call still compiles with
   * fields swapped.
   */
  private ActivityHunting4gServiceStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftPanel,
      @NonNull TextView hintText,
      @NonNull TextView rightText,
      @NonNull LinearLayout cardRow,
      @NonNull LinearLayout scrollView,
      @NonNull TextView discountText,
      @NonNull TextView titleView,
      @NonNull TextView subTabs,
      @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout tabLayout,
      @NonNull TextView priceText,
      @NonNull SwitchButton footnoteText,
      @NonNull TextView leftText,
      @NonNull SwitchButton switchButton,
      @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout checkRow,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout bottomGroup,
      @NonNull LinearLayout contentHost,
      @NonNull LinearLayout actionView,
      @NonNull TextView trialText,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.hintText = hintText;
    this.rightText = rightText;
    this.cardRow = cardRow;
    this.scrollView = scrollView;
    this.discountText = discountText;
    this.titleView = titleView;
    this.subTabs = subTabs;
    this.rightPanel = rightPanel;
    this.tabLayout = tabLayout;
    this.priceText = priceText;
    this.footnoteText = footnoteText;
    this.leftText = leftText;
    this.switchButton = switchButton;
    this.footerLayout = footerLayout;
    this.checkRow = checkRow;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.bottomGroup = bottomGroup;
    this.contentHost = contentHost;
    this.actionView = actionView;
    this.trialText = trialText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHunting4gServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. Otherwise it may be null, and when given
   * it only supplies layout params for the root.
   */
  @NonNull
  public static ActivityHunting4gServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hunting_4g_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHunting4gServiceStatusBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Ids are checked in constructor parameter order, from layout_4g_info to tool_bar, with id
    // updated before each search. If both switch_cloud_upload and recyclerViewAi are absent, the
    // message names switch_cloud_upload.
    missingId: {
      id = R.id.layout_4g_info;
      LinearLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.tv_4g_info_title;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_4g_info_date;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.layout_4g_card;
      LinearLayout cardRow = rootView.findViewById(id);
      if (cardRow == null) {
        break missingId;
      }

      id = R.id.layout_sim_id;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_sim_id;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_continue_buy;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_my_service;
      TextView subTabs = rootView.findViewById(id);
      if (subTabs == null) {
        break missingId;
      }

      id = R.id.layout_cloud_service;
      LinearLayout rightPanel = rootView.findViewById(id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.layout_cloud_upload;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cloud_upload_tip;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.switch_cloud_upload;
      SwitchButton footnoteText = rootView.findViewById(id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.tv_ai_filter;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.switch_ai_filter;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.layout_ai_filter_on;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.layout_ai_filter_off;
      LinearLayout checkRow = rootView.findViewById(id);
      if (checkRow == null) {
        break missingId;
      }

      id = R.id.layout_ai;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewAi;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_add_value_14;
      LinearLayout bottomGroup = rootView.findViewById(id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.layout_add_value_15;
      LinearLayout contentHost = rootView.findViewById(id);
      if (contentHost == null) {
        break missingId;
      }

      id = R.id.layout_add_value_16;
      LinearLayout actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.tv_hd_images_remaining;
      TextView trialText = rootView.findViewById(id);
      if (trialText == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The action bar container becomes an ActivityActionbarBinding only after all twenty-two
      // other views were found.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast to RelativeLayout runs after every lookup, so a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityHunting4gServiceStatusBinding((RelativeLayout) rootView,
          leftPanel, hintText, rightText, cardRow, scrollView, discountText, titleView, subTabs, rightPanel, tabLayout, priceText, footnoteText, leftText, switchButton, footerLayout, checkRow, contentLayout, recyclerView, bottomGroup, contentHost, actionView, trialText,
          binding_toolBar);
    }
    // The message carries the full resource name, a package prefix followed by an entry such as
    // id/layout_sim_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
