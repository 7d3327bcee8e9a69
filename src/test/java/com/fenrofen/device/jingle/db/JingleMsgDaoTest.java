/*
 * Exercises JingleMsgDao under Robolectric. The first test stores messages for one user and checks
 * the day list, the newest time and deleting a day. The second test shows that a user id selects a
 * separate store. Each test uses its own user ids, so their messages do not mix.
 */
package com.fenrofen.device.jingle.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrofen.sdk.bean.DeviceJingleMsg;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chime's messages, kept on the phone per user: a day's list, the newest time, deleting a day. */
@RunWith(RobolectricTestRunner.class)
public class JingleMsgDaoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static DeviceJingleMsg msg(String id, long device, int type, String time) {
        DeviceJingleMsg m = new DeviceJingleMsg();
        m.msgID = id;
        m.deviceID = device;
        m.msgType = type;
        m.devLocalTime = time;
        return m;
    }

    private static java.util.Date day(String d) throws Exception {
        // Parses to midnight in the default time zone; the dao gets this Date and must match it to
        // devLocalTime text on the same day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(d);
    }

    @Test
    public void messagesAreListedByDayAndDeletedByDay() throws Exception {
        JingleMsgDao dao = JingleMsgDao.getDao(app, "7");
        assertTrue(dao.add(msg("a", 11, 1, "2024-03-05 08:00:00")));
        assertTrue(dao.add(msg("b", 11, 2, "2024-03-05 21:30:00")));
        assertTrue(dao.add(msg("c", 11, 1, "2024-03-06 07:00:00")));
        assertTrue(dao.add(msg("d", 12, 1, "2024-03-05 09:00:00")));
        // Adding message "a" again with the same fields returns false, so the repeat is not stored
        // and the day list below still counts 2.
        assertFalse(dao.add(msg("a", 11, 1, "2024-03-05 08:00:00")));

        // Device 12's 09:00 message and device 11's message of the 6th are left out, leaving only
        // a and b.
        List<DeviceJingleMsg> list = dao.getMsgList("11", day("2024-03-05"));
        assertEquals(2, list.size());
        // Newest first: b at 21:30 comes before a at 08:00.
        assertEquals("2024-03-05 21:30:00", list.get(0).devLocalTime);
        assertEquals(2, list.get(0).msgType);
        assertEquals("2024-03-06 07:00:00", dao.getNewestMsgTimeByDevice("11").devLocalTime);
        // An unknown device gives null rather than an empty result.
        assertNull(dao.getNewestMsgTimeByDevice("99"));

        dao.delete("11", day("2024-03-05"));
        // A day with nothing left gives null, not an empty list.
        assertNull(dao.getMsgList("11", day("2024-03-05")));
        assertEquals(1, dao.getMsgList("11", day("2024-03-06")).size());
        assertEquals(1, dao.getMsgList("12", day("2024-03-05")).size());
    }

    @Test
    public void anotherUserSeesNoneOfThem() throws Exception {
        JingleMsgDao first = JingleMsgDao.getDao(app, "21");
        assertTrue(first.add(msg("a", 11, 1, "2024-03-05 08:00:00")));

        JingleMsgDao second = JingleMsgDao.getDao(app, "22");
        assertNull(second.getMsgList("11", day("2024-03-05")));
        // The same msgID is accepted under user 22 because that user's store is separate from user
        // 21's.
        assertTrue(second.add(msg("a", 11, 3, "2024-03-05 08:00:00")));
        second.deleteMyAllMsg();
        assertNull(second.getNewestMsgTimeByDevice("11"));

        // deleteMyAllMsg on user 22 left user 21's message in place.
        assertEquals(1, JingleMsgDao.getDao(app, "21").getMsgList("11", day("2024-03-05")).size());
    }
}
