/*
 * Holds typed references to the views of the item_scene_log_header layout: a RelativeLayout root
 * with one inner LinearLayout and three TextViews. The inflate overloads inflate the layout and
 * delegate to bind. bind locates the four children by id and throws naming the first one missing.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneLogHeaderBinding implements ViewBinding {
  /**
   * The RelativeLayout root; all four public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ItemSceneLogHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is left to addView below; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_scene_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneLogHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the view most recently searched for.
    int id;
    // Order is layout_date, tv_day, tv_month, tv_week; if tv_month is missing, tv_week is never
    // searched and the error names tv_month.
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSceneLogHeaderBinding((RelativeLayout) rootView, layoutDate, tvDay, tvMonth,
          tvWeek);
    }
    // Only a break reaches here, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
