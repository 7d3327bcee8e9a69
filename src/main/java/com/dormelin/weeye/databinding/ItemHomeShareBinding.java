/*
 * Gives typed access to the item_home_share layout: a CardView root and three TextViews. The
 * layout field refers to the root itself, so the holder exposes the card under two names. inflate
 * builds the tree and hands it to bind. bind casts the root, looks up the children in order, and
 * either returns the holder or throws naming the first missing id.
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

import com.dormelin.weeye.R;

public final class ItemHomeShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is the same object as rootView, because bind fills it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemHomeShareBinding(@NonNull CardView rootView, @NonNull CardView layout,
      @NonNull TextView line, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the CardView root, not the parent.
    View root = inflater.inflate(R.layout.item_home_share, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShareBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of the wrong type therefore fails with
    // ClassCastException before a missing child is ever reported.
    CardView layout = (CardView) rootView;

    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    // The lookup order is line, tv_desc, tv_name. Only the first missing one is named in the
    // error.
    missingId: {
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again and passed next to layout, so both constructor arguments are the
      // same CardView.
      return new ItemHomeShareBinding((CardView) rootView, layout, line, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
