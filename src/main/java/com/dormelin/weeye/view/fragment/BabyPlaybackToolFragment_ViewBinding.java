/*
 * Connects BabyPlaybackToolFragment's view fields to views in its inflated layout and gives nine
 * of them a debouncing listener that calls OnClickView. ll_tool is assigned as a field only, with
 * no listener. Each view that gets a listener is also kept in a final field here, so unbind can
 * remove the listeners after it has cleared the fragment's fields.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;

public class BabyPlaybackToolFragment_ViewBinding implements Unbinder {
    /**
     * The nine views that carry listeners; unbind uses these to detach them.
     */
    public final View recordLView;
    public final View snapLView;
    public final View voiceLView;
    public final View fullScreenView;
    public final View toolLView;
    public final View calendarView;
    public final View voiceView;
    public final View speedView;
    public final View speedLView;
    private final BabyPlaybackToolFragment target;

    /**
     * source must be the root holding every id listed; each lookup is required.
     */
    public BabyPlaybackToolFragment_ViewBinding(final BabyPlaybackToolFragment target, View source) {
        this.target = target;
        // Utils.findRequiredView throws IllegalStateException naming the field and method when the
        // id is missing, and castView throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l' and method 'OnClickView'");
        target.iv_record_l = (ImageView) Utils.castView(view, R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        this.recordLView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable task
        // runs on the main thread, and the gate is shared by all instances, so a quick tap on two
        // buttons runs OnClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l' and method 'OnClickView'");
        target.iv_snap_l = (ImageView) Utils.castView(view2, R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        this.snapLView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l' and method 'OnClickView'");
        target.iv_voice_l = (ImageView) Utils.castView(view3, R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        this.voiceLView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'iv_full_screen' and method 'OnClickView'");
        target.iv_full_screen = (ImageView) Utils.castView(view4, R.id.iv_full_screen, "field 'iv_full_screen'", ImageView.class);
        this.fullScreenView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        // Bound as a plain View and given a listener; OnClickView has no case for it, so its
        // clicks reach the default branch.
        View view5 = Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l' and method 'OnClickView'");
        target.ll_tool_l = view5;
        this.toolLView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        // Only the field is set; ll_tool gets no listener and has no saved reference.
        target.ll_tool = Utils.findRequiredView(source, R.id.ll_tool, "field 'll_tool'");
        // iv_calendar is assigned as a plain View, with no ImageView cast.
        View view6 = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'OnClickView'");
        target.iv_calendar = view6;
        this.calendarView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'OnClickView'");
        target.iv_voice = (ImageView) Utils.castView(view7, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        this.voiceView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.iv_speed, "field 'speedIv' and method 'OnClickView'");
        target.speedIv = (ImageView) Utils.castView(view8, R.id.iv_speed, "field 'speedIv'", ImageView.class);
        this.speedView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.iv_speed_l, "field 'speedIvLand' and method 'OnClickView'");
        target.speedIvLand = (ImageView) Utils.castView(view9, R.id.iv_speed_l, "field 'speedIvLand'", ImageView.class);
        this.speedLView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
    }

    /**
     * The listeners are cleared and the fragment's view fields are set back to null, so they no
     * longer point at the old views after unbind.
     */
    @Override
    public void unbind() {
        // A local copy is used because the fields are cleared through it below.
        BabyPlaybackToolFragment target = this.target;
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
        // Listeners are removed through the saved views, since the fragment's own fields were set
        // to null just above.
        this.recordLView.setOnClickListener(null);
        this.snapLView.setOnClickListener(null);
        this.voiceLView.setOnClickListener(null);
        this.fullScreenView.setOnClickListener(null);
        this.toolLView.setOnClickListener(null);
        this.calendarView.setOnClickListener(null);
        this.voiceView.setOnClickListener(null);
        this.speedView.setOnClickListener(null);
        this.speedLView.setOnClickListener(null);
    }
}
