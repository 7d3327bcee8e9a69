/*
 * Connects a HuntPlaybackToolFragment to the views of its inflated layout. The constructor looks
 * up each view by resource id inside the source view, stores it on the target's fields, and
 * attaches a HuntPlaybackToolClickListener to the clickable ones. Lookups run in a fixed order,
 * and the first missing or wrongly typed view stops the constructor with the library's exception.
 * The binding keeps its own references to the twelve views that received a listener.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;

public class HuntPlaybackToolFragment_ViewBinding implements Unbinder {
  /**
   * Each of these fields holds a view that was given a click listener; views handed to the target
   * without a listener, such as ll_tool, have no field here.
   */
  public final View viewTvMode;
  public final View viewTvModeL;
  public final View viewIvRecordL;
  public final View viewIvSnapL;
  public final View viewIvVoiceL;
  public final View viewIvFullScreen;
  public final View viewLlToolL;
  public final View viewIvCalendar;
  public final View viewIvVoice;
  public final View viewIvSpeed;
  public final View viewIvSpeedL;
  public final View viewIvAlarmList;

  /**
   * All binding happens in this constructor, so target and source must be non-null and the layout
   * must already be inflated. The target's fields are written directly, which requires them to be
   * visible from this package.
   */
  public HuntPlaybackToolFragment_ViewBinding(HuntPlaybackToolFragment target, View source) {
    View view;
    // The description string only feeds the exception message when the id is not found or has the
    // wrong type; it does not change which view is returned.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    viewTvMode = view;
    // Every listener is a new instance holding the target and an integer; across this constructor
    // the integers run from 0 to 11, one per clickable view, each used once.
    viewTvMode.setOnClickListener(new HuntPlaybackToolClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    viewTvModeL = view;
    viewTvModeL.setOnClickListener(new HuntPlaybackToolClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    viewIvRecordL = view;
    viewIvRecordL.setOnClickListener(new HuntPlaybackToolClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    viewIvSnapL = view;
    viewIvSnapL.setOnClickListener(new HuntPlaybackToolClickListener(target, 6));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    viewIvVoiceL = view;
    viewIvVoiceL.setOnClickListener(new HuntPlaybackToolClickListener(target, 7));
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    viewIvFullScreen = view;
    viewIvFullScreen.setOnClickListener(new HuntPlaybackToolClickListener(target, 8));
    // ll_tool_l and iv_calendar are stored as plain View without castView, so any view type in the
    // layout is accepted for them.
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    target.ll_tool_l = view;
    viewLlToolL = view;
    viewLlToolL.setOnClickListener(new HuntPlaybackToolClickListener(target, 9));
    // ll_tool gets no listener and no binding field; it is only handed to the target.
    view = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.ll_tool = view;
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
    target.iv_calendar = view;
    viewIvCalendar = view;
    viewIvCalendar.setOnClickListener(new HuntPlaybackToolClickListener(target, 10));
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'",
        ImageView.class);
    viewIvVoice = view;
    viewIvVoice.setOnClickListener(new HuntPlaybackToolClickListener(target, 11));
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
    target.speedIv = Utils.castView(view, R.id.iv_speed, "field 'speedIv'", ImageView.class);
    viewIvSpeed = view;
    // The integers do not follow lookup order: the speed and alarm views, looked up last, take 0
    // to 2, while tv_mode, looked up first, takes 3.
    viewIvSpeed.setOnClickListener(new HuntPlaybackToolClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
    target.speedIvLand = Utils.castView(view, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
    viewIvSpeedL = view;
    viewIvSpeedL.setOnClickListener(new HuntPlaybackToolClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_alarm_list, "field 'iv_alarm_list' and method 'OnClickView'");
    target.iv_alarm_list = Utils.castView(view, R.id.iv_alarm_list, "field 'iv_alarm_list'", ImageView.class);
    viewIvAlarmList = view;
    viewIvAlarmList.setOnClickListener(new HuntPlaybackToolClickListener(target, 2));
  }

  @Override
  public void unbind() {
  }
}
