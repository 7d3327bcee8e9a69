/*
 * Binds the bound-devices header layout (R.layout.header_view_bound_devices), whose root is a
 * single TextView with no children. inflate builds it and bind wraps the root directly. There are
 * no ID lookups, so the only failure cases are a null view or a root that is not a TextView.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class HeaderViewBoundDevicesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderViewBoundDevicesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The root is the whole layout, so callers set text and style on it directly.
    return rootView;
  }

  @NonNull
  public static HeaderViewBoundDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBoundDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.header_view_bound_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBoundDevicesBinding bind(@NonNull View rootView) {
    // With no child lookups to catch a missing view, this explicit check is the only guard, and it
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the bound view is not a TextView.
    return new HeaderViewBoundDevicesBinding((TextView) rootView);
  }
}
