/*
 * One TextCallback shared by several unrelated requests, with branch deciding how owner, argument
 * and receiver are cast and used. Branches 0 to 2 write a just-saved setting from argument into
 * the DeviceManager's cached DeviceParams, then notify a settings callback. Branch 3 counts down a
 * shared batch of requests and reports one Boolean to an Rx emitter. Branch 4 opens customer
 * service from a parsed advert response. Branch 5 and the default branch start a cloud purchase
 * and, on error, show a toast chosen by error code. The constructor used must fit the branch,
 * because every branch casts the fields to fixed types.
 */
package app.callback11;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.GetCustomerAdverTransferBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VitalSignsBean;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.setting.PtzSettingCallback;
import com.dormelin.weeye.view.activity.setting.SceneSaveCallback;
import com.dormelin.weeye.view.activity.setting.VitalSignsSaveCallback;

import app.callback.device.TextCallback;
import app.callback7.CompletionCallback;
import app.cloud.devices.CloudPayBaseActivity;
import app.cloud.devices.CloudPayPresenter;
import app.util.CommonUtils;
import app.util.CommonUtils2;

import app.devicesetup.adapter.CommonHelper;

import io.reactivex.ObservableEmitter;

import java.io.Serializable;

// Shared text callback; branch selects which request it serves.
public final class MultiCallback implements TextCallback {
    public final int branch;
    public final Object owner;
    public final Object argument;
    public final Object receiver;

    /**
     * General constructor: argument is the value or object the branch acts on, owner the
     * DeviceManager, activity or emitter, and receiver the callback, dialog or host activity, as
     * the chosen branch casts them.
     */
    public MultiCallback(int branch, Serializable argument, Object owner, Object receiver) {
        this.branch = branch;
        this.owner = owner;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Purchase constructor: the activity becomes receiver and the completion callback becomes
     * owner, matching the casts in branch 5 and the default branch.
     */
    public MultiCallback(Object argument, FragmentActivity dialog, CompletionCallback call, int branch) {
        this.branch = branch;
        this.argument = argument;
        this.receiver = dialog;
        this.owner = call;
    }

    /**
     * Batch constructor that fixes branch 3. remaining is a one-element countdown shared by every
     * request of the batch, success is a one-element flag that any failure clears, and the emitter
     * receives the single result. The manager argument is not kept.
     */
    public MultiCallback(UserRequestManager manager, int[] remaining, boolean[] success, ObservableEmitter callback) {
        this.branch = 3;
        this.argument = remaining;
        this.receiver = success;
        this.owner = callback;
    }

    @Override
    public final void onSuccess(String responseText) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (branch) {
            case 0:
                // Branches 0 to 2 write the cache only when DeviceParams is loaded, but the
                // settings callback hears of success either way.
                DeviceParams params0 = ((DeviceManager) owner).deviceParams;
                if (params0 != null) {
                    params0.setBreatheDetection((VitalSignsBean) argument);
                }
                ((VitalSignsSaveCallback) receiver).onSuccess();
                break;
            case 1:
                DeviceParams params1 = ((DeviceManager) owner).deviceParams;
                if (params1 != null) {
                    params1.setDeviceSceneValue((String) argument);
                }
                ((SceneSaveCallback) receiver).onSuccess();
                break;
            case 2:
                DeviceParams paramsptz = ((DeviceManager) owner).deviceParams;
                if (paramsptz != null) {
                    paramsptz.setPtzAiTrace((String) argument);
                }
                ((PtzSettingCallback) receiver).onSuccess();
                break;
            case 3:
                String host = UserRequestManager.currentHost;
                CommonHelper.sendConcat("--->setCamerasIots--Fenrofen: ", responseText, "UserRequestManager");
                // Decrements the shared counter, and only the callback that brings it to 0 emits.
                // For example, with 3 requests the third reply emits TRUE only if no earlier
                // onError cleared the flag.
                int remain = --((int[]) argument)[0];
                if (remain == 0) {
                    boolean[] allSuccess = (boolean[]) receiver;
                    if (allSuccess[0]) {
                        ((ObservableEmitter) owner).onNext(Boolean.TRUE);
                    } else {
                        ((ObservableEmitter) owner).onNext(Boolean.FALSE);
                    }
                }
                break;
            case 4:
                MainActivity activity = (MainActivity) owner;
                // Only a non-empty response is handled. A body that fails to parse just dismisses
                // the dialog.
                if (!TextUtils.isEmpty(responseText)) {
                    GetCustomerAdverTransferBean bean = CommonUtils.fromJsonSafe(GetCustomerAdverTransferBean.class, responseText);
                    if (bean == null) {
                        ((Dialog) receiver).dismiss();
                        break;
                    }
                    Intent intent = new Intent(activity, CustomerServiceActivity.class);
                    intent.putExtra("KEY_CUS_CLIENTID", bean.getCustomerId());
                    String wono = bean.getWoNo();
                    intent.putExtra("KEY_CUS_WONO", wono);
                    intent.putExtra("KEY_CUS_CLOUDTYPE", 1);
                    intent.putExtra("KEY_CUS_BRAND", bean.getBrand());
                    intent.putExtra("snNum", "");
                    intent.putExtra("KEY_CUS_TP", "");
                    intent.putExtra("KEY_CUS_MSGID", bean.getMsgId());
                    // argument carries the advert id the request was made for, forwarded unchanged
                    // to the next screen.
                    intent.putExtra("KEY_CUS_ADVERTID", (String) argument);
                    activity.startActivity(intent);
                    ((Dialog) receiver).dismiss();
                }
                break;
            case 5:
                // The reply is not read here; success only gates the purchase. The purchase is
                // launched through the view model with receiver as the host activity and owner to
                // report completion.
                CloudPayBaseActivity payActivity = (CloudPayBaseActivity) argument;
                payActivity.getViewModel()
                        .launchPurchase((CloudPayBaseActivity) receiver, (CompletionCallback) owner);
                break;
            default:
                CloudPayPresenter presenter = (CloudPayPresenter) argument;
                presenter.getViewModel()
                        .launchPurchase((FragmentActivity) receiver, (CompletionCallback) owner);
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (branch) {
            case 0:
                ((VitalSignsSaveCallback) receiver).onError2(errorCode, errorMsg);
                break;
            case 1:
                ((SceneSaveCallback) receiver).onError2(errorCode, errorMsg);
                break;
            case 2:
                ((PtzSettingCallback) receiver).onError2(errorCode, errorMsg);
                break;
            case 3:
                ((boolean[]) receiver)[0] = false;
                int remain = --((int[]) argument)[0];
                if (remain == 0) {
                    ((ObservableEmitter) owner).onNext(Boolean.FALSE);
                }
                break;
            case 4:
                ((Dialog) receiver).dismiss();
                break;
            case 5:
                CloudPayBaseActivity activity = (CloudPayBaseActivity) argument;
                // The loading indicator is dismissed for every error code before the message is
                // chosen.
                activity.dismissLoading();
                // Codes 1276 to 1278 share the ended-promotion message, and every other code gets
                // the not-eligible message.
                switch (errorCode) {
                    case 1276:
                    case 1277:
                    case 1278:
                        CommonUtils2.showToast(activity.getString(R.string.com_current_promotion_has_ended_purchase), true);
                        break;
                    default:
                        CommonUtils2.showToast(activity.getString(R.string.com_not_currently_meet_conditions_participate), true);
                }
                break;
            default:
                CloudPayPresenter presenter = (CloudPayPresenter) argument;
                presenter.dismissLoading();
                // Each code group picks one message. The ended-promotion groups, 1276 to 1278 and
                // 1003, also call resetPayState. Codes 1272 to 1275 and unknown codes leave the
                // pay state alone, and unknown codes show the generic failure text.
                switch (errorCode) {
                    case 1272:
                    case 1273:
                    case 1274:
                    case 1275:
                        CommonUtils2.showToast(presenter.getContext().getString(R.string.com_not_currently_meet_conditions_participate), true);
                        break;
                    case 1276:
                    case 1277:
                    case 1278:
                        CommonUtils2.showToast(presenter.getContext().getString(R.string.com_current_promotion_has_ended_purchase), true);
                        presenter.resetPayState();
                        break;
                    case 1003:
                        CommonUtils2.showToast(presenter.getContext().getString(R.string.com_current_promotion_has_ended_purchase), true);
                        presenter.resetPayState();
                        break;
                    default:
                        CommonUtils2.showToast(presenter.getContext().getString(R.string.toast_fail), true);
                }
        }
    }
}
