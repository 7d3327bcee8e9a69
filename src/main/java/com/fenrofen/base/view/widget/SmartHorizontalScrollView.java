/*
 * A horizontal scroll view that stands aside when a touch lands inside any polygon of the linked
 * DragPolygonView. In that case both intercepting and its own scrolling return false, so the
 * polygon view can handle the drag. isPointInPolygons shifts each polygon's points into screen
 * coordinates before testing them against the raw touch position.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class SmartHorizontalScrollView extends HorizontalScrollView {

    public DragPolygonView polygonView;
    /**
     * Screen x of the polygon view, captured on the first call where it is non-zero and reused
     * after that; the y offset is read again on every call.
     */
    public int viewOffsetX;

    public SmartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isPointInPolygons(ev.getRawX(), ev.getRawY()) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isPointInPolygons(ev.getRawX(), ev.getRawY()) && super.onTouchEvent(ev);
    }

    public void setPolygonView(DragPolygonView polygonView){
        this.polygonView = polygonView;
    }
    /**
     * setPolygonView must be called before the first touch, because this method reads polygonView
     * without a check. It returns true at the first polygon that contains the point.
     */
    public boolean isPointInPolygons(float focusOffsetX, float focusOffsetY){
        int[] location = new int[2];
        polygonView.getLocationOnScreen(location);
        if(viewOffsetX == 0){
            viewOffsetX = location[0];
        }
        for (DragPolygonView.Polygon polygon : polygonView.getPolygons()) {
            PointF[] points = polygon.points;
            PointF[] points2 = new PointF[points.length];
            for(int i = 0; i < points.length; i++){
                PointF pointF = new PointF();
                points2[i] = pointF;
                // Both x and y are shifted to screen coordinates to match the raw touch position.
                pointF.x = (float) (points[i].x + viewOffsetX);
                pointF.y = (float) (points[i].y + location[1]);
            }
            if(polygonView.isPointInPolygon(points2, focusOffsetX, focusOffsetY)){
                return true;
            }
        }
        return false;
    }
}
