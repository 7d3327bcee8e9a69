/*
 * Holds the single label view of a row for reuse.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

public final class LabelViewHolder {
    public TextView label;
}
