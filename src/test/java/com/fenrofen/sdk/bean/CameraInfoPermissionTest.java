/*
 * Checks how CameraInfo turns four inputs into access answers: home membership, the friend flag, a
 * permission number and a share sign. Each test builds a device with the helper and asks isMaster,
 * isShare, isAllowControl and isAllowSetting. The cases show that permission 0 means full access
 * only when the device is neither shared to a friend nor held as a home member.
 */
package com.fenrofen.sdk.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Family sharing: what a shared device lets its user do, by home membership, permission and share sign. */
public class CameraInfoPermissionTest {

    /**
     * Only these four fields are set here; the setting switch is left as a new CameraInfo has it,
     * which the permission-3 case relies on before it sets the switch.
     */
    private static CameraInfo device(boolean homeMember, boolean friend, int permission, int shareSign) {
        CameraInfo info = new CameraInfo();
        info.setAsHomeMember(homeMember);
        info.setAsFriend(friend);
        info.setPermission(permission);
        info.setShareAccessSign(shareSign);
        return info;
    }

    @Test
    public void ownerMayDoEverything() {
        // Not a home member, not a friend, with permission and sign at zero: this combination is
        // the one read as the owner.
        CameraInfo owner = device(false, false, 0, 0);
        assertTrue(owner.isMaster());
        assertFalse(owner.isShare());
        assertTrue(owner.isAllowControl());
        assertTrue(owner.isAllowSetting());
    }

    @Test
    public void friendShareSignGrantsControlAndOnlySignOneSettings() {
        assertTrue(device(false, true, 0, 0).isShare());
        // For a friend only the share sign counts: sign 2 gives no control, sign 3 gives control
        // but no settings, and sign 1 gives settings.
        assertFalse(device(false, true, 0, 2).isAllowControl());
        assertTrue(device(false, true, 0, 3).isAllowControl());
        assertFalse(device(false, true, 0, 3).isAllowSetting());
        assertTrue(device(false, true, 0, 1).isAllowSetting());
    }

    @Test
    public void homeMemberFollowsPermission() {
        CameraInfo member = device(true, false, 1, 0);
        assertFalse(member.isMaster());
        assertTrue(member.isAllowControl());
        assertTrue(member.isAllowSetting());
        // permission 2 falls back to the share sign
        assertFalse(device(true, false, 2, 0).isAllowControl());
        assertTrue(device(true, false, 2, 1).isAllowSetting());
        // permission 3 leaves settings to the device's setting switch
        CameraInfo limited = device(true, false, 3, 0);
        assertTrue(limited.isAllowControl());
        assertFalse(limited.isAllowSetting());
        limited.setSettingEnable(1);
        assertTrue(limited.isAllowSetting());
        // Permission 0 gives a home member no control, unlike the owner, so the same number is
        // read differently once membership is set.
        assertFalse(device(true, false, 0, 0).isAllowControl());
    }
}
