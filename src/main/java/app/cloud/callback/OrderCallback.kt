/*
 * Turns the text result of one order request into a BaseData on the CloudViewModel LiveData chosen
 * by kind. Success carries the result, and an error carries null data with the code and message.
 * Kinds 0 and 5 use setValue, so those callbacks must arrive on the main thread, while the other
 * kinds use postValue.
 */
package app.cloud.callback

import android.text.TextUtils
import com.fenrofen.base.entity.app_bean.BaseData
import app.callback.device.TextCallback
import app.util.CommonUtils2

/**
 * Posts order request results as BaseData to the view model LiveData selected by kind.
 */
class OrderCallback(val viewModel: CloudViewModel, val kind: Int) : TextCallback {

    override fun onError(code: Int, errorMsg: String) {
        when (kind) {
            // Only the create-order failure of kind 0 is also logged to Crashlytics.
            0 -> { CommonUtils2.logCrashlyticsEvent("createPaymentOrder", "$code; $errorMsg"); viewModel.mealTypeData.setValue(BaseData(null, code, errorMsg)) }
            1 -> viewModel.selectedPackageData.postValue(BaseData(null, code, errorMsg))
            2 -> viewModel.currencySymbolData.postValue(BaseData(null, code, errorMsg))
            3 -> viewModel.payListData.postValue(BaseData(null, code, errorMsg))
            4 -> viewModel.priceData.postValue(BaseData(null, code, errorMsg))
            5 -> viewModel.aiPackageData.setValue(BaseData(null, code, errorMsg))
            else -> viewModel.subscribeFlagData.postValue(BaseData(false, code, errorMsg))
        }
    }

    override fun onSuccess(result: String) {
        when (kind) {
            0 -> viewModel.mealTypeData.setValue(BaseData(result))
            1 -> viewModel.selectedPackageData.postValue(BaseData(result))
            2 -> viewModel.currencySymbolData.postValue(BaseData(result))
            // A non-empty result is also stored as the refund id, when the current bound-device
            // value and its refundInfo exist.
            3 -> { if (!TextUtils.isEmpty(result)) viewModel.bindDeviceNumData.getValue()?.refundInfo?.setRefundId(result); viewModel.payListData.postValue(BaseData(result)) }
            4 -> viewModel.priceData.postValue(BaseData(result))
            // After the AI package succeeds, the saved service bind info is cleared and the
            // need-bind value is reset to 0.
            5 -> { viewModel.aiPackageData.setValue(BaseData(result)); CommonUtils2.saveServiceBindInfo(""); CommonUtils2.setNeedBindToService(0L) }
            else -> viewModel.subscribeFlagData.postValue(BaseData(true))
        }
    }
}
