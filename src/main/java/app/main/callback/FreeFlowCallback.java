package app.main.callback;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.dormelin.weeye.view.activity.MainActivity;

import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;

import app.callback.device.TextCallback;

import app.listener2.ActivityCallbacks;

import app.chime.DialogActionHandler;

/**
 * Handles the reply to a free data package claim: success shows a dialog with the package length,
 * failure shows a toast and posts a failed result.
 */
public final class FreeFlowCallback implements TextCallback {
    public final MainActivity activity;
    public final Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage;

    public FreeFlowCallback(MainActivity mainActivity, Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage) {
        this.activity = mainActivity;
        this.freeFlowPackage = freeFlowPackage;
    }

    @Override // app.callback.device.TextCallback
    public final void onSuccess(String str) {
        MainActivity mainActivity = this.activity;
        // The loading indicator is dismissed first on both paths so it never stays up behind the
        // dialog or toast.
        mainActivity.dismissLoading();
        Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage = this.freeFlowPackage;
        String mealType = freeFlowPackage.getMealType();
        String str2 = "";
        String mealDuration = CommonUtils2.getMealDuration(mainActivity, freeFlowPackage.getMealQuantity(), mealType);
        // When no duration can be built from the quantity and type, one year is shown instead.
        if (CommonUtils3.isInvalidString(mealDuration)) {
            mealDuration = String.format(Locale.CHINA, mainActivity.getString(R.string.cloud_service_year), 1);
        }
        String format = String.format(Locale.CHINA, mainActivity.getString(R.string.service_received_data_worry_card), mealDuration);
        // Both button texts are empty strings, so the layout decides what the buttons show.
        DialogUtils.showLayoutDialog(mainActivity, mainActivity.getString(R.string.traffic_get_success), format, str2, str2, new ActivityCallbacks(this, 19), null, null, new DialogActionHandler(6), R.layout.dialog_util_confirm_4);
    }

    @Override // app.callback.device.TextCallback
    public final void onError(int i, String str) {
        MainActivity mainActivity = this.activity;
        mainActivity.dismissLoading();
        mainActivity.showToastMessage(mainActivity.getString(R.string.traffic_get_fail));
        // Failure is also posted on the event bus so other listeners can react to the failed
        // claim.
        CommonHelper.notifyResult(false, EventBus.getInstance());
    }
}
