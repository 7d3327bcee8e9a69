/*
 * Preset list callbacks: add, select by idx with ptz text, and an optional clear.
 */
package com.dormelin.weeye.view.adapter;

public interface PresetActionListener {
    void onAddPreset();

    void onPresetSelected(int idx, String ptzStr);

    default void onClear() {
    }
}
