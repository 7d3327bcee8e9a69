package guide;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The drawing state of com.fenrofen.base.view.CalendarView: the grid's size (set in onMeasure),
 * the header and cell sizes, paints and grid path (built in onLayout), and the colours they take.
 */
public class AlarmPage {
    public int gridWidth;
    public int gridHeight;
    public float headerHeight;
    public float cellWidth;
    public float cellHeight;
    /** Width of the grid lines before halving; onLayout keeps the stroke at least one pixel. */
    public float strokeSize = 1.0F;
    public int defaultTextColor = Color.LTGRAY;
    public int titleColor = Color.BLACK;
    public int headerTextColor = Color.GRAY;
    public int dayTextColor = Color.BLACK;
    public int markedTextColor = Color.WHITE;
    public int selectedTextColor = Color.WHITE;
    public int circleColor = 0xFF14BEB4;
    public int lineColor = 0xFF14BEB4;
    public int fillColor = 0x3314BEB4;
    /** The colours and density that app.guide.CalendarDialog sets for its calendar's style. */
    public int backgroundColor = Color.WHITE;
    public int weekTextColor = Color.GRAY;
    public int titleTextColor = Color.BLACK;
    public int textColor = Color.BLACK;
    public int disabledTextColor = Color.LTGRAY;
    public int todayColor = 0xFF14BEB4;
    public int selectedColor = 0x3314BEB4;
    public float density = 1.0F;
    public Paint gridPaint;
    public Paint titlePaint;
    public Paint headerPaint;
    public Paint dayPaint;
    public Paint linePaint;
    public Paint fillPaint;
    public Path gridPath;
}
