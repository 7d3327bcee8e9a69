package com.dormelin.weeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.AppVersionCalls;
import cloud.CloudService;
import cloud.UserConfigCalls;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import api.config.ApiConfig;
import com.velrizo.smarteye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric creates the app's Application, the splash shows and leads on to the next
 * screen; the main screen's config decides its update check and starts push.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActivityStartTest {

    /**
     * The splash leads to the sign-in screen with nobody signed in. After sign-in the main screen
     * takes the cloud config with the user's config on the IoT platform: the update check runs while
     * that config leaves it on (the app's own config has it on: 309 is 1) and shows nothing with no
     * newer version; push starts, with its notification channels. Once the app has its platform
     * config, the next start (the splash leads to the main screen) with the check off (0) shows no
     * dialog though a newer version is published, and with it on shows the update dialog.
     */
    @Test
    public void splashLeadsToSignInAndTheMainScreenChecksForAnUpdateAsItsConfigSaysAndStartsPush() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            assertEquals(cloud.url(), ApiConfig.baseUrl);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = nextScreen(application);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            Touch.tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

            // the first start: the check runs and finds no newer version; push's channels
            Touch.until(() -> calls(cloud, "/v2/app/upgrade/version/get") == 1);
            String updateTitle = main.getString(R.string.alert_app_need_update_title);
            idle(10);
            assertEquals(null, shownDialog(updateTitle));
            NotificationManager notifications = application.getSystemService(NotificationManager.class);
            for (String channel : new String[]{"107117", "107118", "107119"}) {
                assertTrue(channel, notifications.getNotificationChannel(channel) != null);
            }

            // the next start, once the app has its platform config: the check off, a newer version
            Touch.until(() -> calls(cloud, "/v2/app/config/pf/init") > 0);
            UserConfigCalls.set(cloud, user, new JSONObject().put("app", new JSONObject().put("309", 0)));
            AppVersionCalls.publish(cloud, 2, false);
            Robolectric.buildActivity(SplashActivity.class).setup();
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(MainActivity.class, next).setup();
            // the config taken: its language file asked for (the storage token)
            Touch.until(() -> calls(cloud, "/v1/app/face/sts/token/get") == 2);
            idle(10);
            assertEquals(1, calls(cloud, "/openapi/client/config"));
            assertEquals(1, calls(cloud, "/v2/app/upgrade/version/get"));
            assertEquals(null, shownDialog(updateTitle));

            // and with the check on: the update dialog, which "not now" closes
            UserConfigCalls.set(cloud, user, new JSONObject().put("app", new JSONObject().put("309", 1)));
            Robolectric.buildActivity(SplashActivity.class).setup();
            Robolectric.buildActivity(MainActivity.class, nextScreen(application)).setup();
            Touch.until(() -> shownDialog(updateTitle) != null);
            Dialog update = shownDialog(updateTitle);
            Touch.tap(update.findViewById(R.id.tv_2));
            assertTrue(!update.isShowing());
        }
    }

    /** The update dialog while it shows, else null. */
    private static Dialog shownDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(R.id.tv_title);
            if (dialog.isShowing() && shown != null && title.equals(shown.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private static long calls(CloudService cloud, String path) {
        return cloud.log().stream().filter(call -> call.endsWith(" " + path)).count();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper on (the splash image loads on Glide's threads, then fades in) until a screen is started. */
    private static Intent nextScreen(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
