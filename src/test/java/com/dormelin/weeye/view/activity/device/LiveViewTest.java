package com.dormelin.weeye.view.activity.device;

import static com.dormelin.weeye.Touch.press;
import static com.dormelin.weeye.Touch.tap;
import static com.dormelin.weeye.Touch.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import app.playback.PreviewController;
import app.util.StorageManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import shadows.ShadowCameraPlayer;

/**
 * Live view, as a new user runs it on a 360x640 phone (the views below the first screen brought on
 * screen by drags, which scroll the tool list and the live page before the screen): signed in
 * through the app's screens against the cloud stand-in, a tap on a camera's card in the home list
 * opens its live screen at its top (the video and the tabs on the first screen), which connects and
 * plays through the player stand-in
 * (ShadowCameraPlayer); once it plays it shows the camera's battery level from its params (again
 * after the stream is switched) and no sensor row (it has no sensor), and the live page's buttons and the tool bar are enabled: a
 * snapshot and a recording land in the device's album, a held talk button talks, a held PTZ arrow
 * moves the head until it is let go, the tool bar mutes and switches the stream in a bar's height
 * (a drag of one screen brings the view after it), turns to full screen, and the phone turned to
 * landscape and back turns the screen. A camera whose video password the app lacks gets the
 * password row; a wrong password is refused by the camera and answered by the app, the right one
 * plays and its sensor's temperature (one decimal, with its unit) and humidity show. The
 * home menu's multi-view plays each camera in its tile, a two-lens camera in two.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveViewTest {

    @Test
    public void liveView() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("viewer@mail.test", CloudService.encrypted("watch123"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "d1", "Porch", "SN0101").put("deviceUUID", "UUID-0101").put("devTypeID", 2)
                    .put("capability", "{\"ver\":2,\"caps\":{\"ptz\":1,\"vtk\":3,\"sd\":1,\"tlr\":1,\"cst\":1}}");
            DeviceCalls.addDevice(user, "ipc", "d2", "Garage", "SN0102").put("deviceUUID", "UUID-0102").put("devTypeID", 2)
                    .put("capability", "{\"ver\":2,\"caps\":{\"sd\":1,\"tmpr\":1,\"hmd\":1,\"dbd\":1}}");
            DeviceCalls.addDevice(user, "ipc", "d3", "Yard", "SN0103").put("deviceUUID", "UUID-0103").put("devTypeID", 2)
                    .put("capability", "{\"ver\":2,\"caps\":{\"sd\":1,\"msc\":[{\"v_id\":0},{\"v_id\":1}]}}");
            ShadowCameraPlayer.Device yard = ShadowCameraPlayer.device("UUID-0103");
            ShadowCameraPlayer.Device porch = ShadowCameraPlayer.device("UUID-0101");
            ShadowCameraPlayer.Device garage = ShadowCameraPlayer.device("UUID-0102");
            garage.password = "Garage2024";
            // the porch camera runs on its battery (power type 0) at 80%, not charging; the garage
            // camera's sensor reads 18.75 degrees (in thousandths) and 56% humidity
            porch.params.put("153", 0);
            porch.params.put("154", 80);
            porch.params.put("156", 0);
            garage.params.put("1008", 18750);
            garage.params.put("1009", 56);

            // the phone: an accelerometer, auto-rotate on, the microphone allowed
            Application application = AppStart.withBaseUrl(cloud.url());
            SensorManager sensors = application.getSystemService(SensorManager.class);
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensors).addSensor(accelerometer);
            Settings.System.putInt(application.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);

            Robolectric.buildActivity(SplashActivity.class).setup();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("viewer@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("watch123");
            tap(login.findViewById(R.id.tv_login));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(application)).setup().get();
            idle(30);
            Touch.until(() -> !((HomeFragment) main.getFragments()[0]).fragmentList.isEmpty());
            HomeDeviceFragment home = (HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0);

            // the porch camera's card opens its live screen, which plays the camera's stream (the
            // SD one that the tool bar shows) and enables the live page's buttons
            ActivityController<SingleVideoPlayActivity> liveScreen = open(application, home, "Porch");
            SingleVideoPlayActivity live = liveScreen.get();
            Touch.until(() -> live.isPlaying() && porch.liveStream == 1);
            assertTrue(live.isPlaying());
            assertEquals(1, porch.liveStream);
            View page = live.playController.pagerAdapter.getPlayFragment(0).getView();
            // the camera's params, read once it plays: its battery level
            Touch.until(() -> "80%".equals(live.tv_electricity.getText().toString()));
            assertTrue(onFirstScreen(live.tv_electricity) && onFirstScreen(live.iv_electricity));
            assertEquals(R.drawable.battery_ico_new_80, shadowOf(live.iv_electricity.getDrawable()).getCreatedFromResId());
            assertTrue(withText(page, live.getString(R.string.com_time_lapse_photography)).isEnabled());

            // it opens at its top: the video and the tabs stand whole on its first screen (no password
            // row: the app has the camera's), and the SD tab, touched where it stands (no scroll
            // first), opens its page; Live again
            View tabs = live.findViewById(R.id.magic_indicator4);
            String[] titles = live.playController.pagerAdapter.titles;
            assertTrue(onFirstScreen(live.ll_video_view) && onFirstScreen(tabs));
            assertFalse(live.ll_input_pwd.isShown());
            tap(withText(tabs, titles[1]));
            idle(30);
            Touch.frame(live.getWindow().getDecorView());
            assertEquals(1, live.vp_single_play.getCurrentItem());
            assertTrue(onFirstScreen(tabs));
            tap(withText(tabs, titles[0]));
            idle(30);
            Touch.frame(live.getWindow().getDecorView());
            Touch.until(live::isPlaying);

            // snapshot and recording (the live page's controls, 2,386 px down its own scroll view at a
            // phone's size, brought on screen by drags that scroll the page, then the screen): the
            // album of the device lists the picture and the clip
            tap(withText(page, live.getString(R.string.com_screenshots)));
            idle(5);
            tap(withText(page, live.getString(R.string.com_recording)));
            idle(5);
            assertEquals(View.VISIBLE, live.ll_rec.getVisibility());
            tap(withText(page, live.getString(R.string.com_recording)));
            idle(5);
            assertEquals(View.GONE, live.ll_rec.getVisibility());
            File album = new File(StorageManager.getInstance().getScreenshotsVideosDir(), "d1");
            Touch.until(() -> album.list((dir, name) -> name.endsWith(".jpg")).length == 1 && album.list((dir, name) -> name.endsWith(".mp4")).length == 1);
            assertEquals(1, album.list((dir, name) -> name.endsWith(".jpg")).length);
            assertEquals(1, album.list((dir, name) -> name.endsWith(".mp4")).length);
            tap(withText(page, live.getString(R.string.com_device_album)));
            ScreenShotsActivity shots = Robolectric.buildActivity(ScreenShotsActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(10);
            Touch.until(() -> shots.photoAdapter.items.size() == 2);
            assertEquals(2, shots.photoAdapter.items.size());
            // the phone's back key closes the album
            Touch.back(shots);
            assertTrue(shots.isFinishing());

            // the tabs: SD, Live, cloud, Live: back on Live the stream plays again and a snapshot
            // lands in the album; SD again opens its page
            for (int index : new int[]{1, 0, 2, 0}) {
                tap(withText(tabs, titles[index]));
                idle(30);
                Touch.frame(live.getWindow().getDecorView());
            }
            tap(withText(page, live.getString(R.string.com_screenshots)));
            idle(5);
            Touch.until(() -> album.list((dir, name) -> name.endsWith(".jpg")).length == 2);
            assertEquals(2, album.list((dir, name) -> name.endsWith(".jpg")).length);
            tap(withText(tabs, titles[1]));
            idle(30);
            Touch.frame(live.getWindow().getDecorView());
            assertEquals(1, live.vp_single_play.getCurrentItem());
            tap(withText(tabs, titles[0]));
            idle(30);
            Touch.frame(live.getWindow().getDecorView());

            // hold to talk: the camera talks while the button is held
            View talk = withText(page, live.getString(R.string.hold_to_talk));
            assertTrue(talk.isShown() && talk.isEnabled());
            press(talk, MotionEvent.ACTION_DOWN);
            idle(10);
            Touch.until(() -> porch.talking);
            assertTrue(porch.talking);
            press(talk, MotionEvent.ACTION_UP);
            idle(5);
            Touch.until(() -> !porch.talking);
            assertFalse(porch.talking);

            // PTZ: the PTZ button shows the pad; a touch on its left arrow moves the head left, and
            // let go, the head stops
            tap(withText(page, live.getString(R.string.com_ptz)));
            idle(5);
            View pad = page.findViewById(R.id.rv_cloud);
            assertTrue(pad.isShown());
            Touch.frame(live.getWindow().getDecorView());
            tapAt(pad, 0.1f, 0.55f);
            idle(5);
            Touch.until(() -> porch.ptzLog.size() >= 2);
            assertEquals(-1, porch.ptzMoving);
            assertEquals(Arrays.asList("2", "stop"), porch.ptzLog.subList(0, 2));

            // the tool bar: the sound on and off again (its icon with it), the stream's quality (the
            // camera's HD stream in place of the SD one it started on), each brought on screen by
            // drags on the tool list, which scrolls within its bar's height before the page
            View tools = live.previewToolFragment.getView();
            ImageView voice = tools.findViewById(R.id.iv_voice);
            tap(voice);
            idle(2);
            assertFalse(porch.liveMuted);
            assertEquals(R.drawable.ic_voice_close_n_2_new, shadowOf(voice.getDrawable()).getCreatedFromResId());
            tap(voice);
            idle(2);
            assertTrue(porch.liveMuted);
            assertEquals(R.drawable.ic_voice_open_n_2_new, shadowOf(voice.getDrawable()).getCreatedFromResId());
            TextView quality = tools.findViewById(R.id.tv_mode);
            assertEquals("SD", quality.getText().toString());
            porch.params.put("154", 15);
            tap(quality);
            idle(5);
            tap(withText(shadowOf(application).getLatestPopupWindow().getContentView(), "HD"));
            idle(10);
            Touch.until(() -> "HD".equals(quality.getText().toString()) && last(porch.streamsPlayed, 2).equals(Arrays.asList(1, 0)) && live.isPlaying());
            assertEquals("HD", quality.getText().toString());
            assertEquals(Arrays.asList(1, 0), last(porch.streamsPlayed, 2));
            assertTrue(live.isPlaying());
            // the switched stream reads the params again: the battery's lower level
            Touch.until(() -> "15%".equals(live.tv_electricity.getText().toString()));
            assertEquals("15%", live.tv_electricity.getText().toString());
            assertEquals(R.drawable.battery_ico_new_20, shadowOf(live.iv_electricity.getDrawable()).getCreatedFromResId());
            // the tool bar keeps its tools in a bar's height: a drag of the screen from the tabs, by
            // a screen's height, brings the view after the bar on screen
            Touch.drag(tabs, live.getWindow().getDecorView().getHeight() - tabs.getHeight());
            assertTrue(live.findViewById(R.id.floatSubmit).getGlobalVisibleRect(new android.graphics.Rect()));
            // the porch camera has no temperature and humidity sensor: no sensor row beside its battery
            assertFalse(live.tv_temp.isShown() || live.tv_hum.isShown());

            // the phone turned on its side asks for landscape, upright again for portrait; the
            // tool bar's full-screen button turns the screen
            turn(sensors, accelerometer, 9.8f, 0f);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
            turn(sensors, accelerometer, 0f, 9.8f);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
            tap(tools.findViewById(R.id.iv_full_screen));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
            close(liveScreen);

            // the garage camera wants a video password that the app lacks: the password row shows
            ActivityController<SingleVideoPlayActivity> lockedScreen = open(application, home, "Garage");
            SingleVideoPlayActivity locked = lockedScreen.get();
            Touch.until(() -> locked.ll_input_pwd.getVisibility() == View.VISIBLE);
            assertFalse(locked.isPlaying());
            assertEquals(View.VISIBLE, locked.ll_input_pwd.getVisibility());
            // a wrong one: the camera refuses it and the app says so, the row stays
            password(locked, "Garage2023");
            assertEquals(locked.getString(R.string.device_setting_video_encryption_wrong_pwd), ShadowToast.getTextOfLatestToast());
            assertFalse(locked.isPlaying());
            // the right one: the stream plays
            password(locked, "Garage2024");
            assertTrue(locked.isPlaying());
            assertEquals(View.GONE, locked.ll_input_pwd.getVisibility());
            assertEquals(1, garage.liveStream);
            // its sensor's temperature (one decimal, in the camera's default unit, Fahrenheit, as no
            // other is stored) and humidity, read with its params; the live page's humiture button
            // shows them on its scales
            Touch.until(() -> "65.8\u00b0F".equals(locked.tv_temp.getText().toString()) && "56%RH".equals(locked.tv_hum.getText().toString()));
            assertEquals("65.8\u00b0F", locked.tv_temp.getText().toString());
            assertEquals("56%RH", locked.tv_hum.getText().toString());
            assertTrue(locked.tv_temp.isShown() && locked.tv_hum.isShown());
            View garagePage = locked.playController.pagerAdapter.getPlayFragment(0).getView();
            tap(withText(garagePage, locked.getString(R.string.com_humiture)));
            idle(5);
            assertTrue(garagePage.findViewById(R.id.layout_tempHum).isShown());
            assertEquals("18.8\u00b0C", ((TextView) garagePage.findViewById(R.id.scale_thermometer).findViewById(R.id.text_tem)).getText().toString());
            assertEquals("56%RH", ((TextView) garagePage.findViewById(R.id.scale_humidity).findViewById(R.id.text_tem)).getText().toString());
            // it detects barks (dbd): its pet bark control, a row below, brought on screen by a drag
            // up from the humiture button, reads as bark detection
            Touch.drag(withText(garagePage, locked.getString(R.string.com_humiture)), locked.getWindow().getDecorView().getHeight() / 2);
            View bark = withText(garagePage, locked.getString(R.string.com_dog_dark_detection));
            assertNotNull(bark);
            assertTrue(bark.getGlobalVisibleRect(new android.graphics.Rect()));
            close(lockedScreen);

            // the multi-view from the home menu: each camera plays in its tile, the two-lens yard
            // camera in two
            HomeFragment homeTab = (HomeFragment) main.getFragments()[0];
            tap(homeTab.menuAnchor);
            idle(2);
            tap(homeTab.multiVideoItem);
            MultiVideoActivity multi = Robolectric.buildActivity(MultiVideoActivity.class, nextScreen(application)).setup().get();
            idle(30);
            Touch.until(() -> multi.controllers.size() == 4 && garage.streamsPlayed.size() == 2 && yard.streamsPlayed.size() == 2);
            assertEquals(4, multi.controllers.size());
            for (Object tile : multi.controllers) {
                assertTrue(((PreviewController) tile).isPreviewing);
            }
            assertEquals(Arrays.asList(1, 0, 1), last(porch.streamsPlayed, 3));
            assertEquals(Arrays.asList(1, 1), garage.streamsPlayed);
            assertEquals(Arrays.asList(1, 1), yard.streamsPlayed);
        }
    }

    /** A tap on the camera's card in the home list; the live screen opens as the app starts it. */
    private static ActivityController<SingleVideoPlayActivity> open(Application application, HomeDeviceFragment home, String name) throws Exception {
        Touch.until(() -> withText(home.deviceRecyclerView, name) != null);
        tap(card(home.deviceRecyclerView, name));
        Intent intent = nextScreen(application);
        assertEquals(SingleVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SingleVideoPlayActivity> live = Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup();
        idle(30);
        return live;
    }

    /** The screen's back button; the screen closes as the system closes it. */
    private static void close(ActivityController<SingleVideoPlayActivity> screen) throws InterruptedException {
        tap(screen.get().findViewById(R.id.iv_back));
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        idle(5);
    }

    /** The password row, the dialog it opens, the password typed and confirmed. */
    private static void password(SingleVideoPlayActivity live, String password) throws InterruptedException {
        tap(live.ll_input_pwd);
        idle(2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_password)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        tap(dialog.findViewById(R.id.positiveButton));
        idle(30);
        Touch.until(() -> live.isPlaying() || ShadowToast.shownToastCount() > toasts
                && live.getString(R.string.device_setting_video_encryption_wrong_pwd).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The phone held so that the accelerometer reads gravity along x and y. */
    private static void turn(SensorManager sensors, Sensor accelerometer, float x, float y) throws InterruptedException {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[]{x, y, 0f}).build());
        idle(2);
    }

    /** The view shows whole within its window, as the screen opened (the user scrolled nothing). */
    private static boolean onFirstScreen(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return view.isShown() && view.getHeight() > 0 && place[1] >= 0 && place[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The home list's card that shows the device's name. */
    private static View card(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + name);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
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

    /** The streams that the camera played last. */
    private static java.util.List<Integer> last(java.util.List<Integer> streams, int count) {
        return streams.subList(streams.size() - count, streams.size());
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
