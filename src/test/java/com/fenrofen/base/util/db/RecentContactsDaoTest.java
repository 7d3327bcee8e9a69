/*
 * Checks that RecentContactsDao keeps, for each user id, the accounts that user shared with
 * lately, stored once per account and removed by a list of accounts. getDao opens the store for
 * one user, and opening another user's DAO closes the earlier instance, which then reads null and
 * refuses saves until getDao is called again for its user.
 */
package com.fenrofen.base.util.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing a device: the accounts shared with lately, kept on the phone per user. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsDaoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void contactsAreSavedOnceAndDeletedByList() {
        RecentContactsDao dao = RecentContactsDao.getDao(app, "7");
        assertTrue(dao.saveContact("Ann", "ann@example.com", "a.png"));
        assertTrue(dao.saveContact("Bob", "bob@example.com", null));
        assertTrue(dao.saveContact("Cy", "cy@example.com", null));
        // The account is already saved, so the save is refused even though the name differs.
        assertFalse(dao.saveContact("Ann again", "ann@example.com", null));

        List<RecentContact> contacts = dao.getContacts();
        assertEquals(3, contacts.size());
        assertEquals("Ann", contacts.get(0).name);
        assertEquals("a.png", contacts.get(0).img);

        // Removes both listed accounts in one call and leaves Bob's.
        assertTrue(dao.deleteContactList(Arrays.asList("ann@example.com", "cy@example.com")));
        contacts = dao.getContacts();
        assertEquals(1, contacts.size());
        assertEquals("bob@example.com", contacts.get(0).account);
    }

    @Test
    public void eachUserSeesOnlyTheirOwn() {
        RecentContactsDao first = RecentContactsDao.getDao(app, "21");
        assertTrue(first.saveContact("Ann", "ann@example.com", null));

        RecentContactsDao second = RecentContactsDao.getDao(app, "22");
        // A user with nothing saved reads null, not an empty list.
        assertNull(second.getContacts());
        assertTrue(second.saveContact("Ann", "ann@example.com", null));
        // The first user's DAO closed when the second user's opened.
        assertNull(first.getContacts());
        assertFalse(first.saveContact("Bob", "bob@example.com", null));

        // Reopening user 21 finds the one contact saved before the switch.
        assertEquals(1, RecentContactsDao.getDao(app, "21").getContacts().size());
    }
}
