/*
 * Binds the activity_iot_device_bind layout, a LinearLayout root holding one RecyclerView, to a
 * typed holder. inflate builds the tree and passes its root to bind. bind needs just one lookup
 * and either returns the holder or throws, naming the recycler_view ID.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ActivityIotDeviceBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityIotDeviceBindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIotDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIotDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's LayoutParams. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_iot_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIotDeviceBindBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of using a labelled block. A
    // missing recycler_view throws before the root is cast.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after recycler_view is found, so a wrongly typed root
    // fails here with ClassCastException.
    return new ActivityIotDeviceBindBinding((LinearLayout) rootView, recyclerView);
  }
}
