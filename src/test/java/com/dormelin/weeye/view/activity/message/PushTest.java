package com.dormelin.weeye.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import app.mqtt.MqttConnectionManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.MessageCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.PushBroker;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Push: an MQTT broker (moquette, TLS, its certificate trusted by this machine) runs here and the
 * cloud stand-in's platform config names it. Signed in through the screens, the app asks for the
 * platform config (DeviceManager's timer) and connects its MQTT session (paho) to the broker; a
 * new person alert at the front door, pushed by the cloud, reaches the app's MQTT handler, which
 * shows its notification ("new message from Front door"); the notification's tap opens the
 * device's messages (MessageDeviceActivity), which list the alert.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    @Test
    public void aPushedAlertShowsItsNotificationAndItsTapOpensTheMessages() throws Exception {
        PushBroker broker = new PushBroker();
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001");
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            Touch.tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            Robolectric.buildActivity(MainActivity.class, next).setup();

            // the app connects its MQTT session once it has the platform config
            MqttConnectionManager mqtt = MqttConnectionManager.getInstance();
            Touch.until(() -> mqtt.fenrofenLoggedIn);
            assertTrue(mqtt.fenrofenLoggedIn);
            idle(20);

            MessageCalls.pushAlert(user, "1001", 11, new Date());
            NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            Touch.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            assertEquals(1, shown.size());
            Notification notification = shown.get(0);
            assertEquals(String.format(application.getString(R.string.tips_new_message), "Front door"),
                    shadowOf(notification).getContentText().toString());

            // its tap opens the device's messages, which list the pushed alert
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MessageDeviceActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals("1001", tap.getStringExtra("DEVICE_ID"));
            MessageDeviceActivity device = Robolectric.buildActivity(MessageDeviceActivity.class, tap).setup().get();
            idle(40);
            Touch.until(() -> device.deviceFragment.messagePresenter.messageAdapter.getData().size() == 1);
            assertEquals(1, device.deviceFragment.messagePresenter.messageAdapter.getData().size());
        } finally {
            // the app's own teardown of its MQTT session (as a sign-out does), before the broker stops
            MqttConnectionManager.getInstance().disconnectType(3);
            broker.close();
        }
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
