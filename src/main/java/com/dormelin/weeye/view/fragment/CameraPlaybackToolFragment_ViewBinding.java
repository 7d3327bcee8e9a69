/*
 * Binds the camera playback tool fragment's views to its fields and gives each clickable one a
 * click listener. The constructor looks up each required view by id in the inflated layout, casts
 * it into the matching fragment field, keeps the raw view in a final field, and attaches a
 * CameraPlaybackToolClickListener built from the fragment and an index. unbind undoes this by
 * nulling the fragment fields and then clearing the listeners through the stored views. The layout
 * must already be inflated when the constructor runs, and a second call to unbind does nothing.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

/**
 * Across the twelve listeners the indices 0 to 11 are each used exactly once: 3 to 11 go, in
 * order, from tv_mode to iv_voice, and 0, 1 and 2 go to the speed, landscape speed and
 * reset-screen views.
 */
public class CameraPlaybackToolFragment_ViewBinding implements Unbinder {
  /**
   * These raw view references let unbind remove the click listeners after the fragment's own
   * fields have been set to null.
   */
  public final View tvModeView;
  public final View tvModeLView;
  public final View ivRecordLView;
  public final View ivSnapLView;
  public final View ivVoiceLView;
  public final View ivFullScreenView;
  public final View llToolLView;
  public final View ivCalendarView;
  public final View ivVoiceView;
  public final View ivSpeedView;
  public final View ivSpeedLView;
  public final View ivResetScreenView;
  /**
   * This field is set to null by unbind, and that null is what makes a later call to unbind return
   * early.
   */
  private CameraPlaybackToolFragment target;

  public CameraPlaybackToolFragment_ViewBinding(final CameraPlaybackToolFragment target,
      View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is absent from the source layout, and the description
    // string goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    // castView throws when the view is not a TextView, so a layout change to another widget type
    // fails here when the view is bound.
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    tvModeView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,3));
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    tvModeLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,4));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    ivRecordLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,5));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    ivSnapLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,6));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    ivVoiceLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,7));
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,8));
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // The tool row is cast to ViewGroup rather than a concrete layout class, so any container type
    // in the XML fits.
    target.ll_tool_l = Utils.castView(view, R.id.ll_tool_l, "field 'll_tool_l'", ViewGroup.class);
    llToolLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,9));
    // ll_tool gets no click listener and no stored view, so unbind only nulls this field.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
    // There is no cast here, so the fragment's iv_calendar field takes a plain View of any widget
    // type.
    target.iv_calendar = view;
    ivCalendarView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,10));
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,11));
    // The description names the field speedIv rather than the id iv_speed, so a missing-view error
    // reports the field name.
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
    target.speedIv = Utils.castView(view, R.id.iv_speed, "field 'speedIv'", TextView.class);
    ivSpeedView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
    target.speedIvLand = Utils.castView(view, R.id.iv_speed_l, "field 'speedIvLand'", TextView.class);
    ivSpeedLView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.iv_reset_screen, "field 'iv_reset_screen' and method 'OnClickView'");
    target.iv_reset_screen = Utils.castView(view, R.id.iv_reset_screen, "field 'iv_reset_screen'", ImageView.class);
    ivResetScreenView = view;
    view.setOnClickListener(new CameraPlaybackToolClickListener(target,2));
  }

  /**
   * Unbind clears the fragment's view fields and detaches the click listeners.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated or re-entrant unbind stops at the null check.
    CameraPlaybackToolFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.tv_mode = null;
    target.tv_mode_l = null;
    target.iv_record_l = null;
    target.iv_snap_l = null;
    target.iv_voice_l = null;
    target.iv_full_screen = null;
    target.ll_tool_l = null;
    target.ll_tool = null;
    target.iv_calendar = null;
    target.iv_voice = null;
    target.speedIv = null;
    target.speedIvLand = null;
    target.iv_reset_screen = null;

    // The listeners are removed through the stored views because the fragment's fields are already
    // null at this point.
    tvModeView.setOnClickListener(null);
    tvModeLView.setOnClickListener(null);
    ivRecordLView.setOnClickListener(null);
    ivSnapLView.setOnClickListener(null);
    ivVoiceLView.setOnClickListener(null);
    ivFullScreenView.setOnClickListener(null);
    llToolLView.setOnClickListener(null);
    ivCalendarView.setOnClickListener(null);
    ivVoiceView.setOnClickListener(null);
    ivSpeedView.setOnClickListener(null);
    ivSpeedLView.setOnClickListener(null);
    ivResetScreenView.setOnClickListener(null);
  }
}
