package o0OOooOO;

/**
 * Told the value a scale was turned to (the zoom factor of the arc scale).
 */
public interface ValueChangeListener {
    void onValueChanged(float value);
}
