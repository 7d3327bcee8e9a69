/*
 * Binds the home_item_layout_chime content inside a parent container supplied by the caller
 * instead of owning its own root. inflate attaches the inflated layout to parent and then binds
 * against parent, so getRoot returns that parent. bind finds the icon, settings image, container
 * and name label by ID, and throws naming the first one it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class HomeItemLayoutChimeBinding implements ViewBinding {
  /**
   * Typed View, because the root is whatever container the caller supplied or passed to bind, and
   * no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivChimeIcon;

  @NonNull
  public final ImageView ivChimeSetting;

  @NonNull
  public final LinearLayout layoutChime;

  @NonNull
  public final TextView tvChimeName;

  private HomeItemLayoutChimeBinding(@NonNull View rootView, @NonNull ImageView ivChimeIcon,
      @NonNull ImageView ivChimeSetting, @NonNull LinearLayout layoutChime,
      @NonNull TextView tvChimeName) {
    this.rootView = rootView;
    this.ivChimeIcon = ivChimeIcon;
    this.ivChimeSetting = ivChimeSetting;
    this.layoutChime = layoutChime;
    this.tvChimeName = tvChimeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutChimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // inflation; this form always needs a parent because the views are attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_item_layout_chime, parent);
    // Lookups run from parent, so if parent already holds views with these IDs, for example from
    // an earlier inflate into the same parent, findViewById may return those instead of the ones
    // just added.
    return bind(parent);
  }

  @NonNull
  public static HomeItemLayoutChimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivChimeIcon;
      ImageView ivChimeIcon = rootView.findViewById(id);
      if (ivChimeIcon == null) {
        break missingId;
      }

      id = R.id.ivChimeSetting;
      ImageView ivChimeSetting = rootView.findViewById(id);
      if (ivChimeSetting == null) {
        break missingId;
      }

      id = R.id.layoutChime;
      LinearLayout layoutChime = rootView.findViewById(id);
      if (layoutChime == null) {
        break missingId;
      }

      id = R.id.tvChimeName;
      TextView tvChimeName = rootView.findViewById(id);
      if (tvChimeName == null) {
        break missingId;
      }

      return new HomeItemLayoutChimeBinding(rootView, ivChimeIcon, ivChimeSetting, layoutChime,
          tvChimeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
