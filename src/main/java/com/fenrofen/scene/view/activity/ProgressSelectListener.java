package com.fenrofen.scene.view.activity;

/**
 * Told the progress that the user picked on a seek bar popup; ListActionClickListener (kind 0)
 * calls it when the popup's confirm button is pressed, before the popup closes.
 */
public interface ProgressSelectListener {
    void onProgressSelected(int progress);
}
