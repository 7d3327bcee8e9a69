/*
 * Binds PlaybackSdFragment's alarm list and date views after the base binding, and hooks up clicks
 * on the alarm layout when the layout has one.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;

public class PlaybackSdFragment_ViewBinding extends PlaybackFragment_ViewBinding {
    /**
     * Holds rl_alarm when the layout contains it; stays null otherwise.
     */
    public View alarmLayout;

    public PlaybackSdFragment_ViewBinding(final PlaybackSdFragment target, View source) {
        super(target, source);

        target.rv_alarm_list = (RecyclerView) Utils.castView(source.findViewById(R.id.rv_alarm_list), R.id.rv_alarm_list, "field 'rv_alarm_list'", RecyclerView.class);
        target.tv_alarm_time = (TextView) Utils.castView(source.findViewById(R.id.tv_alarm_time), R.id.tv_alarm_time, "field 'tv_alarm_time'", TextView.class);

        View view;
        view = source.findViewById(R.id.rl_alarm);
        if (view != null) {
            alarmLayout = view;
            // Clicks go through ActivityClickDispatcher with action code 19.
            view.setOnClickListener(new ActivityClickDispatcher(target, 19));
        }
    }
}
