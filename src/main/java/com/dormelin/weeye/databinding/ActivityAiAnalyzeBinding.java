/*
 * Binds the activity_ai_analyze layout. inflate creates the view tree, and bind resolves eighteen
 * children by ID into final fields: five SwitchButton toggles named total, car, packet, person and
 * pet, linear rows with matching names, layouts and several text views. Each lookup stores its ID
 * first and leaves the labeled block when the view is absent, so the code after the block throws a
 * NullPointerException naming that ID. The tool bar is wrapped in ActivityActionbarBinding. A
 * binding is returned only after every lookup succeeds, so its fields are never null.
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
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

@SuppressWarnings("unused")
public final class ActivityAiAnalyzeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout conProject;

  @NonNull
  public final RelativeLayout layoutAi;

  @NonNull
  public final LinearLayout llAiCar;

  @NonNull
  public final LinearLayout llAiPacket;

  @NonNull
  public final LinearLayout llAiPerson;

  @NonNull
  public final LinearLayout llAiPet;

  @NonNull
  public final RelativeLayout rlTotalSwitch;

  /**
   * findViewById infers its type from the assignment, so a view with this ID but of another class
   * fails with ClassCastException rather than through the missing-view path.
   */
  @NonNull
  public final SwitchButton switchCar;

  @NonNull
  public final SwitchButton switchPacket;

  @NonNull
  public final SwitchButton switchPerson;

  @NonNull
  public final SwitchButton switchPet;

  @NonNull
  public final SwitchButton switchTotal;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView totalSwitchTitle;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvAiStatus;

  @NonNull
  public final TextView tvCloudOperation;

  @NonNull
  public final TextView tvSettingAiAnalyze;

  /**
   * Only stores the views bind found; being private, it cannot be reached without the null checks
   * in bind.
   */
  private ActivityAiAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conProject, @NonNull RelativeLayout layoutAi,
      @NonNull LinearLayout llAiCar, @NonNull LinearLayout llAiPacket,
      @NonNull LinearLayout llAiPerson, @NonNull LinearLayout llAiPet,
      @NonNull RelativeLayout rlTotalSwitch, @NonNull SwitchButton switchCar,
      @NonNull SwitchButton switchPacket, @NonNull SwitchButton switchPerson,
      @NonNull SwitchButton switchPet, @NonNull SwitchButton switchTotal,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView totalSwitchTitle,
      @NonNull TextView tvAiService, @NonNull TextView tvAiStatus,
      @NonNull TextView tvCloudOperation, @NonNull TextView tvSettingAiAnalyze) {
    this.rootView = rootView;
    this.conProject = conProject;
    this.layoutAi = layoutAi;
    this.llAiCar = llAiCar;
    this.llAiPacket = llAiPacket;
    this.llAiPerson = llAiPerson;
    this.llAiPet = llAiPet;
    this.rlTotalSwitch = rlTotalSwitch;
    this.switchCar = switchCar;
    this.switchPacket = switchPacket;
    this.switchPerson = switchPerson;
    this.switchPet = switchPet;
    this.switchTotal = switchTotal;
    this.toolBar = toolBar;
    this.totalSwitchTitle = totalSwitchTitle;
    this.tvAiService = tvAiService;
    this.tvAiStatus = tvAiStatus;
    this.tvCloudOperation = tvCloudOperation;
    this.tvSettingAiAnalyze = tvSettingAiAnalyze;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still reaches the inflater, so the root's layout parameters are generated for it even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ai_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnalyzeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value from the failed lookup survives the break.
    int id;
    missingId: {
      // Each step assigns id before calling findViewById; keep that order when adding a view, or a
      // failure would report the previous ID.
      id = R.id.con_project;
      ConstraintLayout conProject = rootView.findViewById(id);
      if (conProject == null) {
        break missingId;
      }

      id = R.id.layout_ai;
      RelativeLayout layoutAi = rootView.findViewById(id);
      if (layoutAi == null) {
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

      id = R.id.rl_total_switch;
      RelativeLayout rlTotalSwitch = rootView.findViewById(id);
      if (rlTotalSwitch == null) {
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

      id = R.id.switch_total;
      SwitchButton switchTotal = rootView.findViewById(id);
      if (switchTotal == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar is stored as its wrapper binding rather than as a plain view field.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.total_switch_title;
      TextView totalSwitchTitle = rootView.findViewById(id);
      if (totalSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_service;
      TextView tvAiService = rootView.findViewById(id);
      if (tvAiService == null) {
        break missingId;
      }

      id = R.id.tv_ai_status;
      TextView tvAiStatus = rootView.findViewById(id);
      if (tvAiStatus == null) {
        break missingId;
      }

      id = R.id.tv_cloud_operation;
      TextView tvCloudOperation = rootView.findViewById(id);
      if (tvCloudOperation == null) {
        break missingId;
      }

      id = R.id.tv_setting_ai_analyze;
      TextView tvSettingAiAnalyze = rootView.findViewById(id);
      if (tvSettingAiAnalyze == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // so a swap would still compile but bind the wrong views.
      return new ActivityAiAnalyzeBinding((ConstraintLayout) rootView, conProject, layoutAi,
          llAiCar, llAiPacket, llAiPerson, llAiPet, rlTotalSwitch, switchCar, switchPacket,
          switchPerson, switchPet, switchTotal, binding_toolBar, totalSwitchTitle, tvAiService,
          tvAiStatus, tvCloudOperation, tvSettingAiAnalyze);
    }
    // Reached only through a break; the message names the resource of the ID that the failed
    // lookup stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
