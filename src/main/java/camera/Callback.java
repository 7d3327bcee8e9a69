/*
 * Single-method listener that receives a value wrapped in a ValueHolder.
 */
package camera;

public interface Callback {
    
    void onValue(ValueHolder holder);
}
