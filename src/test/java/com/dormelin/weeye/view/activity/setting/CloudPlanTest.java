package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.PlanCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.OrderFragment;
import com.fenrofen.google.pay.GooglePayServiceImpl;
import app.callback7.GooglePayHelper;
import com.fenrofen.base.util.ARouterUtil;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Cloud storage plans: a signed-in user follows the app's cloud storage offer (its route to the
 * device picker): the account's devices without a plan are listed (one with a running order is
 * not), the garden camera is ticked and the plan screen shows the plans that the cloud offers
 * (month, year, auto-renewing) with their prices; the auto-renewing plan is picked and paid with
 * Google Play: paying before ticking the renewal agreement gets the app's agreement dialog, and
 * once agreed, Google Play (no Play Store here) leaves it unpaid: no purchase screen, no order; the
 * order list (the app's route) shows the earlier order alone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudPlanTest {

    @Test
    public void aPlanIsPickedAndLeftUnpaid() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "1001", "Front door", "SN0001");
            DeviceCalls.addDevice(user, "ipc", "1002", "Garden", "SN0002");
            DeviceCalls.addDevice(user, "ipc", "1003", "Porch", "SN0003");
            org.json.JSONObject month = PlanCalls.addPlan(cloud, "p1", "M", 0, 7, "4.99", "cloud_7d_month", "");
            PlanCalls.addPlan(cloud, "p2", "Y", 0, 7, "49.99", "cloud_7d_year", "");
            PlanCalls.addPlan(cloud, "p3", "M", 0, 30, "9.99", "cloud_30d_month_auto", "g30");
            PlanCalls.addPlan(cloud, "p4", "M", 1, 7, "14.99", "cloud_allday_month", "");
            PlanCalls.addOrder(user, "A100", "1003", month, "2026-12-01T08:00:00");

            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((TextView) login.findViewById(R.id.et_account)).setText("someone@mail.test");
            ((TextView) login.findViewById(R.id.et_password)).setText("secret12");
            login.findViewById(R.id.tv_login).performClick();
            next = nextScreen(application);
            Robolectric.buildActivity(MainActivity.class, next).setup();
            idle(30);
            shadowOf(application).clearNextStartedActivities();

            // the cloud storage offer's route, as the app sends it
            Bundle offer = new Bundle();
            offer.putInt("servicePackageType", 0);
            ARouterUtil.goActivity("/app/cloud/select/device", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, offer);
            next = nextScreen(application);
            assertEquals(CloudSelectDeviceActivity.class.getName(), next.getComponent().getClassName());
            CloudSelectDeviceActivity select = Robolectric.buildActivity(CloudSelectDeviceActivity.class, next).setup().get();
            idle(30);
            assertEquals("[Front door, Garden]", String.valueOf(select.getDeviceList()));

            // tick the garden camera, go on to the plans
            rows(select.binding.recyclerView).getChildAt(1).performClick();
            select.binding.btnSubscribe.performClick();
            next = nextScreen(application);
            assertEquals(CloudPlanActivity.class.getName(), next.getComponent().getClassName());
            CloudPlanActivity plans = Robolectric.buildActivity(CloudPlanActivity.class, next).setup().get();
            idle(30);
            // the plans on offer for the garden camera, the month plan picked first
            assertEquals("1002", plans.cameraInfo.getDeviceID());
            assertEquals("US$4.99/" + plans.getString(R.string.cloud_service_month_unit), priceOf(plans.monthRecyclerView, 0));
            assertEquals("US$49.99/" + plans.getString(R.string.cloud_service_year_unit), priceOf(plans.yearRecyclerView, 0));
            assertEquals("US$9.99/" + plans.getString(R.string.cloud_service_month_unit), priceOf(plans.subscribeRecyclerView, 0));
            assertEquals("US$4.99", plans.tvPrice.getText().toString());

            // pick the auto-renewing plan and pay: the pay methods come up, Google Play first
            rows(plans.subscribeRecyclerView).getChildAt(0).performClick();
            assertEquals("p3", plans.selectedPackage.getId());
            assertEquals("US$9.99", plans.tvPrice.getText().toString());
            plans.findViewById(R.id.btn_pay).performClick();
            idle(10);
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

            // agree and pay: Google Play answers unpaid, so no purchase and no order
            agreement.findViewById(R.id.tvOk).performClick();
            idle(20);
            assertTrue(plans.agreementCheckBox.isChecked());
            assertFalse(((GooglePayServiceImpl) GooglePayHelper.getGooglePayService()).isConnected);
            assertFalse(plans.loadingShowing);
            assertFalse(plans.isFinishing());
            assertNull(shadowOf(application).getNextStartedActivity());
            assertNull(PlanCalls.order(user, "1002"));

            // the order list (the app's route to it) shows the porch camera's order alone
            Bundle orders = new Bundle();
            orders.putInt("servicePackageType", 0);
            ARouterUtil.goActivity("/app/setting/cloud/order", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, orders);
            next = nextScreen(application);
            CloudOrderActivity orderScreen = Robolectric.buildActivity(CloudOrderActivity.class, next).setup().get();
            idle(30);
            OrderFragment list = (OrderFragment) orderScreen.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            assertEquals(1, list.orderAdapter.getData().size());
            android.view.View row = rows(list.refreshLayout.getRefreshableView()).getChildAt(0);
            assertTrue(((TextView) row.findViewById(R.id.tv_order_number)).getText().toString().endsWith(" A100"));
            assertEquals("US$4.99", ((TextView) row.findViewById(R.id.cloud_price_tv)).getText().toString());
        }
    }

    /** A tap as a user makes it, apart from the last (the screens drop taps within 500 ms). */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
    }

    /** The price shown on a plan's row. */
    private static String priceOf(androidx.recyclerview.widget.RecyclerView list, int row) {
        return ((TextView) rows(list).getChildAt(row).findViewById(R.id.tv_price)).getText().toString();
    }

    /** A list laid out on a screen of 1080 x 2000, its rows made. */
    private static androidx.recyclerview.widget.RecyclerView rows(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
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
