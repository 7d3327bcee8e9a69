package filter;

import java.util.ArrayList;

/**
 * A scene condition: id names its kind (7 for the device-value and timer triggers that
 * condition.TriggerCondition builds) and items holds its operands, e.g. ["$dp1", "==", true] or one
 * timer map.
 */
public class FilterCondition {
    public final int id;
    public final ArrayList<Object> items = new ArrayList<>();

    public FilterCondition(int id) {
        this.id = id;
    }
}
