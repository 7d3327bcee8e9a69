/*
 * Lists the two line styles, FULL_LINE and DASH_LINE.
 */
package com.fenrofen.base.view.widget;

public enum LineStyle {
        FULL_LINE,
        DASH_LINE
    }
