/*
 * Caches one account row's text and delete icon so recycled rows skip view lookups.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class AccountViewHolder{
    public TextView accountText;

    public ImageView deleteButton;
}
