/*
 * Binds the fragment_main_msg_share_1 layout: two CardView entries for device and home sharing and
 * two red-dot Views, all under a ConstraintLayout root. inflate produces the root and defers to
 * bind. bind looks up the four ids in order and returns a binding only when every one is present.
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

public final class FragmentMainMsgShare1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vDeviceShare;

  @NonNull
  public final CardView vHomeShare;

  @NonNull
  public final View vRedDotDevice;

  /**
   * Like vRedDotDevice, this is held as a plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View vRedDotHome;

  private FragmentMainMsgShare1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vDeviceShare, @NonNull CardView vHomeShare, @NonNull View vRedDotDevice,
      @NonNull View vRedDotHome) {
    this.rootView = rootView;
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
  public static FragmentMainMsgShare1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, and returns the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_msg_share_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgShare1Binding bind(@NonNull View rootView) {
    int id;
    // Uses a labeled block so that any failed lookup skips the constructor and falls through to
    // the throw, with id holding the id that failed.
    missingId: {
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

      return new FragmentMainMsgShare1Binding((ConstraintLayout) rootView, vDeviceShare, vHomeShare,
          vRedDotDevice, vRedDotHome);
    }
    // getResourceName gives the full package:type/entry name, so the NullPointerException message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
