/*
 * Gives typed access to the 28 required child views of the activity_ai_analyze_new layout so
 * callers do not look each one up by id. Both inflate methods inflate the layout and pass its root
 * to bind. bind looks up every id in a fixed order and builds an instance only when none is
 * missing; otherwise it throws, naming the id it could not find. The tool_bar view is wrapped in
 * an ActivityActionbarBinding instead of being kept as a plain view. Every field is final and set
 * once, so an instance holds no state that changes after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.SwitchButton;
import com.dormelin.weeye.R;

/**
 * The constructor is private, so bind, reached directly or through inflate, is the only way to get
 * an instance, and every field it fills has already passed a null check.
 */
public final class ActivityAiAnalyzeNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root view it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conProject;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final RelativeLayout ll3;

  @NonNull
  public final RelativeLayout ll4;

  @NonNull
  public final LinearLayout llAiCar;

  @NonNull
  public final LinearLayout llAiPacket;

  @NonNull
  public final LinearLayout llAiPerson;

  @NonNull
  public final LinearLayout llAiPet;

  @NonNull
  public final LinearLayout llAlphaCar;

  @NonNull
  public final LinearLayout llAlphaPackage;

  @NonNull
  public final LinearLayout llAlphaPeople;

  @NonNull
  public final LinearLayout llAlphaPet;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotalBuy;

  @NonNull
  public final RelativeLayout rlVideoEncrypt;

  @NonNull
  public final SwitchButton switchCar;

  @NonNull
  public final SwitchButton switchPacket;

  @NonNull
  public final SwitchButton switchPerson;

  @NonNull
  public final SwitchButton switchPet;

  /**
   * A nested binding rather than a View: the action bar's own children are reached through this
   * object. bind builds it with ActivityActionbarBinding.bind from the view found under tool_bar.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSettingAiAnalyze;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTotalBuy;

  @NonNull
  public final TextView tvTotalContent;

  @NonNull
  public final TextView tvUseGuide;

  private ActivityAiAnalyzeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conProject, @NonNull RelativeLayout ll1,
      @NonNull RelativeLayout ll2, @NonNull RelativeLayout ll3, @NonNull RelativeLayout ll4,
      @NonNull LinearLayout llAiCar, @NonNull LinearLayout llAiPacket,
      @NonNull LinearLayout llAiPerson, @NonNull LinearLayout llAiPet,
      @NonNull LinearLayout llAlphaCar, @NonNull LinearLayout llAlphaPackage,
      @NonNull LinearLayout llAlphaPeople, @NonNull LinearLayout llAlphaPet,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTotalBuy,
      @NonNull RelativeLayout rlVideoEncrypt, @NonNull SwitchButton switchCar,
      @NonNull SwitchButton switchPacket, @NonNull SwitchButton switchPerson,
      @NonNull SwitchButton switchPet, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvSet, @NonNull TextView tvSettingAiAnalyze, @NonNull TextView tvTip,
      @NonNull TextView tvTipContent, @NonNull TextView tvTotalBuy,
      @NonNull TextView tvTotalContent, @NonNull TextView tvUseGuide) {
    this.rootView = rootView;
    this.conProject = conProject;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llAiCar = llAiCar;
    this.llAiPacket = llAiPacket;
    this.llAiPerson = llAiPerson;
    this.llAiPet = llAiPet;
    this.llAlphaCar = llAlphaCar;
    this.llAlphaPackage = llAlphaPackage;
    this.llAlphaPeople = llAlphaPeople;
    this.llAlphaPet = llAlphaPet;
    this.rlTop = rlTop;
    this.rlTotalBuy = rlTotalBuy;
    this.rlVideoEncrypt = rlVideoEncrypt;
    this.switchCar = switchCar;
    this.switchPacket = switchPacket;
    this.switchPerson = switchPerson;
    this.switchPet = switchPet;
    this.toolBar = toolBar;
    this.tvSet = tvSet;
    this.tvSettingAiAnalyze = tvSettingAiAnalyze;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTotalBuy = tvTotalBuy;
    this.tvTotalContent = tvTotalContent;
    this.tvUseGuide = tvUseGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to create layout params from, so
   * the layout_ attributes on the layout's root are not applied until the caller adds the root
   * somewhere.
   */
  @NonNull
  public static ActivityAiAnalyzeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAiAnalyzeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. A non-null parent still lets it build
    // layout params from the root's XML attributes, and the attach step is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_analyze_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate. findViewById
   * searches the given view and its descendants. Views found before a missing one are discarded.
   */
  @NonNull
  public static ActivityAiAnalyzeNewBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and its id is reported.
    int id;
    missingId: {
      // Worked case: if ll_3 is absent, conProject, ll1 and ll2 are found, id is left at R.id.ll_3
      // when the break runs, and the exception names ll_3.
      id = R.id.con_project;
      ConstraintLayout conProject = rootView.findViewById(id);
      if (conProject == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      RelativeLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      RelativeLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      RelativeLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_ai_car;
      LinearLayout llAiCar = rootView.findViewById(id);
      if (llAiCar == null) {
        break missingId;
      }

      id = R.id.ll_ai_packet;
      LinearLayout llAiPacket = rootView.findViewById(id);
      if (llAiPacket == null) {
        break missingId;
      }

      id = R.id.ll_ai_person;
      LinearLayout llAiPerson = rootView.findViewById(id);
      if (llAiPerson == null) {
        break missingId;
      }

      id = R.id.ll_ai_pet;
      LinearLayout llAiPet = rootView.findViewById(id);
      if (llAiPet == null) {
        break missingId;
      }

      id = R.id.ll_alpha_car;
      LinearLayout llAlphaCar = rootView.findViewById(id);
      if (llAlphaCar == null) {
        break missingId;
      }

      id = R.id.ll_alpha_package;
      LinearLayout llAlphaPackage = rootView.findViewById(id);
      if (llAlphaPackage == null) {
        break missingId;
      }

      id = R.id.ll_alpha_people;
      LinearLayout llAlphaPeople = rootView.findViewById(id);
      if (llAlphaPeople == null) {
        break missingId;
      }

      id = R.id.ll_alpha_pet;
      LinearLayout llAlphaPet = rootView.findViewById(id);
      if (llAlphaPet == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_total_buy;
      RelativeLayout rlTotalBuy = rootView.findViewById(id);
      if (rlTotalBuy == null) {
        break missingId;
      }

      id = R.id.rl_video_encrypt;
      RelativeLayout rlVideoEncrypt = rootView.findViewById(id);
      if (rlVideoEncrypt == null) {
        break missingId;
      }

      id = R.id.switch_car;
      SwitchButton switchCar = rootView.findViewById(id);
      if (switchCar == null) {
        break missingId;
      }

      id = R.id.switch_packet;
      SwitchButton switchPacket = rootView.findViewById(id);
      if (switchPacket == null) {
        break missingId;
      }

      id = R.id.switch_person;
      SwitchButton switchPerson = rootView.findViewById(id);
      if (switchPerson == null) {
        break missingId;
      }

      id = R.id.switch_pet;
      SwitchButton switchPet = rootView.findViewById(id);
      if (switchPet == null) {
        break missingId;
      }

      // Looked up as a plain View and only wrapped once it is known to be non-null, so
      // ActivityActionbarBinding.bind is never handed null.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_setting_ai_analyze;
      TextView tvSettingAiAnalyze = rootView.findViewById(id);
      if (tvSettingAiAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_total_buy;
      TextView tvTotalBuy = rootView.findViewById(id);
      if (tvTotalBuy == null) {
        break missingId;
      }

      id = R.id.tv_total_content;
      TextView tvTotalContent = rootView.findViewById(id);
      if (tvTotalContent == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = rootView.findViewById(id);
      if (tvUseGuide == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if the root
      // of the given view is not a ConstraintLayout.
      return new ActivityAiAnalyzeNewBinding((ConstraintLayout) rootView, conProject, ll1, ll2,
          ll3, ll4, llAiCar, llAiPacket, llAiPerson, llAiPet, llAlphaCar, llAlphaPackage,
          llAlphaPeople, llAlphaPet, rlTop, rlTotalBuy, rlVideoEncrypt, switchCar, switchPacket,
          switchPerson, switchPet, binding_toolBar, tvSet, tvSettingAiAnalyze, tvTip, tvTipContent,
          tvTotalBuy, tvTotalContent, tvUseGuide);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
