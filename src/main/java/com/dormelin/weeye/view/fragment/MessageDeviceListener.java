/*
 * Serves the device message fragment as both a choice-dialog listener and a mode-switched event
 * consumer. A dialog choice opens the coupon or cloud status screen for the presenter's current
 * camera. As a consumer, the mode given at construction decides which event type it expects and
 * whether it updates the camera, refreshes the list or shows the cloud guide.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.TextHolderD;
import app.cloud.callback.CloudPackageUtils;
import com.fenrofen.base.common.RxEvent;
import app.util.function.ValueConsumer;
import app.util.ChoiceDialogListener;

public final class MessageDeviceListener implements ChoiceDialogListener, ValueConsumer {
    public final int mode;
    public final MessageDeviceFragment fragment;

    public MessageDeviceListener(MessageDeviceFragment messageDeviceFragment, int i) {
        this.mode = i;
        this.fragment = messageDeviceFragment;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String[] strArr) {
        int discountType = CloudPackageUtils.discountType;
        MessageDeviceFragment messageDeviceFragment = this.fragment;
        Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(messageDeviceFragment.requireContext(), true);
        Bundle bundle = new Bundle();
        // The target screen gets the camera under the cameraInfo key and a servicePackageType of
        // 0.
        bundle.putSerializable("cameraInfo", messageDeviceFragment.messagePresenter.cameraInfo);
        bundle.putInt("servicePackageType", 0);
        couponOrCloudStatusIntent.putExtras(bundle);
        messageDeviceFragment.requireContext().startActivity(couponOrCloudStatusIntent);
        // The dialog is dismissed only after the activity launch has been requested.
        dialogInterface.dismiss();
    }

    @Override
    public void accept(Object obj) {
        int i = this.mode;
        MessageDeviceFragment messageDeviceFragment = this.fragment;
        switch (i) {
            case 1:
                TextHolderD deviceCoverTextEvent = (TextHolderD) obj;
                // Only an event whose text equals this camera's serial number sets cloud status 3,
                // so events for other devices are ignored.
                if (deviceCoverTextEvent.text.equals(messageDeviceFragment.messagePresenter.cameraInfo.getSnNum())) {
                    messageDeviceFragment.messagePresenter.cameraInfo.setCloudStatus(3);
                    return;
                }
                return;
            case 2:
                RxEvent.RefreshMsgList refreshEvent = (RxEvent.RefreshMsgList) obj;
                messageDeviceFragment.onRefresh();
                return;
            default:
                RxEvent.ShowNewCloudMessageGuide bindEvent = (RxEvent.ShowNewCloudMessageGuide) obj;
                // The first-show flag is set before the guide appears, so any later guide event
                // does nothing.
                if (!messageDeviceFragment.getFirstShowDone()) {
                    messageDeviceFragment.setFirstShowDone(true);
                    messageDeviceFragment.showCloudGuide(bindEvent);
                    return;
                }
                return;
        }
    }
}
