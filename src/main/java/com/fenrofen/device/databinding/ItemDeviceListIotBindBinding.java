/*
 * Binds the item_device_list_iot_bind layout, whose root is a CardView, to four child views: a
 * checkbox, an image and two text views. inflate creates the tree from the layout resource and
 * always finishes in bind. bind resolves each child by id in a fixed order and builds the holder
 * only when every child is found. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ItemDeviceListIotBindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemDeviceListIotBindBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView iv, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iv = iv;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListIotBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListIotBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, while false defers
    // attaching to the explicit addView below. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_device_list_iot_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListIotBindBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Order matters only for reporting: with
      // iv and tv_name both absent, the message names iv.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The view passed to bind must be a CardView for this cast to succeed.
      return new ItemDeviceListIotBindBinding((CardView) rootView, checkbox, iv, tvDesc, tvName);
    }
    // Resolving the name needs the view's Resources, so the id must belong to the same package
    // resources that the root was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
