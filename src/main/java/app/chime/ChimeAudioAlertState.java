/*
 * Keeps the chime's audio alert screen so ring-type reply callbacks can refresh its list.
 */
package app.chime;

import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;

public final class ChimeAudioAlertState extends ChimeSubDeviceBase {
    public ChimeAudioAlertActivity activity;
}
