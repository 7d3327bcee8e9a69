package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.playback.PlaybackCloudControlMode;
import app.playback.PlaybackController2;
import app.util.CommonUtils3;
import app.util.StorageManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.PlaybackCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shadows.ShadowCameraPlayer;
import shadows.ShadowFfplayer;

/**
 * Playback: a user signs in; the account tab's album lists the snapshot and recording in the app's
 * album folder, opens one and deletes one (a delete with nothing ticked gets the app's "nothing
 * selected" toast). The camera's player, opened on the route that the home card's playback sends,
 * shows the day's cloud recordings (the cloud stand-in, PlaybackCalls) on the time line and its
 * events in the cloud page's list, plays them, and deletes the day (the empty day gets the app's
 * "no data" answer); its SD page lists the recordings on the camera's card (ShadowCameraPlayer) and
 * plays them: the day's first at once, another from its start on a tap on it in the page's list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackTest {

    @Test
    public void playback() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001").put("deviceUUID", "UUID-0001").put("devTypeID", 0)
                    .put("capability", "{\"ver\":2,\"caps\":{\"cst\":1,\"evt\":1,\"sd\":1}}").put("cloudstatus", 3);

            java.time.LocalDate today = java.time.LocalDate.now();
            PlaybackCalls.addCloudEvent(cloud, "1001", today.atTime(1, 0, 0), 30, 1);
            PlaybackCalls.addCloudEvent(cloud, "1001", today.atTime(2, 30, 0), 20, 2);
            ShadowCameraPlayer.Device camera = ShadowCameraPlayer.device("UUID-0001");
            ShadowCameraPlayer.sdRecords(camera, today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                    .addAll(java.util.Arrays.asList("080000-081000", "093000-094500"));

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(application)).setup().get();
            idle(30);

            // the album: a snapshot and a recording that the live view left in the device's folder
            File folder = new File(StorageManager.getInstance().getScreenshotsVideosDir(), "1001");
            folder.mkdirs();
            File picture = new File(folder, "20261217_120000.jpg");
            File clip = new File(folder, "20261217_120500.mp4");
            Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8});
            Files.write(clip.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
            picture.setLastModified(clip.lastModified() - 300_000);
            main.navigationBar.Ooooo0o.get(2).performClick();
            idle(5);
            withText(main.getFragments()[2].getView(), "Device album").performClick();
            ScreenShotsActivity album = Robolectric.buildActivity(ScreenShotsActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(10);
            assertEquals(2, album.photoAdapter.items.size());
            assertEquals(View.GONE, album.ivPicNone.getVisibility());
            RecyclerView grid = album.recyclerView;
            layout(grid);

            // open: newest first under the day's header; a tap on the picture shows it in the preview
            assertEquals(View.VISIBLE, tile(grid, 0).findViewById(R.id.image_play).getVisibility());
            assertEquals(View.GONE, tile(grid, 1).findViewById(R.id.image_play).getVisibility());
            tile(grid, 1).findViewById(R.id.image_brower).performClick();
            Intent preview = shadowOf(application).getNextStartedActivity();
            assertEquals(ScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
            ScreenPreviewActivity shown = Robolectric.buildActivity(ScreenPreviewActivity.class, preview).setup().get();
            idle(5);
            assertEquals(2, shown.fileList.size());
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) shown.findViewById(R.id.preview_view_pager)).getCurrentItem());
            shown.finish();

            // delete: nothing ticked gets the app's toast; one ticked and confirmed goes
            album.deleteBar.performClick();
            album.findViewById(R.id.iv_delete).performClick();
            idle(2);
            assertEquals(album.getString(R.string.toast_unselect), ShadowToast.getTextOfLatestToast());
            layout(grid);
            tile(grid, 0).findViewById(R.id.selectAllImgId).performClick();
            album.findViewById(R.id.iv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
            idle(10);
            assertEquals("[20261217_120000.jpg]", java.util.Arrays.toString(folder.list()));
            assertEquals(1, album.photoAdapter.items.size());
            assertEquals(album.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            album.finish();

            // cloud playback: the camera's player, on the route that the home card's playback sends
            // (HomeDeviceFragment.openCamera, type 2) with the camera of the home list
            HomeDeviceFragment page = (HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0);
            android.os.Bundle bundle = new android.os.Bundle();
            for (com.fenrofen.sdk.bean.CameraInfo info : page.roomDevicesAdapter.cameraList) {
                if ("1001".equals(info.getDeviceID())) {
                    bundle.putSerializable("cameraInfo", info);
                }
            }
            bundle.putInt("type", 2);
            CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, main, 10);
            SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class,
                    nextScreen(application)).setup().get();
            idle(20);
            player.vp_single_play.setCurrentItem(2);
            idle(30);
            PlaybackCloudControlMode cloudMode = (PlaybackCloudControlMode) player.playController.getPlayMode(2);
            PlaybackCloudFragmentNew cloudPage = (PlaybackCloudFragmentNew) player.playController.pagerAdapter.getPlayFragment(2);
            // the day's recordings on the time line, its events listed newest first, one playing
            assertEquals(2, cloudMode.timeRecords.size());
            assertEquals("[" + today + " 02:30:00, " + today + " 01:00:00]", times(cloudPage.alarmMsgAdapter.getData()));
            String playlist = new String(Files.readAllBytes(new File(ShadowFfplayer.opened.get(0)).toPath()));
            assertTrue(playlist, playlist.contains(cloud.url() + "/cloud/video/1001/"));

            // delete: the cloud page's delete, confirmed, removes the day's recordings
            assertTrue(cloudPage.deleteControlView.isEnabled());
            cloudPage.deleteControlView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
            idle(30);
            assertTrue(PlaybackCalls.events(cloud, "1001").isEmpty());
            assertEquals(player.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            // a day without recordings: the list shows the app's "no data" answer
            assertEquals(0, cloudPage.alarmMsgAdapter.getData().size());
            assertEquals(player.getString(R.string.com_nodata), ((TextView) cloudPage.alarmMsgAdapter.getEmptyView()
                    .findViewById(R.id.tv_empty_view_tip)).getText().toString());
            assertEquals(1, cloudPage.alarmMsgAdapter.getItemCount());

            // SD card: the SD page lists the day's recordings on the camera's card
            player.vp_single_play.setCurrentItem(1);
            idle(30);
            PlaybackController2 sdMode = (PlaybackController2) player.playController.getPlayMode(1);
            assertEquals("[08:00:00-08:10:00, 09:30:00-09:45:00]", spans(sdMode.records));
            assertEquals(View.GONE, player.noSdView.getVisibility());
            // the card plays from the day's first recording and the screen shows it plays; a tap on
            // the page's second recording moves the playback to its start
            String day = today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            assertEquals("[" + day + "080000]", ShadowCameraPlayer.sdPlayed(camera).toString());
            assertTrue(player.isPlaying());
            RecyclerView sdList = ((PlaybackSdFragment) player.playController.pagerAdapter.getPlayFragment(1)).rv_alarm_list;
            sdList.scrollToPosition(1);
            layout(sdList);
            sdList.getChildAt(0).findViewById(R.id.id_index_gallery_item_image).performClick();
            idle(10);
            assertEquals("[" + day + "080000, " + day + "093000]", ShadowCameraPlayer.sdPlayed(camera).toString());
        }
    }

    /** Recordings as start-end times of day. */
    private static String spans(java.util.List<com.fenrofen.sdk.bean.VideoTimeRecord> records) {
        java.util.List<String> spans = new java.util.ArrayList<>();
        for (com.fenrofen.sdk.bean.VideoTimeRecord r : records) {
            spans.add(String.format("%02d:%02d:%02d-%02d:%02d:%02d", r.StartHour, r.StartMinute, r.StartSecond,
                    r.EndHour, r.EndMinute, r.EndSecond));
        }
        return spans.toString();
    }

    /** The cloud events as the list shows them: their times. */
    private static String times(java.util.List<?> messages) {
        java.util.List<String> times = new java.util.ArrayList<>();
        for (Object message : messages) {
            times.add(((com.fenrofen.sdk.bean.DeviceAlarmMessage) message).getCreateDate());
        }
        return times.toString();
    }

    /** The album grid's n-th picture or video tile (the sections' headers left out). */
    private static View tile(RecyclerView grid, int n) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.image_brower) != null && n-- == 0) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
