package app.zaldavo;

import android.content.DialogInterface;
import android.net.Uri;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.ObjectCallback;
import app.util.CommonUtils2;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import app.device.FileLogger;
import app.util.ChoiceDialogListener;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;
import com.dormelin.weeye.view.activity.user.InputAccountState;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import app.callback.device.DeviceParamsCallback;
import app.chime.ChimeSdFormatPresenter;

/**
 * One callback class serving several owners; kind picks the branch and target holds the owner the
 * branch casts to: 0 the hunting recorder's stop-talk result, 9 the per-class count map of
 * ViewModelHelper (target is the map), 15 the customer-service camera shot, 17 the customer
 * feedback reminder's answer, 10 the cloud plan screen's "continue buying" on its pending-payment
 * notice (cloud.ChimeClickListener), 6 the account screen's user-agreement link (target is its
 * InputAccountState; the app config's user agreement is opened in the web view), 3 the player
 * page's firmware check (target is its PlayVideoControlMode), 4 the chime SD format screen's device
 * params query when it is opened from the preview (target is its ChimeSdFormatPresenter), 20 the
 * home member search of the account screen (target is its InputShareAccountActivity, share type 1).
 */
public final class CallbackAdapter implements CameraPlayerListener, OnResultCallbackListener<LocalMedia>, ChoiceDialogListener, ObjectCallback, DeviceUpgradeCallback, DeviceParamsCallback {
    public final int kind;
    public Object target;
    /** The item a three-argument adapter was built for. */
    public final Object extra;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    public CallbackAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** A holder whose target is a fresh map (kind 9: view-model counts per class name). */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        this.target = new HashMap<>();
        this.extra = null;
    }

    @Override
    public final void PPSuccessHandler(String successMsg) {
        FileLogger.logWarn("PrtpDeviceController", "stopVoiceTalk PPSuccessHandler");
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        FileLogger.logWarn("PrtpDeviceController", "stopVoiceTalk PPFailureError " + errorMsg);
    }

    /** The shot taken from the customer-service page is sent like a picked picture. */
    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        String path = result.get(0).getRealPath();
        if (path != null) {
            ((CustomerServiceActivity) target).handleSelectedUri(Uri.fromFile(new File(path)));
        }
    }

    @Override
    public final void onCancel() {
        // Leaving the camera without a shot sends nothing.
    }

    /** The reminder was sent: the page marks it as already reminded (message 1001). */
    @Override
    public final void onData(Object data) {
        if (kind == 6) {
            // As the privacy link (CallbackRouter type 9), with the user agreement.
            InputAccountActivity host = (InputAccountActivity) ((InputAccountState) target).activity;
            CommonWebViewActivity.startWebViewWithType(1, host, ((AppConfigData) data).userAgreement,
                    host.getString(R.string.com_user_agreement));
            host.dismissLoading();
            return;
        }
        if (kind == 20) {
            // The account found goes to the result page, which offers to add it to the home.
            InputShareAccountActivity input = (InputShareAccountActivity) target;
            FamilyMemberToAdd member = (FamilyMemberToAdd) data;
            input.dismissLoading();
            InputShareAccountActivity.shareDeviceWithAccount(input, member.getImageUrl(), member.getUserAccount(), member.getUserName());
            input.extras.putSerializable("key_home_share_data", member);
            input.extras.putInt("activityType", 71);
            input.startPage(ContactSearchResultActivity.class, input.extras);
            return;
        }
        ProblemFeedBackTopicActivity activity = (ProblemFeedBackTopicActivity) target;
        activity.dismissLoading();
        activity.handler.sendEmptyMessage(1001);
    }

    /** Kind 4: the params are kept on DeviceManager by the query, so the record list can be built. */
    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        ((ChimeSdFormatPresenter) target).setupRecordList();
    }

    @Override
    public final void onError2(int code, String message) {
        if (kind == 4) {
            // Without the params there is no current record setting to show.
            ((ChimeSdFormatPresenter) target).activity.showToastMessage(message);
            return;
        }
        if (kind == 6) {
            InputAccountActivity host = (InputAccountActivity) ((InputAccountState) target).activity;
            host.showMessage(message);
            host.dismissLoading();
            return;
        }
        if (kind == 20) {
            InputShareAccountActivity input = (InputShareAccountActivity) target;
            input.dismissLoading();
            input.showToastMessage(CommonUtils2.getErrorMessage(code, input));
            return;
        }
        ProblemFeedBackTopicActivity activity = (ProblemFeedBackTopicActivity) target;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }

    /** Kind 3: the fetched firmware info is cached under the camera's serial, then shown. */
    @Override
    public final void onUpgradeInfo(DeviceUpgradeInfo deviceUpgradeInfo) {
        PlayVideoControlMode presenter = (PlayVideoControlMode) target;
        CommonUtils2.cacheFirmwareInfo(presenter.cameraInfo.getSnNum(), deviceUpgradeInfo);
        presenter.showUpgradeDialog(deviceUpgradeInfo);
    }

    /** A failed firmware check changes nothing on the page. */
    @Override
    public final void onFailure(int code, String message) {
    }

    /** Kind 10: the user buys on although a payment is still processing: the order is placed. */
    @Override
    public final void onChoice(DialogInterface dialog, String... choices) {
        dialog.dismiss();
        ((CloudServicePlanActivity) target).submitOrder();
    }
}
