/*
 * Checks, under Robolectric so the string resources resolve, how ScheduleText words a scene
 * condition: a timer as its padded time plus its repeat days, and a device as its name plus its
 * display expression without the spaces.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import condition.TriggerCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scenes: how a scene's condition reads in its list, a timer as its time and repeat days. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTextTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timerConditionShowsPaddedTimeAndRepeatDays() {
        // The scene list builds a timer's expr from the time condition, as SceneResponseHandler does.
        SceneCondition timer = new SceneCondition();
        timer.setEntityId("timer");
        // Days "1000001" set only the first and last places, which must read as the weekend label,
        // and "7:5" must come out padded as "07:05".
        timer.setExpr((ArrayList) TriggerCondition.createTimeCondition("UTC", "1000001", "7:5", "").items);
        assertEquals("07:05", ScheduleText.describeTimer(timer));
        assertEquals(app.getString(R.string.device_tuya_setting_weekend), ScheduleText.describeLoops(app, timer));

        // Seven zeros mean no repeat day, shown as the once label; "0101000" gives Monday and
        // Wednesday, each followed by a space.
        assertEquals(app.getString(R.string.device_tuya_once), ScheduleText.describeWeekdays(app, "0000000"));
        assertEquals(app.getString(R.string.device_week_Monday) + " " + app.getString(R.string.device_week_Wednesday) + " ",
                ScheduleText.describeWeekdays(app, "0101000"));
    }

    @Test
    public void deviceConditionShowsItsNameAndValue() {
        SceneCondition device = new SceneCondition();
        // An entity id other than "timer" sends both describers down the device path.
        device.setEntityId("dev42");
        device.setEntityName("Door");
        device.setExprDisplay("open : yes");
        assertEquals("Door", ScheduleText.describeTimer(device));
        assertEquals("open:yes", ScheduleText.describeLoops(app, device));
    }
}
