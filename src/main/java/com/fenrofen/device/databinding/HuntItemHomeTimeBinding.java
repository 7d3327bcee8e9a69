/*
 * Binds the hunt_item_home_time layout to typed, final view fields. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up five child views
 * by id and wraps them, with the root, in one holder. Callers can inflate fresh views or bind a
 * root that is already inflated. Either way, a layout that lacks one of the expected ids fails
 * inside bind with a NullPointerException that names that id.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class HuntItemHomeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final SwitchButton timeSwitchchk;

  /**
   * The constructor is private, so an instance comes only from bind, and only after all five
   * lookups have returned non-null views.
   */
  private HuntItemHomeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTime, @NonNull ImageView selectImg,
      @NonNull TextView textTime, @NonNull TextView textWeek, @NonNull SwitchButton timeSwitchchk) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.selectImg = selectImg;
    this.textTime = textTime;
    this.textWeek = textWeek;
    this.timeSwitchchk = timeSwitchchk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuntItemHomeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the returned root carries no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuntItemHomeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, and
    // attaching is always done by addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.hunt_item_home_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuntItemHomeTimeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.layout_time;
      RelativeLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = rootView.findViewById(id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.time_switchchk;
      SwitchButton timeSwitchchk = rootView.findViewById(id);
      if (timeSwitchchk == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Binding a root of any
      // other type throws ClassCastException here, after all five lookups have succeeded.
      return new HuntItemHomeTimeBinding((LinearLayout) rootView, layoutTime, selectImg, textTime,
          textWeek, timeSwitchchk);
    }
    // getResourceName expands the int id into its package:type/name form, so the exception text
    // shows the id's entry name, for example text_week, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
