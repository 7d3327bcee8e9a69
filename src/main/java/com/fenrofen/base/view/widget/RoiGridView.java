/*
 * Shows a touch-editable grid of cells and keeps the selected cells as a list of Rects. The grid
 * is 16 columns by 9 rows unless the attributes say otherwise. onDraw rebuilds the cell list from
 * the current size on every pass, so a selection string set before the first draw is held in
 * pendingBinary and applied there. As the finger moves, touches paint or erase single cells, and
 * on lift they also act on every cell with a corner inside the traced loop. The selection converts
 * to and from a row-major string of 0/1 characters, or its hex form of one digit per four cells.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.attr.AttrIds;

import java.util.ArrayList;
import java.util.Iterator;

public class RoiGridView extends View {
    public final Paint paint;
    /**
     * Row-major cell bounds, top row first, rebuilt on each onDraw. The list is empty until the
     * first draw, and both the selection setters and touch hit-testing depend on it.
     */
    public final ArrayList<Rect> cellRects;
    public final int columnCount;
    public final int rowCount;
    /**
     * Lasso path started on ACTION_DOWN and extended on each move; ACTION_UP closes it, so it only
     * holds meaning within one gesture.
     */
    public Path currentPath;
    /**
     * Selected cells, matched with Rect.equals, which compares coordinates. Entries therefore
     * still match the new Rects built on later draws as long as the view size is unchanged.
     */
    public final ArrayList<Rect> selectedRects;
    /**
     * FILL adds touched cells to the selection and ERASE removes them; the default is FILL.
     */
    public DrawMode fillType;
    public final int selectedColor;
    /**
     * Selection string waiting for cells to exist; onDraw applies it and then resets it to empty.
     */
    public String pendingBinary;
    /**
     * Size taken from onSizeChanged; it is zero until the first layout.
     */
    public int viewWidth;
    public int viewHeight;

    public void setSelectListener(SelectListener selectListener) {
    }

    public DrawMode getFillType() {
        return this.fillType;
    }

    public int getFilledSize() {
        return this.selectedRects != null ? this.selectedRects.size() : 0;
    }

    /**
     * Walks the cells in row-major order and emits '1' when some selected Rect shares the cell's
     * left and top, else '0'. The result has one character per cell, 144 for the default grid. The
     * inner loop scans the whole selection for every cell.
     */
    public String getSelectBinary() {
        StringBuilder roiBinary = new StringBuilder();
        Iterator iterator = this.cellRects.iterator();

        while (iterator.hasNext()) {
            Rect cell = (Rect) iterator.next();
            boolean isSelected = false;
            Iterator iterator1 = this.selectedRects.iterator();

            while (iterator1.hasNext()) {
                Rect select = (Rect) iterator1.next();
                if (select.left == cell.left && select.top == cell.top) {
                    isSelected = true;
                }
            }

            roiBinary.append(isSelected ? "1" : "0");
        }

        return roiBinary.toString();
    }

    /**
     * Packs each group of four binary digits into one hex digit; for example "1010" parses to 10
     * and is written as "A" after uppercasing. A default 144-cell grid yields 36 digits, and any
     * digits past the last full group of four are dropped.
     */
    public String getSelectHex() {
        StringBuilder roiHex = new StringBuilder();
        String binary = this.getSelectBinary();
        int count = binary.length() / 4;

        for (int i = 0; i < count; ++i) {
            roiHex.append(Integer.toHexString(Integer.parseInt(binary.substring(i * 4, (i + 1) * 4), 2)));
        }

        return roiHex.toString().toUpperCase();
    }

    public void setFillType(DrawMode fillType) {
        this.fillType = fillType;
    }

    /**
     * Only adds cells for '1' characters; a '0' leaves an existing selection in place, so calls
     * accumulate. Index i maps to cellRects.get(i), so the string follows the same row-major order
     * that getSelectBinary produces.
     */
    public void setSelectBinary(String roi) {
        // 网格尚未生成时，先保存，等绘制时再应用
        if (this.cellRects.size() < 144) {
            this.pendingBinary = roi;
        } else {

            for (int i = 0; i < roi.length(); ++i) {
                if ("1".equals(roi.substring(i, i + 1))) {
                    Rect rect = this.cellRects.get(i);
                    // The contains check keeps a cell that is already selected from being listed
                    // twice.
                    if (!this.selectedRects.contains(rect)) {
                        this.selectedRects.add(rect);
                    }
                }
            }

            this.invalidate();
        }
    }

    /**
     * Expands each hex digit to exactly four binary digits by left-padding with zeros; for example
     * "3" becomes "11" and then "0011". The joined string is passed to setSelectBinary. A
     * character that is not a hex digit makes Integer.parseInt throw NumberFormatException.
     */
    public void setSelectHex(String roiHex) {
        StringBuilder binary = new StringBuilder();

        for (int h = 0; h < roiHex.length(); ++h) {
            String str = Integer.toBinaryString(Integer.parseInt(roiHex.substring(h, h + 1), 16));
            if (str != null && str.length() != 0) {
                if (str.length() == 1) {
                    str = "000" + str;
                } else if (str.length() == 2) {
                    str = "00" + str;
                } else if (str.length() == 3) {
                    str = "0" + str;
                } else if (str.length() != 4) {
                    str = "";
                }
            } else {
                str = "";
            }

            binary.append(str);
        }

        this.setSelectBinary(binary.toString());
    }

    public RoiGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // The first pass draws the grid lines as 1-pixel strokes at full opacity.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        // Integer division: a width of 1000 with 16 columns gives 62-pixel cells, and the loop
        // below widens the last column to span 930 to 1000.
        int cellHeight = this.viewHeight / this.rowCount;
        int cellWidth = this.viewWidth / this.columnCount;
        // Cells are regenerated from scratch on each draw so they follow size changes.
        this.cellRects.clear();

        // 最后一行和最后一列延伸到视图边缘
        for (int row = 1; row <= this.rowCount; ++row) {
            for (int col = 1; col <= this.columnCount; ++col) {
                int right = col == this.columnCount ? this.viewWidth : cellWidth * col;
                int bottom = row == this.rowCount ? this.viewHeight : cellHeight * row;
                this.cellRects.add(new Rect((col - 1) * cellWidth, (row - 1) * cellHeight, right, bottom));
            }
        }

        // 如果设置了二进制，则应用选中矩阵
        if (!TextUtils.isEmpty(pendingBinary)) {
            for (int i = 0; i < pendingBinary.length(); ++i) {
                String select = pendingBinary.substring(i, i + 1);
                if ("1".equals(select)) {
                    Rect rect = this.cellRects.get(i);
                    this.selectedRects.add(rect);
                }
            }
            // Resetting to empty stops the pending string from being applied again on the next
            // draw.
            pendingBinary = "";
        }

        Iterator selectedIterator;

        // Only interior lines are drawn, at multiples of the cell size, so there is no closing
        // line along the outer edges.
        for (int row = 1; row < this.rowCount; ++row) {
            int lineY = row * cellHeight;
            canvas.drawLine(0.0F, (float) lineY, (float) this.viewWidth, (float) lineY, paint);
        }

        for (int col = 1; col < this.columnCount; ++col) {
            int lineX = col * cellWidth;
            canvas.drawLine((float) lineX, 0.0F, (float) lineX, (float) this.viewHeight, paint);
        }

        paint.setColor(this.selectedColor);
        paint.setStyle(Paint.Style.FILL);
        // 204 is 80% of 255, so selected cells are painted partly transparent over the grid.
        paint.setAlpha(204);
        selectedIterator = this.selectedRects.iterator();

        while (selectedIterator.hasNext()) {
            Rect select = (Rect) selectedIterator.next();
            canvas.drawRect(select, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN falls through into ACTION_MOVE so the first touched cell is handled too.
        // ACTION_MOVE falls through to the default, so every event is consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                this.currentPath.lineTo(event.getX(), event.getY());
                // Closing the path joins the lift point back to the start, turning the stroke into
                // a lasso polygon.
                this.currentPath.close();

                RectF rectF = new RectF();
                this.currentPath.computeBounds(rectF, true);
                Region region = new Region();
                // The Region is built from the path, clipped to the path's own bounds, which gives
                // the area enclosed by the loop.
                region.setPath(this.currentPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                ArrayList<Rect> fillSelect = new ArrayList<Rect>();
                // A cell is taken if any of its four corners lies inside the loop. A loop drawn
                // wholly inside one cell catches no corner, though the move handling has already
                // acted on that cell.
                for (Rect rect : this.cellRects) {
                    if (region.contains(rect.left, rect.top)) {
                        fillSelect.add(rect);
                    } else if (region.contains(rect.right, rect.top)) {
                        fillSelect.add(rect);
                    } else if (region.contains(rect.right, rect.bottom)) {
                        fillSelect.add(rect);
                    } else if (region.contains(rect.left, rect.bottom)) {
                        fillSelect.add(rect);
                    }
                }

                for (Rect rect : fillSelect) {
                    if (this.fillType == DrawMode.FILL) {
                        if (!this.selectedRects.contains(rect)) {
                            this.selectedRects.add(rect);
                        }
                    } else if (this.fillType == DrawMode.ERASE && this.selectedRects.contains(rect)) {
                        this.selectedRects.remove(rect);
                    }
                }

                this.invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                this.currentPath = new Path();
                this.currentPath.moveTo(event.getX(), event.getY());

            case MotionEvent.ACTION_MOVE:
                this.currentPath.lineTo(event.getX(), event.getY());
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                // Clamping keeps a finger dragged past the edge acting on the border cells.
                if (touchX < 0) {
                    touchX = 0;
                }

                if (touchX > this.viewWidth) {
                    touchX = this.viewWidth;
                }

                if (touchY < 0) {
                    touchY = 0;
                }

                if (touchY > this.viewHeight) {
                    touchY = this.viewHeight;
                }

                Rect cellRect = null;
                Iterator iterator = this.cellRects.iterator();

                // Edges are inclusive, so a point on a shared border goes to the earlier cell in
                // row-major order.
                while (iterator.hasNext()) {
                    Rect rect = (Rect) iterator.next();
                    if (touchX >= rect.left && touchX <= rect.right && touchY >= rect.top && touchY <= rect.bottom) {
                        cellRect = rect;
                        break;
                    }
                }

                if (cellRect != null) {
                    if (this.fillType == DrawMode.FILL && !this.selectedRects.contains(cellRect)) {
                        this.selectedRects.add(cellRect);
                    } else if (this.fillType == DrawMode.ERASE && this.selectedRects.contains(cellRect)) {
                        this.selectedRects.remove(cellRect);
                    }

                    this.invalidate();
                }
            default:
                return true;
        }
    }

    public RoiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        this.cellRects = new ArrayList();
        this.selectedRects = new ArrayList();
        this.fillType = DrawMode.FILL;
        this.pendingBinary = "";
        // Styleable index 0 gives the column count (default 16), index 1 the fill color, and index
        // 2 the row count (default 9).
        TypedArray a = context.obtainStyledAttributes(attrs, com.velrizo.smarteye.R.styleable.RoiGridView);
        this.selectedColor = a.getColor(1, 16750848);
        this.columnCount = a.getColor(0, 16);
        this.rowCount = a.getColor(2, 9);
        a.recycle();
        this.paint.setStrokeWidth(1.0F);
    }

}
