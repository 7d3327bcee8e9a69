package com.dormelin.weeye.view.fragment;

import static com.dormelin.weeye.Touch.tap;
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
import app.util.StorageManager;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.PlaybackCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.photography.PhotographyAlbumListActivity;
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.fenrofen.sdk.bean.FileInfo;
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
 * Playback: a user signs in; the account tab's album lists the two snapshots and two recordings in the
 * app's album folder, opens one and deletes one (a delete with nothing ticked gets the app's "nothing
 * selected" toast), and deleting again, its select-all ticks all and none. The home card opens the camera's player: its live page's time-lapse button opens
 * the time-lapse screen with the camera's tasks (ShadowCameraPlayer): the filming one's Details opens
 * its details, and the album card lists the filmed ones, whose film downloads at a tap (the camera at
 * 80%); at 10%, back from the SD page, a film tapped gets the low-battery tip. The player's tab
 * strip leads to its pages: the cloud page shows the day's cloud recordings (the cloud stand-in,
 * PlaybackCalls) on the time line and its events in its list and plays them; its calendar (the date label) marks the days
 * with recordings (readable on its ground, unlike the days without), and the other day, tapped,
 * lists its events under its date; its delete removes
 * that day (the empty day gets the app's "no data" answer). The SD page opens on the day picked,
 * lists the recordings on the camera's card (ShadowCameraPlayer) and plays the first at once; its
 * calendar marks the card's days, and today, tapped, lists today's; a tap on the second in the
 * page's list plays it from its start; its arrows show the next month and the previous, whose marked
 * day, tapped, lists its recording.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackTest {

    @Test
    public void playback() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001").put("deviceUUID", "UUID-0001").put("devTypeID", 2)
                    .put("capability", "{\"ver\":2,\"caps\":{\"cst\":1,\"evt\":1,\"sd\":1,\"tlr\":1}}").put("cloudstatus", 3);

            // two days of the month with recordings: today and another
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
            PlaybackCalls.addCloudEvent(cloud, "1001", today.atTime(1, 0, 0), 30, 1);
            PlaybackCalls.addCloudEvent(cloud, "1001", today.atTime(2, 30, 0), 20, 2);
            PlaybackCalls.addCloudEvent(cloud, "1001", other.atTime(5, 15, 0), 20, 1);
            ShadowCameraPlayer.Device camera = ShadowCameraPlayer.device("UUID-0001");
            ShadowCameraPlayer.sdRecords(camera, today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                    .addAll(java.util.Arrays.asList("080000-081000", "093000-094500"));
            ShadowCameraPlayer.sdRecords(camera, other.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                    .add("120000-122000");
            // and the 10th of last month
            ShadowCameraPlayer.sdRecords(camera, today.minusMonths(1).withDayOfMonth(10).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                    .add("070000-073000");
            // the card in the camera, and its time-lapse tasks: four filmed, one filming
            camera.params.put("114", 1);
            // it runs on its battery (power type 0), at 80%
            camera.params.put("153", 0);
            camera.params.put("154", 80);
            ShadowCameraPlayer.timeLapses(camera).add(timeLapse("Garden.mp4", 2, "20261201080000", "20261201180000"));
            ShadowCameraPlayer.timeLapses(camera).add(timeLapse("Sunset.mp4", 1, "20261218160000", "20991231200000"));
            ShadowCameraPlayer.timeLapses(camera).add(timeLapse("Harbour.mp4", 2, "20261205070000", "20261205190000"));
            // two more filmed after it in the list, which ended before it: the album's latest
            // film is still the harbour's
            ShadowCameraPlayer.timeLapses(camera).add(timeLapse("Quay.mp4", 2, "20261203070000", "20261203190000"));
            ShadowCameraPlayer.timeLapses(camera).add(timeLapse("Pier.mp4", 2, "20261202070000", "20261202190000"));

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            tap(login.findViewById(R.id.tv_login));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(application)).setup().get();
            idle(30);

            // the album: a snapshot and a recording that the live view left in the device's folder,
            // and one of each from earlier
            File folder = new File(StorageManager.getInstance().getScreenshotsVideosDir(), "1001");
            folder.mkdirs();
            File picture = new File(folder, "20261217_120000.jpg");
            File clip = new File(folder, "20261217_120500.mp4");
            Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8});
            Files.write(clip.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
            picture.setLastModified(clip.lastModified() - 300_000);
            for (String earlier : new String[] {"20261217_110000.jpg", "20261217_110500.mp4"}) {
                File file = new File(folder, earlier);
                Files.copy(earlier.endsWith(".jpg") ? picture.toPath() : clip.toPath(), file.toPath());
                file.setLastModified(clip.lastModified() - 600_000);
            }
            tap(main.navigationBar.Ooooo0o.get(2));
            idle(5);
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(main);
            tap(withText(main.getFragments()[2].getView(), "Device album"));
            ScreenShotsActivity album = Robolectric.buildActivity(ScreenShotsActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(10);
            Touch.until(() -> album.photoAdapter.items.size() == 4 && album.ivPicNone.getVisibility() == View.GONE && tile(album.recyclerView, 1) != null);
            assertEquals(4, album.photoAdapter.items.size());
            assertEquals(View.GONE, album.ivPicNone.getVisibility());
            RecyclerView grid = album.recyclerView;

            // open: newest first under the day's header; a tap on the picture shows it in the preview
            assertEquals(View.VISIBLE, tile(grid, 0).findViewById(R.id.image_play).getVisibility());
            assertEquals(View.GONE, tile(grid, 1).findViewById(R.id.image_play).getVisibility());
            tap(tile(grid, 1).findViewById(R.id.image_brower));
            Intent preview = shadowOf(application).getNextStartedActivity();
            assertEquals(ScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
            ScreenPreviewActivity shown = Robolectric.buildActivity(ScreenPreviewActivity.class, preview).setup().get();
            idle(5);
            Touch.until(() -> shown.fileList.size() == 4
                    && ((androidx.viewpager.widget.ViewPager) shown.findViewById(R.id.preview_view_pager)).getCurrentItem() == 1);
            assertEquals(4, shown.fileList.size());
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) shown.findViewById(R.id.preview_view_pager)).getCurrentItem());
            tap(shown.findViewById(R.id.iv_back));
            assertTrue(shown.isFinishing());

            // delete: nothing ticked gets the app's toast; one ticked and confirmed goes
            tap(album.deleteBar);
            tap(album.findViewById(R.id.iv_delete));
            idle(2);
            assertEquals(album.getString(R.string.toast_unselect), ShadowToast.getTextOfLatestToast());
            tap(tile(grid, 0).findViewById(R.id.selectAllImgId));
            tap(album.findViewById(R.id.iv_delete));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(10);
            Touch.until(() -> folder.list().length == 3 && album.photoAdapter.items.size() == 3
                    && album.getString(R.string.toast_delete_success).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(!clip.exists());
            assertEquals(3, folder.list().length);
            assertEquals(3, album.photoAdapter.items.size());
            assertEquals(album.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            // deleting again: the select-all, back with the delete bar, ticks every file and, tapped
            // again, none
            tap(album.deleteBar);
            TextView selectAll = album.findViewById(R.id.tv_select_all);
            tap(selectAll);
            assertEquals(album.getString(R.string.msg_alarm_detail_unselect_all), selectAll.getText().toString());
            assertEquals(3, album.photoAdapter.items.stream().filter(file -> ((FileInfo) file).getStatus() == 1).count());
            tap(selectAll);
            assertEquals(0, album.photoAdapter.items.stream().filter(file -> ((FileInfo) file).getStatus() == 1).count());

            // the player: the home tab's card opens the camera's live view; the tab strip's titles lead
            // to its cloud and SD pages
            tap(main.navigationBar.Ooooo0o.get(0));
            idle(5);
            Touch.until(() -> card(((HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0)).deviceRecyclerView, "Front door") != null);
            RecyclerView cards = ((HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0)).deviceRecyclerView;
            tap(card(cards, "Front door"));
            SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class,
                    nextScreen(application)).setup().get();
            idle(20);
            Touch.until(() -> withText(player.playController.pagerAdapter.getPlayFragment(0).getView(),
                    player.getString(R.string.com_time_lapse_photography)).isEnabled());
            // the live page's time-lapse button, enabled once the camera plays, opens the camera's
            // time-lapse screen: the task filming (its time left) and the album's latest film; the
            // album lists the camera's films
            tap(withText(player.playController.pagerAdapter.getPlayFragment(0).getView(),
                    player.getString(R.string.com_time_lapse_photography)));
            org.robolectric.android.controller.ActivityController<TimeLapsePhotographyActivity> timeLapseScreen =
                    Robolectric.buildActivity(TimeLapsePhotographyActivity.class, shadowOf(application).getNextStartedActivity()).setup();
            TimeLapsePhotographyActivity tasks = timeLapseScreen.get();
            idle(20);
            Touch.until(() -> "Sunset".equals(text(tasks, R.id.tvTaskName)) && "2026-12-05 07:00 -- 2026-12-05 19:00".equals(text(tasks, R.id.tvAlbumTime)));
            assertEquals(tasks.getString(R.string.com_time_lapse_photography), tasks.title.getText().toString());
            assertEquals("Sunset", text(tasks, R.id.tvTaskName));
            assertEquals("2026-12-18 16:00 -- 2099-12-31 20:00", text(tasks, R.id.tvTaskTime));
            assertTrue(text(tasks, R.id.tvTimeRemaining).startsWith("Auto exit: "));
            assertEquals("2026-12-05 07:00 -- 2026-12-05 19:00", text(tasks, R.id.tvAlbumTime));
            assertTrue(!tasks.findViewById(R.id.layoutEmpty).isShown());
            // the filming task's Details opens its details
            tap(tasks.findViewById(R.id.tvTaskDetails));
            Intent details = shadowOf(application).getNextStartedActivity();
            assertEquals(PhotographyDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertTrue(!Robolectric.buildActivity(PhotographyDetailsActivity.class, details).setup().get().isFinishing());
            tap(tasks.findViewById(R.id.layoutAlbum));
            PhotographyAlbumListActivity films = Robolectric.buildActivity(PhotographyAlbumListActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(10);
            Touch.until(() -> withText(films.findViewById(R.id.container), "Garden.mp4") != null && withText(films.findViewById(R.id.container), "Harbour.mp4") != null);
            View filmList = films.findViewById(R.id.container);
            // each film's row on screen, the list scrolled to it as the user scrolls
            for (String film : new String[]{"Garden.mp4", "Harbour.mp4"}) {
                View row = withText(filmList, film);
                row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
                idle(1);
                assertTrue(film, row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new android.graphics.Rect()));
                // its name and length each on one or two lines
                View cell = (View) row.getParent();
                assertTrue(film, ((TextView) row).getLineCount() <= 2 && ((TextView) cell.findViewById(R.id.tvDuration)).getLineCount() <= 2);
            }
            // a film downloads from the album (the camera at 80%): a tap on its thumbnail writes it
            // where the app keeps the time-lapse films
            tap(((View) withText(filmList, "Garden.mp4").getParent()).findViewById(R.id.image_brower));
            File garden = new File(StorageManager.getStoragePath(films) + "TimeLapse", "SN0001Garden.mp4.mp4");
            Touch.until(() -> garden.length() > 0 && playIcon(filmList, "Garden.mp4").isShown()
                    && shadowOf(playIcon(filmList, "Garden.mp4").getDrawable()).getCreatedFromResId() == R.drawable.btn_homepage_play);
            assertTrue(garden.length() > 0);
            // downloaded, it shows the play icon, and a tap plays it from the phone
            assertTrue(playIcon(filmList, "Garden.mp4").isShown());
            assertEquals(R.drawable.btn_homepage_play, shadowOf(playIcon(filmList, "Garden.mp4").getDrawable()).getCreatedFromResId());
            tap(((View) withText(filmList, "Garden.mp4").getParent()).findViewById(R.id.image_brower));
            assertEquals(TimeLapsePlayBackActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
            tap(films.ivBack);
            idle(2);
            tap(tasks.ivBack);
            assertTrue(films.isFinishing() && tasks.isFinishing());
            timeLapseScreen.pause().stop().destroy();
            View tabs = player.findViewById(R.id.magic_indicator4);
            tab(tabs, player.playController.pagerAdapter.titles[2]);
            PlaybackCloudControlMode cloudMode = (PlaybackCloudControlMode) player.playController.getPlayMode(2);
            PlaybackCloudFragmentNew cloudPage = (PlaybackCloudFragmentNew) player.playController.pagerAdapter.getPlayFragment(2);
            Touch.until(() -> cloudMode.timeRecords.size() == 2 && cloudPage.alarmMsgAdapter.getData().size() == 2 && !ShadowFfplayer.opened.isEmpty());
            // the day's recordings on the time line, its events listed newest first, one playing
            assertEquals(2, cloudMode.timeRecords.size());
            assertEquals("[" + today + " 02:30:00, " + today + " 01:00:00]", times(cloudPage.alarmMsgAdapter.getData()));
            String playlist = new String(Files.readAllBytes(new File(ShadowFfplayer.opened.get(0)).toPath()));
            assertTrue(playlist, playlist.contains(cloud.url() + "/cloud/video/1001/"));
            // a tap on the older event's row (its picture from the cloud) seeks the player to it
            tap(cloudPage.alarmMsgRecyclerView.getChildAt(1));
            idle(20);
            Touch.until(() -> (today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "010000").equals(
                    ShadowFfplayer.startTimes.get(ShadowFfplayer.startTimes.size() - 1)));
            assertEquals(today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "010000",
                    ShadowFfplayer.startTimes.get(ShadowFfplayer.startTimes.size() - 1));

            // the cloud calendar (the date label): its month row (left arrow, month, right arrow) above
            // the days; an arrow touched shows the next or the previous month
            tap(cloudPage.curAlarmMsgDateTv);
            idle(10);
            app.guide.CalendarDialog calendar = (app.guide.CalendarDialog) ShadowDialog.getLatestDialog();
            Touch.frame(calendar.getWindow().getDecorView());
            String[] months = player.getResources().getStringArray(R.array.monthNum);
            assertEquals(months[today.getMonthValue() - 1] + " " + today.getYear(), calendar.titleText.getText().toString());
            int[] month = place(calendar.titleText);
            int[] left = place(calendar.leftButton);
            int[] right = place(calendar.rightButton);
            assertTrue(left[1] < month[1] + calendar.titleText.getHeight() && month[1] < left[1] + calendar.leftButton.getHeight()
                    && right[1] == left[1] && left[0] + calendar.leftButton.getWidth() <= month[0]
                    && month[0] + calendar.titleText.getWidth() <= right[0]
                    && month[1] + calendar.titleText.getHeight() <= place(calendar.calendarView)[1]);
            tap(calendar.rightButton);
            java.time.LocalDate next = today.plusMonths(1);
            assertEquals(months[next.getMonthValue() - 1] + " " + next.getYear(), calendar.titleText.getText().toString());
            tap(calendar.leftButton);
            tap(calendar.leftButton);
            java.time.LocalDate previous = today.minusMonths(1);
            assertEquals(months[previous.getMonthValue() - 1] + " " + previous.getYear(), calendar.titleText.getText().toString());
            tap(calendar.rightButton);
            // the other day, tapped, lists its events under its date
            pickDay(ShadowDialog.getLatestDialog(), other.getDayOfMonth());
            idle(40);
            Touch.until(() -> times(cloudPage.alarmMsgAdapter.getData()).equals("[" + other + " 05:15:00]")
                    && cloudPage.curAlarmMsgDateTv.getText().toString().startsWith(other.toString()));
            assertEquals("[" + other + " 05:15:00]", times(cloudPage.alarmMsgAdapter.getData()));
            assertTrue(cloudPage.curAlarmMsgDateTv.getText().toString().startsWith(other.toString()));

            // delete: the cloud page's delete, confirmed, removes that day's recordings
            assertTrue(cloudPage.deleteControlView.isEnabled());
            tap(cloudPage.deleteControlView);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
            idle(30);
            Touch.until(() -> PlaybackCalls.events(cloud, "1001").size() == 2 && cloudPage.alarmMsgAdapter.getData().isEmpty()
                    && player.getString(R.string.toast_delete_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(2, PlaybackCalls.events(cloud, "1001").size());
            assertEquals(player.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            // a day without recordings: the list shows the app's "no data" answer
            assertEquals(0, cloudPage.alarmMsgAdapter.getData().size());
            assertEquals(player.getString(R.string.com_nodata), ((TextView) cloudPage.alarmMsgAdapter.getEmptyView()
                    .findViewById(R.id.tv_empty_view_tip)).getText().toString());
            assertEquals(1, cloudPage.alarmMsgAdapter.getItemCount());

            // SD card: the SD page opens on the day picked, lists its recording on the camera's
            // card and plays it at once; the screen shows it plays
            Thread.sleep(600);
            tab(tabs, player.playController.pagerAdapter.titles[1]);
            PlaybackController2 sdMode = (PlaybackController2) player.playController.getPlayMode(1);
            Touch.until(() -> spans(sdMode.records).equals("[12:00:00-12:20:00]") && ShadowCameraPlayer.sdPlayed(camera).size() == 1 && player.isPlaying());
            assertEquals("[12:00:00-12:20:00]", spans(sdMode.records));
            assertEquals(View.GONE, player.noSdView.getVisibility());
            String day = today.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            String otherDay = other.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            assertEquals("[" + otherDay + "120000]", ShadowCameraPlayer.sdPlayed(camera).toString());
            assertTrue(player.isPlaying());

            // the SD calendar marks the card's days: today, tapped, lists its two recordings; a tap
            // on the page's second moves the playback to its start
            View calendarButton = withText(player.playController.pagerAdapter.getPlayFragment(1).getView(),
                    player.getString(R.string.device_playback_calendar));
            tap(calendarButton);
            idle(10);
            pickDay(ShadowDialog.getLatestDialog(), today.getDayOfMonth());
            idle(30);
            Touch.until(() -> spans(sdMode.records).equals("[08:00:00-08:10:00, 09:30:00-09:45:00]")
                    && ((PlaybackSdFragment) player.playController.pagerAdapter.getPlayFragment(1)).rv_alarm_list.getChildCount() > 1);
            assertEquals("[08:00:00-08:10:00, 09:30:00-09:45:00]", spans(sdMode.records));
            RecyclerView sdList = ((PlaybackSdFragment) player.playController.pagerAdapter.getPlayFragment(1)).rv_alarm_list;
            tap(sdList.getChildAt(1).findViewById(R.id.id_index_gallery_item_image));
            idle(10);
            Touch.until(() -> ShadowCameraPlayer.sdPlayed(camera).size() == 3);
            assertEquals("[" + otherDay + "120000, " + day + "080000, " + day + "093000]", ShadowCameraPlayer.sdPlayed(camera).toString());
            // the SD calendar's arrows: the next month (no recordings, asked of the card) and the
            // previous, whose 10th, marked and tapped, lists its recording
            tap(calendarButton);
            idle(10);
            app.guide.CalendarDialog sdCalendar = (app.guide.CalendarDialog) ShadowDialog.getLatestDialog();
            tap(sdCalendar.rightButton);
            idle(10);
            Touch.frame(sdCalendar.getWindow().getDecorView());
            assertEquals(months[next.getMonthValue() - 1] + " " + next.getYear(), sdCalendar.titleText.getText().toString());
            tap(sdCalendar.leftButton);
            tap(sdCalendar.leftButton);
            idle(10);
            assertEquals(months[previous.getMonthValue() - 1] + " " + previous.getYear(), sdCalendar.titleText.getText().toString());
            pickDay(sdCalendar, 10);
            idle(30);
            Touch.until(() -> spans(sdMode.records).equals("[07:00:00-07:30:00]"));
            assertEquals("[07:00:00-07:30:00]", spans(sdMode.records));

            // the camera at 10%: back on the Live tab the live view reads its params again, and a
            // film tapped in the time-lapse album gets the low-battery tip instead of a download
            camera.params.put("154", 10);
            tab(tabs, player.playController.pagerAdapter.titles[0]);
            Touch.until(() -> "10%".equals(player.tv_electricity.getText().toString()) && withText(player.playController.pagerAdapter
                    .getPlayFragment(0).getView(), player.getString(R.string.com_time_lapse_photography)).isEnabled());
            tap(withText(player.playController.pagerAdapter.getPlayFragment(0).getView(), player.getString(R.string.com_time_lapse_photography)));
            TimeLapsePhotographyActivity again = Robolectric.buildActivity(TimeLapsePhotographyActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(20);
            Touch.until(() -> text(again, R.id.tvAlbumTime).startsWith("2026-12-05"));
            tap(again.findViewById(R.id.layoutAlbum));
            PhotographyAlbumListActivity album2 = Robolectric.buildActivity(PhotographyAlbumListActivity.class,
                    shadowOf(application).getNextStartedActivity()).setup().get();
            idle(10);
            Touch.until(() -> withText(album2.findViewById(R.id.container), "Harbour.mp4") != null);
            tap(((View) withText(album2.findViewById(R.id.container), "Harbour.mp4").getParent()).findViewById(R.id.image_brower));
            idle(5);
            android.app.Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertTrue(withText(tip.getWindow().getDecorView(), player.getString(R.string.device_time_lapse_low_battery)) != null);
            assertTrue(!new File(StorageManager.getStoragePath(films) + "TimeLapse", "SN0001Harbour.mp4.mp4").exists());
        }
    }

    /** A tap on a day of the calendar dialog that shows, once it marks the day: a touch down and up at its cell. */
    private static void pickDay(android.app.Dialog dialog, int day) throws InterruptedException {
        app.guide.CalendarDialog calendar = (app.guide.CalendarDialog) dialog;
        assertTrue(calendar.isShowing());
        com.fenrofen.base.view.CalendarView view = calendar.calendarView;
        Touch.until(() -> view.hasMarkedDate(view.getYear(), view.getMonth(), day));
        // the dialog as the screen shows it (the host draws no window itself): the month's grid
        View window = calendar.getWindow().getDecorView();
        Touch.frame(window);
        // the day reads on the calendar's ground, in a colour unlike a day without recordings
        int plain = 1;
        while (view.hasMarkedDate(view.getYear(), view.getMonth(), plain)) {
            plain++;
        }
        int ground = ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
        int marked = dayColour(view, day);
        assertTrue(com.dormelin.weeye.Drawn.contrast(marked, ground) >= 4.5);
        assertTrue(marked != dayColour(view, plain));
        int index = view.firstDayOffset + day - 1;
        float x = (index % 7 + 0.5f) * view.drawParams.cellWidth;
        float y = view.drawParams.headerHeight + (index / 7 + 0.5f) * view.drawParams.cellHeight;
        // (the grid takes touches in its onTouchEvent without being clickable, which Touch.tapAt refuses:
        // the finger's down and up go through the dialog window's root)
        int[] place = new int[2];
        view.getLocationInWindow(place);
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, place[0] + x, place[1] + y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, place[0] + x, place[1] + y, 0));
    }

    /** Where the view stands in its window (x, y). */
    private static int[] place(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place;
    }

    /** The colour that the calendar draws a day of its month in: its paint as the grid, drawn once, draws that day's cell. */
    private static int dayColour(com.fenrofen.base.view.CalendarView view, int day) {
        int cell = view.weekNames.length + view.firstDayOffset + day - 1;
        java.util.List<String> texts = new java.util.ArrayList<>();
        java.util.List<Integer> colours = new java.util.ArrayList<>();
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
                colours.add(paint.getColor());
            }
        });
        assertEquals(String.valueOf(day), texts.get(cell));
        return colours.get(cell);
    }

    /** The play (or download) icon of the album's row of a film. */
    private static android.widget.ImageView playIcon(View list, String film) {
        return ((View) withText(list, film).getParent()).findViewById(R.id.image_play);
    }

    /** A time-lapse task as the camera lists it. */
    private static org.json.JSONObject timeLapse(String id, int status, String start, String stop) throws org.json.JSONException {
        return new org.json.JSONObject().put("id", id).put("status", status).put("start_time", start).put("stop_time", stop)
                .put("interval", 30).put("duration", 20);
    }

    /** A text as the screen shows it: the view found must show, with a size. */
    private static String text(android.app.Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view.getText().toString();
    }

    /** The home list's card of a device, by its name. */
    private static View card(RecyclerView cards, String name) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (withText(cards.getChildAt(i), name) != null) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap on the tab strip's title; the pager slides to its page as the screen is drawn (the host draws no window itself). */
    private static void tab(View strip, String title) throws InterruptedException {
        View tab = withText(strip, title);
        assertTrue(title, tab != null && tab.isShown());
        tap(tab);
        idle(30);
        Touch.frame(strip);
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
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
