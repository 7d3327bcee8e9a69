/*
 * Wraps the item_add_device_kind layout, whose root is a RelativeLayout, and exposes its image,
 * its text and two container views as final fields. inflate creates the view tree and hands it to
 * bind. bind resolves image_product, layout_item, layoutzz and text_product in sequence and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;

public final class ItemAddDeviceKindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Found through findViewById, which also matches the root itself if the root carries this ID.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout layoutzz;

  @NonNull
  public final TextView textProduct;

  private ItemAddDeviceKindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageProduct, @NonNull RelativeLayout layoutItem,
      @NonNull LinearLayout layoutzz, @NonNull TextView textProduct) {
    this.rootView = rootView;
    this.imageProduct = imageProduct;
    this.layoutItem = layoutItem;
    this.layoutzz = layoutzz;
    this.textProduct = textProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device_kind, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceKindBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // set, so no separate flag is needed per view.
    missingId: {
      id = R.id.image_product;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutzz;
      LinearLayout layoutzz = rootView.findViewById(id);
      if (layoutzz == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextView textProduct = rootView.findViewById(id);
      if (textProduct == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new ItemAddDeviceKindBinding((RelativeLayout) rootView, imageProduct, layoutItem,
          layoutzz, textProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
