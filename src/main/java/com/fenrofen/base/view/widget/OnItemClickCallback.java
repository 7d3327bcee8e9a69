/*
 * Single no-argument onClick callback; implementers receive no item or position.
 */
package com.fenrofen.base.view.widget;

public interface OnItemClickCallback {
    void onClick();
}
