package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

import app.mqtt.MqttConnectionManager;
import app.playback.ui.BaseLoadingActivity;
import cloud.Account;
import cloud.AiCalls;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.MessageCalls;
import cloud.SettingsCalls;
import cloud.UserConfigCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Drawn;
import com.dormelin.weeye.PushBroker;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.pop.TimePickerPop;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.velrizo.smarteye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shadows.ShadowCameraPlayer;

/**
 * Device settings, from a signed-in start: three P2P cameras in the home list (the player
 * stand-in's cameras, each with its own settings) and an IoT one (the cloud's model of it); a
 * card's settings button opens the camera's settings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSettingsTest {

    private Application application;

    @Test
    public void settings() throws Exception {
        PushBroker broker = new PushBroker(); // the cloud's push, which brings a camera's reports
        try (CloudService cloud = CloudService.start()) {
            Account account = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // sound (ovc), SD card, privacy (slp), motion (md), day/night (dnm), image rates (sbt:
            // 256, 512) and AI data: the camera's AI (bfc) and the types that the cloud analyses
            // (cai: people 1, vehicle 2); two alarm frequencies (afq), PIR and a thermometer (tmpr);
            // a temperature and humidity alarm (tha) with both sensors (ttc, hts); frame rates
            // from 10 to 25 fps (sbf)
            String caps = new JSONObject().put("ver", 22).put("caps", new JSONObject().put("ovc", 1).put("sd", 1)
                    .put("slp", 1).put("md", 1).put("dnm", 1).put("sbt", 3).put("bfc", "{\"vdq\":1}").put("cai", "[1,2]")
                    .put("afq", 3).put("pir", 1).put("tmpr", 1).put("tha", 1).put("ttc", 1).put("hts", 1)
                    .put("sbf", "{\"fps\":{\"min\":10,\"max\":25}}").toString()).toString();
            JSONObject d1 = DeviceCalls.addDevice(account, "ipc", "d1", "Front door", "SN0001").put("deviceUUID", "UUID-0001")
                    .put("devTypeID", 2).put("capability", caps);
            // the back yard camera's PTZ also patrols at set times (pcr 4)
            JSONObject backCaps = new JSONObject(caps);
            backCaps.put("caps", new JSONObject(backCaps.getString("caps")).put("pcr", 4).toString());
            JSONObject d2 = DeviceCalls.addDevice(account, "ipc", "d2", "Back yard", "SN0002").put("deviceUUID", "UUID-0002")
                    .put("devTypeID", 2).put("capability", backCaps.toString());
            // The cloud analyses people and vehicles for both.
            AiCalls.service(d1).put("enable", "1").getJSONObject("projects").put("person", "1").put("car", "1");
            AiCalls.service(d2).put("enable", "1").getJSONObject("projects").put("person", "1").put("car", "1");
            // A camera on the IoT platform (protocol 4): its settings are the cloud's model of it,
            // volume 7, motion detection on at level 2, signal 64% (1007), and HomeKit (hkt), its
            // one advanced service, on (206); its SD card keeps recordings for a set number of days (rdd)
            JSONObject drivewayCaps = new JSONObject(caps);
            drivewayCaps.put("caps", new JSONObject(drivewayCaps.getString("caps")).put("hkt", 1).put("rdd", 1).toString());
            DeviceCalls.addDevice(account, "ipc", "d3", "Driveway", "SN0003").put("deviceUUID", "UUID-0003")
                    .put("devTypeID", 2).put("status", 1).put("protocolVersion", 4).put("capability", drivewayCaps.toString());
            JSONObject model = SettingsCalls.model(cloud, "SN0003").put("152", 7).put("106", 1).put("107", 2).put("1007", 64)
                    .put("206", 1);
            // What each camera holds: volume (152), motion detection on (106) at level 2 (107);
            // the front door's SD card (114 status, 115 capacity, 116 free) and time zone (54)
            Map<String, Object> front = ShadowCameraPlayer.device("UUID-0001").params;
            front.put("152", 6);
            front.put("106", 1);
            front.put("107", 2);
            front.put("114", 1);
            front.put("115", "29.7G");
            front.put("116", "12.3G");
            front.put("54", "GMT+01:00");
            // PIR on (150), alarm frequency 0 (178); the same on a camera with smart detection (idt2)
            front.put("150", 1);
            front.put("178", 0);
            // its temperature and humidity alarm on (241), from 10 to 35 ℃ (243, 242) and from 20
            // to 80 %RH (245, 244), in thousandths
            front.put("241", 1);
            front.put("243", 10000);
            front.put("242", 35000);
            front.put("245", 20000);
            front.put("244", 80000);
            JSONObject garageCaps = new JSONObject(caps);
            // the garage camera: smart detection (idt2), a floodlight's linked light (flt 2), human
            // detection (pdt 1), a tamper alarm (fcb), sound detection (dcb) with abnormal noise (dbc)
            // and video encryption (mup)
            garageCaps.put("caps", new JSONObject(garageCaps.getString("caps")).put("idt2", 1).put("flt", 2)
                    .put("pdt", 1).put("fcb", 1).put("dcb", 1).put("dbc", 1).put("mup", 1).toString());
            DeviceCalls.addDevice(account, "ipc", "d4", "Garage", "SN0004").put("deviceUUID", "UUID-0004")
                    .put("devTypeID", 2).put("capability", garageCaps.toString());
            Map<String, Object> garage = ShadowCameraPlayer.device("UUID-0004").params;
            garage.put("150", 1);
            garage.put("178", 0);
            garage.put("151", 0);
            garage.put("180", 0);
            // its abnormal-noise detection (195) and microphone (207) off
            garage.put("195", 0);
            garage.put("207", 0);
            // and its video encryption on (216)
            garage.put("216", 1);
            // a battery camera (pwm) with smart detection, its PIR on
            JSONObject porchCaps = new JSONObject(caps);
            porchCaps.put("caps", new JSONObject(porchCaps.getString("caps")).put("idt2", 1).put("pwm", 1).toString());
            JSONObject porch = DeviceCalls.addDevice(account, "ipc", "d5", "Porch", "SN0005").put("deviceUUID", "UUID-0005")
                    .put("devTypeID", 2).put("capability", porchCaps.toString());
            ShadowCameraPlayer.device("UUID-0005").params.put("150", 1);
            Map<String, Object> back = ShadowCameraPlayer.device("UUID-0002").params;
            back.put("152", 4);
            back.put("106", 1);
            back.put("107", 3);
            // and its two patrol times (196), the later one first
            back.put("196", "[{\"t\":\"18:30\",\"enable\":1},{\"t\":\"07:00\",\"enable\":0}]");

            application = AppStart.withBaseUrl(cloud.url());
            String[] frequencies = application.getResources().getStringArray(R.array.alarm_frequency_name);
            signIn("Front door");
            // The next start, once the app has its platform config, takes the user's config:
            // geofencing on (901).
            Touch.until(() -> cloud.log().stream().anyMatch(call -> call.endsWith(" /v2/app/config/pf/init")));
            UserConfigCalls.set(cloud, account, new JSONObject().put("device", new JSONObject().put("901", 1)));
            Robolectric.buildActivity(SplashActivity.class).setup();
            HomeDeviceFragment page = home("Front door");

            // The front door camera's settings, from its card: its name, serial and the rows that
            // its capabilities give.
            CameraSettingNewActivity settings = (CameraSettingNewActivity) open(card(page, "Front door").findViewById(R.id.ivSettings));
            assertEquals("Front door", settings.tv_device_name_info.getText().toString());
            assertEquals("SN0001", settings.tvShareSn.getText().toString());

            // Sound: a drag of the volume to 0 reaches the camera as 1, the screen's floor.
            SoundSettingActivity sound = (SoundSettingActivity) open(row(settings, R.string.com_device_sound_settings));
            assertEquals("6", sound.volumeText.getText().toString());
            drag(sound.volumeSeekBar, 0);
            idle(10);
            assertEquals(1, front.get("152"));
            assertEquals("1", sound.volumeText.getText().toString());
            assertEquals(sound.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            back(sound);

            // Alarm management, motion detection: its switch, confirmed (the camera's AI detects
            // with it), turns it off on the camera, the level kept.
            Activity alarms = open(row(settings, R.string.com_alarm_management));
            Activity motion = open(alarms.findViewById(R.id.layout_motion_detection));
            click(motion.findViewById(R.id.switch_motion));
            tap(ShadowDialog.getLatestDialog(), motion.getString(R.string.com_ok));
            idle(10);
            assertEquals(0, front.get("106"));
            assertEquals(2, front.get("107"));
            back(motion);
            back(alarms);

            // The alarm push switch: switched off, then the confirmation cancelled (a change of
            // mind: the switch stays on, nothing is sent); switched off and confirmed, the cloud
            // keeps it off.
            click(settings.switchAlarmPush);
            tap(ShadowDialog.getLatestDialog(), settings.getString(R.string.com_cancel));
            idle(5);
            assertTrue(settings.switchAlarmPush.checked);
            assertEquals(0, DeviceCalls.device(account, "d1").optInt("closePush"));
            click(settings.switchAlarmPush);
            tap(ShadowDialog.getLatestDialog(), settings.getString(R.string.com_ok));
            idle(10);
            Touch.until(() -> DeviceCalls.device(account, "d1").optInt("closePush") == 1);
            assertEquals(1, DeviceCalls.device(account, "d1").getInt("closePush"));
            assertEquals(settings.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());

            // Image settings, day and night: the camera's modes listed; Night picked reaches the
            // camera (113).
            Activity image = open(row(settings, R.string.device_setting_image));
            Activity dayNight = open(image.findViewById(R.id.layout_day_night));
            String[] modes = dayNight.getResources().getStringArray(R.array.day_night_mode);
            assertTrue(row(dayNight, modes[0]).isShown() && row(dayNight, modes[1]).isShown());
            View modeList = dayNight.findViewById(R.id.recycler_view);
            Touch.drag(modeList, modeList.getHeight()); // the user's scroll down the list, below its title bar
            idle(3);
            click(row(dayNight, modes[2]));
            idle(10);
            assertEquals(2, front.get("113"));
            assertEquals(dayNight.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            back(dayNight);
            back(image);

            // The AI service: its screen lists the types that the cloud analyses, both on; people
            // switched off and the vehicle's push switched on reach the cloud for this camera
            // alone, and the screen opened again shows them so.
            Activity ai = open(row(settings, R.string.com_setting_ai));
            Touch.until(ai, shown -> row(shown, R.string.ai_analysis_people) != null && row(shown, R.string.ai_analysis_vehicle) != null);
            click(row(ai, R.string.ai_analysis_people).findViewById(R.id.ivEnable));
            click(row(ai, R.string.ai_analysis_vehicle).findViewById(R.id.ivNotice));
            idle(10);
            Touch.until(() -> "0".equals(d1.optJSONObject("aiService").optJSONObject("projects").optString("person"))
                    && d1.optJSONObject("customePush").optInt("#car") == 1);
            assertEquals("0", AiCalls.service(d1).getJSONObject("projects").getString("person"));
            assertEquals(1, AiCalls.customPush(d1).getInt("#car"));
            assertEquals("1", AiCalls.service(d2).getJSONObject("projects").getString("person"));
            back(ai);
            ai = open(row(settings, R.string.com_setting_ai));
            Touch.until(ai, shown -> shown.getString(R.string.device_setting_ai_tip2).equals(text(row(shown, R.string.ai_analysis_people), R.id.tvNotice))
                    && shown.getString(R.string.device_setting_ai_tip1).equals(text(row(shown, R.string.ai_analysis_vehicle), R.id.tvNotice)));
            assertEquals(ai.getString(R.string.device_setting_ai_tip2), text(row(ai, R.string.ai_analysis_people), R.id.tvNotice));
            assertEquals(ai.getString(R.string.device_setting_ai_tip1), text(row(ai, R.string.ai_analysis_vehicle), R.id.tvNotice));
            back(ai);

            // The rows under the grid: the SD card shows the card's capacity and free space.
            Activity sd = open(row(settings, R.string.device_setting_sdcard_recording_management));
            assertEquals("29.7G", ((TextView) sd.findViewById(R.id.tv_capacity)).getText().toString());
            TextView free = sd.findViewById(R.id.tv_remaining_capacity);
            assertTrue(free.isShown());
            assertEquals("12.3G", free.getText().toString());
            // Its three record times are listed; the one tapped reaches the camera (105: 120 s).
            String[] sdTimes = sd.getResources().getStringArray(R.array.event_item_low_power_name);
            assertTrue(row(sd, sdTimes[4]).isShown() && row(sd, sdTimes[6]).isShown());
            click(row(sd, sdTimes[5]));
            idle(10);
            Touch.until(() -> Integer.valueOf(1).equals(front.get("105")));
            assertEquals(1, front.get("105"));
            back(sd);

            // General settings, the time zone: picked by hand from the cloud's list, searched for
            // its city (misspelt first: nothing listed), it reaches the camera (220) and shows.
            Activity general = open(row(settings, R.string.com_general_set));
            Activity zone = open(general.findViewById(R.id.layout_time));
            click(zone.findViewById(R.id.time_zone_layout));
            Intent pick = nextScreen();
            TimeZoneSelectActivity zones = Robolectric.buildActivity(TimeZoneSelectActivity.class, pick).setup().get();
            idle(20);
            Touch.until(() -> ((RecyclerView) zones.findViewById(R.id.recycler_region)).getChildCount() > 0);
            TextView search = zones.findViewById(R.id.et_region_search);
            search.setText("Tokio");
            idle(2);
            assertEquals(0, ((RecyclerView) zones.findViewById(R.id.recycler_region)).getChildCount());
            search.setText("Tokyo");
            idle(2);
            click(row(zones, "Asia/Tokyo"));
            assertTrue(zones.isFinishing());
            shadowOf(zone).receiveResult(pick, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
            idle(10);
            Touch.until(() -> "GMT+09:00".equals(front.get("220")) && "GMT+09:00".equals(((TextView) zone.findViewById(R.id.time_zone_text)).getText().toString()));
            assertEquals("GMT+09:00", front.get("220"));
            assertEquals("GMT+09:00", ((TextView) zone.findViewById(R.id.time_zone_text)).getText().toString());
            // Its automatic switch, turned on, is kept for the camera (219) and the screen shows
            // the camera's zone.
            click(zone.findViewById(R.id.time_format_switch));
            idle(10);
            Touch.until(() -> SettingsCalls.model(cloud, "SN0001").optInt("219") == 1
                    && "GMT+01:00".equals(((TextView) zone.findViewById(R.id.time_zone_text)).getText().toString()));
            assertEquals(1, SettingsCalls.model(cloud, "SN0001").getInt("219"));
            assertEquals("GMT+01:00", ((TextView) zone.findViewById(R.id.time_zone_text)).getText().toString());
            back(zone);
            back(general);
            back(settings);
            idle(10);

            // The back yard camera's settings, from its card: its own volume, dragged up to the
            // top, reaches it alone.
            CameraSettingNewActivity settings2 = (CameraSettingNewActivity) open(card(page, "Back yard").findViewById(R.id.ivSettings));
            assertEquals("Back yard", settings2.tv_device_name_info.getText().toString());
            assertEquals("SN0002", settings2.tvShareSn.getText().toString());
            SoundSettingActivity sound2 = (SoundSettingActivity) open(row(settings2, R.string.com_device_sound_settings));
            assertEquals("4", sound2.volumeText.getText().toString());
            drag(sound2.volumeSeekBar, 100);
            idle(10);
            assertEquals(100, back.get("152"));
            assertEquals(1, front.get("152"));
            back(sound2);
            // Its timed patrol screen lists the camera's two times in order, and the empty view
            // gives way to them and to the screen's description.
            RegularlyPatrolActivity patrol = (RegularlyPatrolActivity) open(row(settings2, R.string.device_patrol_regular));
            Touch.until(patrol, shown -> row(shown.getWindow().getDecorView(), " 18:30") != null);
            RecyclerView patrolTimes = patrol.findViewById(R.id.time_recyclerView);
            assertEquals(2, patrolTimes.getChildCount());
            assertEquals(" 07:00", text(patrolTimes.getChildAt(0), R.id.text_time1));
            assertEquals(" 18:30", text(patrolTimes.getChildAt(1), R.id.text_time1));
            assertFalse(patrol.emptyView.isShown());
            assertTrue(patrol.tvDes.isShown());
            back(patrol);
            // The preview style and privacy rows open their screens.
            assertTrue(open(row(settings2, R.string.device_preview_style)) instanceof UiSwitchActivity);
            Activity privacy = open(row(settings2, R.string.device_setting_privacy_protection));
            assertTrue(privacy instanceof SleepModeActivity);
            // its sleep modes' rows span their list; the fourth, geofencing, tapped reaches the
            // camera (118: 3)
            RecyclerView sleepModes = privacy.findViewById(R.id.recycler_view);
            assertEquals(sleepModes.getWidth(), sleepModes.getChildAt(0).getWidth());
            assertEquals(4, sleepModes.getChildCount());
            assertEquals(privacy.getString(R.string.device_geo_fencing_off), text(sleepModes.getChildAt(3), R.id.sleep_method));
            click(sleepModes.getChildAt(3).findViewById(R.id.location_layout));
            Touch.until(() -> Integer.valueOf(3).equals(back.get("118")));
            assertEquals(3, back.get("118"));

            // Delete: confirmed, the back yard camera leaves the account's list and the screen
            // closes.
            click(settings2.btnDelete);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            idle(30);
            Touch.until(() -> DeviceCalls.device(account, "d2") == null && settings2.isFinishing());
            assertNull(DeviceCalls.device(account, "d2"));
            assertTrue(settings2.isFinishing());

            // The IoT camera's settings, from its card: its serial and the signal from its model.
            CameraSettingNewActivity settings3 = (CameraSettingNewActivity) open(card(page, "Driveway").findViewById(R.id.ivSettings));
            Touch.until(settings3, shown -> (shown.getString(R.string.device_signal_strength) + "\uff1a64%").equals(shown.tv_wifi.getText().toString()));
            assertEquals("SN0003", settings3.tvShareSn.getText().toString());
            assertEquals(settings3.getString(R.string.device_signal_strength) + "\uff1a64%", settings3.tv_wifi.getText().toString());
            // Its HomeKit row's switch shows the model's on; switched off, the model keeps it off.
            SwitchButton homekit = row(settings3, "Homekit").findViewById(R.id.switch_button);
            assertTrue(homekit.isChecked());
            click(homekit);
            Touch.until(() -> model.optInt("206", -1) == 0);
            assertEquals(0, model.getInt("206"));
            // Its volume, dragged to the top, reaches the model and shows.
            SoundSettingActivity sound3 = (SoundSettingActivity) open(row(settings3, R.string.com_device_sound_settings));
            Touch.until(sound3, shown -> "7".equals(shown.volumeText.getText().toString()));
            assertEquals("7", sound3.volumeText.getText().toString());
            drag(sound3.volumeSeekBar, 100);
            idle(10);
            Touch.until(sound3, shown -> model.optInt("152") == 100 && "100".equals(shown.volumeText.getText().toString()));
            assertEquals(100, model.getInt("152"));
            assertEquals("100", sound3.volumeText.getText().toString());
            back(sound3);
            // Its motion switch, shown on, turns motion detection off in the model, the level kept.
            alarms = open(row(settings3, R.string.com_alarm_management));
            motion = open(alarms.findViewById(R.id.layout_motion_detection));
            Touch.until(motion, shown -> ((SwitchButton) shown.findViewById(R.id.switch_motion)).isChecked());
            assertTrue(((SwitchButton) motion.findViewById(R.id.switch_motion)).isChecked());
            // Its alarm frequency, the second picked, reaches the model (178) and shows at once.
            Thread.sleep(500); // the screen's rows take one tap in 500 ms; the user waits
            click(motion.findViewById(R.id.layout_alarm_frequency1));
            click(choice(frequencies[1]));
            Touch.until(motion, shown -> model.optInt("178") == 1 && frequencies[1].equals(text(shown, R.id.tv_alarm_frequency)));
            assertEquals(1, model.getInt("178"));
            assertEquals(frequencies[1], text(motion, R.id.tv_alarm_frequency));
            click(motion.findViewById(R.id.switch_motion));
            tap(ShadowDialog.getLatestDialog(), motion.getString(R.string.com_ok));
            idle(10);
            Touch.until(() -> model.optInt("106", -1) == 0);
            assertEquals(0, model.getInt("106"));
            assertEquals(2, model.getInt("107"));
            back(motion);
            // opened again, it shows the frequency picked
            motion = open(alarms.findViewById(R.id.layout_motion_detection));
            assertEquals(frequencies[1], text(motion, R.id.tv_alarm_frequency));
            back(motion);
            back(alarms);
            // Its image rate, 512 picked from the image settings' list, reaches the model (227) and
            // shows at once and when opened again.
            image = open(row(settings3, R.string.device_setting_image));
            click(image.findViewById(R.id.layout_image_rate));
            click(choice("512"));
            idle(10);
            Touch.until(image, shown -> model.optInt("227") == 512 && "512".equals(text(shown, R.id.tv_image_rate)));
            assertEquals(512, model.getInt("227"));
            assertEquals("512", text(image, R.id.tv_image_rate));
            // Its real-time and full-time frame rates, picked from their screens' lists (10 to 25
            // fps), reach the model (228, 267); the real-time one's pick toasts and is ticked at once.
            Thread.sleep(500); // each tap on these rows and lists waits 500 ms after the last
            Activity rate = open(image.findViewById(R.id.layout_real_time_video_frame_rate));
            Thread.sleep(500);
            int toasts = ShadowToast.shownToastCount();
            click(row(rate, "20 fps"));
            Touch.until(() -> model.optInt("228") == 20 && ShadowToast.shownToastCount() > toasts);
            assertEquals(20, model.getInt("228"));
            assertTrue(ShadowToast.shownToastCount() > toasts);
            assertEquals(rate.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            for (String fps : new String[]{"10 fps", "15 fps", "20 fps", "25 fps"}) {
                ImageView tick = row(rate, fps).findViewById(R.id.iv_check);
                assertEquals(fps.equals("20 fps") ? R.drawable.ic_mode_selected : R.drawable.ic_mode_select,
                        shadowOf(tick.getDrawable()).getCreatedFromResId());
            }
            back(rate);
            Thread.sleep(500);
            rate = open(image.findViewById(R.id.layout_full_time_recording_frame_rate));
            Thread.sleep(500);
            click(row(rate, "25 fps"));
            Touch.until(() -> model.optInt("267") == 25);
            assertEquals(25, model.getInt("267"));
            // its title bar stands first, the title above its list; its back closes it
            TextView title = rate.findViewById(R.id.tv_title);
            assertEquals(rate.getString(R.string.com_full_time_recording_frame_rate), title.getText().toString());
            assertTrue(title.isShown() && bottom(title) <= top(row(rate, "10 fps")));
            click(rate.findViewById(R.id.iv_back));
            assertTrue(rate.isFinishing());
            back(image);
            image = open(row(settings3, R.string.device_setting_image));
            assertEquals("512", text(image, R.id.tv_image_rate));
            back(image);
            // Its SD card's record time, tapped, reaches the model (105: 120 s, code 1).
            sd = open(row(settings3, R.string.device_setting_sdcard_recording_management));
            click(row(sd, sdTimes[5]));
            Touch.until(() -> model.optInt("105", -1) == 1);
            assertEquals(1, model.getInt("105"));
            // The camera's push of its card (809), normal (114: 1), shows the days row; its days
            // screen shows unlimited; 30 days picked and saved reach the model (345), the screen
            // says so and closes.
            Touch.until(() -> MqttConnectionManager.getInstance().fenrofenLoggedIn);
            MessageCalls.publish(account, new JSONObject().put("params", new JSONObject().put("result", new JSONObject()
                    .put("msgid", 809).put("t", System.currentTimeMillis()).put("items", new JSONObject()
                            .put("114", new JSONObject().put("value", 1)).put("115", new JSONObject().put("value", "29.7G"))
                            .put("116", new JSONObject().put("value", "12.3G"))))));
            Touch.until(sd, shown -> shown.findViewById(R.id.layout_days).isShown());
            Thread.sleep(500); // each tap on these rows waits 500 ms after the last
            SdDaysActivity days = (SdDaysActivity) open(sd.findViewById(R.id.layout_days));
            assertEquals(days.getString(R.string.com_sd_unlimited), text(days, R.id.tv_days));
            Thread.sleep(500);
            click(days.findViewById(R.id.layout_days));
            Thread.sleep(500);
            click(choice("30"));
            Thread.sleep(500);
            tap(ShadowDialog.getLatestDialog(), days.getString(R.string.com_ok));
            assertEquals("30", text(days, R.id.tv_days));
            Thread.sleep(500);
            click(days.findViewById(R.id.tv_save));
            Touch.until(() -> model.optInt("345", -1) == 30 && days.isFinishing());
            assertEquals(30, model.getInt("345"));
            assertEquals(days.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            assertTrue(days.isFinishing());
            back(sd);
            // Its time zone, picked from the cloud's list, reaches the model (220) and shows.
            Activity general3 = open(row(settings3, R.string.com_general_set));
            Activity zone3 = open(general3.findViewById(R.id.layout_time));
            click(zone3.findViewById(R.id.time_zone_layout));
            Intent pick3 = nextScreen();
            TimeZoneSelectActivity zones3 = Robolectric.buildActivity(TimeZoneSelectActivity.class, pick3).setup().get();
            idle(20);
            ((TextView) zones3.findViewById(R.id.et_region_search)).setText("Kolkata");
            idle(2);
            click(row(zones3, "Asia/Kolkata"));
            shadowOf(zone3).receiveResult(pick3, shadowOf(zones3).getResultCode(), shadowOf(zones3).getResultIntent());
            idle(10);
            Touch.until(() -> "GMT+05:30".equals(model.optString("220")));
            assertEquals("GMT+05:30", model.getString("220"));
            assertEquals("GMT+05:30", ((TextView) zone3.findViewById(R.id.time_zone_text)).getText().toString());
            back(zone3);
            back(general3);
            // Delete tapped by mistake, its confirmation cancelled: the camera stays, and so does
            // its screen.
            click(settings3.btnDelete);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
            idle(10);
            assertEquals("Driveway", DeviceCalls.device(account, "d3").getString("deviceName"));
            assertFalse(settings3.isFinishing());
            back(settings3);
            idle(10);
            // Opened again from its card, its settings read the model again: volume 100, motion off.
            settings3 = (CameraSettingNewActivity) open(card(page, "Driveway").findViewById(R.id.ivSettings));
            Touch.until(settings3, shown -> row(shown, R.string.com_device_sound_settings) != null);
            sound3 = (SoundSettingActivity) open(row(settings3, R.string.com_device_sound_settings));
            Touch.until(sound3, shown -> "100".equals(shown.volumeText.getText().toString()));
            assertEquals("100", sound3.volumeText.getText().toString());
            back(sound3);
            alarms = open(row(settings3, R.string.com_alarm_management));
            motion = open(alarms.findViewById(R.id.layout_motion_detection));
            assertFalse(((SwitchButton) motion.findViewById(R.id.switch_motion)).isChecked());
            back(motion);
            back(alarms);
            back(settings3);

            // Choice lists, each showing its choices; the one picked reaches the camera. Motion
            // detection's record time (105: the third of the fixed times, 180 s, as code 2) and
            // alarm frequency (178) dialogs:
            settings = (CameraSettingNewActivity) open(card(page, "Front door").findViewById(R.id.ivSettings));
            alarms = open(row(settings, R.string.com_alarm_management));
            motion = open(alarms.findViewById(R.id.layout_motion_detection));
            String[] times = motion.getResources().getStringArray(R.array.event_item_low_power_name);
            click(motion.findViewById(R.id.layout_record_time));
            assertTrue(choice(times[4]).isShown() && choice(times[5]).isShown());
            click(choice(times[6]));
            idle(10);
            Touch.until(() -> Integer.valueOf(2).equals(front.get("105")));
            assertEquals(2, front.get("105"));
            assertEquals(times[6], text(motion, R.id.tv_record_time));
            Thread.sleep(500); // the screen's rows take one tap in 500 ms; the user waits
            click(motion.findViewById(R.id.layout_alarm_frequency1));
            assertTrue(choice(frequencies[0]).isShown());
            click(choice(frequencies[1]));
            idle(10);
            Touch.until(() -> Integer.valueOf(1).equals(front.get("178")));
            assertEquals(1, front.get("178"));
            assertEquals(frequencies[1], text(motion, R.id.tv_alarm_frequency));
            back(motion);
            // both picks shown at once, and when the screen is opened again:
            motion = open(alarms.findViewById(R.id.layout_motion_detection));
            assertEquals(times[6], text(motion, R.id.tv_record_time));
            assertEquals(frequencies[1], text(motion, R.id.tv_alarm_frequency));
            back(motion);
            // alarm management's PIR screen lists them too:
            Activity pir = open(alarms.findViewById(R.id.layout_pir));
            assertTrue(row(pir, frequencies[1]).isShown());
            click(row(pir, frequencies[0]));
            idle(10);
            Touch.until(() -> Integer.valueOf(0).equals(front.get("178")));
            assertEquals(0, front.get("178"));
            // its sound and light row, below the list (the screen scrolled), opens its screen,
            // whose alarm plan row, below that screen's list, opens too:
            Activity light = open(pir.findViewById(R.id.rl_sound_light));
            back(open(light.findViewById(R.id.layout_alarm_plan)));
            back(light);
            back(pir);
            // its temperature and humidity alarm (shown in the camera's unit, ℉): the lowest
            // temperature's wheel, dragged up two rows from 50, sends 52 ℉ (243, in thousandths
            // of a ℃) and the highest humidity's, dragged down two rows from 80, sends 78 (244) to
            // the camera's config on the IoT platform; each shows.
            TempHumidityAlarmActivity humiture = (TempHumidityAlarmActivity) open(alarms.findViewById(R.id.rl_temperature_humidity_alarm));
            assertEquals("50\u2109", text(humiture, R.id.tv_temperature_minimum));
            assertEquals("80%RH", text(humiture, R.id.tv_humidity_maximum));
            click(humiture.findViewById(R.id.layout_temperature_minimum));
            // the popup's picked value is drawn readable on what it stands on
            WheelView wheel = humiture.tempMinPicker.contentView.findViewById(R.id.options_hour);
            assertTrue(Drawn.contrast(wheel, wheel.getAdapter().getItem(wheel.getCurrentItem()), humiture.findViewById(android.R.id.content)) >= 4.5);
            pick(humiture.tempMinPicker, 2);
            Touch.until(() -> config(account, "d1", "243") == 11111 && "52\u2109".equals(text(humiture, R.id.tv_temperature_minimum)));
            assertEquals(11111, config(account, "d1", "243"));
            assertEquals("52\u2109", text(humiture, R.id.tv_temperature_minimum));
            click(humiture.findViewById(R.id.layout_humidity_maximum));
            pick(humiture.humidityMaxPicker, -2);
            Touch.until(() -> config(account, "d1", "244") == 78000 && "78%RH".equals(text(humiture, R.id.tv_humidity_maximum)));
            assertEquals(78000, config(account, "d1", "244"));
            assertEquals("78%RH", text(humiture, R.id.tv_humidity_maximum));
            back(humiture);
            back(alarms);
            // general settings' temperature unit, kept for the camera:
            general = open(row(settings, R.string.com_general_set));
            assertTrue(row(general, "\u2103").isShown());
            click(row(general, "\u2109"));
            back(general);
            general = open(row(settings, R.string.com_general_set));
            ImageView check = row(general, "\u2109").findViewById(R.id.iv_check);
            assertEquals(R.drawable.ic_mode_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
            back(general);
            back(settings);
            idle(10);
            // and the garage camera's detection settings (smart detection), on a 360x640 phone:
            settings = (CameraSettingNewActivity) open(card(page, "Garage").findViewById(R.id.ivSettings));
            String phone = RuntimeEnvironment.getQualifiers();
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            Activity detection = open(row(settings, R.string.device_sport_detection));
            assertTrue(row(detection, frequencies[0]).isShown());
            ShadowToast.reset();
            click(row(detection, frequencies[1]));
            idle(10);
            Touch.until(() -> Integer.valueOf(1).equals(garage.get("178")));
            assertEquals(1, garage.get("178"));
            answered(detection);
            // its switches, each in its row beside its word (the screen scrolled to it), switched on:
            // the camera detects people (108), lights with motion (180), alarms at pets (264) and
            // when taken down (166); the siren's reaches it too; the screen answers each, the switch
            // kept on
            Object[][] switches = {{R.id.switch_human_detection, R.string.human_detection, "108"},
                    {R.id.switch_link_light, R.string.linked_lighting, "180"},
                    {R.id.switch_link_siren, R.string.device_flight_siren, null},
                    {R.id.switch_pet_alarm, R.string.device_pet_detection, "264"},
                    {R.id.switch_remove_protect_alert, R.string.device_setting_tamper_alarm, "166"}};
            for (Object[] each : switches) {
                SwitchButton button = detection.findViewById((Integer) each[0]);
                assertEquals(detection.getString((Integer) each[1]),
                        ((TextView) ((ViewGroup) button.getParent()).getChildAt(0)).getText().toString());
                ShadowToast.reset();
                click(button);
                if (each[2] != null) {
                    Touch.until(() -> Integer.valueOf(1).equals(garage.get(each[2])));
                    assertEquals(1, garage.get(each[2]));
                }
                answered(detection);
                assertTrue(detection.getString((Integer) each[1]), button.checked);
            }
            // its PIR level bar as wide as its sensitivity bar
            assertEquals(detection.findViewById(R.id.seek_bar_pir_sensitivity).getWidth(),
                    detection.findViewById(R.id.seek_bar_pir_level).getWidth());
            // its sensitivity, Low, dragged to its right end: High (151: 2), answered
            ShadowToast.reset();
            drag(detection.findViewById(R.id.seek_bar_pir_sensitivity), 2);
            idle(10);
            Touch.until(() -> Integer.valueOf(2).equals(garage.get("151")));
            assertEquals(2, garage.get("151"));
            answered(detection);
            // its PIR switch, beside its word in the first row, turned off: the app asks first (the
            // camera's AI), and cancelled it stays on
            SwitchButton pirSwitch = detection.findViewById(R.id.switch_pir);
            assertEquals(detection.getString(R.string.pir), ((TextView) ((ViewGroup) pirSwitch.getParent()).getChildAt(0)).getText().toString());
            click(pirSwitch);
            tap(ShadowDialog.getLatestDialog(), detection.getString(R.string.com_cancel));
            assertTrue(pirSwitch.checked);
            // turned off and confirmed, it reaches the camera as the PIR switch (150: 0) with its
            // sensitivity (151: 2), and the screen answers: the switch off, the PIR's rows (human
            // detection's) hidden
            ShadowToast.reset();
            click(pirSwitch);
            tap(ShadowDialog.getLatestDialog(), detection.getString(R.string.com_ok));
            Touch.until(() -> Integer.valueOf(0).equals(garage.get("150")));
            assertEquals(0, garage.get("150"));
            assertEquals(2, garage.get("151"));
            answered(detection);
            assertFalse(pirSwitch.checked);
            assertFalse(detection.findViewById(R.id.layout_human).isShown());
            back(detection);
            // its sound detection's abnormal-noise switch, switched on, reaches the camera (195), its
            // microphone (207) left off; the screen answers, the switch kept on
            Activity decibel = open(row(settings, R.string.device_sound_detection));
            SwitchButton abnormal = decibel.findViewById(R.id.switchAbnormalNoise);
            ShadowToast.reset();
            click(abnormal);
            answered(decibel);
            assertEquals(1, garage.get("195"));
            assertEquals(0, garage.get("207"));
            assertTrue(abnormal.checked);
            back(decibel);
            // its privacy screen's video encryption, shown on, switched off and confirmed: the camera
            // takes no such request here, so the loading ends at once, the switch is back on, the failure shown
            Activity privacy2 = open(row(settings, R.string.device_setting_privacy_protection));
            VideoEncryptActivity encrypt = (VideoEncryptActivity) open(privacy2.findViewById(R.id.layout_pwd));
            SwitchButton encryptSwitch = encrypt.findViewById(R.id.switch_video_encrypt);
            assertTrue(encryptSwitch.isChecked());
            click(encryptSwitch);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            String failed = encrypt.getString(R.string.toast_setting_fail);
            Touch.until(() -> !loading(encrypt) && failed.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(loading(encrypt));
            assertTrue(encryptSwitch.isChecked());
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            back(encrypt);
            back(privacy2);
            back(settings);
            // The battery camera's detection settings: its automatic PIR, off while the cloud keeps
            // none, switched on: the cloud keeps it for the camera ("sensitivity" 1), the screen
            // answers, and opened again it shows it on.
            // (its card, the home list scrolled up to it)
            Touch.drag(page.deviceRecyclerView, page.deviceRecyclerView.getHeight() / 2);
            Touch.until(() -> card(page, "Porch") != null);
            settings = (CameraSettingNewActivity) open(card(page, "Porch").findViewById(R.id.ivSettings));
            detection = open(row(settings, R.string.device_sport_detection));
            SwitchButton automatic = detection.findViewById(R.id.switch_pir_auto);
            assertFalse(automatic.checked);
            ShadowToast.reset();
            click(automatic);
            Touch.until(() -> "1".equals(ability(porch, "sensitivity")));
            assertEquals("1", ability(porch, "sensitivity"));
            answered(detection);
            assertTrue(automatic.checked);
            back(detection);
            SwitchButton shown = open(row(settings, R.string.device_sport_detection)).findViewById(R.id.switch_pir_auto);
            Touch.until(() -> shown.checked);
            assertTrue(shown.checked);
            RuntimeEnvironment.setQualifiers(phone);
        } finally {
            // the app's own teardown of its MQTT session (as a sign-out does), before the broker stops
            MqttConnectionManager.getInstance().disconnectType(3);
            broker.close();
        }
    }

    /** The screen's answer to a setting that reached the device or the cloud: its loading gone, its success toast. */
    private static void answered(Activity screen) throws InterruptedException {
        String success = screen.getString(R.string.toast_set_success);
        Touch.until(() -> !loading(screen) && success.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading(screen));
        assertEquals(success, ShadowToast.getTextOfLatestToast());
    }

    private static boolean loading(Activity screen) {
        Dialog dialog = ((BaseLoadingActivity) screen).loadingDialog;
        return dialog != null && dialog.isShowing();
    }

    /** A finger's tap on a view that the screen shows and that is enabled (a switch's tap flips it). */
    private static void click(View view) throws InterruptedException {
        Touch.tap(view);
        idle(3);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A value of the device's config on the IoT platform (DeviceKindCalls keeps it in its record). */
    private static int config(Account account, String device, String key) {
        return DeviceCalls.device(account, device).optJSONObject("iot").optInt(key);
    }

    /** An ability that the cloud keeps for the device (AbilityCalls keeps them in its record), or null. */
    private static String ability(JSONObject device, String key) {
        JSONObject kept = device.optJSONObject("abilities");
        return kept == null || !kept.has(key) ? null : kept.optString(key);
    }

    /** The picker's wheel dragged up by whole rows of its five (down where negative), then its OK. */
    private static void pick(TimePickerPop picker, int rows) throws InterruptedException {
        View wheel = picker.contentView.findViewById(R.id.options_hour);
        Touch.drag(wheel, rows * (wheel.getHeight() / 5));
        idle(10);
        click(picker.contentView.findViewById(R.id.btnSubmit));
    }

    /** A view's top and bottom in its window. */
    private static int top(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The phone's back key, as the screen's window gets it. */
    private static void back(Activity screen) throws InterruptedException {
        Touch.back(screen);
        idle(3);
        assertTrue(screen.isFinishing());
    }

    /** Taps the view and opens the screen that the tap starts, as the app starts it. */
    private Activity open(View view) throws InterruptedException, ClassNotFoundException {
        click(view);
        Intent next = nextScreen();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        idle(20);
        return activity;
    }

    /** The home list's card of the device of that name. */
    private static View card(HomeDeviceFragment page, String name) {
        RecyclerView list = page.deviceRecyclerView;
        for (int i = 0; i < page.roomDevicesAdapter.cameraList.size(); i++) {
            if (name.equals(((CameraInfo) page.roomDevicesAdapter.cameraList.get(i)).getDeviceName())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card " + name);
    }

    /** The row (an item of one of the screen's lists, the innermost) that shows that title. */
    private static View row(Activity screen, int title) {
        return row(screen, screen.getString(title));
    }

    private static View row(Activity screen, String title) {
        View row = row(screen.getWindow().getDecorView(), title);
        if (row == null) {
            throw new AssertionError("no row " + title);
        }
        return row;
    }

    private static View row(View root, String title) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                View found = row(child, title);
                if (found != null) {
                    return found;
                }
                if (root instanceof RecyclerView && find(child, title) != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The row of that title in the list of the dialog shown last. */
    private static View choice(String title) {
        return row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
    }

    /** Taps the dialog's shown button of that text. */
    private static void tap(Dialog dialog, String text) throws InterruptedException {
        click(find(dialog.getWindow().getDecorView(), text));
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger on the seek bar's centre, moved past its left end (value 0) or right end and lifted. */
    private static void drag(SeekBar bar, int value) {
        Touch.press(bar, MotionEvent.ACTION_DOWN);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        float to = value == 0 ? at[0] - 50 : at[0] + bar.getWidth() + 50;
        long now = SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Intent nextScreen() throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }

    /**
     * A camera reached over the cloud's HTTP route (protocol 4, no iotType of the IoT shadow or
     * config): its detection screen on a 360x640 phone, where human detection and the pet alarm
     * switched on reach the cloud's model of it and the screen stays. It runs after settings (JUnit
     * orders a class's tests by their names' hashes): the two share the class's JVM, whose MMKV
     * stores and static state outlast a test, and settings' AI screen, run second, shows the
     * vehicle's push off when opened again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detectionOverTheCloud() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account account = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // smart detection (idt2) with PIR, two alarm frequencies, human detection (pdt 1) and
            // a tamper alarm (fcb), as the garage's but no floodlight; protocol 4, caps ver 22 and no
            // spp or iotType: its settings go to the cloud's model over HTTP
            String caps = new JSONObject().put("ver", 22).put("caps", new JSONObject().put("md", 1).put("afq", 3)
                    .put("pir", 1).put("idt2", 1).put("pdt", 1).put("fcb", 1).toString()).toString();
            DeviceCalls.addDevice(account, "ipc", "d5", "Shed", "SN0005").put("deviceUUID", "UUID-0005")
                    .put("devTypeID", 2).put("status", 1).put("protocolVersion", 4).put("capability", caps);
            // its model: PIR on (150), human detection (108) and the pet alarm (264) off
            JSONObject model = SettingsCalls.model(cloud, "SN0005").put("150", 1).put("178", 0).put("151", 0)
                    .put("108", 0).put("264", 0);
            // the same with human detection by night alone (pdt 4), which hides the combined switch
            DeviceCalls.addDevice(account, "ipc", "d6", "Barn", "SN0006").put("deviceUUID", "UUID-0006")
                    .put("devTypeID", 2).put("status", 1).put("protocolVersion", 4)
                    .put("capability", caps.replace("\\\"pdt\\\":1", "\\\"pdt\\\":4"));
            JSONObject barn = SettingsCalls.model(cloud, "SN0006").put("150", 1).put("178", 0).put("151", 0).put("173", 0);
            // the same with a floodlight (flt 2), its linked light (180) and siren (187) off
            DeviceCalls.addDevice(account, "ipc", "d7", "Marsh Post", "SN0007").put("deviceUUID", "UUID-0007")
                    .put("devTypeID", 2).put("status", 1).put("protocolVersion", 4)
                    .put("capability", caps.replace("\\\"fcb\\\":1", "\\\"fcb\\\":1,\\\"flt\\\":2"));
            JSONObject marsh = SettingsCalls.model(cloud, "SN0007").put("150", 1).put("178", 0).put("151", 0).put("180", 0).put("187", 0);
            application = AppStart.withBaseUrl(cloud.url());
            HomeDeviceFragment page = signIn("Shed");

            CameraSettingNewActivity settings = (CameraSettingNewActivity) open(card(page, "Shed").findViewById(R.id.ivSettings));
            Touch.until(settings, shown -> row(shown.getWindow().getDecorView(), shown.getString(R.string.device_sport_detection)) != null);
            Activity detection = open(row(settings, R.string.device_sport_detection));
            click(detection.findViewById(R.id.switch_human_detection));
            Touch.until(() -> model.optInt("108") == 1);
            assertEquals(1, model.getInt("108"));
            answered(detection);
            click(detection.findViewById(R.id.switch_pet_alarm));
            Touch.until(() -> model.optInt("264") == 1);
            assertEquals(1, model.getInt("264"));
            idle(10);
            assertFalse(detection.isFinishing());
            assertTrue(((SwitchButton) detection.findViewById(R.id.switch_pet_alarm)).checked);
            back(detection);
            back(settings);

            settings = (CameraSettingNewActivity) open(card(page, "Barn").findViewById(R.id.ivSettings));
            Touch.until(settings, shown -> row(shown.getWindow().getDecorView(), shown.getString(R.string.device_sport_detection)) != null);
            detection = open(row(settings, R.string.device_sport_detection));
            click(detection.findViewById(R.id.switch_human_night));
            Touch.until(() -> barn.optInt("173") == 1);
            assertEquals(1, barn.getInt("173"));
            answered(detection);
            back(detection);
            back(settings);

            // the floodlight's linked light and siren, switched on, reach the model and are
            // answered; they stay on, and show on when the screen is opened again
            settings = (CameraSettingNewActivity) open(card(page, "Marsh Post").findViewById(R.id.ivSettings));
            Touch.until(settings, shown -> row(shown.getWindow().getDecorView(), shown.getString(R.string.device_sport_detection)) != null);
            detection = open(row(settings, R.string.device_sport_detection));
            for (Object[] each : new Object[][]{{R.id.switch_link_light, "180"}, {R.id.switch_link_siren, "187"}}) {
                ShadowToast.reset();
                click(detection.findViewById((Integer) each[0]));
                Touch.until(() -> marsh.optInt((String) each[1]) == 1);
                assertEquals(1, marsh.getInt((String) each[1]));
                answered(detection);
            }
            idle(10);
            assertTrue(((SwitchButton) detection.findViewById(R.id.switch_link_light)).checked);
            assertTrue(((SwitchButton) detection.findViewById(R.id.switch_link_siren)).checked);
            back(detection);
            detection = open(row(settings, R.string.device_sport_detection));
            assertTrue(((SwitchButton) detection.findViewById(R.id.switch_link_light)).checked);
            assertTrue(((SwitchButton) detection.findViewById(R.id.switch_link_siren)).checked);
        }
    }

    /** Signs in through the app's own screens (see SignInTest); the home page once its card shows. */
    private HomeDeviceFragment signIn(String device) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen()).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
        ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
        click(login.findViewById(R.id.tv_login));
        return home(device);
    }

    /** The main screen that the start opens; its home page once the device's card shows. */
    private HomeDeviceFragment home(String device) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen()).setup().get();
        Touch.until(() -> card((HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0), device) != null);
        idle(30);
        com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(main);
        return (HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0);
    }
}
