/*
 * A callback that receives the index of the page that became selected.
 */
package com.fenrofen.base.view.widget;

public interface OnPageSelectedListener {
    void onPageSelected(int pageIndex);
}
