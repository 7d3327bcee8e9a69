/*
 * Binds the item_nvr_channel_2 layout: a RelativeLayout root holding six child views. These are
 * the BgFog text view, two image views, a nested RelativeLayout and two more text views. The
 * inflate overloads build the tree from the resource and always return through bind. bind resolves
 * the children by id in declaration order and constructs the holder only when all six exist.
 * Otherwise it raises a NullPointerException naming the first missing id.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

public final class ItemNvrChannel2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BgFog;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivStatusOnline;

  @NonNull
  public final RelativeLayout layoutCameraControl;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvOffline;

  /**
   * The fields keep the layout's id spellings, such as BgFog with a leading capital, so code that
   * reads them uses these exact names.
   */
  private ItemNvrChannel2Binding(@NonNull RelativeLayout rootView, @NonNull TextView BgFog,
      @NonNull ImageView ivScreenShot, @NonNull ImageView ivStatusOnline,
      @NonNull RelativeLayout layoutCameraControl, @NonNull TextView tvChannelName,
      @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.BgFog = BgFog;
    this.ivScreenShot = ivScreenShot;
    this.ivStatusOnline = ivStatusOnline;
    this.layoutCameraControl = layoutCameraControl;
    this.tvChannelName = tvChannelName;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrChannel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrChannel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to resolve the root's layout params. Attaching
    // happens in the addView call below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nvr_channel_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrChannel2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each id here is spelled exactly as in the layout, in camel case such as ivScreenShot,
      // unlike the snake_case ids bound elsewhere in this package.
      id = R.id.BgFog;
      TextView BgFog = rootView.findViewById(id);
      if (BgFog == null) {
        break missingId;
      }

      id = R.id.ivScreenShot;
      ImageView ivScreenShot = rootView.findViewById(id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.ivStatusOnline;
      ImageView ivStatusOnline = rootView.findViewById(id);
      if (ivStatusOnline == null) {
        break missingId;
      }

      id = R.id.layoutCameraControl;
      RelativeLayout layoutCameraControl = rootView.findViewById(id);
      if (layoutCameraControl == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. A root of another type
      // throws ClassCastException here, after every child lookup has succeeded.
      return new ItemNvrChannel2Binding((RelativeLayout) rootView, BgFog, ivScreenShot,
          ivStatusOnline, layoutCameraControl, tvChannelName, tvOffline);
    }
    // Whichever lookup broke out of the block set id last. For example, a missing tvOffline is
    // reported by its own name, because the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
