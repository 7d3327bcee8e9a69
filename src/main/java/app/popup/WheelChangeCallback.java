package app.popup;

/**
 * Told by a picker's wheel listeners that a wheel's selection changed.
 */
public interface WheelChangeCallback {
    void notifyChanged();
}
