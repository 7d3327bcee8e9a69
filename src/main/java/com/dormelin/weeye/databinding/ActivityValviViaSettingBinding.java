/*
 * Gives typed access to a settings screen built from the activity_pet_feed_setting layout: three
 * RelativeLayout rows, a SwitchButton and the included toolbar. Both inflate overloads lead into
 * bind. bind looks up the ids in field order and wraps the toolbar in its own binding. It returns
 * an instance only when all five views are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public final class ActivityValviViaSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutPetCall;

  @NonNull
  public final RelativeLayout layoutTimingFeed;

  @NonNull
  public final RelativeLayout rlFeedSound;

  @NonNull
  public final SwitchButton switchFeedSound;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  private ActivityValviViaSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutPetCall, @NonNull RelativeLayout layoutTimingFeed,
      @NonNull RelativeLayout rlFeedSound, @NonNull SwitchButton switchFeedSound,
      @NonNull ActivityActionbarBinding toolBar) {
    this.rootView = rootView;
    this.layoutPetCall = layoutPetCall;
    this.layoutTimingFeed = layoutTimingFeed;
    this.rlFeedSound = rlFeedSound;
    this.switchFeedSound = switchFeedSound;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValviViaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValviViaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind below expects the activity_pet_feed_setting layout to hold every id it looks up, so
    // changes to that XML and to bind must stay in step.
    View root = inflater.inflate(R.layout.activity_pet_feed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValviViaSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_pet_call;
      RelativeLayout layoutPetCall = rootView.findViewById(id);
      if (layoutPetCall == null) {
        break missingId;
      }

      id = R.id.layout_timing_feed;
      RelativeLayout layoutTimingFeed = rootView.findViewById(id);
      if (layoutTimingFeed == null) {
        break missingId;
      }

      id = R.id.rl_feed_sound;
      RelativeLayout rlFeedSound = rootView.findViewById(id);
      if (rlFeedSound == null) {
        break missingId;
      }

      id = R.id.switch_feed_sound;
      // The assignment casts the result, so a view with id switch_feed_sound of another class
      // throws ClassCastException here rather than the missing-view error.
      SwitchButton switchFeedSound = rootView.findViewById(id);
      if (switchFeedSound == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      // The cast requires the layout's root to be a ConstraintLayout, matching the type that
      // getRoot declares.
      return new ActivityValviViaSettingBinding((ConstraintLayout) rootView, layoutPetCall,
          layoutTimingFeed, rlFeedSound, switchFeedSound, binding_toolBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
