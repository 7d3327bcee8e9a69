/*
 * Gives the traffic manager screen typed, non-null references to the views in its layout, so each
 * id is looked up once rather than on every use. Both inflate overloads end in bind, which
 * searches the inflated tree for each required id in a fixed order and builds an instance only
 * when all of them are found. The first id that is absent ends the search and is named in a
 * NullPointerException. The tool bar is held as a nested binding from the base module, not as a
 * bare View. Fields are final and set only by the private constructor, so an instance never
 * changes after bind returns it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityTrafficManagerBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and read through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivTrafficStatus;

  @NonNull
  public final ImageView ivTrafficStatus2;

  @NonNull
  public final CardView layoutBottomPay;

  @NonNull
  public final RelativeLayout layoutDeviceInfo;

  @NonNull
  public final LinearLayout llBadNet;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llNeedKnowBuy;

  @NonNull
  public final LinearLayout llNoUseTraffic;

  @NonNull
  public final LinearLayout llNoUseTrafficDetail;

  @NonNull
  public final LinearLayout llTrafficIng;

  @NonNull
  public final LinearLayout llTrafficIngRemain;

  @NonNull
  public final LinearLayout llTrafficRemain;

  @NonNull
  public final LinearLayout llUsedIng;

  @NonNull
  public final ProgressBar pbTrafficBar;

  @NonNull
  public final RelativeLayout rlTraffic;

  @NonNull
  public final RelativeLayout rlTrafficPacket;

  @NonNull
  public final RelativeLayout rlTrial;

  @NonNull
  public final RecyclerView rvNoUseList;

  @NonNull
  public final RecyclerView rvTrafficPacket;

  /**
   * Holds the binding that ActivityActionbarBinding.bind builds from the view with id tool_bar,
   * not that view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDeviceNameInfo;

  /**
   * Typed as ImageView despite its tv prefix. Code that treats it as a TextView will not compile,
   * and the layout element must really be an ImageView or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvExchange;

  @NonNull
  public final TextView tvOpenChart;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSurplusIng;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTrafficNumberDate;

  @NonNull
  public final TextView tvTrafficPacketTitle;

  @NonNull
  public final TextView tvTrafficPacketTitleAlert;

  @NonNull
  public final TextView tvTrafficRemain;

  @NonNull
  public final TextView tvTrafficTip;

  @NonNull
  public final TextView tvTrailGet;

  @NonNull
  public final TextView tvTrialTraffic;

  @NonNull
  public final TextView tvTrialTrafficTime;

  @NonNull
  public final TextView tvUsedIng;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments
   * arrive in the same order the lookups run.
   */
  private ActivityTrafficManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay, @NonNull ImageView ivCameraIcon, @NonNull ImageView ivCopy,
      @NonNull ImageView ivExpand, @NonNull ImageView ivTrafficStatus,
      @NonNull ImageView ivTrafficStatus2, @NonNull CardView layoutBottomPay,
      @NonNull RelativeLayout layoutDeviceInfo, @NonNull LinearLayout llBadNet,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llNeedKnowBuy,
      @NonNull LinearLayout llNoUseTraffic, @NonNull LinearLayout llNoUseTrafficDetail,
      @NonNull LinearLayout llTrafficIng, @NonNull LinearLayout llTrafficIngRemain,
      @NonNull LinearLayout llTrafficRemain, @NonNull LinearLayout llUsedIng,
      @NonNull ProgressBar pbTrafficBar, @NonNull RelativeLayout rlTraffic,
      @NonNull RelativeLayout rlTrafficPacket, @NonNull RelativeLayout rlTrial,
      @NonNull RecyclerView rvNoUseList, @NonNull RecyclerView rvTrafficPacket,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDeviceNameInfo, @NonNull ImageView tvExchange,
      @NonNull TextView tvOpenChart, @NonNull TextView tvPacketName, @NonNull TextView tvPrice,
      @NonNull TextView tvSurplusIng, @NonNull TextView tvTotalNumber,
      @NonNull TextView tvTrafficNumberDate, @NonNull TextView tvTrafficPacketTitle,
      @NonNull TextView tvTrafficPacketTitleAlert, @NonNull TextView tvTrafficRemain,
      @NonNull TextView tvTrafficTip, @NonNull TextView tvTrailGet,
      @NonNull TextView tvTrialTraffic, @NonNull TextView tvTrialTrafficTime,
      @NonNull TextView tvUsedIng) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivCameraIcon = ivCameraIcon;
    this.ivCopy = ivCopy;
    this.ivExpand = ivExpand;
    this.ivTrafficStatus = ivTrafficStatus;
    this.ivTrafficStatus2 = ivTrafficStatus2;
    this.layoutBottomPay = layoutBottomPay;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.llBadNet = llBadNet;
    this.llCard = llCard;
    this.llNeedKnowBuy = llNeedKnowBuy;
    this.llNoUseTraffic = llNoUseTraffic;
    this.llNoUseTrafficDetail = llNoUseTrafficDetail;
    this.llTrafficIng = llTrafficIng;
    this.llTrafficIngRemain = llTrafficIngRemain;
    this.llTrafficRemain = llTrafficRemain;
    this.llUsedIng = llUsedIng;
    this.pbTrafficBar = pbTrafficBar;
    this.rlTraffic = rlTraffic;
    this.rlTrafficPacket = rlTrafficPacket;
    this.rlTrial = rlTrial;
    this.rvNoUseList = rvNoUseList;
    this.rvTrafficPacket = rvTrafficPacket;
    this.toolBar = toolBar;
    this.tvCardNumber = tvCardNumber;
    this.tvDeviceNameInfo = tvDeviceNameInfo;
    this.tvExchange = tvExchange;
    this.tvOpenChart = tvOpenChart;
    this.tvPacketName = tvPacketName;
    this.tvPrice = tvPrice;
    this.tvSurplusIng = tvSurplusIng;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTrafficNumberDate = tvTrafficNumberDate;
    this.tvTrafficPacketTitle = tvTrafficPacketTitle;
    this.tvTrafficPacketTitleAlert = tvTrafficPacketTitleAlert;
    this.tvTrafficRemain = tvTrafficRemain;
    this.tvTrafficTip = tvTrafficTip;
    this.tvTrailGet = tvTrailGet;
    this.tvTrialTraffic = tvTrialTraffic;
    this.tvTrialTrafficTime = tvTrialTrafficTime;
    this.tvUsedIng = tvUsedIng;
  }

  /**
   * Returns the root that was passed to bind. For the inflate overloads, that is the freshly
   * inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a screen's content view: no parent is given, so nothing is attached and the caller
   * decides where the returned root goes.
   */
  @NonNull
  public static ActivityTrafficManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // The parent is still supplied so the root gets layout params suited to it, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_traffic_manager, parent, false);
    // A true flag with a null parent fails on the next line with NullPointerException; a null
    // parent is only accepted when nothing is to be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the layout root, not the parent, keeps every lookup inside this layout's own
    // subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Normal completion returns from inside the block. The code after it runs only on a break,
    // with id still holding the lookup that failed.
    missingId: {
      // Each id is assigned before its lookup, so the value left in id after a break names the
      // view that was not found. For example, a layout lacking ll_card passes the first nine
      // lookups and breaks with id equal to R.id.ll_card, and the exception names that id.
      id = R.id.btn_pay;
      // findViewById checks the root and then its descendants, and returns the first view with
      // this id cast to the declared type. A view of a different class makes the assignment throw
      // ClassCastException instead of the missing-view error.
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = rootView.findViewById(id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_traffic_status;
      ImageView ivTrafficStatus = rootView.findViewById(id);
      if (ivTrafficStatus == null) {
        break missingId;
      }

      id = R.id.iv_traffic_status2;
      ImageView ivTrafficStatus2 = rootView.findViewById(id);
      if (ivTrafficStatus2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom_pay;
      CardView layoutBottomPay = rootView.findViewById(id);
      if (layoutBottomPay == null) {
        break missingId;
      }

      id = R.id.layout_device_info;
      RelativeLayout layoutDeviceInfo = rootView.findViewById(id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_bad_net;
      LinearLayout llBadNet = rootView.findViewById(id);
      if (llBadNet == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_need_know_buy;
      LinearLayout llNeedKnowBuy = rootView.findViewById(id);
      if (llNeedKnowBuy == null) {
        break missingId;
      }

      id = R.id.ll_no_use_traffic;
      LinearLayout llNoUseTraffic = rootView.findViewById(id);
      if (llNoUseTraffic == null) {
        break missingId;
      }

      id = R.id.ll_no_use_traffic_detail;
      LinearLayout llNoUseTrafficDetail = rootView.findViewById(id);
      if (llNoUseTrafficDetail == null) {
        break missingId;
      }

      id = R.id.ll_traffic_ing;
      LinearLayout llTrafficIng = rootView.findViewById(id);
      if (llTrafficIng == null) {
        break missingId;
      }

      id = R.id.ll_traffic_ing_remain;
      LinearLayout llTrafficIngRemain = rootView.findViewById(id);
      if (llTrafficIngRemain == null) {
        break missingId;
      }

      id = R.id.ll_traffic_remain;
      LinearLayout llTrafficRemain = rootView.findViewById(id);
      if (llTrafficRemain == null) {
        break missingId;
      }

      id = R.id.ll_used_ing;
      LinearLayout llUsedIng = rootView.findViewById(id);
      if (llUsedIng == null) {
        break missingId;
      }

      id = R.id.pb_traffic_bar;
      ProgressBar pbTrafficBar = rootView.findViewById(id);
      if (pbTrafficBar == null) {
        break missingId;
      }

      id = R.id.rl_traffic;
      RelativeLayout rlTraffic = rootView.findViewById(id);
      if (rlTraffic == null) {
        break missingId;
      }

      id = R.id.rl_traffic_packet;
      RelativeLayout rlTrafficPacket = rootView.findViewById(id);
      if (rlTrafficPacket == null) {
        break missingId;
      }

      id = R.id.rl_trial;
      RelativeLayout rlTrial = rootView.findViewById(id);
      if (rlTrial == null) {
        break missingId;
      }

      id = R.id.rv_no_use_list;
      RecyclerView rvNoUseList = rootView.findViewById(id);
      if (rvNoUseList == null) {
        break missingId;
      }

      id = R.id.rv_traffic_packet;
      RecyclerView rvTrafficPacket = rootView.findViewById(id);
      if (rvTrafficPacket == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because only ActivityActionbarBinding.bind, below, interprets
      // it. The null check still comes first, so a missing tool bar is reported under this id.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so any exception from the nested bind is raised before
      // tv_card_number and the later ids are checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_name_info;
      TextView tvDeviceNameInfo = rootView.findViewById(id);
      if (tvDeviceNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      ImageView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_open_chart;
      TextView tvOpenChart = rootView.findViewById(id);
      if (tvOpenChart == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = rootView.findViewById(id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_surplus_ing;
      TextView tvSurplusIng = rootView.findViewById(id);
      if (tvSurplusIng == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_traffic_number_date;
      TextView tvTrafficNumberDate = rootView.findViewById(id);
      if (tvTrafficNumberDate == null) {
        break missingId;
      }

      id = R.id.tv_traffic_packet_title;
      TextView tvTrafficPacketTitle = rootView.findViewById(id);
      if (tvTrafficPacketTitle == null) {
        break missingId;
      }

      id = R.id.tv_traffic_packet_title_alert;
      TextView tvTrafficPacketTitleAlert = rootView.findViewById(id);
      if (tvTrafficPacketTitleAlert == null) {
        break missingId;
      }

      id = R.id.tv_traffic_remain;
      TextView tvTrafficRemain = rootView.findViewById(id);
      if (tvTrafficRemain == null) {
        break missingId;
      }

      id = R.id.tv_traffic_tip;
      TextView tvTrafficTip = rootView.findViewById(id);
      if (tvTrafficTip == null) {
        break missingId;
      }

      id = R.id.tv_trail_get;
      TextView tvTrailGet = rootView.findViewById(id);
      if (tvTrailGet == null) {
        break missingId;
      }

      id = R.id.tv_trial_traffic;
      TextView tvTrialTraffic = rootView.findViewById(id);
      if (tvTrialTraffic == null) {
        break missingId;
      }

      id = R.id.tv_trial_traffic_time;
      TextView tvTrialTrafficTime = rootView.findViewById(id);
      if (tvTrialTrafficTime == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every field can be filled; views in the layout that
      // this class does not name are never checked.
      id = R.id.tv_used_ing;
      TextView tvUsedIng = rootView.findViewById(id);
      if (tvUsedIng == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all id lookups have passed.
      return new ActivityTrafficManagerBinding((ConstraintLayout) rootView, btnPay, ivCameraIcon,
          ivCopy, ivExpand, ivTrafficStatus, ivTrafficStatus2, layoutBottomPay, layoutDeviceInfo,
          llBadNet, llCard, llNeedKnowBuy, llNoUseTraffic, llNoUseTrafficDetail, llTrafficIng,
          llTrafficIngRemain, llTrafficRemain, llUsedIng, pbTrafficBar, rlTraffic, rlTrafficPacket,
          rlTrial, rvNoUseList, rvTrafficPacket, binding_toolBar, tvCardNumber, tvDeviceNameInfo,
          tvExchange, tvOpenChart, tvPacketName, tvPrice, tvSurplusIng, tvTotalNumber,
          tvTrafficNumberDate, tvTrafficPacketTitle, tvTrafficPacketTitleAlert, tvTrafficRemain,
          tvTrafficTip, tvTrailGet, tvTrialTraffic, tvTrialTrafficTime, tvUsedIng);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example one ending in id/ll_card, so the message names the
    // element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported even when several are absent, because the search stops at
    // the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
