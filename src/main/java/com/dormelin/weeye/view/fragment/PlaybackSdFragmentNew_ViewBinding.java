/*
 * Binds PlaybackSdFragmentNew's alarm views on top of the base binding. The alarm list and time
 * text are looked up as optional, so layouts without them leave the fields null. A click on
 * rl_alarm, when that view exists, is routed to onClickView. unbind clears these fields and the
 * listener before calling the base unbind, and a second call throws.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;

public class PlaybackSdFragmentNew_ViewBinding extends PlaybackFragmentNew_ViewBinding {
    private PlaybackSdFragmentNew target;

    /**
     * Kept so that unbind can remove the listener; stays null when the layout has no rl_alarm.
     */
    private View rlAlarmView;

    public PlaybackSdFragmentNew_ViewBinding(final PlaybackSdFragmentNew target, View source) {
        super(target, source);

        this.target = target;

        target.rv_alarm_list = Utils.findOptionalViewAsType(source, R.id.rv_alarm_list, "field 'rv_alarm_list'" +
                "", RecyclerView.class);
        target.tv_alarm_time = Utils.findOptionalViewAsType(source, R.id.tv_alarm_time, "field 'tv_alarm_time'" +
                "", TextView.class);
        View view = source.findViewById(R.id.rl_alarm);
        if (view != null) {
            rlAlarmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickView(view);
                }
            });
        }

    }

    @Override
    public void unbind() {
        PlaybackSdFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.rv_alarm_list = null;
        target.tv_alarm_time = null;

        if (rlAlarmView != null) {
            rlAlarmView.setOnClickListener(null);
            rlAlarmView = null;
        }

        super.unbind();
    }
}
