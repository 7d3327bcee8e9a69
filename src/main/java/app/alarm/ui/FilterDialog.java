/*
 * Dialog that holds filter state in public fields for FilterClickListener to read and change. The
 * constructor only passes the theme on to Dialog, so the lists, adapters and player must be
 * assigned before the buttons are used.
 */
package app.alarm.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.view.activity.device.ActivityActionListener;
import com.dormelin.weeye.view.adapter.AlarmItemAdapter;

import java.util.ArrayList;

public final class FilterDialog extends Dialog {
    public ArrayList aiItemList;
    public AlarmItemAdapter aiAdapter;
    public RecyclerView aiRecycler;
    /**
     * -1 means no type is chosen; the reset button sets this value.
     */
    public int curAiType;
    public int curEventType;
    public ArrayList eventItemList;
    public AlarmItemAdapter eventAdapter;
    public RecyclerView eventRecycler;
    public Context context;
    public ActivityActionListener player;
    public ArrayList selectedAiTypes;
    public ArrayList selectedEventTypes;
    public ArrayList checkedItems;

    public FilterDialog(Context context, int i) {
        super(context, i);
    }
}
