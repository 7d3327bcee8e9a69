package com.fenrofen.base.view.widget;

/**
 * Told which choice of the delete sheet was taken: 1 delete this device, 2 delete all.
 */
public interface ArrowClickListener {
    void onClick(int which);
}
