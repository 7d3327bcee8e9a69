/*
 * Binds the item_share_msg_new layout, rooted in a SwipeLayout, to final fields for eleven child
 * views, so callers fill in a row without repeated findViewById calls. Its field set matches
 * ItemShareAcceptNewBinding, plus one extra container, ll_checkbox1. inflate builds the tree and
 * passes its root to bind. bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so no instance is created unless all
 * eleven are found.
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
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemShareMsgNewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final CardView layout;

  @NonNull
  public final RelativeLayout llCheckbox;

  /**
   * This is a second RelativeLayout, looked up separately from ll_checkbox; both are required, so
   * the layout must declare ll_checkbox1 too.
   */
  @NonNull
  public final RelativeLayout llCheckbox1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final View vRedDot;

  private ItemShareMsgNewBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivTip, @NonNull CardView layout,
      @NonNull RelativeLayout llCheckbox, @NonNull RelativeLayout llCheckbox1,
      @NonNull RelativeLayout rl, @NonNull TextView tvMsgDesc, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgType, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.ivTip = ivTip;
    this.layout = layout;
    this.llCheckbox = llCheckbox;
    this.llCheckbox1 = llCheckbox1;
    this.rl = rl;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgType = tvMsgType;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the SwipeLayout itself is returned rather than parent, which bind
    // needs, and parent still supplies layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_share_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMsgNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // A null rootView throws at this first findViewById, before any id name is built.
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

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      // This is checked right after ll_checkbox. If both are absent, the error names ll_checkbox;
      // ll_checkbox1 is reported only once ll_checkbox resolves.
      id = R.id.ll_checkbox1;
      RelativeLayout llCheckbox1 = rootView.findViewById(id);
      if (llCheckbox1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = rootView.findViewById(id);
      if (tvMsgDesc == null) {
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

      id = R.id.v_red_dot;
      View vRedDot = rootView.findViewById(id);
      if (vRedDot == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a wrongly typed root with every
      // child present throws ClassCastException rather than the missing-view error.
      return new ItemShareMsgNewBinding((SwipeLayout) rootView, checkbox, frescoIv, ivTip, layout,
          llCheckbox, llCheckbox1, rl, tvMsgDesc, tvMsgTime, tvMsgType, vRedDot);
    }
    // If rl and tv_msg_time are both missing, id is R.id.rl when the block exits, since rl is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
