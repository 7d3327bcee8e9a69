/*
 * Binds the item_fast_instruction layout, whose root is a CardView, exposing one ImageView, one
 * RelativeLayout and two TextViews as final fields. inflate creates the views and hands them to
 * bind. bind checks iv_pdf_low, layout_guide, tv_fast_guide_bottom and tv_fast_guide_top in that
 * order. It returns a binding only when all four are found, and otherwise throws a
 * NullPointerException naming the first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemFastInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPdfLow;

  @NonNull
  public final RelativeLayout layoutGuide;

  @NonNull
  public final TextView tvFastGuideBottom;

  @NonNull
  public final TextView tvFastGuideTop;

  private ItemFastInstructionBinding(@NonNull CardView rootView, @NonNull ImageView ivPdfLow,
      @NonNull RelativeLayout layoutGuide, @NonNull TextView tvFastGuideBottom,
      @NonNull TextView tvFastGuideTop) {
    this.rootView = rootView;
    this.ivPdfLow = ivPdfLow;
    this.layoutGuide = layoutGuide;
    this.tvFastGuideBottom = tvFastGuideBottom;
    this.tvFastGuideTop = tvFastGuideTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to bind, typed as CardView rather than View.
    return rootView;
  }

  @NonNull
  public static ItemFastInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root; attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fast_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastInstructionBinding bind(@NonNull View rootView) {
    // Break out at the first missing view and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_pdf_low;
      ImageView ivPdfLow = rootView.findViewById(id);
      if (ivPdfLow == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      RelativeLayout layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.tv_fast_guide_bottom;
      TextView tvFastGuideBottom = rootView.findViewById(id);
      if (tvFastGuideBottom == null) {
        break missingId;
      }

      id = R.id.tv_fast_guide_top;
      TextView tvFastGuideTop = rootView.findViewById(id);
      if (tvFastGuideTop == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView, even after every lookup
      // succeeds.
      return new ItemFastInstructionBinding((CardView) rootView, ivPdfLow, layoutGuide,
          tvFastGuideBottom, tvFastGuideTop);
    }
    // id names the lookup that returned null. For example, with only tv_fast_guide_top missing,
    // the first three checks pass and that resource is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
