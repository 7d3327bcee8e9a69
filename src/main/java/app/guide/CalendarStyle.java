package app.guide;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Plain holder of colours, sizes and paints read by the calendar view; colours are ARGB ints and
 * density is the screen scale factor.
 */
public final class CalendarStyle {

    public int backgroundColor;

    public int lineColor;

    public int textColor;

    public int disabledTextColor;

    public int selectedColor;

    public int todayColor;

    public int headerTextColor;

    public int dayTextColor;

    public float titleSize;

    public float daySize;

    public float markSize;

    public Paint titlePaint;

    public Paint dayPaint;

    public Paint markPaint;

    public Paint selectedPaint;

    public Paint currentDayPaint;

    public Paint linePaint;

    public Path arrowPath;

    public int dayHeight;

    public int weekHeight;

    public float density;

    // Geometry and paints that CalendarView2 works out itself in onMeasure/onLayout.
    public int width;

    public int height;

    public float weekHeaderHeight;

    public float cellWidth;

    public float cellHeight;

    public Path gridPath;

    public Paint weekPaint;

    public Paint fillPaint;

    public Paint backgroundPaint;

    public CalendarStyle() {

    }
}
