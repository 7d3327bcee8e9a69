/*
 * Turns the view into a grid of rowCount × columnCount cells. The user fills or erases cells by
 * dragging across them, or by tracing a loop that encloses them. onSizeChanged records the size.
 * onDraw rebuilds cellRects from that size, applies any deferred bit string and paints the grid
 * lines and the selected cells. onTouchEvent changes selectedRects during a drag and again on
 * release. The selection converts to and from a row-major string of '0'/'1' characters and its hex
 * form. setSelectBinary only works directly once a draw has built the cells; before that, the bits
 * wait in pendingBinary for onDraw.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.view.activity.setting.RoiActivity;

import java.util.ArrayList;

import app.attr.AttrIds;

import app.guide.SwipeTag;
import app.guide.DrawMode;

/**
 * ROI 区域选择网格控件
 */
public class RoiGridView extends View {
    /** 画笔 */
    public final Paint paint = new Paint();
    /** 视图宽度和高度 */
    public int width, height;
    /** 列数和行数 */
    public final int columnCount, rowCount;
    /** 被选择的单元格的颜色 */
    public final int selectedColor;
    /**
     * One Rect per cell in row-major order (top row first, left to right), rebuilt on every draw;
     * index i matches character i of the bit strings.
     */
    public final ArrayList<Rect> cellRects = new ArrayList<>();
    /**
     * Rect.equals compares coordinates, so contains and remove still match entries against rebuilt
     * cells that have the same geometry.
     */
    public final ArrayList<Rect> selectedRects = new ArrayList<>();
    /**
     * FILL adds touched cells and ERASE removes them; any other mode leaves the selection
     * unchanged on touch.
     */
    public DrawMode fillMode = DrawMode.FILL;
    /**
     * Set by setSelectBinary while cellRects is empty; applied and cleared in the next onDraw.
     */
    public String pendingBinary = ""; // 标记待延迟读取的内容
    /**
     * The gesture's trace, started on ACTION_DOWN and closed on ACTION_UP to find the enclosed
     * cells.
     */
    public Path path;

    public DrawMode getFillType() {
        return fillMode;
    }

    public int getFilledSize() {
        if (selectedRects != null) {
            return selectedRects.size();
        } else {
            return 0;
        }
    }

    public RoiGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 column count, 1 selected colour, 2 row count; the
        // defaults give 16 × 9 = 144 cells.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableSet14);
        // Whatever alpha this colour has, onDraw sets the paint alpha to 204 after applying it.
        selectedColor = typedArray.getColor(1, 0xFF9900);//被选择的颜色
        columnCount = typedArray.getColor(0, 16);//列数
        rowCount = typedArray.getColor(2, 9);//行数
        typedArray.recycle();//在之后必须手动调用TypedArray对象的recycle()
        paint.setStrokeWidth(1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制分隔线
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(0xFF);
        // Integer division: height 900 over 9 rows gives 100; width 1000 over 16 columns gives 62,
        // and the last column takes the remainder (930 to 1000) through the check on endX.
        int deltaY = height / rowCount;//行高
        int deltaX = width / columnCount;//列宽
        // The cells are rebuilt from the current size on every draw, so the grid follows size
        // changes.
        cellRects.clear();
        //计算并保存矩形
        for (int i = 1; i <= rowCount; i++) {
            for (int j = 1; j <= columnCount; j++) {
                int startX = (j - 1) * deltaX;
                int startY = (i - 1) * deltaY;
                int endX, endY;
                if (j == columnCount) endX = width;
                else endX = j * deltaX;
                if (i == rowCount) endY = height;
                else endY = i * deltaY;
                cellRects.add(new Rect(startX, startY, endX, endY));//添加至矩形集合
            }
        }
        // Pending bits are applied only after the rebuild so that cellRects.get(i) exists; a
        // string longer than the cell count throws IndexOutOfBoundsException, and any character
        // other than '1' leaves its cell as it is.
        if(!TextUtils.isEmpty(pendingBinary)) {
            //延迟赋值，防止getCellRects拿不到数据
            for (int i = 0; i < pendingBinary.length(); i++) {
                if ("1".equals(pendingBinary.substring(i, i + 1))) {
                    Rect rect = cellRects.get(i);
                    selectedRects.add(rect);
                }
            }
            // Clearing the string makes the deferred bits apply only once.
            pendingBinary = "";//延迟赋值完成后，清空该标志
        }
        //绘制分割线
        for (int i = 1; i < rowCount; i++)//横线
            canvas.drawLine(0, i * deltaY, width, i * deltaY, paint);
        // Lines are drawn only at interior boundaries: rowCount − 1 horizontal and columnCount − 1
        // vertical.
        for (int i = 1; i < columnCount; i++)//竖线
            canvas.drawLine(i * deltaX, 0, i * deltaX, height, paint);
        //填充选中的矩形
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.FILL);
        // 204 of 255 keeps the fill partly see-through over the view.
        paint.setAlpha(204);
        for (Rect rect : selectedRects)
            canvas.drawRect(rect, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so multi-pointer down and up events match none of the cases.
        switch (event.getAction()) {
            // There is no break here, so ACTION_DOWN falls through into the ACTION_MOVE handling,
            // and the first touched cell is filled or erased at once; a set listener must be a
            // RoiActivity or the cast throws.
            case MotionEvent.ACTION_DOWN: {
                if (selectListener != null) {
                    ((RoiActivity) selectListener).hideRoiControls(1);
                }
                path = new Path();
                path.moveTo(event.getX(), event.getY());
            }
            case MotionEvent.ACTION_MOVE: {
                path.lineTo(event.getX(), event.getY());
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                // Clamping to the view keeps drags that leave the view on the edge cells.
                if (moveX < 0) moveX = 0;
                if (moveX > width) moveX = width;
                if (moveY < 0) moveY = 0;
                if (moveY > height) moveY = height;
                Rect target = null;
                // Both edges are inclusive, so a point on a shared boundary matches the earlier
                // cell: x = 62 with a 62 px column hits column 0 (0..62) before column 1.
                for (Rect r : cellRects) {
                    if (moveX >= r.left && moveX <= r.right) {
                        if (moveY >= r.top && moveY <= r.bottom) {
                            target = r;//找到滑动的项
                            break;
                        }
                    }
                }
                if (target != null) {
                    if (fillMode == DrawMode.FILL && !selectedRects.contains(target))
                        selectedRects.add(target);
                    else if (fillMode == DrawMode.ERASE && selectedRects.contains(target))
                        selectedRects.remove(target);//橡皮擦
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Closing the path makes it a loop, so the enclosed area can become a region.
                path.lineTo(event.getX(), event.getY());
                path.close();
                RectF localRectF1 = new RectF();
                path.computeBounds(localRectF1, true);
                Region localRegion1 = new Region();
                // The clip region is the path's bounds truncated to ints, so the path's region is
                // confined to the traced area.
                Region localObject = new Region((int) localRectF1.left, (int) localRectF1.top, (int) localRectF1.right, (int) localRectF1.bottom);

                localRegion1.setPath(path, localObject);
                ArrayList<Rect> localArrayList = new ArrayList<>();
                for (Rect r : cellRects) {
                    // A cell counts as enclosed when any one of its four corners is inside the
                    // traced region; a loop drawn inside a single cell, away from its corners,
                    // selects nothing.
                    if (localRegion1.contains((int)r.left, (int)r.top))
                        localArrayList.add(r);
                    else if (localRegion1.contains((int)r.right, (int)r.top))
                        localArrayList.add(r);
                    else if (localRegion1.contains((int)r.right, (int)r.bottom))
                        localArrayList.add(r);
                    else if (localRegion1.contains((int)r.left, (int)r.bottom))
                        localArrayList.add(r);
                }
                // Enclosed cells get the same fill or erase rule as the drag, so one gesture can
                // change both the cells crossed and the cells circled.
                for (Rect r : localArrayList) {
                    if (fillMode == DrawMode.FILL && !selectedRects.contains(r))
                        selectedRects.add(r);
                    else if (fillMode == DrawMode.ERASE && selectedRects.contains(r))
                        selectedRects.remove(r);//橡皮擦
                }
                invalidate();
                // Controls hidden on ACTION_DOWN are shown again once the gesture ends.
                if (selectListener != null) {
                    ((RoiActivity) selectListener).showRoiControls();
                }
                break;
            }
        }
        // Every event is consumed, so later events of the gesture keep coming here.
        return true;
    }

    //设置填充
    public void setFillType(DrawMode d) {
        fillMode = d;
    }

    //外部添加选中的矩形
    public void setSelectBinary(String binary) {
        // cellRects is empty until the first draw; until then the bits are deferred to onDraw.
        if(cellRects.isEmpty()) {
            // invalidate forces the draw that builds the cells and then applies these bits.
            pendingBinary = binary;
            invalidate();
        } else {
            // This is additive: '0' characters never deselect, and cells already selected are not
            // added twice.
            for (int i = 0; i < binary.length(); i++) {
                if ("1".equals(binary.substring(i, i + 1))) {
                    Rect rect = cellRects.get(i);
                    if (!selectedRects.contains(rect))
                        selectedRects.add(rect);
                }
            }
            invalidate();
        }
    }

    //根据16进制字符串设置选中部分
    public void setSelectHex(String selecthex) {
        //转为2进制字符串进行操作
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<selecthex.length();i++) {
            // Each hex digit becomes four bits, left-padded: "A" gives "1010", and "3" gives "11",
            // padded to "0011"; a non-hex character throws NumberFormatException.
            String bits = Integer.toBinaryString(Integer.parseInt(selecthex.substring(i, i + 1), 16));
            if(bits != null && bits.length() != 0) {
                if(bits.length() == 1) bits = "000" + bits;
                else if(bits.length() == 2) bits = "00" + bits;
                else if(bits.length() == 3) bits = "0" + bits;
                else if(bits.length() == 4) bits = bits;
                else bits="";
            } else {
                bits="";
            }
            sb.append(bits);
        }
        // 144 cells need 36 hex digits; either letter case is accepted because parseInt with radix
        // 16 reads both.
        setSelectBinary(sb.toString());
    }

    //获取二进制数 横切
    public String getSelectBinary() {
        // The string has one character per cell in cellRects order, so it is empty before the
        // first draw.
        StringBuilder sb = new StringBuilder();
        for (Rect r : cellRects) {
            boolean isSelect = false;
            for (Rect r2 : selectedRects) {
                // Cells are matched by their top-left corner only.
                if (r2.left == r.left && r2.top == r.top) {
                    isSelect = true;
                }
            }
            sb.append(isSelect?"1":"0");
        }
        return sb.toString();
    }

    public String getSelectHex() {
        StringBuilder result = new StringBuilder();
        //转为16进制字符串进行操作
        String selectBinary = getSelectBinary();
        // Each group of four bits becomes one hex digit; leftover bits are not output, so a 5 × 3
        // grid (15 bits) gives 3 digits.
        for(int i=0;i<selectBinary.length()/4;i++) {
            String hex = Integer.toHexString(Integer.parseInt(selectBinary.substring(i*4,(i+1)*4),2));
            result.append(hex);
        }

        // The output is upper case; setSelectHex reads it back regardless of case.
        return result.toString().toUpperCase();
    }

    /**
     * In onTouchEvent this is cast to RoiActivity to hide and show its controls.
     */
    public SwipeTag selectListener;

    public void setSelectListener(SwipeTag selectListener) {
        this.selectListener = selectListener;
    }
}
