/*
 * Binds item_list_resolution and exposes imgResolutionSelected, txtResolution, and the root itself
 * under a second name, itemRelResolution. bind looks up the two children by ID, takes the root
 * directly instead of searching for it, and throws a NullPointerException naming the first absent
 * ID.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemListResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgResolutionSelected;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either name act on
   * one view.
   */
  @NonNull
  public final RelativeLayout itemRelResolution;

  @NonNull
  public final TextView txtResolution;

  private ItemListResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgResolutionSelected, @NonNull RelativeLayout itemRelResolution,
      @NonNull TextView txtResolution) {
    this.rootView = rootView;
    this.imgResolutionSelected = imgResolutionSelected;
    this.itemRelResolution = itemRelResolution;
    this.txtResolution = txtResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListResolutionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_resolution_Selected;
      ImageView imgResolutionSelected = rootView.findViewById(id);
      if (imgResolutionSelected == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root view itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemRelResolution = (RelativeLayout) rootView;

      // Runs after the image lookup, so a layout missing both views reports
      // img_resolution_Selected.
      id = R.id.txt_resolution;
      TextView txtResolution = rootView.findViewById(id);
      if (txtResolution == null) {
        break missingId;
      }

      return new ItemListResolutionBinding((RelativeLayout) rootView, imgResolutionSelected,
          itemRelResolution, txtResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
