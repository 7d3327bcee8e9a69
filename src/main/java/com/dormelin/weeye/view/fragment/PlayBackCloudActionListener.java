/*
 * One listener object serves a cloud playback fragment through three callback interfaces, and the
 * constructor's type code chooses what each callback does. onViewTap ignores the code and asks for
 * confirmation before deleting the tapped message. onChoice either deletes or drops one day's
 * events or opens the cloud package screen, then closes the dialog. accept reacts to results such
 * as cloud status events, exported files, toasts, refresh requests and the one-time cloud guide.
 * The same code value means different things in onChoice and accept.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.weeye.view.activity.device.ControlActionCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.zaldavo.CameraPlayPresenter;
import app.cloud.callback.CloudPackageUtils;
import app.TextHolderD;
import app.ViewPair;
import app.util.function.ValueConsumer;
import handler.PresenterCallback;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils;
import app.util.DialogUtils;
import app.guide.OnViewTapListener;

public final class PlayBackCloudActionListener implements ValueConsumer, ChoiceDialogListener, OnViewTapListener {
    /**
     * Branch selector for onChoice and accept. In onChoice only 1 is special; in accept 0, 2, 3,
     * 5, 6 and 7 are, and every other value takes the default branch.
     */
    public final int type;
    public final ControlPlayBackCloudFragmentNew fragment;

    public PlayBackCloudActionListener(ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew, int type) {
        this.type = type;
        this.fragment = controlPlayBackCloudFragmentNew;
    }

    @Override
    public void onViewTap(View view) {
        // The tapped view must carry its DeviceAlarmMessage as its tag. The confirm dialog's
        // handler receives the fragment and that message with code 7.
        DeviceAlarmMessage message = (DeviceAlarmMessage) view.getTag();
        ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = this.fragment;
        DialogUtils.showFragmentTipDialog(controlPlayBackCloudFragmentNew.getActivity(),
                controlPlayBackCloudFragmentNew.getString(R.string.privacy_policy_kind_tips),
                controlPlayBackCloudFragmentNew.getString(R.string.device_confirm_delete_video),
                new FragmentActionHandler(7, controlPlayBackCloudFragmentNew, message));
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... items) {
        int type = this.type;
        ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = this.fragment;
        switch (type) {
            case 1:
                CameraPlayPresenter presenter = controlPlayBackCloudFragmentNew.presenter;
                Date time = controlPlayBackCloudFragmentNew.calendar.getTime();
                // The fixed pattern and locale give eight ASCII digits for the selected calendar
                // day, year first, whatever the device locale is.
                String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(time);
                // The day's events are deleted on the server (as AlertMessagePresenter.onDateSelected
                // does) only when the cloud event level is at least 1; otherwise the calendar is
                // cleared and the cloud state is set to 1.
                if (presenter.deviceMessageStatus.getEvt() >= 1) {
                    // The outcome comes back through a PresenterCallback with code 9 on the same
                    // presenter.
                    DeviceManager.getInstance().deleteEventsByDay(String.valueOf(presenter.cameraInfo.getDeviceID()), day, new PresenterCallback(presenter, 9));
                } else {
                    // The day's messages are dropped locally, as AlertMessagePresenter.onDateSelected
                    // does for devices without cloud events: every one is marked (2) and removed.
                    presenter.playbackAdapter.setDelMsgFlagForAll(2);
                    presenter.playbackAdapter.removeDeletedMessages();
                    presenter.playerView.updateCloudState(1);
                }
                break;
            default:
                int discountType = CloudPackageUtils.discountType;
                // The boolean tells CloudPackageUtils whether the camera's evt value is exactly 1.
                // The bundle adds the camera, the shared device parameters and fixed option
                // values.
                Intent couponOrCloudStatusIntent = CloudPackageUtils.getCouponOrCloudStatusIntent(controlPlayBackCloudFragmentNew.requireContext(), controlPlayBackCloudFragmentNew.presenter.cameraInfo.getEvt() == 1);
                couponOrCloudStatusIntent.putExtras(CloudPackageUtils.buildPackageBundle(controlPlayBackCloudFragmentNew.presenter.cameraInfo, app.callback11.DeviceManager.getInstance().deviceParams, 0, true, 0));
                controlPlayBackCloudFragmentNew.requireContext().startActivity(couponOrCloudStatusIntent);
                break;
        }
        // Runs after either branch, so the dialog closes whether the delete path or the package
        // path was taken.
        dialogInterface.dismiss();
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                TextHolderD statusEvent = (TextHolderD) obj;
                BaseControlPlaybackFragment baseControlPlaybackFragment = this.fragment;
                // Only an event whose text equals this camera's serial number sets the cloud
                // status to 3; events for other devices change nothing.
                if (statusEvent.text.equals(baseControlPlaybackFragment.presenter.cameraInfo.getSnNum())) {
                    baseControlPlaybackFragment.presenter.cameraInfo.setCloudStatus(3);
                    break;
                }
                break;
            case 2:
                // Only the first file is shared, so the list must hold at least one file.
                ArrayList<File> arrayList = (ArrayList) obj;
                CommonUtils.shareVideo(this.fragment.getActivity(), arrayList.get(0));
                break;
            case 3:
                this.fragment.showToast(R.string.toast_fail);
                break;
            case 5:
                this.fragment.onRefresh();
                break;
            case 6:
                Boolean success = (Boolean) obj;
                Fragment fragment = this.fragment;
                // Both tip branches swap in a custom layout, redraw the tip and then clear its
                // background, so only that layout shows.
                PopTip tip = PopTip.show(fragment.getString(R.string.toast_download_success));
                tip.setCustomView(new ControlActionCallback(R.layout.layout_dialogx_poptip_success, 29));
                tip.refreshUI();
                tip.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                break;
            case 7:
                Fragment fragment2 = this.fragment;
                PopTip popTip = PopTip.show(fragment2.getString(R.string.save_fail));
                popTip.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 0));
                popTip.refreshUI();
                popTip.setBackgroundColor(fragment2.getResources().getColor(R.color.transparent));
                break;
            default:
                ViewPair viewPair = (ViewPair) obj;
                ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = this.fragment;
                // isSummaryShown is set before the guide opens, so later calls do nothing and the
                // guide appears at most once for this fragment instance.
                if (!controlPlayBackCloudFragmentNew.isSummaryShown) {
                    controlPlayBackCloudFragmentNew.isSummaryShown = true;
                    controlPlayBackCloudFragmentNew.showCloudGuide(viewPair);
                    break;
                }
                break;
        }
    }
}
