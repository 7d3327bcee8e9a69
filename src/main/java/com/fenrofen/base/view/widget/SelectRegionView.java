/*
 * Draws a vertical column of strings, one per equal-height row, and tracks which row a finger is
 * on. setWORDS replaces the list and reruns onSizeChanged, so the row height matches the new
 * count. onDraw and onTouchEvent both depend on the itemHeight set in that step. The touch handler
 * stores the row under the finger in selectIndex and resets it to -1 on release.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionView extends View {

    public SelectRegionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final ArrayList WORDS;
    public final Paint PAINT;
    /**
     * -1 means no row is touched; onDraw does not read this value.
     */
    public int selectIndex;

    public int itemWidth;

    public int itemHeight;

    @Override
    public void onDraw(Canvas canvas) {
        for(int index = 0, size = WORDS.size(); index < size; index++){
            String word = (String) WORDS.get(index);
            Rect bounds = new Rect();
            PAINT.getTextBounds(word, 0, word.length(), bounds);
            // Centres each string horizontally within the item width.
            int x = (itemWidth - bounds.width()) / 2;
            // Baseline centres the text height within its row.
            int y = index * itemHeight + (itemHeight + bounds.height()) / 2;
            canvas.drawText(word, x, y, PAINT);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        // With no strings the row sizes keep their previous values, which avoids a division by
        // zero.
        if(WORDS.size() == 0){
            return;
        }

        itemWidth = getMeasuredWidth();
        // The larger of the new and old heights is used, so shrinking the view never shrinks the
        // rows; 300 px shared by 10 strings gives 30 px rows.
        if(h <= oldHeight){h = oldHeight;}
        itemHeight = h / WORDS.size();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The cast applies to getY() before the integer division: with 30 px rows, y 95
                // gives row 3, and y between -29 and 0 truncates to row 0. Rows out of range, or
                // the row already selected, are ignored.
                int index = (int) event.getY() / itemHeight;
                if(index < 0 || index >= WORDS.size() || index == selectIndex){
                    break;
                }
                selectIndex = index;
                break;
            case MotionEvent.ACTION_UP:
                selectIndex = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                //由y坐标判断当前选择项
                int index2 = (int) event.getY() / itemHeight;
                if(index2 < 0 || index2 >= WORDS.size() || index2 == selectIndex){
                    break;
                }
                selectIndex = index2;
                break;
            default:
        }
        return true;
    }

    //设置List数据
    public void setWORDS(List<String> data) {
        // Rows are recomputed from the current size, since the list may arrive after layout.
        WORDS.clear();
        WORDS.addAll(data);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    public void setOnIndexChangeListener(DialogConfirmListener listener) {
    }

    public SelectRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts with no row selected; the text is drawn black, bold and 11 dp high.
        selectIndex = -1;
        PAINT = new Paint();
        PAINT.setColor(Color.BLACK);
        PAINT.setAntiAlias(true);
        PAINT.setTextSize(DisplayUtils.dpToPx(getContext(), 11.0f));
        PAINT.setFakeBoldText(true);
        WORDS = new ArrayList();
    }
}
