/*
 * Connects a PairPreviewToolFragment to its inflated layout. The constructor finds each required
 * view by id under the given root and stores it in a field of the fragment. Nineteen of them also
 * get a PairPreviewToolClickListener built with the fragment and a code from 0 to 18, each code
 * used once. Those nineteen views are kept in this object's final fields so unbind can later
 * remove their listeners. Views bound without a listener are not kept here. Construction must
 * follow inflation, and unbind undoes only the click listeners.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;

/**
 * Full screen has a normal and a simple variant, while voice, record and snap each have a normal,
 * a simple and a landscape variant. Each variant is bound and given its own listener separately.
 */
public class PairPreviewToolFragment_ViewBinding implements Unbinder {
  /**
   * Each final field is assigned once in the constructor and holds one view that received a
   * listener. unbind relies on every one of them being non-null.
   */
  public final View fullScreenView;
  public final View fullScreenSimpleView;
  public final View voiceView;
  public final View voiceSimpleView;
  public final View voiceLandView;
  public final View recordLandView;
  public final View recordView;
  public final View recordSimpleView;
  public final View modeView;
  public final View modeLandView;
  public final View splitLandView;
  public final View ptzLandView;
  public final View pipSwitchView;
  public final View snapView;
  public final View snapSimpleView;
  public final View snapLandView;
  public final View moreToolView;
  public final View singleModeLandView;
  public final View styleView;

  /**
   * target receives the view fields and is passed to every listener, while source is searched for
   * each id. A missing id or a view of the wrong type throws during construction, and any fields
   * already assigned on target stay in place.
   */
  public PairPreviewToolFragment_ViewBinding(final PairPreviewToolFragment target, View source) {
    View view;
    target.mToolPortrait = Utils.findRequiredViewAsType(source, R.id.ll_tool_portrait, "field 'mToolPortrait'", LinearLayout.class);
    target.mToolPortraitSimple = Utils.findRequiredViewAsType(source, R.id.ll_tool_portrait_simple, "field 'mToolPortraitSimple'", LinearLayout.class);
    target.mToolLand = Utils.findRequiredViewAsType(source, R.id.ll_tool_land, "field 'mToolLand'", ConstraintLayout.class);
    // Each control follows the same pattern: find the view, cast it into the fragment field, keep
    // it here, then attach a listener. For example, iv_full_screen becomes target.mFullScreenBtn
    // as an ImageView, is stored as fullScreenView, and gets code 10. The description string
    // appears only in the exception message if a step fails.
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenBtn' and method 'OnClickView'");
    target.mFullScreenBtn = Utils.castView(view, R.id.iv_full_screen, "field 'mFullScreenBtn'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 10));
    view = Utils.findRequiredView(source, R.id.iv_full_screen_simple, "field 'mFullScreenSimpleBtn' and method 'OnClickView'");
    target.mFullScreenSimpleBtn = Utils.castView(view, R.id.iv_full_screen_simple, "field 'mFullScreenSimpleBtn'", ImageView.class);
    fullScreenSimpleView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 11));
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 12));
    // tv_voice is only looked up and cast to TextView. Since it has no listener, it needs no field
    // here and unbind skips it.
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_simple, "field 'iv_voice_simple' and method 'OnClickView'");
    target.iv_voice_simple = Utils.castView(view, R.id.iv_voice_simple, "field 'iv_voice_simple'", ImageView.class);
    voiceSimpleView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 13));
    view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
    target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
    voiceLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 14));
    view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
    target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
    recordLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 15));
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'OnClickView'");
    target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 16));
    view = Utils.findRequiredView(source, R.id.iv_record_simple, "field 'iv_record_simple' and method 'OnClickView'");
    target.iv_record_simple = Utils.castView(view, R.id.iv_record_simple, "field 'iv_record_simple'", ImageView.class);
    recordSimpleView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 17));
    target.iv_intercom_l = Utils.findRequiredViewAsType(source, R.id.iv_intercom_l, "field 'iv_intercom_l'", ImageView.class);
    // The fragment field for iv_mode is named modeView, the same name as this object's own
    // modeView field. Both hold the same view but belong to different objects.
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'modeView' and method 'OnClickView'");
    target.modeView = Utils.castView(view, R.id.iv_mode, "field 'modeView'", ImageView.class);
    modeView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 18));
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    // ll_tool_portrait_des is bound as a plain View with no cast, so any view type in the layout
    // is accepted.
    target.ll_tool_portrait_des = Utils.findRequiredView(source, R.id.ll_tool_portrait_des, "field 'll_tool_portrait_des'");
    view = Utils.findRequiredView(source, R.id.iv_mode_l, "field 'modeViewL' and method 'OnClickView'");
    target.modeViewL = Utils.castView(view, R.id.iv_mode_l, "field 'modeViewL'", ImageView.class);
    modeLandView = view;
    // Codes restart here: the landscape mode control gets 0, while earlier controls used 10 to 18.
    // A new control needs a code that appears in neither run.
    view.setOnClickListener(new PairPreviewToolClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.iv_split_l, "field 'iv_split_l' and method 'OnClickView'");
    target.iv_split_l = Utils.castView(view, R.id.iv_split_l, "field 'iv_split_l'", ImageView.class);
    splitLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_ptz_l, "field 'iv_ptz_l' and method 'OnClickView'");
    target.iv_ptz_l = Utils.castView(view, R.id.iv_ptz_l, "field 'iv_ptz_l'", ImageView.class);
    ptzLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 2));
    // tv_pip_switch is cast to ImageView despite its prefix, so the layout must declare an
    // ImageView or a subclass there.
    view = Utils.findRequiredView(source, R.id.tv_pip_switch, "field 'tv_pip_switch' and method 'OnClickView'");
    target.tv_pip_switch = Utils.castView(view, R.id.tv_pip_switch, "field 'tv_pip_switch'", ImageView.class);
    pipSwitchView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.iv_snap, "field 'iv_snap' and method 'OnClickView'");
    target.iv_snap = Utils.castView(view, R.id.iv_snap, "field 'iv_snap'", ImageView.class);
    snapView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.iv_snap_simple, "field 'iv_snap_simple' and method 'OnClickView'");
    target.iv_snap_simple = Utils.castView(view, R.id.iv_snap_simple, "field 'iv_snap_simple'", ImageView.class);
    snapSimpleView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
    target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
    snapLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 6));
    view = Utils.findRequiredView(source, R.id.iv_more_tool, "field 'iv_more_tool' and method 'OnClickView'");
    target.iv_more_tool = Utils.castView(view, R.id.iv_more_tool, "field 'iv_more_tool'", ImageView.class);
    moreToolView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 7));
    view = Utils.findRequiredView(source, R.id.iv_single_mode_l, "field 'iv_single_mode_l' and method 'OnClickView'");
    target.iv_single_mode_l = Utils.castView(view, R.id.iv_single_mode_l, "field 'iv_single_mode_l'", ImageView.class);
    singleModeLandView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 8));
    // iv_preset_l, like iv_intercom_l above, is only bound into the fragment and gets no listener.
    target.iv_preset_l = Utils.findRequiredViewAsType(source, R.id.iv_preset_l, "field 'iv_preset_l'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_style, "field 'iv_style' and method 'OnClickView'");
    target.iv_style = Utils.castView(view, R.id.iv_style, "field 'iv_style'", ImageView.class);
    styleView = view;
    view.setOnClickListener(new PairPreviewToolClickListener(target, 9));
  }

  /**
   * Removes the click listener from each of the nineteen stored views, so the views stop holding
   * listeners built with the fragment. The fragment's own view fields are left unchanged, and a
   * second call simply sets null again.
   */
  @Override
  public void unbind() {
    fullScreenView.setOnClickListener(null);
    fullScreenSimpleView.setOnClickListener(null);
    voiceView.setOnClickListener(null);
    voiceSimpleView.setOnClickListener(null);
    voiceLandView.setOnClickListener(null);
    recordLandView.setOnClickListener(null);
    recordView.setOnClickListener(null);
    recordSimpleView.setOnClickListener(null);
    modeView.setOnClickListener(null);
    modeLandView.setOnClickListener(null);
    splitLandView.setOnClickListener(null);
    ptzLandView.setOnClickListener(null);
    pipSwitchView.setOnClickListener(null);
    snapView.setOnClickListener(null);
    snapSimpleView.setOnClickListener(null);
    snapLandView.setOnClickListener(null);
    moreToolView.setOnClickListener(null);
    singleModeLandView.setOnClickListener(null);
    styleView.setOnClickListener(null);
  }
}
