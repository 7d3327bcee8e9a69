package com.dormelin.weeye.view.activity.setting.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.mqtt.MqttConnectionManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.ShareCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.PushBroker;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Family sharing, the other account's side (the owner's: ShareDeviceTest), by taps: an MQTT broker
 * (PushBroker) runs on this machine and the cloud stand-in's platform config names it; a share
 * made while the account's app is open is pushed to it (ShareCalls, msgid 181) and accepted from
 * the dialog that the push shows; one made while it was away waits under the account tab's device
 * sharing, where it is accepted too. Its own class: the app keeps the platform config (the
 * broker's address) in memory across sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareAcceptTest {

    /**
     * The other account: a share made while its app is open is pushed (MQTT, through a broker on
     * this machine) and accepted from the dialog that the push shows; one made while it was away
     * waits under the account tab's device sharing, where it is accepted too.
     */
    @Test
    public void aSharePushedToTheOpenAppAndOneThatWaitedAreAccepted() throws Exception {
        PushBroker broker = new PushBroker();
        try (CloudService cloud = CloudService.start()) {
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            owner.nickName = "Owner";
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            DeviceCalls.addDevice(owner, "ipc", "1001", "Front door", "SN0001");
            DeviceCalls.addDevice(owner, "ipc", "1002", "Back yard", "SN0002");
            ShareCalls.offer(cloud, owner, "1002", friend, 0);
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "friend@mail.test", "secret34");
            MqttConnectionManager mqtt = MqttConnectionManager.getInstance();
            Touch.until(() -> mqtt.fenrofenLoggedIn);
            assertTrue(mqtt.fenrofenLoggedIn);
            idle(20);

            // The owner shares the front door now: the push shows the request over the main screen.
            ShareCalls.offer(cloud, owner, "1001", friend, 1);
            Dialog pushed = null;
            Touch.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            pushed = ShadowDialog.getLatestDialog();
            assertTrue(pushed.isShowing());
            assertEquals(main.getString(R.string.alert_share_device_des), ((TextView) pushed.findViewById(R.id.title)).getText().toString());
            assertEquals("Owner (Front door)", ((TextView) pushed.findViewById(R.id.message)).getText().toString());
            // Accepted: the device is the friend's too, with the permission it was shared with.
            Touch.tap(pushed.findViewById(R.id.positiveButton));
            idle(20);
            Touch.until(() -> DeviceCalls.device(friend, "1001").optInt("shareAccessSign", -1) == 1
                    && "1".equals(ShareCalls.share(cloud, "1001", friend).optString("state")));
            assertEquals(1, DeviceCalls.device(friend, "1001").getInt("shareAccessSign"));
            assertEquals("1", ShareCalls.share(cloud, "1001", friend).getString("state"));

            // The back yard, shared before: under the account tab's device sharing.
            Touch.tap(main.navigationBar.Ooooo0o.get(2));
            idle(10);
            // its first visit's guide over the screen, tapped away
            android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
            for (int i = 0; i < 5 && decor.getChildAt(decor.getChildCount() - 1).isClickable(); i++) {
                Touch.tap(decor.getChildAt(decor.getChildCount() - 1));
            }
            Touch.tap(withText(main.getWindow().getDecorView(), main.getString(R.string.device_shared)));
            Intent next = nextScreen(application);
            assertEquals(DeviceShareActivity.class.getName(), next.getComponent().getClassName());
            DeviceShareActivity share = Robolectric.buildActivity(DeviceShareActivity.class, next).setup().get();
            idle(10);
            // Shared devices, the requests that the friend received.
            Touch.tap(withText(share.getWindow().getDecorView(), share.getString(R.string.com_shared_device)));
            idle(10);
            Touch.tap(withText(share.tabFragments.get(1).getView(), share.getString(R.string.com_accept)));
            idle(20);
            DeviceAcceptFragment requests = null;
            for (Fragment tab : share.tabFragments.get(1).getChildFragmentManager().getFragments()) {
                requests = tab instanceof DeviceAcceptFragment ? (DeviceAcceptFragment) tab : requests;
            }
            Touch.until(requests, shown -> shown.rvShare.getChildCount() > 0);
            View request = requests.rvShare.getChildAt(0);
            assertEquals(String.format(share.getString(R.string.msg_share_request_you), "Owner", "Back yard"),
                    ((TextView) request.findViewById(R.id.tv_msg_desc)).getText().toString());
            Touch.tap(request.findViewById(R.id.layout));
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(20);
            Touch.until(requests, shown -> DeviceCalls.device(friend, "1002").optInt("shareAccessSign", -1) == 0
                    && "1".equals(ShareCalls.share(cloud, "1002", friend).optString("state"))
                    && share.getString(R.string.device_null).equals(shown.tvErrorText.getText().toString()));
            assertEquals(0, DeviceCalls.device(friend, "1002").getInt("shareAccessSign"));
            assertEquals("1", ShareCalls.share(cloud, "1002", friend).getString("state"));
            assertEquals(share.getString(R.string.device_null), requests.tvErrorText.getText().toString());
        } finally {
            // the app's own teardown of its MQTT session (as a sign-out does), before the broker stops
            MqttConnectionManager.getInstance().disconnectType(3);
            broker.close();
        }
    }

    /** The clickable view under root that shows that text (itself, or the row that holds it). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MainActivity signIn(Application application, String account, String password) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        Touch.tap(login.findViewById(R.id.tv_login));
        Intent started = nextScreen(application);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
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
