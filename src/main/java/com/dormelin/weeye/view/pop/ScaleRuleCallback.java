/*
 * Listener for ScaleRulePop: told when the popup closes and when a reset sets a scale value.
 */
package com.dormelin.weeye.view.pop;

public interface ScaleRuleCallback {

    void onPopDismissed();
    void onScaleChanged(int value);
}
