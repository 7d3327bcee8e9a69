/*
 * Holds typed references to the views of the activity_view_iot layout: an included action bar
 * binding, three TextViews and a LinearLayout. Static factories create it by inflating
 * R.layout.activity_view_iot through ViewDataBinding.inflateInternal or by wrapping an inflated
 * view through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.R;

/**
 * Abstract type for callers; a generated subclass supplies the views through the protected
 * constructor.
 */
public abstract class ActivityViewIotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActivityParent;

  /**
   * A binding for the included action bar, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final ActivityActionbarBinding titleBar;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvIot;

  @NonNull
  public final TextView tvIotUrl;

  protected ActivityViewIotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActivityParent, ActivityActionbarBinding titleBar, TextView tvCloud,
      TextView tvIot, TextView tvIotUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActivityParent = layoutActivityParent;
    this.titleBar = titleBar;
    this.tvCloud = tvCloud;
    this.tvIot = tvIot;
    this.tvIotUrl = tvIotUrl;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated views are added
   * to it.
   */
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_iot, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewIotBinding>inflateInternal(inflater, R.layout.activity_view_iot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_view_iot, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityViewIotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewIotBinding>inflateInternal(inflater, R.layout.activity_view_iot, null, false, component);
  }

  public static ActivityViewIotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityViewIotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_view_iot, the layout id passed here.
    return (ActivityViewIotBinding)bind(component, view, R.layout.activity_view_iot);
  }
}
