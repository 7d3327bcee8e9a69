/*
 * Wraps the item_single_hunt_device layout, whose root is the customcardview library's CardView,
 * and exposes its four required descendants as typed fields. The inflate overloads build the tree
 * and pass the root to bind. bind resolves each child by id in a fixed order and constructs the
 * holder only after every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * full resource name of the first view it could not find.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.elvifen.module_add_device.R;

public final class ItemSingleHuntDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutRound;

  @NonNull
  public final ImageView sdvDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNext;

  private ItemSingleHuntDeviceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutRound, @NonNull ImageView sdvDeviceIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.layoutRound = layoutRound;
    this.sdvDeviceIcon = sdvDeviceIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleHuntDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleHuntDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent, when given, only provides layout params;
    // the explicit addView below does the attaching and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_hunt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleHuntDeviceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id always holds the latest id tried, and lookups stop at the first miss, so with
    // layout_round and sdv_device_icon present but tv_device_name absent, the exception names
    // tv_device_name and tv_next is never searched.
    missingId: {
      id = R.id.layout_round;
      LinearLayout layoutRound = rootView.findViewById(id);
      if (layoutRound == null) {
        break missingId;
      }

      id = R.id.sdv_device_icon;
      ImageView sdvDeviceIcon = rootView.findViewById(id);
      if (sdvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be this CardView type; any other root throws
      // ClassCastException here even though all four children were found.
      return new ItemSingleHuntDeviceBinding((CardView) rootView, layoutRound, sdvDeviceIcon,
          tvDeviceName, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
