/*
 * PopupWindow that only carries an untyped item list and a MultiTypeListAdapter; its constructor
 * adds no content or sizing.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.widget.PopupWindow;

import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

import java.util.ArrayList;

public final class MoreMenuPopup extends PopupWindow {
    public ArrayList items;
    public MultiTypeListAdapter adapter;

    public MoreMenuPopup(Context context) {
        super(context);
    }
}
