package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.PlanCalls;
import cloud.PlaybackCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Drawn;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.push.MyFirebaseMessagingService;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.message.HistoryDeviceActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.SelectPackageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.SelectPackageServiceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.MessageDeviceHistoryFragment;
import com.dormelin.weeye.view.fragment.OrderFragment;
import com.fenrofen.google.pay.GooglePayServiceImpl;
import app.callback7.GooglePayHelper;
import com.velrizo.smarteye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Cloud storage plans: a signed-in user taps the cloud storage offer's notification (a push of
 * Google's messaging): the device picker lists the account's devices without a plan (one with a
 * running order is not), the garden camera is ticked and the plan screen shows the plans that the
 * cloud offers (month, year, auto-renewing) with their prices (its agreement opens its page,
 * which holds the agreement's title); the
 * auto-renewing plan is picked
 * and paid with Google Play: paying before ticking the renewal agreement gets the app's agreement
 * dialog (its text readable on the dialog's own background), and once agreed, Google Play (no Play Store here) leaves it unpaid: no purchase screen,
 * no order. The front door camera (event recording), picked instead, opens the service plan
 * screen, whose options name the plan on offer for the storage and AI type picked (none for event
 * recording with AI) and its price. The AI service offer's notification opens the AI package screen with the AI plans that
 * the cloud offers. The porch camera's settings (from its home card) show its cloud storage
 * running until its order's due date, and its order list shows the order alone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudPlanTest {

    @Test
    public void aPlanIsPickedAndLeftUnpaid() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001").put("capability", "{\"ver\":2,\"caps\":{\"evt\":1}}");
            DeviceCalls.addDevice(user, "ipc", "1002", "Garden", "SN0002");
            DeviceCalls.addDevice(user, "ipc", "1003", "Porch", "SN0003").put("cloudstatus", 3).put("devTypeID", 2)
                    .put("deviceUUID", "UUID-0003").put("status", 1)
                    .put("capability", "{\"ver\":2,\"caps\":{\"cst\":1}}");
            org.json.JSONObject month = PlanCalls.addPlan(cloud, "p1", "M", 0, 7, "4.99", "cloud_7d_month", "");
            PlanCalls.addPlan(cloud, "p2", "Y", 0, 7, "49.99", "cloud_7d_year", "");
            PlanCalls.addPlan(cloud, "p3", "M", 0, 30, "9.99", "cloud_30d_month_auto", "g30");
            PlanCalls.addPlan(cloud, "p4", "M", 1, 7, "14.99", "cloud_allday_month", "");
            PlanCalls.addAiPlan(cloud, "a1", "M", "2.99", "ai_month");
            PlanCalls.addAiPlan(cloud, "a2", "Y", "29.99", "ai_year");
            PlanCalls.addOrder(user, "A100", "1003", month, "2026-12-01T08:00:00");
            // two cameras whose plans have expired
            DeviceCalls.addDevice(user, "ipc", "1004", "Attic", "SN0004");
            DeviceCalls.addDevice(user, "ipc", "1005", "Garage", "SN0005");
            PlanCalls.addOrder(user, "A090", "1004", month, "2025-03-01T08:00:00");
            PlanCalls.addOrder(user, "A095", "1005", month, "2025-06-01T08:00:00");
            // the garage camera records its events to the cloud (evt)
            DeviceCalls.device(user, "1005").put("capability", new JSONObject().put("ver", 18).put("caps", new JSONObject().put("evt", 1).toString()).toString());
            PlaybackCalls.addCloudEvent(cloud, "1005", java.time.LocalDate.now().atTime(0, 5), 20, 1);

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
            shadowOf(application).clearNextStartedActivities();

            // the cloud storage offer's notification, tapped: the device picker
            Notification offer = push(application, "Cloud storage", "A plan for your cameras", "28");
            next = shadowOf(offer.contentIntent).getSavedIntent();
            assertEquals(CloudSelectDeviceActivity.class.getName(), next.getComponent().getClassName());
            CloudSelectDeviceActivity select = Robolectric.buildActivity(CloudSelectDeviceActivity.class, next).setup().get();
            idle(30);
            Touch.until(() -> "[Front door, Garden]".equals(String.valueOf(select.getDeviceList())) && select.binding.recyclerView.getChildCount() > 1);
            assertEquals("[Front door, Garden]", String.valueOf(select.getDeviceList()));
            // its rows span the screen, a name on one line
            View garden = select.binding.recyclerView.getChildAt(1);
            assertEquals(select.getWindow().getDecorView().getWidth(), garden.getWidth());
            assertEquals(1, ((TextView) garden.findViewById(R.id.tv_device_name)).getLineCount());

            // tick the garden camera, go on to the plans
            tap(select.binding.recyclerView.getChildAt(1));
            tap(select.binding.btnSubscribe);
            next = nextScreen(application);
            assertEquals(CloudPlanActivity.class.getName(), next.getComponent().getClassName());
            CloudPlanActivity plans = Robolectric.buildActivity(CloudPlanActivity.class, next).setup().get();
            idle(30);
            Touch.until(() -> "US$4.99".equals(plans.tvPrice.getText().toString()) && plans.monthRecyclerView.getChildCount() > 0
                    && plans.yearRecyclerView.getChildCount() > 0 && plans.subscribeRecyclerView.getChildCount() > 0);
            // the plans on offer for the garden camera, the month plan picked first
            assertEquals("1002", plans.cameraInfo.getDeviceID());
            assertEquals("US$4.99/" + plans.getString(R.string.cloud_service_month_unit), priceOf(plans.monthRecyclerView, 0));
            assertEquals("US$49.99/" + plans.getString(R.string.cloud_service_year_unit), priceOf(plans.yearRecyclerView, 0));
            assertEquals("US$9.99/" + plans.getString(R.string.cloud_service_month_unit), priceOf(plans.subscribeRecyclerView, 0));
            assertEquals("US$4.99", plans.tvPrice.getText().toString());
            // (the plan screen's summary) Pay and the picked plan's price, description and titles
            // read on the screen's dark ground
            for (int id : new int[]{R.id.btn_pay, R.id.tvPrice, R.id.tvServiceDesc, R.id.tvTitleMonth, R.id.tvTitleSubscribe}) {
                TextView text = plans.findViewById(id);
                assertTrue(text.getText().toString(), Drawn.contrast(text, text.getText().toString(), null) >= 4.5);
            }
            // its agreement opens: the storage agreement's page, the Google Play channel's (English)
            tap(plans.findViewById(R.id.tv_privacy_agreement));
            next = nextScreen(application);
            assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("velrizo_storage_server_en.html", next.getStringExtra("WEBVIEW_FILENAME"));
            // the page holds the agreement's title (the host's WebView draws no page: the URL that
            // it loads, and the asset there as the app ships it)
            CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, next).setup().get();
            assertEquals("file:///android_asset/velrizo_storage_server_en.html", shadowOf(page.webView).getLastLoadedUrl());
            try (java.io.InputStream asset = page.getAssets().open("velrizo_storage_server_en.html")) {
                assertTrue(new String(asset.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                        .contains("<title>" + page.getString(R.string.device_cloud_storage_desc_key) + "</title>"));
            }
            assertFalse(page.findViewById(R.id.tv_feedback).isShown()); // its feedback bar only on help pages

            // pick the auto-renewing plan and pay: the pay methods come up, Google Play first
            tap(plans.subscribeRecyclerView.getChildAt(0));
            assertEquals("p3", plans.selectedPackage.getId());
            assertEquals("US$9.99", plans.tvPrice.getText().toString());
            tap(plans.findViewById(R.id.btn_pay));
            idle(10);
            Touch.until(() -> plans.payDialog.isShowing() && !plans.payMethodItems.isEmpty());
            android.app.Dialog pay = plans.payDialog;
            assertTrue(pay.isShowing());
            assertEquals("Google Pay", plans.payMethodItems.get(0).getName());
            assertEquals(3, plans.payType);

            // paying without ticking the renewal agreement: the app asks for it first
            tap(pay.findViewById(R.id.btnPayDialog));
            android.app.Dialog agreement = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(plans.getString(R.string.com_confirmation_agreement),
                    ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
            assertNull(shadowOf(application).getNextStartedActivity());
            // its text reads on the dialog's own background (the colour behind it in its own window)
            for (int id : new int[]{R.id.tvTitle, R.id.tvContent}) {
                TextView text = agreement.findViewById(id);
                assertTrue(Drawn.contrast(text, text.getText().toString(), agreement.getWindow().getDecorView()) >= 4.5);
            }

            // agree and pay: Google Play answers unpaid, so no purchase and no order
            tap(agreement.findViewById(R.id.tvOk));
            idle(20);
            assertTrue(plans.agreementCheckBox.isChecked());
            assertFalse(((GooglePayServiceImpl) GooglePayHelper.getGooglePayService()).isConnected);
            assertFalse(plans.loadingShowing);
            assertFalse(plans.isFinishing());
            assertNull(shadowOf(application).getNextStartedActivity());
            assertNull(PlanCalls.order(user, "1002"));

            // back on the device picker, the front door camera (event recording) instead: its plan
            // screen; event recording with AI has no plan on offer, event recording alone has the
            // year plan
            tap(select.binding.recyclerView.getChildAt(1));
            tap(select.binding.recyclerView.getChildAt(0));
            tap(select.binding.btnSubscribe);
            next = nextScreen(application);
            assertEquals(CloudServicePlanActivity.class.getName(), next.getComponent().getClassName());
            CloudServicePlanActivity planScreen = Robolectric.buildActivity(CloudServicePlanActivity.class, next).setup().get();
            idle(30);
            tap(planScreen.binding.alarmSettings.btnOption2);
            assertEquals("", planScreen.binding.statusText.getText().toString());
            assertEquals("", planScreen.binding.priceText.getText().toString());
            tap(planScreen.binding.alarmSettings.btnOption1);
            assertEquals(planScreen.getString(R.string.service_buy_one_year) + " " + planScreen.getString(R.string.cloud_storage_event),
                    planScreen.binding.statusText.getText().toString());
            assertEquals("US$49.99", planScreen.binding.priceText.getText().toString());
            // its confirm orders it (the view model's order request answered); nothing is paid
            tap(planScreen.binding.confirmButton);
            idle(10);
            Touch.until(() -> planScreen.getViewModel().getMealTypeData().getValue() != null);
            assertTrue(planScreen.getViewModel().getMealTypeData().getValue() != null);
            assertNull(PlanCalls.order(user, "1001"));

            // the AI service offer's notification, tapped: the AI package screen lists the AI plans
            Notification ai = push(application, "AI service", "Smarter alerts for your cameras", "32");
            next = shadowOf(ai.contentIntent).getSavedIntent();
            assertEquals(SelectPackageServiceActivity.class.getName(), next.getComponent().getClassName());
            SelectPackageServiceActivity packages = Robolectric.buildActivity(SelectPackageServiceActivity.class, next).setup().get();
            RecyclerView aiPlans = packages.findViewById(R.id.SingleRecyclerView);
            Touch.until(() -> aiPlans.getAdapter().getItemCount() == 2 && aiPlans.getChildCount() > 1);
            assertEquals(2, aiPlans.getAdapter().getItemCount());
            assertEquals("$2.99/" + packages.getString(R.string.cloud_service_month_unit),
                    ((TextView) aiPlans.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
            assertEquals("$29.99/" + packages.getString(R.string.cloud_service_year_unit),
                    ((TextView) aiPlans.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
            // its agreement opens: the AI agreement's page, the Google Play channel's (English)
            tap(packages.findViewById(R.id.tv_privacy_agreement));
            next = nextScreen(application);
            assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("WEBVIEW_FILENAME").endsWith("/ai_privacy_agreement_en.html"));
            // the year plan, picked, goes on to the choice of its camera
            tap(aiPlans.getChildAt(1));
            tap(packages.findViewById(R.id.btn_pay));
            next = nextScreen(application);
            assertEquals(SelectPackageDeviceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("a2", ((com.fenrofen.sdk.bean.ServicePackageBean) next.getSerializableExtra("servicePackageBean")).getId());

            // the porch camera's settings, from its home card: its cloud storage runs until its
            // order's due date; its order list shows that order alone
            Touch.until(() -> card(((HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0)).deviceRecyclerView, "Porch") != null);
            RecyclerView cards = ((HomeDeviceFragment) ((HomeFragment) main.getFragments()[0]).fragmentList.get(0)).deviceRecyclerView;
            tap(card(cards, "Porch").findViewById(R.id.ivSettings));
            next = nextScreen(application);
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, next).setup().get();
            idle(30);
            Touch.until(() -> row(settings.getWindow().getDecorView(), settings.getString(R.string.cloud_storage_service)) != null);
            tap(row(settings.getWindow().getDecorView(), settings.getString(R.string.cloud_storage_service)));
            next = nextScreen(application);
            assertEquals(CloudStatus2Activity.class.getName(), next.getComponent().getClassName());
            CloudStatus2Activity status = Robolectric.buildActivity(CloudStatus2Activity.class, next).setup().get();
            idle(30);
            // paid on 2026-12-01 for a month
            String due = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.CHINA).format(new java.util.Date(
                    java.time.LocalDateTime.parse("2027-01-01T08:00:00").toInstant(java.time.ZoneOffset.UTC).toEpochMilli()));
            Touch.until(() -> (due + status.getString(R.string.device_cloud_expire)).equals(status.tv_cloud_status.getText().toString()));
            assertEquals(due + status.getString(R.string.device_cloud_expire), status.tv_cloud_status.getText().toString());
            tap(status.findViewById(R.id.tv_right_text));
            next = nextScreen(application);
            CloudOrderActivity orderScreen = Robolectric.buildActivity(CloudOrderActivity.class, next).setup().get();
            idle(30);
            OrderFragment list = (OrderFragment) orderScreen.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            Touch.until(() -> list.orderAdapter.getData().size() == 1 && list.refreshLayout.getRefreshableView().getChildCount() > 0);
            assertEquals(1, list.orderAdapter.getData().size());
            View row = list.refreshLayout.getRefreshableView().getChildAt(0);
            assertTrue(((TextView) row.findViewById(R.id.tv_order_number)).getText().toString().endsWith(" A100"));
            assertEquals("US$4.99", ((TextView) row.findViewById(R.id.cloud_price_tv)).getText().toString());
            assertEquals(orderScreen.getWindow().getDecorView().getWidth(), row.getWidth());
            assertEquals(1, ((TextView) row.findViewById(R.id.tv_order_number)).getLineCount());

            // the account tab's settings, "Historical cloud": the cameras whose plans have expired
            // (not the porch camera, whose plan runs); the garage's row opens its cloud history,
            // which lists its recording of today
            tap(main.navigationBar.Ooooo0o.get(2));
            idle(5);
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(main);
            tap(clickable(withText(main.getFragments()[2].getView(), main.getString(R.string.com_setting))));
            next = nextScreen(application);
            com.dormelin.weeye.view.activity.user.SettingActivity mySettings =
                    Robolectric.buildActivity(com.dormelin.weeye.view.activity.user.SettingActivity.class, next).setup().get();
            tap(mySettings.findViewById(R.id.historical_cloud_layout));
            next = nextScreen(application);
            HistoryDeviceActivity expired = Robolectric.buildActivity(HistoryDeviceActivity.class, next).setup().get();
            Touch.until(() -> expired.recyclerView.getChildCount() == 2);
            assertEquals(2, expired.recyclerView.getChildCount());
            assertEquals("Attic", ((TextView) expired.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("Garage", ((TextView) expired.recyclerView.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            tap(expired.recyclerView.getChildAt(1));
            next = nextScreen(application);
            assertEquals(MessageDeviceActivity.class.getName(), next.getComponent().getClassName());
            MessageDeviceActivity garage = Robolectric.buildActivity(MessageDeviceActivity.class, next).setup().get();
            idle(30);
            MessageDeviceHistoryFragment days = (MessageDeviceHistoryFragment) garage.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
            assertEquals("Garage", ((TextView) days.getView().findViewById(R.id.title)).getText().toString());
            Touch.until(() -> days.presenter.messageAdapter.getData().size() == 1);
            assertEquals(1, days.presenter.messageAdapter.getData().size());
            // any guide tapped away, a pull on its list asks the cloud again and lists the
            // recording come since first
            com.dormelin.weeye.view.activity.user.AccountTest.tapAwayGuides(garage);
            PlaybackCalls.addCloudEvent(cloud, "1005", java.time.LocalDate.now().atTime(0, 10), 20, 1);
            RecyclerView recordings = days.mPullToRefreshListView.getRefreshableView();
            Touch.drag(recordings, -recordings.getHeight());
            idle(40);
            Touch.until(() -> days.presenter.messageAdapter.getData().size() == 2);
            assertEquals(2, days.presenter.messageAdapter.getData().size());
            assertTrue(((TextView) recordings.getChildAt(0).findViewById(R.id.txt_time_v)).getText().toString().endsWith("00:10:00"));

            // later visits: the garage's history opened again, then the
            // attic's (no evt: no guide); with no guide to close, a pull on the list asks the
            // cloud again and lists a recording come since
            PlaybackCalls.addCloudEvent(cloud, "1004", java.time.LocalDate.now().atTime(0, 5), 20, 1);
            Touch.back(garage);
            for (int at = 1; at >= 0; at--) {
                tap(expired.recyclerView.getChildAt(at));
                MessageDeviceActivity later = Robolectric.buildActivity(MessageDeviceActivity.class, nextScreen(application)).setup().get();
                MessageDeviceHistoryFragment history = (MessageDeviceHistoryFragment) later.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
                int listed = at + 1;
                Touch.until(() -> history.presenter.messageAdapter.getData().size() == listed);
                idle(20);
                ViewGroup decor = (ViewGroup) later.getWindow().getDecorView();
                assertFalse(decor.getChildAt(decor.getChildCount() - 1).getClass().getName().endsWith("MaskView"));
                PlaybackCalls.addCloudEvent(cloud, at == 1 ? "1005" : "1004", java.time.LocalDate.now().atTime(0, 20), 20, 1);
                RecyclerView rows = history.mPullToRefreshListView.getRefreshableView();
                Touch.drag(rows, -rows.getHeight());
                Touch.until(() -> history.presenter.messageAdapter.getData().size() == listed + 1);
                assertEquals(listed + 1, history.presenter.messageAdapter.getData().size());
                Touch.back(later);
            }
        }
    }

    /** The app's messaging service, started by the first push. */
    private static MyFirebaseMessagingService messaging;

    /**
     * A push of Google's messaging, as Play services hands it to the app's messaging service: a
     * notification (title, text) with the offer's message type; the notification that the app
     * shows for it.
     */
    private static Notification push(Application application, String title, String text, String msgType) throws InterruptedException {
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(notifications).getAllNotifications().size();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("google.message_id", "m" + System.nanoTime());
        message.putExtra("gcm.n.e", "1");
        message.putExtra("gcm.n.title", title);
        message.putExtra("gcm.n.body", text);
        message.putExtra("msgType", msgType);
        if (messaging == null) {
            messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        }
        messaging.handleIntent(message);
        idle(5);
        Touch.until(() -> shadowOf(notifications).getAllNotifications().size() == shown + 1);
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(shown + 1, all.size());
        return all.get(all.size() - 1);
    }

    /** A tap as a user makes it, apart from the last (the screens drop taps within 500 ms). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        Touch.tap(view);
    }

    /** The price shown on a plan's row. */
    private static String priceOf(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_price)).getText().toString();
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

    /** The row (a list's item) that shows a title. */
    private static View row(View screen, String title) {
        View view = withText(screen, title);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view that takes the touch of a label: the label or the nearest parent with a listener. */
    private static View clickable(View label) {
        View view = label;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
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
