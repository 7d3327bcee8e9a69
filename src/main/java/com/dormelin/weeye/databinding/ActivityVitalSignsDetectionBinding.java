/*
 * Wraps the inflated vital signs layout and exposes its two switches and four bound labels as
 * public fields. inflate fills these fields once through the private constructor. getRoot hands
 * back the layout's top LinearLayout, ready to be set as the activity's content or added to a
 * parent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.SwitchButton;

/**
 * View binding for activity_vital_signs_detection: the heart rate and breathing switches and the
 * values of their bounds (child8/child7 heart rate min/max, child10/child9 breathing min/max).
 */
public final class ActivityVitalSignsDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton heartRateSwitch;

  @NonNull
  public final TextView child8;

  @NonNull
  public final TextView child7;

  @NonNull
  public final SwitchButton breatheSwitch;

  @NonNull
  public final TextView child10;

  @NonNull
  public final TextView child9;

  /**
   * Stores each view exactly as given. It is reachable only from inflate, which passes the six
   * lookups in the same order as the fields.
   */
  private ActivityVitalSignsDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton heartRateSwitch, @NonNull TextView child8, @NonNull TextView child7,
      @NonNull SwitchButton breatheSwitch, @NonNull TextView child10, @NonNull TextView child9) {
    this.rootView = rootView;
    this.heartRateSwitch = heartRateSwitch;
    this.child8 = child8;
    this.child7 = child7;
    this.breatheSwitch = breatheSwitch;
    this.child10 = child10;
    this.child9 = child9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root tag are not applied until the view
   * is attached somewhere. The root must be a LinearLayout, or the cast throws ClassCastException.
   * The six views are then found by id anywhere under the root and passed on as found.
   */
  @NonNull
  public static ActivityVitalSignsDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_vital_signs_detection, null, false);
    return new ActivityVitalSignsDetectionBinding((LinearLayout) root,
        root.findViewById(R.id.switch_heart_rate), root.findViewById(R.id.tv_heart_rate_min),
        root.findViewById(R.id.tv_heart_rate_max), root.findViewById(R.id.switch_breathe),
        root.findViewById(R.id.tv_breathe_min), root.findViewById(R.id.tv_breathe_max));
  }
}
