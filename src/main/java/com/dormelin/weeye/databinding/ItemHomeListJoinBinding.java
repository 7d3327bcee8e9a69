/*
 * Gives typed access to the item_home_list_join layout: a RelativeLayout root holding a CheckBox
 * and two TextViews. inflate builds the tree and hands it to bind. bind finds the three children
 * and returns a holder whose final fields let an item's check state and texts be read or set
 * without further lookups.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemHomeListJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemHomeListJoinBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params. attachToParent stays false so the
    // returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_home_list_join, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListJoinBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out to the error below with its id.
    int id;
    missingId: {
      // The search covers only this root's subtree. Ids like tv_name, which also appear in other
      // layouts, do not clash with them.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all
      // three lookups succeed.
      return new ItemHomeListJoinBinding((RelativeLayout) rootView, checkbox, tvName, tvState);
    }
    // The message carries the full resource name of the first missing id, which is at most one of
    // checkbox, tv_name or tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
