/*
 * A dialog that shows a caller-supplied alarm message adapter in a vertical scrolling list
 * inflated from layout_alarm_list. The adapter is attached as given, and the dialog keeps no copy
 * of its data.
 */
package app.alarm.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.adapter.NewPlaybackCloudAlarmMsgAdapter;
import com.dormelin.weeye.view.fragment.LastItemScrollListener;

public final class AlarmListDialog extends Dialog {
    public AlarmListDialog(Context context, NewPlaybackCloudAlarmMsgAdapter adapter) {
        super(context, R.style.CalendarDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_alarm_list, null);
        setContentView(view);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView rv_alarm_list = (RecyclerView) view.findViewById(R.id.rv_alarm_list);
        rv_alarm_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_alarm_list.setAdapter(adapter);
        LinearLayoutManager alarmLayoutManager = new LinearLayoutManager(getContext());
        alarmLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_alarm_list.setLayoutManager(alarmLayoutManager);
        rv_alarm_list.addOnScrollListener(new LastItemScrollListener(2));
    }
}
