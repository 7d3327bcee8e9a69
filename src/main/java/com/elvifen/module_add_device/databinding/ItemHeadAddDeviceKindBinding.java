/*
 * Wraps item_head_add_device_kind: a LinearLayout root with a heading TextView and a nested
 * RecyclerView. inflate produces the view tree and hands it to bind. bind finds head_textview and
 * then recycler_item, and builds the holder only if both exist.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemHeadAddDeviceKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTextview;

  /**
   * The nested list view as found by ID; this class sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerItem;

  private ItemHeadAddDeviceKindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headTextview, @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.headTextview = headTextview;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadAddDeviceKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadAddDeviceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still shapes the root's layout
    // params; the next lines attach the root when requested.
    View root = inflater.inflate(R.layout.item_head_add_device_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadAddDeviceKindBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only head_textview is reported, since it is checked first and the
    // break skips the rest.
    missingId: {
      id = R.id.head_textview;
      TextView headTextview = rootView.findViewById(id);
      if (headTextview == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = rootView.findViewById(id);
      if (recyclerItem == null) {
        break missingId;
      }

      return new ItemHeadAddDeviceKindBinding((LinearLayout) rootView, headTextview, recyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
