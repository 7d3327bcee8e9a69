package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.callback11.DeviceManager;
import app.util.CommonUtils3;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.SettingsCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.experimental.LazyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
// The settings screen lays its rows out one under another: a tall screen shows them all.
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSettingsTest {

    @Test
    public void settings() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account account = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            // Signed in through the app's own screens (see SignInTest).
            Robolectric.buildActivity(SplashActivity.class).setup();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            Intent started = nextScreen(application);
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

            JSONObject model = SettingsCalls.model(cloud, "SN0001");
            model.put("152", 6);
            model.put("54", "GMT+01:00");
            model.put("309", 14);
            model.put("52", "V1.2.3");
            model.put("1007", 72);
            // The camera as the cloud's device list names it, read by the app's own parser.
            JSONObject entry = DeviceCalls.addDevice(account, "ipc", "dev-1", "Front door", "SN0001")
                    .put("devTypeID", 0).put("deviceUUID", "UUID-0001").put("status", 1).put("protocolVersion", 4).put("region", "Europe/Berlin")
                    .put("capability", new JSONObject().put("ver", 18).put("caps", new JSONObject().put("spp", -1).put("ovc", 1).toString()).toString());
            CameraInfo camera = JsonUtil.getCameraInfos(new JSONArray().put(entry)).get(0);
            DeviceManager.getInstance().cameraInfo = camera;
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", camera);
            bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
            bundle.putBoolean("isFromIndex", true);
            CommonUtils3.navigateForResult("/app/device/set/activity", bundle, main, 8);
            Intent next = nextScreen(application);
            assertNotNull(next);
            assertEquals(CameraSettingNewActivity.class.getName(), next.getComponent().getClassName());
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, next).setup().get();
            idle(30);
            // The settings screen opens with what the device holds.
            assertEquals(1, settings.connectionState);
            assertEquals("Front door", settings.tv_device_name_info.getText().toString());
            assertEquals("SN0001", settings.tvShareSn.getText().toString());
            assertTrue(settings.tv_wifi.getText().toString().endsWith("72%"));

            // Sound settings: the device's volume; a drag down to 0 reaches the device as 1, the
            // screen's lowest volume, and the screen says it is set.
            row(settings.rv_top, settings.getString(R.string.com_device_sound_settings)).performClick();
            next = nextScreen(application);
            assertEquals(SoundSettingActivity.class.getName(), next.getComponent().getClassName());
            SoundSettingActivity sound = Robolectric.buildActivity(SoundSettingActivity.class, next).setup().get();
            assertEquals("6", sound.volumeText.getText().toString());
            drag(sound.volumeSeekBar, 0);
            idle(30);
            assertEquals(1, model.getInt("152"));
            assertEquals("1", sound.volumeText.getText().toString());
            assertEquals(sound.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            sound.finish();

            // Delete: confirmed, the device leaves the account's list and the screen closes.
            settings.btnDelete.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_confirm).performClick();
            idle(30);
            assertEquals(0, account.list("devices").size());
            assertTrue(settings.isFinishing());
        }
    }

    /** The row of a settings list that shows that title. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger on the seek bar, moved to the left end (value 0) and lifted. */
    private static void drag(SeekBar bar, int value) {
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, value == 0 ? -50 : bar.getWidth() + 50, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, value == 0 ? -50 : bar.getWidth() + 50, y, 0));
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
