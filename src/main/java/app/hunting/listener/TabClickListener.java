package app.hunting.listener;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;

import java.util.List;

import app.util.CommonUtils3;

import app.dialog2.BottomDialog;

/**
 * One instance is created per tab or selector button, and tabIndex fixes which action it runs.
 */
public final class TabClickListener implements View.OnClickListener {

    public final InncidentRecordActivity activity;
    public final int tabIndex;

    public TabClickListener(InncidentRecordActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0:
                // Fast repeated taps are ignored. Tabs 0 to 2 switch only when not already
                // current, so tapping the active tab does nothing.
                if (!CommonUtils3.isFastClick() && !(activity.currentTab == 0)) {
                    activity.switchTab(0);
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick() && !(activity.currentTab == 1)) {
                    activity.switchTab(1);
                }
                break;
            case 2:
                if (!CommonUtils3.isFastClick() && !(activity.currentTab == 2)) {
                    activity.switchTab(2);
                }
                break;
            // Index 3 opens the first bottom sheet. Every other index, including negatives and
            // values above 3, falls to default and opens the second sheet.
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    // The dialog and adapter are built once and reused. Later opens only reset the
                    // highlighted item from activity.firstSelected and redraw.
                    if (activity.firstDialog == null) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list,null,false);
                        activity.firstDialog = new BottomDialog(activity,dialogView,true);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        // The adapter is stored on the activity because the reuse branch refreshes
                        // it from there.
                        activity.firstAdapter = new ItemSelectSecondAdapter(activity, activity.firstSelected);
                        OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.firstAdapter);
                        activity.firstAdapter.setNewData((List) activity.firstChoices);
                        activity.firstAdapter.setOnItemClickListener(new IncidentRecordItemClickListener(activity));
                    } else {
                        ItemSelectSecondAdapter temp = activity.firstAdapter;
                        if (temp!=null){
                            temp.selectedItem= activity.firstSelected;
                            temp.notifyDataSetChanged();
                        }
                    }

                    activity.firstDialog.show();
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Same build-once pattern for the second sheet. Its picks go to
                    // PhotoNumItemClickListener, which dismisses activity.secondDialog, and that
                    // dialog is assigned before the listener is attached.
                    if (activity.secondDialog == null) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list,null,false);
                        activity.secondDialog = new BottomDialog(activity,dialogView,true);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        activity.secondAdapter = new ItemSelectSecondAdapter(activity, activity.secondSelected);
                        OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.secondAdapter);
                        activity.secondAdapter.setNewData((List) activity.secondChoices);
                        activity.secondAdapter.setOnItemClickListener(new PhotoNumItemClickListener(activity));
                    } else {
                        ItemSelectSecondAdapter temp = activity.secondAdapter;
                        if (temp!=null){
                            temp.selectedItem= activity.secondSelected;
                            temp.notifyDataSetChanged();
                        }
                    }

                    activity.secondDialog.show();
                }
        }

    }

}
