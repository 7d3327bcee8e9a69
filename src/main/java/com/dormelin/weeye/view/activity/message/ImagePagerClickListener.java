/*
 * Dispatches the buttons of the alarm image pager by mode: 0 to 3 drive HD image downloads through
 * the controlLayout panel and requestHdDownload, 4 shares the current image, and any other value
 * asks before deleting it. Each mode first checks CommonUtils3.isFastClick, and a click it flags
 * does nothing.
 */
package com.dormelin.weeye.view.activity.message;

import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

public final class ImagePagerClickListener implements View.OnClickListener {
    public final int mode;
    public final ImagePagerActivity activity;

    public ImagePagerClickListener(ImagePagerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                if (!CommonUtils3.isFastClick()) {
                    ImagePagerActivity imagePagerActivity = this.activity;
                    // A negative downloadingIndex means no download is running; otherwise only the
                    // downloading toast appears.
                    if (imagePagerActivity.downloadingIndex < 0) {
                        // The panel is shown only when HD is enabled and the current page's
                        // message is HD-downloadable and has no HD URL yet; in every other case
                        // the panel is hidden and requestHdDownload(0) starts at once. The page
                        // index comes from fenrofenViewPager, so it must be valid in
                        // alarmMessages.
                        if (!imagePagerActivity.hdEnabled || !((DeviceAlarmMessage) imagePagerActivity.alarmMessages.get(imagePagerActivity.fenrofenViewPager.getCurrentItem())).isHdDownloadable() || !TextUtils.isEmpty(((DeviceAlarmMessage) imagePagerActivity.alarmMessages.get(imagePagerActivity.fenrofenViewPager.getCurrentItem())).getImageUrlHd())) {
                            imagePagerActivity.controlLayout.setVisibility(8);
                            imagePagerActivity.requestHdDownload(0);
                        } else {
                            imagePagerActivity.controlLayout.setVisibility(0);
                        }
                    } else {
                        ToastLogUploader.getInstance().showToastResource(R.string.com_downloading);
                    }
                }
                break;
            }
            case 1: {
                if (!CommonUtils3.isFastClick()) {
                    ImagePagerActivity imagePagerActivity2 = this.activity;
                    // Mode 1 closes the panel and starts the same download with argument 0 as mode
                    // 0's direct path.
                    imagePagerActivity2.controlLayout.setVisibility(8);
                    imagePagerActivity2.requestHdDownload(0);
                }
                break;
            }
            case 2: {
                if (!CommonUtils3.isFastClick()) {
                    this.activity.controlLayout.setVisibility(8);
                }
                break;
            }
            case 3: {
                if (!CommonUtils3.isFastClick()) {
                    ImagePagerActivity imagePagerActivity3 = this.activity;
                    imagePagerActivity3.controlLayout.setVisibility(8);
                    // Mode 3 requests a download with argument 1 only when valueAddedEnabled is
                    // set and hdQuota is above zero. A zero quota shows the max-pictures
                    // no-service dialog, a disabled service shows the other dialog, and a running
                    // download still only gives the toast.
                    if (imagePagerActivity3.valueAddedEnabled) {
                        if (imagePagerActivity3.hdQuota > 0) {
                            if (imagePagerActivity3.downloadingIndex >= 0) {
                                ToastLogUploader.getInstance().showToastResource(R.string.com_downloading);
                            } else {
                                imagePagerActivity3.requestHdDownload(1);
                            }
                        } else {
                            imagePagerActivity3.showNoServiceDialog(imagePagerActivity3.getString(R.string.com_no_service_pic_max), imagePagerActivity3.getString(R.string.com_no_service_update));
                        }
                    } else {
                        imagePagerActivity3.showNoServiceDialog(imagePagerActivity3.getString(R.string.com_no_service_pic), imagePagerActivity3.getString(R.string.com_no_service_update2));
                    }
                }
                break;
            }
            case 4: {
                if (!CommonUtils3.isFastClick()) {
                    this.activity.shareCurrentImage();
                }
                break;
            }
            default: {
                if (!CommonUtils3.isFastClick()) {
                    ImagePagerActivity imagePagerActivity4 = this.activity;
                    // Confirming runs MessageDialogClickListener with this listener and code 0;
                    // cancelling uses DismissDialogClickListener with code 3.
                    CommonUtils2.createMessageDialog(imagePagerActivity4, imagePagerActivity4.getString(R.string.alert_tips), imagePagerActivity4.getString(R.string.alert_delete_image), imagePagerActivity4.getString(R.string.com_ok), new MessageDialogClickListener(this, 0), imagePagerActivity4.getString(R.string.com_cancel), new DismissDialogClickListener(3), false);
                }
            }
        }
    }
}
