package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;
import app.util.CommonUtils3;
import cloud.Account;
import cloud.CloudService;
import cloud.SettingsCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

@RunWith(RobolectricTestRunner.class)
// The settings screen lays its rows out one under another: a tall screen shows them all.
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CameraSettingsTest {

    @Test
    public void settings() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account account = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            UserInfo user = new UserInfo();
            user.setUserAccount(account.account);
            user.setUserID(account.userId);
            user.setUserToken(account.token);
            user.setApiServer(cloud.url());
            user.setCountryCode("1");
            UserRequestManager.getInstance().userCache.OooOoO(user);
            FenrofenUser.getInstance().saveUser(user);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            JSONObject model = SettingsCalls.model(cloud, "SN0001");
            model.put("152", 6);
            model.put("54", "GMT+01:00");
            model.put("309", 14);
            model.put("52", "V1.2.3");
            model.put("1007", 72);
            // The camera as the cloud's device list names it, read by the app's own parser.
            JSONObject entry = new JSONObject().put("deviceID", "dev-1").put("deviceName", "Front door")
                    .put("snNum", "SN0001").put("deviceUUID", "UUID-0001").put("status", 1).put("protocolVersion", 4)
                    .put("region", "Europe/Berlin")
                    .put("capability", new JSONObject().put("ver", 18).put("caps", new JSONObject().put("spp", -1).put("ovc", 1).toString()).toString());
            account.list("devices").add(entry);
            CameraInfo camera = JsonUtil.getCameraInfos(new JSONArray().put(entry)).get(0);
            DeviceManager.getInstance().cameraInfo = camera;
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", camera);
            bundle.putBoolean("FLAG_CHIME_SUB_DEVICE", true);
            bundle.putBoolean("isFromIndex", true);
            CommonUtils3.navigateForResult("/app/device/set/activity", bundle, main, 8);
            Intent next = nextScreen(application);
            assertNotNull(next);
            assertEquals(CameraSettingNewActivity.class.getName(), next.getComponent().getClassName());
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, next).setup().get();
            idle(50);
            System.out.println("STATE " + settings.connectionState + " model " + model);
            dump(settings.getWindow().getDecorView(), "");
            System.out.println("TOP " + settings.topAdapter.getItemCount() + " MAIN " + settings.mainAdapter.getItemCount() + " " + settings.mainSections + " top " + settings.topItems);
            for (Object o : settings.allItems) System.out.println("ITEM " + ((com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean) o).getId() + " " + ((com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean) o).isShow());
            System.out.println("LOG " + cloud.log() + " unanswered " + cloud.unanswered());
        }
    }

    private static void dump(android.view.View view, String indent) {
        String text = view instanceof android.widget.TextView ? " '" + ((android.widget.TextView) view).getText() + "'" : "";
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view.getVisibility() == 0) System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " " + view.getWidth() + "x" + view.getHeight() + (view.hasOnClickListeners() ? " [click]" : ""));
        if (view instanceof android.view.ViewGroup && view.getVisibility() == 0) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) dump(((android.view.ViewGroup) view).getChildAt(i), indent + "  ");
        }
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
