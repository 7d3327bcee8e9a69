/*
 * Binds the fragment_main_msg_share layout, which has the same device and home share cards and red
 * dots as the share_1 variant plus an included view wrapped by LayoutMainMsgShareTopBinding.
 * Construction happens only through bind, reached directly or through the inflate overloads. bind
 * resolves five ids in order and throws for the first one absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentMainMsgShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included view with id v, built by LayoutMainMsgShareTopBinding.bind
   * while this class's bind runs.
   */
  @NonNull
  public final LayoutMainMsgShareTopBinding v;

  @NonNull
  public final CardView vDeviceShare;

  @NonNull
  public final CardView vHomeShare;

  @NonNull
  public final View vRedDotDevice;

  @NonNull
  public final View vRedDotHome;

  private FragmentMainMsgShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMainMsgShareTopBinding v, @NonNull CardView vDeviceShare,
      @NonNull CardView vHomeShare, @NonNull View vRedDotDevice, @NonNull View vRedDotHome) {
    this.rootView = rootView;
    this.v = v;
    this.vDeviceShare = vDeviceShare;
    this.vHomeShare = vHomeShare;
    this.vRedDotDevice = vRedDotDevice;
    this.vRedDotHome = vRedDotHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root itself. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_main_msg_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // v is checked first here, so its nested binding is built before any share card is looked
      // up. A card missing later still throws after that work is done.
      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }
      LayoutMainMsgShareTopBinding binding_v = LayoutMainMsgShareTopBinding.bind(v);

      id = R.id.v_device_share;
      CardView vDeviceShare = rootView.findViewById(id);
      if (vDeviceShare == null) {
        break missingId;
      }

      id = R.id.v_home_share;
      CardView vHomeShare = rootView.findViewById(id);
      if (vHomeShare == null) {
        break missingId;
      }

      id = R.id.v_red_dot_device;
      View vRedDotDevice = rootView.findViewById(id);
      if (vRedDotDevice == null) {
        break missingId;
      }

      id = R.id.v_red_dot_home;
      View vRedDotHome = rootView.findViewById(id);
      if (vRedDotHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails with
      // ClassCastException rather than NullPointerException.
      return new FragmentMainMsgShareBinding((ConstraintLayout) rootView, binding_v, vDeviceShare,
          vHomeShare, vRedDotDevice, vRedDotHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
