/*
 * Wraps the home popup menu from R.layout.item_menu_home, whose root LinearLayout is also exposed
 * as linearlayoutPopup, together with its four menu-entry layouts and three views showing text and
 * an image. The inflate overloads funnel into bind, which looks up the seven child ids in order
 * and throws on the first that is absent. Because linearlayoutPopup is taken from the root instead
 * of looked up, it and getRoot refer to the same object.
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

public final class ItemMenuHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTypeShow;

  @NonNull
  public final LinearLayout layoutDeviceManager;

  @NonNull
  public final LinearLayout layoutListShow;

  @NonNull
  public final LinearLayout layoutMultiVideo;

  @NonNull
  public final LinearLayout layoutRoomManager;

  /**
   * This is the same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearlayoutPopup;

  @NonNull
  public final TextView tvListShow;

  @NonNull
  public final TextView tvMenuLine2;

  private ItemMenuHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTypeShow,
      @NonNull LinearLayout layoutDeviceManager, @NonNull LinearLayout layoutListShow,
      @NonNull LinearLayout layoutMultiVideo, @NonNull LinearLayout layoutRoomManager,
      @NonNull LinearLayout linearlayoutPopup, @NonNull TextView tvListShow,
      @NonNull TextView tvMenuLine2) {
    this.rootView = rootView;
    this.imgTypeShow = imgTypeShow;
    this.layoutDeviceManager = layoutDeviceManager;
    this.layoutListShow = layoutListShow;
    this.layoutMultiVideo = layoutMultiVideo;
    this.layoutRoomManager = layoutRoomManager;
    this.linearlayoutPopup = linearlayoutPopup;
    this.tvListShow = tvListShow;
    this.tvMenuLine2 = tvMenuLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form suits content for a popup window, which has no parent in the view tree at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the menu's own LinearLayout. If attaching
    // were done here instead, the returned parent would be what gets cast to LinearLayout in bind.
    View root = inflater.inflate(R.layout.item_menu_home, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attaching; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // findViewById also checks rootView itself, then its descendants.
      id = R.id.img_type_show;
      ImageView imgTypeShow = rootView.findViewById(id);
      if (imgTypeShow == null) {
        break missingId;
      }

      id = R.id.layoutDeviceManager;
      LinearLayout layoutDeviceManager = rootView.findViewById(id);
      if (layoutDeviceManager == null) {
        break missingId;
      }

      id = R.id.layoutListShow;
      LinearLayout layoutListShow = rootView.findViewById(id);
      if (layoutListShow == null) {
        break missingId;
      }

      id = R.id.layoutMultiVideo;
      LinearLayout layoutMultiVideo = rootView.findViewById(id);
      if (layoutMultiVideo == null) {
        break missingId;
      }

      id = R.id.layoutRoomManager;
      LinearLayout layoutRoomManager = rootView.findViewById(id);
      if (layoutRoomManager == null) {
        break missingId;
      }

      // The root element doubles as linearlayoutPopup, so there is no lookup and no break here,
      // and id keeps R.id.layoutRoomManager. If rootView is not a LinearLayout, this unchecked
      // cast throws ClassCastException before tvListShow and tvMenuLine2 are checked.
      LinearLayout linearlayoutPopup = (LinearLayout) rootView;

      id = R.id.tvListShow;
      TextView tvListShow = rootView.findViewById(id);
      if (tvListShow == null) {
        break missingId;
      }

      id = R.id.tvMenuLine2;
      TextView tvMenuLine2 = rootView.findViewById(id);
      if (tvMenuLine2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearlayoutPopup.
      return new ItemMenuHomeBinding((LinearLayout) rootView, imgTypeShow, layoutDeviceManager,
          layoutListShow, layoutMultiVideo, layoutRoomManager, linearlayoutPopup, tvListShow,
          tvMenuLine2);
    }
    // Only reached after a break, so id is the failed lookup's id and never a leftover from the
    // cast step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
