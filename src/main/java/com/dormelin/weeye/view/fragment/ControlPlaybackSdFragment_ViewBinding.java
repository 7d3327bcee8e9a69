/*
 * Binds ControlPlaybackSdFragment's views after BaseControlPlaybackFragment_ViewBinding has run
 * through super. Most views are required and cast to their field types, so a missing id or wrong
 * class throws an IllegalStateException. Five views get a ControlPlaybackClickListener built from
 * the fragment and an index from 0 to 4. Three of these are required and kept in final fields,
 * while rl_alarm and iv_type_screen are wired only when the layout contains them.
 */
package com.dormelin.weeye.view.fragment;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ruler.VerticalRulerView;

public class ControlPlaybackSdFragment_ViewBinding extends BaseControlPlaybackFragment_ViewBinding {
    public final View previewView;
    public final View calendarView;
    public final View eventSortView;
    /**
     * Not final because they are assigned only when the optional view exists; otherwise they stay
     * null.
     */
    public View alarmView;
    public View typeScreenView;

    public ControlPlaybackSdFragment_ViewBinding(final ControlPlaybackSdFragment controlPlaybackSdFragment, View view) {
        super(controlPlaybackSdFragment, view);
        // Optional: findViewById gives null when rv_alarm_list or tv_alarm_time is absent, and the
        // field stays null rather than failing, though a present view of the wrong type still
        // throws.
        controlPlaybackSdFragment.rv_alarm_list = (RecyclerView) Utils.castView(view.findViewById(R.id.rv_alarm_list), R.id.rv_alarm_list, "field 'rv_alarm_list'", RecyclerView.class);
        controlPlaybackSdFragment.tv_alarm_time = (TextView) Utils.castView(view.findViewById(R.id.tv_alarm_time), R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);

        // One view object serves as the cl_preview field, the previewView kept by this binding,
        // and the owner of listener index 0.
        View findRequiredView = Utils.findRequiredView(view, R.id.cl_preview, "field 'cl_preview'");

        controlPlaybackSdFragment.cl_preview = (ConstraintLayout) Utils.castView(findRequiredView, R.id.cl_preview, "field 'cl_preview'", ConstraintLayout.class);
        this.previewView = findRequiredView;
        findRequiredView.setOnClickListener(new ControlPlaybackClickListener(controlPlaybackSdFragment, 0));
        controlPlaybackSdFragment.iv_preview = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_preview, "field 'iv_preview'"), R.id.iv_preview, "field 'iv_preview'", ImageView.class);
        controlPlaybackSdFragment.iv_no_data = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_no_data, "field 'iv_no_data'"), R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);

        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_calendar, "field 'tv_calendar'");

        controlPlaybackSdFragment.tv_calendar = (TextView) Utils.castView(findRequiredView2, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
        this.calendarView = findRequiredView2;
        findRequiredView2.setOnClickListener(new ControlPlaybackClickListener(controlPlaybackSdFragment, 1));

        controlPlaybackSdFragment.tv_alarm_event = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_event, "field 'tv_alarm_event'"), R.id.tv_alarm_event, "field 'tv_alarm_event'", TextView.class);

        controlPlaybackSdFragment.iv_camera_playback_event_switch_ruler = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_camera_playback_event_switch_ruler, "field 'iv_camera_playback_event_switch_ruler'"), R.id.iv_camera_playback_event_switch_ruler, "field 'iv_camera_playback_event_switch_ruler'", ImageView.class);
        // rl_time and ll_all are kept as plain View, so any view class is accepted for those ids.
        controlPlaybackSdFragment.rl_time = Utils.findRequiredView(view, R.id.rl_time, "field 'rl_time'");
        // Field tr_playback is bound from id tr_line, and a failure message names the field, not
        // the id.
        controlPlaybackSdFragment.tr_playback = (VerticalRulerView) Utils.castView(Utils.findRequiredView(view, R.id.tr_line, "field 'tr_playback'"), R.id.tr_line, "field 'tr_playback'", VerticalRulerView.class);

        controlPlaybackSdFragment.tv_time = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        controlPlaybackSdFragment.iv_scale = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_scale, "field 'iv_scale'"), R.id.iv_scale, "field 'iv_scale'", ImageView.class);

        controlPlaybackSdFragment.rl_playback_sd_control = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_playback_sd_control, "field 'rl_playback_sd_control'"), R.id.rl_playback_sd_control, "field 'rl_playback_sd_control'", RelativeLayout.class);

        controlPlaybackSdFragment.ll_all = Utils.findRequiredView(view, R.id.ll_all, "field 'll_all'");

        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_event_sort, "field 'iv_event_sort'");

        controlPlaybackSdFragment.iv_event_sort = (ImageView) Utils.castView(findRequiredView3, R.id.iv_event_sort, "field 'iv_event_sort'", ImageView.class);
        this.eventSortView = findRequiredView3;
        findRequiredView3.setOnClickListener(new ControlPlaybackClickListener(controlPlaybackSdFragment, 2));

        // If rl_alarm is absent, no listener is attached and alarmView stays null, so index 3 is
        // used only when the view exists, as is index 4 for iv_type_screen below.
        View findViewById = view.findViewById(R.id.rl_alarm);
        if (findViewById != null) {
            this.alarmView = findViewById;
            findViewById.setOnClickListener(new ControlPlaybackClickListener(controlPlaybackSdFragment, 3));
        }
        View findViewById2 = view.findViewById(R.id.iv_type_screen);
        if (findViewById2 != null) {
            this.typeScreenView = findViewById2;
            findViewById2.setOnClickListener(new ControlPlaybackClickListener(controlPlaybackSdFragment, 4));
        }
    }
}
