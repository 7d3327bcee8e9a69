/*
 * Draws a sideways-scrolling sleep chart in which each block (a CodeTriple with start, end and
 * digit) becomes a rounded bar in one of three rows, over a grid of dashed vertical lines and 13
 * time labels two hours apart. The time axis spans 1440 units, of which 480 fill the content
 * width, so the chart is three content widths wide and xOffset scrolls across it. onDraw traces
 * one outline path around each inner list of blocks and clips a gradient bitmap to those outlines.
 * It then paints the bars inside the same clip and overlays the selected block. setBlockList
 * supplies the data, while onTouchEvent drags xOffset and, on touch-down, picks the block under or
 * nearest the finger and passes it to SleepFragment's selection handler, reading the contentWidth
 * and xScale that onDraw last computed.
 */
package com.dormelin.weeye.view.chart.sleepview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.SleepFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import chart.highlight.PointF2;

import app.core.DensityUtil;

import app.util2.Marker;
import app.util2.CodeTriple;

public class SleepView extends View {

    // Static fields
    public static final String[] timeLabels = new String[]{
            "09:00", "11:00", "13:00", "15:00", "17:00", "19:00", "21:00", "23:00",
            "01:00", "03:00", "05:00", "07:00", "09:00"};

    /**
     * Raw list whose elements are lists of CodeTriple; onDraw traces each inner list as one closed
     * outline, and touch selection searches every block of every inner list.
     */
    public final ArrayList blockList;
    /**
     * Mirror of xOffset with the sign flipped (0 up to 2 × contentWidth), kept by the move handler
     * so touch-down can turn a screen x into a time value.
     */
    public float dragOffset = 0f;
    public final float dp1;
    public final float dp5;
    public final float dp20;
    /**
     * Height of one row in pixels; rows are separated by dp20 gaps, and the outline corners reach
     * dp1 past each bar.
     */
    public final float dp27;
    /**
     * 8.5 dp rounded to whole pixels by adding 0.5 and truncating: at density 2 it is (int) 17.5 =
     * 17 px, at density 3 (int) 26.0 = 26 px. It pads the content on both sides and shifts every
     * time-to-x conversion.
     */
    public final float horizontalMargin;
    public final float verticalMargin;
    public final float textSpace;
    public final int viewHeight;
    /**
     * Drawing width minus both margins, recomputed in each onDraw; it spans 480 time units and
     * sets the scroll range.
     */
    public int contentWidth;
    /**
     * Pixels per time unit, contentWidth / 480; it stays 0 until the first onDraw, so the
     * touch-to-time conversion relies on the view having been drawn.
     */
    public float xScale;
    /**
     * Gradient-filled bitmap, allocated anew on every draw at the current content size.
     */
    public Bitmap cacheBitmap;
    public final Paint paintBlock;
    public final Paint paintBlock2;
    public final Paint paintNapBlock;
    public final Paint paintTime;
    public final Paint paintVertical;
    public final Paint paintDash;
    /**
     * Corner points of the outline for the inner list being drawn. The first half holds top
     * corners left to right (2j and 2j+1 for block j), the second half bottom corners right to
     * left, so walking the array in order goes once round the shape. Each corner is the control
     * point of one quadratic curve.
     */
    public PointF2[] rectangles;
    /**
     * Two tangent points per corner, so indexes 2k and 2k+1 belong to rectangles[k]: the path runs
     * a straight line to the first and curves through the corner to the second.
     */
    public PointF2[] curPoints;
    public final GradientDrawable gradientDrawable;
    public final Path path;
    /**
     * Block highlighted by onDraw; set on touch-down and cleared by setBlockList.
     */
    public CodeTriple selectData;
    /**
     * X of the last applied drag step; it changes only when a move passes the dp5 threshold, so
     * small moves add up.
     */
    public float moveX;
    public boolean canMove = true;
    /**
     * Horizontal scroll in pixels, kept between -2 × contentWidth and 0, added to the x of every
     * grid line, outline point, bar and label.
     */
    public float xOffset;
    /**
     * When set, it must be a SleepFragment, because touch-down casts it to that class to reach its
     * selectionHandler.
     */
    public Marker onSelectListener;

    public SleepView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 so all setup lives in the three-argument constructor.
        this(context, attrs, 0);
    }

    public SleepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        blockList = new ArrayList();
        dp1 = DensityUtil.dpToPx(1, getContext());
        dp5 = DensityUtil.dpToPx(5, getContext());
        dp20 = DensityUtil.dpToPx(20, getContext());
        dp27 = DensityUtil.dpToPx(27, getContext());
        float density = getContext().getResources().getDisplayMetrics().density;
        horizontalMargin = (float) ((int) ((8.5f * density) + 0.5f));
        verticalMargin = DensityUtil.dpToPx(17, getContext());
        textSpace = DensityUtil.dpToPx(23, getContext());
        // Three 27 dp rows, two 20 dp gaps and 1 dp at each end: at density 1 this is 2 + 81 + 40
        // = 123 px, and the full grid adds verticalMargin above and below.
        viewHeight = (int) (dp1 * 2 + dp27 * 3 + dp20 * 2);
        
        // paintBlock
        paintBlock = new Paint();
        paintBlock.setAntiAlias(true);
        paintBlock.setColor(getResources().getColor(R.color.color_baby_blue_dark));
        paintBlock.setStyle(Paint.Style.FILL);
        
        // paintBlock2
        paintBlock2 = new Paint();
        paintBlock2.setAntiAlias(true);
        paintBlock2.setColor(getResources().getColor(R.color.color_baby_blue_light));
        paintBlock2.setStyle(Paint.Style.FILL);
        
        // paintNapBlock
        paintNapBlock = new Paint();
        paintNapBlock.setAntiAlias(true);
        paintNapBlock.setColor(getResources().getColor(R.color.color_baby_yellow_2));
        paintNapBlock.setStyle(Paint.Style.FILL);
        
        // paintTime
        paintTime = new Paint();
        paintTime.setAntiAlias(true);
        paintTime.setColor(getResources().getColor(R.color.color_baby_text_gray));
        // 11 sp rounded to whole pixels; at scaledDensity 2 that is (int) 22.5 = 22.
        paintTime.setTextSize((int) ((11 * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f));
        paintTime.setTextAlign(Paint.Align.LEFT);
        
        // paintVertical
        paintVertical = new Paint();
        paintVertical.setAntiAlias(true);
        paintVertical.setColor(Color.parseColor("#29979797"));
        // 0.5 dp rounded to whole pixels: 1 px at density 1 (1.0) and at density 2 (1.5
        // truncated), 2 px at density 3.
        paintVertical.setStrokeWidth((int) ((0.5f * getContext().getResources().getDisplayMetrics().density) + 0.5f));
        paintVertical.setStyle(Paint.Style.STROKE);
        
        // paintDash
        paintDash = new Paint();
        paintDash.setAntiAlias(true);
        paintDash.setColor(Color.parseColor("#29979797"));
        paintDash.setStrokeWidth((int) ((0.5f * getContext().getResources().getDisplayMetrics().density) + 0.5f));
        paintDash.setStyle(Paint.Style.STROKE);
        // Dashes of 10 px on and 10 px off, with phase 1, for the vertical time lines.
        paintDash.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 1f));
        
        // gradientDrawable
        gradientDrawable = new GradientDrawable();
        // Three color stops; with GradientDrawable's default top-to-bottom orientation they change
        // down the height of the row band, not along the time axis.
        gradientDrawable.setColors(new int[]{
                Color.parseColor("#4DFF9B76"),
                Color.parseColor("#4D8ECAFF"),
                Color.parseColor("#4D2162E9")
        });
        
        // path
        path = new Path();
    }

    /**
     * Maps a block's digit to the top y of its row: 3 is the top row, 2 the middle, 1 the bottom,
     * and any other value (0 included) falls back to the top row. At density 1 with verticalMargin
     * 17 the rows start at 18, 65 and 112 px. A greater digit therefore sits higher on screen,
     * which the outline code relies on.
     */
    public final float getYForValue(int value) {
        switch (value) {
            case 1: // bottom row
                return verticalMargin + dp1 + dp27 + dp20 + dp27 + dp20;
                
            case 2: // middle row
                return verticalMargin + dp1 + dp27 + dp20;
                
            case 3: // top row
                return verticalMargin + dp1;
                
            default:
                return verticalMargin + dp1;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        contentWidth = (int) (getWidth() - horizontalMargin * 2);
        // 480 time units fill contentWidth, so the 1440-unit axis is three content widths wide:
        // with contentWidth 600, xScale is 1.25 and the axis is 1800 px.
        xScale = contentWidth / 480f;

        // Draw horizontal grid and vertical lines
        canvas.save();
        // Limits grid strokes to the band from y 0 to the bottom margin; the labels drawn later
        // lie below it.
        canvas.clipRect(0f, 0f, getWidth(), viewHeight + verticalMargin * 2);
        // Horizontal lines
        canvas.drawRect(0f, 0f, canvas.getWidth(), viewHeight + verticalMargin * 2, paintVertical);
        // The two inner horizontal lines split the full grid height into thirds, one per row.
        canvas.drawLine(0, (viewHeight + verticalMargin * 2) / 3, canvas.getWidth(), (viewHeight + verticalMargin * 2) / 3, paintVertical);
        canvas.drawLine(0, ((viewHeight + verticalMargin * 2) / 3) * 2, canvas.getWidth(), ((viewHeight + verticalMargin * 2) / 3) * 2, paintVertical);
        // Vertical lines: 13 lines => 12 gaps
        float verticalGap = (1440f * xScale) / 12;
        // Spacing is 1440 × xScale / 12 = contentWidth / 4, i.e. 120 time units, one line per
        // two-hour label step, shifted by xOffset; with contentWidth 600 the lines are 150 px
        // apart.
        for (int i = 0; i < 13; i++) {
            float x = verticalGap * i + xOffset + horizontalMargin;
            canvas.drawLine(x, 0, x, viewHeight + verticalMargin * 2, paintDash);
        }
        canvas.restore();

        // Draw gradient background
        // Preparation
        cacheBitmap = Bitmap.createBitmap(
                (int) (contentWidth + horizontalMargin + dp1 * 2),
                viewHeight,
                Bitmap.Config.ARGB_8888);
        // The gradient is rendered into an off-screen bitmap so it can later be drawn through the
        // outline clip.
        Canvas cacheCanvas = new Canvas(cacheBitmap);
        // The gradient spans the content width plus dp1 on each side, not the scrolled axis, so it
        // stays fixed while the bars move over it.
        gradientDrawable.setBounds(
                (int) (horizontalMargin - dp1),
                0,
                (int) (contentWidth + horizontalMargin + dp1),
                viewHeight);
        gradientDrawable.draw(cacheCanvas);
        // Drawing bitmap
        canvas.save();
        // Restricts gradient and bars to the content area plus dp1 each side; it is restored
        // before the selection highlight, which reaches down into the bottom margin.
        canvas.clipRect(
                horizontalMargin - dp1,
                verticalMargin,
                contentWidth + horizontalMargin + dp1,
                verticalMargin + viewHeight);

        // Draw blockList
        path.rewind();
        // All inner lists are appended to the single path rewound above, each as its own closed
        // subpath, so the later clip covers all their outlines; an empty blockList leaves an empty
        // path and clips everything away.
        for (int i = 0; i < blockList.size(); i++) {
            // Calculate the coordinates for each points
            rectangles = new PointF2[((List) blockList.get(i)).size() * 4];
            // For n blocks there are 4n corners (four per bar) and 8n tangent points; both arrays
            // are rebuilt for each inner list.
            curPoints = new PointF2[((List) blockList.get(i)).size() * 8];
            for (int j = 0; j < ((List) blockList.get(i)).size(); j++) {
                // Block width in pixels; for example, start 100 and end 160 with xScale 1.25 gives
                // 75 px.
                float width = (((CodeTriple) ((List) blockList.get(i)).get(j)).end
                        - ((CodeTriple) ((List) blockList.get(i)).get(j)).start) * xScale;
                // Corner radius is dp5, capped at half the bar width so the two curves on a narrow
                // bar don't cross: at density 2 (dp5 = 10) a 12 px bar gets radius 6.
                float halfMinHW = Math.min(dp5, width / 2f);
                // Convex corners sit dp1 outside the bar and inward-turning ones dp1 inside, and
                // the top edge is dp1 above the bar, so each outline encloses its bars with dp1 to
                // spare.
                float shrink = dp1;
                // Point 1
                float leftY = getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) - dp1;
                // The first block has no predecessor, so it takes the start branch, which has
                // plain convex corners on its left side.
                if (j - 1 >= 0) {
                    // When the previous bar is higher (greater digit), the outline reaches this
                    // bar from above. The top-left therefore turns inward, dp1 inside start, while
                    // the bottom-left stays convex, dp1 outside start, and bends upward toward the
                    // previous bar.
                    if (((CodeTriple) ((List) blockList.get(i)).get(j - 1)).digit
                            > ((CodeTriple) ((List) blockList.get(i)).get(j)).digit) { // previous block has a greater level
                        rectangles[j * 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink,
                                leftY);
                        curPoints[j * 4] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink,
                                leftY - halfMinHW);
                        curPoints[j * 4 + 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink + halfMinHW,
                                leftY);
                        // Point 4
                        rectangles[((List) blockList.get(i)).size() * 4 - 1 - j * 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink - halfMinHW);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink + halfMinHW,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                    } else { // previous block has a smaller or equal level
                        // With the previous bar level or lower, the top-left is convex, dp1 left
                        // of start and entered from below. The bottom-left turns inward, dp1 right
                        // of start, and curves down toward the lower previous bar.
                        rectangles[j * 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                                leftY);
                        curPoints[j * 4] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                                leftY + halfMinHW);
                        curPoints[j * 4 + 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink + halfMinHW,
                                leftY);
                        // Point 4
                        rectangles[((List) blockList.get(i)).size() * 4 - 1 - j * 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink + halfMinHW);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale + shrink + halfMinHW,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                    }
                } else { // Start
                    // First bar: both left corners are convex, dp1 outside start, and its
                    // bottom-left fills the last slots of both arrays, so the path ends here and
                    // closes back to the first point.
                    rectangles[j * 2] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                            leftY);
                    curPoints[j * 4] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                            leftY + halfMinHW);
                    curPoints[j * 4 + 1] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink + halfMinHW,
                            leftY);
                    // Point 4
                    rectangles[((List) blockList.get(i)).size() * 4 - 1] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                    curPoints[((List) blockList.get(i)).size() * 8 - 1] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink - halfMinHW);
                    curPoints[((List) blockList.get(i)).size() * 8 - 2] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale - shrink + halfMinHW,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                }
                leftY = getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) - dp1;
                // The last bar has no successor and takes the last-block branch, whose right
                // corners are both convex.
                if (j + 1 <= ((List) blockList.get(i)).size() - 1) {
                    // When the next bar is higher, the outline leaves this bar's top going up, so
                    // the top-right turns inward dp1 before end. The bottom-right stays convex dp1
                    // past end, where the bottom edge comes down from the higher bar.
                    if (((CodeTriple) ((List) blockList.get(i)).get(j + 1)).digit
                            > ((CodeTriple) ((List) blockList.get(i)).get(j)).digit) { // next block has a greater level
                        // Point 2
                        rectangles[j * 2 + 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink,
                                leftY);
                        curPoints[j * 4 + 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink - halfMinHW,
                                leftY);
                        curPoints[j * 4 + 3] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink,
                                leftY - halfMinHW);
                        // Point 3
                        rectangles[((List) blockList.get(i)).size() * 4 - 1 - j * 2 - 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink - halfMinHW,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 3] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink - halfMinHW);
                    } else { // next block has a smaller or equal level
                        // Point 2
                        rectangles[j * 2 + 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                                leftY);
                        // With the next bar level or lower, the top-right is convex dp1 past end
                        // and curves down. The bottom-right turns inward dp1 before end, where the
                        // outline rises from the lower next bar.
                        curPoints[j * 4 + 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink - halfMinHW,
                                leftY);
                        curPoints[j * 4 + 3] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                                leftY + halfMinHW);
                        // Point 3
                        rectangles[((List) blockList.get(i)).size() * 4 - 1 - j * 2 - 1] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 2] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink - halfMinHW,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                        curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 3] = new PointF2(
                                ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale - shrink,
                                getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink + halfMinHW);
                    }
                } else { // last block
                    // Point 2
                    rectangles[j * 2 + 1] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                            leftY);
                    // Last bar: two convex corners dp1 past end turn the outline down its right
                    // side, joining the top edge to the bottom edge.
                    curPoints[j * 4 + 2] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink - halfMinHW,
                            leftY);
                    curPoints[j * 4 + 3] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                            leftY + halfMinHW);
                    // Point 3
                    rectangles[((List) blockList.get(i)).size() * 4 - 1 - j * 2 - 1] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                    curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 2] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink - halfMinHW,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink);
                    curPoints[((List) blockList.get(i)).size() * 8 - 1 - j * 4 - 3] = new PointF2(
                            ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale + shrink,
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27 + shrink - halfMinHW);
                }
            }

            // Connecting points to form a path; each pass rounds four consecutive corners of the outline
            for (int j = 0; j < ((List) blockList.get(i)).size(); j++) {
                // Passes don't match bars: pass k reads corners 4k to 4k+3 and tangent points 8k
                // to 8k+7, and n passes reach all 4n corners in outline order. Stored points are
                // in axis pixels, and xOffset + horizontalMargin moves them to screen x. Only the
                // first point of each inner list uses moveTo.
                if (j == 0) { // Start point
                    path.moveTo(xOffset + horizontalMargin + curPoints[0].x, curPoints[0].y);
                } else {
                    path.lineTo(xOffset + horizontalMargin + curPoints[j * 8].x, curPoints[j * 8].y);
                }
                // The corner is the quadratic control point, so the curve bends toward it and ends
                // at the corner's second tangent point, giving a rounding of about halfMinHW.
                path.quadTo(xOffset + horizontalMargin + rectangles[j * 4].x, rectangles[j * 4].y,
                        xOffset + horizontalMargin + curPoints[j * 8 + 1].x, curPoints[j * 8 + 1].y);

                path.lineTo(xOffset + horizontalMargin + curPoints[j * 8 + 2].x, curPoints[j * 8 + 2].y);
                path.quadTo(xOffset + horizontalMargin + rectangles[j * 4 + 1].x, rectangles[j * 4 + 1].y,
                        xOffset + horizontalMargin + curPoints[j * 8 + 3].x, curPoints[j * 8 + 3].y);

                path.lineTo(xOffset + horizontalMargin + curPoints[j * 8 + 4].x, curPoints[j * 8 + 4].y);
                path.quadTo(xOffset + horizontalMargin + rectangles[j * 4 + 2].x, rectangles[j * 4 + 2].y,
                        xOffset + horizontalMargin + curPoints[j * 8 + 5].x, curPoints[j * 8 + 5].y);

                path.lineTo(xOffset + horizontalMargin + curPoints[j * 8 + 6].x, curPoints[j * 8 + 6].y);
                path.quadTo(xOffset + horizontalMargin + rectangles[j * 4 + 3].x, rectangles[j * 4 + 3].y,
                        xOffset + horizontalMargin + curPoints[j * 8 + 7].x, curPoints[j * 8 + 7].y);
            }

            // Closing draws a vertical segment up the first bar's left side, back to the starting
            // point.
            path.close();
        }
        // The clip is the content rectangle intersected with the outlines; the bars drawn next are
        // clipped too, and the dp1 margin around each bar keeps them whole.
        canvas.clipPath(path);
        // Drawn at verticalMargin because the bitmap's rows start at y 0, while the row tops from
        // getYForValue include verticalMargin.
        canvas.drawBitmap(cacheBitmap, 0, verticalMargin, null);

        // Draw internal blockList with drawRoundRect
        for (int i = 0; i < blockList.size(); i++) {
            for (int j = 0; j < ((List) blockList.get(i)).size(); j++) {
                // Digit-0 blocks still shape the outline (in the top row, through getYForValue's
                // default) but get no bar.
                if (((CodeTriple) ((List) blockList.get(i)).get(j)).digit != 0) {
                    // Bars use the block's unshrunk start and end with a dp5 corner radius. Digit
                    // 1 uses paintBlock, digit 2 paintBlock2, and every other digit (4 included)
                    // paintNapBlock.
                    canvas.drawRoundRect(
                            xOffset + horizontalMargin + ((CodeTriple) ((List) blockList.get(i)).get(j)).start * xScale, // Left
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit), // Top
                            xOffset + horizontalMargin + ((CodeTriple) ((List) blockList.get(i)).get(j)).end * xScale, // Right
                            getYForValue(((CodeTriple) ((List) blockList.get(i)).get(j)).digit) + dp27, // Bottom
                            dp5, dp5, (
                                    ((CodeTriple) ((List) blockList.get(i)).get(j)).digit == 1
                                            ? paintBlock // Baby Blue - Dark
                                            : ((CodeTriple) ((List) blockList.get(i)).get(j)).digit == 2
                                            ? paintBlock2 // Baby Blue - Light
                                            : ((CodeTriple) ((List) blockList.get(i)).get(j)).digit == 4
                                            ? paintNapBlock
                                            : paintNapBlock
                            )
                    );
                }
            }
        }

        // Ends both clips so the highlight and the labels can use the whole view.
        canvas.restore();

        // Draw selected block
        if (selectData != null) {
            // Copies the paint chosen the same way as for the bars, so changing its alpha leaves
            // the shared paint untouched.
            Paint selectPaint = new Paint(
                    selectData.digit == 1
                            ? paintBlock // Baby Blue - Dark
                            : selectData.digit == 2
                            ? paintBlock2 // Baby Blue - Light
                            : selectData.digit == 4
                            ? paintNapBlock
                            : paintNapBlock
            );
            // 51 out of 255, about one fifth opacity.
            selectPaint.setAlpha(51);
            // A column dp1 wider than the bar on each side. It starts dp5 − dp1 above the bar's
            // bottom edge, so it tucks under the rounded corners, and runs down to the bottom of
            // the grid.
            canvas.drawRect(
                    xOffset + horizontalMargin + selectData.start * xScale - dp1,
                    getYForValue(selectData.digit) + dp27 + dp1 - dp5,
                    xOffset + horizontalMargin + selectData.end * xScale + dp1,
                    viewHeight + verticalMargin * 2,
                    selectPaint);
        }

        // Draw time labels
        float textSpacing = (1440f * xScale + horizontalMargin * 2
                - paintTime.measureText(timeLabels[12]))
                / 12;
        // Label spacing is (three content widths + both margins − width of the last label) / 12,
        // so the first label starts at the axis' left edge and the last ends at its right edge.
        // With contentWidth 600, margin 17 and a 30 px label, that is (1800 + 34 − 30) / 12 ≈
        // 150.3 px. Labels sit textSpace below the grid and scroll with xOffset.
        for (int i = 0; i < 13; i++) {
            canvas.drawText(
                    timeLabels[i],
                    xOffset + textSpacing * i,
                    viewHeight + verticalMargin * 2 + textSpace,
                    paintTime);
        }
    }

    /**
     * Replaces all blocks and drops the selection, because the old selected block may not be in
     * the new data; the scroll position is kept.
     */
    public void setBlockList(List<List<CodeTriple>> data) {
        selectData = null;
        blockList.clear();
        blockList.addAll(data);
        invalidate();
    }

    /**
     * When false, touch-down no longer claims the gesture from the parent and moves go to View's
     * default handling, though touch-down still selects.
     */
    public void setDragEnabled(boolean enabled) {
        canMove = enabled;
    }

    public void setOnSelectListener(Marker listener) {
        onSelectListener = listener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (canMove) {
                    // Stops an enclosing scrolling parent from taking over the horizontal drag;
                    // ACTION_UP hands interception back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveX = event.getX();
                if (onSelectListener != null) {
                    // Converts the touch x to a time on the full axis: with dragOffset 300,
                    // horizontalMargin 17 and xScale 1.25, a touch at x 117 gives (300 + 117 − 17)
                    // / 1.25 = 320.
                    float dragTime = ((dragOffset + event.getX()) - horizontalMargin) / xScale;
                    Marker listener = onSelectListener;
                    CodeTriple selectedData = null;
                    Iterator it = blockList.iterator();
                    // pick the block under the touch, or else the one closest to it
                    loop:
                    while (true) {
                        // Walks every block of every inner list, in order.
                        if (!it.hasNext()) {
                            break;
                        }
                        for (CodeTriple detailItemBean : (List<CodeTriple>) it.next()) {
                            // Keeps the block whose nearer edge is closest to the touch time, and
                            // the strict comparison keeps the earlier block on a tie. For time
                            // 320, a block from 250 to 300 (distance 20) beats one from 350 to 400
                            // (distance 30).
                            if (selectedData == null
                                    || Math.min(Math.abs(selectedData.start - dragTime), Math.abs(selectedData.end - dragTime))
                                    > Math.min(Math.abs(detailItemBean.start - dragTime), Math.abs(detailItemBean.end - dragTime))) {
                                selectedData = detailItemBean;
                            }
                            // A block that contains the touch time wins outright and ends the
                            // search across all lists.
                            if (detailItemBean.start <= dragTime
                                    && detailItemBean.end >= dragTime) {
                                selectedData = detailItemBean;
                                break loop;
                            }
                        }
                    }
                    // With no blocks the selection is null, which clears the highlight and is
                    // still passed to the handler.
                    selectData = selectedData;
                    ((SleepFragment) listener).selectionHandler.onBlockSelected(selectedData);
                    invalidate();
                }
                // Claiming ACTION_DOWN keeps the following move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!canMove) {
                    return super.onTouchEvent(event);
                }
                float offset = event.getX() - moveX;
                // Moves of dp5 or less are ignored and moveX stays put, so slow movement adds up
                // until it passes the threshold (10 px at density 2).
                if (Math.abs(offset) > dp5) {
                    xOffset += offset;
                    // Clamp: 0 shows the start of the axis and −2 × contentWidth its last 480
                    // units, because the axis is three content widths wide; for contentWidth 600
                    // the range is −1200 to 0.
                    if (xOffset >= 0) {
                        xOffset = 0f;
                    } else if (xOffset <= (float) (contentWidth * -2)) {
                        xOffset = (float) (contentWidth * -2);
                    }
                    // Keeps the touch-to-time conversion in step with the scroll.
                    dragOffset = -xOffset;
                    moveX = event.getX();
                    invalidate();
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // Lets the parent intercept again once the finger lifts; the event is consumed
                // either way.
                if (canMove) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
