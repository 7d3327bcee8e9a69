/*
 * Handles clicks on MultiVideoActivity's controls, with caseId choosing the action. Several cases
 * do the same thing: 1 to 3 go back, 5 and 6 open the more menu, 8 and 9 toggle recording, 10 and
 * 11 take a snapshot, and 12 and any unlisted value toggle mute. Case 0 closes the guide overlay
 * and may store that it should not show again. Case 4 leaves full screen, and case 7 routes the
 * more-tool icon.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Build;
import android.view.View;

import app.core.ScreenSize;

import app.AppSession;

import app.util.CommonUtils3;

import app.util.SettingsStore;

import app.util.StorageManager;

public final class MultiVideoClickListener implements View.OnClickListener {
    public final int caseId;
    public final MultiVideoActivity activity;

    public MultiVideoClickListener(MultiVideoActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                // The flag is cleared on every close of the guide, but the stored preference is
                // written only when noLongerShow is checked.
                ScreenSize.boolSetting = false;
                if (activity.noLongerShow.isChecked()) {
                    SettingsStore.getCacheInstance();
                    // Passes SettingsStore.preferences, the key open_multi_view_guide and false to
                    // OooOo.
                    androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences,
                            "open_multi_view_guide", false);
                }
                // The guide is hidden whether or not the checkbox is checked.
                activity.layoutGuide.setVisibility(View.GONE);
            }
            return;

            case 1: {
                activity.onBackClick(v);
            }
            return;

            case 2: {
                activity.onBackClick(v);
            }
            return;

            case 3: {
                activity.onBackClick(v);
            }
            return;

            case 4: {
                activity.setFullScreen(false);
            }
            return;

            case 5: {
                // A click that isFastClick reports as too quick is dropped.
                if (!CommonUtils3.isFastClick()) {
                    activity.showMoreMenu();
                }
            }
            return;

            case 6: {
                if (!CommonUtils3.isFastClick()) {
                    activity.showMoreMenu();
                }
            }
            return;

            case 7: {
                com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("currentPreview:"), "tag",
                        activity.currentIndex);
                // ivSubmit shows the more-tool icon: full screen or past four windows it opens the
                // more menu; with four windows or fewer, the device manager.
                if (activity.videoAdapter.isFullScreen) {
                    activity.showMoreMenu();
                } else if (activity.channelCount <= 4) {
                    if (AppSession.getInstance().currentFamily != null) {
                        activity.openDeviceManager();
                    }
                } else {
                    activity.showMoreMenu();
                }
            }
            return;

            case 8: {
                activity.toggleRecord();
            }
            return;

            case 9: {
                activity.toggleRecord();
            }
            return;

            case 10: {
                // On SDK 29 and below, the snapshot runs only when requestStoragePermissions
                // returns true. Above 29 it runs at once.
                if (Build.VERSION.SDK_INT <= 29) {
                    if (StorageManager.requestStoragePermissions(activity)) {
                        activity.takeSnapshot();
                    }
                } else {
                    activity.takeSnapshot();
                }
            }
            return;

            case 11: {
                if (Build.VERSION.SDK_INT <= 29) {
                    if (StorageManager.requestStoragePermissions(activity)) {
                        activity.takeSnapshot();
                    }
                } else {
                    activity.takeSnapshot();
                }
            }
            return;

            case 12: {
                activity.toggleMute();
            }
            return;

            // Reached by any caseId not listed above, including negative ones.
            default: {
                activity.toggleMute();
            }
        }
    }
}
