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

    /** Grid line and plain day text colour. */
    public int normalColor = 0xFFCCCCCC;

    /** Text colour of a day that has records. */
    public int markedColor = 0xFF333333;

    public int selectedTextColor = 0xFFFFFFFF;

    public int selectedCircleColor = 0xFF14BEB4;

    public int titleColor = 0xFF333333;

    public int fillColor = 0x3314BEB4;

    /** Width of the grid lines before halving; onLayout keeps the stroke at least one pixel. */
    public float lineWidth = 1.0F;

    public CalendarStyle() {

    }
}
