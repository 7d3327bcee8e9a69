/*
 * Gives typed access to the activity_nvr_qrcode views: a LinearLayout root, an image view, a tool
 * bar view and a text view. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by id once and stores it in a final field, so callers do not search
 * the tree again. If a child is missing, bind throws instead of returning a partly filled binding.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_qrcode}.
 */
public final class ActivityNvrQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/ivQrCode}
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * {@code @+id/tool_bar}
   */
  @NonNull
  public final View toolBar;

  /**
   * {@code @+id/tvDes}
   */
  @NonNull
  public final TextView tvDes;

  private ActivityNvrQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull View toolBar, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching it, so the parent only supplies layout
    // parameters; attaching is done by hand below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_nvr_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, and a null result leaves this labeled block at once,
    // so the error path still knows which view failed; only the first missing view in this order
    // is reported.
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivityNvrQrcodeBinding((LinearLayout) rootView, ivQrCode, toolBar, tvDes);
    }
    // getResourceName returns the package:type/entry form, so if ivQrCode is found but tool_bar is
    // not, the message ends in id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
