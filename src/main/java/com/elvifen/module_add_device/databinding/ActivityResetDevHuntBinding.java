/*
 * Binds the activity_reset_dev_hunt layout to public final fields. Its RelativeLayout root holds a
 * CheckBox, a ViewPager, a CircleIndicator, an ImageView, a LinearLayout, a toolbar binding and
 * four TextViews. inflate inflates that layout and hands the root to bind. bind finds the ten
 * children one by one; it stops at the first absent id and throws with its name, and otherwise
 * passes all of them to the private constructor. Callers then reach the views through the fields
 * and the root through getRoot.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityResetDevHuntBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each field be marked NonNull.
   */
  private ActivityResetDevHuntBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbConfirm,
      @NonNull CircleIndicator indicator, @NonNull ImageView ivPlaySound,
      @NonNull LinearLayout layoutNext, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvDes, @NonNull TextView tvDesTitle, @NonNull TextView tvHelp,
      @NonNull TextView tvNext, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.indicator = indicator;
    this.ivPlaySound = ivPlaySound;
    this.layoutNext = layoutNext;
    this.toolBar = toolBar;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvHelp = tvHelp;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevHuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, not by the inflater, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_reset_dev_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevHuntBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order; if tv_help and viewPager were both absent, the thrown
      // message would name only tv_help.
      id = R.id.cb_confirm;
      CheckBox cbConfirm = (CheckBox) rootView.findViewById(id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Each cast depends on the layout: a view under this id that is of another class throws
      // ClassCastException here instead of the missing-view error.
      CircleIndicator indicator = (CircleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_play_sound;
      ImageView ivPlaySound = (ImageView) rootView.findViewById(id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = (LinearLayout) rootView.findViewById(id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped by ActivityActionbarBinding.bind, which resolves the toolbar's own
      // children.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = (TextView) rootView.findViewById(id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityResetDevHuntBinding((RelativeLayout) rootView, cbConfirm, indicator,
          ivPlaySound, layoutNext, binding_toolBar, tvDes, tvDesTitle, tvHelp, tvNext, viewPager);
    }
    // id still holds the first absent view, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
