/*
 * Holds typed references to the views of the activity_temp_humidity layout, including the included
 * action bar as toolBar, and provides static factories that produce one. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_temp_humidity. Wrapping an already
 * inflated view goes through ViewDataBinding.bind with the same id. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. The
 * protected constructor receives every view from the generated subclass and stores it in a final
 * field.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.R;
import com.fenrofen.base.view.SwitchButton;

/**
 * Abstract type that callers hold; its generated subclass locates the views, fills these fields
 * and keeps toolBar in step.
 */
public abstract class ActivityTempHumidityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final ImageView ivArrowTemperatureHumidityAlarm;

  @NonNull
  public final ImageView ivHumidityMaximum;

  @NonNull
  public final ImageView ivHumidityMinimum;

  @NonNull
  public final ImageView ivTemperatureMaximum;

  @NonNull
  public final ImageView ivTemperatureMinimum;

  @NonNull
  public final RelativeLayout layoutHumidityMaximum;

  @NonNull
  public final RelativeLayout layoutHumidityMinimum;

  @NonNull
  public final LinearLayout layoutMotion;

  /**
   * A view inside the layout, not its root: the root RelativeLayout has no public field here.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutTemperatureMaximum;

  @NonNull
  public final RelativeLayout layoutTemperatureMinimum;

  @NonNull
  public final LinearLayout layoutTemperatureUnit;

  @NonNull
  public final RelativeLayout rlTemperatureHumidityAlarm;

  /**
   * Typed as the SwitchButton from com.fenrofen.base.view, the class imported at the top of this
   * file.
   */
  @NonNull
  public final SwitchButton switchTempHumidityAlarm;

  /**
   * A TextView like tvTemperatureMinimum, though its name lacks the tv prefix; the ImageView next
   * to it is ivTemperatureMaximum.
   */
  @NonNull
  public final TextView temperatureMaximum;

  /**
   * A binding for the included action bar layout rather than a View; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * tv1 and tv2 are plain TextViews; this binding sets no text on them, so any text comes from the
   * layout or the caller.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContentPirDes;

  @NonNull
  public final TextView tvHumidityMaximum;

  @NonNull
  public final TextView tvHumidityMinimum;

  @NonNull
  public final TextView tvMotionTitle;

  @NonNull
  public final TextView tvTemperatureMinimum;

  @NonNull
  public final TextView tvTemperatureUnit;

  /**
   * Each field is final and assigned once here, so references never change afterwards; parameters
   * are in alphabetical field order, which the subclass must follow when passing its slots.
   */
  protected ActivityTempHumidityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout group1, LinearLayout group2, ImageView ivArrowTemperatureHumidityAlarm,
      ImageView ivHumidityMaximum, ImageView ivHumidityMinimum, ImageView ivTemperatureMaximum,
      ImageView ivTemperatureMinimum, RelativeLayout layoutHumidityMaximum,
      RelativeLayout layoutHumidityMinimum, LinearLayout layoutMotion, LinearLayout layoutParent,
      RelativeLayout layoutTemperatureMaximum, RelativeLayout layoutTemperatureMinimum,
      LinearLayout layoutTemperatureUnit, RelativeLayout rlTemperatureHumidityAlarm,
      SwitchButton switchTempHumidityAlarm, TextView temperatureMaximum,
      ActivityActionbarBinding toolBar, TextView tv1, TextView tv2, TextView tvContentPirDes,
      TextView tvHumidityMaximum, TextView tvHumidityMinimum, TextView tvMotionTitle,
      TextView tvTemperatureMinimum, TextView tvTemperatureUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group1 = group1;
    this.group2 = group2;
    this.ivArrowTemperatureHumidityAlarm = ivArrowTemperatureHumidityAlarm;
    this.ivHumidityMaximum = ivHumidityMaximum;
    this.ivHumidityMinimum = ivHumidityMinimum;
    this.ivTemperatureMaximum = ivTemperatureMaximum;
    this.ivTemperatureMinimum = ivTemperatureMinimum;
    this.layoutHumidityMaximum = layoutHumidityMaximum;
    this.layoutHumidityMinimum = layoutHumidityMinimum;
    this.layoutMotion = layoutMotion;
    this.layoutParent = layoutParent;
    this.layoutTemperatureMaximum = layoutTemperatureMaximum;
    this.layoutTemperatureMinimum = layoutTemperatureMinimum;
    this.layoutTemperatureUnit = layoutTemperatureUnit;
    this.rlTemperatureHumidityAlarm = rlTemperatureHumidityAlarm;
    this.switchTempHumidityAlarm = switchTempHumidityAlarm;
    this.temperatureMaximum = temperatureMaximum;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContentPirDes = tvContentPirDes;
    this.tvHumidityMaximum = tvHumidityMaximum;
    this.tvHumidityMinimum = tvHumidityMinimum;
    this.tvMotionTitle = tvMotionTitle;
    this.tvTemperatureMinimum = tvTemperatureMinimum;
    this.tvTemperatureUnit = tvTemperatureUnit;
  }

  /**
   * Uses the default binding component; root provides layout parameters and attachToRoot decides
   * whether the inflated views are added to it.
   */
  public static ActivityTempHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_temp_humidity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTempHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_temp_humidity and returns the binding created for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityTempHumidityBinding>inflateInternal(inflater, R.layout.activity_temp_humidity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_temp_humidity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTempHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTempHumidityBinding>inflateInternal(inflater, R.layout.activity_temp_humidity, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityTempHumidityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTempHumidityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_temp_humidity; passing that layout id
    // lets the matching binding class be chosen.
    return (ActivityTempHumidityBinding)bind(component, view, R.layout.activity_temp_humidity);
  }
}
