/*
 * Keeps a list of polygons, draws each as a filled, outlined closed path, and turns touches into a
 * selection index and corner drags. A touch first tries to grab a corner of the selected polygon
 * (edit mode only), otherwise it selects the topmost polygon under it. Moves write straight into
 * that corner's PointF, so the polygons in the list are edited in place. The setters call
 * invalidate; direct writes to the public fields do not.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenrofen.base.entity.app_bean.SettingAiItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Areas drawn over the video as polygons (line and fill colour by index). A tap selects the
 * polygon under it; in edit mode a corner of the selected polygon is dragged within the view.
 */
public class DragPolygonView extends View {

    /** One area: its corners in view pixels, and what the settings keep with it. */
    public static class Polygon implements Parcelable {
        public static final Parcelable.Creator CREATOR = new PolygonCreator();

        /**
         * Empty rather than null by default; onDraw skips any polygon with fewer than two corners.
         */
        public PointF[] points = new PointF[0];
        public int state;
        public PointF pointA;
        public PointF pointB;
        public PointF pointC;
        public PointF pointD;
        public int startIndex = -1;
        public int endIndex = -1;
        public int leftIndex = -1;
        public int rightIndex = -1;
        public String label;
        public ArrayList<SettingAiItemBean> ai_type;
        public int vId;

        public Polygon() {
        }

        public Polygon(List<PointF> points) {
            // The list is copied into a new array, but the PointF objects are shared, so dragging
            // a corner also moves the caller's points.
            this.points = points.toArray(new PointF[0]);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** Written in the order PolygonCreator reads. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // ai_type and vId are not written, so a copy read back from a Parcel cannot carry
            // them.
            dest.writeTypedArray(points, flags);
            dest.writeInt(state);
            dest.writeParcelable(pointA, flags);
            dest.writeParcelable(pointB, flags);
            dest.writeParcelable(pointC, flags);
            dest.writeParcelable(pointD, flags);
            dest.writeInt(startIndex);
            dest.writeInt(endIndex);
            dest.writeInt(leftIndex);
            dest.writeInt(rightIndex);
            dest.writeString(label);
        }

        @Override
        public String toString() {
            return "Polygon{points=" + Arrays.toString(points) + ", vId=" + vId + ", label=" + label + "}";
        }
    }

    public final List<Polygon> polygons = new ArrayList<>();
    /**
     * -1 means nothing selected; setPolygonSelected does not range-check, which is why cornerAt
     * does.
     */
    public int polygonSelectedPosition = -1;
    public boolean editMode;
    /**
     * Set true by longPressCheck once a finger stays down for the long-press timeout without
     * dragging a corner; cleared at each new touch.
     */
    public boolean longPressed;

    /**
     * Colours are chosen by polygon index modulo array length, so each array needs at least one
     * entry; with two colours, the polygon at index 2 gets colour 0.
     */
    private int[] lineColors = {0xff00a0ff};
    private int[] fillColors = {0x3300a0ff};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 24 dp in pixels is how near a touch must come to grab a corner; corner marks are drawn at a
     * third of it.
     */
    private final float touchRadius;
    private PointF draggedPoint;
    private final Runnable longPressCheck = () -> longPressed = true;

    public DragPolygonView(Context context) {
        this(context, null);
    }

    public DragPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public int getPolygonSelectedPosition() {
        return polygonSelectedPosition;
    }

    public void setPolygonSelected(int position) {
        polygonSelectedPosition = position;
        invalidate();
    }

    public void setLineColors(int[] colors) {
        lineColors = colors;
        invalidate();
    }

    public void setFillColors(int[] colors) {
        fillColors = colors;
        invalidate();
    }

    /** Shows these polygons instead of the ones shown. */
    public void OooO00o(List<Polygon> list) {
        polygons.clear();
        polygons.addAll(list);
        invalidate();
    }

    /** Removes every polygon. */
    public void OooO0OO() {
        clearPolygons();
    }

    public void clearPolygons() {
        polygons.clear();
        polygonSelectedPosition = -1;
        invalidate();
    }

    public void removeAllPolygons() {
        clearPolygons();
    }

    /** Whether (x, y) lies inside the polygon of these corners (even-odd rule). */
    public boolean isPointInPolygon(PointF[] points, float x, float y) {
        boolean inside = false;
        // Each edge from corner j to corner i that crosses the horizontal line through y to the
        // right of x flips inside. j starts at the last corner, so the closing edge is tested too.
        // The division runs only when a.y and b.y lie on opposite sides of y, so b.y - a.y is
        // never zero. For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the
        // right edge flips, so the result is inside. An empty array gives false.
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            PointF a = points[i];
            PointF b = points[j];
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < polygons.size(); i++) {
            PointF[] points = polygons.get(i).points;
            // Its index still counts for the colour choice.
            if (points == null || points.length < 2) {
                continue;
            }
            path.reset();
            path.moveTo(points[0].x, points[0].y);
            for (int k = 1; k < points.length; k++) {
                path.lineTo(points[k].x, points[k].y);
            }
            path.close();
            fillPaint.setColor(fillColors[i % fillColors.length]);
            linePaint.setColor(lineColors[i % lineColors.length]);
            // Fill first, outline second, so the outline stays on top of the translucent fill.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, linePaint);
            if (editMode && i == polygonSelectedPosition) {
                for (PointF point : points) {
                    canvas.drawCircle(point.x, point.y, touchRadius / 3, linePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                postDelayed(longPressCheck, ViewConfiguration.getLongPressTimeout());
                draggedPoint = editMode ? cornerAt(x, y) : null;
                if (draggedPoint == null) {
                    // Searched from the end because later polygons are drawn over earlier ones, so
                    // the top one wins; a touch outside every polygon keeps the old selection.
                    for (int i = polygons.size() - 1; i >= 0; i--) {
                        if (isPointInPolygon(polygons.get(i).points, x, y)) {
                            setPolygonSelected(i);
                            break;
                        }
                    }
                }
                // Returning true for the down event is what makes the view receive the moves and
                // the up that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedPoint != null) {
                    removeCallbacks(longPressCheck);
                    // Clamped to the view: on a 300 px wide view, x = -5 stores 0 and x = 320
                    // stores 300.
                    draggedPoint.x = Math.max(0, Math.min(getWidth(), x));
                    draggedPoint.y = Math.max(0, Math.min(getHeight(), y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressCheck);
                draggedPoint = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The corner of the selected polygon within reach of (x, y), or null. */
    private PointF cornerAt(float x, float y) {
        if (polygonSelectedPosition < 0 || polygonSelectedPosition >= polygons.size()) {
            return null;
        }
        // Corners are tried in array order, so when two lie within reach the earlier one is taken.
        for (PointF point : polygons.get(polygonSelectedPosition).points) {
            if (Math.hypot(point.x - x, point.y - y) <= touchRadius) {
                return point;
            }
        }
        return null;
    }
}
