/*
 * Barcode fragment whose final createAnalyzer passes 256 instead of 0, so subclasses cannot change
 * it.
 */
package com.king.mlkit.vision.barcode;

import app.scan.DayRecordTask;

public abstract class QRCodeCameraScanFragment extends BarcodeCameraScanFragment {

    @Override
    public final DayRecordTask createAnalyzer() {
        //优化识别指定的条码格式/扩大条码识别范围
        return new DayRecordTask(256, new int[0]);
    }

}
