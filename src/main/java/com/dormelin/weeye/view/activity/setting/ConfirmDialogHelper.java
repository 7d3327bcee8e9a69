package com.dormelin.weeye.view.activity.setting;

/**
 * The settings screens' chosen preview UI (1 the new one, 0 the previous one, as the UI switch
 * screen stores it).
 */
public final class ConfirmDialogHelper {

    /** The preview UI in use: 1 the new one, 0 the previous one. */
    public static int previewStyle;

    private ConfirmDialogHelper() {
    }
}
