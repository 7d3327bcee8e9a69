package com.fenrofen.base.view.widget;

/**
 * Type of BottomSelectDialog.listener. Nothing assigns or calls it in this tree (the selection is
 * delivered to the dialog's PairPreviewToolFragment instead), so it declares no methods.
 */
public interface BottomSelectInterface {
}
