package com.fenrofen.scene.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.SceneCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.Drawn;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.fenrofen.scene.view.activity.SceneEditActivity;
import com.velrizo.smarteye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scenes: a signed-in user opens the scene tab of the main screen (its tabs "Tap-to-run", then
 * "Automation", each over its own list) and makes an automatic scene (a
 * timer with its repeat days, sending a message to the app); the cloud keeps it and the list shows
 * it; it is switched off and on from the list, opened from its edit button with its condition as
 * ScheduleText writes it, and saved again with another repeat day, a device's setting and a
 * device's value as a second condition; a tap-to-run scene that switches it off is made and run
 * from its card, named through its name dialog on a 360x640 phone; then it is deleted. A tap-to-run scene can't send a message to the app: the app
 * says so. The automatic scene is renamed through its name dialog (emptied, the save says a name is
 * needed). Taps on shown, enabled views and the phone's back key only.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SceneListTest {

    @Test
    public void scenesAreMadeSwitchedEditedRunAndDeleted() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            DeviceCalls.addDevice(user, "ipc", "d1", "Front door", "SN0001");
            SceneCalls.addLinkage(user, "d1", "action", 3, "Light", "on", "off");
            SceneCalls.addLinkage(user, "d1", "condition", 8, "Battery", 0, 100)
                    .put("property", new JSONObject().put("unit", "%").put("value", 20));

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

            // the scene tab: the automatic scenes' page, empty
            Touch.tap(main.navigationBar.Ooooo0o.get(3));
            idle(20);
            SceneFragment scenes = (SceneFragment) main.getFragments()[3];
            assertEquals("Automation", ((TextView) tab(scenes, 1)).getText().toString());
            Touch.tap(tab(scenes, 1));
            idle(5);
            Touch.frame(main.getWindow().getDecorView());
            SceneTypeFragment automatic = (SceneTypeFragment) scenes.getChildFragmentManager().getFragments().get(1);
            assertEquals(0, automatic.sceneHomeAdapter.getItemCount());
            assertTrue(automatic.getView().findViewById(R.id.layout_empty).isShown()); // its "Empty"

            // a mistake: a tap-to-run scene can't send a message to the app; the app says so
            Touch.tap(scenes.getView().findViewById(R.id.img_add));
            Activity create = open(application);
            Touch.tap(create.findViewById(R.id.layout_immediate_execution));
            Activity tapNext = open(application);
            Touch.tap(tapNext.findViewById(R.id.layout_message_center));
            idle(5);
            assertEquals(application.getString(R.string.scene_tap_condition_add_push_toast), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(application).getNextStartedActivity());
            back(tapNext);

            // an automatic scene: at a time, repeated on Saturday and Sunday, sending a message
            Touch.tap(create.findViewById(R.id.layout_auto_execute_timing));
            Activity timing = open(application);
            Touch.tap(timing.findViewById(R.id.layout_repeat));
            Activity repeat = open(application);
            Touch.tap(repeat.findViewById(R.id.text_sun_check));
            Touch.tap(repeat.findViewById(R.id.text_sat_check));
            idle(5);
            back(repeat);
            String time = ((TextView) timing.findViewById(R.id.start_time_content)).getText().toString();
            Touch.tap(timing.findViewById(R.id.next));
            Activity nextStep = open(application);
            Touch.tap(nextStep.findViewById(R.id.layout_message_center));
            Activity edit = open(application);
            String name = ((TextView) edit.findViewById(R.id.scene_name)).getText().toString();
            Touch.tap(edit.findViewById(R.id.save));
            idle(30);
            backToMain(application);

            // the cloud keeps it, switched on, and the list shows it
            JSONObject saved = user.list("scenes").get(0);
            assertEquals(name, saved.getString("name"));
            assertTrue(saved.getBoolean("enable"));
            JSONObject timer = saved.getJSONArray("conditionList").getJSONObject(0).getJSONObject("entity");
            assertEquals("1000001", timer.getString("loops"));
            assertEquals(time, timer.getString("time"));
            assertEquals("appPushTrigger", saved.getJSONArray("actionList").getJSONObject(0).getString("actionExecutor"));
            RecyclerView list = automatic.getView().findViewById(R.id.recyclerView);
            Touch.until(() -> automatic.sceneHomeAdapter.getItemCount() == 1);
            View row = row(list, 0);
            assertEquals(name, ((TextView) row.findViewById(R.id.scene_name)).getText().toString());
            android.widget.CompoundButton enabled = row.findViewById(R.id.switch_button);
            assertTrue(enabled.isChecked());
            assertFalse(automatic.getView().findViewById(R.id.layout_empty).isShown()); // no "Empty" above its card

            // switched off and on again from the list
            Touch.tap(enabled);
            idle(10);
            Touch.until(() -> !SceneCalls.scene(user, saved.optString("sceneId")).optBoolean("enable"));
            assertFalse(SceneCalls.scene(user, saved.getString("sceneId")).getBoolean("enable"));
            Touch.tap(enabled);
            idle(10);
            Touch.until(() -> SceneCalls.scene(user, saved.optString("sceneId")).optBoolean("enable"));
            assertTrue(SceneCalls.scene(user, saved.getString("sceneId")).getBoolean("enable"));

            // edit: the row's edit button opens the scene with its condition as ScheduleText writes it
            row = row(list, 0);
            Touch.tap(row.findViewById(R.id.icon_edit));
            edit = open(application);
            RecyclerView conditions = edit.findViewById(R.id.condition_rv);
            View condition = row(conditions, 0);
            assertEquals(application.getString(R.string.device_tuya_setting_timing) + ":" + time,
                    ((TextView) condition.findViewById(R.id.timing)).getText().toString());
            assertEquals(application.getString(R.string.device_tuya_setting_weekend),
                    ((TextView) condition.findViewById(R.id.display)).getText().toString());
            // the timer repeats on Monday too, and the edit is saved
            Touch.tap(condition.findViewById(R.id.layout_select_device));
            timing = open(application);
            Touch.tap(timing.findViewById(R.id.layout_repeat));
            repeat = open(application);
            Touch.tap(repeat.findViewById(R.id.text_mon_check));
            idle(5);
            back(repeat);
            Touch.tap(timing.findViewById(R.id.next));
            idle(5);
            assertTrue(timing.isFinishing());
            // and it switches the camera's light on too: add a task, the device, its setting's value
            Touch.tap(edit.findViewById(R.id.add_task));
            idle(5);
            Touch.tap(popup(application).findViewById(R.id.layout_select_device));
            Activity devices = open(application);
            Touch.until(devices, shown -> row(shown.findViewById(R.id.recyclerView), 0) != null);
            Touch.tap(row(devices.findViewById(R.id.recyclerView), 0));
            Activity settings = open(application);
            idle(10);
            Touch.until(() -> row(settings.findViewById(R.id.recyclerView), 0) != null);
            Touch.tap(row(settings.findViewById(R.id.recyclerView), 0).findViewById(R.id.parent_layout));
            idle(5);
            View values = popup(application);
            Touch.tap(row(values.findViewById(R.id.recyclerView), 0));
            Touch.tap(values.findViewById(R.id.ok));
            idle(5);
            Touch.tap(settings.findViewById(R.id.rightText));
            idle(5);
            assertEquals(SceneEditActivity.class.getName(), nextScreen(application).getComponent().getClassName());
            // and a second condition: the camera's battery above its level
            Touch.tap(edit.findViewById(R.id.add_condition));
            idle(5);
            Touch.tap(popup(application).findViewById(R.id.layout_auto_execute_status));
            devices = open(application);
            Touch.until(devices, shown -> row(shown.findViewById(R.id.recyclerView), 0) != null);
            Touch.tap(row(devices.findViewById(R.id.recyclerView), 0));
            Activity watched = open(application);
            idle(10);
            Touch.until(() -> row(watched.findViewById(R.id.recyclerView), 0) != null);
            Touch.tap(row(watched.findViewById(R.id.recyclerView), 0).findViewById(R.id.parent_layout));
            Activity status = open(application);
            Touch.tap(status.findViewById(R.id.increase));
            Touch.tap(status.findViewById(R.id.tv_next));
            idle(5);
            assertEquals(SceneEditActivity.class.getName(), nextScreen(application).getComponent().getClassName());
            // its name: the name dialog shows it; emptied, the save says a name is needed
            Touch.tap(edit.findViewById(R.id.layout_scene_name));
            Dialog naming = ShadowDialog.getLatestDialog();
            TextView field = naming.findViewById(R.id.message);
            assertEquals(name, field.getText().toString());
            field.setText("");
            Touch.tap(naming.findViewById(R.id.positiveButton));
            Touch.tap(edit.findViewById(R.id.save));
            idle(5);
            assertEquals(application.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());
            Touch.tap(edit.findViewById(R.id.layout_scene_name));
            field.setText("Weekend lights");
            Touch.tap(naming.findViewById(R.id.positiveButton));
            assertEquals("Weekend lights", ((TextView) edit.findViewById(R.id.scene_name)).getText().toString());
            Touch.tap(edit.findViewById(R.id.save));
            idle(30);
            backToMain(application);
            JSONObject edited = SceneCalls.scene(user, saved.getString("sceneId"));
            Touch.until(() -> "Weekend lights".equals(((TextView) row(list, 0).findViewById(R.id.scene_name)).getText().toString()));
            assertEquals("Weekend lights", edited.getString("name"));
            assertEquals("Weekend lights", ((TextView) row(list, 0).findViewById(R.id.scene_name)).getText().toString());
            assertEquals("1100001", edited.getJSONArray("conditionList").getJSONObject(0).getJSONObject("entity").getString("loops"));
            JSONObject light = edited.getJSONArray("actionList").getJSONObject(1);
            assertEquals("dpIssue", light.getString("actionExecutor"));
            assertEquals("d1", light.getString("entityId"));
            assertEquals("on", light.getJSONObject("entity").getString("3"));
            JSONObject battery = edited.getJSONArray("conditionList").getJSONObject(1);
            assertEquals("d1", battery.getString("entityId"));
            assertEquals(21, battery.getJSONObject("entity").getInt("8"));

            // a tap-to-run scene that switches the automatic one off, made on a 360x640 phone (its
            // edit screen's tap-to-run row a row's height, its name row and save below it), named
            // through its name dialog and saved; run from its card
            String phone = RuntimeEnvironment.getQualifiers();
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            Touch.tap(scenes.getView().findViewById(R.id.img_add));
            create = open(application);
            Touch.tap(create.findViewById(R.id.layout_immediate_execution));
            tapNext = open(application);
            Touch.tap(tapNext.findViewById(R.id.layout_select_smart));
            Activity smart = open(application);
            Touch.tap(smart.findViewById(R.id.layout_switch_auto_execution));
            Activity rules = open(application);
            RecyclerView automations = rules.findViewById(R.id.recyclerView);
            Touch.tap(row(automations, 0).findViewById(R.id.layout_select_smart));
            idle(5);
            Touch.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
            idle(5);
            Touch.tap(rules.findViewById(R.id.tv_next));
            edit = open(application);
            View tapRow = edit.findViewById(R.id.layout_immediate_execution);
            assertTrue(tapRow.isShown() && tapRow.getHeight() < edit.getWindow().getDecorView().getHeight() / 4);
            Touch.tap(edit.findViewById(R.id.layout_scene_name));
            naming = ShadowDialog.getLatestDialog();
            ((TextView) naming.findViewById(R.id.message)).setText("Lights off");
            Touch.tap(naming.findViewById(R.id.positiveButton));
            assertEquals("Lights off", ((TextView) edit.findViewById(R.id.scene_name)).getText().toString());
            Touch.tap(edit.findViewById(R.id.save));
            idle(30);
            backToMain(application);
            RuntimeEnvironment.setQualifiers(phone);
            JSONObject manual = user.list("scenes").get(1);
            assertEquals("Lights off", manual.getString("name"));
            assertEquals("ruleDisable", manual.getJSONArray("actionList").getJSONObject(0).getString("actionExecutor"));
            assertEquals(saved.getString("sceneId"), manual.getJSONArray("actionList").getJSONObject(0).getString("entityId"));
            SceneTypeFragment tapToRun = (SceneTypeFragment) scenes.getChildFragmentManager().getFragments().get(0);
            RecyclerView tapList = tapToRun.getView().findViewById(R.id.recyclerView);
            assertEquals("Tap-to-run", ((TextView) tab(scenes, 0)).getText().toString());
            Touch.until(() -> tapToRun.sceneHomeAdapter.getItemCount() == 1);
            Touch.tap(tab(scenes, 0));
            idle(5);
            Touch.frame(main.getWindow().getDecorView());
            // the selected tab, once the pager settles (a second frame drawn), and the other one are
            // drawn readable on what they stand on
            Touch.frame(main.getWindow().getDecorView());
            idle(5);
            assertTrue(Drawn.contrast(tab(scenes, 0), "Tap-to-run", null) >= 4.5);
            assertTrue(Drawn.contrast(tab(scenes, 1), "Automation", null) >= 4.5);
            Touch.tap(row(tapList, 0).findViewById(R.id.item_layout));
            idle(10);
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            idle(10);
            Touch.until(() -> manual.optInt("runs") == 1 && !SceneCalls.scene(user, saved.optString("sceneId")).optBoolean("enable"));
            assertEquals(1, manual.getInt("runs"));
            assertFalse(SceneCalls.scene(user, saved.getString("sceneId")).getBoolean("enable"));

            // delete: from the edit screen, confirmed; the cloud and the list let it go
            Touch.tap(tab(scenes, 1));
            idle(5);
            Touch.frame(main.getWindow().getDecorView());
            Touch.tap(row(list, 0).findViewById(R.id.icon_edit));
            edit = open(application);
            View watchedRow = row(edit.findViewById(R.id.condition_rv), 1);
            assertEquals("Front door", ((TextView) watchedRow.findViewById(R.id.timing)).getText().toString());
            assertEquals("Battery:21%", ((TextView) watchedRow.findViewById(R.id.display)).getText().toString());
            Touch.tap(edit.findViewById(R.id.delete));
            idle(5);
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            idle(30);
            Touch.until(() -> SceneCalls.scene(user, saved.optString("sceneId")) == null && automatic.sceneHomeAdapter.getItemCount() == 0);
            assertTrue(edit.isFinishing());
            assertEquals(null, SceneCalls.scene(user, saved.getString("sceneId")));
            assertEquals(0, automatic.sceneHomeAdapter.getItemCount());
        }
    }

    /** A signed-in user whose home has no device opens the scene tab: its first page says "Empty" and stops its refresh. */
    @Test
    public void aHomeWithoutDevicesShowsAnEmptyScenePage() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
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

            Touch.tap(main.navigationBar.Ooooo0o.get(3));
            SceneFragment scenes = (SceneFragment) main.getFragments()[3];
            Touch.until(() -> scenes.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_empty).isShown());
            View page = scenes.getChildFragmentManager().getFragments().get(0).getView();
            assertTrue(page.findViewById(R.id.layout_empty).isShown());
            assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        }
    }

    /** The scene tab's page title at a position (the automatic scenes' page is the second). */
    private static View tab(SceneFragment scenes, int position) {
        MagicIndicator titles = scenes.getView().findViewById(R.id.magic_indicator);
        return (View) ((BadgePagerTitleView) ((CommonNavigator) titles.getNavigator()).getPagerTitleView(position)).getInnerPagerTitleView();
    }

    /** The phone's back key, as the screen's window gets it. */
    private static void back(Activity screen) {
        Touch.back(screen);
        assertTrue(screen.isFinishing());
    }

    /** The screen that the last click started, opened with the app's intent. */
    private static Activity open(Application application) throws Exception {
        Intent next = nextScreen(application);
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        idle(5);
        return activity;
    }

    /** A saved scene takes the user back to the main screen (its scene tab shows the list). */
    private static void backToMain(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    /** The content of the popup window that the last click showed. */
    private static View popup(Application application) {
        return shadowOf(application).getLatestPopupWindow().getContentView();
    }

    /** The list's row at position, as the screen shows it once the list is scrolled to it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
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
