/*
 * Click handler for VideoTypeDialog, with the action chosen by type. 0 closes the dialog, and 1
 * checks every device in its SelectDeviceAdapter. Any other value hands the checked devices to the
 * MessageSearchConsumer fragment and then closes. The dialog's adapter and fragment are read at
 * click time, not stored here.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.SelectDeviceAdapter;
import com.dormelin.weeye.view.fragment.MessageSearchConsumer;

import app.dispatch.CameraTask;

import java.util.ArrayList;
import java.util.List;

public final class PopClickListener implements View.OnClickListener {

    public final int type;
    public final VideoTypeDialog dialog;

    public PopClickListener(VideoTypeDialog dialog, int clickType) {
        super();
        this.type = clickType;
        this.dialog = dialog;
        return;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                SelectDeviceAdapter adapter = this.dialog.adapter;
                boolean shouldEnable = false;
                    int c = 0;
                    List devices = adapter.devices;
                    // Marks every CameraInfo as checked; an empty list leaves nothing checked.
                    while (c < devices.size() ) {
                        ((CameraInfo) devices.get(c)).setCheck(true);
                        c++;
                    }
                    CameraTask listener = adapter.listener;
                    if (listener != null) {
                        // The adapter listener's target must be a VideoTypeDialog. Its
                        // subtitleView is enabled only when at least one device is checked, so
                        // with an empty list it is disabled.
                        int selectedCount = adapter.getCheckedCount();
                            int count = selectedCount;
                            View saveButton = ((VideoTypeDialog) listener.target).subtitleView;
                            if (count <= 0) {
                                shouldEnable = false;
                            } else {
                                shouldEnable = true;
                            }
                            saveButton.setEnabled(shouldEnable);
                    }
                    // Refreshes all rows so the new check marks show.
                    adapter.notifyDataSetChanged();
                break;
            default:
                VideoTypeDialog dlg = this.dialog;
                MessageSearchConsumer consumer = dlg.fragment;
                if (consumer != null) {
                    List selectedItems = dlg.adapter.devices;
                    // Collects checked devices in list order: devices [A checked, B not, C
                    // checked] give [A, C].
                    ArrayList checkedItems = new ArrayList();
                    int checkIndex = 0;
                    while (checkIndex < selectedItems.size()) {
                        CameraInfo item = (CameraInfo) selectedItems.get(checkIndex);
                            if (item.isCheck()) {
                                checkedItems.add((CameraInfo) selectedItems.get(checkIndex));
                            }
                            checkIndex = checkIndex + 1;
                    }
                    ArrayList targetList = consumer.MessageSearchFragment.selectedCameras;
                    // Replaces rather than appends, so selectedCameras ends up holding exactly
                    // this selection.
                    targetList.clear();
                    targetList.addAll(checkedItems);
                }
                // Closes even when no fragment is set, in which case the selection is dropped.
                dlg.dismiss();
                break;
        }
        return;
    }
}
