/*
 * Result callback for the care-feature requests sent from PlayCareActivity. On success it passes
 * true to onCareSettingResult, and on error it passes false. Both happen only while the activity
 * is neither finishing nor destroyed. PlayCareSwitchListener creates it with types 0 through 4,
 * but every branch of both methods behaves the same, so the type never changes the outcome.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class PlayCareCallback implements ResultCallback {
    /**
     * This is the tag given by the sender. Both methods switch on it, yet each case runs identical
     * code.
     */
    public final int type;
    public final PlayCareActivity activity;

    public PlayCareCallback(PlayCareActivity playCareActivity, int i) {
        type = i;
        activity = playCareActivity;
    }

    @Override
    public final void onSuccess() {
        // Cases 0 to 3 and default are identical, so an unlisted type value falls into default
        // with the same effect.
        switch (type) {
            case 0:
                PlayCareActivity playCareActivity = activity;
                // This check stops a late device reply from updating a screen that is already
                // closing.
                if (!playCareActivity.isFinishingOrDestroyed()) {
                    playCareActivity.onCareSettingResult(true);
                    return;
                }
                return;
            case 1:
                PlayCareActivity playCareActivity2 = activity;
                if (!playCareActivity2.isFinishingOrDestroyed()) {
                    playCareActivity2.onCareSettingResult(true);
                    return;
                }
                return;
            case 2:
                PlayCareActivity playCareActivity3 = activity;
                if (!playCareActivity3.isFinishingOrDestroyed()) {
                    playCareActivity3.onCareSettingResult(true);
                    return;
                }
                return;
            case 3:
                PlayCareActivity playCareActivity4 = activity;
                if (!playCareActivity4.isFinishingOrDestroyed()) {
                    playCareActivity4.onCareSettingResult(true);
                    return;
                }
                return;
            default:
                PlayCareActivity playCareActivity5 = activity;
                if (!playCareActivity5.isFinishingOrDestroyed()) {
                    playCareActivity5.onCareSettingResult(true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError2(int i, String str) {
        switch (type) {
            case 0:
                PlayCareActivity playCareActivity = activity;
                if (!playCareActivity.isFinishingOrDestroyed()) {
                    playCareActivity.onCareSettingResult(false);
                    return;
                }
                return;
            case 1:
                PlayCareActivity playCareActivity2 = activity;
                if (!playCareActivity2.isFinishingOrDestroyed()) {
                    playCareActivity2.onCareSettingResult(false);
                    return;
                }
                return;
            case 2:
                PlayCareActivity playCareActivity3 = activity;
                if (!playCareActivity3.isFinishingOrDestroyed()) {
                    playCareActivity3.onCareSettingResult(false);
                    return;
                }
                return;
            case 3:
                PlayCareActivity playCareActivity4 = activity;
                if (!playCareActivity4.isFinishingOrDestroyed()) {
                    playCareActivity4.onCareSettingResult(false);
                    return;
                }
                return;
            default:
                PlayCareActivity playCareActivity5 = activity;
                if (!playCareActivity5.isFinishingOrDestroyed()) {
                    playCareActivity5.onCareSettingResult(false);
                    return;
                }
                return;
        }
    }
}
