/*
 * Wraps the alarm-message item from R.layout.item_main_msg_alarm, whose root must be the imported
 * SwipeLayout, and exposes twelve named child views as final fields. Either inflate overload
 * inflates the layout and passes the root to bind; bind also accepts a root inflated by other
 * code. Unlike the CardView alarm item, this layout adds the rl and tv views, and its layout view
 * is a ConstraintLayout rather than a RelativeLayout. A binding exists only when every one of the
 * twelve lookups succeeded.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemMainMsgAlarmBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final ImageView ivMsgExtra;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout llCheckbox;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final ImageView vArrow;

  @NonNull
  public final View vRedDot;

  private ItemMainMsgAlarmBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivMsgExtra,
      @NonNull ConstraintLayout layout, @NonNull RelativeLayout llCheckbox,
      @NonNull RelativeLayout rl, @NonNull TextView tv, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgType, @NonNull ImageView vArrow,
      @NonNull View vRedDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.ivMsgExtra = ivMsgExtra;
    this.layout = layout;
    this.llCheckbox = llCheckbox;
    this.rl = rl;
    this.tv = tv;
    this.tvDeviceName = tvDeviceName;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgType = tvMsgType;
    this.vArrow = vArrow;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMsgAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Both parent and attaching are left out. The root then gets no layout parameters derived from
    // a container, which matters if it is later added to a list without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMsgAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose. With true, the inflater would return the parent instead of
    // the inflated root, and bind would search the wrong view and cast it to SwipeLayout.
    View root = inflater.inflate(R.layout.item_main_msg_alarm, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the root as the returned view. A null parent with
      // attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMsgAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so fixing one reported missing id can reveal the next one
      // in this order: checkbox, fresco_iv, iv_msg_extra, layout, ll_checkbox, rl, tv, and so on
      // down to v_red_dot.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fresco_iv;
      SimpleDraweeView frescoIv = rootView.findViewById(id);
      if (frescoIv == null) {
        break missingId;
      }

      id = R.id.iv_msg_extra;
      ImageView ivMsgExtra = rootView.findViewById(id);
      if (ivMsgExtra == null) {
        break missingId;
      }

      id = R.id.layout;
      // The element with id layout must be a ConstraintLayout in this layout. A view of a
      // different class would fail the assignment at runtime with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = rootView.findViewById(id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      ImageView vArrow = rootView.findViewById(id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // The cast to SwipeLayout happens only after all twelve children are found, so a wrong root
      // type surfaces last.
      return new ItemMainMsgAlarmBinding((SwipeLayout) rootView, checkbox, frescoIv, ivMsgExtra,
          layout, llCheckbox, rl, tv, tvDeviceName, tvMsgTime, tvMsgType, vArrow, vRedDot);
    }
    // id is the one set just before the failed lookup. If it had no resource entry,
    // getResourceName would throw Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
