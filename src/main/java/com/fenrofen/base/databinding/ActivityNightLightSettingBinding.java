/*
 * Holds typed references to the views of the activity_night_light_setting layout and offers static
 * factories that produce one, either by inflating the layout or by wrapping a view already
 * inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout resource
 * id. The constructor is protected, so instances come only from those factories, which create the
 * concrete subclass and hand every view in.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.R;
import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.widget.LightHsvView;
import com.fenrofen.base.view.widget.SwitchButton;

/**
 * Abstract type that callers should hold; the generated subclass fills these fields and keeps the
 * included action bar in step.
 */
public abstract class ActivityNightLightSettingBinding extends ViewDataBinding {
  /**
   * A binding for the included action bar layout rather than a View, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final ActivityActionbarBinding actionbar;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  /**
   * LightHsvView from the project's widget package; this binding only keeps the reference and sets
   * nothing on it.
   */
  @NonNull
  public final LightHsvView hsvView;

  @NonNull
  public final ImageView ivTimingEndArrow;

  @NonNull
  public final ImageView ivTimingStartArrow;

  @NonNull
  public final RelativeLayout layoutLightOpen;

  @NonNull
  public final LinearLayout layoutRotate;

  @NonNull
  public final RelativeLayout layoutTimingEnd;

  @NonNull
  public final RelativeLayout layoutTimingOpen;

  @NonNull
  public final RelativeLayout layoutTimingStart;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RadioButton rbAlways;

  @NonNull
  public final RadioButton rbBreath;

  @NonNull
  public final RadioButton rbFlow;

  /**
   * A ManualRadioGroup from the project's view package, not the platform RadioGroup, so platform
   * RadioGroup methods only apply if that class provides them.
   */
  @NonNull
  public final ManualRadioGroup rgLightingMode;

  @NonNull
  public final SwitchButton switchLightOpen;

  /**
   * Two different SwitchButton classes are in use here: this one is the com.fenrofen.base.view type,
   * while switchLightOpen uses the one from the widget package, so the casts in the implementation
   * must keep them apart.
   */
  @NonNull
  public final com.fenrofen.base.view.SwitchButton switchTimingOpen;

  @NonNull
  public final TextView tvTimingEnd;

  @NonNull
  public final TextView tvTimingStart;

  /**
   * Every field is final and set once here, so each reference stays fixed for the life of the
   * binding; _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ActivityNightLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityActionbarBinding actionbar, LinearLayout group1, LinearLayout group2, LinearLayout group3,
      LightHsvView hsvView, ImageView ivTimingEndArrow, ImageView ivTimingStartArrow,
      RelativeLayout layoutLightOpen, LinearLayout layoutRotate, RelativeLayout layoutTimingEnd,
      RelativeLayout layoutTimingOpen, RelativeLayout layoutTimingStart, LinearLayout parentLayout,
      RadioButton rbAlways, RadioButton rbBreath, RadioButton rbFlow, ManualRadioGroup rgLightingMode,
      SwitchButton switchLightOpen, com.fenrofen.base.view.SwitchButton switchTimingOpen,
      TextView tvTimingEnd, TextView tvTimingStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.hsvView = hsvView;
    this.ivTimingEndArrow = ivTimingEndArrow;
    this.ivTimingStartArrow = ivTimingStartArrow;
    this.layoutLightOpen = layoutLightOpen;
    this.layoutRotate = layoutRotate;
    this.layoutTimingEnd = layoutTimingEnd;
    this.layoutTimingOpen = layoutTimingOpen;
    this.layoutTimingStart = layoutTimingStart;
    this.parentLayout = parentLayout;
    this.rbAlways = rbAlways;
    this.rbBreath = rbBreath;
    this.rbFlow = rbFlow;
    this.rgLightingMode = rgLightingMode;
    this.switchLightOpen = switchLightOpen;
    this.switchTimingOpen = switchTimingOpen;
    this.tvTimingEnd = tvTimingEnd;
    this.tvTimingStart = tvTimingStart;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and attachToRoot decides
   * whether the new hierarchy is added to it.
   */
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_night_light_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_night_light_setting and returns the binding
    // created for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityNightLightSettingBinding>inflateInternal(inflater, R.layout.activity_night_light_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_night_light_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNightLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNightLightSettingBinding>inflateInternal(inflater, R.layout.activity_night_light_setting, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example the content view an activity set
   * itself; uses the default component.
   */
  public static ActivityNightLightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNightLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_night_light_setting, whose id
    // is passed so the matching binding class is chosen.
    return (ActivityNightLightSettingBinding)bind(component, view, R.layout.activity_night_light_setting);
  }
}
