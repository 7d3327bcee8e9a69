package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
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
import com.fenrofen.base.util.ARouterUtil;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
            PlanCalls.addOrder(user, "A100", "1003", month, "2026-12-01");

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
            System.err.println("UNANSWERED " + cloud.unanswered());
            System.err.println("PLANS " + plans.monthItems + " " + plans.yearItems + " " + plans.subscribeItems + " " + plans.selectedPackage);
        }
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
