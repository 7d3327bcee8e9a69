package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The home screen: a signed-in user's devices listed from the cloud, searched, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeDeviceListTest {

    @Test
    public void theHomeListFollowsTheCloud() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "d1", "Front door", "SN0001");
            DeviceCalls.addDevice(user, "ipc", "d2", "Garden", "SN0002").put("devStatus", 0);
            DeviceCalls.device(user, "d1").put("roomID", DeviceCalls.addRoom(user, "Hall"));

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(50);
            HomeFragment home = (HomeFragment) main.getFragments()[0];
            System.out.println("LOG " + cloud.log() + " unanswered " + cloud.unanswered());
            System.out.println("titles " + home.titles + " pages " + home.fragmentList);
            HomeDeviceFragment page = (HomeDeviceFragment) home.fragmentList.get(0);
            androidx.recyclerview.widget.RecyclerView list = page.deviceRecyclerView;
            System.out.println("adapter " + list.getAdapter() + " count " + list.getAdapter().getItemCount() + " children " + list.getChildCount() + " room " + page.roomDevicesAdapter.cameraList + " simplify " + page.viewModel.simplifyMode);
            for (int i = 0; i < list.getChildCount(); i++) System.out.println("row " + i + " " + texts(list.getChildAt(i)));
        }
    }

    private static String texts(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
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
