/*
 * Gives typed access to the views of the item_package_info layout through one final field per
 * child, so callers skip repeated findViewById calls. inflate builds the tree and hands its root
 * to bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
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

import com.fenrofen.base.view.widget.AdaptiveTextView;
import com.fenrofen.base.view.widget.MarqueeTextView;
import com.dormelin.weeye.R;

public final class ItemPackageInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This is not a separate child: bind assigns the root itself here, so layoutPackage and
   * getRoot() are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutPackage;

  @NonNull
  public final MarqueeTextView tvDes;

  @NonNull
  public final AdaptiveTextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDis;

  private ItemPackageInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout layoutPackage, @NonNull MarqueeTextView tvDes,
      @NonNull AdaptiveTextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceDis) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutPackage = layoutPackage;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceDis = tvPriceDis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, which
    // bind needs, while parent still supplies its layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      RelativeLayout layoutPackage = (RelativeLayout) rootView;

      id = R.id.tv_des;
      MarqueeTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AdaptiveTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_dis;
      TextView tvPriceDis = rootView.findViewById(id);
      if (tvPriceDis == null) {
        break missingId;
      }

      return new ItemPackageInfoBinding((RelativeLayout) rootView, ivCheck, layoutPackage, tvDes,
          tvName, tvPrice, tvPriceDis);
    }
    // Only the first miss is reported. If tv_des and tv_price are both absent, id is still
    // R.id.tv_des and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
