/*
 * Wraps the item_old_add_device layout and holds typed references to its RelativeLayout root and
 * its tv_name TextView. Either inflate overload builds the view tree and hands the root to bind,
 * which looks up the required child and constructs the holder. Callers that already have an
 * inflated view call bind directly, and later code reads the fields instead of searching the tree
 * again.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemOldAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemOldAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params, while the addView below does any
    // attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_old_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldAddDeviceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a RelativeLayout.
      return new ItemOldAddDeviceBinding((RelativeLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
