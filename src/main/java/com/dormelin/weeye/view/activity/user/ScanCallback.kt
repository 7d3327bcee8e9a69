package com.dormelin.weeye.view.activity.user

/**
 * Receives what a barcode scan found (ActivityEventHandler kind 6 hands on the scan Task's result).
 */
interface ScanCallback {
    fun onScanResult(value: Any?)
}
