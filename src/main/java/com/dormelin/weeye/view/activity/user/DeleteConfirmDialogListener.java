/*
 * Carries out the confirmed action of two dialogs, casting the stored activity to match the type.
 * Type 0 expects a BrowseActivity and deletes the selected files. It rebuilds the adapter's list,
 * resets the selection controls to idle and redraws the grid. Any other type expects a
 * MyInformationActivity and starts a logout, whose result goes to the activity's presenter through
 * a CallbackDispatcher, and a loading dialog is shown meanwhile.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.DialogInterface;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;

import app.callback11.CallbackDispatcher;
import app.callback11.DeviceManager;

public final class DeleteConfirmDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    public DeleteConfirmDialogListener(BaseActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                BrowseActivity browseActivity = (BrowseActivity) activity;
                ArrayList<FileInfo> tempFileList = new ArrayList<>();
                for (FileInfo fileInfo : (ArrayList<FileInfo>) browseActivity.adapter.items) {
                    // Status 0 keeps an item, while any other status deletes its file from disk,
                    // if it exists, and drops the item. For statuses [0, 1, 0] the first and third
                    // items stay and the second file is removed.
                    if (fileInfo.getStatus() == 0) {
                        tempFileList.add(fileInfo);
                    } else {
                        File file = new File(fileInfo.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                // The adapter's own list is refilled in place rather than replaced, so the adapter
                // keeps the same list object.
                browseActivity.adapter.items.clear();
                browseActivity.adapter.items.addAll(tempFileList);
                browseActivity.ivSubmit.setImageResource(R.drawable.btn_delete);
                // Tag 0 and the delete icon return the toggle to its idle state, which is the
                // value BrowseSubmitClickListener checks.
                browseActivity.ivSubmit.setTag(0);
                browseActivity.layoutSelectAll.setVisibility(View.GONE);
                browseActivity.layoutFunctions.setVisibility(View.GONE);
                browseActivity.adapter.selectMode = false;
                browseActivity.adapter.selectedCount = 0;
                if (tempFileList.size() > 0) {
                    browseActivity.ivSubmit.setVisibility(View.VISIBLE);
                } else {
                    browseActivity.ivSubmit.setVisibility(View.GONE);
                    browseActivity.sghGridView.setVisibility(View.GONE);
                    browseActivity.findViewById(R.id.tv_pic_none).setVisibility(View.VISIBLE);
                }
                browseActivity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                MyInformationActivity miActivity = (MyInformationActivity) activity;
                DeviceManager.getInstance().logout(new CallbackDispatcher(miActivity.presenter, 27));
                miActivity.showLoadingDialog(miActivity.getString(R.string.user_logout), true);
                break;
        }
    }
}
