/*
 * Wraps the inflated root of R.layout.activity_jingle4_bind as a LinearLayout and looks up no
 * child views, so binding fails only on a null root or a root of another type.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * Binds R.layout.activity_jingle4_bind, the screen that binds a Jingle4 chime; the screen reads none
 * of its views.
 */
public final class ActivityJingle4BindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityJingle4BindBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingle4BindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingle4BindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params for the root; adding it
    // by hand afterwards keeps bind working on the inflated root rather than the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_jingle4_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingle4BindBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here and named in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityJingle4BindBinding((LinearLayout) rootView);
  }
}
