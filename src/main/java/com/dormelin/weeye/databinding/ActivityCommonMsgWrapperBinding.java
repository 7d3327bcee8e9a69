package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * Binds activity_common_msg_wrapper, whose only bound view is the root FrameLayout itself.
 */
public final class ActivityCommonMsgWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityCommonMsgWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonMsgWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonMsgWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated without attaching and added only when
    // asked. This keeps root as the inflated FrameLayout.
    View root = inflater.inflate(R.layout.activity_common_msg_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonMsgWrapperBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming the parameter, not with
    // a bare exception from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the same object as the root. A root of any type other than FrameLayout throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityCommonMsgWrapperBinding((FrameLayout) rootView, container);
  }
}
