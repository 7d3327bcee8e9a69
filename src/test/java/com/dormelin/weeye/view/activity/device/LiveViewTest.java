package com.dormelin.weeye.view.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.callback11.UserRequestManager;
import app.util.CommonUtils3;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import shadows.ShadowCameraPlayer;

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
        SingleVideoPlayActivity live = Robolectric.buildActivity(SingleVideoPlayActivity.class, next).setup().get();
        ShadowCameraPlayer.Device device = ShadowCameraPlayer.device("UUID-0001");
        idle();
        // connected and playing the camera's stream
        assertTrue(live.isPlaying());
        assertEquals(View.GONE, live.btn_refresh.getVisibility());
        assertEquals(0, device.liveStream);
        assertEquals(1, device.sessions);

        LiveFragment page = (LiveFragment) live.playController.pagerAdapter.getPlayFragment(0);
        File album = new File(live.playController.videoMode.baseDir, "dev-1");
        // snapshot: a picture of the stream's size in the device's album folder
        page.onScreenshot();
        idle();
        File[] pictures = album.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, pictures.length);
        assertEquals(1920, ImageIO.read(pictures[0]).getWidth());
        // recording: REC shows while it runs, and a video file is left
        page.stopPlayBack();
        idle();
        assertEquals(View.VISIBLE, live.ll_rec.getVisibility());
        page.stopRecordVideo();
        idle();
        assertEquals(View.GONE, live.ll_rec.getVisibility());
        File[] clips = album.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, clips.length);
        assertEquals("ftyp", new String(Files.readAllBytes(clips[0].toPath()), StandardCharsets.ISO_8859_1).substring(4, 8));
        // talk on and off
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(page.startIntercom());
        idle();
        assertTrue(device.talking);
        live.playController.stopPreviewMode();
        idle();
        assertFalse(device.talking);
        // PTZ: a held arrow moves the head left until it is let go
        page.startPtz("left");
        idle();
        page.onPtzUp();
        idle();
        assertEquals(Arrays.asList("2", "stop"), device.ptzLog);
        // mute and full screen
        live.onSoundChanged(false);
        CameraPlayer player = live.playController.videoMode.deviceController.cameraPlayer;
        assertEquals(CameraPlayer.PlayMuted, player.mstatus & CameraPlayer.PlayMuted);
        live.setLandscapeMode(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());

        // a camera that is offline: no stream, the refresh button and the app's offline notice
        ShadowCameraPlayer.device("UUID-0002").online = false;
        camera.setDeviceID("dev-2");
        camera.setDeviceUUID("UUID-0002");
        CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, main, 10);
        SingleVideoPlayActivity offline = Robolectric.buildActivity(SingleVideoPlayActivity.class, nextScreen(application)).setup().get();
        idle();
        assertFalse(offline.isPlaying());
        assertEquals(View.VISIBLE, offline.btn_refresh.getVisibility());
        assertEquals(-1, ShadowCameraPlayer.device("UUID-0002").liveStream);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView notice = ShadowDialog.getLatestDialog().findViewById(com.velrizo.smarteye.R.id.tvContent);
        assertEquals(offline.getString(com.velrizo.smarteye.R.string.toast_device_offline), notice.getText().toString());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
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
