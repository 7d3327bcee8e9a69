/*
 * Maps the item_scene_task layout onto seven typed fields: an arrow, display text, a device icon,
 * an inner layout, a SwipeLayout from the base module, and texts for delete and device name.
 * inflate creates the view and passes it to bind. bind resolves the seven IDs in a fixed order and
 * constructs the binding only when all are present. A missing view ends in a NullPointerException
 * carrying its resource name. The fields are final and set once, so each binding stays tied to the
 * view it was built from.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.scene.R;

public final class ItemSceneTaskBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrow2;

  public final TextView display;

  public final ImageView iconDevice;

  public final LinearLayout layoutParent;

  public final SwipeLayout swipeLayout;

  public final TextView tvDelete;

  public final TextView tvDeviceName;

  private ItemSceneTaskBinding(LinearLayout rootView, ImageView arrow2, TextView display,
      ImageView iconDevice, LinearLayout layoutParent, SwipeLayout swipeLayout, TextView tvDelete,
      TextView tvDeviceName) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.display = display;
    this.iconDevice = iconDevice;
    this.layoutParent = layoutParent;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSceneTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so it can take its layout params from parent. It is then
    // added only on request, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_scene_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneTaskBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing ID. For
    // instance, if arrow2, display and icon_device are found but layout_parent is not, the
    // exception names layout_parent.
    missingId: {
      id = R.id.arrow2;
      ImageView arrow2 = (ImageView) rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = (TextView) rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.icon_device;
      ImageView iconDevice = (ImageView) rootView.findViewById(id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = (LinearLayout) rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      // swipe_layout must be a SwipeLayout in the layout file. Any other type throws
      // ClassCastException here instead of reaching the missing-ID path.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = (SwipeLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemSceneTaskBinding((LinearLayout) rootView, arrow2, display, iconDevice,
          layoutParent, swipeLayout, tvDelete, tvDeviceName);
    }
    // This is reached only through a break. getResourceName resolves the int ID to its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
