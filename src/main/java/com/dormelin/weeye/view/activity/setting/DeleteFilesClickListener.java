/*
 * Handles the delete button on HuntNewPhotoActivity. A click that isFastClick flags is dropped;
 * otherwise albumType picks the list to check: 0 uses the photo adapter's items, and any other
 * value the group adapter's file items. If no item has a non-zero status, a toast is shown.
 * Otherwise a confirmation dialog opens whose OK listener receives that list and a matching mode,
 * 0 for photos and 1 for files.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BigImageListBean;
import com.fenrofen.sdk.bean.FileInfo;

import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class DeleteFilesClickListener implements View.OnClickListener {

    public final HuntNewPhotoActivity activity;

    public DeleteFilesClickListener(HuntNewPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A flagged click is ignored entirely, before any list is read.
        if (!CommonUtils3.isFastClick()) {
            HuntNewPhotoActivity photoActivity = this.activity;
            if (photoActivity.albumType == 0) {
                HuntNewPhotoActivity huntPhotoActivity = this.activity;
                List<BigImageListBean.ImgUrlsDTO.DataDTO> photoList = huntPhotoActivity.photoAdapter.items;
                boolean hasSelected = false;
                // A null or empty list counts the same as a list where every status is 0, and
                // leads to the toast.
                if (photoList != null && photoList.size() > 0) {
                    Iterator<BigImageListBean.ImgUrlsDTO.DataDTO> iterator = photoList.iterator();
                    for (; ; ) {
                        if (!iterator.hasNext()) break;
                        BigImageListBean.ImgUrlsDTO.DataDTO dataDTO = iterator.next();
                        // The scan stops at the first item with a non-zero status; for example,
                        // statuses 0, 0, 1 end on the third item.
                        if (dataDTO.getStatus() != 0) {
                            hasSelected = true;
                            break;
                        }
                    }
                }
                if (!hasSelected) {
                    HuntNewPhotoActivity huntPhotoActivity2 = this.activity;
                    huntPhotoActivity2.showToast(R.string.toast_unselect);
                    return;
                }
                HuntNewPhotoActivity huntPhotoActivity3 = this.activity;
                String title = huntPhotoActivity3.getString(R.string.alert_tips);

                HuntNewPhotoActivity huntPhotoActivity4 = this.activity;
                String message = huntPhotoActivity4.getString(R.string.alert_delete_file_sure);

                HuntNewPhotoActivity huntPhotoActivity5 = this.activity;
                String okText = huntPhotoActivity5.getString(R.string.com_ok);
                // OK passes the adapter's list itself, with mode 0, to ActionDialogClickListener.
                ActionDialogClickListener okListener = new ActionDialogClickListener(this, photoList, 0);

                HuntNewPhotoActivity huntPhotoActivity6 = this.activity;
                String cancelText = huntPhotoActivity6.getString(R.string.com_cancel);

                DialogInterface.OnClickListener dismissListener
                        = new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(28);
                CommonUtils2.createMessageDialog(this.activity, title, message,
                        okText, okListener, cancelText, dismissListener, true);
                return;
            }
            // Reached for any albumType other than 0. It follows the same steps as above, but over
            // FileInfo items.
            HuntNewPhotoActivity huntPhotoActivity7 = this.activity;
            List<FileInfo> fileList = huntPhotoActivity7.groupAdapter.items;
            boolean hasSelected = false;
            if (fileList != null && fileList.size() > 0) {
                Iterator<FileInfo> iterator = fileList.iterator();
                for (; ; ) {
                    if (!iterator.hasNext()) break;
                    FileInfo info = iterator.next();
                    if (info.getStatus() != 0) {
                        hasSelected = true;
                        break;
                    }
                }
            }
            if (!hasSelected) {
                HuntNewPhotoActivity huntPhotoActivity8 = this.activity;
                huntPhotoActivity8.showToast(R.string.toast_unselect);
                return;
            }
            HuntNewPhotoActivity huntPhotoActivity9 = this.activity;
            String title2 = huntPhotoActivity9.getString(R.string.alert_tips);

            HuntNewPhotoActivity huntPhotoActivity10 = this.activity;
            String message2 = huntPhotoActivity10.getString(R.string.alert_delete_file_sure);

            HuntNewPhotoActivity huntPhotoActivity11 = this.activity;
            String okText2 = huntPhotoActivity11.getString(R.string.com_ok);
            // Mode 1 pairs with the FileInfo list, as mode 0 pairs with the photo list above.
            ActionDialogClickListener okListener2 = new ActionDialogClickListener(this, fileList, 1);

            HuntNewPhotoActivity huntPhotoActivity12 = this.activity;
            String cancelText2 = huntPhotoActivity12.getString(R.string.com_cancel);

            DialogInterface.OnClickListener dismissListener2
                    = new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(29);
            CommonUtils2.createMessageDialog(this.activity, title2, message2,
                    okText2, okListener2, cancelText2, dismissListener2, true);
        }
    }
}
