package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.dormelin.weeye.view.activity.setting.DeviceNameActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen and home: a user signs in (the cloud stand-in holds two devices, one in a room),
 * MainActivity opens as the sign-in leads to it, and the home tab lists the devices from the cloud
 * (names, online state, the room and the group of devices in no room); the search box filters them
 * (a name that no device has gets the app's "can't find" answer); a card's settings rename the
 * camera through its info and name screens (an empty name gets the app's answer), the cloud keeps
 * the new name and the list shows it; the home menu's device manager
 * deletes one and the list follows; the bottom bar switches tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeDeviceListTest {

    @Test
    public void theHomeListFollowsTheCloud() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // the front door camera, reached over P2P by its id (the player stand-in's camera; type 0, a camera)
            DeviceCalls.addDevice(user, "ipc", "d1", "Front door", "SN0001").put("deviceUUID", "UUID-0001").put("devTypeID", 0);
            DeviceCalls.addDevice(user, "ipc", "d2", "Garden", "SN0002").put("devStatus", 0);
            DeviceCalls.device(user, "d1").put("roomID", DeviceCalls.addRoom(user, "Hall"));

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(30);

            // the list: both devices of the account, by name, with their online state, in their room
            HomeFragment home = (HomeFragment) main.getFragments()[0];
            HomeDeviceFragment page = (HomeDeviceFragment) home.fragmentList.get(0);
            assertEquals("[Front door, #1, Garden]", names(page));
            assertTrue(device(page, "d1").isState());
            assertFalse(device(page, "d2").isState());
            assertEquals("Hall", device(page, "d1").getRoomName());

            // search: the keyboard's search key filters by name; a name that no device has gets
            // the app's "can't find" answer
            search(home, "Gard");
            assertEquals("[Garden]", names(page));
            search(home, "Attic");
            assertEquals("[]", names(page));
            assertEquals(android.view.View.VISIBLE, page.noSearchLayout.getVisibility());
            assertTrue(page.noSearchText.getText().toString().contains("Attic"));
            search(home, "");
            assertEquals("[Front door, Garden]", names(page));

            // rename: the card's settings, the device's info, its name (emptied: the app's answer)
            androidx.recyclerview.widget.RecyclerView list = page.deviceRecyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            list.getChildAt(0).findViewById(R.id.ivSettings).performClick();
            Intent settingsIntent = nextScreen(application);
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, settingsIntent).setup().get();
            idle(10);
            assertEquals("Front door", ((TextView) settings.findViewById(R.id.tv_device_name_info)).getText().toString());
            settings.findViewById(R.id.layout_device_info).performClick();
            Intent infoIntent = nextScreen(application);
            DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, infoIntent).setup().get();
            info.tvDeviceName.performClick();
            Intent nameIntent = nextScreen(application);
            DeviceNameActivity name = Robolectric.buildActivity(DeviceNameActivity.class, nameIntent).setup().get();
            ((TextView) name.findViewById(R.id.edt_device_name)).setText("");
            name.rightText.performClick();
            idle(1);
            assertEquals(name.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
            ((TextView) name.findViewById(R.id.edt_device_name)).setText("Porch");
            name.rightText.performClick();
            for (int i = 0; i < 100 && !name.isFinishing(); i++) {
                idle(1);
            }
            assertEquals("Porch", DeviceCalls.device(user, "d1").getString("deviceName"));
            shadowOf(info).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
            assertEquals("Porch", info.tvDeviceName.getText().toString());
            info.finish();
            shadowOf(settings).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
            assertEquals("Porch", ((TextView) settings.findViewById(R.id.tv_device_name_info)).getText().toString());
            settings.finish();
            idle(10);
            assertEquals("[Porch, Garden]", names(page));

            // delete: the home menu's device manager, edit, tick the garden camera, delete
            home.deviceManageItem.performClick();
            next = shadowOf(application).getNextStartedActivity();
            DeviceManagerActivity manager = Robolectric.buildActivity(DeviceManagerActivity.class, next).setup().get();
            manager.ivSubmit.performClick();
            androidx.recyclerview.widget.RecyclerView alone = manager.findViewById(R.id.recyclerViewAlone);
            alone.measure(0, 0);
            alone.layout(0, 0, 1000, 1000);
            alone.getChildAt(0).findViewById(R.id.ivCheck).performClick();
            manager.deleteButton.performClick();
            idle(30);
            assertNull(DeviceCalls.device(user, "d2"));
            assertEquals("[Porch]", names(page));

            // the tabs: the bottom bar switches to the messages and back to the home list
            main.navigationBar.Ooooo0o.get(1).performClick();
            idle(5);
            assertTrue(main.getFragments()[1].isVisible() && home.isHidden());
            main.navigationBar.Ooooo0o.get(0).performClick();
            idle(5);
            assertTrue(home.isVisible());
        }
    }

    /** The rows of the page's list: a device by its name, a group's header as #kind (1: in no room). */
    private static String names(HomeDeviceFragment page) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (CameraInfo device : page.roomDevicesAdapter.cameraList) {
            names.add(device.getDeviceID() == null ? "#" + device.getCateg() : device.getDeviceName());
        }
        return names.toString();
    }

    private static CameraInfo device(HomeDeviceFragment page, String id) {
        for (CameraInfo device : page.roomDevicesAdapter.cameraList) {
            if (id.equals(device.getDeviceID())) {
                return device;
            }
        }
        return null;
    }

    private static void search(HomeFragment home, String keyword) throws InterruptedException {
        home.searchEditText.requestFocus();
        home.searchEditText.setText(keyword);
        home.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(5);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent nextScreen(Application application) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(application).getNextStartedActivity();
        }
        return next;
    }
}
