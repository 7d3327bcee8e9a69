/*
 * Takes the barcodes decoded from a picked photo and hands the first one's text to one of three
 * scan activities, chosen by handlerType. invoke casts the activity and the result for the chosen
 * branch, then processPickPhotoResult logs the outcome and calls that activity's scan-result
 * method.
 */
package com.elvifen.module_add_device.view

import com.google.mlkit.vision.barcode.common.Barcode
import app.device.FileLogger
import app.playback.ui.BaseScanActivity

class PickPhotoResultHandler(val activity: BaseScanActivity, val handlerType: Int) : (Any?) -> Unit {

    public override fun invoke(result: Any?) {
        // 0 goes to ScanAddDeviceActivity, 1 to ScanAndBleAddDeviceActivity, and any other value
        // to ScanExchangeActivity.
        when (handlerType) {
            0 -> {
                val act = activity as ScanAddDeviceActivity
                val results = result as List<Barcode>
                val bundle = ScanAddDeviceActivity.defaultFlag2
                processPickPhotoResult(results, act::dealScanResult)
            }
            1 -> {
                val act = activity as ScanAndBleAddDeviceActivity
                val results = result as List<Barcode>
                val bundle = ScanAndBleAddDeviceActivity.DEFAULT_ZERO
                processPickPhotoResult(results, act::handleScanResult)
            }
            else -> {
                val act = activity as ScanExchangeActivity
                val results = result as List<Barcode>
                val bundle = ScanExchangeActivity.defaultValue
                processPickPhotoResult(results, act::dealScanResult)
            }
        }
    }

    private fun processPickPhotoResult(result: List<Barcode>, dealScanResult: (String) -> Unit) {
        if (result.isEmpty()) {
            FileLogger.logWarn("processPickPhotoResult", "empty")
            // An empty list still calls the callback, with "", so the activity gets a result for
            // every pick.
            dealScanResult("")
        } else {
            // Only the first barcode is used and any others are ignored; a null rawValue becomes
            // "".
            FileLogger.logWarn("processPickPhotoResult", "success=" + result[0].rawValue.orEmpty())
            dealScanResult(result[0].rawValue.orEmpty())
        }
    }
}
