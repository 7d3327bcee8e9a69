/*
 * Inflates the item_scene_style_rv_bg layout and keeps a direct reference to its one ImageView.
 * Both inflate overloads end in bind, which finds img_bg under a RelativeLayout root. If img_bg is
 * absent, bind throws a NullPointerException naming the missing resource.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneStyleRvBgBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgBg;

  private ItemSceneStyleRvBgBinding(RelativeLayout rootView, ImageView imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSceneStyleRvBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneStyleRvBgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach false, so the inflater builds layout params from parent without
    // attaching. Attaching is done explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_style_rv_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneStyleRvBgBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks past the constructor to the error path, and id still holds the ID
    // that failed.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      return new ItemSceneStyleRvBgBinding((RelativeLayout) rootView, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
