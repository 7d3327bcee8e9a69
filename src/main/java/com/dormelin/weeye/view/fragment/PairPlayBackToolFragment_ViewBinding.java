/*
 * Connects a PairPlayBackToolFragment to the views of its inflated layout. The constructor looks
 * up each required view by id under the given root and assigns most of them to fields of the
 * fragment. Twenty of them also get a PairPlayBackClickListener built with the fragment and a code
 * from 0 to 19, each code used once. Those twenty views are kept in this object's final fields so
 * that unbind can reach them later and remove the listeners. Construction must follow inflation of
 * the layout, and unbind undoes only the click listeners.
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
 * Implements Unbinder, so whoever holds this object can call unbind when the fragment's views go
 * away.
 */
public class PairPlayBackToolFragment_ViewBinding implements Unbinder {
    /**
     * Each field holds a view that received a click listener in the constructor. Each is final and
     * set once there, which lets unbind call setOnClickListener on each one without a null check.
     */
    public final View voiceView;
    public final View voiceLandView;
    public final View playTurnView;
    public final View snapView;
    public final View snapLandView;
    public final View recordLandView;
    public final View recordView;
    public final View calendarLandView;
    public final View pipSwitchView;
    public final View speedLandView;
    public final View singleModeLandView;
    public final View styleView;
    public final View fullScreenView;
    public final View fullScreenSimpleView;
    public final View voiceSimpleView;
    public final View recordSimpleView;
    public final View snapSimpleView;
    public final View resetScreenView;
    public final View alarmLandView;
    public final View splitLandView;

    /**
     * target receives the view fields and is handed to every listener, while source is the root
     * searched for each id. A missing id or a view of the wrong type throws an
     * IllegalStateException during construction, and any fields already assigned on target stay as
     * they are.
     */
    public PairPlayBackToolFragment_ViewBinding(final PairPlayBackToolFragment target, View source) {
        View view;
        // The portrait, simple portrait and landscape toolbar containers are found and
        // type-checked in one call each. They get no listener, so unbind has nothing to clear for
        // them.
        target.mToolPortrait = Utils.findRequiredViewAsType(source, R.id.ll_tool_portrait, "field 'mToolPortrait'", LinearLayout.class);
        target.mToolPortraitSimple = Utils.findRequiredViewAsType(source, R.id.ll_tool_portrait_simple, "field 'mToolPortraitSimple'", LinearLayout.class);
        target.mToolLand = Utils.findRequiredViewAsType(source, R.id.ll_tool_land, "field 'mToolLand'", ConstraintLayout.class);
        // Each clickable control follows the same four steps: find the view, cast it into the
        // fragment's field, keep it here, then attach the listener. The description string is used
        // only in the exception message if a step fails. For example, iv_voice is cast to
        // ImageView into target.iv_voice, kept as voiceView, and given code 10.
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
        target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        voiceView = view;
        // All twenty listeners share the same target, so the integer is the only thing that
        // differs between them.
        view.setOnClickListener(new PairPlayBackClickListener(target, 10));
        view = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
        target.iv_voice_l = Utils.castView(view, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        voiceLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 12));
        // The play-turn control is stored in the fragment as mVideoRefresh, so its id and field
        // name differ.
        view = Utils.findRequiredView(source, R.id.iv_play_turn, "field 'mVideoRefresh' and method 'OnClickView'");
        target.mVideoRefresh = Utils.castView(view, R.id.iv_play_turn, "field 'mVideoRefresh'", ImageView.class);
        playTurnView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 13));
        view = Utils.findRequiredView(source, R.id.iv_snap, "field 'iv_snap' and method 'OnClickView'");
        target.iv_snap = Utils.castView(view, R.id.iv_snap, "field 'iv_snap'", ImageView.class);
        snapView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 14));
        view = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
        target.iv_snap_l = Utils.castView(view, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        snapLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 15));
        view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
        target.iv_record_l = Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        recordLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 16));
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'OnClickView'");
        target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
        recordView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 17));
        view = Utils.findRequiredView(source, R.id.tv_calendar_l, "field 'tv_calendar_l' and method 'OnClickView'");
        target.tv_calendar_l = Utils.castView(view, R.id.tv_calendar_l, "field 'tv_calendar_l'", TextView.class);
        calendarLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 18));
        view = Utils.findRequiredView(source, R.id.tv_pip_switch, "field 'tv_pip_switch' and method 'OnClickView'");
        // tv_pip_switch is cast to ImageView despite its prefix, so the layout must declare an
        // ImageView or a subclass there, or construction throws.
        target.tv_pip_switch = Utils.castView(view, R.id.tv_pip_switch, "field 'tv_pip_switch'", ImageView.class);
        pipSwitchView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 19));
        view = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'iv_speed_l' and method 'OnClickView'");
        target.iv_speed_l = Utils.castView(view, R.id.iv_speed_l, "field 'iv_speed_l'", ImageView.class);
        speedLandView = view;
        // Codes do not follow binding order: this speed control gets 0, while the first control
        // bound got 10. A new control needs a code that no other control here uses.
        view.setOnClickListener(new PairPlayBackClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.iv_single_mode_l, "field 'iv_single_mode_l' and method 'OnClickView'");
        target.iv_single_mode_l = Utils.castView(view, R.id.iv_single_mode_l, "field 'iv_single_mode_l'", ImageView.class);
        singleModeLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.iv_style, "field 'iv_style' and method 'OnClickView'");
        target.iv_style = Utils.castView(view, R.id.iv_style, "field 'iv_style'", ImageView.class);
        styleView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenBtn' and method 'OnClickView'");
        target.mFullScreenBtn = Utils.castView(view, R.id.iv_full_screen, "field 'mFullScreenBtn'", ImageView.class);
        fullScreenView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.iv_full_screen_simple, "field 'mFullScreenSimpleBtn' and method 'OnClickView'");
        target.mFullScreenSimpleBtn = Utils.castView(view, R.id.iv_full_screen_simple, "field 'mFullScreenSimpleBtn'", ImageView.class);
        fullScreenSimpleView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.iv_voice_simple, "field 'iv_voice_simple' and method 'OnClickView'");
        target.iv_voice_simple = Utils.castView(view, R.id.iv_voice_simple, "field 'iv_voice_simple'", ImageView.class);
        voiceSimpleView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 5));
        view = Utils.findRequiredView(source, R.id.iv_record_simple, "field 'iv_record_simple' and method 'OnClickView'");
        target.iv_record_simple = Utils.castView(view, R.id.iv_record_simple, "field 'iv_record_simple'", ImageView.class);
        recordSimpleView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 6));
        view = Utils.findRequiredView(source, R.id.iv_snap_simple, "field 'iv_snap_simple' and method 'OnClickView'");
        target.iv_snap_simple = Utils.castView(view, R.id.iv_snap_simple, "field 'iv_snap_simple'", ImageView.class);
        snapSimpleView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 7));
        view = Utils.findRequiredView(source, R.id.iv_reset_screen, "field 'iv_reset_screen' and method 'OnClickView'");
        target.iv_reset_screen = Utils.castView(view, R.id.iv_reset_screen, "field 'iv_reset_screen'", ImageView.class);
        resetScreenView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 8));
        // ll_right is only looked up and typed. It has no listener and no field here, so unbind
        // ignores it.
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_alarm_l, "field 'iv_alarm_l' and method 'OnClickView'");
        target.iv_alarm_l = Utils.castView(view, R.id.iv_alarm_l, "field 'iv_alarm_l'", ImageView.class);
        alarmLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 9));
        // The split control is the only clickable view without a fragment field. Only its listener
        // (code 11) is set, and splitLandView is the sole reference kept to it.
        view = Utils.findRequiredView(source, R.id.iv_split_l, "method 'OnClickView'");
        splitLandView = view;
        view.setOnClickListener(new PairPlayBackClickListener(target, 11));
    }

    /**
     * Clears the click listener on each of the twenty views stored by the constructor, so the
     * views stop holding the listeners that were built with the fragment. The fragment's view
     * fields are left as they were, and a second call simply sets null again.
     */
    @Override
    public void unbind() {
        voiceView.setOnClickListener(null);
        voiceLandView.setOnClickListener(null);
        playTurnView.setOnClickListener(null);
        snapView.setOnClickListener(null);
        snapLandView.setOnClickListener(null);
        recordLandView.setOnClickListener(null);
        recordView.setOnClickListener(null);
        calendarLandView.setOnClickListener(null);
        pipSwitchView.setOnClickListener(null);
        speedLandView.setOnClickListener(null);
        singleModeLandView.setOnClickListener(null);
        styleView.setOnClickListener(null);
        fullScreenView.setOnClickListener(null);
        fullScreenSimpleView.setOnClickListener(null);
        voiceSimpleView.setOnClickListener(null);
        recordSimpleView.setOnClickListener(null);
        snapSimpleView.setOnClickListener(null);
        resetScreenView.setOnClickListener(null);
        alarmLandView.setOnClickListener(null);
        splitLandView.setOnClickListener(null);
    }
}
