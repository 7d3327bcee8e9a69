package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.base.app.FenrofenApplication;

import app.util.ChoiceDialogListener;

/**
 * OK listener of the app-level password authorization dialog (push type 41, status 1). OK closes
 * the dialog and goes on to the password update dialog for the same device, as the per-screen
 * authorization listeners (CloudVideoExportTask, AiSummaryFileCallback) do. Every caller passes
 * kind 2, the only kind this class serves.
 */
public final class IotResponseCallback implements ChoiceDialogListener {
    public final FenrofenApplication application;
    public final String deviceId;
    public final String licenseId;
    public final String deviceIcon;
    public final String deviceName;

    public IotResponseCallback(FenrofenApplication application, String deviceId, String licenseId, String deviceIcon, String deviceName, int kind) {
        this.application = application;
        this.deviceId = deviceId;
        this.licenseId = licenseId;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... values) {
        dialogInterface.dismiss();
        // The update dialog shows on the top activity, or 3 s later when none is tracked yet.
        application.showDelayedInfoDialog(deviceId, licenseId, deviceIcon, deviceName);
    }
}
