/*
 * Binds the item_scene_style_rv_color layout, exposing two Fresco SimpleDraweeView children,
 * border and imgColor, under a RelativeLayout root. Both inflate overloads hand the new view to
 * bind. bind looks up border first, then img_color, and builds the binding only when both are
 * found.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.scene.R;

public final class ItemSceneStyleRvColorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SimpleDraweeView border;

  public final SimpleDraweeView imgColor;

  private ItemSceneStyleRvColorBinding(RelativeLayout rootView, SimpleDraweeView border,
      SimpleDraweeView imgColor) {
    this.rootView = rootView;
    this.border = border;
    this.imgColor = imgColor;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSceneStyleRvColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneStyleRvColorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false only borrows its layout params. If attachToParent is true while
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_scene_style_rv_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneStyleRvColorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      SimpleDraweeView border = (SimpleDraweeView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names the view that was missing.
      // If border is found but img_color is not, the message reports img_color.
      id = R.id.img_color;
      SimpleDraweeView imgColor = (SimpleDraweeView) rootView.findViewById(id);
      if (imgColor == null) {
        break missingId;
      }

      return new ItemSceneStyleRvColorBinding((RelativeLayout) rootView, border, imgColor);
    }
    // getResourceName turns the int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
