package com.dormelin.weeye.view.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import app.callback11.UserRequestManager;
import app.util.CommonUtils3;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveViewTest {

    @Test
    public void liveView() throws Exception {
        String cloud = AppStart.refusedAddress();
        Application application = AppStart.withBaseUrl(cloud);
        UserInfo user = new UserInfo();
        user.setUserAccount("someone@mail.test");
        user.setUserID(7L);
        user.setApiServer(cloud);
        user.setCountryCode("1");
        UserRequestManager.getInstance().userCache.OooOoO(user);
        FenrofenUser.getInstance().saveUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        CameraInfo camera = new CameraInfo();
        camera.setDeviceID("dev-1");
        camera.setSnNum("SN0001");
        camera.setDeviceUUID("UUID-0001");
        camera.setDeviceName("Front door");
        camera.setStatus(1);
        camera.setVer(2);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", camera);
        bundle.putInt("type", 0);
        bundle.putBoolean("IS_DELAY_INIT", true);
        bundle.putBoolean("isFromIndex", true);
        CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, main, 10);
        Intent next = nextScreen(application);
        assertNotNull(next);
        assertEquals(SingleVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SingleVideoPlayActivity> c = Robolectric.buildActivity(SingleVideoPlayActivity.class, next).setup();
        SingleVideoPlayActivity live = c.get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("PLAYING " + live.isPlaying);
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
