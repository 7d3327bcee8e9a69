package condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scenes: a condition from the server as the trigger SceneManager sends back (name, operator, value; timer map). */
@RunWith(RobolectricTestRunner.class)
public class TriggerConditionTest {

    @Test
    public void deviceValueConditionsHoldNameOperatorAndValue() {
        // SceneResponseHandler passes "dp" + key; SceneManager reads item 1 as operator, item 2 as value.
        TriggerCondition bool = TriggerCondition.createBoolCondition("dp1", true);
        assertEquals(Arrays.asList("$dp1", "==", true), bool.items);
        assertEquals(Arrays.asList("$dp3", "==", "red"), TriggerCondition.createStringCondition("dp3", "red").items);
        // The value comes first in the call, last in the items; the operator is kept as given.
        assertEquals(Arrays.asList("$dp2", ">", 30), TriggerCondition.createIntCondition(30, "dp2", ">").items);
    }

    @Test
    public void timerConditionIsOneMapAndSkipsAnEmptyZone() {
        // ScheduleTextTest reads loops and time back; here the zone and the date keys.
        Map timer = (Map) TriggerCondition.createTimeCondition("Asia/Shanghai", "0111110", "08:30", "").items.get(0);
        assertEquals("Asia/Shanghai", timer.get("timeZoneId"));
        assertEquals("", timer.get("date"));

        TriggerCondition noZone = TriggerCondition.createTimeCondition("", "1111111", "00:00", null);
        assertEquals(1, noZone.items.size());
        Map map = (Map) noZone.items.get(0);
        assertFalse(map.containsKey("timeZoneId"));
        assertTrue(map.containsKey("date"));
    }
}
