/*
 * Holds typed references to the views of the activity_hunt_sound_set layout: three LinearLayouts,
 * four RelativeLayouts, a SeekBar, three SwitchButtons, five TextViews and an included action bar
 * wrapped in its own binding. The inflate overloads build the tree from the layout resource and
 * hand its root to bind. bind looks up all seventeen children by id in a fixed order. It either
 * returns a fully populated instance through the private constructor or throws, naming the first
 * missing id. getRoot returns the ConstraintLayout at the top.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityHuntSoundSetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts it to ConstraintLayout, so the layout's
   * outermost element has to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final RelativeLayout layoutMicroPhone;

  @NonNull
  public final RelativeLayout layoutSoundSpeaker;

  @NonNull
  public final RelativeLayout layoutSpeakSound;

  @NonNull
  public final RelativeLayout layoutSpeakerVolume;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final SwitchButton switchMicroPhone;

  @NonNull
  public final SwitchButton switchSoundSpeaker;

  @NonNull
  public final SwitchButton switchSpeakSound;

  /**
   * A nested binding rather than a view: bind wraps the included tool_bar view with
   * ActivityActionbarBinding, and the action bar's own children are reached through it.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so only bind creates instances, after it has found every view; the constructor only
   * stores references.
   */
  private ActivityHuntSoundSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull RelativeLayout layoutMicroPhone, @NonNull RelativeLayout layoutSoundSpeaker,
      @NonNull RelativeLayout layoutSpeakSound, @NonNull RelativeLayout layoutSpeakerVolume,
      @NonNull SeekBar sbVolume, @NonNull SwitchButton switchMicroPhone,
      @NonNull SwitchButton switchSoundSpeaker, @NonNull SwitchButton switchSpeakSound,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvSpeaker, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.layoutMicroPhone = layoutMicroPhone;
    this.layoutSoundSpeaker = layoutSoundSpeaker;
    this.layoutSpeakSound = layoutSpeakSound;
    this.layoutSpeakerVolume = layoutSpeakerVolume;
    this.sbVolume = sbVolume;
    this.switchMicroPhone = switchMicroPhone;
    this.switchSoundSpeaker = switchSoundSpeaker;
    this.switchSpeakSound = switchSpeakSound;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSpeaker = tvSpeaker;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityHuntSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that root is the inflated layout rather than the parent; the parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_hunt_sound_set, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntSoundSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss. For example, if both group2 and
      // tv_volume were absent, only group2 would be reported, because it is looked up first.
      id = R.id.group1;
      LinearLayout group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.layout_microPhone;
      RelativeLayout layoutMicroPhone = rootView.findViewById(id);
      if (layoutMicroPhone == null) {
        break missingId;
      }

      id = R.id.layout_sound_speaker;
      RelativeLayout layoutSoundSpeaker = rootView.findViewById(id);
      if (layoutSoundSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_speak_sound;
      RelativeLayout layoutSpeakSound = rootView.findViewById(id);
      if (layoutSpeakSound == null) {
        break missingId;
      }

      id = R.id.layout_speaker_volume;
      RelativeLayout layoutSpeakerVolume = rootView.findViewById(id);
      if (layoutSpeakerVolume == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      // findViewById is generic, so assigning its result to SeekBar inserts a cast: a view with
      // this id but of another class throws ClassCastException here instead of taking the
      // missing-view branch. The same holds for each typed lookup, including the SwitchButtons.
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.switch_microPhone;
      SwitchButton switchMicroPhone = rootView.findViewById(id);
      if (switchMicroPhone == null) {
        break missingId;
      }

      id = R.id.switch_sound_speaker;
      SwitchButton switchSoundSpeaker = rootView.findViewById(id);
      if (switchSoundSpeaker == null) {
        break missingId;
      }

      id = R.id.switch_speak_sound;
      SwitchButton switchSpeakSound = rootView.findViewById(id);
      if (switchSpeakSound == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View with only its presence checked; the nested bind below resolves the
      // included layout's children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // An exception from the nested binding propagates as is, and tv_1 and the later ids are then
      // not checked.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivityHuntSoundSetBinding((ConstraintLayout) rootView, group1, group2, group3,
          layoutMicroPhone, layoutSoundSpeaker, layoutSpeakSound, layoutSpeakerVolume, sbVolume,
          switchMicroPhone, switchSoundSpeaker, switchSpeakSound, binding_toolBar, tv1, tv2, tv3,
          tvSpeaker, tvVolume);
    }
    // Reached only through a break; id still holds the first id that was not found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing any required id fails at bind time rather than
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
