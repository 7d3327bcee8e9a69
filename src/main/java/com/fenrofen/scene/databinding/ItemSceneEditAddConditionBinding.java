/*
 * Gives typed access to the scene editor's add-condition section: a LinearLayout root containing
 * three LinearLayout rows, two arrow ImageView widgets and two TextView widgets. Callers inflate
 * the layout through an overload or pass an already inflated view to bind. bind resolves all seven
 * children by ID in declaration order before building the instance, so a binding exists only when
 * every child was found, and a layout lacking any of them yields a NullPointerException naming
 * that ID.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneEditAddConditionBinding implements ViewBinding {
  /**
   * The bound root view; the seven child fields are views found within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightTapExecution;

  @NonNull
  public final ImageView ivRightTiming;

  @NonNull
  public final LinearLayout layoutAutoExecuteStatus;

  @NonNull
  public final LinearLayout layoutAutoExecuteTiming;

  @NonNull
  public final LinearLayout layoutTapExecution;

  @NonNull
  public final TextView tvSceneEditTiming;

  @NonNull
  public final TextView tvTapExecution;

  /**
   * Reachable only from bind, after all seven lookups have returned non-null views.
   */
  private ItemSceneEditAddConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightTapExecution, @NonNull ImageView ivRightTiming,
      @NonNull LinearLayout layoutAutoExecuteStatus, @NonNull LinearLayout layoutAutoExecuteTiming,
      @NonNull LinearLayout layoutTapExecution, @NonNull TextView tvSceneEditTiming,
      @NonNull TextView tvTapExecution) {
    this.rootView = rootView;
    this.ivRightTapExecution = ivRightTapExecution;
    this.ivRightTiming = ivRightTiming;
    this.layoutAutoExecuteStatus = layoutAutoExecuteStatus;
    this.layoutAutoExecuteTiming = layoutAutoExecuteTiming;
    this.layoutTapExecution = layoutTapExecution;
    this.tvSceneEditTiming = tvSceneEditTiming;
    this.tvTapExecution = tvTapExecution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneEditAddConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneEditAddConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; the parent
    // still supplies layout params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.item_scene_edit_add_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneEditAddConditionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call while id
    // keeps the ID that was just tried.
    missingId: {
      id = R.id.iv_right_tap_execution;
      ImageView ivRightTapExecution = rootView.findViewById(id);
      if (ivRightTapExecution == null) {
        break missingId;
      }

      id = R.id.iv_right_timing;
      ImageView ivRightTiming = rootView.findViewById(id);
      if (ivRightTiming == null) {
        break missingId;
      }

      id = R.id.layout_auto_execute_status;
      LinearLayout layoutAutoExecuteStatus = rootView.findViewById(id);
      if (layoutAutoExecuteStatus == null) {
        break missingId;
      }

      id = R.id.layout_auto_execute_timing;
      LinearLayout layoutAutoExecuteTiming = rootView.findViewById(id);
      if (layoutAutoExecuteTiming == null) {
        break missingId;
      }

      id = R.id.layout_tap_execution;
      LinearLayout layoutTapExecution = rootView.findViewById(id);
      if (layoutTapExecution == null) {
        break missingId;
      }

      // Trace: if layout_tap_execution was absent, the break above already fired with id equal to
      // R.id.layout_tap_execution, so this and later lookups never run and the message names
      // layout_tap_execution.
      id = R.id.tv_scene_edit_timing;
      TextView tvSceneEditTiming = rootView.findViewById(id);
      if (tvSceneEditTiming == null) {
        break missingId;
      }

      id = R.id.tv_tap_execution;
      TextView tvTapExecution = rootView.findViewById(id);
      if (tvTapExecution == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSceneEditAddConditionBinding((LinearLayout) rootView, ivRightTapExecution,
          ivRightTiming, layoutAutoExecuteStatus, layoutAutoExecuteTiming, layoutTapExecution,
          tvSceneEditTiming, tvTapExecution);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
