/*
 * Binds the fragment_three layout, a RelativeLayout root with one ImageView whose id is
 * image_start, to typed fields. Both inflate overloads end in bind. bind returns a binding only
 * when image_start is found and otherwise throws a NullPointerException naming it.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageStart;

  private FragmentThreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageStart) {
    this.rootView = rootView;
    this.imageStart = imageStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.image_start;
      ImageView imageStart = rootView.findViewById(id);
      if (imageStart == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after image_start has
      // been found.
      return new FragmentThreeBinding((RelativeLayout) rootView, imageStart);
    }
    // Only the break reaches this point, so id is always image_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
