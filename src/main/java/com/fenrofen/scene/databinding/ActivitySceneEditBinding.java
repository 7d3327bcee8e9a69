/*
 * Gives typed access to the views of the activity_scene_edit layout: thirty public fields plus the
 * private root. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * twenty-nine ids one after another, takes parentLayout from the root itself, and only then calls
 * the private constructor. Any missing id aborts the whole binding with an exception naming that
 * id, so callers never see a binding with absent views. The root must be a LinearLayout, and each
 * found view must match its declared field type, such as the SlideLayout from the base widget
 * package.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.widget.SlideLayout;
import com.fenrofen.scene.R;

public final class ActivitySceneEditBinding implements ViewBinding {
  /**
   * The root the whole binding was built from, returned by getRoot and identical to parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView addCondition;

  @NonNull
  public final ImageView addTask;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final TextView bgAddCondition;

  @NonNull
  public final TextView bgAddTask;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final ImageView iconStyle;

  @NonNull
  public final ImageView iconValidTime;

  @NonNull
  public final SlideLayout layoutImmediateExecution;

  @NonNull
  public final LinearLayout layoutSceneConditionType;

  @NonNull
  public final RelativeLayout layoutSceneName;

  @NonNull
  public final RelativeLayout layoutStyle;

  @NonNull
  public final RelativeLayout layoutValidTime;

  /**
   * Not looked up by id: bind fills it from the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView sceneBg;

  @NonNull
  public final ImageView sceneColor;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final TextView sceneValidTime;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final TextView tvActionType;

  @NonNull
  public final TextView tvDeleteImmediateExecution;

  @NonNull
  public final TextView tvSceneCondition;

  @NonNull
  public final TextView tvSceneConditionType;

  @NonNull
  public final TextView tvSceneNameTitle;

  /**
   * Private; bind is its only caller, so each argument has already been found or cast by the time
   * it runs. Parameters follow the field order, which is alphabetical by id, with parentLayout
   * placed where parent_layout would sort.
   */
  private ActivitySceneEditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView addCondition,
      @NonNull ImageView addTask, @NonNull ImageView arrow, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull TextView bgAddCondition, @NonNull TextView bgAddTask,
      @NonNull TextView cancel, @NonNull RecyclerView conditionRv, @NonNull RelativeLayout delete,
      @NonNull ImageView iconStyle, @NonNull ImageView iconValidTime,
      @NonNull SlideLayout layoutImmediateExecution,
      @NonNull LinearLayout layoutSceneConditionType, @NonNull RelativeLayout layoutSceneName,
      @NonNull RelativeLayout layoutStyle, @NonNull RelativeLayout layoutValidTime,
      @NonNull LinearLayout parentLayout, @NonNull TextView save, @NonNull ImageView sceneBg,
      @NonNull ImageView sceneColor, @NonNull TextView sceneName, @NonNull TextView sceneValidTime,
      @NonNull RecyclerView taskRv, @NonNull TextView tvActionType,
      @NonNull TextView tvDeleteImmediateExecution, @NonNull TextView tvSceneCondition,
      @NonNull TextView tvSceneConditionType, @NonNull TextView tvSceneNameTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.addCondition = addCondition;
    this.addTask = addTask;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.bgAddCondition = bgAddCondition;
    this.bgAddTask = bgAddTask;
    this.cancel = cancel;
    this.conditionRv = conditionRv;
    this.delete = delete;
    this.iconStyle = iconStyle;
    this.iconValidTime = iconValidTime;
    this.layoutImmediateExecution = layoutImmediateExecution;
    this.layoutSceneConditionType = layoutSceneConditionType;
    this.layoutSceneName = layoutSceneName;
    this.layoutStyle = layoutStyle;
    this.layoutValidTime = layoutValidTime;
    this.parentLayout = parentLayout;
    this.save = save;
    this.sceneBg = sceneBg;
    this.sceneColor = sceneColor;
    this.sceneName = sceneName;
    this.sceneValidTime = sceneValidTime;
    this.taskRv = taskRv;
    this.tvActionType = tvActionType;
    this.tvDeleteImmediateExecution = tvDeleteImmediateExecution;
    this.tvSceneCondition = tvSceneCondition;
    this.tvSceneConditionType = tvSceneConditionType;
    this.tvSceneNameTitle = tvSceneNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to, so it is the same object as
    // parentLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree. Layout attributes on the
    // layout's root then have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not parent, which is what
    // bind needs. parent is passed only so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_scene_edit, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The twenty-nine lookups run in order. For example, if only tv_scene_name_title were absent,
    // the twenty-eight earlier views would be found, yet the break at the last step would still
    // discard them all and throw.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.add_condition;
      ImageView addCondition = rootView.findViewById(id);
      if (addCondition == null) {
        break missingId;
      }

      id = R.id.add_task;
      ImageView addTask = rootView.findViewById(id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = rootView.findViewById(id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.bg_add_condition;
      TextView bgAddCondition = rootView.findViewById(id);
      if (bgAddCondition == null) {
        break missingId;
      }

      id = R.id.bg_add_task;
      TextView bgAddTask = rootView.findViewById(id);
      if (bgAddTask == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.condition_rv;
      RecyclerView conditionRv = rootView.findViewById(id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon_style;
      ImageView iconStyle = rootView.findViewById(id);
      if (iconStyle == null) {
        break missingId;
      }

      id = R.id.icon_valid_time;
      ImageView iconValidTime = rootView.findViewById(id);
      if (iconValidTime == null) {
        break missingId;
      }

      id = R.id.layout_immediate_execution;
      // findViewById's result is cast to the variable's type on assignment. If the view under this
      // id is not a SlideLayout, ClassCastException is thrown instead of the missing-view
      // exception, and the later ids are not checked.
      SlideLayout layoutImmediateExecution = rootView.findViewById(id);
      if (layoutImmediateExecution == null) {
        break missingId;
      }

      id = R.id.layout_scene_condition_type;
      LinearLayout layoutSceneConditionType = rootView.findViewById(id);
      if (layoutSceneConditionType == null) {
        break missingId;
      }

      id = R.id.layout_scene_name;
      RelativeLayout layoutSceneName = rootView.findViewById(id);
      if (layoutSceneName == null) {
        break missingId;
      }

      id = R.id.layout_style;
      RelativeLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.layout_valid_time;
      RelativeLayout layoutValidTime = rootView.findViewById(id);
      if (layoutValidTime == null) {
        break missingId;
      }

      // The root is cast between the layout_valid_time and save lookups. A root that is not a
      // LinearLayout throws ClassCastException here, before save or any later id is searched.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scene_bg;
      ImageView sceneBg = rootView.findViewById(id);
      if (sceneBg == null) {
        break missingId;
      }

      id = R.id.scene_color;
      ImageView sceneColor = rootView.findViewById(id);
      if (sceneColor == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.scene_valid_time;
      TextView sceneValidTime = rootView.findViewById(id);
      if (sceneValidTime == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = rootView.findViewById(id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = rootView.findViewById(id);
      if (tvActionType == null) {
        break missingId;
      }

      id = R.id.tv_delete_immediate_execution;
      TextView tvDeleteImmediateExecution = rootView.findViewById(id);
      if (tvDeleteImmediateExecution == null) {
        break missingId;
      }

      id = R.id.tv_scene_condition;
      TextView tvSceneCondition = rootView.findViewById(id);
      if (tvSceneCondition == null) {
        break missingId;
      }

      id = R.id.tv_scene_condition_type;
      TextView tvSceneConditionType = rootView.findViewById(id);
      if (tvSceneConditionType == null) {
        break missingId;
      }

      id = R.id.tv_scene_name_title;
      TextView tvSceneNameTitle = rootView.findViewById(id);
      if (tvSceneNameTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Neighbours such as arrow,
      // arrow2 and arrow3, or the run of TextViews, share a type, so swapping two of them would
      // still compile but bind the wrong view.
      return new ActivitySceneEditBinding((LinearLayout) rootView, actionbar, addCondition, addTask,
          arrow, arrow2, arrow3, bgAddCondition, bgAddTask, cancel, conditionRv, delete, iconStyle,
          iconValidTime, layoutImmediateExecution, layoutSceneConditionType, layoutSceneName,
          layoutStyle, layoutValidTime, parentLayout, save, sceneBg, sceneColor, sceneName,
          sceneValidTime, taskRv, tvActionType, tvDeleteImmediateExecution, tvSceneCondition,
          tvSceneConditionType, tvSceneNameTitle);
    }
    // Only reached through a break, with id holding the first id in lookup order that was not
    // found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
