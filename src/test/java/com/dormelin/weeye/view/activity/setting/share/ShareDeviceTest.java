/*
 * Drives the app's device sharing and home screens end to end under Robolectric, checking each
 * step both on screen and in the cloud's records through DeviceCalls, ShareCalls and FamilyCalls.
 * Each screen is built by hand: a tap only records a started intent, nextScreen takes that intent
 * from the application's shadow, and Robolectric.buildActivity(...).setup() creates the activity
 * from it. The idle helper advances the main looper in rounds so that replies from the service get
 * handled. When a screen started for a result closes, returned passes its result back to the
 * caller. Each test opens its own CloudService and signs in through signIn before tapping
 * anything.
 */
package com.dormelin.weeye.view.activity.setting.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.FamilyCalls;
import cloud.ShareCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.AccountTest;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.fenrofen.family.activity.AddRoomActivity;
import com.fenrofen.family.activity.CreateFamilyActivity;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.family.activity.FamilySettingsActivity;
import com.fenrofen.family.activity.RoomAddDeviceActivity;
import com.fenrofen.family.activity.RoomManagerActivity;
import com.velrizo.smarteye.R;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Family sharing against the cloud stand-in, from a signed-in start, by taps and typed text: the
 * owner shares a camera from its card (share; the other account's side: ShareAcceptTest), and
 * homes are made, renamed, given a member, deleted, and a room given cameras (homes).
 */
@RunWith(RobolectricTestRunner.class)
// homes first: the route library (ARouter) keeps the application that it was started with, and
// the home screens open through routes.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareDeviceTest {

    /** The owner: shared with two accounts, one accepted, its permission changed, then removed. */
    @Test
    public void share() throws Exception {
        // The try-with-resources closes the service even when an assertion fails. Each test starts
        // its own service, so accounts, devices and homes never carry over between share and
        // homes.
        try (CloudService cloud = CloudService.start()) {
            // The account is stored with CloudService.encrypted of the password, while signIn
            // later types the plain "secret12"; both must name the same password for the login to
            // reach MainActivity.
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            // The nickname is set after the account is made; it is the value the search result's
            // nickname field and the share list's name column are compared with.
            friend.nickName = "Friend";
            Account neighbour = cloud.newAccount("neighbour@mail.test", CloudService.encrypted("secret56"), "US", "1");
            neighbour.nickName = "Neighbour";
            // A single camera with device id "1001"; every share and device lookup below names it
            // by that id.
            DeviceCalls.addDevice(owner, "ipc", "1001", "Front door", "SN0001");
            // The application is built from cloud.url(), so the records the assertions read are
            // the ones the screens wrote.
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "owner@mail.test", "secret12");
            // Thirty rounds of idle: each sleeps 20 ms and runs 100 ms of looper time, so about
            // 0.6 s real and 3 s simulated for the home tab to load.
            idle(30);

            // Sharing, from the camera's card on the home tab: nobody yet.
            tap(shareIcon(main, "Front door"));
            // The tap only queued an intent; the share screen exists only once it is built and set
            // up below.
            Intent sharesIntent = nextScreen(application);
            assertEquals(DeviceSettingShareActivity.class.getName(), sharesIntent.getComponent().getClassName());
            DeviceSettingShareActivity shares = Robolectric.buildActivity(DeviceSettingShareActivity.class, sharesIntent).setup().get();
            idle(30);
            // Both the error layout's visibility and its exact text are required, so an unrelated
            // error message does not satisfy the wait.
            Touch.until(shares, shown -> shown.ll_error.getVisibility() == View.VISIBLE
                    && shown.getString(R.string.com_share_self_empty).equals(shown.tvErrorText.getText().toString()));
            assertEquals(View.VISIBLE, shares.ll_error.getVisibility());
            assertEquals(shares.getString(R.string.com_share_self_empty), shares.tvErrorText.getText().toString());
            // isShown also requires every ancestor to be visible, which getVisibility alone does
            // not check.
            assertTrue(shares.tvErrorText.isShown());

            // Add: by account.
            tap(shares.findViewById(R.id.layoutAdd));
            Intent typeIntent = nextScreen(application);
            assertEquals(ShareTypeActivity.class.getName(), typeIntent.getComponent().getClassName());
            ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, typeIntent).setup().get();
            idle(10);
            tap(type.findViewById(R.id.tv_account_share));
            Intent next = nextScreen(application);
            assertEquals(InputShareAccountActivity.class.getName(), next.getComponent().getClassName());
            InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, next).setup().get();
            // No account typed: the screen asks for one; an unknown one: the service's answer.
            tap(input.findViewById(R.id.tv_search));
            idle(5);
            assertEquals(input.getString(R.string.device_share_search_tip2), ShadowToast.getTextOfLatestToast());
            // An account the service does not know, so the toast comes from the service's answer
            // rather than the screen's own check.
            input.etShareAccount.setText("nobody@mail.test");
            tap(input.findViewById(R.id.tv_search));
            idle(20);
            Touch.until(input, shown -> shown.getString(R.string.toast_account_no_exist).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(input.getString(R.string.toast_account_no_exist), ShadowToast.getTextOfLatestToast());
            // The account is typed with a capital letter while it was made in lower case; the
            // result screen is then expected to show the lower-case account.
            input.etShareAccount.setText("Friend@mail.test");
            tap(input.findViewById(R.id.tv_search));
            next = nextScreen(application);
            assertEquals(ContactSearchResultActivity.class.getName(), next.getComponent().getClassName());
            ContactSearchResultActivity result = Robolectric.buildActivity(ContactSearchResultActivity.class, next).setup().get();
            idle(20);
            Touch.until(result, shown -> "Friend".equals(shown.tvNickname.getText().toString()));
            assertEquals("Friend", result.tvNickname.getText().toString());
            assertEquals("friend@mail.test", result.tvAccount.getText().toString());
            // View and control, sent: the share waits for the friend.
            tap(result.findViewById(R.id.v_permission_1));
            tap(result.findViewById(R.id.tv_share));
            idle(20);
            // The screen is expected to close itself after sending, with the waiting-for-friend
            // toast.
            Touch.until(result, shown -> shown.isFinishing() && shown.getString(R.string.toast_friend_wait_deal).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(result.getString(R.string.toast_friend_wait_deal), ShadowToast.getTextOfLatestToast());
            assertTrue(result.isFinishing());
            // ShareCalls.share reads the owner's share record for device "1001" and that account;
            // state "2" is what it holds right after sending, before any accept.
            JSONObject sent = ShareCalls.share(cloud, "1001", friend);
            assertEquals("2", sent.getString("state"));
            assertEquals(1, sent.getInt("shareAccessSign"));
            // back closes the input screen; the type screen stays open so its account button can
            // be tapped again for the second share.
            back(input);
            // A second account, view only.
            tap(type.findViewById(R.id.tv_account_share));
            input = Robolectric.buildActivity(InputShareAccountActivity.class, nextScreen(application)).setup().get();
            input.etShareAccount.setText("neighbour@mail.test");
            tap(input.findViewById(R.id.tv_search));
            result = Robolectric.buildActivity(ContactSearchResultActivity.class, nextScreen(application)).setup().get();
            idle(20);
            Touch.until(result, shown -> "Neighbour".equals(shown.tvNickname.getText().toString()));
            tap(result.findViewById(R.id.tv_share));
            idle(20);
            // No permission is tapped, so the share goes out with the default. optInt with -1
            // keeps a record without the field from passing as 0.
            Touch.until(() -> ShareCalls.share(cloud, "1001", neighbour).optInt("shareAccessSign", -1) == 0);
            assertEquals(0, ShareCalls.share(cloud, "1001", neighbour).getInt("shareAccessSign"));
            back(input);
            back(type);
            // The type screen's result is handed to the list screen, after which the list is
            // expected to show both shares.
            returned(shares, typeIntent, type);
            idle(20);
            // getChildCount counts laid-out rows; with only two shares both rows fit on screen.
            Touch.until(shares, shown -> shown.rvShare.getChildCount() == 2);
            RecyclerView list = shares.rvShare;
            assertEquals(2, list.getChildCount());
            assertTrue(!shares.tvErrorText.isShown()); // "Share self empty" with no shares only
            assertEquals("Friend", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("Neighbour", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            // The friend's row still shows the requesting state, as nothing has accepted yet.
            assertEquals(shares.getString(R.string.device_setting_share_requesting),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_share_state)).getText().toString());
            // The friend accepts on its phone (see friendAccepts); the screen opened again shows the device shared.
            ShareCalls.accept(cloud, friend, "1001");
            assertEquals("Front door", DeviceCalls.device(friend, "1001").getString("deviceName"));
            // The old share screen is closed and a new one opened from the card, so its list is
            // loaded again and shows the accepted state.
            back(shares);
            tap(shareIcon(main, "Front door"));
            shares = Robolectric.buildActivity(DeviceSettingShareActivity.class, nextScreen(application)).setup().get();
            idle(20);
            Touch.until(shares, shown -> shown.getString(R.string.add_shared)
                    .equals(((TextView) shown.rvShare.getChildAt(0).findViewById(R.id.tv_share_state)).getText().toString()));
            list = shares.rvShare;
            assertEquals(shares.getString(R.string.add_shared),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_share_state)).getText().toString());
            // The permission column still reads view and control, matching shareAccessSign 1 sent
            // earlier.
            assertEquals(shares.getString(R.string.set_share_view_and_control),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission)).getText().toString());

            // Its permission: view only.
            tap(list.getChildAt(0).findViewById(R.id.card));
            Dialog dialog = ShadowDialog.getLatestDialog();
            tap(dialog.findViewById(R.id.layout_view));
            idle(20);
            // The change must reach three places before the wait ends: the owner's share record,
            // the friend's own device entry (both 0) and the row's permission text.
            Touch.until(list, shown -> ShareCalls.share(cloud, "1001", friend).optInt("shareAccessSign", -1) == 0
                    && DeviceCalls.device(friend, "1001").optInt("shareAccessSign", -1) == 0 && application.getString(R.string.set_share_view_only)
                    .equals(((TextView) shown.getChildAt(0).findViewById(R.id.tv_permission)).getText().toString()));
            assertEquals(0, ShareCalls.share(cloud, "1001", friend).getInt("shareAccessSign"));
            assertEquals(0, DeviceCalls.device(friend, "1001").getInt("shareAccessSign"));
            assertEquals(shares.getString(R.string.set_share_view_only),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission)).getText().toString());

            // Removed: edit, pick the friend, delete, confirm; the friend loses the device.
            tap(shares.submitIcon);
            idle(5);
            tap(list.getChildAt(0).findViewById(R.id.ll_checkbox));
            tap(shares.findViewById(R.id.ll_delete));
            // The delete asks for confirmation in a dialog; the positive button confirms it.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(20);
            // Null from ShareCalls.share and DeviceCalls.device means the record is gone on both
            // sides; the row count drops from 2 to 1.
            Touch.until(list, shown -> ShareCalls.share(cloud, "1001", friend) == null && DeviceCalls.device(friend, "1001") == null
                    && shown.getChildCount() == 1 && application.getString(R.string.toast_delete_success).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(ShareCalls.share(cloud, "1001", friend));
            assertNull(DeviceCalls.device(friend, "1001"));
            assertEquals(shares.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            assertEquals(1, list.getChildCount());
            // With the friend gone, the neighbour moves up to the first row.
            assertEquals("Neighbour", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    /**
     * Homes, from the account tab: a home made (a name is needed), renamed on its open settings, a
     * member added, deleted; a room of the first home given both cameras from its room manager, and
     * a new room made there, and, in edit mode, a room brought in by drags and two at the top
     * deleted from it (the other seven kept).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's size: the room manager's edit rows
    public void homes() throws Exception {
        // A separate service and account set from share, so the homes start with one home and no
        // shares.
        try (CloudService cloud = CloudService.start()) {
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            friend.nickName = "Friend";
            DeviceCalls.addDevice(owner, "ipc", "1001", "Front door", "SN0001");
            DeviceCalls.addDevice(owner, "ipc", "1002", "Back yard", "SN0002");
            // Hall and Study come first; addRoom returns the new room's id, kept for Study to
            // compare with each camera's roomID.
            DeviceCalls.addRoom(owner, "Hall");
            String study = DeviceCalls.addRoom(owner, "Study");
            // Nine rooms in all: Hall and Study, then these seven, at indices 0 to 8 of the home's
            // rooms array, in this order.
            for (String name : new String[]{"Attic", "Cellar", "Den", "Kitchen", "Larder", "Library", "Music room"}) {
                DeviceCalls.addRoom(owner, name); // more rooms than the room manager shows at once
            }
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "owner@mail.test", "secret12");
            // The home name on the main screen is awaited so the home list has loaded before the
            // account tab is opened.
            Touch.until(() -> ((TextView) main.findViewById(R.id.tvFamilyName)).getText().length() > 0);

            // Entry 2 of navigationBar.Ooooo0o is tapped to reach the account tab from which the
            // home manager opens.
            tap(main.navigationBar.Ooooo0o.get(2));
            idle(10);
            AccountTest.tapAwayGuides(main);
            // The manager entry is found by its text over the whole window, and withText climbs to
            // the row that takes the tap.
            tap(withText(main.getWindow().getDecorView(), main.getString(R.string.device_family_management)));
            Intent next = nextScreen(application);
            assertEquals(FamilyManagerActivity.class.getName(), next.getComponent().getClassName());
            FamilyManagerActivity manager = Robolectric.buildActivity(FamilyManagerActivity.class, next).setup().get();
            idle(10);
            RecyclerView families = manager.findViewById(R.id.recyclerViewFamily);
            // The account starts with exactly one home row in the manager.
            Touch.until(() -> families.getChildCount() == 1);
            assertEquals(1, families.getChildCount());

            // A new home: without a name the screen says one is needed; named, it is made.
            tap(manager.findViewById(R.id.layoutCreateFamily));
            Intent createIntent = nextScreen(application);
            assertEquals(CreateFamilyActivity.class.getName(), createIntent.getComponent().getClassName());
            CreateFamilyActivity create = Robolectric.buildActivity(CreateFamilyActivity.class, createIntent).setup().get();
            // Save with no name typed: only the name toast is expected, with no home made.
            tap(create.findViewById(R.id.tvSave));
            idle(5);
            assertEquals(create.getString(R.string.device_family_name_cant_empty), ShadowToast.getTextOfLatestToast());
            tap(create.findViewById(R.id.layoutFamilyName));
            create.etFamilyName.setText("Beach house");
            tap(create.findViewById(R.id.layoutFamilyLocation));
            create.etFamilyLocation.setText("Seaside");
            idle(30);
            tap(create.findViewById(R.id.tvSave));
            idle(20);
            // Three things must hold: the cloud has two homes, the create screen has closed, and
            // the app's session family list holds "Beach house" as owned by this account.
            Touch.until(() -> DeviceCalls.homes(owner).size() == 2 && create.isFinishing()
                    && app.AppSession.getInstance().familyList.stream().anyMatch(family -> "Beach house".equals(family.getFamilyName()) && family.isOwner()));
            assertEquals(2, DeviceCalls.homes(owner).size());
            // The new home follows the first in the cloud's list, at index 1.
            assertEquals("Beach house", DeviceCalls.homes(owner).get(1).getString("homeName"));
            assertTrue(create.isFinishing());
            returned(manager, createIntent, create);
            idle(5);
            Touch.until(() -> families.getChildCount() == 2);
            assertEquals(2, families.getChildCount());

            // Its settings: renamed; the open screen shows the new name.
            tap(families.getChildAt(1));
            Intent homeIntent = nextScreen(application);
            assertEquals(FamilySettingsActivity.class.getName(), homeIntent.getComponent().getClassName());
            FamilySettingsActivity home = Robolectric.buildActivity(FamilySettingsActivity.class, homeIntent).setup().get();
            idle(10);
            Touch.until(home, shown -> "Beach house".equals(((TextView) shown.findViewById(R.id.tvFamilyName)).getText().toString()));
            assertEquals("Beach house", ((TextView) home.findViewById(R.id.tvFamilyName)).getText().toString());
            tap(home.findViewById(R.id.layoutFamilyName));
            // Tapping the name row opens a dialog whose et_input takes the new name.
            Dialog rename = ShadowDialog.getLatestDialog();
            ((TextView) rename.findViewById(R.id.et_input)).setText("Lake house");
            tap(rename.findViewById(R.id.positiveButton));
            idle(20);
            // The wait needs the cloud's second home renamed and the open settings screen showing
            // the new name, without reopening it.
            Touch.until(home, shown -> "Lake house".equals(DeviceCalls.homes(owner).get(1).optString("homeName"))
                    && "Lake house".equals(((TextView) shown.findViewById(R.id.tvFamilyName)).getText().toString()));
            assertEquals("Lake house", DeviceCalls.homes(owner).get(1).getString("homeName"));
            assertEquals("Lake house", ((TextView) home.findViewById(R.id.tvFamilyName)).getText().toString());

            // A member: the friend, found by its e-mail, is invited.
            tap(home.findViewById(R.id.layoutAddMember));
            // Adding a member goes through the same type, input and search result screens as
            // device sharing.
            next = nextScreen(application);
            assertEquals(ShareTypeActivity.class.getName(), next.getComponent().getClassName());
            ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, next).setup().get();
            tap(type.findViewById(R.id.tv_account_share));
            InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, nextScreen(application)).setup().get();
            input.etShareAccount.setText("friend@mail.test");
            tap(input.findViewById(R.id.tv_search));
            next = nextScreen(application);
            assertEquals(ContactSearchResultActivity.class.getName(), next.getComponent().getClassName());
            ContactSearchResultActivity result = Robolectric.buildActivity(ContactSearchResultActivity.class, next).setup().get();
            idle(20);
            Touch.until(() -> "Friend".equals(result.tvNickname.getText().toString()));
            assertEquals("Friend", result.tvNickname.getText().toString());
            tap(result.findViewById(R.id.tv_share));
            idle(20);
            Touch.until(result::isFinishing);
            // FamilyCalls.member looks up the member by the friend's userId in the second home's
            // record; its userAccount is the friend's e-mail.
            assertEquals("friend@mail.test", FamilyCalls.member(DeviceCalls.homes(owner).get(1), String.valueOf(friend.userId)).getString("userAccount"));
            assertTrue(result.isFinishing());
            back(input);
            back(type);

            // Deleted, confirmed: the manager lists the first home alone.
            tap(home.findViewById(R.id.layoutDelete));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(20);
            Touch.until(home, shown -> DeviceCalls.homes(owner).size() == 1 && shown.isFinishing()
                    && shown.getString(R.string.toast_operation_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, DeviceCalls.homes(owner).size());
            assertEquals(home.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
            assertTrue(home.isFinishing());
            // The settings screen's result is handed back to the manager, which is then expected
            // to list one home.
            returned(manager, homeIntent, home);
            idle(10);
            Touch.until(() -> families.getChildCount() == 1);
            assertEquals(1, families.getChildCount());

            // The first home's room manager: the study, both cameras added, saved.
            tap(families.getChildAt(0));
            homeIntent = nextScreen(application);
            home = Robolectric.buildActivity(FamilySettingsActivity.class, homeIntent).setup().get();
            idle(10);
            tap(home.findViewById(R.id.layoutRoomManager));
            next = nextScreen(application);
            assertEquals(RoomManagerActivity.class.getName(), next.getComponent().getClassName());
            RoomManagerActivity rooms = Robolectric.buildActivity(RoomManagerActivity.class, next).setup().get();
            idle(10);
            // Study is found by its text, not by position, once its row is laid out.
            Touch.until(() -> withText(rooms.findViewById(R.id.recyclerViewRoom), "Study") != null);
            tap(withText(rooms.findViewById(R.id.recyclerViewRoom), "Study"));
            next = nextScreen(application);
            assertEquals(RoomAddDeviceActivity.class.getName(), next.getComponent().getClassName());
            RoomAddDeviceActivity room = Robolectric.buildActivity(RoomAddDeviceActivity.class, next).setup().get();
            idle(10);
            RecyclerView others = room.findViewById(R.id.recyclerViewOthers);
            // The others list holds the cameras not in this room: both, as neither has a room yet.
            Touch.until(() -> others.getChildCount() == 2);
            assertEquals(2, others.getChildCount());
            // Row 0 is tapped twice: the first tap moves one camera to the added list, the other
            // camera then sits in row 0, so the second tap moves it too, leaving two added.
            tap(others.getChildAt(0).findViewById(R.id.ivDistribute));
            idle(5);
            tap(others.getChildAt(0).findViewById(R.id.ivDistribute));
            idle(5);
            assertEquals(2, ((RecyclerView) room.findViewById(R.id.recyclerViewAdded)).getChildCount());
            // rightText saves the room's cameras to the cloud.
            tap(room.rightText);
            idle(20);
            // Both cameras must carry Study's id as roomID, and the screen must have closed.
            Touch.until(() -> study.equals(DeviceCalls.device(owner, "1001").optString("roomID"))
                    && study.equals(DeviceCalls.device(owner, "1002").optString("roomID")) && room.isFinishing());
            assertEquals(study, DeviceCalls.device(owner, "1001").getString("roomID"));
            assertEquals(study, DeviceCalls.device(owner, "1002").getString("roomID"));
            assertEquals(room.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
            assertTrue(room.isFinishing());
            // The room manager's row of the study counts them.
            idle(20);
            // The expected count text is built with the same format string and 2; it is read from
            // the tvDeviceNumber of Study's row.
            Touch.until(() -> String.format(Locale.CHINA, rooms.getString(R.string.com_device_how_many), 2).equals(
                    ((TextView) withText(rooms.findViewById(R.id.recyclerViewRoom), "Study").findViewById(R.id.tvDeviceNumber)).getText().toString()));
            assertEquals(String.format(Locale.CHINA, rooms.getString(R.string.com_device_how_many), 2),
                    ((TextView) withText(rooms.findViewById(R.id.recyclerViewRoom), "Study").findViewById(R.id.tvDeviceNumber)).getText().toString());
            // Add Room: its garden preset names a new room, Save makes it on the cloud and the
            // room manager lists it.
            tap(rooms.findViewById(R.id.layoutAddRoom));
            Intent roomIntent = nextScreen(application);
            AddRoomActivity addRoom = Robolectric.buildActivity(AddRoomActivity.class, roomIntent).setup().get();
            String garden = addRoom.getString(R.string.device_home_garden);
            // The garden preset is found by its text among the outdoor presets.
            tap(withText(addRoom.findViewById(R.id.recyclerViewOutdoor), garden));
            tap(addRoom.rightText);
            // The screen closes at once on Save; the cloud's new room is checked only after
            // idle(20).
            assertTrue(addRoom.isFinishing());
            returned(rooms, roomIntent, addRoom);
            idle(20);
            // Nine rooms were made before at indices 0 to 8, so the new garden room is the tenth,
            // at index 9.
            assertEquals(garden, DeviceCalls.homes(owner).get(0).getJSONArray("rooms").getJSONObject(9).getString("roomName"));
            View roomList = rooms.findViewById(R.id.recyclerViewRoom);
            // Up to 20 drags of half the list's height; withText searches only attached rows, so
            // the loop stops once the garden row has been scrolled into view.
            for (int i = 0; i < 20 && withText(roomList, garden) == null; i++) {
                Touch.drag(roomList, roomList.getHeight() / 2);
            }
            assertTrue(withText(roomList, garden).isShown());
            // Edit, the list at its end: the music room, brought in by drags, and, dragged back to
            // the top, the hall and the study ticked and deleted, confirmed: the cloud and the list
            // keep the other seven; the study's cameras stay, in no room.
            tap(rooms.ivSubmit);
            for (int i = 0; i < 20 && !shows(roomList, garden); i++) {
                Touch.drag(roomList, roomList.getHeight() / 2);
            }
            // Music room is ticked at the end, then Hall and Study at the top: three ticks, so the
            // ten rooms drop to seven.
            tap(tick(roomList, "Music room"));
            for (int i = 0; i < 20 && !shows(roomList, "Hall"); i++) {
                // A negative drag scrolls back toward the top, again up to 20 times.
                Touch.drag(roomList, -roomList.getHeight() / 2);
            }
            tap(tick(roomList, "Hall"));
            tap(tick(roomList, "Study"));
            tap(rooms.tvDelete);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(20);
            // getItemCount counts every room the adapter holds, while getChildCount counts only
            // laid-out rows, so the count of seven is read from the adapter.
            RecyclerView.Adapter<?> listed = ((RecyclerView) roomList).getAdapter();
            Touch.until(() -> DeviceCalls.homes(owner).get(0).optJSONArray("rooms").length() == 7 && listed.getItemCount() == 7);
            org.json.JSONArray left = DeviceCalls.homes(owner).get(0).getJSONArray("rooms");
            List<String> kept = new ArrayList<>();
            for (int i = 0; i < left.length(); i++) {
                kept.add(left.getJSONObject(i).getString("roomName"));
            }
            // The rooms keep the order they were made in, with the garden room last.
            assertEquals(List.of("Attic", "Cellar", "Den", "Kitchen", "Larder", "Library", garden), kept);
            // The deleted Study's cameras remain on the account with an empty roomID.
            assertEquals("", DeviceCalls.device(owner, "1001").getString("roomID"));
            assertEquals("", DeviceCalls.device(owner, "1002").getString("roomID"));
            assertEquals(7, listed.getItemCount());
            assertTrue(shows(roomList, "Attic"));
            // Neither deleted room has a laid-out row after the delete.
            assertFalse(shows(roomList, "Hall") || shows(roomList, "Study"));
        }
    }

    /** The tick of the room manager's row that names that room. */
    private static View tick(View list, String room) {
        // A missing row fails with the room's name, so a scroll that stopped short says which room
        // it missed.
        View row = row(list, room);
        if (row == null) {
            throw new AssertionError("no room " + room);
        }
        return row.findViewById(R.id.ivCheck);
    }

    /** Whether a row that the room manager's list shows names that room. */
    private static boolean shows(View list, String room) {
        return row(list, room) != null;
    }

    /** The row that the room manager's list shows for that room, or null. */
    private static View row(View list, String room) {
        // Only children the list has laid out are searched, so a room scrolled off screen yields
        // null.
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            View row = ((RecyclerView) list).getChildAt(i);
            // contentEquals compares the String with the text as a CharSequence, so a text that is
            // not a String still matches by its characters.
            if (room.contentEquals(((TextView) row.findViewById(R.id.tvRoomName)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** The clickable view under root that shows that text (itself, or the row that holds it). */
    private static View withText(View root, String text) {
        // Depth-first, in child order: the first TextView whose text matches wins, and later
        // matches are ignored.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            // The climb stops at the first clickable view or view with click listeners; if none is
            // found it stops at the topmost View, whose parent is not a View.
            while (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on a view that the screen shows and that is enabled. */
    private static void tap(View view) {
        // Every tap of the tests passes through here to Touch.tap.
        Touch.tap(view);
    }

    /** The phone's back key, as the screen's window gets it. */
    private static void back(android.app.Activity screen) {
        Touch.back(screen);
        // A back key that does not close the screen fails the test right here.
        assertTrue(screen.isFinishing());
    }

    /** The result that a screen the app started for a result has set, handed back to its caller as Android does when it closes. */
    private static void returned(android.app.Activity caller, Intent started, android.app.Activity closed) {
        // The closed screen's result code and data are read from its shadow; the started intent
        // tells the caller which of its requests the result answers.
        shadowOf(caller).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    /**
     * The splash screen is set up first so that it starts the login screen; the typed account and
     * password are then submitted, and the main screen is built from the intent the login starts.
     */
    private MainActivity signIn(Application application, String account, String password) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.tv_login));
        Intent started = nextScreen(application);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** The share button of the camera card on the home tab that shows that name, once the list shows it. */
    private static View shareIcon(MainActivity main, String name) throws InterruptedException {
        // The first fragment of the main screen is taken as the home tab, and the first page of
        // its fragmentList as the device page.
        HomeFragment home = (HomeFragment) main.getFragments()[0];
        Touch.until(() -> !home.fragmentList.isEmpty());
        RecyclerView cards = ((HomeDeviceFragment) home.fragmentList.get(0)).deviceRecyclerView;
        // withText only proves the name is on screen; the loop below then finds the card whose
        // tvDeviceName holds exactly that name.
        Touch.until(() -> withText(cards, name) != null);
        // One more idle round lets the cards finish laying out before their rows are read.
        idle(1);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView shown = cards.getChildAt(i).findViewById(R.id.tvDeviceName);
            if (shown != null && name.contentEquals(shown.getText())) {
                return cards.getChildAt(i).findViewById(R.id.ivShare);
            }
        }
        throw new AssertionError("no card " + name);
    }

    /**
     * The sleep gives background threads time to answer; idleFor then runs the main looper's tasks
     * due within 100 ms of simulated time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so intents are taken in the order
     * they were started, and an unused one would be returned by the next call.
     */
    private static Intent nextScreen(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
