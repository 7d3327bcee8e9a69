/*
 * Binds the activity_hunt_system_set layout to typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and either builds
 * the holder through the private constructor or throws, naming the first ID it could not find. The
 * root must be a RelativeLayout, and that one object is exposed both by getRoot and as
 * layoutActivityParent. All fields are final and set once, so a holder keeps the views found at
 * bind time.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

public final class ActivityHuntSystemSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutActivityParent;

  @NonNull
  public final RelativeLayout rlClearCache;

  /**
   * rlDef and the other rows are plain containers here; any click or content wiring is left to the
   * code that uses this holder.
   */
  @NonNull
  public final RelativeLayout rlDef;

  @NonNull
  public final RelativeLayout rlLangaugeSet;

  @NonNull
  public final RelativeLayout rlSoundSet;

  @NonNull
  public final RelativeLayout rlTimeSet;

  @NonNull
  public final ScrollView svSetting;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityHuntSystemSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutActivityParent, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlDef, @NonNull RelativeLayout rlLangaugeSet,
      @NonNull RelativeLayout rlSoundSet, @NonNull RelativeLayout rlTimeSet,
      @NonNull ScrollView svSetting, @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutActivityParent = layoutActivityParent;
    this.rlClearCache = rlClearCache;
    this.rlDef = rlDef;
    this.rlLangaugeSet = rlLangaugeSet;
    this.rlSoundSet = rlSoundSet;
    this.rlTimeSet = rlTimeSet;
    this.svSetting = svSetting;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntSystemSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntSystemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's LayoutParams
    // without attaching it. Attaching happens on the next line only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_hunt_system_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntSystemSetBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-ID message.
    RelativeLayout layoutActivityParent = (RelativeLayout) rootView;

    int id;
    // id always holds the last ID tried, so a break leaves it on the first absent view. For
    // example, if rl_def is missing, the message ends with the resource name for rl_def, and the
    // IDs after it are never checked.
    missingId: {
      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = rootView.findViewById(id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_def;
      RelativeLayout rlDef = rootView.findViewById(id);
      if (rlDef == null) {
        break missingId;
      }

      id = R.id.rl_langauge_set;
      RelativeLayout rlLangaugeSet = rootView.findViewById(id);
      if (rlLangaugeSet == null) {
        break missingId;
      }

      id = R.id.rl_sound_set;
      RelativeLayout rlSoundSet = rootView.findViewById(id);
      if (rlSoundSet == null) {
        break missingId;
      }

      id = R.id.rl_time_set;
      RelativeLayout rlTimeSet = rootView.findViewById(id);
      if (rlTimeSet == null) {
        break missingId;
      }

      id = R.id.sv_setting;
      ScrollView svSetting = rootView.findViewById(id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding, so callers reach its inner views through
      // toolBar rather than through another lookup here.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      return new ActivityHuntSystemSetBinding((RelativeLayout) rootView, layoutActivityParent,
          rlClearCache, rlDef, rlLangaugeSet, rlSoundSet, rlTimeSet, svSetting, binding_toolBar);
    }
    // getResourceName returns the full package:id/name form, which makes the failing layout entry
    // easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
