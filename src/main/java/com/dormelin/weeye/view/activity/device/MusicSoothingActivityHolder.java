/*
 * Holds a MusicSoothingActivity in one final field and has no behaviour of its own.
 */
package com.dormelin.weeye.view.activity.device;

public final class MusicSoothingActivityHolder {

    public final MusicSoothingActivity activity;

    public MusicSoothingActivityHolder(MusicSoothingActivity activity) {
        this.activity = activity;
    }
}
