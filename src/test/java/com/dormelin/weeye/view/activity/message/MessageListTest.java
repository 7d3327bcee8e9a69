package com.dormelin.weeye.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.MessageCalls;
import cloud.PlaybackCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.user.AccountTest;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.MainMsgAlarmFragment;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.velrizo.smarteye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shadows.ShadowFfplayer;

/**
 * Alerts and messages: the cloud stand-in holds the account's alerts (a motion, a person and a
 * visitor at the front door today, a motion in the garden yesterday, on the older message
 * server); signed in through the
 * screens, the message tab lists each device with its newest alert; edit, tick the garden, delete:
 * the cloud drops the garden's alerts and the tab follows; a tap on the front door opens
 * its own messages (MessageDeviceActivity, as the row's click starts it) with the day's three
 * alerts, newest first, which the cloud now holds as read; a tap on one opens its clip (the
 * device's video at the alert's time: its cloud page plays the cloud's recording of it from
 * then); edit, tick the newest, delete, confirm:
 * the cloud drops it and the list follows. A delete with nothing ticked gets the app's "select one"
 * toast. The type filter offers the camera's kinds: one the day has none of shows the list's empty
 * view, motion only the motion alert. The AI search opens for the camera (an AI camera with the
 * event service): no words get the app's "enter words" toast, words that no alert's description
 * holds its "no match" view, words that two hold both hits, newest first, each picture fetched from
 * the cloud; edit, both hits ticked, the edit bar's delete: the cloud drops them and the search
 * finds none; an unread alert come meanwhile, found, ticked and marked read shows read (the cloud
 * keeps it); one come since shows once the hits, and then the camera's alerts, are pulled down.
 * Every step is a tap on a view that is shown and enabled, a drag, typed text or the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a phone's size, text measured as the phone measures it: edit mode's title row
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageListTest {

    @Test
    public void theAccountsAlertsAreListedOpenedAndDeleted() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001");
            DeviceCalls.addDevice(user, "ipc", "1002", "Garden", "SN0002");
            DeviceCalls.device(user, "1001").put("capability", new JSONObject().put("ver", 18)
                    .put("caps", new JSONObject().put("md", 1).put("dcb", 1).put("bcd", 1).put("ai", 1).put("evt", 1).put("sd", 1).put("cst", 1).toString()).toString())
                    .put("cloudstatus", 3);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            long day = today.getTimeInMillis();
            DeviceCalls.device(user, "1001").put("aiSearchTag", true);
            MessageCalls.addAlert(user, "1001", 1, new Date(day + 60_000L))           // motion, 00:01
                    .put("description", "A cat crosses the yard");
            MessageCalls.addAlert(user, "1001", 11, new Date(day + 180_000L))         // person, 00:03
                    .put("description", "A man in a red coat at the door");
            PlaybackCalls.addCloudEvent(cloud, "1001", java.time.LocalDate.now().atTime(0, 3), 30, 11); // its recording
            MessageCalls.addAlert(user, "1001", 3, new Date(day + 120_000L))          // visitor, 00:02
                    .put("description", "A courier rings the bell");
            MessageCalls.addAlert(user, "1002", 1, new Date(day - 3_600_000L), 0);    // yesterday 23:00, older server

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            Touch.tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(30);

            // the message tab: each device with its newest alert (the front door's person alert)
            Touch.tap(main.navigationBar.Ooooo0o.get(1));
            idle(40);
            MainMsgAlarmFragment tab = (MainMsgAlarmFragment) main.getFragments()[1];
            Touch.until(() -> tab.dataList.size() == 2);
            List<String> rows = new ArrayList<>();
            for (DevicesWithNewestMsgForMultiSelect row : tab.dataList) {
                DevicesWithNewestMsg newest = (DevicesWithNewestMsg) row.data;
                rows.add(newest.deviceName + ":" + newest.imageAlertType);
            }
            assertEquals("[Front door:11, Garden:1]", rows.toString());

            // edit, tick the garden, delete, confirm: the cloud drops the garden's alerts and the
            // tab follows
            RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
            View done = tab.getView().findViewById(R.id.tv_complete);
            View bottom = tab.getView().findViewById(R.id.rl_bottom);
            assertFalse(done.isShown() || bottom.isShown()); // "Done" and the delete bar in edit mode only
            Touch.tap(tab.getView().findViewById(R.id.v_edit));
            assertTrue(done.isShown() && bottom.isShown());
            Touch.tap(row(list, 1).findViewById(R.id.ll_checkbox));
            Touch.tap(tab.getView().findViewById(R.id.rl_bottom));
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(40);
            Touch.until(() -> MessageCalls.alerts(user).size() == 3 && tab.dataList.size() == 1);
            for (JSONObject alert : MessageCalls.alerts(user)) {
                assertEquals("1001", alert.getString("deviceID"));
            }
            assertEquals(3, MessageCalls.alerts(user).size());
            assertEquals(1, tab.dataList.size());

            // a tap on the front door opens its own messages: the day's three, newest first
            Touch.tap(row(list, 0).findViewById(R.id.layout));
            next = shadowOf(application).getNextStartedActivity();
            assertEquals(MessageDeviceActivity.class.getName(), next.getComponent().getClassName());
            MessageDeviceActivity device = Robolectric.buildActivity(MessageDeviceActivity.class, next).setup().get();
            Touch.until(() -> types(device.deviceFragment).equals("[11, 3, 1]") && MessageCalls.alerts(user).stream().allMatch(alert -> alert.optBoolean("read")));
            idle(40);
            AccountTest.tapAwayGuides(device);
            MessageDeviceFragment messages = device.deviceFragment;
            assertEquals("[11, 3, 1]", types(messages));
            RecyclerView alerts = messages.mPullToRefreshListView.getRefreshableView();
            assertEquals(application.getString(R.string.device_setting_people_detection),
                    ((TextView) row(alerts, 0).findViewById(R.id.text_type_v)).getText().toString());
            for (JSONObject alert : MessageCalls.alerts(user)) {
                assertTrue(alert.getBoolean("read"));
            }

            // a tap on an alert's picture opens its clip: the device's video at the alert's time
            Touch.tap(row(alerts, 0).findViewById(R.id.layout_play));
            idle(2);
            Intent clip = shadowOf(application).getNextStartedActivity();
            assertEquals(SingleVideoPlayActivity.class.getName(), clip.getComponent().getClassName());
            assertEquals(((DeviceAlarmMessage) messages.messagePresenter.messageAdapter.getData().get(0)).getCreateDate(),
                    clip.getStringExtra("time"));
            assertTrue(clip.getBooleanExtra("isFromMessage", false));
            // opened, it shows its cloud page (type 2), which plays the recording from that time
            SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class, clip).setup().get();
            idle(30);
            Touch.until(() -> ShadowFfplayer.startTimes.contains(day(today) + "000300"));
            assertEquals(2, player.vp_single_play.getCurrentItem());
            assertEquals(day(today) + "000300", ShadowFfplayer.startTimes.get(ShadowFfplayer.startTimes.size() - 1));

            // the page's title, back and edit stand first, then the day strip, then the list; the
            // edit bar (its count and delete) shows in edit mode only
            View page = messages.getView();
            View back = page.findViewById(R.id.iv_back), edit = page.findViewById(R.id.edit), days = page.findViewById(R.id.rv_day);
            assertTrue(page.findViewById(R.id.title).getBottom() <= back.getTop() && back.isShown() && edit.isShown()
                    && edit.getBottom() <= days.getTop() && days.getBottom() <= page.findViewById(R.id.swipe_refresh_layout).getTop());
            assertFalse(page.findViewById(R.id.selected_count).isShown() || page.findViewById(R.id.btn_delete).isShown());

            // a delete with nothing ticked: the app's own answer
            Touch.tap(messages.getView().findViewById(R.id.edit));
            idle(2);
            assertTrue(page.findViewById(R.id.selected_count).isShown()); // the edit bar, its delete tapped next
            Touch.tap(messages.getView().findViewById(R.id.btn_delete));
            idle(2);
            assertEquals(application.getString(R.string.toast_unselect), ShadowToast.getTextOfLatestToast());
            // edit mode's title on one line, no blank band above Cancel; "select all" touched ticks
            // the three (the count), touched again none
            TextView selectAll = page.findViewById(R.id.select_all), count = page.findViewById(R.id.selected_count);
            assertEquals(1, ((TextView) page.findViewById(R.id.title)).getLineCount());
            Touch.tap(selectAll);
            assertEquals(application.getString(R.string.msg_alarm_detail_selected) + 3, count.getText().toString());
            Touch.tap(selectAll);
            assertEquals(application.getString(R.string.msg_alarm_detail_selected) + 0, count.getText().toString());

            // tick the newest (the person), delete, confirm: the cloud drops it and the list follows
            Touch.tap(row(alerts, 0));
            idle(2);
            Touch.tap(messages.getView().findViewById(R.id.btn_delete));
            idle(2);
            Dialog confirm = ShadowDialog.getLatestDialog();
            Touch.tap(confirm.findViewById(R.id.positiveButton));
            idle(40);
            Touch.until(() -> MessageCalls.alerts(user).size() == 2 && types(messages).equals("[3, 1]"));
            assertEquals(2, MessageCalls.alerts(user).size());
            for (JSONObject alert : MessageCalls.alerts(user)) {
                assertTrue(alert.getInt("imageAlertType") != 11);
            }
            assertEquals("[3, 1]", types(messages));

            // the type filter offers the camera's kinds (motion, visitor, cry); crying, of which
            // the day has none, gets the screen's empty view; motion only the motion alert
            assertEquals("[]", filter(messages, 2));
            assertEquals(application.getString(R.string.toast_null_alert), emptyText(messages));
            assertEquals("[1]", filter(messages, 0));

            // the AI search (the device has it) opens for this camera; a search without words
            // gets the app's "enter words" toast, words that no alert's description holds its
            // "no match" view
            Touch.tap(messages.getView().findViewById(R.id.layout_ai_search));
            idle(5);
            Touch.until(() -> MessageSearchActivityNew.class.getName().equals(shadowOf(device).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
            next = shadowOf(device).getNextStartedActivityForResult().intent;
            assertEquals(MessageSearchActivityNew.class.getName(), next.getComponent().getClassName());
            MessageSearchActivityNew search = Robolectric.buildActivity(MessageSearchActivityNew.class, next).setup().get();
            idle(20);
            Touch.until(() -> search.searchFragment.selectedCameras.size() == 1);
            assertEquals(1, search.searchFragment.selectedCameras.size());
            assertEquals("1001", ((com.fenrofen.sdk.bean.CameraInfo) search.searchFragment.selectedCameras.get(0)).getDeviceID());
            TextView words = search.findViewById(R.id.et_ai_search);
            View searchButton = search.findViewById(R.id.tv_ai_search_button);
            Touch.tap(searchButton);
            idle(2);
            assertEquals(application.getString(R.string.device_video_enter_search), ShadowToast.getTextOfLatestToast());
            words.setText("giraffe");
            Touch.tap(searchButton);
            idle(40);
            Touch.until(() -> cloud.log().contains("GET /v1/app/ai/search/list") && application.getString(R.string.device_video_search_no_found)
                    .equals(((TextView) search.findViewById(R.id.tv_search_empty_title)).getText().toString()));
            assertTrue(cloud.log().contains("GET /v1/app/ai/search/list"));
            assertEquals(application.getString(R.string.device_video_search_no_found),
                    ((TextView) search.findViewById(R.id.tv_search_empty_title)).getText().toString());

            // words that two alerts' descriptions hold: the hits, newest first, each with its
            // picture fetched from the cloud
            words.setText("the");
            int calls = cloud.log().size();
            Touch.tap(searchButton);
            idle(60);
            Touch.until(() -> search.findViewById(R.id.swipe_refresh_layout).isShown() && !search.findViewById(R.id.layout_search_empty).isShown()
                    && cloud.log().subList(calls, cloud.log().size()).stream().filter(call -> call.startsWith("GET /alert/picture/")).count() == 2
                    && row(((com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView) search.findViewById(R.id.pull_to_refresh_view))
                    .getRefreshableView(), 1).findViewById(R.id.txt_time_v) != null);
            assertTrue(search.findViewById(R.id.swipe_refresh_layout).isShown());
            assertFalse(search.findViewById(R.id.layout_search_empty).isShown());
            RecyclerView hits = ((com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView)
                    search.findViewById(R.id.pull_to_refresh_view)).getRefreshableView();
            List<String> found = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                View hit = row(hits, i);
                String time = ((TextView) hit.findViewById(R.id.txt_time_v)).getText().toString();
                found.add(((TextView) hit.findViewById(R.id.text_type_v)).getText() + time.substring(time.lastIndexOf(' ')));
            }
            assertEquals("[" + application.getString(R.string.device_visit) + " 00:02:00, "
                    + application.getString(R.string.device_setting_motion_detection) + " 00:01:00]", found.toString());
            List<String> pictures = new ArrayList<>();
            for (String call : cloud.log().subList(calls, cloud.log().size())) {
                if (call.startsWith("GET /alert/picture/")) {
                    pictures.add(call.substring(call.indexOf('-') + 1));
                }
            }
            assertEquals("[" + day(today) + "000200.jpg, " + day(today) + "000100.jpg]", pictures.toString());

            // edit, both hits ticked by touches, the edit bar's delete confirmed: the cloud drops
            // them and the search, run again, finds none
            Touch.tap(search.findViewById(R.id.edit));
            Touch.tap(row(hits, 0));
            Touch.tap(row(hits, 1));
            assertEquals(application.getString(R.string.msg_alarm_detail_selected) + 2,
                    ((TextView) search.findViewById(R.id.selected_count)).getText().toString());
            Touch.tap(search.findViewById(R.id.btn_delete));
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(40);
            Touch.until(() -> MessageCalls.alerts(user).isEmpty() && search.findViewById(R.id.layout_search_empty).isShown());
            assertTrue(MessageCalls.alerts(user).isEmpty());
            assertFalse(search.findViewById(R.id.swipe_refresh_layout).isShown());

            // an alert that came meanwhile, unread, which the words match: searched again, edit,
            // ticked, marked read: its row shows it read, and the cloud keeps it
            JSONObject fox = MessageCalls.addAlert(user, "1001", 1, new Date(day + 240_000L)).put("description", "A fox at the gate");
            Touch.tap(searchButton);
            idle(40);
            Touch.until(() -> search.findViewById(R.id.swipe_refresh_layout).isShown() && row(hits, 0).findViewById(R.id.txt_time_v) != null);
            assertEquals(R.drawable.ic_message_play_n, shadowOf(((ImageView) row(hits, 0).findViewById(R.id.iv_message_type)).getDrawable()).getCreatedFromResId());
            Touch.tap(search.findViewById(R.id.edit));
            Touch.tap(row(hits, 0));
            Touch.tap(search.findViewById(R.id.pps_message_mark_btn));
            idle(2);
            assertEquals(R.drawable.ic_message_play_p, shadowOf(((ImageView) row(hits, 0).findViewById(R.id.iv_message_type)).getDrawable()).getCreatedFromResId());
            assertEquals(List.of(fox), MessageCalls.alerts(user));

            // a deer come since: the hits (out of edit mode once marked) pulled down ask the cloud
            // again and list it first; back on the camera's alerts (motion only), pulled down, they
            // list it with the fox
            MessageCalls.addAlert(user, "1001", 1, new Date(day + 300_000L)).put("description", "A deer by the fence");
            Touch.drag(hits, -hits.getHeight());
            idle(40);
            Touch.until(() -> time(row(hits, 0)).endsWith(" 00:05:00"));
            assertTrue(time(row(hits, 0)).endsWith(" 00:05:00"));
            Touch.back(search);
            assertEquals("[1]", types(messages));
            Touch.drag(alerts, -alerts.getHeight());
            idle(40);
            Touch.until(() -> types(messages).equals("[1, 1]"));
            assertEquals("[1, 1]", types(messages));
            assertTrue(time(row(alerts, 0)).endsWith("00:05:00"));

            laterVisits(application, cloud, user, day, tab, device);
            deleteTheDay(application, cloud, user, tab);
        }
    }

    /**
     * Later visits: the front door's messages opened again (its guides seen)
     * and the garden's (a camera without evt: no cloud guide), each with more alerts than a page;
     * with no guide to close, the list takes the finger: a drag scrolls it, a touch on an alert
     * after that drag opens it, drags to its end bring the next page and, back at its top, a pull
     * asks the cloud again.
     */
    private static void laterVisits(Application application, CloudService cloud, Account user, long day,
            MainMsgAlarmFragment tab, MessageDeviceActivity first) throws Exception {
        for (int i = 0; i < 25; i++) { // 25 each (the front door has two)
            MessageCalls.addAlert(user, "1002", 1, new Date(day + (10 + i) * 60_000L));
            if (i < 23) {
                MessageCalls.addAlert(user, "1001", 1, new Date(day + (10 + i) * 60_000L));
            }
        }
        Touch.back(first);
        shadowOf(application).clearNextStartedActivities();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        Touch.drag(list, -list.getHeight());
        Touch.until(() -> tab.dataList.size() == 2);
        for (String name : new String[]{"Front door", "Garden"}) {
            int at = ((DevicesWithNewestMsg) tab.dataList.get(0).data).deviceName.equals(name) ? 0 : 1;
            Touch.tap(row(list, at).findViewById(R.id.layout));
            MessageDeviceActivity device = Robolectric.buildActivity(MessageDeviceActivity.class, nextScreen(application)).setup().get();
            MessageDeviceFragment messages = device.deviceFragment;
            List<?> shown = messages.messagePresenter.messageAdapter.getData();
            Touch.until(() -> shown.size() == 20);
            idle(20);
            ViewGroup decor = (ViewGroup) device.getWindow().getDecorView();
            assertFalse(name, decor.getChildAt(decor.getChildCount() - 1).getClass().getName().endsWith("MaskView"));
            RecyclerView alerts = messages.mPullToRefreshListView.getRefreshableView();
            Touch.drag(alerts, alerts.getHeight() / 2);
            assertTrue(name, alerts.computeVerticalScrollOffset() > 0);
            Touch.tap(alerts.getChildAt(alerts.getChildCount() / 2).findViewById(R.id.layout_play));
            assertEquals(SingleVideoPlayActivity.class.getName(), nextScreen(application).getComponent().getClassName());
            for (int d = 0; d < 50 && shown.size() == 20; d++) {
                Touch.drag(alerts, alerts.getHeight() / 2);
                idle(2);
            }
            Touch.until(() -> shown.size() > 20);
            assertEquals(name, 25, shown.size());
            for (int d = 0; d < 40 && alerts.computeVerticalScrollOffset() > 0; d++) {
                Touch.drag(alerts, -alerts.getHeight() / 2);
            }
            Touch.until(() -> !messages.refreshLayout.isRefreshing()); // the spinner gone
            int asked = asks(cloud);
            Touch.drag(alerts, -alerts.getHeight());
            Touch.until(() -> asks(cloud) > asked);
            assertTrue(name, asks(cloud) > asked);
            Touch.back(device);
        }
    }

    /**
     * A day's alerts deleted: the front door's messages
     * opened again, all 25 stored on the earlier visit and the first 20 listed, edit, "select all",
     * delete, confirmed: the cloud drops the day and the list empties; neither a pull nor the page
     * opened again brings any back.
     */
    private static void deleteTheDay(Application application, CloudService cloud, Account user, MainMsgAlarmFragment tab) throws Exception {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        int at = ((DevicesWithNewestMsg) tab.dataList.get(0).data).deviceName.equals("Front door") ? 0 : 1;
        Touch.tap(row(list, at).findViewById(R.id.layout));
        MessageDeviceActivity device = Robolectric.buildActivity(MessageDeviceActivity.class, nextScreen(application)).setup().get();
        MessageDeviceFragment messages = device.deviceFragment;
        List<?> shown = messages.messagePresenter.messageAdapter.getData();
        Touch.until(() -> shown.size() == 20);
        idle(20);
        RecyclerView alerts = messages.mPullToRefreshListView.getRefreshableView();
        View page = messages.getView();
        Touch.tap(page.findViewById(R.id.edit));
        Touch.tap(page.findViewById(R.id.select_all));
        assertEquals(application.getString(R.string.msg_alarm_detail_selected) + 20, ((TextView) page.findViewById(R.id.selected_count)).getText().toString());
        Touch.tap(page.findViewById(R.id.btn_delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Touch.until(() -> MessageCalls.alerts(user).stream().noneMatch(alert -> alert.optString("deviceID").equals("1001")) && types(messages).equals("[]"));
        assertTrue(MessageCalls.alerts(user).stream().noneMatch(alert -> alert.optString("deviceID").equals("1001")));
        assertEquals("[]", types(messages));
        Touch.until(() -> !messages.refreshLayout.isRefreshing());
        int asked = asks(cloud);
        Touch.drag(alerts, -alerts.getHeight());
        Touch.until(() -> asks(cloud) > asked && !messages.refreshLayout.isRefreshing());
        idle(20);
        assertEquals("[]", types(messages));
        Touch.back(device);
        int before = asks(cloud);
        Touch.tap(row(list, at).findViewById(R.id.layout));
        MessageDeviceFragment again = Robolectric.buildActivity(MessageDeviceActivity.class, nextScreen(application)).setup().get().deviceFragment;
        Touch.until(() -> asks(cloud) > before && application.getString(R.string.toast_null_alert).equals(emptyText(again)));
        idle(20);
        assertEquals("[]", types(again));
    }

    /** How often the cloud was asked for a device's alerts of a day. */
    private static int asks(CloudService cloud) {
        return (int) cloud.log().stream().filter(call -> call.endsWith("/v3/app/event/list")).count();
    }

    private static String types(MessageDeviceFragment messages) {
        List<Integer> types = new ArrayList<>();
        for (Object row : messages.messagePresenter.messageAdapter.getData()) {
            types.add(((DeviceAlarmMessage) row).getImageAlertType());
        }
        return types.toString();
    }

    /** The time that a row shows. */
    private static String time(View row) {
        return ((TextView) row.findViewById(R.id.txt_time_v)).getText().toString();
    }

    /** Picks the type filter's row at a position, saves, and answers the reloaded list's types (others than before). */
    private static String filter(MessageDeviceFragment messages, int position) throws InterruptedException {
        String before = types(messages);
        Touch.tap(messages.getView().findViewById(R.id.iv_select_type));
        idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView kinds = dialog.findViewById(R.id.rv_event);
        Touch.tap(row(kinds, position));
        Touch.tap(dialog.findViewById(R.id.tv_save));
        idle(40);
        Touch.until(() -> !types(messages).equals(before));
        return types(messages);
    }

    /** The row of a list at a position, as the screen shows it once the list is scrolled to it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the list's empty view, when it shows. */
    private static String emptyText(MessageDeviceFragment messages) {
        TextView empty = messages.adapterHelper.getEmptyView().findViewById(R.id.empty);
        return empty.getVisibility() == View.VISIBLE ? empty.getText().toString() : null;
    }

    private static String day(Calendar day) {
        return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(day.getTime());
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
