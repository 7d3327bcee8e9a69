package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.elvifen.module_add_device.view.AddDeviceGetWifiListActivity;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.BleSearchDeviceActivity;
import com.elvifen.module_add_device.view.ConfigWifiActivity;
import com.elvifen.module_add_device.view.NewApWifiListActivity;
import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.ScanAddDeviceActivity;
import com.elvifen.module_add_device.view.ScanHelpActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.elvifen.module_add_device.view.hunt.ChooseNetModeActivity;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;
import com.elvifen.module_add_device.view.hunt.HuntScanActivity;
import com.elvifen.module_add_device.view.hunt.NetModeVideoActivity;
import com.elvifen.module_add_device.view.lock.LockAddGuideActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import shadows.BleCameras;
import shadows.LanCameras;

/**
 * Adding devices as a new user does, each from the main screen's add button: a power-plug camera
 * by QR code (an empty Wi-Fi password gets the app's reminder), which lands in the room that the
 * set-room step makes; a camera near the phone over Bluetooth (it joins the Wi-Fi that the app
 * sends it and binds itself); a battery camera on its own hotspot (access point), and another that
 * lists the networks it sees there, one picked with its password; a kit plugged
 * into the router by the photo of its license code (a photo without a code gets the app's answer),
 * and the wired camera on its cable, which the app hands a token; a lock, its guide turned
 * there and back, to the Wi-Fi networks that it lists over Bluetooth; the home list shows the cameras added; a hunting
 * camera over Bluetooth and then its hotspot, to its live view; on a phone, a hunting camera by QR
 * code, to its scan screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddDeviceTest {

    private Application application;
    /** The screen in front, which the next screen that the app starts pauses and stops. */
    private ActivityController<? extends Activity> front;

    @Test
    public void devicesAddedAsANewUserWould() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("nora@mail.test", CloudService.encrypted("pass4nora"), "US", "1");
            application = AppStart.withBaseUrl(cloud.url());
            // the home's router; the devices in set-up mode near the phone, some advertising over Bluetooth
            LanCameras.router("Attic-5", "attic-pass");
            LanCameras.Camera qrCamera = LanCameras.camera("SNQR0042", "UUIDQR0042", cloud.url());
            LanCameras.Camera bleCamera = LanCameras.camera("SNBT0042", "UUIDBT0042", cloud.url());
            LanCameras.Camera apCamera = LanCameras.camera("SNAP0042", "UUIDAP0042", cloud.url());
            LanCameras.Camera lock = LanCameras.camera("SNLK0042", "UUIDLK0042", cloud.url());
            LanCameras.Camera hunting = LanCameras.camera("SNHC0042", "UUIDHC0042", cloud.url());
            // a kit plugged into the router by cable, with its license code (type 8 in its status
            // digits), and the wired camera on its cable
            LanCameras.Camera wired = LanCameras.camera("SNWC0042", "UUIDWC0042", cloud.url());
            String licenseCode = "httpNVRSNLC00042500A";
            LanCameras.licensed("SNLC00042", "UUIDLC0042", cloud.url(), licenseCode, wired);
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setState(android.bluetooth.BluetoothAdapter.STATE_ON);
            BleCameras.advertise(bleCamera, "LWC", 1);
            BleCameras.advertise(lock, "BBL", 1);
            BleCameras.advertise(hunting, "BBE", 1);
            // the phone's user has let the app use Bluetooth, location and the camera; the phone is on the home's Wi-Fi
            shadowOf(application).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
            Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            phoneWifi(application, "Attic-5");
            // ML Kit's provider, which its manifest declares and Android starts with the app
            // (Robolectric starts none)
            Robolectric.setupContentProvider(MlKitInitProvider.class, "com.velrizo.smarteye.mlkitinitprovider");
            ActivityController<MainActivity> mainScreen = signIn();
            HomeFragment home = (HomeFragment) mainScreen.get().getFragments()[0];

            // by QR code: the power-plug camera; an empty password gets the app's reminder
            RouterWiFiActivity wifi = (RouterWiFiActivity) kindToWifiScreen(mainScreen, R.string.device_power_plug_camera, R.string.device_type_1_smart_camera, false);
            type(wifi, R.id.wifi_name_et, "Attic-5");
            type(wifi, R.id.pwd_et, "");
            Touch.tap(wifi.findViewById(R.id.btn_connect));
            idle(2);
            assertEquals(application.getString(R.string.com_camera_enter_wifi), dialogText());
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            Intent next = confirmWifi(wifi, "attic-pass");
            QRCodeActivity qr = (QRCodeActivity) open(steps(next, QRCodeActivity.class));
            idle(10);
            Touch.until(() -> qrCode(qr) != null);
            assertTrue(qrCamera.readQrCode(qrCode(qr)));
            Touch.tap(qr.findViewById(R.id.tv_next));
            searchToPlacement(nextScreen(SmartWiFiActivity.class), qrCamera, true);
            assertEquals(DeviceCalls.homes(user).get(0).getJSONArray("rooms").getJSONObject(0).getString("roomID"),
                    DeviceCalls.device(user, "dev-SNQR0042").getString("roomID"));

            // over Bluetooth: the camera that the add screen lists nearby
            backToMain(mainScreen);
            AddSeriesTypeActivity kinds = addScreen(mainScreen);
            Touch.tap(row(kinds.findViewById(R.id.rv_devices), "STRN_BLE_SNBT0042"));
            wifi = (RouterWiFiActivity) open(nextScreen(RouterWiFiActivity.class));
            phoneWifi(wifi, "Attic-5");
            idle(5);
            type(wifi, R.id.wifi_name_et, "Attic-5");
            searchToPlacement(confirmWifi(wifi, "attic-pass"), bleCamera, false);

            // by its access point: the battery camera, "AP" picked on the power-on screen; the
            // phone joins the camera's hotspot, and the camera joins the home's Wi-Fi
            backToMain(mainScreen);
            wifi = (RouterWiFiActivity) kindToWifiScreen(mainScreen, R.string.com_battery_camera, R.string.com_battery_camera, true);
            type(wifi, R.id.wifi_name_et, "Attic-5");
            ApConnectActivity ap = (ApConnectActivity) open(confirmWifi(wifi, "attic-pass"));
            phoneWifi(ap, apCamera.hotspot);
            phoneWifi(application, apCamera.hotspot);
            // its sketch loaded, "next" still on screen
            Touch.until(() -> ap.sdvSketch.getDrawable() != null);
            assertTrue(ap.sdvSketch.getDrawable() != null);
            Touch.tap(ap.findViewById(R.id.pps_next));
            idle(10);
            phoneWifi(ap, "Attic-5");
            phoneWifi(application, "Attic-5");
            searchToPlacement(nextScreen(SmartWiFiActivity.class), apCamera, false);
            // another camera from the reset screen, "AP" picked, the phone on its hotspot (the
            // camera's address, ap_device_ip, this machine): its Wi-Fi list shows the two networks
            // that it sees (the home's, whose password the phone keeps, among the saved ones); the
            // one touched, with its password, is the one that it joins
            LanCameras.router("Cellar-2", "cellar-pass");
            LanCameras.Camera listCamera = LanCameras.camera("SNAL0042", "UUIDAL0042", cloud.url());
            application.getSharedPreferences("sp_common", Context.MODE_PRIVATE).edit().putString("ap_device_ip", "127.0.0.1").commit();
            backToMain(mainScreen);
            ResetDeviceActivity reset = (ResetDeviceActivity) open(steps(kindToPowerOn(mainScreen, R.string.com_battery_camera, R.string.com_battery_camera, true), ResetDeviceActivity.class));
            phoneWifi(reset, listCamera.hotspot);
            phoneWifi(application, listCamera.hotspot);
            idle(50);
            NewApWifiListActivity list = (NewApWifiListActivity) open(confirmAndNext(reset));
            RecyclerView saved = list.findViewById(R.id.rv_save_list);
            RecyclerView networks = list.findViewById(R.id.rv_list);
            Touch.until(() -> networks.getAdapter().getItemCount() > 0);
            assertEquals(1, saved.getAdapter().getItemCount());
            assertEquals(1, networks.getAdapter().getItemCount());
            assertTrue(withText(row(saved, 0), "Attic-5").isShown() && withText(row(networks, 0), "Cellar-2").isShown());
            Touch.tap(row(networks, "Cellar-2"));
            View password = shadowOf(application).getLatestPopupWindow().getContentView();
            ((TextView) password.findViewById(R.id.pwd_et)).setText("cellar-pass");
            Touch.tap(password.findViewById(R.id.tv_join));
            assertTrue(dialogText().contains("Cellar-2") && dialogText().contains("cellar-pass"));
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            phoneWifi(application, "Attic-5");
            Touch.tap(searchFinds(nextScreen(SearchDeviceActivity.class), listCamera).findViewById(R.id.pps_back_home));
            nextScreen(MainActivity.class);
            assertEquals("Cellar-2", listCamera.ssid);
            assertEquals("SNAL0042", DeviceCalls.device(user, "dev-SNAL0042").getString("snNum"));

            // by its license code: on the scan screen (after the alert that it opens with), a photo
            // from the album without a code gets the app's "not supported", then the kit's code;
            // the cloud sends the kit a token, the search finds it and the app binds it, and hands
            // the wired camera a token at its address (its channel), with which it binds itself
            backToMain(mainScreen);
            kinds = addScreen(mainScreen);
            Touch.tap(kinds.findViewById(R.id.iv_submit));
            Touch.tap(open(nextScreen(ScanHelpActivity.class)).findViewById(R.id.tv_next));
            ScanAddDeviceActivity scan = (ScanAddDeviceActivity) open(nextScreen(ScanAddDeviceActivity.class));
            idle(5);
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
            pickPhoto(scan, null);
            assertEquals(application.getString(R.string.device_no_support_code), dialogText());
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
            pickPhoto(scan, licenseCode);
            open(nextScreen(SmartWiFiActivity.class));
            AddDeviceSetRoomActivity room = (AddDeviceSetRoomActivity) open(nextScreen(AddDeviceSetRoomActivity.class));
            idle(20);
            Touch.until(() -> wired.online);
            assertTrue(wired.online);
            // the kit's name, tapped, opens the rename dialog; a new name typed and confirmed reaches the cloud
            Touch.tap(room.findViewById(R.id.tv_device_name));
            android.app.Dialog rename = ShadowDialog.getLatestDialog();
            ((TextView) rename.findViewById(R.id.message)).setText("Kit");
            Touch.tap(rename.findViewById(R.id.positiveButton));
            idle(10);
            Touch.until(() -> "Kit".equals(DeviceCalls.device(user, "dev-SNLC00042").optString("deviceName")));
            assertEquals("Kit", DeviceCalls.device(user, "dev-SNLC00042").getString("deviceName"));
            Thread.sleep(600); // the screen drops a tap within 500 ms of the last
            Touch.tap(room.findViewById(R.id.pps_back_home));
            nextScreen(GuideRightPlacePicActivity.class);

            // the lock, after its guide: its Bluetooth search lists it, and the Wi-Fi screen lists
            // the networks that the lock sees (its "next" stays disabled: no line of the screen
            // enables it)
            backToMain(mainScreen);
            kinds = addScreen(mainScreen);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_main), application.getString(R.string.device_lock_smart)));
            idle(2);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_detail), application.getString(R.string.device_lock_smart)));
            Intent toLockGuide = nextScreen(LockAddGuideActivity.class);
            open(toLockGuide);
            // the phone turned there and back: the guide still hands on the lock's data
            turn("+land");
            turn("+port");
            Activity guide = front.get();
            Touch.tap(guide.findViewById(R.id.cbx_lock_remind));
            Touch.tap(guide.findViewById(R.id.tv_next));
            Intent toPowerOn = nextScreen(PowerOnActivity.class);
            assertTrue(toPowerOn.getExtras().keySet().containsAll(toLockGuide.getExtras().keySet()));
            AddDeviceGetWifiListActivity lockWifi = (AddDeviceGetWifiListActivity) open(bleSearchToDevice(
                    steps(toPowerOn, BleSearchDeviceActivity.class), AddDeviceGetWifiListActivity.class));
            idle(20);
            Touch.until(() -> ((RecyclerView) lockWifi.findViewById(R.id.rv_wifi_list)).getAdapter().getItemCount() > 0);
            Touch.tap(row(lockWifi.findViewById(R.id.rv_wifi_list), "Attic-5"));
            idle(2);
            assertEquals("Attic-5", ((TextView) lockWifi.findViewById(R.id.wifi_name_et)).getText().toString());
            // its rescan lists them once more
            Touch.tap(lockWifi.findViewById(R.id.tv_add));
            Touch.until(() -> ((RecyclerView) lockWifi.findViewById(R.id.rv_wifi_list)).getAdapter().getItemCount() > 0);

            // the home list shows the cameras added, the wired camera and the Wi-Fi list's in no room
            backToMain(mainScreen);
            HomeDeviceFragment page = (HomeDeviceFragment) home.fragmentList.get(0);
            Touch.until(() -> names(page).equals("[SNQR0042, SNBT0042, SNAP0042, Kit, #1, SNAL0042, SNWC0042]"));
            assertEquals("[SNQR0042, SNBT0042, SNAP0042, Kit, #1, SNAL0042, SNWC0042]", names(page));

            // the hunting camera: Bluetooth picked on its network screen; over Bluetooth it names
            // its hotspot, which the phone joins, and its live view opens
            kinds = addScreen(mainScreen);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_main), application.getString(R.string.device_hunting_camera)));
            idle(2);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_detail), application.getString(R.string.device_hunting_camera)));
            HuntApActivity hotspot = (HuntApActivity) open(bleSearchToDevice(steps(nextScreen(PowerOnActivity.class), BleSearchDeviceActivity.class), HuntApActivity.class));
            Touch.until(() -> (application.getString(R.string.device_add_wifi_connect_tip) + " " + hunting.hotspot)
                    .equals(((TextView) hotspot.findViewById(R.id.tv_power_on_title)).getText().toString()));
            assertEquals(application.getString(R.string.device_add_wifi_connect_tip) + " " + hunting.hotspot,
                    ((TextView) hotspot.findViewById(R.id.tv_power_on_title)).getText().toString());
            phoneWifi(hotspot, hunting.hotspot);
            Touch.tap(hotspot.findViewById(R.id.layout_next));
            assertEquals("SNHC0042", ((CameraInfo) nextScreen(HuntingPlayActivity.class).getSerializableExtra("cameraInfo")).getSnNum());

            // on a phone (360x640dp), the hunting camera by QR code: QR code picked on its network
            // screen, the guide's next, below its video and texts, opens the scan screen
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            backToMain(mainScreen);
            kinds = addScreen(mainScreen);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_main), application.getString(R.string.device_hunting_camera)));
            idle(2);
            Touch.tap(row(kinds.findViewById(R.id.recyclerview_detail), application.getString(R.string.device_hunting_camera)));
            Intent toNetMode = steps(nextScreen(PowerOnActivity.class), ChooseNetModeActivity.class);
            open(toNetMode);
            // the phone turned there and back: the choice still hands on the camera's data
            turn("+land");
            turn("+port");
            idle(5);
            Touch.tap(withText(front.get().getWindow().getDecorView(), application.getString(R.string.add_qr_code_config)));
            Intent toGuide = nextScreen(NetModeVideoActivity.class);
            assertTrue(toGuide.getExtras().keySet().containsAll(toNetMode.getExtras().keySet()));
            NetModeVideoActivity qrGuide = (NetModeVideoActivity) open(toGuide);
            idle(5);
            assertEquals(application.getString(R.string.device_add_scan_qrcode), qrGuide.nextButton.getText().toString());
            Touch.tap(qrGuide.nextButton);
            open(nextScreen(HuntScanActivity.class));
        }
    }

    /** From the start of the app, signed in through the sign-in screen: the main screen. */
    private ActivityController<MainActivity> signIn() throws Exception {
        open(nextScreenAfter(Robolectric.buildActivity(SplashActivity.class).setup(), LoginActivity.class));
        LoginActivity login = (LoginActivity) front.get();
        type(login, R.id.et_account, "nora@mail.test");
        type(login, R.id.et_password, "pass4nora");
        Touch.tap(login.findViewById(R.id.tv_login));
        Intent next = nextScreen(MainActivity.class);
        front.pause().stop();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        front = mainScreen;
        Touch.until(() -> ((TextView) mainScreen.get().findViewById(R.id.tvFamilyName)).getText().length() > 0);
        idle(30);
        com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(mainScreen.get());
        return mainScreen;
    }

    private Intent nextScreenAfter(ActivityController<?> screen, Class<? extends Activity> expected) throws InterruptedException {
        front = screen;
        return nextScreen(expected);
    }

    /** Back on the main screen, as the app's screens return there. */
    private void backToMain(ActivityController<MainActivity> mainScreen) throws InterruptedException {
        front.pause().stop();
        mainScreen.restart().start().resume();
        front = mainScreen;
        idle(30);
    }

    /** The main screen's add button and its menu's "add device": the add screen. */
    private AddSeriesTypeActivity addScreen(ActivityController<MainActivity> mainScreen) throws Exception {
        Touch.tap(mainScreen.get().findViewById(R.id.ivAddDevice));
        idle(2);
        HomeFragment home = (HomeFragment) mainScreen.get().getFragments()[0];
        Touch.tap(row(home.addPopup.getContentView().findViewById(R.id.recyclerView), application.getString(R.string.add_device)));
        AddSeriesTypeActivity kinds = (AddSeriesTypeActivity) open(nextScreen(AddSeriesTypeActivity.class));
        idle(20);
        return kinds;
    }

    /**
     * The kind and model of device on the add screen, and the set-up steps (power on, reset, ...;
     * each box ticked, next) to the Wi-Fi screen; on the power-on screen "AP" may be picked from its
     * connect-type menu.
     */
    private Activity kindToWifiScreen(ActivityController<MainActivity> mainScreen, int kind, int model, boolean accessPoint) throws Exception {
        Activity wifi = open(steps(kindToPowerOn(mainScreen, kind, model, accessPoint), RouterWiFiActivity.class));
        phoneWifi(wifi, "Attic-5");
        idle(5);
        return wifi;
    }

    /** The kind and model on the add screen, and the power-on step ("AP" picked where asked): the screen it leads to. */
    private Intent kindToPowerOn(ActivityController<MainActivity> mainScreen, int kind, int model, boolean accessPoint) throws Exception {
        AddSeriesTypeActivity kinds = addScreen(mainScreen);
        Touch.tap(row(kinds.findViewById(R.id.recyclerview_main), application.getString(kind)));
        idle(2);
        Touch.tap(row(kinds.findViewById(R.id.recyclerview_detail), application.getString(model)));
        Intent next = nextScreen(PowerOnActivity.class);
        if (accessPoint) {
            PowerOnActivity powerOn = (PowerOnActivity) open(next);
            idle(50);
            Touch.tap(powerOn.findViewById(R.id.tv_right_text));
            Thread.sleep(600); // a second tap within half a second is taken as a double tap
            idle(2);
            Touch.tap(powerOn.popupWindow.getContentView().findViewById(R.id.ll_ap));
            idle(2);
            next = confirmAndNext(powerOn);
        }
        return next;
    }

    /**
     * The set-up screens up to the screen of that class (not opened): each box ticked, next; on the
     * hunting camera's network screen, Bluetooth.
     */
    private Intent steps(Intent next, Class<? extends Activity> until) throws Exception {
        while (!next.getComponent().getClassName().equals(until.getName())) {
            String screen = next.getComponent().getClassName();
            Activity activity = open(next);
            idle(50); // a screen's next button may count down its seconds first
            if (activity instanceof ChooseNetModeActivity) {
                Touch.tap(withText(activity.getWindow().getDecorView(), application.getString(R.string.device_add_hunting_bluetooth)));
                next = nextScreen(NetModeVideoActivity.class);
                continue;
            }
            assertTrue(screen, activity instanceof PowerOnActivity || activity instanceof ResetDeviceActivity
                    || activity instanceof ConfigWifiActivity || activity instanceof DeviceOperationActivity
                    || activity instanceof NetModeVideoActivity);
            next = confirmAndNext(activity);
        }
        return next;
    }

    /** Ticks the screen's confirm box where it shows one and taps next: the screen it leads to. */
    private Intent confirmAndNext(Activity activity) throws InterruptedException {
        View confirm = activity.findViewById(R.id.cb_confirm);
        if (confirm != null && confirm.isShown()) {
            Touch.tap(confirm);
        }
        View nextButton = activity.findViewById(R.id.tv_next);
        Touch.until(nextButton::isEnabled);
        Touch.tap(nextButton);
        return nextScreen(null);
    }

    /** On the Wi-Fi screen: the password typed, "connect" and the confirmation: the screen it leads to. */
    private Intent confirmWifi(RouterWiFiActivity wifi, String password) throws InterruptedException {
        type(wifi, R.id.pwd_et, password);
        Touch.tap(wifi.findViewById(R.id.btn_connect));
        idle(2);
        assertTrue(dialogText().contains(password));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        return nextScreen(null);
    }

    /**
     * The search screen: it finds the device and opens the result, which lists it as added, well
     * before the screen's 130-second time-out (the wait for the next screen is bounded); the
     * result's next (the phone turned there and back first, when turned), the set-room step's
     * next, and the placement guide.
     */
    private void searchToPlacement(Intent next, LanCameras.Camera device, boolean turned) throws Exception {
        assertEquals(SmartWiFiActivity.class.getName(), next.getComponent().getClassName());
        open(next);
        searchFinds(nextScreen(SearchDeviceActivity.class), device);
        if (turned) {
            // the page made again still holds the camera: its next leads to the set-room step
            turn("+land");
            turn("+port");
        }
        Touch.tap(front.get().findViewById(R.id.pps_back_home));
        AddDeviceSetRoomActivity room = (AddDeviceSetRoomActivity) open(nextScreen(AddDeviceSetRoomActivity.class));
        idle(20);
        Touch.tap(room.findViewById(R.id.pps_back_home));
        nextScreen(GuideRightPlacePicActivity.class);
    }

    /** The search screen, which lists the device as added. */
    private SearchDeviceActivity searchFinds(Intent next, LanCameras.Camera device) throws Exception {
        SearchDeviceActivity result = (SearchDeviceActivity) open(next);
        idle(20);
        Touch.until(() -> device.online && result.adapter.getData().stream()
                .anyMatch(row -> device.sn.equals(((CameraInfo) row).getSnNum()) && ((CameraInfo) row).getAddStatus() == 1));
        assertTrue(device.online);
        CameraInfo found = null;
        for (Object row : result.adapter.getData()) {
            if (device.sn.equals(((CameraInfo) row).getSnNum())) {
                found = (CameraInfo) row;
            }
        }
        assertEquals(1, found.getAddStatus());
        return result;
    }

    /** The Bluetooth search screen lists the device; its row's "next" leads on. */
    private Intent bleSearchToDevice(Intent next, Class<? extends Activity> then) throws Exception {
        BleSearchDeviceActivity search = (BleSearchDeviceActivity) open(next);
        idle(10);
        Touch.until(() -> ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        Touch.tap(row(search.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_next));
        return nextScreen(then);
    }

    /** The screen that the app started opens in front (onCreate to onResume); the one before it stops. */
    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (front != null) {
            front.pause();
        }
        screen.setup();
        if (front != null) {
            front.stop();
        }
        front = screen;
        return screen.get();
    }

    /**
     * The phone turned: Android makes the screen in front again in the new orientation and shows
     * it (Robolectric's recreate leaves the new window unattached).
     */
    private void turn(String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        front.configurationChange();
        front.visible();
    }

    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * The scan screen's album button, and the photo that the user picks there (the picker's
     * answer): the QR code of the text, or a blank picture.
     */
    private void pickPhoto(Activity scan, String text) throws Exception {
        Touch.tap(scan.findViewById(R.id.ivScanSelectPic));
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        nextScreen(null);
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        BitMatrix code = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                photo.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.File file = new java.io.File(application.getCacheDir(), "photo" + System.nanoTime() + ".png");
        javax.imageio.ImageIO.write(photo, "png", file);
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        idle(10);
    }

    /** The code that the QR code screen shows. */
    private static android.graphics.Bitmap qrCode(QRCodeActivity qr) {
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) qr.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
    }

    /** The rows of the home list: a device by its name, a group's header as #kind (1: in no room). */
    private static String names(HomeDeviceFragment page) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (CameraInfo device : page.roomDevicesAdapter.cameraList) {
            names.add(device.getDeviceID() == null ? "#" + device.getCateg() : device.getDeviceName());
        }
        return names.toString();
    }

    /**
     * The phone's Wi-Fi (as a screen or the app reads it, its network the Wi-Fi) is on that 2.4 GHz
     * network, the one its scan finds.
     */
    private static void phoneWifi(Context context, String ssid) {
        shadowOf((android.net.ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(info);
        android.net.wifi.ScanResult network = new android.net.wifi.ScanResult();
        network.SSID = ssid;
        network.frequency = 2437;
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifiManager).setScanResults(java.util.Collections.singletonList(network));
    }

    /** The message of the dialog that shows last. */
    private static String dialogText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The row of a list at the position, the list scrolled to it by the user. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(2);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows the text (each row brought into view in turn). */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (withText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view under view that shows the text, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen that the app starts next (of the class, when one is given). */
    private Intent nextScreen(Class<? extends Activity> expected) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        if (expected != null) {
            assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        }
        return next;
    }
}
