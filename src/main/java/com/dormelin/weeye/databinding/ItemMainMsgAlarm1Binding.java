/*
 * Wraps the CardView-rooted alarm-message item from R.layout.item_main_msg_alarm_1 and gives typed
 * access to its ten named child views. Both inflate methods end in bind, and bind can also be
 * called on a view inflated elsewhere. The constructor is private and is called only from bind
 * after every lookup has succeeded, so any instance holds ten non-null child references plus the
 * root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class ItemMainMsgAlarm1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final ImageView ivMsgExtra;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout llCheckbox;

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

  private ItemMainMsgAlarm1Binding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivMsgExtra,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout llCheckbox,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMsgTime, @NonNull TextView tvMsgType,
      @NonNull ImageView vArrow, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.ivMsgExtra = ivMsgExtra;
    this.layout = layout;
    this.llCheckbox = llCheckbox;
    this.tvDeviceName = tvDeviceName;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgType = tvMsgType;
    this.vArrow = vArrow;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMsgAlarm1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMsgAlarm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout parameters are created. Attaching is always
    // false here and is done by addView below, so the view handed to bind is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_main_msg_alarm_1, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMsgAlarm1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. The lookups run in a fixed order
      // and the first miss stops the rest, so only one missing id is reported even when several
      // are absent.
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
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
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

      // The root is cast without a check, so a root that is not a CardView passes all ten lookups
      // and then fails with ClassCastException.
      return new ItemMainMsgAlarm1Binding((CardView) rootView, checkbox, frescoIv, ivMsgExtra,
          layout, llCheckbox, tvDeviceName, tvMsgTime, tvMsgType, vArrow, vRedDot);
    }
    // This is reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
