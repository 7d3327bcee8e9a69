/*
 * Wraps the item_play_cloud_control layout, whose root is a plain View with no children to look
 * up. inflate builds that view and passes it to bind, which only rejects null and returns it under
 * both getRoot() and v.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemPlayCloudControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View v;

  private ItemPlayCloudControlBinding(@NonNull View rootView, @NonNull View v) {
    this.rootView = rootView;
    this.v = v;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayCloudControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayCloudControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_cloud_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayCloudControlBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // v and rootView are the same object.
    View v = rootView;

    return new ItemPlayCloudControlBinding(rootView, v);
  }
}
