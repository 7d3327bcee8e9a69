package com.fenrofen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.DeviceKindCalls;
import cloud.SettingsCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.fenrofen.device.nvr.NvrMainActivity;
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
 * The other device kinds, from the home list: a user signs in, and a tap on the NVR's row opens
 * its main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherDeviceKindsTest {

    @Test
    public void theKindsOpenTheirOwnScreens() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            // a chime (type 9) that a doorbell rings, and one that nothing is bound to yet
            DeviceCalls.addDevice(user, "chime", "c1", "Hall chime", "CHM000001").put("devTypeID", 9);
            DeviceCalls.addDevice(user, "chime", "c2", "Attic chime", "CHM000002").put("devTypeID", 9);
            DeviceCalls.addDevice(user, "doorbell", "b1", "Front bell", "BEL000001");
            DeviceKindCalls.bind(user, "b1", "c1");
            // an NVR (type 11) whose two channels both have an online camera, as the device reports
            // them to the cloud's model (213: channel count, 1015: the channels' states, 67: caps)
            DeviceCalls.addDevice(user, "nvr-neutral", "n1", "Yard NVR", "NVR000001").put("devTypeID", 11)
                    .put("capability", new JSONObject().put("ver", 18)
                            .put("caps", new JSONObject().put("spp", -1).put("rwm", 4).toString()).toString());
            JSONObject model = SettingsCalls.model(cloud, "NVR000001");
            model.put("213", 2);
            model.put("1015", new JSONObject().put("state", new JSONArray()
                    .put(new JSONObject().put("channel", 1).put("state", 1).put("type", 0))
                    .put(new JSONObject().put("channel", 2).put("state", 2).put("type", 0))).toString());
            model.put("67", new JSONArray().put("{}").put("{}").toString());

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

            // the chime: its row opens its screen with the devices bound to it
            tap(page, "c1");
            next = nextScreen(application);
            ChimeMainActivity chime = Robolectric.buildActivity(ChimeMainActivity.class, next).setup().get();
            idle(30);
            System.out.println("CHIME " + chime.adapter.getData() + " nodev " + chime.noDeviceLayout.getVisibility());

            // its settings: the chime's name; an empty name is refused, a new one is kept
            chime.ivSubmit.performClick();
            next = nextScreen(application);
            ChimeSettingActivity settings = Robolectric.buildActivity(ChimeSettingActivity.class, next).setup().get();
            idle(20);
            TextView name = settings.findViewById(R.id.et_device_name);
            View confirm = settings.findViewById(R.id.iv_set_device_name);
            System.out.println("NAME " + settings.nickNameTextView.getText() + " / " + name.getText());
            confirm.performClick();
            name.setText("");
            confirm.performClick();
            idle(5);
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            confirm.performClick();
            name.setText("Hallway chime");
            confirm.performClick();
            idle(30);
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " cloud " + DeviceCalls.device(user, "c1").optString("deviceName"));

            // the NVR: its row opens its main screen
            tap(page, "n1");
            next = nextScreen(application);
            assertEquals(NvrMainActivity.class.getName(), next.getComponent().getClassName());
            NvrMainActivity nvr = Robolectric.buildActivity(NvrMainActivity.class, next).setup().get();
            idle(30);
            assertEquals("NVR", nvr.title.getText().toString());
            RecyclerView channels = nvr.findViewById(R.id.recyclerView);
            System.out.println("CH " + channels.getAdapter().getItemCount() + " add " + nvr.findViewById(R.id.tvAddDevice).getVisibility());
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
