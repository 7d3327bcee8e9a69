package com.fenrofen.base.view.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The photo browser's grid (activity_browse's sgh_grid_view). Its adapter, FileBrowseAdapter,
 * is a plain BaseAdapter behind the member-less StickerAdapter marker and gives no header views,
 * so the grid lays out its items as a GridView does.
 */
public class StickyGridHeadersGridView extends GridView {

    // Header touch state: ProgressRunnable's header-tap check acts from 0 and moves it to 1 or 2.
    public int touchMode;

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
