package com.fenrofen.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrofen.base.R;

/**
 * Binding for the action bar layout that screens include: its back, submit, multi, title and right
 * text views and the bar itself.
 */
public abstract class ActivityActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivMulti;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRightText;

  protected ActivityActionbarBinding(Object _bindingComponent, View _root, ImageView ivBack,
      ImageView ivSubmit, ImageView ivMulti, RelativeLayout toolbar, TextView tvTitle,
      TextView tvRightText) {
    // No observable local fields; this layout has no bound variables.
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.ivMulti = ivMulti;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvRightText = tvRightText;
  }

  /**
   * Binds an already inflated view; the view must come from activity_actionbar.
   */
  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionbarBinding)bind(component, view, R.layout.activity_actionbar);
  }
}
