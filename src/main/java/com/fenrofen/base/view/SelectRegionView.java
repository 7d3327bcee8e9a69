/*
 * Draws a vertical index of strings that share the view's height evenly, and reports the string
 * under the finger while it is pressed or dragged. The row height depends on both the view size
 * and the list length. For that reason onSizeChanged and setWORDS each recompute it, and whichever
 * runs last sets it. onDraw centres each string in its row, and onTouchEvent divides the touch y
 * by the row height to pick the row, reporting only when the row changes.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.view.activity.user.ActivityEventHandler;

import java.util.ArrayList;
import java.util.List;

import app.core.DensityUtil;

import app.guide.PlayBackTag;

public class SelectRegionView extends View {
    public ActivityEventHandler indexChangeListener;
    public int itemHeight;
    /**
     * Row last reported; ACTION_UP resets it to -1 so that touching the same row again reports it
     * again.
     */
    public int selectedIndex = -1;
    public final Paint textPaint = new Paint();
    public final ArrayList regions;
    public int viewWidth;

    public SelectRegionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectRegionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.textPaint.setColor(-16777216);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize((float) DensityUtil.dip2px(getContext(), 11.0f));
        this.textPaint.setFakeBoldText(true);
        this.regions = new ArrayList();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        for (int i = 0; i < this.regions.size(); i++) {
            String str = (String) this.regions.get(i);
            Rect rect = new Rect();
            this.textPaint.getTextBounds(str, 0, str.length(), rect);
            // Baseline uses (row height + text height)/2 to centre the text in its row, plus one row
            // height per index.
            canvas.drawText(str, (float) ((this.viewWidth - rect.width()) / 2), (float) (((this.itemHeight + rect.height()) / 2) + (this.itemHeight * i)), this.textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // With no regions the row height is not updated here; setWORDS recomputes it when the list
        // arrives after sizing.
        if (this.regions.size() != 0) {
            this.viewWidth = getMeasuredWidth();
            // Uses the larger of the new and previous height; e.g. 26 regions in 260 px give 10 px
            // rows.
            if (i2 <= i4) {
                i2 = i4;
            }
            this.itemHeight = i2 / this.regions.size();
        }
    }

    public void setOnIndexChangeListener(ActivityEventHandler fragmentAction) {
        this.indexChangeListener = fragmentAction;
    }

    /**
     * Recomputes row heights from the current size and redraws with the new list.
     */
    public void setWORDS(List<String> list) {
        this.regions.clear();
        this.regions.addAll(list);
        if (this.regions.size() != 0) {
            // getHeight is 0 before the first layout, so the row height set here is only right
            // once the view has been sized; onSizeChanged sets it again at that point.
            this.viewWidth = getMeasuredWidth();
            this.itemHeight = getHeight() / this.regions.size();
        }
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int size;
        if (action == 0) {
            // Integer division picks the row; with 10 px rows a touch at y = 55 is row 5. Rows
            // outside the list and the row already reported are skipped.
            action = ((int) motionEvent.getY()) / this.itemHeight;
            if (!(action < 0 || action >= this.regions.size() || action == this.selectedIndex)) {
                this.selectedIndex = action;
                // The listener is called as ActivityEventHandler with the string of the newly
                // entered row.
                if (this.indexChangeListener != null) {
                    ((ActivityEventHandler) this.indexChangeListener).scrollToGroupLetter((String) this.regions.get(action));
                }
            }
        } else if (action == 1) {
            this.selectedIndex = -1;
        } else if (action == 2) {
            size = ((int) motionEvent.getY()) / this.itemHeight;
            if (size >= 0 && size < this.regions.size() && size != this.selectedIndex) {
                this.selectedIndex = size;
                if (this.indexChangeListener != null) {
                    ((ActivityEventHandler) this.indexChangeListener).scrollToGroupLetter((String) this.regions.get(size));
                }
            }
        }
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }
}
