/*
 * Binds the layout_main_msg_customer_service_top layout: a ConstraintLayout root holding a
 * MagicIndicator tab strip and a single-title label. The inflate overloads create the root and
 * pass it to bind. bind requires both children: it looks them up by ID in order and throws with
 * the name of the first one not found. getRoot returns the cast root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutMainMsgCustomerServiceTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSingleTitle;

  private LayoutMainMsgCustomerServiceTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvSingleTitle) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvSingleTitle = tvSingleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMsgCustomerServiceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMsgCustomerServiceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields matching layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_main_msg_customer_service_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMsgCustomerServiceTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are absent, the exception names
      // magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = rootView.findViewById(id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new LayoutMainMsgCustomerServiceTopBinding((ConstraintLayout) rootView, magicIndicator,
          tvSingleTitle);
    }
    // id still holds the ID of the lookup that returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
