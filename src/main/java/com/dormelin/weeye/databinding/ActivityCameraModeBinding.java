/*
 * Gives typed, ready-looked-up access to the views of the activity_camera_mode layout, so callers
 * use fields instead of repeated ID searches. inflate builds the layout from resources and always
 * hands the resulting root to bind. bind is the only caller of the private constructor. bind
 * searches the tree for twenty required views in a fixed order and wraps the view with ID tool_bar
 * in its own ActivityActionbarBinding. If any view is absent, no instance is returned; bind throws
 * a NullPointerException naming the first missing ID instead. Apart from the final view references
 * there is no state, and nothing is mutated after construction.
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

public final class ActivityCameraModeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to ConstraintLayout only at
   * the very end, after all twenty lookups have succeeded, so a root of another type surfaces as
   * ClassCastException rather than as a missing ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivModeCustom;

  @NonNull
  public final ImageView ivModePerformance;

  @NonNull
  public final ImageView ivModePlug;

  @NonNull
  public final ImageView ivModeSave;

  @NonNull
  public final LinearLayout llModeCustom;

  @NonNull
  public final RelativeLayout rlModeCustom;

  @NonNull
  public final RelativeLayout rlModePerformance;

  @NonNull
  public final RelativeLayout rlModePlug;

  @NonNull
  public final RelativeLayout rlModeSave;

  /**
   * Held as a nested ActivityActionbarBinding built from the tool_bar view, not as the plain View
   * itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvModeCustomDes;

  @NonNull
  public final TextView tvModeCustomName;

  @NonNull
  public final TextView tvModePerformanceDes;

  @NonNull
  public final TextView tvModePerformanceName;

  @NonNull
  public final TextView tvModePlugDes;

  @NonNull
  public final TextView tvModePlugName;

  @NonNull
  public final TextView tvModeSaveDes;

  @NonNull
  public final TextView tvModeSaveName;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null; the constructor itself does no checks and only stores references.
   */
  private ActivityCameraModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivModeCustom, @NonNull ImageView ivModePerformance,
      @NonNull ImageView ivModePlug, @NonNull ImageView ivModeSave,
      @NonNull LinearLayout llModeCustom, @NonNull RelativeLayout rlModeCustom,
      @NonNull RelativeLayout rlModePerformance, @NonNull RelativeLayout rlModePlug,
      @NonNull RelativeLayout rlModeSave, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvModeCustomDes, @NonNull TextView tvModeCustomName,
      @NonNull TextView tvModePerformanceDes, @NonNull TextView tvModePerformanceName,
      @NonNull TextView tvModePlugDes, @NonNull TextView tvModePlugName,
      @NonNull TextView tvModeSaveDes, @NonNull TextView tvModeSaveName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivModeCustom = ivModeCustom;
    this.ivModePerformance = ivModePerformance;
    this.ivModePlug = ivModePlug;
    this.ivModeSave = ivModeSave;
    this.llModeCustom = llModeCustom;
    this.rlModeCustom = rlModeCustom;
    this.rlModePerformance = rlModePerformance;
    this.rlModePlug = rlModePlug;
    this.rlModeSave = rlModeSave;
    this.toolBar = toolBar;
    this.tvModeCustomDes = tvModeCustomDes;
    this.tvModeCustomName = tvModeCustomName;
    this.tvModePerformanceDes = tvModePerformanceDes;
    this.tvModePerformanceName = tvModePerformanceName;
    this.tvModePlugDes = tvModePlugDes;
    this.tvModePlugName = tvModePlugName;
    this.tvModeSaveDes = tvModeSaveDes;
    this.tvModeSaveName = tvModeSaveName;
    this.tvTip = tvTip;
  }

  /**
   * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-supplied layout params
   * and must be placed by the caller, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityCameraModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even though the parent is passed; the parent still
    // supplies the root's LayoutParams type. Attaching inside LayoutInflater would make it return
    // the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_camera_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so nesting depth does not matter.
   * Lookups run in a fixed order: if iv_enter is found but iv_mode_custom is not, the exception
   * names iv_mode_custom, even when later views are also absent.
   */
  @NonNull
  public static ActivityCameraModeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each search, so on a break it still holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_mode_custom;
      ImageView ivModeCustom = rootView.findViewById(id);
      if (ivModeCustom == null) {
        break missingId;
      }

      id = R.id.iv_mode_performance;
      ImageView ivModePerformance = rootView.findViewById(id);
      if (ivModePerformance == null) {
        break missingId;
      }

      id = R.id.iv_mode_plug;
      ImageView ivModePlug = rootView.findViewById(id);
      if (ivModePlug == null) {
        break missingId;
      }

      id = R.id.iv_mode_save;
      ImageView ivModeSave = rootView.findViewById(id);
      if (ivModeSave == null) {
        break missingId;
      }

      id = R.id.ll_mode_custom;
      LinearLayout llModeCustom = rootView.findViewById(id);
      if (llModeCustom == null) {
        break missingId;
      }

      id = R.id.rl_mode_custom;
      RelativeLayout rlModeCustom = rootView.findViewById(id);
      if (rlModeCustom == null) {
        break missingId;
      }

      id = R.id.rl_mode_performance;
      RelativeLayout rlModePerformance = rootView.findViewById(id);
      if (rlModePerformance == null) {
        break missingId;
      }

      id = R.id.rl_mode_plug;
      RelativeLayout rlModePlug = rootView.findViewById(id);
      if (rlModePlug == null) {
        break missingId;
      }

      id = R.id.rl_mode_save;
      RelativeLayout rlModeSave = rootView.findViewById(id);
      if (rlModeSave == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once tool_bar is known to be non-null. An exception thrown by
      // ActivityActionbarBinding.bind is not caught here and leaves this method directly.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_mode_custom_des;
      TextView tvModeCustomDes = rootView.findViewById(id);
      if (tvModeCustomDes == null) {
        break missingId;
      }

      id = R.id.tv_mode_custom_name;
      TextView tvModeCustomName = rootView.findViewById(id);
      if (tvModeCustomName == null) {
        break missingId;
      }

      id = R.id.tv_mode_performance_des;
      TextView tvModePerformanceDes = rootView.findViewById(id);
      if (tvModePerformanceDes == null) {
        break missingId;
      }

      id = R.id.tv_mode_performance_name;
      TextView tvModePerformanceName = rootView.findViewById(id);
      if (tvModePerformanceName == null) {
        break missingId;
      }

      id = R.id.tv_mode_plug_des;
      TextView tvModePlugDes = rootView.findViewById(id);
      if (tvModePlugDes == null) {
        break missingId;
      }

      id = R.id.tv_mode_plug_name;
      TextView tvModePlugName = rootView.findViewById(id);
      if (tvModePlugName == null) {
        break missingId;
      }

      id = R.id.tv_mode_save_des;
      TextView tvModeSaveDes = rootView.findViewById(id);
      if (tvModeSaveDes == null) {
        break missingId;
      }

      id = R.id.tv_mode_save_name;
      TextView tvModeSaveName = rootView.findViewById(id);
      if (tvModeSaveName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, which is the point where the ConstraintLayout
      // cast of the root is applied.
      return new ActivityCameraModeBinding((ConstraintLayout) rootView, ivEnter, ivModeCustom,
          ivModePerformance, ivModePlug, ivModeSave, llModeCustom, rlModeCustom,
          rlModePerformance, rlModePlug, rlModeSave, binding_toolBar, tvModeCustomDes,
          tvModeCustomName, tvModePerformanceDes, tvModePerformanceName, tvModePlugDes,
          tvModePlugName, tvModeSaveDes, tvModeSaveName, tvTip);
    }
    // Turns the integer ID left in id into its full resource name, in package:type/entry form, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding; a layout lacking any one required view always ends
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
