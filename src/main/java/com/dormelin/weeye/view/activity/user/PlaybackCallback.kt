package com.dormelin.weeye.view.activity.user

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Scan results for ScanMainActivity; kind 2 is a picked photo's barcode scan.
 */
class PlaybackCallback(val activity: ScanMainActivity, val kind: Int) : ScanCallback {

    override fun onScanResult(value: Any?) {
        when (kind) {
            2 -> {
                // The first barcode found in the photo is handled as a camera scan's is; a photo
                // without one gives an empty result, which the screen rejects with its dialog.
                val barcodes = value as List<*>?
                val first = barcodes?.firstOrNull() as Barcode?
                activity.handleScanResult(first?.rawValue ?: "")
            }
        }
    }
}
