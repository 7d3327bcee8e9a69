/*
 * Gives typed access to the item_home_and_device_share layout: a CardView root holding a
 * SimpleDraweeView and three TextViews. inflate builds the tree and hands it to bind. bind
 * resolves the four children in field order and returns one holder with final fields, so later
 * code reaches the views without searching again.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

public final class ItemHomeAndDeviceShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView frescoIv;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareDesc;

  private ItemHomeAndDeviceShareBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView frescoIv, @NonNull TextView line, @NonNull TextView tvName,
      @NonNull TextView tvShareDesc) {
    this.rootView = rootView;
    this.frescoIv = frescoIv;
    this.line = line;
    this.tvName = tvName;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAndDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAndDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the CardView root rather than
    // the parent. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_home_and_device_share, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAndDeviceShareBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    // The ids are checked in the order fresco_iv, line, tv_name, tv_share_desc. If both line and
    // tv_name were absent, the error would name only line, because the first null breaks out.
    missingId: {
      id = R.id.fresco_iv;
      SimpleDraweeView frescoIv = rootView.findViewById(id);
      if (frescoIv == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException, even when all four
      // children were found.
      return new ItemHomeAndDeviceShareBinding((CardView) rootView, frescoIv, line, tvName,
          tvShareDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
