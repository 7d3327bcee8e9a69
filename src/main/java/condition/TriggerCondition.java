/*
 * Builds TriggerCondition instances whose items list encodes one comparison or one time rule. The
 * comparison factories fill items with exactly three entries: a "$"-prefixed item reference, an
 * operator and the operand. For example, createIntCondition(30, "temp", ">") yields ["$temp", ">",
 * 30]. The time factory instead stores a single map of schedule fields.
 */
package condition;

import filter.FilterCondition;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

final public class TriggerCondition extends FilterCondition {
    public TriggerCondition(int id) {
        super(id);
    }

    public static TriggerCondition createBoolCondition(String itemValue, boolean value) {
        // Each factory passes 7 to the superclass and clears items first, so the list holds only
        // the entries added here.
        TriggerCondition condition = new TriggerCondition(7);
        ((ArrayList) condition.items).clear();
        ((ArrayList) condition.items).add("$" + itemValue);
        ((ArrayList) condition.items).add("==");
        ((ArrayList) condition.items).add(value);
        return condition;
    }

    /**
     * The bool and string factories fix the operator to "==", but this one stores whatever
     * operator it is given.
     */
    public static TriggerCondition createIntCondition(int value, String itemValue, String operator) {
        TriggerCondition condition = new TriggerCondition(7);
        ((ArrayList) condition.items).clear();
        ((ArrayList) condition.items).add("$" + itemValue);
        ((ArrayList) condition.items).add(operator);
        ((ArrayList) condition.items).add(value);
        return condition;
    }

    public static TriggerCondition createStringCondition(String itemValue, String value) {
        TriggerCondition condition = new TriggerCondition(7);
        ((ArrayList) condition.items).clear();
        ((ArrayList) condition.items).add("$" + itemValue);
        ((ArrayList) condition.items).add("==");
        ((ArrayList) condition.items).add(value);
        return condition;
    }

    public static TriggerCondition createTimeCondition(String timeZone, String value, String time, String date) {
        TriggerCondition condition = new TriggerCondition(7);
        ((ArrayList) condition.items).clear();
        HashMap<String, String> timeMap = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so the timeZoneId key appears only for a
        // non-empty zone. loops, time and date are always put, even when null.
        if (!TextUtils.isEmpty(timeZone)) {
            timeMap.put("timeZoneId", timeZone);
        }
        timeMap.put("loops", value);
        timeMap.put("time", time);
        timeMap.put("date", date);
        ((ArrayList) condition.items).add(timeMap);
        return condition;
    }
}
