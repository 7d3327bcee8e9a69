/*
 * Fresco postprocessor that draws outlined boxes for detected objects onto an image before it is
 * shown. Each AiVideoInfo in the list supplies a box as left, top, width and height plus a name;
 * the name picks a stroke color, and any name not listed falls back to a default color. The cache
 * key built from deviceId, serialNumber and index lets Fresco reuse a processed bitmap. process
 * draws in place on the bitmap it is given and catches every exception, so drawing errors never
 * leave the method.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fenrofen.sdk.bean.AiVideoInfo;

import java.util.List;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

import app.device.FileLogger;

public final class DrawRectPostprocessor extends BasePostprocessor {
    /**
     * Raw list expected to hold AiVideoInfo elements; it is cast per element in process, so any
     * other element type throws there and drawing stops.
     */
    public final List alarmVideoInfos;
    /**
     * Used only as the time part of the cache key, never in drawing.
     */
    public final String serialNumber;
    /**
     * Becomes the sn part of the cache key and is logged; drawing does not read it.
     */
    public final String deviceId;
    /**
     * Goes into the cache key as its type part; drawing does not read it.
     */
    public final int index;

    /**
     * The list reference is stored as given, so changes made to that list before processing change
     * what gets drawn.
     */
    public DrawRectPostprocessor(List alarmVideoInfos, String serialNumber, String deviceId, int index) {
        FileLogger.logWarn("DrawRectPostprocessor", "deviceId = " + deviceId + " index = " + index);
        this.alarmVideoInfos = alarmVideoInfos;
        this.serialNumber = serialNumber;
        this.deviceId = deviceId;
        this.index = index;
    }

    // Cache key identifying this device, time and type
    @Override
    public final CacheKey getPostprocessorCacheKey() {
        // Fresco caches the processed bitmap under this key, so two processors with equal
        // deviceId, serialNumber and index share one cached result even when their box lists
        // differ; deviceId D1, serialNumber S9 and index 2 give sn=D1,time=S9,type=2.
        FileLogger.logWarn("DrawRectPostprocessor", "deviceId = " + this.deviceId + " index = " + this.index);
        return new SimpleCacheKey("sn=" + this.deviceId + ",time=" + this.serialNumber + ",type=" + this.index);
    }

    /**
     * Draws every box straight onto the bitmap Fresco hands over; nothing is returned, and the
     * drawn pixels are the result.
     */
    @Override
    public final void process(Bitmap bitmap) {
        try {
            List list = this.alarmVideoInfos;
            // Stroke width scales with screen density: density 2.0 gives 2.0 × 1.5 = 3 px lines,
            // and density 3.0 gives 4.5 px. It uses the system display density, not the bitmap
            // size, so line width does not follow the image resolution.
            float size = Resources.getSystem().getDisplayMetrics().density * 1.5f;
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // Each Paint gets a packed ARGB color with the same stroke style and width; only the
            // color differs, and some colors repeat, as in paint and paint2, paint3 and paint23,
            // and paint9 and paint20.
            paint.setColor(-15417676);
            Paint.Style style = Paint.Style.STROKE;
            paint.setStyle(style);
            paint.setStrokeWidth(size);
            Paint paint2 = new Paint();
            paint2.setColor(-15417676);
            paint2.setStyle(style);
            paint2.setStrokeWidth(size);
            Paint paint3 = new Paint();
            paint3.setColor(-291243);
            paint3.setStyle(style);
            paint3.setStrokeWidth(size);
            Paint paint4 = new Paint();
            paint4.setColor(-8040705);
            paint4.setStyle(style);
            paint4.setStrokeWidth(size);
            Paint paint5 = new Paint();
            paint5.setColor(-12271362);
            paint5.setStyle(style);
            paint5.setStrokeWidth(size);
            Paint paint6 = new Paint();
            paint6.setColor(-35433);
            paint6.setStyle(style);
            paint6.setStrokeWidth(size);
            Paint paint7 = new Paint();
            paint7.setColor(-80305);
            paint7.setStyle(style);
            paint7.setStrokeWidth(size);
            Paint paint8 = new Paint();
            paint8.setColor(-11678337);
            paint8.setStyle(style);
            paint8.setStrokeWidth(size);
            Paint paint9 = new Paint();
            paint9.setColor(-3457810);
            paint9.setStyle(style);
            paint9.setStrokeWidth(size);
            Paint paint10 = new Paint();
            paint10.setColor(-15000761);
            paint10.setStyle(style);
            paint10.setStrokeWidth(size);
            Paint paint11 = new Paint();
            paint11.setColor(-11511553);
            paint11.setStyle(style);
            paint11.setStrokeWidth(size);
            Paint paint12 = new Paint();
            paint12.setColor(-49088);
            paint12.setStyle(style);
            paint12.setStrokeWidth(size);
            Paint paint13 = new Paint();
            paint13.setColor(-30424);
            paint13.setStyle(style);
            paint13.setStrokeWidth(size);
            Paint paint14 = new Paint();
            paint14.setColor(-15828);
            paint14.setStyle(style);
            paint14.setStrokeWidth(size);
            Paint paint15 = new Paint();
            paint15.setColor(-5978625);
            paint15.setStyle(style);
            paint15.setStrokeWidth(size);
            Paint paint16 = new Paint();
            paint16.setColor(-46518);
            paint16.setStyle(style);
            paint16.setStrokeWidth(size);
            Paint paint17 = new Paint();
            paint17.setColor(-574147);
            paint17.setStyle(style);
            paint17.setStrokeWidth(size);
            Paint paint18 = new Paint();
            paint18.setColor(-18176);
            paint18.setStyle(style);
            paint18.setStrokeWidth(size);
            Paint paint19 = new Paint();
            paint19.setColor(-148429);
            paint19.setStyle(style);
            paint19.setStrokeWidth(size);
            Paint paint20 = new Paint();
            paint20.setColor(-3457810);
            paint20.setStyle(style);
            paint20.setStrokeWidth(size);
            Paint paint21 = new Paint();
            paint21.setColor(-12155905);
            paint21.setStyle(style);
            paint21.setStrokeWidth(size);
            Paint paint22 = new Paint();
            paint22.setColor(-11936104);
            paint22.setStyle(style);
            paint22.setStrokeWidth(size);
            Paint paint23 = new Paint();
            paint23.setColor(-291243);
            paint23.setStyle(style);
            paint23.setStrokeWidth(size);
            Paint paint24 = new Paint();
            paint24.setColor(-5526613);
            paint24.setStyle(style);
            paint24.setStrokeWidth(size);
            // Logging only: an empty list logs a message and the loop below draws nothing; a null
            // list throws here, and the catch leaves the bitmap untouched.
            if (list.isEmpty()) {
                FileLogger.logError("tag", "DrawRectPostprocessor --------> alarmVideoInfoList = null");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    FileLogger.logError("tag", "DrawRectPostprocessor --------> alarmVideoInfoList = " + ((AiVideoInfo) list.get(i)).toString());
                }
            }
            // Unchecked cast of the raw list; an element that is not an AiVideoInfo throws
            // ClassCastException, which ends drawing and keeps the boxes drawn so far.
            for (AiVideoInfo next : (List<AiVideoInfo>) list) {
                // Converts width and height into right and bottom edges: left 10, top 20, width
                // 30, height 40 give Rect(10, 20, 40, 60). The values are used as bitmap pixels
                // with no scaling, so they must already match the bitmap's resolution.
                Rect rect = new Rect(next.left, next.top, next.left + next.width, next.top + next.height);
                FileLogger.logWarn("tag", "--->DrawRectPostprocessor-" + next.left + "-" + next.top + "-" + (next.left + next.width) + "-" + (next.top + next.height));
                // Names are matched exactly and case-sensitively, and the first matching branch
                // wins; a null name throws and stops drawing the remaining boxes.
                if (next.name.equals("people")) {
                    canvas.drawRect(rect, paint2);
                } else if (next.name.equals("pet")) {
                    canvas.drawRect(rect, paint3);
                } else if (next.name.equals("car")) {
                    canvas.drawRect(rect, paint4);
                } else if (next.name.equals("package")) {
                    canvas.drawRect(rect, paint5);
                } else if (next.name.equals("babycry")) {
                    canvas.drawRect(rect, paint6);
                } else if (next.name.equals("dogbark")) {
                    canvas.drawRect(rect, paint7);
                } else if (next.name.equals("wild_animal")) {
                    canvas.drawRect(rect, paint8);
                } else if (next.name.equals("bird")) {
                    canvas.drawRect(rect, paint9);
                } else if (next.name.equals("babyfacedown")) {
                    canvas.drawRect(rect, paint13);
                } else if (next.name.equals("babyfaceocc")) {
                    canvas.drawRect(rect, paint12);
                } else if (next.name.equals("babysmile")) {
                    canvas.drawRect(rect, paint14);
                } else if (next.name.equals("baby")) {
                    canvas.drawRect(rect, paint15);
                } else if (next.name.equals("babyvomit")) {
                    canvas.drawRect(rect, paint16);
                } else if (next.name.equals("fire") || next.name.equals("smokefire")) {
                    canvas.drawRect(rect, paint17);
                } else if (next.name.equals("fall")) {
                    canvas.drawRect(rect, paint18);
                } else if (next.name.equals("deer")) {
                    canvas.drawRect(rect, paint19);
                } else if (next.name.equals("turkey")) {
                    canvas.drawRect(rect, paint20);
                } else if (next.name.equals("bear")) {
                    canvas.drawRect(rect, paint21);
                } else if (next.name.equals("wild_boar")) {
                    canvas.drawRect(rect, paint22);
                } else if (next.name.equals("wild_cat")) {
                    canvas.drawRect(rect, paint23);
                } else if (next.name.equals("wolf")) {
                    canvas.drawRect(rect, paint24);
                } else {
                    // Any name not listed above is drawn with the first paint's color.
                    canvas.drawRect(rect, paint);
                }
            }
        } catch (Exception unused) {
        }
    }
}
