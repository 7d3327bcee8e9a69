/*
 * Connects PlaybackToolFragment to its inflated layout: the constructor looks up each view by id,
 * casts it to the field type and assigns it to the fragment. Every view except ll_tool also gets a
 * PlaybackToolClickListener built with the fragment and its own index from 0 to 10.
 * ButterKnife.bind in the fragment finds this class by its name and runs the constructor per bind.
 * The clickable views are kept in final fields so that unbind can remove their listeners after
 * clearing the fragment's fields; unbind works once, and a second call throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;

public class PlaybackToolFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PlaybackToolFragment target;

    /**
     * Kept only so unbind can detach listeners; ll_tool has no listener and so no field here.
     */
    public final View calendarView;
    public final View fullScreenView;
    public final View recordLandView;
    public final View snapLandView;
    public final View speedLandView;
    public final View speedView;
    public final View toolLandLayout;
    public final View tvModeLandView;
    public final View tvModeView;
    public final View voiceLandView;
    public final View voiceView;

    public PlaybackToolFragment_ViewBinding(PlaybackToolFragment target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is absent, and castView
        // likewise when the view has another type.
        View view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode' and method 'OnClickView'");
        target.tv_mode = (TextView) Utils.castView(view, R.id.tv_mode, "field 'tv_mode'", TextView.class);
        this.tvModeView = view;
        // Listener indices: 2 and 3 the mode labels, 4 record, 5 snapshot, 6 landscape voice, 7
        // full screen, 8 landscape bar, 9 calendar, 10 voice, 0 and 1 the speed buttons.
        view.setOnClickListener(new PlaybackToolClickListener(target, 2));
        View view2 = Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_mode_l' and method 'OnClickView'");
        target.tv_mode_l = (TextView) Utils.castView(view2, R.id.tv_mode_l, "field 'tv_mode_l'", TextView.class);
        this.tvModeLandView = view2;
        view2.setOnClickListener(new PlaybackToolClickListener(target, 3));
        View view3 = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
        target.iv_record_l = (ImageView) Utils.castView(view3, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        this.recordLandView = view3;
        view3.setOnClickListener(new PlaybackToolClickListener(target, 4));
        View view4 = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
        target.iv_snap_l = (ImageView) Utils.castView(view4, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        this.snapLandView = view4;
        view4.setOnClickListener(new PlaybackToolClickListener(target, 5));
        View view5 = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
        target.iv_voice_l = (ImageView) Utils.castView(view5, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        this.voiceLandView = view5;
        view5.setOnClickListener(new PlaybackToolClickListener(target, 6));
        View view6 = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
        target.iv_full_screen = (ImageView) Utils.castView(view6, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
        this.fullScreenView = view6;
        // activationView later replaces this listener with a ToolFragmentClickListener on the same
        // view.
        view6.setOnClickListener(new PlaybackToolClickListener(target, 7));
        View view7 = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
        target.ll_tool_l = view7;
        this.toolLandLayout = view7;
        view7.setOnClickListener(new PlaybackToolClickListener(target, 8));
        // Only looked up; the portrait bar gets no click listener.
        target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
        View view8 = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
        target.iv_calendar = view8;
        this.calendarView = view8;
        view8.setOnClickListener(new PlaybackToolClickListener(target, 9));
        View view9 = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
        target.iv_voice = (ImageView) Utils.castView(view9, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        this.voiceView = view9;
        view9.setOnClickListener(new PlaybackToolClickListener(target, 10));
        View view10 = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
        target.speedIv = (ImageView) Utils.castView(view10, R.id.iv_speed, "field 'speedIv'", ImageView.class);
        this.speedView = view10;
        view10.setOnClickListener(new PlaybackToolClickListener(target, 0));
        View view11 = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
        target.speedIvLand = (ImageView) Utils.castView(view11, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
        this.speedLandView = view11;
        view11.setOnClickListener(new PlaybackToolClickListener(target, 1));
    }

    /**
     * Fragment fields are cleared first, then listeners removed from the saved views; on the
     * full-screen view this removes whichever listener is set at the time, including one from
     * activationView.
     */
    @Override
    public void unbind() {
        PlaybackToolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        this.calendarView.setOnClickListener(null);
        this.voiceLandView.setOnClickListener(null);
        this.fullScreenView.setOnClickListener(null);
        this.speedView.setOnClickListener(null);
        this.snapLandView.setOnClickListener(null);
        this.voiceView.setOnClickListener(null);
        this.recordLandView.setOnClickListener(null);
        this.tvModeLandView.setOnClickListener(null);
        this.speedLandView.setOnClickListener(null);
        this.tvModeView.setOnClickListener(null);
        this.toolLandLayout.setOnClickListener(null);
    }

}
