/*
 * Long-press handler for the cloud playback alarm list. In portrait it looks up the pressed alarm
 * message and, when one exists, shows a bottom-sheet dialog offering share and download. Each
 * option gets its own PairCloudDialogClickListener, built with the fragment, the dialog and the
 * message, and told apart by a mode of 1 for share and 0 for download. The dialog is built and
 * shown entirely inside this handler, and a new one is created on each long press.
 */
package com.dormelin.weeye.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import dialog.BaseDialog;

public final class PairCloudLongPressListener implements BaseQuickAdapter.OnItemLongClickListener {


    public final PairCloudPlayBackFragment fragment;

    public PairCloudLongPressListener(PairCloudPlayBackFragment pairCloudPlayBackFragment) {
        this.fragment = pairCloudPlayBackFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PairCloudPlayBackFragment pairCloudPlayBackFragment = this.fragment;
        // In landscape (orientation 2) the long press is not consumed, so no dialog appears.
        if (pairCloudPlayBackFragment.orientation == 2) {
            return false;
        }
        // getItem may return null for a position the adapter no longer holds; then no dialog is
        // shown.
        final DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage) pairCloudPlayBackFragment.alarmAdapter.getItem(position);
        if (deviceAlarmMessage != null) {
            final BaseDialog baseDialog = new BaseDialog(pairCloudPlayBackFragment.requireActivity(), R.style.TransparentBottomSheetDialog);
            View contentView = LayoutInflater.from(pairCloudPlayBackFragment.requireContext()).inflate(R.layout.dialog_pair_cloud_msg_long_press, null);
            // The option listeners receive the dialog so they can close it, and the message so
            // they act on the pressed item.
            contentView.findViewById(R.id.ll_share).setOnClickListener(new PairCloudDialogClickListener(pairCloudPlayBackFragment, baseDialog, deviceAlarmMessage, 1));
            contentView.findViewById(R.id.ll_download).setOnClickListener(new PairCloudDialogClickListener(pairCloudPlayBackFragment, baseDialog, deviceAlarmMessage, 0));
            baseDialog.setContentView(contentView);
            Window window = baseDialog.getWindow();
            if (window != null) {
                // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND. Together with a dim
                // amount of 0.4, the content behind the sheet is darkened to 40%.
                window.addFlags(2);
                window.setDimAmount(0.4f);
            }
            baseDialog.show();
        }
        // Returns true even when the item was null, so a portrait long press is always consumed
        // and no plain click follows.
        return true;
    }
}
