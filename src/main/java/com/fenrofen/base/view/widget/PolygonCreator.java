/*
 * Rebuilds a DragPolygonView.Polygon from a Parcel and supplies typed Polygon arrays. Fields are
 * read in a fixed order, so the writing side must use the same order.
 */
package com.fenrofen.base.view.widget;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class PolygonCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new DragPolygonView.Polygon[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DragPolygonView.Polygon polygon = new DragPolygonView.Polygon();
        // The indices start at -1 and are overwritten by the reads below; shifting the read order
        // would put values into the wrong fields.
        polygon.startIndex = -1;
        polygon.endIndex = -1;
        polygon.leftIndex = -1;
        polygon.rightIndex = -1;
        // Read order: the point array, state, points A to D, the start, end, left and right
        // indices, then label. Each single point uses PointF's class loader.
        polygon.points = parcel.createTypedArray(PointF.CREATOR);
        polygon.state = parcel.readInt();
        polygon.pointA = parcel.readParcelable(PointF.class.getClassLoader());
        polygon.pointB = parcel.readParcelable(PointF.class.getClassLoader());
        polygon.pointC = parcel.readParcelable(PointF.class.getClassLoader());
        polygon.pointD = parcel.readParcelable(PointF.class.getClassLoader());
        polygon.startIndex = parcel.readInt();
        polygon.endIndex = parcel.readInt();
        polygon.leftIndex = parcel.readInt();
        polygon.rightIndex = parcel.readInt();
        polygon.label = parcel.readString();
        return polygon;
    }
}
