/*
 * Binds the item_jingle4_bound_device layout, whose root is a SwipeLayout, to six child views,
 * including a SimpleDraweeView image and a CardView. Inflation always ends in bind. bind fetches
 * the children one at a time in a fixed order, leaving the labeled block at the first one it
 * cannot find. Only when all six are present does it build the holder. Otherwise the failing id is
 * turned into its resource name and thrown in a NullPointerException.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.device.R;

public final class ItemJingle4BoundDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final CardView layout_2;

  @NonNull
  public final RelativeLayout llCheckbox;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvDesc;

  /**
   * The constructor parameter is named layout2, but it is stored in the public field layout_2, so
   * callers reach the CardView through layout_2.
   */
  private ItemJingle4BoundDeviceBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull CardView layout2,
      @NonNull RelativeLayout llCheckbox, @NonNull RelativeLayout rl, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.layout_2 = layout2;
    this.llCheckbox = llCheckbox;
    this.rl = rl;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingle4BoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingle4BoundDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, then added by addView only when
    // attachToParent is true. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jingle4_bound_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingle4BoundDeviceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fresco_iv;
      SimpleDraweeView frescoIv = rootView.findViewById(id);
      if (frescoIv == null) {
        break missingId;
      }

      // The id looked up here is R.id.layout, not an id named after the field. Renaming the view
      // id in the layout must change this line, not the field name.
      id = R.id.layout;
      CardView layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a SwipeLayout. Any other root type throws
      // ClassCastException once all six lookups have passed.
      return new ItemJingle4BoundDeviceBinding((SwipeLayout) rootView, checkbox, frescoIv, layout2,
          llCheckbox, rl, tvDesc);
    }
    // Because id is reassigned before each lookup, this reports the first missing view. For
    // example, if rl is absent, the message names rl even when tv_desc is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
