/*
 * Binds the guide_pic_vp_item layout, a LinearLayout root holding an image view and a text view,
 * and exposes the two children as final fields. inflate builds the tree and delegates to bind,
 * which looks up both children and throws if either is absent, so a returned binding always has
 * both.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class GuidePicVpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tvContent;

  private GuidePicVpItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePicVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePicVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent shapes the root's LayoutParams while
    // the returned view stays the layout's own root; the attach happens below only when requested.
    View root = inflater.inflate(R.layout.guide_pic_vp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePicVpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the top view of the bound tree to be a LinearLayout.
      return new GuidePicVpItemBinding((LinearLayout) rootView, ivGuide, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
