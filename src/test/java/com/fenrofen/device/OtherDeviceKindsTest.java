package com.fenrofen.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.DeviceKindCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.fenrofen.device.jingle.JingleMainActivity;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrSearchDeviceActivity;
import com.fenrofen.device.receptacle.ReceptacleMainActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity;
import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.velrizo.smarteye.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The other device kinds, from the home list: a user signs in; a chime's row opens the chime's
 * screen with the doorbells bound to it (none for the other chime), its settings show its name and
 * online state, refuse an empty name with the app's message and keep a new one in the cloud; a
 * jingle's row opens its screen, online as the IoT channel reports it, and its plan switched off is
 * kept on the device; a receptacle's row opens its screen, on as the device keeps it, and its switch
 * shuts it down on the device and shows it off, and a common countdown picked on its countdown
 * screen (none when no time is picked) is listed there; the NVR's row opens the NVR's main screen, whose add entry opens the search for cameras.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherDeviceKindsTest {

    @Test
    public void theKindsOpenTheirOwnScreens() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // two chimes (type 9): one that a doorbell rings, one that nothing is bound to yet
            DeviceCalls.addDevice(user, "chime", "c1", "Hall chime", "CHM000001").put("devTypeID", 9);
            DeviceCalls.addDevice(user, "chime", "c2", "Attic chime", "CHM000002").put("devTypeID", 9);
            DeviceCalls.addDevice(user, "doorbell", "b1", "Front bell", "BEL000001");
            DeviceKindCalls.bind(user, "b1", "c1");
            // an NVR (type 11) that can add cameras to its channels (rwm bit 4)
            DeviceCalls.addDevice(user, "nvr-neutral", "n1", "Yard NVR", "NVR000001").put("devTypeID", 11)
                    .put("capability", new JSONObject().put("ver", 18)
                            .put("caps", new JSONObject().put("spp", -1).put("rwm", 4).toString()).toString());
            // a jingle (type 12) on the IoT channel, online, whose sleep plan is on
            DeviceCalls.addDevice(user, "ipc", "j1", "Porch jingle", "JNG000001").put("devTypeID", 12).put("iotType", 3)
                    .put("iot", new JSONObject().put("828", 1).put("827", new JSONArray().put(new JSONObject()
                            .put("enable", true).put("start_time", "22:00").put("stop_time", "06:00")
                            .put("repeat", new JSONArray().put(1))).toString()));
            // a receptacle (type 14) on the IoT channel, online and switched on (837: 1 shut down)
            DeviceCalls.addDevice(user, "ipc", "r1", "Desk receptacle", "RCP000001").put("devTypeID", 14).put("iotType", 3)
                    .put("iot", new JSONObject().put("837", 0));

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            next = nextScreen(application);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(30);
            HomeDeviceFragment page = (HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0);
            // the IoT channel reports the jingle's state once the app has the platform config
            for (int i = 0; i < 300 && page.roomDevicesAdapter.statusMap.isEmpty(); i++) {
                idle(1);
            }

            // a chime's row opens its screen with the devices bound to it; the other chime has none
            tap(page, "c2");
            ChimeMainActivity chime = Robolectric.buildActivity(ChimeMainActivity.class, nextScreen(application)).setup().get();
            idle(20);
            assertEquals(View.VISIBLE, chime.noDeviceLayout.getVisibility());
            tap(page, "c1");
            chime = Robolectric.buildActivity(ChimeMainActivity.class, nextScreen(application)).setup().get();
            idle(20);
            assertEquals(View.GONE, chime.noDeviceLayout.getVisibility());
            assertEquals("Front bell", ((CameraInfo) chime.adapter.getData().get(0)).getDeviceName());

            // its settings show its name and online state; an empty name is refused with the app's
            // message, a new one is kept by the cloud
            chime.ivSubmit.performClick();
            ChimeSettingActivity settings = Robolectric.buildActivity(ChimeSettingActivity.class, nextScreen(application)).setup().get();
            idle(20);
            TextView name = settings.findViewById(R.id.et_device_name);
            View confirm = settings.findViewById(R.id.iv_set_device_name);
            assertEquals("Hall chime", name.getText().toString());
            assertEquals(settings.getString(R.string.com_online), ((TextView) settings.findViewById(R.id.status)).getText().toString());
            confirm.performClick();
            name.setText("");
            confirm.performClick();
            idle(5);
            assertEquals(settings.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
            confirm.performClick();
            name.setText("Hallway chime");
            confirm.performClick();
            idle(30);
            assertEquals(settings.getString(R.string.device_update_name_success), ShadowToast.getTextOfLatestToast());
            assertEquals("Hallway chime", DeviceCalls.device(user, "c1").optString("deviceName"));

            // the jingle's row opens its screen, online, with its plan on; switching the plan off is
            // kept on the device (the IoT platform)
            tap(page, "j1");
            JingleMainActivity jingle = Robolectric.buildActivity(JingleMainActivity.class, nextScreen(application)).setup().get();
            idle(20);
            assertEquals(View.VISIBLE, jingle.findViewById(R.id.ll_state_on).getVisibility());
            CompoundButton plan = jingle.findViewById(R.id.switch_btn_schedules);
            assertEquals(true, plan.isChecked());
            plan.performClick();
            idle(20);
            assertEquals(jingle.getString(R.string.toast_set_success), ShadowToast.getTextOfLatestToast());
            assertEquals(0, DeviceCalls.device(user, "j1").getJSONObject("iot").getInt("828"));

            // the receptacle's row opens its screen, which reads its switch from the device (on); the
            // switch shuts it down on the device and the screen shows it off
            tap(page, "r1");
            ReceptacleMainActivity receptacle = Robolectric.buildActivity(ReceptacleMainActivity.class, nextScreen(application)).setup().get();
            TextView state = receptacle.findViewById(R.id.tv_state);
            for (int i = 0; i < 300 && !receptacle.getString(R.string.receptacle_on).equals(state.getText().toString()); i++) {
                idle(1);
            }
            assertEquals(receptacle.getString(R.string.receptacle_on), state.getText().toString());
            receptacle.findViewById(R.id.ll_switch).performClick();
            idle(30);
            assertEquals(receptacle.getString(R.string.receptacle_off), state.getText().toString());
            assertEquals(1, DeviceCalls.device(user, "r1").getJSONObject("iot").getInt("837"));
            // its countdown entry opens the countdown screen
            receptacle.findViewById(R.id.ll_countdown_timer).performClick();
            ReceptacleCountdownActivity countdown = Robolectric.buildActivity(ReceptacleCountdownActivity.class, nextScreen(application)).setup().get();
            idle(10);
            assertEquals(countdown.getString(R.string.set_countdown), countdown.title.getText().toString());
            // its add entry opens the add screen: saved with no time picked nothing is kept; a time
            // picked is kept among the common countdowns, which the countdown screen then lists
            RecyclerView common = countdown.findViewById(R.id.recycler_view_common_countdown);
            int listed = common.getAdapter().getItemCount();
            for (int kept = 0; kept < 2; kept++) {
                countdown.findViewById(R.id.tv_add_common_countdown).performClick();
                Intent add = nextScreen(application);
                ReceptacleCommonCountdownAddActivity adding = Robolectric.buildActivity(ReceptacleCommonCountdownAddActivity.class, add).setup().get();
                assertEquals(adding.getString(R.string.add_common_countdown), adding.title.getText().toString());
                if (kept == 1) {
                    ((WheelView) adding.findViewById(R.id.options_min)).setCurrentItem(5);
                }
                adding.findViewById(R.id.btn_bottom).performClick();
                shadowOf(countdown).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
                idle(10);
                assertEquals(listed + kept, common.getAdapter().getItemCount());
            }

            // the NVR's row opens its main screen, which offers to add a camera; that opens the
            // search for cameras, with the NVR's own connect option
            tap(page, "n1");
            next = nextScreen(application);
            assertEquals(NvrMainActivity.class.getName(), next.getComponent().getClassName());
            NvrMainActivity nvr = Robolectric.buildActivity(NvrMainActivity.class, next).setup().get();
            idle(20);
            assertEquals("NVR", nvr.title.getText().toString());
            assertEquals(View.VISIBLE, nvr.findViewById(R.id.tvAddDevice).getVisibility());
            nvr.findViewById(R.id.tvAddDevice).performClick();
            next = nextScreen(application);
            NvrSearchDeviceActivity search = Robolectric.buildActivity(NvrSearchDeviceActivity.class, next).setup().get();
            idle(20);
            assertEquals(search.getString(R.string.add_camera), search.title.getText().toString());
            assertEquals(View.VISIBLE, search.findViewById(R.id.layoutConnectNvr).getVisibility());
        }
    }

    /** Taps the row of the home list that shows the device. */
    private static void tap(HomeDeviceFragment page, String id) {
        RecyclerView list = page.deviceRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            CameraInfo device = page.roomDevicesAdapter.cameraList.get(position);
            if (id.equals(device.getDeviceID())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + id);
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
