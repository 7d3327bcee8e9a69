package com.dormelin.weeye.view.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.FeedbackCalls;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: a signed-in user opens help and feedback from the account tab (its list of the user's
 * two cameras shows both; its camera help page is the cloud's page in the app's language), then the
 * feedback list (no open feedback; one finished earlier) and its feedback button, which the cloud
 * lets open a new one (Submit after its device and e-mail fields); a question type is picked and
 * the device's serial typed; sending without a description gets the app's answer and sends
 * nothing; with one it reaches the cloud (type, serial, contact), the form closes with its success
 * toast, and the list shows it waiting. While it waits the feedback button opens no other (the
 * app's answer); its page shows the text sent, no answer yet, and sends a reminder once; an answer
 * typed on its reply form reaches the cloud and the page shows both; its finish button closes it
 * on the cloud, and a second feedback can then be sent; the finished list shows the closed one and
 * the earlier one. Then the settings' app log: log collection on (its upload entry shows), the log
 * uploaded (the cloud's storage keeps the zip), and off. Every step is a tap on a view that is
 * shown and enabled, or typed text.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackTest {

    @Test
    public void feedbackIsSentAndListed() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            FeedbackCalls.addFeedback(user, "The app asked twice for my password", "5", FeedbackCalls.DONE);
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001");
            DeviceCalls.addDevice(user, "ipc", "1002", "Garden", "SN0002");

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle(30);
            shadowOf(application).clearNextStartedActivities();

            // the account tab's help and feedback
            tap(main.navigationBar.Ooooo0o.get(2));
            idle(5);
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(main);
            tap(main.getFragments()[2].getView().findViewById(R.id.feedback));
            next = nextScreen(application);
            HelpAndProblemFeedBackActivity help = Robolectric.buildActivity(HelpAndProblemFeedBackActivity.class, next).setup().get();
            // its device list: both cameras on screen, side by side
            com.dormelin.weeye.Touch.until(() -> rows(help.recyclerView).getChildCount() == 2);
            assertEquals(2, help.recyclerView.getChildCount());
            for (int i = 0; i < 2; i++) {
                android.graphics.Rect shown = new android.graphics.Rect();
                android.view.View camera = help.recyclerView.getChildAt(i);
                assertTrue(camera.getGlobalVisibleRect(shown) && shown.width() == camera.getWidth());
            }
            // the camera help page: the cloud's page in the app's language
            tap(help.findViewById(R.id.tv_camera));
            next = nextScreen(application);
            com.dormelin.weeye.view.CommonWebViewActivity page =
                    Robolectric.buildActivity(com.dormelin.weeye.view.CommonWebViewActivity.class, next).setup().get();
            idle(5);
            com.dormelin.weeye.Touch.until(() -> shadowOf(page.webView).getLastLoadedUrl().startsWith(cloud.url() + "/help/en/1.html?sourceApp=8"));
            assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith(cloud.url() + "/help/en/1.html?sourceApp=8"));
            // its feedback button: no feedback waits for an answer, so the new-feedback form
            tap(page.findViewById(R.id.tv_feedback));
            assertEquals(ProblemFeedbackActivity.class.getName(), nextScreen(application).getComponent().getClassName());
            // its title bar stands first, the title above its feedback button; its back closes it
            TextView title = page.findViewById(R.id.tv_title);
            assertEquals(page.getString(R.string.com_camera), title.getText().toString());
            assertTrue(title.isShown() && top(title) + title.getHeight() <= top(page.findViewById(R.id.tv_feedback)));
            tap(page.findViewById(R.id.iv_back));
            assertTrue(page.isFinishing());

            tap(help.findViewById(R.id.tv_feedback));
            next = nextScreen(application);
            org.robolectric.android.controller.ActivityController<ProblemFeedBackListActivity> listScreen =
                    Robolectric.buildActivity(ProblemFeedBackListActivity.class, next).setup();
            ProblemFeedBackListActivity list = listScreen.get();
            idle(20);
            assertEquals(0, list.adapter.items.size());

            // a new feedback: the list's feedback button opens the form
            tap(list.findViewById(R.id.tv_feedback));
            next = nextScreen(application);
            assertEquals(ProblemFeedbackActivity.class.getName(), next.getComponent().getClassName());
            ProblemFeedbackActivity form = Robolectric.buildActivity(ProblemFeedbackActivity.class, next).setup().get();
            tap(form.findViewById(R.id.ll_select_question));
            android.view.View question = rows((androidx.recyclerview.widget.RecyclerView) form.sendPopup.getContentView()
                    .findViewById(R.id.recyclerView)).getChildAt(2);
            // the popup's rows span the screen, a question on one line
            assertEquals(form.getWindow().getDecorView().getWidth(), question.getWidth());
            assertEquals(1, ((TextView) question.findViewById(R.id.tv_question)).getLineCount());
            tap(question);
            assertEquals(3, form.problemType);
            form.deviceSnInput.setText("SN0001");
            // Submit stands after the fields that it sends
            assertTrue(top(form.findViewById(R.id.tv_submit)) >= top(form.emailInput) + form.emailInput.getHeight()
                    && top(form.emailInput) > top(form.deviceSnInput));

            // no description: the app's answer, nothing sent
            tap(form.findViewById(R.id.tv_submit));
            idle(5);
            assertEquals(form.getString(R.string.toast_null_question_detail), ShadowToast.getTextOfLatestToast());
            assertEquals(1, user.list("feedback").size());

            // with a description it is sent, and the list shows it
            form.feedbackInput.setText("Night vision turns off after an hour");
            form.emailInput.setText("someone@mail.test");
            tap(form.findViewById(R.id.tv_submit));
            idle(20);
            com.dormelin.weeye.Touch.until(form, sending -> sending.isFinishing() && user.list("feedback").size() == 2
                    && sending.getString(R.string.toast_feedback_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(form.getString(R.string.toast_feedback_success), ShadowToast.getTextOfLatestToast());
            assertTrue(form.isFinishing());
            org.json.JSONObject sent = user.list("feedback").get(1);
            assertEquals("SN0001", sent.getString("licenseId"));
            assertEquals("3", sent.getString("problemType"));
            assertEquals("someone@mail.test", sent.getString("contactDetails"));

            // back on the list: the open feedback shows the one sent, waiting
            listScreen.pause().resume();
            idle(20);
            com.dormelin.weeye.Touch.until(() -> list.adapter.items.size() == 1 && rows(list.recyclerView).getChildCount() > 0);
            assertEquals(1, list.adapter.items.size());
            android.view.View row = rows(list.recyclerView).getChildAt(0);
            assertEquals("Night vision turns off after an hour", text(row, R.id.tv_content));
            assertEquals(list.getString(R.string.com_customer_to_processed), text(row, R.id.tv_status));
            assertEquals(list.getString(R.string.user_feedback_issue_3), text(row, R.id.tv_type));

            // while it waits, the feedback button opens no second one: the app's answer
            shadowOf(application).clearNextStartedActivities();
            tap(list.findViewById(R.id.tv_feedback));
            idle(10);
            com.dormelin.weeye.Touch.until(() -> list.getString(R.string.com_customer_un_feedback).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(list.getString(R.string.com_customer_un_feedback), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(application).getNextStartedActivity());

            // its page: the text sent, no answer yet; a reminder reaches the cloud, once (the
            // button then says so)
            tap(row.findViewById(R.id.layout_item));
            next = nextScreen(application);
            ProblemFeedBackTopicActivity topic = Robolectric.buildActivity(ProblemFeedBackTopicActivity.class, next).setup().get();
            idle(20);
            com.dormelin.weeye.Touch.until(() -> messages(topic).equals("[Night vision turns off after an hour]") && topic.noReplayLayout.isShown());
            assertEquals("[Night vision turns off after an hour]", messages(topic));
            assertTrue(topic.noReplayLayout.isShown());
            tap(topic.noReplayRemindText);
            idle(20);
            com.dormelin.weeye.Touch.until(() -> sent.optBoolean("reminded")
                    && topic.getString(R.string.com_customer_feedback_wait_already_remind).equals(topic.noReplayRemindText.getText().toString()));
            assertTrue(sent.getBoolean("reminded"));
            assertEquals(topic.getString(R.string.com_customer_feedback_wait_already_remind), topic.noReplayRemindText.getText().toString());

            // an answer on it: typed on the reply form and sent; the page shows both, newest first
            tap(topic.feedbackText);
            idle(2);
            Intent replyTo = shadowOf(topic).getNextStartedActivityForResult().intent;
            ProblemFeedbackActivity reply = Robolectric.buildActivity(ProblemFeedbackActivity.class, replyTo).setup().get();
            reply.feedbackInput.setText("It turns off with the lights on too");
            tap(reply.findViewById(R.id.tv_submit));
            idle(20);
            com.dormelin.weeye.Touch.until(reply::isFinishing);
            assertTrue(reply.isFinishing());
            shadowOf(topic).receiveResult(replyTo, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
            idle(20);
            com.dormelin.weeye.Touch.until(() -> messages(topic).equals("[It turns off with the lights on too, Night vision turns off after an hour]"));
            assertEquals("[It turns off with the lights on too, Night vision turns off after an hour]", messages(topic));

            // closed with its finish button: the cloud finishes it and the page closes
            tap(topic.solvedText);
            idle(20);
            com.dormelin.weeye.Touch.until(() -> FeedbackCalls.DONE.equals(sent.optString("status")) && topic.isFinishing());
            assertEquals(FeedbackCalls.DONE, sent.getString("status"));
            assertTrue(topic.isFinishing());

            // back on the list: none open; a second feedback can now be sent
            listScreen.pause().resume();
            idle(20);
            com.dormelin.weeye.Touch.until(() -> list.adapter.items.size() == 0);
            assertEquals(0, list.adapter.items.size());
            shadowOf(application).clearNextStartedActivities();
            tap(list.findViewById(R.id.tv_feedback));
            next = nextScreen(application);
            assertEquals(ProblemFeedbackActivity.class.getName(), next.getComponent().getClassName());
            form = Robolectric.buildActivity(ProblemFeedbackActivity.class, next).setup().get();
            tap(form.findViewById(R.id.ll_select_question));
            tap(rows((androidx.recyclerview.widget.RecyclerView) form.sendPopup.getContentView().findViewById(R.id.recyclerView))
                    .getChildAt(0));
            form.deviceSnInput.setText("SN0002");
            form.feedbackInput.setText("The garden camera drops off the Wi-Fi");
            tap(form.findViewById(R.id.tv_submit));
            idle(20);
            com.dormelin.weeye.Touch.until(form, sending -> sending.isFinishing() && user.list("feedback").size() == 3);
            assertEquals(form.getString(R.string.toast_feedback_success), ShadowToast.getTextOfLatestToast());
            assertEquals(3, user.list("feedback").size());
            assertEquals("SN0002", user.list("feedback").get(2).getString("licenseId"));

            // the finished ones: the one closed and the earlier feedback
            tap(list.rightText);
            idle(20);
            com.dormelin.weeye.Touch.until(() -> list.adapter.items.size() == 2);
            assertEquals(2, list.adapter.items.size());
            assertEquals("Night vision turns off after an hour", text(row(list.recyclerView, 0), R.id.tv_content));
            assertEquals("The app asked twice for my password", text(row(list.recyclerView, 1), R.id.tv_content));
            assertEquals(list.getString(R.string.com_customer_completed), text(row(list.recyclerView, 1), R.id.tv_status));

            // the app log: the account tab's settings, log collection on (its upload entry shows)
            // and off again
            shadowOf(application).clearNextStartedActivities();
            tap(clickable(main.getFragments()[2].getView(), main.getString(R.string.com_setting)));
            next = nextScreen(application);
            com.dormelin.weeye.view.activity.user.SettingActivity settings =
                    Robolectric.buildActivity(com.dormelin.weeye.view.activity.user.SettingActivity.class, next).setup().get();
            tap(settings.findViewById(R.id.layout_log_collect));
            next = nextScreen(application);
            com.dormelin.weeye.view.activity.user.LogCollectActivity log =
                    Robolectric.buildActivity(com.dormelin.weeye.view.activity.user.LogCollectActivity.class, next).setup().get();
            assertEquals(android.view.View.GONE, log.tvUploadLog.getVisibility());
            tap(log.switchLogCollect);
            idle(10);
            assertTrue(app.device.PreferenceStore.getBoolean("OPEN_LOG_COLLECT"));
            assertEquals(android.view.View.VISIBLE, log.tvUploadLog.getVisibility());
            // its upload, confirmed: the app's log folder, zipped, is put to the storage that the
            // cloud's token names, which keeps it under the user's log folder
            tap(log.tvUploadLog);
            idle(2);
            tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(60);
            com.dormelin.weeye.Touch.until(() -> FeedbackCalls.storage(cloud).size() == 1);
            assertEquals(log.getString(R.string.toast_feedback_success), ShadowToast.getTextOfLatestToast());
            java.util.Map<String, byte[]> kept = FeedbackCalls.storage(cloud);
            assertEquals(1, kept.size());
            String key = kept.keySet().iterator().next();
            assertTrue(key, key.startsWith(FeedbackCalls.BUCKET + "/common/app/config/log/android/velrizo/" + user.userId + "/app_log_"));
            assertTrue(key, key.endsWith(".zip"));
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(kept.get(key)))) {
                assertTrue(zip.getNextEntry() != null);
            }
            tap(log.switchLogCollect);
            idle(10);
            assertFalse(app.device.PreferenceStore.getBoolean("OPEN_LOG_COLLECT"));
            assertEquals(android.view.View.GONE, log.tvUploadLog.getVisibility());
        }
    }

    /** The clickable view that holds a text (a menu row by its label). */
    private static android.view.View clickable(android.view.View root, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** The messages that a feedback's page shows, newest first. */
    private static String messages(ProblemFeedBackTopicActivity topic) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Object message : topic.adapter.dataList) {
            texts.add(((com.fenrofen.sdk.bean.TopicDetailBean.DataListDTO) message).getMsgContent().getText());
        }
        return texts.toString();
    }

    /** Where the view's top stands in its window. */
    private static int top(android.view.View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place[1];
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of a list at a position, scrolled into view. */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A list as the screen lays it out, its rows made. */
    private static androidx.recyclerview.widget.RecyclerView rows(androidx.recyclerview.widget.RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * A tap as a user makes it: on a view that is shown and enabled, apart from the last (the
     * screens drop taps within 500 ms).
     */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        com.dormelin.weeye.Touch.tap(view);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Intent nextScreen(Application application) throws InterruptedException {
        com.dormelin.weeye.Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
