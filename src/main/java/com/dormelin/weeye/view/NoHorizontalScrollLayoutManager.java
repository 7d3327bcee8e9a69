/*
 * A LinearLayoutManager that never scrolls horizontally, whichever orientation or attributes it is
 * built with.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoHorizontalScrollLayoutManager extends LinearLayoutManager {

    public NoHorizontalScrollLayoutManager(Context context, AttributeSet attrs,
                                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false keeps the RecyclerView from taking horizontal drags or scrolls.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    public NoHorizontalScrollLayoutManager(Context context) {
        super(context);
    }
}
