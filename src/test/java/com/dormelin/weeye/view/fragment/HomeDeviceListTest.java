package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Drawn;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.dormelin.weeye.view.activity.setting.DeviceNameActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shadows.ShadowCameraPlayer;

/**
 * The main screen and home, by a user's acts: a user signs in (the cloud stand-in holds a camera
 * online in a room, one offline in no room, an IoT camera and a second home with a room and a
 * camera of its own), MainActivity opens as the sign-in leads to it, and the home tab's cards show
 * the devices from the cloud (names, the offline panel only on the offline camera, the heading of
 * the devices in no room); the title bar's home name shows the home picker, its three long-named
 * homes whole on one line each, each picked by a touch (the cabin shows its own devices), and back;
 * the search box filters them (a name that no device has gets the app's "can't find" answer); a
 * card's settings rename the camera through its info and name screens (an empty name gets the
 * app's answer), the cloud keeps the new name and the list shows it; the home menu's device manager
 * of twelve devices, its "Done" drawn readable and its Delete in its own colour as edit mode opens,
 * deletes four (two ticked in rows reached by dragging its list after "edit", their checks unlike
 * an unticked one's) and the list follows; the bottom bar switches tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the phone measures it: the picker's names
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeDeviceListTest {

    /** The user's other homes, named at length. */
    private static final String CABIN = "Cabin by the lake in the northern woods";
    private static final String FLAT = "Grandmother's flat in the old town";

    @Test
    public void theHomeListFollowsTheCloud() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // cameras (type 2; below 1 the list takes a row for a group's heading): the front door,
            // online, reached over P2P by its id (the player stand-in's camera), in the hall; the
            // garden, whose state the IoT channel tells: offline (to the player stand-in too, by its
            // P2P id from its serial); a camera on the IoT platform (protocol 4), as the settings
            // test seeds it; a second home's camera in its barn
            DeviceCalls.addDevice(user, "ipc", "d1", "Front door", "SN0001").put("deviceUUID", "UUID-0001").put("devTypeID", 2);
            DeviceCalls.addDevice(user, "ipc", "d2", "Garden", "SN0002").put("devTypeID", 2).put("iotType", 3).put("devStatus", 0);
            ShadowCameraPlayer.device("02").online = false;
            DeviceCalls.addDevice(user, "ipc", "d3", "Driveway", "SN0003").put("devTypeID", 2)
                    .put("deviceUUID", "UUID-0003").put("status", 1).put("protocolVersion", 4);
            DeviceCalls.device(user, "d1").put("roomID", DeviceCalls.addRoom(user, "Hall"));
            DeviceCalls.homes(user).get(0).put("homeName", "The family house on Maple Street");
            String cabin = DeviceCalls.addHome(user, CABIN);
            DeviceCalls.addDevice(user, "ipc", "d4", "Shed", "SN0004").put("devTypeID", 2)
                    .put("roomID", DeviceCalls.addRoom(user, cabin, "Barn"));
            DeviceCalls.addHome(user, FLAT);

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = mainScreen.get();
            idle(30);
            Touch.until(() -> cards(main).contains("(offline)"));

            // the cards: the devices of the first home, the one in its room first, then the heading
            // of the devices in no room; only the offline camera shows the offline panel
            String noRoom = "# " + main.getString(R.string.device_home_unallocated_device);
            assertEquals("[Front door, " + noRoom + ", Garden (offline), Driveway]", cards(main));
            // with devices listed, the empty home's add and guide controls don't show
            assertFalse(main.findViewById(R.id.tv_fast_guide).isShown() || main.findViewById(R.id.tvScanQrcode).isShown());
            TextView homeName = main.findViewById(R.id.tvFamilyName);

            // the offline camera's card opens its live view, which finds it offline: the offline
            // dialog's Help opens the help screen
            tap(card(main, "Garden"));
            SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class, nextScreen(application)).setup().get();
            idle(30);
            Touch.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
            android.app.Dialog offline = ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.toast_device_offline), ((TextView) offline.findViewById(R.id.tvContent)).getText().toString());
            tap(offline.findViewById(R.id.tvOk));
            next = nextScreen(application);
            assertEquals(SeeHelpActivity.class.getName(), next.getComponent().getClassName());
            back(Robolectric.buildActivity(SeeHelpActivity.class, next).setup().get());
            back(player);
            String firstHome = homeName.getText().toString();

            // the home picker: the title bar's home name shows the three homes, each name whole on
            // one line of a popup as wide as the longest; the cabin shows its own devices (its
            // room's camera; the devices in no room stay under every home of the user's own), the
            // flat is picked too, and back
            tap(homeName);
            RecyclerView homes = shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
            for (String each : new String[]{firstHome, CABIN, FLAT}) {
                TextView name = row(homes, each).findViewById(R.id.tvName);
                android.graphics.Rect shown = new android.graphics.Rect();
                assertTrue(each, name.getGlobalVisibleRect(shown) && shown.width() == name.getWidth() && shown.height() == name.getHeight()
                        && name.getLineCount() == 1);
            }
            tap(row(homes, CABIN));
            idle(10);
            Touch.until(() -> CABIN.equals(homeName.getText().toString()) && cards(main).equals("[Shed, " + noRoom + ", Garden (offline), Driveway]"));
            assertEquals(CABIN, homeName.getText().toString());
            assertEquals("[Shed, " + noRoom + ", Garden (offline), Driveway]", cards(main));
            tap(homeName);
            homes = shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
            tap(row(homes, FLAT));
            idle(10);
            Touch.until(() -> FLAT.equals(homeName.getText().toString()));
            assertEquals(FLAT, homeName.getText().toString());
            tap(homeName);
            homes = shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
            tap(row(homes, firstHome));
            idle(10);
            Touch.until(() -> firstHome.equals(homeName.getText().toString()) && cards(main).equals("[Front door, " + noRoom + ", Garden (offline), Driveway]"));
            assertEquals(firstHome, homeName.getText().toString());
            assertEquals("[Front door, " + noRoom + ", Garden (offline), Driveway]", cards(main));

            // search: the keyboard's search key filters by name; a name that no device has gets
            // the app's "can't find" answer
            search(main, "Gard");
            assertEquals("[Garden (offline)]", cards(main));
            search(main, "Attic");
            assertEquals("[]", cards(main));
            TextView noSearch = main.findViewById(R.id.tvNoSearch);
            assertTrue(noSearch.isShown() && noSearch.getText().toString().contains("Attic"));
            search(main, "");
            assertEquals("[Front door, Garden (offline), Driveway]", cards(main));

            // rename: the card's settings, the device's info, its name (emptied, its Save gets the app's answer)
            tap(card(main, "Front door").findViewById(R.id.ivSettings));
            Intent settingsIntent = nextScreen(application);
            mainScreen.pause().stop();
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, settingsIntent).setup().get();
            idle(10);
            assertEquals("Front door", ((TextView) settings.findViewById(R.id.tv_device_name_info)).getText().toString());
            tap(settings.findViewById(R.id.layout_device_info));
            Intent infoIntent = nextScreen(application);
            DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, infoIntent).setup().get();
            tap(info.tvDeviceName);
            // its title bar: the title, back and Save; back closes it
            DeviceNameActivity name = Robolectric.buildActivity(DeviceNameActivity.class, nextScreen(application)).setup().get();
            assertEquals(name.getString(R.string.device_setting_device_name), ((TextView) name.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(name.getString(R.string.com_save), name.rightText.getText().toString());
            assertTrue(name.rightText.isShown() && name.findViewById(R.id.iv_back).isShown());
            tap(name.findViewById(R.id.iv_back));
            assertTrue(name.isFinishing());
            tap(info.tvDeviceName);
            Intent nameIntent = nextScreen(application);
            name = Robolectric.buildActivity(DeviceNameActivity.class, nameIntent).setup().get();
            ((TextView) name.findViewById(R.id.edt_device_name)).setText("");
            tap(name.rightText);
            idle(1);
            assertEquals(name.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
            ((TextView) name.findViewById(R.id.edt_device_name)).setText("Porch");
            tap(name.rightText);
            Touch.until(name::isFinishing);
            assertEquals("Porch", DeviceCalls.device(user, "d1").getString("deviceName"));
            shadowOf(info).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
            assertEquals("Porch", info.tvDeviceName.getText().toString());
            tap(info.findViewById(R.id.iv_back));
            shadowOf(settings).receiveResult(infoIntent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
            assertEquals("Porch", ((TextView) settings.findViewById(R.id.tv_device_name_info)).getText().toString());
            back(settings);
            mainScreen.restart().start().resume();
            idle(10);
            Touch.until(() -> cards(main).equals("[Porch, " + noRoom + ", Garden (offline), Driveway]"));
            assertEquals("[Porch, " + noRoom + ", Garden (offline), Driveway]", cards(main));

            // nine cameras added on the cloud meanwhile: the home list, pulled down, reloads and shows them
            String[] added = {"Attic", "Cellar", "Deck", "Gate", "Kitchen", "Loft", "Nursery", "Office", "Patio"};
            for (int i = 0; i < added.length; i++) {
                DeviceCalls.addDevice(user, "ipc", "d" + (5 + i), added[i], String.format("SN%04d", 5 + i)).put("devTypeID", 2);
            }
            String all = "[Porch, " + noRoom + ", Garden (offline), Driveway, " + String.join(", ", added) + "]";
            RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
            Touch.drag(list, -list.getHeight());
            idle(20);
            Touch.until(() -> cards(main).equals(all));
            assertEquals(all, cards(main));

            // the home menu's device manager (twelve devices) lists the home's devices in no room;
            // "Done", drawn readable, shows its edit button, whose delete takes the four ticked (one
            // of the room's, three in no room) off the cloud, and the list follows
            tap(main.findViewById(R.id.ivMenu));
            tap(shadowOf(application).getLatestPopupWindow().getContentView().findViewById(R.id.layoutDeviceManager));
            next = nextScreen(application);
            mainScreen.pause().stop();
            DeviceManagerActivity manager = Robolectric.buildActivity(DeviceManagerActivity.class, next).setup().get();
            RecyclerView alone = manager.findViewById(R.id.recyclerViewAlone);
            Touch.until(() -> row(alone, "Garden") != null);
            assertTrue(row(alone, "Garden").isShown());
            assertTrue(Drawn.contrast(manager.rightText, manager.getString(R.string.com_done), null) >= 4.5);
            tap(manager.rightText);
            tap(manager.ivSubmit);
            // its Delete, disabled until a device is ticked, is drawn in its own colour and image
            assertFalse(manager.deleteButton.isEnabled());
            assertEquals(manager.getColor(R.color.font_light), manager.deleteButton.getCurrentTextColor());
            assertTrue(manager.deleteButton.getCompoundDrawables()[1] != null);
            tap(row(manager.findViewById(R.id.recyclerView), "Porch").findViewById(R.id.ivCheck));
            tap(row(alone, "Garden").findViewById(R.id.ivCheck));
            // two rows off screen when edit started, reached by dragging the list (rows that it
            // hands on to other devices), are ticked too; a ticked row's check looks unlike an
            // unticked one's
            for (String far : new String[]{"Nursery", "Patio"}) {
                assertNull(find(alone, far));
                while (find(alone, far) == null && alone.canScrollVertically(1)) {
                    Touch.drag(alone, alone.getHeight() / 2);
                }
                tap(row(alone, far).findViewById(R.id.ivCheck));
            }
            assertTrue(Drawn.contrast(Drawn.colour(row(alone, "Patio").findViewById(R.id.ivCheck)),
                    Drawn.colour(row(alone, "Office").findViewById(R.id.ivCheck))) >= 3);
            tap(manager.deleteButton);
            idle(10);
            Touch.until(() -> DeviceCalls.device(user, "d1") == null && DeviceCalls.device(user, "d2") == null
                    && DeviceCalls.device(user, "d11") == null && DeviceCalls.device(user, "d13") == null && manager.isFinishing());
            for (String gone : new String[]{"d1", "d2", "d11", "d13"}) {
                assertEquals(null, DeviceCalls.device(user, gone));
            }
            assertEquals(9, DeviceCalls.devices(user).size());
            assertTrue(manager.isFinishing());
            mainScreen.restart().start().resume();
            idle(10);
            String left = "[" + noRoom + ", Driveway, Attic, Cellar, Deck, Gate, Kitchen, Loft, Office]";
            Touch.until(() -> left.equals(cards(main)));
            assertEquals(left, cards(main));

            // the tabs: the bottom bar switches to the messages and back to the home list
            HomeFragment home = (HomeFragment) main.getFragments()[0];
            tap(main.navigationBar.Ooooo0o.get(1));
            idle(5);
            assertTrue(main.getFragments()[1].isVisible() && home.isHidden());
            tap(main.navigationBar.Ooooo0o.get(0));
            idle(5);
            assertTrue(home.isVisible());
        }
    }

    /**
     * What the home list's cards show, in order, the list dragged up half its height at a time to
     * its end (and back to its top): a device's name ("(offline)" where its offline panel shows), a
     * group's heading as "# " and its title. Each card shows only its state's panels: a heading no
     * camera's name, state icon or help; a camera no heading, its "Help" and no state icon where
     * its offline panel shows, neither where it doesn't.
     */
    private static String cards(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        Map<Integer, String> cards = new TreeMap<>();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                if (card.findViewById(R.id.layoutCategory).isShown()) {
                    assertFalse(card.findViewById(R.id.tvDeviceName).isShown() || card.findViewById(R.id.ivStatusOnline).isShown()
                            || card.findViewById(R.id.tvHelp).isShown());
                    cards.put(list.getChildAdapterPosition(card), "# " + ((TextView) card.findViewById(R.id.tvCategory)).getText());
                } else {
                    String name = ((TextView) card.findViewById(R.id.tvDeviceName)).getText().toString();
                    boolean offline = card.findViewById(R.id.layoutCameraOffline).isShown();
                    assertFalse(card.findViewById(R.id.tvCategory).isShown());
                    assertEquals(offline, card.findViewById(R.id.tvHelp).isShown());
                    assertEquals(!offline, card.findViewById(R.id.ivStatusOnline).isShown());
                    cards.put(list.getChildAdapterPosition(card), offline ? name + " (offline)" : name);
                }
            }
            if (!list.isShown() || !list.canScrollVertically(1)) {
                break;
            }
            Touch.drag(list, list.getHeight() / 2);
        }
        while (list.isShown() && list.canScrollVertically(-1)) {
            Touch.drag(list, -list.getHeight() / 2);
        }
        return cards.values().toString();
    }

    private static View card(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        return row(list, name);
    }

    /** The row of the list that shows that text. */
    private static View row(RecyclerView list, String text) {
        View row = find(list, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** The row of the list that shows that text, or null where the list shows none. */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** A finger's tap on a view that the user sees and may tap. */
    private static void tap(View view) throws InterruptedException {
        Touch.tap(view);
        idle(2);
    }

    /** The phone's back key, pressed and let go on the screen. */
    private static void back(android.app.Activity screen) throws InterruptedException {
        Touch.back(screen);
        idle(2);
    }

    private static void search(MainActivity main, String keyword) throws InterruptedException {
        EditText box = main.findViewById(R.id.et_search);
        Touch.tap(box);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(5);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent nextScreen(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
