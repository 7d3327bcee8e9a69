/*
 * Inflates activity_soothe_cry and hands its LinearLayout root and seven children to the
 * constructor, so the screen can toggle the switch, react to taps on the three rows and show the
 * start time, end time and voice name in their TextViews.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.velrizo.smarteye.R;

/**
 * View binding for activity_soothe_cry: the cry soothe switch, its start and end time rows and
 * the soothing voice row.
 */
public final class ActivitySootheCryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchSoothe;

  /**
   * The rows are typed as plain View, so only generic View calls such as click listeners or
   * visibility changes work on them without a cast.
   */
  @NonNull
  public final View layoutFrom;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final View layoutTo;

  @NonNull
  public final TextView toText;

  @NonNull
  public final View layoutVoice;

  @NonNull
  public final TextView voiceNameText;

  private ActivitySootheCryBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton switchSoothe,
      @NonNull View layoutFrom, @NonNull TextView fromText, @NonNull View layoutTo,
      @NonNull TextView toText, @NonNull View layoutVoice, @NonNull TextView voiceNameText) {
    this.rootView = rootView;
    this.switchSoothe = switchSoothe;
    this.layoutFrom = layoutFrom;
    this.fromText = fromText;
    this.layoutTo = layoutTo;
    this.toText = toText;
    this.layoutVoice = layoutVoice;
    this.voiceNameText = voiceNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySootheCryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_soothe_cry, null, false);
    // Constructor order pairs each row with its text: layout_from then tv_from, layout_to then
    // tv_to, and layout_voice then tv_voice_name. None of the lookups is null-checked.
    return new ActivitySootheCryBinding((LinearLayout) root,
        root.findViewById(R.id.switch_soothe), root.findViewById(R.id.layout_from),
        root.findViewById(R.id.tv_from), root.findViewById(R.id.layout_to),
        root.findViewById(R.id.tv_to), root.findViewById(R.id.layout_voice),
        root.findViewById(R.id.tv_voice_name));
  }
}
