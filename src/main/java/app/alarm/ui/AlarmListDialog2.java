/*
 * Dialog that lists alarm records from a supplied adapter in a vertical RecyclerView, and opens
 * already scrolled so that the adapter's selected record is at the top.
 */
package app.alarm.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.AlarmRecordAdapter;
import com.dormelin.weeye.view.fragment.LastItemScrollListener;

public final class AlarmListDialog2 extends Dialog {

    public AlarmListDialog2(Context context, AlarmRecordAdapter alarmRecordAdapter) {
        super(context, R.style.CalendarDialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_alarm_list, null);
        setContentView(inflate);
        // Replaces the window's default background with transparent, so only the inflated layout's
        // own drawing is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_alarm_list);
        // 2 is OVER_SCROLL_NEVER, so the list shows no over-scroll effect at its ends.
        recyclerView.setOverScrollMode(2);


        recyclerView.setAdapter(alarmRecordAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(1);
        int indexOfSelected = alarmRecordAdapter.indexOfSelected();
        // -1 means no record is selected, and the list then opens at position 0. The scroll is set
        // before the layout manager is attached; the manager keeps it as a pending position and
        // applies it on its first layout.
        if (indexOfSelected != -1) {
            linearLayoutManager.scrollToPositionWithOffset(indexOfSelected, 0);
        }


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new LastItemScrollListener(1));
    }
}
