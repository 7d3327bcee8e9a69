/*
 * Callback the picker listeners implement, receiving the turned wheel plus old and new values.
 */
package app.picker2;

import com.fenrofen.base.view.wheelview.WheelView;

public interface WheelChangeListener {
    void onChanged(WheelView wheelView, int oldValue, int newValue);
}
