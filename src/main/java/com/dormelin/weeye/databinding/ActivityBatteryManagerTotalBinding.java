/*
 * Gives the battery management summary layout typed fields for its two groups, five RelativeLayout
 * rows, tool bar and two text views, under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which is also usable on a tree that already exists. bind requires all ten
 * children. It stops at the first missing one and reports it by resource name. Otherwise it passes
 * every view to the private constructor, which stores each in a final field, so a returned
 * instance never exposes a null.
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
import com.dormelin.weeye.R;

public final class ActivityBatteryManagerTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final RelativeLayout layoutBatteryLock;

  @NonNull
  public final RelativeLayout layoutBatteryPercent;

  @NonNull
  public final RelativeLayout layoutBatteryStyle;

  @NonNull
  public final RelativeLayout layoutBatteryUseTotal;

  @NonNull
  public final RelativeLayout rlBatteryGuide;

  /**
   * Nested binding for the included tool bar; its children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvBatteryStyle;

  private ActivityBatteryManagerTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull RelativeLayout layoutBatteryLock, @NonNull RelativeLayout layoutBatteryPercent,
      @NonNull RelativeLayout layoutBatteryStyle, @NonNull RelativeLayout layoutBatteryUseTotal,
      @NonNull RelativeLayout rlBatteryGuide, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvBatteryPercent, @NonNull TextView tvBatteryStyle) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.layoutBatteryLock = layoutBatteryLock;
    this.layoutBatteryPercent = layoutBatteryPercent;
    this.layoutBatteryStyle = layoutBatteryStyle;
    this.layoutBatteryUseTotal = layoutBatteryUseTotal;
    this.rlBatteryGuide = rlBatteryGuide;
    this.toolBar = toolBar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvBatteryStyle = tvBatteryStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, not a newly inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityBatteryManagerTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryManagerTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attaching is a separate step, and with
    // a true flag parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_battery_manager_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryManagerTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null from any of the ten lookups breaks straight to the throw after it. The
    // return inside is reached only when every view was found.
    missingId: {
      id = R.id.group1;
      LinearLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.layout_battery_lock;
      RelativeLayout layoutBatteryLock = rootView.findViewById(id);
      if (layoutBatteryLock == null) {
        break missingId;
      }

      id = R.id.layout_battery_percent;
      RelativeLayout layoutBatteryPercent = rootView.findViewById(id);
      if (layoutBatteryPercent == null) {
        break missingId;
      }

      id = R.id.layout_battery_style;
      RelativeLayout layoutBatteryStyle = rootView.findViewById(id);
      if (layoutBatteryStyle == null) {
        break missingId;
      }

      id = R.id.layout_battery_use_total;
      RelativeLayout layoutBatteryUseTotal = rootView.findViewById(id);
      if (layoutBatteryUseTotal == null) {
        break missingId;
      }

      id = R.id.rl_battery_guide;
      RelativeLayout rlBatteryGuide = rootView.findViewById(id);
      if (rlBatteryGuide == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar view is wrapped in its nested binding here, before the two text views are
      // checked, so a failure inside that nested bind comes first.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_battery_style;
      TextView tvBatteryStyle = rootView.findViewById(id);
      if (tvBatteryStyle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all ten lookups succeeded.
      return new ActivityBatteryManagerTotalBinding((ConstraintLayout) rootView, group1, group2,
          layoutBatteryLock, layoutBatteryPercent, layoutBatteryStyle, layoutBatteryUseTotal,
          rlBatteryGuide, binding_toolBar, tvBatteryPercent, tvBatteryStyle);
    }
    // The first absent view in lookup order is the one reported. For example, if group2 and
    // tv_battery_style were both missing, the message would name only group2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
