/*
 * Binds the item_add_device_product layout: a LinearLayout root holding a product name text, a
 * RelativeLayout parent and a selection view. An instance comes from inflate, which runs into
 * bind, or from bind alone for a view that is already inflated. bind requires all three IDs and
 * builds the holder only when each is found.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemAddDeviceProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDeviceProductName;

  @NonNull
  public final RelativeLayout addDeviceProductParentLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without causing a cast
   * failure in bind.
   */
  @NonNull
  public final View addDeviceProductSelectImg;

  private ItemAddDeviceProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDeviceProductName,
      @NonNull RelativeLayout addDeviceProductParentLayout,
      @NonNull View addDeviceProductSelectImg) {
    this.rootView = rootView;
    this.addDeviceProductName = addDeviceProductName;
    this.addDeviceProductParentLayout = addDeviceProductParentLayout;
    this.addDeviceProductSelectImg = addDeviceProductSelectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_device_product_name;
      // The lookup order fixes which ID the error names: if both the name and the select view are
      // absent, the name is reported.
      TextView addDeviceProductName = rootView.findViewById(id);
      if (addDeviceProductName == null) {
        break missingId;
      }

      id = R.id.add_device_product_parent_layout;
      RelativeLayout addDeviceProductParentLayout = rootView.findViewById(id);
      if (addDeviceProductParentLayout == null) {
        break missingId;
      }

      id = R.id.add_device_product_select_img;
      View addDeviceProductSelectImg = rootView.findViewById(id);
      if (addDeviceProductSelectImg == null) {
        break missingId;
      }

      return new ItemAddDeviceProductBinding((LinearLayout) rootView, addDeviceProductName,
          addDeviceProductParentLayout, addDeviceProductSelectImg);
    }
    // id still holds the ID from the step that broke out, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
