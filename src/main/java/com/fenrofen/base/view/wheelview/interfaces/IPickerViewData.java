/*
 * Lets a picker item supply the text that is displayed for it.
 */
package com.fenrofen.base.view.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
