/*
 * Binds the activity_receptacle_countdown layout, giving typed access to its button, constraint
 * and linear containers, recycler view and text views, plus several views kept as plain View.
 * Inflation feeds bind, which checks each required id in a fixed order and throws on the first
 * absent one, naming it by resource name. Otherwise the private constructor stores all references
 * once and getRoot returns the LinearLayout root.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityReceptacleCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as plain View, so whatever widget the layout puts under this id is accepted with no
   * type check; callers needing a specific type must cast it themselves.
   */
  @NonNull
  public final View optionspicker;

  @NonNull
  public final RecyclerView recyclerViewCommonCountdown;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAddCommonCountdown;

  @NonNull
  public final TextView tvCommonCountdownTitle;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final View vDivider;

  private ActivityReceptacleCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottom, @NonNull ConstraintLayout constraint, @NonNull LinearLayout ll,
      @NonNull View optionspicker, @NonNull RecyclerView recyclerViewCommonCountdown,
      @NonNull View toolbar, @NonNull TextView tvAddCommonCountdown,
      @NonNull TextView tvCommonCountdownTitle, @NonNull TextView tvCurrentTime,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.constraint = constraint;
    this.ll = ll;
    this.optionspicker = optionspicker;
    this.recyclerViewCommonCountdown = recyclerViewCommonCountdown;
    this.toolbar = toolbar;
    this.tvAddCommonCountdown = tvAddCommonCountdown;
    this.tvCommonCountdownTitle = tvCommonCountdownTitle;
    this.tvCurrentTime = tvCurrentTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching happens separately
    // below so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.activity_receptacle_countdown, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptacleCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path with id still holding the failing
    // id; for example, if recycler_view_common_countdown is absent, btn_bottom through
    // optionspicker have already passed and toolbar onward are never looked up.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.constraint;
      // Typed views such as this ConstraintLayout are cast on assignment, so a wrong widget type
      // under the id throws ClassCastException instead of the missing-view error.
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      View optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.recycler_view_common_countdown;
      RecyclerView recyclerViewCommonCountdown = rootView.findViewById(id);
      if (recyclerViewCommonCountdown == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_common_countdown;
      TextView tvAddCommonCountdown = rootView.findViewById(id);
      if (tvAddCommonCountdown == null) {
        break missingId;
      }

      id = R.id.tv_common_countdown_title;
      TextView tvCommonCountdownTitle = rootView.findViewById(id);
      if (tvCommonCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only once all lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityReceptacleCountdownBinding((LinearLayout) rootView, btnBottom, constraint,
          ll, optionspicker, recyclerViewCommonCountdown, toolbar, tvAddCommonCountdown,
          tvCommonCountdownTitle, tvCurrentTime, vDivider);
    }
    // getResourceName resolves the id left by the break into its package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
