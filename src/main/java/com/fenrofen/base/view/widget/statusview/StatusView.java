/*
 * A FrameLayout that takes its single inflated child as the content view and keeps layout resource
 * ids for the empty, error and loading states. It also keeps convert listeners in a SparseArray
 * keyed by those ids. The ids start at the sv_* defaults, may be replaced by XML attributes in the
 * constructor, and may then be replaced by the setters. Each listener setter keys by the id
 * current at call time, so set a custom layout before its listener, or the listener stays filed
 * under the old id.
 */
package com.fenrofen.base.view.widget.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.velrizo.smarteye.R;

import app.attr.AttrIds;

import app.playcontrol.marker.PlayControlMarker;

public class StatusView extends FrameLayout {
    public View contentView;
    public View currentView;
    public int emptyLayoutRes = R.layout.sv_empty_layout;
    public int errorLayoutRes = R.layout.sv_error_layout;
    public final SparseArray convertListeners;
    public int loadingLayoutRes = R.layout.sv_loading_layout;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only a lone child counts as content; with zero or several children, contentView and
        // currentView stay null.
        if (getChildCount() == 1) {
            setContentView(getChildAt(0));
        }
    }

    private void setContentView(View contentview) {
        contentView = contentview;
        currentView = contentview;
    }

    public void setEmptyView(int emptyviewLayout) {
        emptyLayoutRes = emptyviewLayout;
    }

    public void setErrorView(int errorviewLayout) {
        errorLayoutRes = errorviewLayout;
    }


    public void setLoadingView(int loadingLayout) {
        loadingLayoutRes = loadingLayout;
    }

    public void setOnEmptyViewConvertListener(PlayControlMarker playControlMarker) {
        // If two states share one layout id, the later listener overwrites the earlier one in the
        // same slot.
        convertListeners.put(emptyLayoutRes, playControlMarker);
    }

    public void setOnErrorViewConvertListener(PlayControlMarker playControlMarker) {
        convertListeners.put(errorLayoutRes, playControlMarker);
    }

    public void setOnLoadingViewConvertListener(PlayControlMarker playControlMarker) {
        convertListeners.put(loadingLayoutRes, playControlMarker);
    }

    {
        new SparseArray();
        convertListeners = new SparseArray();
        new SparseIntArray();
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.StatusView, 0, 0);
        int n = typedArray.getIndexCount();
        // Only attributes actually set in XML are visited, and getResourceId keeps the current
        // default when the value is not a resource.
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // attribute indices: 0 empty view, 1 error view, 2 loading view
            if (attr == 2) {
                loadingLayoutRes = typedArray.getResourceId(attr, loadingLayoutRes);
            } else if (attr == 0) {
                emptyLayoutRes = typedArray.getResourceId(attr, emptyLayoutRes);
            } else if (attr == 1) {
                errorLayoutRes = typedArray.getResourceId(attr, errorLayoutRes);
            }
        }
        // recycle must come after the last read from typedArray.
        typedArray.recycle();
    }
}
