/*
 * Connects a HuntPreviewToolFragment to its layout's views. The constructor finds each view by id
 * inside source and writes it into the matching target field, cast to TextView, ImageView or
 * RelativeLayout where the field needs it. It gives fourteen of those views a
 * HuntPreviewToolClickListener3. Work runs top to bottom with one reused local, so each view must
 * be stored before the next lookup replaces it. A missing id or a wrong view type makes the
 * library throw, leaving the fields assigned before that point already set on the target.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;

public class HuntPreviewToolFragment_ViewBinding implements Unbinder {
  /**
   * One field per view that received a listener, fourteen in all. iv_snap_l_new is kept only here
   * because the constructor writes no target field for it.
   */
  public final View viewTvMode;
  public final View viewTvModeL;
  public final View viewIvRecordL;
  public final View viewIvRecordLNew;
  public final View viewIvSnapL;
  public final View viewIvCloudL;
  public final View viewIvVoiceL;
  public final View viewIvVoiceLNew;
  public final View viewIvFullScreen;
  public final View viewLlToolL;
  public final View viewIvVoice;
  public final View viewIvFeed;
  public final View viewIvFeedCallNew;
  public final View viewIvSnapLNew;

  /**
   * Target and source must be non-null, and source must contain every id looked up here, including
   * both the plain and the _new variants of the tool views, since every lookup is required.
   */
  public HuntPreviewToolFragment_ViewBinding(HuntPreviewToolFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    viewTvMode = view;
    // Listener integers here run from 0 to 13, each given to exactly one view. tv_mode takes 5 and
    // ll_tool_l takes 0, so the numbers do not follow lookup order.
    viewTvMode.setOnClickListener(new HuntPreviewToolClickListener3(target, 5));
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    viewTvModeL = view;
    viewTvModeL.setOnClickListener(new HuntPreviewToolClickListener3(target, 6));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    viewIvRecordL = view;
    viewIvRecordL.setOnClickListener(new HuntPreviewToolClickListener3(target, 7));
    view = Utils.findRequiredView(source, R.id.iv_record_l_new, "field 'iv_record_l_new' and method 'OnClickView'");
    target.iv_record_l_new = Utils.castView(view, R.id.iv_record_l_new, "field 'iv_record_l_new'", ImageView.class);
    viewIvRecordLNew = view;
    viewIvRecordLNew.setOnClickListener(new HuntPreviewToolClickListener3(target, 8));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    viewIvSnapL = view;
    viewIvSnapL.setOnClickListener(new HuntPreviewToolClickListener3(target, 9));
    // The pronunciation icons are bound to the target without a listener, so this binding attaches
    // nothing to their clicks.
    view = Utils.findRequiredView(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'");
    target.iv_pronunciation_l = Utils.castView(view, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'");
    target.iv_pronunciation_l_new = Utils.castView(view, R.id.iv_pronunciation_l_new, "field 'iv_pronunciation_l_new'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    viewIvCloudL = view;
    viewIvCloudL.setOnClickListener(new HuntPreviewToolClickListener3(target, 10));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    viewIvVoiceL = view;
    viewIvVoiceL.setOnClickListener(new HuntPreviewToolClickListener3(target, 11));
    view = Utils.findRequiredView(source, R.id.iv_voice_l_new, "field 'iv_voice_l_new' and method 'OnClickView'");
    target.iv_voice_l_new = Utils.castView(view, R.id.iv_voice_l_new, "field 'iv_voice_l_new'", ImageView.class);
    viewIvVoiceLNew = view;
    viewIvVoiceLNew.setOnClickListener(new HuntPreviewToolClickListener3(target, 12));
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    viewIvFullScreen = view;
    viewIvFullScreen.setOnClickListener(new HuntPreviewToolClickListener3(target, 13));
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // ll_tool_l is stored as a plain View without castView, so any view type passes.
    // ll_tool_l_new, ll_tool, v_1 and v_2 below are stored the same way but get no listener.
    target.ll_tool_l = view;
    viewLlToolL = view;
    viewLlToolL.setOnClickListener(new HuntPreviewToolClickListener3(target, 0));
    view = Utils.findRequiredView(source, R.id.ll_tool_l_new, "field 'll_tool_l_new'");
    target.ll_tool_l_new = view;
    view = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    target.ll_tool = view;
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    viewIvVoice = view;
    viewIvVoice.setOnClickListener(new HuntPreviewToolClickListener3(target, 1));
    // rl_control and rl_feed are cast to RelativeLayout; if the layout uses another view type for
    // these ids, the cast check throws.
    view = Utils.findRequiredView(source, R.id.rl_control, "field 'rl_control'");
    target.rl_control = Utils.castView(view, R.id.rl_control, "field 'rl_control'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_feed, "field 'rl_feed'");
    target.rl_feed = Utils.castView(view, R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_feed, "field 'iv_feed' and method 'OnClickView'");
    target.iv_feed = Utils.castView(view, R.id.iv_feed, "field 'iv_feed'", ImageView.class);
    viewIvFeed = view;
    viewIvFeed.setOnClickListener(new HuntPreviewToolClickListener3(target, 2));
    // iv_food and the two PTZ arrows are bound for the target to use, but they receive no click
    // listener here.
    view = Utils.findRequiredView(source, R.id.iv_food, "field 'iv_food'");
    target.iv_food = Utils.castView(view, R.id.iv_food, "field 'iv_food'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ptz_left, "field 'iv_ptz_left'");
    target.iv_ptz_left = Utils.castView(view, R.id.iv_ptz_left, "field 'iv_ptz_left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_ptz_right, "field 'iv_ptz_right'");
    target.iv_ptz_right = Utils.castView(view, R.id.iv_ptz_right, "field 'iv_ptz_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_call_new, "field 'iv_feed_call_new' and method 'OnClickView'");
    target.iv_feed_call_new = Utils.castView(view, R.id.iv_feed_call_new, "field 'iv_feed_call_new'", ImageView.class);
    viewIvFeedCallNew = view;
    viewIvFeedCallNew.setOnClickListener(new HuntPreviewToolClickListener3(target, 3));
    // v_1 and v_2 are also required, so a layout without them fails here even though nothing else
    // in this constructor uses them.
    view = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_1 = view;
    view = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_2 = view;
    // This view is looked up only to attach a listener; the description names no field because
    // nothing is written to the target.
    view = Utils.findRequiredView(source, R.id.iv_snap_l_new, "method 'OnClickView'");
    viewIvSnapLNew = view;
    viewIvSnapLNew.setOnClickListener(new HuntPreviewToolClickListener3(target, 4));
  }

  @Override
  public void unbind() {
  }
}
