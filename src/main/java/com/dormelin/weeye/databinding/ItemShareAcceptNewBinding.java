/*
 * Binds the item_share_accept_new layout, rooted in a SwipeLayout, to final fields for each of its
 * ten child views. inflate builds the tree and hands its root to bind. bind resolves the children
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so an
 * instance exists only when every child is present. All fields are set once in the private
 * constructor.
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

public final class ItemShareAcceptNewBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgType;

  /**
   * This is typed as a plain View because bind looks it up without a narrower type, so any view
   * class under v_red_dot satisfies the lookup.
   */
  @NonNull
  public final View vRedDot;

  private ItemShareAcceptNewBinding(@NonNull SwipeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivTip, @NonNull CardView layout,
      @NonNull RelativeLayout llCheckbox, @NonNull RelativeLayout rl, @NonNull TextView tvMsgDesc,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgType, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.ivTip = ivTip;
    this.layout = layout;
    this.llCheckbox = llCheckbox;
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
  public static ItemShareAcceptNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareAcceptNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeLayout itself rather than parent,
    // which bind requires. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_share_accept_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareAcceptNewBinding bind(@NonNull View rootView) {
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

      // The root cast comes after all lookups, so a non-SwipeLayout root with all children present
      // throws ClassCastException instead of the missing-view error.
      return new ItemShareAcceptNewBinding((SwipeLayout) rootView, checkbox, frescoIv, ivTip,
          layout, llCheckbox, rl, tvMsgDesc, tvMsgTime, tvMsgType, vRedDot);
    }
    // For example, if checkbox, fresco_iv and iv_tip resolve but layout does not, id is
    // R.id.layout and later ids such as v_red_dot are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
