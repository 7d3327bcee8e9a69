/*
 * Dialog that carries a title view, a list view and a ResolutionAdapter; its constructor only
 * forwards context and theme to BaseDialog and sets none of them.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.dormelin.weeye.view.adapter.ResolutionAdapter;

public final class ListSelectPop extends com.fenrofen.base.view.widget.BaseDialog {
    public ResolutionAdapter adapter;
    public ListView listView;
    public TextView titleView;

    public ListSelectPop(Context context, int theme) {
        super(context, theme);
        return;
    }
}
