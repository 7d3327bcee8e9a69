/*
 * Maps each ChimeSubDeviceResult.SdRecord ordinal to a fixed case number for switch statements:
 * EVENT_RECORD is 1, ALL_DAY_RECORD 2, NO_RECORD 3, and any other constant stays 0. Each
 * assignment catches NoSuchFieldError on its own, so one missing constant does not stop the others
 * from being filled.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

// enum值对照表
public abstract class SdRecordSwitchMap {
    public static final int[] $SwitchMap$com$fenrofen$base$entity$app_bean$ChimeSubDeviceResult$SdRecord;

    static {
        int[] iArr = new int[ChimeSubDeviceResult.SdRecord.values().length];
        $SwitchMap$com$fenrofen$base$entity$app_bean$ChimeSubDeviceResult$SdRecord = iArr;
        try {
            iArr[ChimeSubDeviceResult.SdRecord.EVENT_RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$fenrofen$base$entity$app_bean$ChimeSubDeviceResult$SdRecord[ChimeSubDeviceResult.SdRecord.ALL_DAY_RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$fenrofen$base$entity$app_bean$ChimeSubDeviceResult$SdRecord[ChimeSubDeviceResult.SdRecord.NO_RECORD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
