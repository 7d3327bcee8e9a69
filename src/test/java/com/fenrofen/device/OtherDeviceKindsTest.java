package com.fenrofen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.control.view.PlayControlViews;
import app.mqtt.MqttConnectionManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.DeviceKindCalls;
import cloud.SettingsCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.PushBroker;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.device.MyLockInfoActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.setting.LockAutoLockActivity;
import com.dormelin.weeye.view.activity.setting.LockFastUnlockActivity;
import com.dormelin.weeye.view.activity.setting.LockSettingActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioRingToneActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeNetworkActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;
import com.dormelin.weeye.view.fragment.ChimeAudioMotionFragment;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.HuntingLiveFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.fenrofen.device.hunting.view.InncidentRecordActivity;
import com.fenrofen.device.jingle.JingleMainActivity;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrQrcodeActivity;
import com.fenrofen.device.nvr.NvrSearchDeviceActivity;
import com.fenrofen.device.receptacle.ReceptacleMainActivity;
import com.fenrofen.device.receptacle.ui.BrideRelActivity;
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity;
import com.google.android.material.tabs.TabLayout;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.sdk.bean.CameraInfo;
import com.velrizo.smarteye.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.annotation.experimental.LazyApplication;

import shadows.ShadowCameraPlayer;
import shadows.ShadowPrtpCameraPlayer;

/**
 * The other device kinds, from the home list: a user signs in; a chime's row opens the chime's
 * screen with the doorbells bound to it (none for the other chime), its settings show its name and
 * online state, refuse an empty name with the app's message and keep a new one in the cloud, and
 * its device health and network rows open their screens (the health page with its status), and
 * the max button of its motion sounds sets its motion volume (not its ring volume); a
 * jingle's row opens its screen, online as the IoT channel reports it, and its plan switched off is
 * kept on the device; a receptacle's row opens its screen, on as the device keeps it, its switch
 * shuts it down on the device and shows it off, and a common countdown picked on the wheels of its
 * countdown screen (none when no time is picked) is listed there; a lock's row reads the lock's
 * control info and opens its screen with it, whose settings button opens the lock's settings with
 * the rows that the control info gives, and the lock settings' rows open their screens from the
 * lock's settings keys, where a change reaches the lock; a hunting camera's row, with the phone on
 * the camera's Wi-Fi, opens its live screen at its top, which binds and logs in to the camera and plays; a
 * camera's event record, from its card's settings, sends the mode picked and the mark switched; a
 * doorbell's row opens its live view, whose quick reply lists the doorbell's replies and plays the
 * one tapped; an NVR's row opens its main screen, whose grid shows the NVR's channels and whose add
 * entry opens the search for cameras. With the app in the background, a ring pushed through the
 * broker opens the call screen, which answers the ring and hangs up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherDeviceKindsTest {

    /** The screens opened so far, for the background that the home button sends them to. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Test
    public void theKindsOpenTheirOwnScreens() throws Exception {
        PushBroker broker = new PushBroker();
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // two chimes (type 9): one that a doorbell rings, on the IoT platform with its Wi-Fi (100,
            // Base64), MAC (56), last check (60), ring volume (132) and motion volume (134), one that
            // nothing is bound to yet
            DeviceCalls.addDevice(user, "chime", "c1", "Hall chime", "CHM000001").put("devTypeID", 9).put("protocolVersion", 4)
                    .put("iotType", 3).put("iot", new JSONObject().put("100", "SG9tZSBXaUZp").put("56", "A4:CF:12:00:00:01")
                            .put("60", 1766100000).put("127", 0).put("132", 60).put("134", 40));
            DeviceCalls.addDevice(user, "chime", "c2", "Attic chime", "CHM000002").put("devTypeID", 9);
            // a video doorbell (type 4, with quick replies: hms 2) with two quick replies, whose
            // message duration isn't set (the cloud answers null for it)
            DeviceCalls.addDevice(user, "doorbell", "b1", "Front bell", "BEL000001").put("devTypeID", 4).put("msgEffectDuration", JSONObject.NULL)
                    .put("deviceUUID", "UUID-BEL000001").put("capability", new JSONObject().put("ver", 18)
                            .put("caps", new JSONObject().put("hms", 2).put("spp", 0).toString()).toString());
            String first = DeviceKindCalls.addVoice(user, "b1", "Leave it at the door");
            DeviceKindCalls.addVoice(user, "b1", "Back in five minutes");
            DeviceKindCalls.bind(user, "b1", "c1");
            // an NVR (type 11) on the IoT platform that can add cameras to its channels (rwm bit 4),
            // with four channels: two online, one offline and one with no camera
            DeviceCalls.addDevice(user, "nvr-neutral", "n1", "Yard NVR", "NVR000001").put("devTypeID", 11)
                    .put("capability", new JSONObject().put("ver", 18)
                            .put("caps", new JSONObject().put("spp", -1).put("rwm", 4).toString()).toString())
                    .put("iotType", 3).put("protocolVersion", 4).put("iot", nvrChannels(4));
            // a jingle (type 12) on the IoT channel, online, whose sleep plan is on
            DeviceCalls.addDevice(user, "ipc", "j1", "Porch jingle", "JNG000001").put("devTypeID", 12).put("iotType", 3)
                    .put("iot", new JSONObject().put("828", 1).put("827", new JSONArray().put(new JSONObject()
                            .put("enable", true).put("start_time", "22:00").put("stop_time", "06:00")
                            .put("repeat", new JSONArray().put(1))).toString()));
            // a receptacle (type 14) on the IoT channel, online and switched on (837: 1 shut down)
            DeviceCalls.addDevice(user, "ipc", "r1", "Desk receptacle", "RCP000001").put("devTypeID", 14).put("iotType", 3)
                    .put("iot", new JSONObject().put("837", 0));
            // another, offline on the IoT channel: its screen offers its timers
            DeviceCalls.addDevice(user, "ipc", "r2", "Shed receptacle", "RCP000002").put("devTypeID", 14).put("iotType", 3).put("devStatus", 0);
            // a lock (type 20) with user management (lum), a live view switch (vmd), fast unlock (ruc),
            // its clock corrected (lct) and auto lock (alc), an admin, calibrated and closed, its live
            // view on (its control info, 5049), fast unlock off (5006), auto lock off (5005)
            DeviceCalls.addDevice(user, "ipc", "l1", "Gate lock", "LCK000001").put("devTypeID", 20).put("deviceUUID", "UUID-LCK000001")
                    .put("capability", new JSONObject().put("ver", 18)
                            .put("caps", new JSONObject().put("lum", 1).put("vmd", 1).put("ruc", 1).put("lct", 1).put("alc", 1).toString()).toString())
                    .put("iot", new JSONObject().put("5049", new JSONObject().put("admin", 1).put("key", "k-gate")
                            .put("lock", new JSONObject().put("status", 1)).put("calibration", new JSONObject().put("status", 2))
                            .put("ble", 1).put("video_disable", 0).toString()).put("5006", 0)
                            .put("5005", new JSONObject().put("enable", 0).put("interval", 30).put("start_daily", "00:00").put("end_daily", "00:00")));
            // a hunting camera (type 16), reached over its own Wi-Fi
            DeviceCalls.addDevice(user, "ipc", "h1", "Ridge trail cam", "HNT000001").put("devTypeID", 16)
                    .put("wifiName", "TRAIL-HNT000001");
            // a camera with event records (type 2, hnt; arm 7: photo, video or both; pno 7: one to three
            // photos; two resolutions, pwh; osd 7: time, temperature and moon marks) on the IoT
            // platform (protocol 4: its settings are the cloud's model of it), recording video and
            // photo (313: 2) with the time mark on (190)
            DeviceCalls.addDevice(user, "ipc", "e1", "Ridge camera", "EVT000001").put("devTypeID", 2).put("status", 1)
                    .put("protocolVersion", 4).put("capability", new JSONObject().put("ver", 22).put("caps", new JSONObject().put("hnt", 1)
                            .put("arm", 7).put("pno", 7).put("pwh", "{\"0\":\"8MP\",\"1\":\"16MP\"}").put("osd", 7).toString()).toString());
            JSONObject ridge = SettingsCalls.model(cloud, "EVT000001").put("313", 2).put("326", 0).put("327", 0).put("190", 1)
                    .put("314", 0).put("315", 0);

            Application application = AppStart.withBaseUrl(cloud.url());
            open(SplashActivity.class, null);
            LoginActivity login = open(LoginActivity.class, nextScreen(application));
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            tap(login.findViewById(R.id.tv_login));
            MainActivity main = open(MainActivity.class, nextScreen(application));
            idle(30);
            Touch.until(() -> !((HomeFragment) main.getFragments()[0]).fragmentList.isEmpty());
            HomeDeviceFragment page = (HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0);
            // the IoT channel reports the jingle's state once the app has the platform config, and
            // the app's MQTT session connects to the broker
            Touch.until(() -> !page.roomDevicesAdapter.statusMap.isEmpty());
            MqttConnectionManager mqtt = MqttConnectionManager.getInstance();
            Touch.until(() -> mqtt.fenrofenLoggedIn);
            assertTrue(mqtt.fenrofenLoggedIn);

            // a chime's row opens its screen with the devices bound to it; the other chime has none
            tapRow(page, "Attic chime");
            ChimeMainActivity chime = open(ChimeMainActivity.class, nextScreen(application));
            idle(20);
            assertEquals(View.VISIBLE, chime.noDeviceLayout.getVisibility());
            tapRow(page, "Hall chime");
            chime = open(ChimeMainActivity.class, nextScreen(application));
            idle(20);
            Touch.until(chime, hall -> hall.noDeviceLayout.getVisibility() == View.GONE && !hall.adapter.getData().isEmpty());
            assertEquals(View.GONE, chime.noDeviceLayout.getVisibility());
            assertEquals("Front bell", ((CameraInfo) chime.adapter.getData().get(0)).getDeviceName());
            // the doorbell's playback button on its row opens the doorbell's playback
            tap(chime.recyclerView.getChildAt(0).findViewById(R.id.img_playback));
            assertEquals(SingleVideoPlayActivity.class.getName(), nextScreen(application).getComponent().getClassName());

            // its settings show its name and online state; an empty name is refused with the app's
            // message, a new one is kept by the cloud
            tap(chime.ivSubmit);
            ChimeSettingActivity settings = open(ChimeSettingActivity.class, nextScreen(application));
            idle(20);
            TextView name = settings.findViewById(R.id.et_device_name);
            Touch.until(() -> "Hall chime".equals(name.getText().toString())
                    && settings.getString(R.string.com_online).equals(((TextView) settings.findViewById(R.id.status)).getText().toString()));
            View confirm = settings.findViewById(R.id.iv_set_device_name);
            assertEquals("Hall chime", name.getText().toString());
            assertEquals(settings.getString(R.string.com_online), ((TextView) settings.findViewById(R.id.status)).getText().toString());
            tap(confirm);
            name.setText("");
            tap(confirm);
            idle(5);
            assertEquals(settings.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
            tap(confirm);
            name.setText("Hallway chime");
            tap(confirm);
            idle(30);
            Touch.until(() -> settings.getString(R.string.device_update_name_success).equals(ShadowToast.getTextOfLatestToast())
                    && "Hallway chime".equals(DeviceCalls.device(user, "c1").optString("deviceName")));
            assertEquals(settings.getString(R.string.device_update_name_success), ShadowToast.getTextOfLatestToast());
            assertEquals("Hallway chime", DeviceCalls.device(user, "c1").optString("deviceName"));
            // on a 360x640 phone, once the chime's status has come (its values on the IoT platform),
            // its device health row opens the health page with the status and the chime's Wi-Fi and
            // MAC; its network row opens the network screen
            String phone = RuntimeEnvironment.getQualifiers();
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            Touch.until(() -> settings.presenter.dirty);
            tap(settings.findViewById(R.id.rl_devivceHealth));
            ChimeDeviceHealthActivity health = open(ChimeDeviceHealthActivity.class, nextScreen(application));
            idle(10);
            assertEquals(settings.getString(R.string.com_online), health.dataBinding.tvTitle.getText().toString());
            assertTrue(health.dataBinding.tvTitle.isShown());
            assertTrue(shows(health, "Home WiFi") && shows(health, "A4:CF:12:00:00:01"));
            tap(settings.findViewById(R.id.rl_network));
            assertEquals(ChimeNetworkActivity.class.getName(), nextScreen(application).getComponent().getClassName());
            RuntimeEnvironment.setQualifiers(phone);
            // its audio row, then the ring tone setting, opens the chime's sounds; on the motion tab
            // the max button sets the motion volume (134) on the chime, and not the ring volume (132)
            tap(settings.findViewById(R.id.rl_audio));
            ChimeAudioActivity audio = open(ChimeAudioActivity.class, nextScreen(application));
            tap(audio.findViewById(R.id.rl_setting));
            ChimeAudioRingToneActivity tones = open(ChimeAudioRingToneActivity.class, nextScreen(application));
            idle(10);
            ViewPager pages = tones.findViewById(R.id.view_pager);
            tap(((TabLayout) tones.findViewById(R.id.tab_layout)).getTabAt(1).view);
            Touch.frame(pages);
            idle(10);
            ChimeAudioMotionFragment motion = (ChimeAudioMotionFragment) ((PlayBackPagerAdapter) pages.getAdapter()).fragments.get(1);
            tap(motion.getView().findViewById(R.id.voice_max));
            idle(20);
            Touch.until(() -> DeviceCalls.device(user, "c1").optJSONObject("iot").optInt("134") == 100);
            assertEquals(100, DeviceCalls.device(user, "c1").getJSONObject("iot").getInt("134"));
            assertEquals(60, DeviceCalls.device(user, "c1").getJSONObject("iot").getInt("132"));

            // the jingle's row opens its screen, online, with its plan on; switching the plan off is
            // kept on the device (the IoT platform)
            tapRow(page, "Porch jingle");
            JingleMainActivity jingle = open(JingleMainActivity.class, nextScreen(application));
            idle(20);
            Touch.until(() -> jingle.findViewById(R.id.ll_state_on).getVisibility() == View.VISIBLE
                    && ((CompoundButton) jingle.findViewById(R.id.switch_btn_schedules)).isChecked());
            assertEquals(View.VISIBLE, jingle.findViewById(R.id.ll_state_on).getVisibility());
            CompoundButton plan = jingle.findViewById(R.id.switch_btn_schedules);
            assertEquals(true, plan.isChecked());
            tap(plan);
            idle(20);
            Touch.until(() -> jingle.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast())
                    && DeviceCalls.device(user, "j1").optJSONObject("iot").optInt("828") == 0);
            assertEquals(jingle.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            assertEquals(0, DeviceCalls.device(user, "j1").getJSONObject("iot").getInt("828"));

            // the receptacle's row opens its screen, which reads its switch from the device (on); the
            // switch shuts it down on the device and the screen shows it off
            tapRow(page, "Desk receptacle");
            ReceptacleMainActivity receptacle = open(ReceptacleMainActivity.class, nextScreen(application));
            TextView state = receptacle.findViewById(R.id.tv_state);
            Touch.until(() -> receptacle.getString(R.string.receptacle_on).equals(state.getText().toString()));
            assertEquals(receptacle.getString(R.string.receptacle_on), state.getText().toString());
            tap(receptacle.findViewById(R.id.ll_switch));
            idle(30);
            Touch.until(() -> receptacle.getString(R.string.receptacle_off).equals(state.getText().toString())
                    && DeviceCalls.device(user, "r1").optJSONObject("iot").optInt("837") == 1);
            assertEquals(receptacle.getString(R.string.receptacle_off), state.getText().toString());
            assertEquals(1, DeviceCalls.device(user, "r1").getJSONObject("iot").getInt("837"));
            // its countdown entry opens the countdown screen
            tap(receptacle.findViewById(R.id.ll_countdown_timer));
            ReceptacleCountdownActivity countdown = open(ReceptacleCountdownActivity.class, nextScreen(application));
            idle(10);
            assertEquals(countdown.getString(R.string.set_countdown), countdown.title.getText().toString());
            // its add entry opens the add screen: saved with no time picked nothing is kept; a time
            // picked on the minute wheel (dragged up three rows) is kept among the common
            // countdowns, which the countdown screen then lists
            RecyclerView common = countdown.findViewById(R.id.recycler_view_common_countdown);
            int listed = common.getAdapter().getItemCount();
            for (int kept = 0; kept < 2; kept++) {
                tap(countdown.findViewById(R.id.tv_add_common_countdown));
                Intent add = nextScreen(application);
                ReceptacleCommonCountdownAddActivity adding = open(ReceptacleCommonCountdownAddActivity.class, add);
                assertEquals(adding.getString(R.string.add_common_countdown), adding.title.getText().toString());
                if (kept == 1) {
                    dragRows(adding.findViewById(R.id.options_min), 3);
                    idle(10);
                }
                tap(adding.findViewById(R.id.btn_bottom));
                shadowOf(countdown).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
                idle(10);
                Touch.until(listed + kept, count -> common.getAdapter().getItemCount() == count);
                assertEquals(listed + kept, common.getAdapter().getItemCount());
            }
            // the offline one's timer entry opens its timers: the empty list's add, then the title
            // bar's, each saved, list a first and a second timer
            tapRow(page, "Shed receptacle");
            ReceptacleMainActivity shed = open(ReceptacleMainActivity.class, nextScreen(application));
            idle(10);
            Touch.until(() -> shed.findViewById(R.id.ll_timer).isShown());
            tap(shed.findViewById(R.id.ll_timer));
            BrideRelActivity timers = open(BrideRelActivity.class, nextScreen(application));
            idle(10);
            RecyclerView timerList = timers.findViewById(R.id.recycler_view);
            for (int added = 1; added <= 2; added++) {
                tap(timers.findViewById(added == 1 ? R.id.btn_empty_view : R.id.iv_submit));
                Intent add = nextScreen(application);
                BrideRelAddActivity adding = open(BrideRelAddActivity.class, add);
                tap(adding.findViewById(R.id.btn_save));
                shadowOf(timers).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
                idle(10);
                Touch.until(added, count -> timers.fragment.adapter.getData().size() == count);
                assertEquals(added, timers.fragment.adapter.getData().size());
                if (added == 2) {
                    Touch.drag(timerList, timerList.getHeight() / 2); // the user's scroll down the list to the new timer
                }
                assertTrue(timerList.findViewHolderForAdapterPosition(added - 1).itemView.isShown());
            }

            // the lock's row reads the lock's control info and opens its screen with it: its name,
            // the lock closed
            tapRow(page, "Gate lock");
            MyLockInfoActivity lock = open(MyLockInfoActivity.class, nextScreen(application));
            idle(10);
            Touch.until(() -> "Gate lock".equals(lock.title.getText().toString())
                    && ((LockSwitchProgressBar) lock.findViewById(R.id.lock_switch_progress_bar)).getLockStatus() == 1);
            assertEquals("Gate lock", lock.title.getText().toString());
            LockSwitchProgressBar lockBar = lock.findViewById(R.id.lock_switch_progress_bar);
            assertEquals(1, lockBar.getLockStatus());
            // a finger held on its bar (the first visit's guide tapped away) until the ring fills
            // opens it: the switch (5000) reaches the lock
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(lock);
            Touch.press(lockBar, MotionEvent.ACTION_DOWN);
            idle(12);
            Touch.press(lockBar, MotionEvent.ACTION_UP);
            idle(10);
            Touch.until(() -> DeviceCalls.device(user, "l1").optJSONObject("iot").has("5000"));
            assertEquals(2, DeviceCalls.device(user, "l1").getJSONObject("iot").getJSONObject("5000").getInt("mode"));
            // its title bar's settings button opens the lock's settings, with the rows that its
            // control info gives: users, the live view switch (on: video_disable 0), lock settings
            tap(lock.ivSubmit);
            CameraSettingNewActivity lockSettings = open(CameraSettingNewActivity.class, nextScreen(application));
            idle(20);
            assertTrue(shows(lockSettings, lockSettings.getString(R.string.device_setting_user_management)));
            assertTrue(shows(lockSettings, lockSettings.getString(R.string.device_setting_lock_settings)));
            View preview = (View) shown(lockSettings.getWindow().getDecorView(), lockSettings.getString(R.string.real_time_preview)).getParent();
            assertTrue(((SwitchButton) preview.findViewById(R.id.switch_button)).isChecked());
            // the lock settings row (its first visit's guide tapped away) opens the lock's
            // settings with the lock's key
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(lockSettings);
            tap(shown(lockSettings.getWindow().getDecorView(), lockSettings.getString(R.string.device_setting_lock_settings)));
            Intent toLockRows = nextScreen(application);
            assertEquals("k-gate", toLockRows.getStringExtra("key"));
            // there, once the lock has answered its settings keys, the fast unlock row (its caps)
            // opens its screen with the lock's own state (off), whose switch turned on reaches the
            // lock (5006) and is read back, and the lock correct row sends the lock the phone's
            // time (5008)
            LockSettingActivity lockRows = open(LockSettingActivity.class, toLockRows);
            Touch.until(() -> lockRows.lockConfig != null);
            assertTrue(lockRows.findViewById(R.id.rl_fast_unlock).isShown());
            tap(lockRows.findViewById(R.id.rl_fast_unlock));
            Intent toFastUnlock = nextScreen(application);
            assertEquals(LockFastUnlockActivity.class.getName(), toFastUnlock.getComponent().getClassName());
            LockFastUnlockActivity fastUnlock = open(LockFastUnlockActivity.class, toFastUnlock);
            SwitchButton fastSwitch = fastUnlock.findViewById(R.id.switch_open_fast_unlock);
            assertTrue(!fastSwitch.isChecked());
            int toasts = ShadowToast.shownToastCount();
            tap(fastSwitch);
            Touch.until(() -> ShadowToast.shownToastCount() > toasts
                    && fastUnlock.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, DeviceCalls.device(user, "l1").getJSONObject("iot").getInt("5006"));
            // its title bar's back leads to the lock's settings, which ask the lock again and read
            // the change back; there the lock correct row
            tap(fastUnlock.ivBack);
            assertTrue(fastUnlock.isFinishing());
            shadowOf(lockRows).receiveResult(toFastUnlock, shadowOf(fastUnlock).getResultCode(), shadowOf(fastUnlock).getResultIntent());
            Touch.until(() -> lockRows.lockConfig.getLockRequestLocation() == 1);
            assertEquals(1, lockRows.lockConfig.getLockRequestLocation());
            tap(lockRows.findViewById(R.id.rl_lock_correct));
            Touch.until(() -> DeviceCalls.device(user, "l1").optJSONObject("iot").has("5008"));
            assertTrue(Math.abs(System.currentTimeMillis() / 1000L
                    - Long.parseLong(DeviceCalls.device(user, "l1").getJSONObject("iot").getString("5008"))) < 60);
            // the auto lock row opens its screen with the lock's plan (off), whose switch turned on
            // and title bar's save (its word shown) reach the lock (5005)
            tap(lockRows.findViewById(R.id.rl_auto_lock));
            LockAutoLockActivity autoLock = open(LockAutoLockActivity.class, nextScreen(application));
            SwitchButton autoSwitch = autoLock.findViewById(R.id.switch_open_auto_lock);
            assertTrue(!autoSwitch.isChecked());
            tap(autoSwitch);
            Touch.until(autoSwitch::isChecked);
            assertEquals(autoLock.getString(R.string.com_save), autoLock.rightText.getText().toString());
            tap(autoLock.rightText);
            Touch.until(() -> DeviceCalls.device(user, "l1").optJSONObject("iot").optJSONObject("5005").optInt("enable") == 1);
            assertEquals(1, DeviceCalls.device(user, "l1").getJSONObject("iot").getJSONObject("5005").getInt("enable"));

            // the hunting camera's row, with the phone on the camera's Wi-Fi (location allowed and
            // on), opens its live screen: the live page shows its controls, and the screen binds the
            // user to the camera, logs in and plays its stream
            shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
            Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            onWifi(main, "TRAIL-HNT000001");
            tapRow(page, "Ridge trail cam");
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi"); // its screen on a 360x640 phone
            ActivityController<HuntingPlayActivity> huntScreen = Robolectric.buildActivity(HuntingPlayActivity.class, nextScreen(application));
            onWifi(huntScreen.get(), "TRAIL-HNT000001");
            screens.add(huntScreen);
            HuntingPlayActivity hunt = huntScreen.setup().get();
            idle(20);
            Touch.until(() -> String.valueOf(user.userId).equals(ShadowPrtpCameraPlayer.boundUser) && hunt.previewLoadingView.getVisibility() == View.GONE
                    && ((ShadowPrtpCameraPlayer) Shadow.extract(hunt.deviceController.playerHolder.cameraPlayer)).playing);
            assertEquals("Ridge trail cam", hunt.title.getText().toString());
            // it opens at its top: its back and title stand on the first screen (nothing scrolled)
            assertTrue(onFirstScreen(hunt.findViewById(R.id.iv_back)) && onFirstScreen(hunt.title));
            HuntingLiveFragment live = (HuntingLiveFragment) hunt.deviceController.previewAdapter.fragments.get(0);
            assertTrue(live.controlViews.size() > 0);
            assertTrue(((View) live.controlViews.get(0)).isShown());
            ShadowPrtpCameraPlayer trailCam = Shadow.extract(hunt.deviceController.playerHolder.cameraPlayer);
            assertEquals(String.valueOf(user.userId), ShadowPrtpCameraPlayer.boundUser);
            assertTrue(trailCam.playing);
            assertEquals(View.GONE, hunt.previewLoadingView.getVisibility());
            // its controls show on the live page with their size; the album's opens the camera's photos
            for (Object control : live.controlViews) {
                assertTrue(((View) control).isShown() && ((View) control).getHeight() > 0);
            }
            tap(PlayControlViews.findViewByFeaturesTag("PictureVideoView", live.controlViews).tvPlayControl);
            HuntNewPhotoActivity album = open(HuntNewPhotoActivity.class, nextScreen(application));
            assertTrue(album.findViewById(R.id.rb_btn_0).isShown());
            // the phone's back key leaves the album; the screen's back leads to the main screen
            Touch.back(album);
            tap(hunt.findViewById(R.id.iv_back));
            assertTrue(album.isFinishing() && hunt.isFinishing());
            assertEquals(MainActivity.class.getName(), nextScreen(application).getComponent().getClassName());

            // a camera with event records (hnt, arm) on the IoT platform: its card's settings, then
            // "Event record", opens the event record (video and photo picked); the photo mode picked
            // and the moon mark switched on reach the camera's values (313, 315)
            tap(row(page, "Ridge camera").findViewById(R.id.ivSettings));
            CameraSettingNewActivity cameraSettings = open(CameraSettingNewActivity.class, nextScreen(application));
            idle(20);
            tap(shown(cameraSettings.getWindow().getDecorView(), cameraSettings.getString(R.string.com_event_record)));
            InncidentRecordActivity record = open(InncidentRecordActivity.class, nextScreen(application));
            idle(10);
            assertTrue(record.findViewById(R.id.iv_mode_video_pic).isShown() && record.findViewById(R.id.layout_pic_num).isShown());
            tap(record.findViewById(R.id.rl_mode_pic));
            idle(10);
            Touch.until(() -> ridge.optInt("313") == 0);
            assertEquals(0, ridge.getInt("313"));
            tap(record.findViewById(R.id.switch_pic_moon));
            idle(10);
            Touch.until(() -> ridge.optInt("315") == 1);
            assertEquals(1, ridge.getInt("315"));
            RuntimeEnvironment.setQualifiers(phone);

            // the doorbell's row opens its live view, which plays; its quick reply lists the
            // doorbell's two replies, and the one tapped plays on the doorbell
            tapRow(page, "Front bell");
            SingleVideoPlayActivity bell = open(SingleVideoPlayActivity.class, nextScreen(application));
            idle(30);
            Touch.until(bell::isPlaying);
            assertTrue(bell.isPlaying());
            LiveFragment bellPage = (LiveFragment) bell.playController.pagerAdapter.getPlayFragment(0);
            Touch.until(() -> bellPage.presenter.aiFilterList.size() == 2);
            tap(PlayControlViews.findViewByFeaturesTag("quick_reply", bellPage.controlViews).tvPlayControl);
            idle(10);
            Touch.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_voice_list) != null);
            Dialog replies = ShadowDialog.getLatestDialog();
            RecyclerView replyList = replies.findViewById(R.id.rv_voice_list);
            Touch.until(() -> replyList.getAdapter().getItemCount() == 2 && replyList.getChildCount() > 0);
            assertEquals(2, replyList.getAdapter().getItemCount());
            tap(replyList.getChildAt(0));
            idle(20);
            Touch.until(() -> Collections.singletonList(first).equals(DeviceKindCalls.played(user, "b1")));
            assertEquals(Collections.singletonList(first), DeviceKindCalls.played(user, "b1"));

            // the NVR's row opens its main screen, whose grid shows the NVR's four channels (the
            // third offline, the fourth with no camera) and which offers to add a camera; that opens
            // the search for cameras, with the NVR's own connect option
            tapRow(page, "Yard NVR");
            Intent next = nextScreen(application);
            assertEquals(NvrMainActivity.class.getName(), next.getComponent().getClassName());
            NvrMainActivity nvr = open(NvrMainActivity.class, next);
            idle(20);
            Touch.until(() -> ((RecyclerView) nvr.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4
                    && ((RecyclerView) nvr.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
            assertEquals("NVR", nvr.title.getText().toString());
            RecyclerView grid = nvr.findViewById(R.id.recyclerView);
            assertEquals(4, grid.getAdapter().getItemCount());
            assertEquals("Yard NVR-CH1", channelText(grid, 0, R.id.tvChannelName));
            assertEquals("Yard NVR-CH2", channelText(grid, 1, R.id.tvChannelName));
            // scrolled up, it shows the third channel offline and the fourth with no camera
            Touch.drag(grid, grid.getHeight() - 20);
            idle(10);
            assertEquals(nvr.getString(R.string.device_home_offline), channelText(grid, 2, R.id.tvOffline));
            assertEquals("Yard NVR-CH4", channelText(grid, 3, R.id.tvChannelName));
            assertEquals(nvr.getString(R.string.device_null), channelText(grid, 3, R.id.tvOffline));
            tap(nvr.findViewById(R.id.tvAddDevice));
            NvrSearchDeviceActivity search = open(NvrSearchDeviceActivity.class, nextScreen(application));
            idle(20);
            assertEquals(search.getString(R.string.add_camera), search.title.getText().toString());
            assertEquals(View.VISIBLE, search.findViewById(R.id.layoutConnectNvr).getVisibility());
            tap(search.findViewById(R.id.layoutConnectNvr));
            assertEquals(NvrQrcodeActivity.class.getName(), nextScreen(application).getComponent().getClassName());

            // with the app in the background (the home button), someone rings the doorbell: the ring
            // pushed through the broker opens the call screen with the doorbell's name; answering
            // takes the ring for this user and shows the doorbell's live view, and hanging up closes
            // the screen; on a 360x640 phone, Accept and Hang up stand below the doorbell's video
            home();
            long ring = DeviceKindCalls.ring(user, "b1");
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            ZaldaVoActivity call = open(ZaldaVoActivity.class, nextScreen(application));
            idle(10);
            Touch.until(() -> "Front bell".equals(call.tvBellName.getText().toString()));
            assertEquals("Front bell", call.tvBellName.getText().toString());
            int played = ShadowCameraPlayer.device("UUID-BEL000001").streamsPlayed.size();
            tap(call.findViewById(R.id.btn_accept));
            idle(30);
            Touch.until(() -> DeviceKindCalls.answeredBy(user, "b1", ring) == user.userId && call.layoutPreview.getVisibility() == View.VISIBLE
                    && ShadowCameraPlayer.device("UUID-BEL000001").streamsPlayed.size() == played + 1);
            assertEquals(user.userId, DeviceKindCalls.answeredBy(user, "b1", ring));
            assertEquals(View.VISIBLE, call.layoutPreview.getVisibility());
            assertEquals(played + 1, ShadowCameraPlayer.device("UUID-BEL000001").streamsPlayed.size());
            tap(call.findViewById(R.id.rl_hangup));
            idle(10);
            Touch.until(call::isFinishing);
            assertTrue(call.isFinishing());
            RuntimeEnvironment.setQualifiers(phone);
        } finally {
            // the app's own teardown of its MQTT session (as a sign-out does), before the broker stops
            MqttConnectionManager.getInstance().disconnectType(3);
            broker.close();
        }
    }

    /**
     * An NVR's values: its count of channels (213), their states (1015: 1 online, 2 offline, 0 no
     * camera; here the last two channels offline and empty) and caps (67).
     */
    private static JSONObject nvrChannels(int count) throws Exception {
        JSONArray states = new JSONArray();
        JSONArray caps = new JSONArray();
        for (int channel = 1; channel <= count; channel++) {
            states.put(new JSONObject().put("channel", channel).put("state", channel == count ? 0 : channel == count - 1 ? 2 : 1).put("type", 0));
            caps.put(new JSONObject().put("channel", String.valueOf(channel)).put("sd", 1).toString());
        }
        return new JSONObject().put("213", count).put("1015", new JSONObject().put("state", states).toString())
                .put("67", caps.toString());
    }

    /** Opens a screen that the app started (null: the launcher's start), as the system does. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The home button: every screen of the app goes to the background. */
    private void home() throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop();
        }
        idle(5);
    }

    /** A finger's tap on a view that the user sees and that is enabled. */
    private static void tap(View view) {
        Touch.tap(view);
    }

    /** A wheel of five rows dragged up by whole rows: it rests on the row brought to its middle. */
    private static void dragRows(View wheel, int rows) {
        Touch.drag(wheel, rows * (wheel.getHeight() / 5));
    }

    /** The view shows whole within its window, as the screen opened (the user scrolled nothing). */
    private static boolean onFirstScreen(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return view.isShown() && view.getHeight() > 0 && place[1] >= 0 && place[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The phone on a Wi-Fi network, as the screen's own Wi-Fi service reports it. */
    private static void onWifi(Context screen, String ssid) {
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(ssid);
        shadowOf((WifiManager) screen.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(joined);
    }

    /** A text of the grid's row for the channel at that position, as the row shows it. */
    private static String channelText(RecyclerView grid, int position, int id) {
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " shown", row != null && row.itemView.isShown());
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Taps the name on the home list's row of the device, the list dragged up (then down) by half
     * its height until the row shows.
     */
    private static void tapRow(HomeDeviceFragment page, String name) throws InterruptedException {
        tap(row(page, name).findViewById(R.id.tvDeviceName));
    }

    /** The home list's row of the device, the list dragged up (then down) until its name shows. */
    private static View row(HomeDeviceFragment page, String name) throws InterruptedException {
        RecyclerView list = page.deviceRecyclerView;
        for (int direction : new int[]{1, -1}) {
            while (true) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView shown = list.getChildAt(i).findViewById(R.id.tvDeviceName);
                    if (shown.isShown() && name.equals(shown.getText().toString())) {
                        return list.getChildAt(i);
                    }
                }
                if (!list.canScrollVertically(direction)) {
                    break;
                }
                Touch.drag(list, direction * list.getHeight() / 2);
                idle(2);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** The text view that shows that text on the screen (null if none). */
    private static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen shows that text. */
    private static boolean shows(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text) != null;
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
