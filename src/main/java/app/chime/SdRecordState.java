/*
 * Keeps the chime's SD-record screen so reply callbacks can toast on it and refresh its list.
 */
package app.chime;

import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity;

public final class SdRecordState extends ChimeSubDeviceBase {
    public ChimeSDRecordActivity activity;
}
