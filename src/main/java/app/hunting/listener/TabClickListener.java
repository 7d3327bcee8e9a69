/*
 * Handles taps on the incident record screen's controls by index: 0 to 2 set the alarm mode, 3
 * opens the picture-resolution sheet and any other index opens the photo-count sheet. Each branch
 * first asks CommonUtils3.isFastClick and does nothing on a fast click. Both sheets are built on
 * the first open and kept on InncidentRecordActivity, which holds the dialogs, adapters, lists and
 * current selections that later taps and the item listeners read.
 */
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

public final class TabClickListener implements View.OnClickListener {

    public final InncidentRecordActivity activity;
    /**
     * 0 to 3 have their own branches; any other value opens the photo-count sheet.
     */
    public final int tabIndex;

    public TabClickListener(InncidentRecordActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // isFastClick runs first on every tap, even when the mode already matches; setAlarmMode is
        // called only when the tapped mode differs, so tapping tab 1 while alarmMode is 1 does
        // nothing.
        switch (tabIndex) {
            case 0:
                if (!CommonUtils3.isFastClick() && !(activity.alarmMode == 0)) {
                    activity.setAlarmMode(0);
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick() && !(activity.alarmMode == 1)) {
                    activity.setAlarmMode(1);
                }
                break;
            case 2:
                if (!CommonUtils3.isFastClick() && !(activity.alarmMode == 2)) {
                    activity.setAlarmMode(2);
                }
                break;
            case 3:
                if (!CommonUtils3.isFastClick()) {
                    // The dialog and adapter are built once and reused. Later opens only reset the
                    // highlighted item from activity.selectedResolution and redraw.
                    if (activity.picResolutionDialog == null) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list,null,false);
                        activity.picResolutionDialog = new BottomDialog(activity,dialogView,true);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        // The new adapter starts with activity.selectedResolution highlighted, and
                        // IncidentRecordItemClickListener receives the picks.
                        activity.resolutionAdapter = new ItemSelectSecondAdapter(activity, activity.selectedResolution);
                        OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.resolutionAdapter);
                        // The raw List cast drops the element type of resolutionList before it is
                        // handed to the adapter.
                        activity.resolutionAdapter.setNewData((List) activity.resolutionList);
                        activity.resolutionAdapter.setOnItemClickListener(new IncidentRecordItemClickListener(activity));
                    } else {
                        // If the dialog exists but the adapter is null, the sheet still opens,
                        // only without the highlight refresh.
                        ItemSelectSecondAdapter temp = activity.resolutionAdapter;
                        if (temp!=null){
                            temp.selectedItem= activity.selectedResolution;
                            temp.notifyDataSetChanged();
                        }
                    }

                    activity.picResolutionDialog.show();
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    // Same build-once pattern for the second sheet. Its picks go to
                    // PhotoNumItemClickListener, which dismisses activity.picNumDialog, and that
                    // dialog is assigned before the listener is attached.
                    if (activity.picNumDialog == null) {
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list,null,false);
                        activity.picNumDialog = new BottomDialog(activity,dialogView,true);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        // The first highlight comes from activity.selectedPicNum; later opens
                        // refresh it in the else branch.
                        activity.picNumAdapter = new ItemSelectSecondAdapter(activity, activity.selectedPicNum);
                        OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(activity.picNumAdapter);
                        activity.picNumAdapter.setNewData((List) activity.picNumList);
                        activity.picNumAdapter.setOnItemClickListener(new PhotoNumItemClickListener(activity));
                    } else {
                        ItemSelectSecondAdapter temp = activity.picNumAdapter;
                        if (temp!=null){
                            temp.selectedItem= activity.selectedPicNum;
                            temp.notifyDataSetChanged();
                        }
                    }

                    // Reached both after the first build and on reuse, so the field is never null
                    // here.
                    activity.picNumDialog.show();
                }
        }

    }

}
