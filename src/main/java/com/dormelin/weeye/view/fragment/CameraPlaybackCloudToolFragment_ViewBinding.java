/*
 * Binds the controls of a cloud playback toolbar layout to fields of a
 * CameraPlaybackCloudToolFragment, in two parallel sets whose names mostly differ by an _l suffix.
 * Clicks are handled by InvalidationRunner listeners that carry the target and an index. The
 * constructor looks up and type-checks each view through Butter Knife's Utils. unbind() reverses
 * this by nulling the fields and detaching the listeners, and it can succeed only once per
 * binding.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class CameraPlaybackCloudToolFragment_ViewBinding implements Unbinder {
  /**
   * unbind() clears this field; a null value marks the binding as already released.
   */
  private CameraPlaybackCloudToolFragment target;

  /**
   * The eight final View fields hold the clickable views so unbind() can still reach them after
   * the target's fields are nulled.
   */
  public final View ivFullScreenView;

  public final View tvSpeedView;

  public final View ivVoiceView;

  public final View ivPauseView;

  public final View tvSpeedLView;

  public final View ivVoiceLView;

  public final View ivPauseLView;

  public final View ivResetScreenView;

  /**
   * If an id is absent from source or its view is of the wrong class, Utils throws, and the
   * constructor stops with the earlier fields and listeners already in place.
   */
  public CameraPlaybackCloudToolFragment_ViewBinding(final CameraPlaybackCloudToolFragment target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenView = view;
    // Indices run 0 to 7 in lookup order (for example iv_full_screen is 0 and iv_reset_screen is
    // 7), so the index alone tells these listeners apart.
    view.setOnClickListener(new InvalidationRunner(target, 0));
    // The elapsed time, seek bar and duration views are bound to fields but get no listener here;
    // the _l set below is treated the same way.
    target.tvElapse = Utils.castView(Utils.findRequiredView(source, R.id.tv_elapse, "field 'tvElapse'"), R.id.tv_elapse, "field 'tvElapse'", TextView.class);
    target.sbTime = Utils.castView(Utils.findRequiredView(source, R.id.sb_time, "field 'sbTime'"), R.id.sb_time, "field 'sbTime'", SeekBar.class);
    target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tv_speed' and method 'OnClickView'");
    target.tv_speed = Utils.castView(view, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new InvalidationRunner(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new InvalidationRunner(target, 2));
    // The description uses the field name ivPause, which differs from the id iv_pause; it only
    // appears in error messages.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'OnClickView'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    ivPauseView = view;
    view.setOnClickListener(new InvalidationRunner(target, 3));
    // ll_tool stays an uncast View, while ll_tool_l below must be a LinearLayout or castView
    // throws.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.tvElapse_l = Utils.castView(Utils.findRequiredView(source, R.id.tv_elapse_l, "field 'tvElapse_l'"), R.id.tv_elapse_l, "field 'tvElapse_l'", TextView.class);
    target.sbTime_l = Utils.castView(Utils.findRequiredView(source, R.id.sb_time_l, "field 'sbTime_l'"), R.id.sb_time_l, "field 'sbTime_l'", SeekBar.class);
    target.tvDuration_l = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration_l, "field 'tvDuration_l'"), R.id.tv_duration_l, "field 'tvDuration_l'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_speed_l, "field 'tv_speed_l' and method 'OnClickView'");
    target.tv_speed_l = Utils.castView(view, R.id.tv_speed_l, "field 'tv_speed_l'", TextView.class);
    tvSpeedLView = view;
    view.setOnClickListener(new InvalidationRunner(target, 4));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    ivVoiceLView = view;
    view.setOnClickListener(new InvalidationRunner(target, 5));
    view = Utils.findRequiredView(source, R.id.iv_pause_l, "field 'ivPause_l' and method 'OnClickView'");
    target.ivPause_l = Utils.castView(view, R.id.iv_pause_l, "field 'ivPause_l'", ImageView.class);
    ivPauseLView = view;
    view.setOnClickListener(new InvalidationRunner(target, 6));
    target.ll_tool_l = Utils.castView(Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l'"), R.id.ll_tool_l, "field 'll_tool_l'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reset_screen, "field 'iv_reset_screen' and method 'OnClickView'");
    target.iv_reset_screen = Utils.castView(view, R.id.iv_reset_screen, "field 'iv_reset_screen'", ImageView.class);
    ivResetScreenView = view;
    view.setOnClickListener(new InvalidationRunner(target, 7));
  }

  @Override
  public void unbind() {
    CameraPlaybackCloudToolFragment target = this.target;
    // The target is read and cleared before any cleanup, so a repeated unbind() throws
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All sixteen bound fields are nulled, including the eight that have no listener.
    target.iv_full_screen = null;
    target.tvElapse = null;
    target.sbTime = null;
    target.tvDuration = null;
    target.tv_speed = null;
    target.iv_voice = null;
    target.ivPause = null;
    target.ll_tool = null;
    target.tvElapse_l = null;
    target.sbTime_l = null;
    target.tvDuration_l = null;
    target.tv_speed_l = null;
    target.iv_voice_l = null;
    target.ivPause_l = null;
    target.ll_tool_l = null;
    target.iv_reset_screen = null;
    // Listeners are removed through the stored views, which drops the views' hold on listener
    // objects that reference the fragment.
    this.ivFullScreenView.setOnClickListener(null);
    this.tvSpeedView.setOnClickListener(null);
    this.ivVoiceView.setOnClickListener(null);
    this.ivPauseView.setOnClickListener(null);
    this.tvSpeedLView.setOnClickListener(null);
    this.ivVoiceLView.setOnClickListener(null);
    this.ivPauseLView.setOnClickListener(null);
    this.ivResetScreenView.setOnClickListener(null);
  }

}
