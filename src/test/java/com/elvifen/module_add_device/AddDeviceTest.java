package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.ConfigWifiActivity;
import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.fenrofen.sdk.bean.CameraInfo;
import cloud.DeviceCalls;
import org.json.JSONObject;

import org.junit.Test;
import shadows.BleCameras;
import shadows.LanCameras;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding devices by QR code, from the main screen's add button: a power-plug camera (an empty
 * Wi-Fi password gets the app's reminder; a mistyped one leaves the camera offline and the search
 * ends on the failure screen; the right one brings it online, the search finds it and the cloud
 * binds it), then a video doorbell; the home list shows both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddDeviceTest {

    @Test
    public void devicesAddedByQrCodeJoinTheHomeList() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            // the home's router, and a new camera and a new doorbell in set-up mode near the phone
            LanCameras.router("HomeNet", "wifi-pass-1");
            LanCameras.Camera camera = LanCameras.camera("SNCAM0001", "UUIDCAM0001", cloud.url());
            LanCameras.Camera bell = LanCameras.camera("SNBELL0001", "UUIDBELL0001", cloud.url());
            // the phone's user has let the app use Bluetooth, location and the camera
            shadowOf(application).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
            Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = signIn(application);
            MainActivity main = mainScreen.get();
            Intent next;

            // the add button, the power-plug smart camera, and its set-up steps to the Wi-Fi screen
            HomeFragment home = (HomeFragment) main.getFragments()[0];
            next = toWifiScreen(mainScreen, R.string.device_power_plug_camera, R.string.device_type_1_smart_camera, application);

            // the Wi-Fi: an empty password gets the app's reminder, the right one its confirmation
            RouterWiFiActivity wifi = Robolectric.buildActivity(RouterWiFiActivity.class, next).setup().get();
            homeWifi(wifi);
            idle(5);
            ((TextView) wifi.findViewById(R.id.wifi_name_et)).setText("HomeNet");
            ((TextView) wifi.findViewById(R.id.pwd_et)).setText("");
            wifi.findViewById(R.id.btn_connect).performClick();
            idle(2);
            assertEquals(application.getString(R.string.com_camera_enter_wifi), dialogText());
            ShadowDialog.getLatestDialog().dismiss();

            // a mistyped password: the camera reads the code but can't join the Wi-Fi, so the
            // search never hears from it and ends on the app's failure screen
            QRCodeActivity qr = wifiToQrCode(wifi, "wifi-pass-2", application);
            assertFalse(camera.readQrCode(qrCode(qr)));
            qr.findViewById(R.id.tv_next).performClick();
            next = nextScreen(application);
            assertEquals(SmartWiFiActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(SmartWiFiActivity.class, next).setup();
            for (int i = 0; i < 140 && (next = shadowOf(application).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertEquals(SearchDeviceFailedActivity.class.getName(), next.getComponent().getClassName());
            SearchDeviceFailedActivity failed = Robolectric.buildActivity(SearchDeviceFailedActivity.class, next).setup().get();
            assertEquals(application.getString(R.string.ty_add_device_again), ((TextView) failed.findViewById(R.id.tv_left_set)).getText().toString());
            failed.finish();

            // the right password, back on the Wi-Fi screen
            qr = wifiToQrCode(wifi, "wifi-pass-1", application);

            // the camera reads the code shown, joins the Wi-Fi and comes online; "next" starts the
            // search, which finds it; the cloud binds it and the result lists it as added
            codeToPlacement(qr, camera, application);
            JSONObject bound = DeviceCalls.device(user, "dev-SNCAM0001");
            assertEquals(0, bound.getInt("devTypeID"));

            // a second device, a video doorbell, the same way
            mainScreen.restart().start().resume();
            idle(30);
            HomeDeviceFragment page = (HomeDeviceFragment) home.fragmentList.get(0);
            assertEquals("[#1, SNCAM0001]", names(page));
            next = toWifiScreen(mainScreen, R.string.device_type_0_i_bell, R.string.com_smart_video_doorbell, application);
            wifi = Robolectric.buildActivity(RouterWiFiActivity.class, next).setup().get();
            homeWifi(wifi);
            idle(5);
            ((TextView) wifi.findViewById(R.id.wifi_name_et)).setText("HomeNet");
            codeToPlacement(wifiToQrCode(wifi, "wifi-pass-1", application), bell, application);

            // back on the main screen, the home list shows both, the doorbell in the room that the
            // first add made
            mainScreen.restart().start().resume();
            idle(30);
            assertEquals("[SNBELL0001, #1, SNCAM0001]", names(page));
            assertEquals(DeviceCalls.homes(user).get(0).getJSONArray("rooms").getJSONObject(0).getString("roomID"),
                    DeviceCalls.device(user, "dev-SNBELL0001").getString("roomID"));
        }
    }

    /**
     * A camera in set-up mode near the phone advertises over Bluetooth: the add screen's scan
     * finds it and lists it; a tap on it opens the Wi-Fi screen for the Bluetooth set-up.
     */
    @Test
    public void aCameraFoundOverBluetoothOpensItsWifiScreen() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            shadowOf(application).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setState(android.bluetooth.BluetoothAdapter.STATE_ON);
            LanCameras.Camera camera = LanCameras.camera("SNBLE0001", "UUIDBLE0001", cloud.url());
            BleCameras.advertise(camera, "LWC", 1);
            org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = signIn(application);

            MainActivity main = mainScreen.get();
            HomeFragment home = (HomeFragment) main.getFragments()[0];
            main.findViewById(R.id.ivAddDevice).performClick();
            idle(2);
            row(home.addPopup.getContentView().findViewById(R.id.recyclerView), application.getString(R.string.add_device)).performClick();
            Intent next = nextScreen(application);
            mainScreen.pause().stop();
            AddSeriesTypeActivity kinds = Robolectric.buildActivity(AddSeriesTypeActivity.class, next).setup().get();
            idle(20);
            RecyclerView nearby = kinds.findViewById(R.id.rv_devices);
            assertEquals(View.VISIBLE, nearby.getVisibility());
            row(nearby, 0).performClick();
            next = nextScreen(application);
            assertEquals(RouterWiFiActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(6, next.getIntExtra("DistributionType", 0));
            assertEquals("SNBLE0001", ((com.fenrofen.sdk.ble.FenrofenBleDevice) next.getParcelableExtra("data")).getSn());
        }
    }

    /** From the start of the app, signed in through the sign-in screen: the main screen. */
    private static org.robolectric.android.controller.ActivityController<MainActivity> signIn(Application application) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextScreen(application);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
        ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
        login.findViewById(R.id.tv_login).performClick();
        next = nextScreen(application);
        org.robolectric.android.controller.ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(30);
        return mainScreen;
    }

    /**
     * From the main screen's add button: the add menu's "add device" row, the kind and model of
     * device, and the set-up steps (power on, reset, ...; each box ticked, next) to the Wi-Fi screen.
     */
    private static Intent toWifiScreen(org.robolectric.android.controller.ActivityController<MainActivity> mainScreen,
            int kind, int model, Application application) throws Exception {
        MainActivity main = mainScreen.get();
        HomeFragment home = (HomeFragment) main.getFragments()[0];
        main.findViewById(R.id.ivAddDevice).performClick();
        idle(2);
        row(home.addPopup.getContentView().findViewById(R.id.recyclerView), application.getString(R.string.add_device)).performClick();
        Intent next = nextScreen(application);
        assertEquals(AddSeriesTypeActivity.class.getName(), next.getComponent().getClassName());
        mainScreen.pause().stop();
        AddSeriesTypeActivity kinds = Robolectric.buildActivity(AddSeriesTypeActivity.class, next).setup().get();
        idle(5);
        row(kinds.findViewById(R.id.recyclerview_main), application.getString(kind)).performClick();
        idle(2);
        row(kinds.findViewById(R.id.recyclerview_detail), application.getString(model)).performClick();
        next = nextScreen(application);
        while (!next.getComponent().getClassName().equals(RouterWiFiActivity.class.getName())) {
            String screen = next.getComponent().getClassName();
            assertTrue(screen, screen.equals(PowerOnActivity.class.getName()) || screen.equals(ResetDeviceActivity.class.getName())
                    || screen.equals(ConfigWifiActivity.class.getName()));
            next = confirmAndNext(Class.forName(screen).asSubclass(Activity.class), next, application);
        }
        return next;
    }

    /**
     * The camera reads the QR code shown and comes online; "next" starts the search, which finds
     * it; the result lists it as added; the set-room step leads to the placement guide.
     */
    private static void codeToPlacement(QRCodeActivity qr, LanCameras.Camera camera, Application application) throws Exception {
        assertTrue(camera.readQrCode(qrCode(qr)));
        assertEquals("HomeNet", camera.ssid);
        qr.findViewById(R.id.tv_next).performClick();
        Intent next = nextScreen(application);
        assertEquals(SmartWiFiActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SmartWiFiActivity.class, next).setup();
        next = nextScreen(application);
        assertEquals(SearchDeviceActivity.class.getName(), next.getComponent().getClassName());
        SearchDeviceActivity result = Robolectric.buildActivity(SearchDeviceActivity.class, next).setup().get();
        idle(20);
        CameraInfo found = null;
        for (Object row : result.adapter.getData()) {
            if (camera.sn.equals(((CameraInfo) row).getSnNum())) {
                found = (CameraInfo) row;
            }
        }
        assertEquals(1, found.getAddStatus());
        result.findViewById(R.id.pps_back_home).performClick();
        next = nextScreen(application);
        assertEquals(AddDeviceSetRoomActivity.class.getName(), next.getComponent().getClassName());
        AddDeviceSetRoomActivity room = Robolectric.buildActivity(AddDeviceSetRoomActivity.class, next).setup().get();
        idle(20);
        room.findViewById(R.id.pps_back_home).performClick();
        next = nextScreen(application);
        assertEquals(GuideRightPlacePicActivity.class.getName(), next.getComponent().getClassName());
    }

    /** On the Wi-Fi screen: the password, its confirmation, and the device steps to the QR code. */
    private static QRCodeActivity wifiToQrCode(RouterWiFiActivity wifi, String password, Application application) throws InterruptedException {
        ((TextView) wifi.findViewById(R.id.pwd_et)).setText(password);
        wifi.findViewById(R.id.btn_connect).performClick();
        idle(2);
        assertTrue(dialogText().contains(password));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent next = nextScreen(application);
        assertEquals(DeviceOperationActivity.class.getName(), next.getComponent().getClassName());
        next = confirmAndNext(DeviceOperationActivity.class, next, application);
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, next).setup().get();
        idle(10);
        return qr;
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

    /** The phone is on the home's 2.4 GHz Wi-Fi "HomeNet", the one network its scan finds. */
    private static void homeWifi(android.content.Context context) {
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) context.getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(info);
        android.net.wifi.ScanResult network = new android.net.wifi.ScanResult();
        network.SSID = "HomeNet";
        network.frequency = 2437;
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifiManager).setScanResults(java.util.Collections.singletonList(network));
    }

    /** The message of the dialog that shows last. */
    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Opens the screen, ticks its confirm box where it shows one and taps next: the screen it leads to. */
    private static Intent confirmAndNext(Class<? extends Activity> screen, Intent intent, Application application) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(50); // a screen's next button may count down its seconds first
        android.widget.CheckBox confirm = activity.findViewById(R.id.cb_confirm);
        if (confirm != null && confirm.getVisibility() == View.VISIBLE) {
            confirm.setChecked(true);
        }
        View nextButton = activity.findViewById(R.id.tv_next);
        for (int i = 0; i < 100 && !nextButton.isEnabled(); i++) {
            idle(1);
        }
        nextButton.performClick();
        return nextScreen(application);
    }

    /** The row of a list at the position, brought into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows the text (each row brought into view in turn). */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 1000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && hasText(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent nextScreen(Application application) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(application).getNextStartedActivity();
        }
        return next;
    }
}
