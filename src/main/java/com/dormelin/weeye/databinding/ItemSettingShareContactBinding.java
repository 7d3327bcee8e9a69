/*
 * Binds the item_setting_share_contact layout, rooted in a SwipeLayout, to one final field per
 * child view, so callers update a row without further findViewById calls. inflate builds the tree
 * and passes its root to bind. bind looks up ten children by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so an instance exists only when every child
 * was found. The root is cast, not looked up, so the layout's outer element must be a SwipeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.dormelin.weeye.R;

public final class ItemSettingShareContactBinding implements ViewBinding {
  /**
   * This field is private; callers reach it only through getRoot, which returns it typed as
   * SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeleteSwipe;

  @NonNull
  public final RelativeLayout llCheckbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareState;

  private ItemSettingShareContactBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout card,
      @NonNull CheckBox checkbox, @NonNull SimpleDraweeView frescoIv, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDeleteSwipe, @NonNull RelativeLayout llCheckbox,
      @NonNull TextView tvName, @NonNull TextView tvPermission, @NonNull TextView tvShareDesc,
      @NonNull TextView tvShareState) {
    this.rootView = rootView;
    this.card = card;
    this.checkbox = checkbox;
    this.frescoIv = frescoIv;
    this.ivArrow = ivArrow;
    this.ivDeleteSwipe = ivDeleteSwipe;
    this.llCheckbox = llCheckbox;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
    this.tvShareDesc = tvShareDesc;
    this.tvShareState = tvShareState;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingShareContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShareContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new SwipeLayout rather than parent, which
    // bind needs; parent still supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_setting_share_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShareContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // This is the first lookup, so a null rootView throws here at findViewById before any id
      // name is built.
      id = R.id.card;
      RelativeLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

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

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete_swipe;
      ImageView ivDeleteSwipe = rootView.findViewById(id);
      if (ivDeleteSwipe == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      RelativeLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_state;
      TextView tvShareState = rootView.findViewById(id);
      if (tvShareState == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of the wrong type with all
      // children present throws ClassCastException rather than the missing-view error.
      return new ItemSettingShareContactBinding((SwipeLayout) rootView, card, checkbox, frescoIv,
          ivArrow, ivDeleteSwipe, llCheckbox, tvName, tvPermission, tvShareDesc, tvShareState);
    }
    // Only the first miss is reported. If card resolves but checkbox and tv_name are both absent,
    // id is R.id.checkbox when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
