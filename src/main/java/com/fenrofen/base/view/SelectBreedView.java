/*
 * Draws a vertical column of short strings, one per fixed-height row, and reports the string under
 * the finger as it touches or slides down the column. onDraw recomputes the row height each time
 * it draws. onTouchEvent uses that height to turn a y position into a row index. A row is reported
 * only when the finger enters a different row, and lifting or cancelling clears the remembered
 * row.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DensityUtil;

import app.guide.OverlayTag;

import app.callback15.PetBreedClickHandler;

public class SelectBreedView extends View {
    public OverlayTag indexChangeListener;
    public int itemHeight;
    /**
     * Row last reported, or -1 when no touch is in progress, so that the next down on any row
     * reports again.
     */
    public int selectedIndex = -1;
    public final Paint textPaint = new Paint();
    public final ArrayList words;
    public int viewWidth;

    public SelectBreedView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectBreedView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.textPaint.setColor(getContext().getColor(R.color.color_main));
        this.textPaint.setAntiAlias(true);
        // Scales 10 by scaledDensity and rounds, which gives a 10 sp text size.
        this.textPaint.setTextSize((float) ((int) ((getContext().getResources().getDisplayMetrics().scaledDensity * 10.0f) + 0.5f)));
        this.textPaint.setFakeBoldText(true);
        this.words = new ArrayList();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.viewWidth = getWidth();
        // Rows are a fixed 13 dp tall regardless of the view height; each baseline sits at the
        // bottom of its row, itemHeight * (i + 1).
        this.itemHeight = DensityUtil.dip2px(getContext(), 13.0f);
        int i2 = 0;
        while (i2 < this.words.size()) {
            String str = (String) this.words.get(i2);
            Rect rect = new Rect();
            this.textPaint.getTextBounds(str, 0, str.length(), rect);
            canvas.drawText(str, (float) ((this.viewWidth - rect.width()) / 2), (float) (this.itemHeight * (i2 + 1)), this.textPaint);
            i2++;
        }
    }

    public void setOnIndexChangeListener(OverlayTag activityActionListener) {
        this.indexChangeListener = activityActionListener;
    }

    /**
     * Replaces the whole list and redraws; earlier entries are not kept.
     */
    public void setWORDS(List<String> list) {
        this.words.clear();
        this.words.addAll(list);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int size;
        if (action == 0) {
            // Integer division picks the row; e.g. with 39 px rows, a touch at y = 100 is row 2.
            // Rows outside the list and the row already reported are ignored.
            action = ((int) motionEvent.getY()) / this.itemHeight;
            if (!(action < 0 || action >= this.words.size() || action == this.selectedIndex)) {
                this.selectedIndex = action;
                // The listener is cast to PetBreedClickHandler, so any other OverlayTag set as the
                // listener would throw ClassCastException here.
                if (this.indexChangeListener != null) {
                    ((PetBreedClickHandler) this.indexChangeListener).scrollToInitial((String) this.words.get(action));
                }
            }
        } else if (action == 1 || action == 3) {
            this.selectedIndex = -1;
        } else if (action == 2) {
            size = ((int) motionEvent.getY()) / this.itemHeight;
            if (size >= 0 && size < this.words.size() && size != this.selectedIndex) {
                this.selectedIndex = size;
                if (this.indexChangeListener != null) {
                    ((PetBreedClickHandler) this.indexChangeListener).scrollToInitial((String) this.words.get(size));
                }
            }
        }
        // Always returns true so the view keeps receiving the move and up events of the gesture.
        return true;
    }
}
