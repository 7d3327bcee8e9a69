/*
 * Binds the views of a live camera toolbar layout to fields of a CameraLiveToolFragment and sets
 * up their click handling. Each view is found by resource id under the given source view and
 * type-checked through Butter Knife's Utils. The constructor fills the target's fields and gives
 * each clickable view a CameraLiveToolClickListener2 that carries the target and an index. It also
 * keeps its own reference to each clickable view. unbind() later nulls the target's fields and
 * detaches those listeners, and it can succeed only once per binding.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

public class CameraLiveToolFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private CameraLiveToolFragment target;

  /**
   * Each final View field keeps a clickable view found in the constructor, because unbind() nulls
   * the target's own fields first and still needs these references to remove the click listeners.
   */
  public final View tvModeView;

  public final View tvModeLView;

  public final View tvAovView;

  public final View tvAovLView;

  public final View ivRecordLView;

  public final View ivSnapLView;

  public final View ivWeatherLView;

  public final View ivMapLView;

  public final View ivCloudLView;

  public final View ivUnlockLView;

  public final View ivVoiceLView;

  public final View ivFullScreenView;

  public final View ivResetScreenView;

  public final View llToolLView;

  public final View ivVoiceView;

  /**
   * If an id is absent under source, or its view is of the wrong class, Utils throws and the
   * constructor stops part way, with the earlier target fields already set and the earlier
   * listeners already attached.
   */
  public CameraLiveToolFragment_ViewBinding(final CameraLiveToolFragment target, View source) {
    this.target = target;
    View view;
    // The description string only feeds the exception message when tv_mode cannot be found or
    // cast; every view below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
    target.tv_mode = Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    tvModeView = view;
    // Each clickable view gets its own listener holding the target and an index, and the indices 0
    // to 14 are each used exactly once (for example tv_mode is 6 and iv_unlock_l is 0), so the
    // index is the only thing telling the fifteen listeners apart.
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 6));
    view = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
    target.tv_mode_l = Utils.castView(view, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
    tvModeLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 7));
    view = Utils.findRequiredView(source, R.id.tv_aov, "field 'tv_aov' and method 'OnClickView'");
    target.tv_aov = Utils.castView(view, R.id.tv_aov, "field 'tv_aov'", TextView.class);
    tvAovView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 8));
    view = Utils.findRequiredView(source, R.id.tv_aov_l, "field 'tv_aov_l' and method 'OnClickView'");
    target.tv_aov_l = Utils.castView(view, R.id.tv_aov_l, "field 'tv_aov_l'", TextView.class);
    tvAovLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 9));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    ivRecordLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 10));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    ivSnapLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 11));
    view = Utils.findRequiredView(source, R.id.iv_weather_l, "field 'iv_weather_l' and method 'OnClickView'");
    target.iv_weather_l = Utils.castView(view, R.id.iv_weather_l, "field 'iv_weather_l'", ImageView.class);
    ivWeatherLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 12));
    view = Utils.findRequiredView(source, R.id.iv_map_l, "field 'iv_map_l' and method 'OnClickView'");
    target.iv_map_l = Utils.castView(view, R.id.iv_map_l, "field 'iv_map_l'", ImageView.class);
    ivMapLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 13));
    // iv_pronunciation_l is looked up and type-checked but gets no listener and no stored
    // reference, so unbind() only nulls its field.
    target.iv_pronunciation_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'"), R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'OnClickView'");
    target.iv_cloud_l = Utils.castView(view, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
    ivCloudLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 14));
    view = Utils.findRequiredView(source, R.id.iv_unlock_l, "field 'iv_unlock_l' and method 'OnClickView'");
    target.iv_unlock_l = Utils.castView(view, R.id.iv_unlock_l, "field 'iv_unlock_l'", ImageView.class);
    ivUnlockLView = view;
    // Numbering wraps here: after iv_cloud_l took 14, the remaining clickable views take 0 to 5 in
    // order.
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    ivVoiceLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
    target.iv_full_screen = Utils.castView(view, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 2));
    view = Utils.findRequiredView(source, R.id.iv_reset_screen, "field 'iv_reset_screen' and method 'OnClickView'");
    target.iv_reset_screen = Utils.castView(view, R.id.iv_reset_screen, "field 'iv_reset_screen'", ImageView.class);
    ivResetScreenView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 3));
    view = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
    // ll_tool_l only has to be a ViewGroup, not a specific layout class, and the whole container
    // is clickable.
    target.ll_tool_l = Utils.castView(view, R.id.ll_tool_l, "field 'll_tool_l'", ViewGroup.class);
    llToolLView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 4));
    // ll_tool is stored as a plain View with no cast, so any view type passes, and it gets no
    // listener.
    target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new CameraLiveToolClickListener2(target, 5));
    // iv_fish_eye_cal is the last binding and, like iv_pronunciation_l, has no listener.
    target.iv_fish_eye_cal = Utils.castView(Utils.findRequiredView(source, R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'"), R.id.iv_fish_eye_cal, "field 'iv_fish_eye_cal'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraLiveToolFragment target = this.target;
    // The target is read into a local and the field is cleared before any cleanup, so a repeated
    // unbind() throws IllegalStateException instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All eighteen fields set in the constructor are nulled, including the three without
    // listeners, so the fragment no longer references these views.
    target.tv_mode = null;
    target.tv_mode_l = null;
    target.tv_aov = null;
    target.tv_aov_l = null;
    target.iv_record_l = null;
    target.iv_snap_l = null;
    target.iv_weather_l = null;
    target.iv_map_l = null;
    target.iv_pronunciation_l = null;
    target.iv_cloud_l = null;
    target.iv_unlock_l = null;
    target.iv_voice_l = null;
    target.iv_full_screen = null;
    target.iv_reset_screen = null;
    target.ll_tool_l = null;
    target.ll_tool = null;
    target.iv_voice = null;
    target.iv_fish_eye_cal = null;
    // Removing the listeners drops the views' references to listener objects that hold the
    // fragment; this goes through the binding's own View fields because the target's fields were
    // just nulled.
    this.tvModeView.setOnClickListener(null);
    this.tvModeLView.setOnClickListener(null);
    this.tvAovView.setOnClickListener(null);
    this.tvAovLView.setOnClickListener(null);
    this.ivRecordLView.setOnClickListener(null);
    this.ivSnapLView.setOnClickListener(null);
    this.ivWeatherLView.setOnClickListener(null);
    this.ivMapLView.setOnClickListener(null);
    this.ivCloudLView.setOnClickListener(null);
    this.ivUnlockLView.setOnClickListener(null);
    this.ivVoiceLView.setOnClickListener(null);
    this.ivFullScreenView.setOnClickListener(null);
    this.ivResetScreenView.setOnClickListener(null);
    this.llToolLView.setOnClickListener(null);
    this.ivVoiceView.setOnClickListener(null);
  }

}
