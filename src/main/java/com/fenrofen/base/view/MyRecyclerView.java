/*
 * RecyclerView subclass that adds no behaviour; both constructors only pass their arguments to the
 * superclass.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
