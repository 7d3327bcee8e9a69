/*
 * Plain mutable holder of one public String value, with no logic.
 */
package com.dormelin.weeye.view.pop;

public final class PopupTextHolder {
    public String value;
}
