package com.dormelin.weeye.view.activity.setting.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import app.callback11.DeviceManager;
import app.util.CommonUtils3;
import cloud.Account;
import cloud.CloudService;
import cloud.DeviceCalls;
import cloud.FamilyCalls;
import cloud.SettingsCalls;
import cloud.ShareCalls;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingNewActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;
import com.fenrofen.family.activity.CreateFamilyActivity;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.family.activity.FamilySettingsActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.JsonUtil;
import com.velrizo.smarteye.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Family sharing against the cloud stand-in, from a signed-in start: the owner shares a camera from
 * its settings (share), the other account accepts it (friendAccepts), and homes are made, renamed,
 * given a member and deleted (homes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareDeviceTest {

    /** The owner: shared with two accounts, one accepted, its permission changed, then removed. */
    @Test
    public void share() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            friend.nickName = "Friend";
            Account neighbour = cloud.newAccount("neighbour@mail.test", CloudService.encrypted("secret56"), "US", "1");
            neighbour.nickName = "Neighbour";
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "owner@mail.test", "secret12");

            SettingsCalls.model(cloud, "SN0001");
            JSONObject entry = DeviceCalls.addDevice(owner, "ipc", "1001", "Front door", "SN0001")
                    .put("devTypeID", 0).put("deviceUUID", "UUID-0001").put("status", 1).put("protocolVersion", 4)
                    .put("capability", new JSONObject().put("ver", 18).put("caps", new JSONObject().put("spp", -1).toString()).toString());
            CameraInfo camera = JsonUtil.getCameraInfos(new JSONArray().put(entry)).get(0);
            DeviceManager.getInstance().cameraInfo = camera;
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", camera);
            bundle.putBoolean("isFromIndex", true);
            CommonUtils3.navigateForResult("/app/device/set/activity", bundle, main, 8);
            Intent next = nextScreen(application);
            CameraSettingNewActivity settings = Robolectric.buildActivity(CameraSettingNewActivity.class, next).setup().get();
            idle(30);

            // Sharing, from the device's settings: nobody yet.
            row(settings.findViewById(R.id.rv_top), settings.getString(R.string.device_setting_share)).performClick();
            next = nextScreen(application);
            assertEquals(DeviceSettingShareActivity.class.getName(), next.getComponent().getClassName());
            DeviceSettingShareActivity shares = Robolectric.buildActivity(DeviceSettingShareActivity.class, next).setup().get();
            idle(30);
            assertEquals(View.VISIBLE, shares.ll_error.getVisibility());
            assertEquals(shares.getString(R.string.com_share_self_empty), shares.tvErrorText.getText().toString());

            // Add: by account.
            shares.findViewById(R.id.layoutAdd).performClick();
            next = nextScreen(application);
            assertEquals(ShareTypeActivity.class.getName(), next.getComponent().getClassName());
            ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, next).setup().get();
            idle(10);
            type.findViewById(R.id.tv_account_share).performClick();
            next = nextScreen(application);
            assertEquals(InputShareAccountActivity.class.getName(), next.getComponent().getClassName());
            InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, next).setup().get();
            // No account typed: the screen asks for one; an unknown one: the service's answer.
            input.findViewById(R.id.tv_search).performClick();
            idle(5);
            assertEquals(input.getString(R.string.device_share_search_tip2), ShadowToast.getTextOfLatestToast());
            input.etShareAccount.setText("nobody@mail.test");
            input.findViewById(R.id.tv_search).performClick();
            idle(20);
            assertEquals(input.getString(R.string.toast_account_no_exist), ShadowToast.getTextOfLatestToast());
            input.etShareAccount.setText("Friend@mail.test");
            input.findViewById(R.id.tv_search).performClick();
            next = nextScreen(application);
            assertEquals(ContactSearchResultActivity.class.getName(), next.getComponent().getClassName());
            ContactSearchResultActivity result = Robolectric.buildActivity(ContactSearchResultActivity.class, next).setup().get();
            idle(20);
            assertEquals("Friend", result.tvNickname.getText().toString());
            assertEquals("friend@mail.test", result.tvAccount.getText().toString());
            // View and control, sent: the share waits for the friend.
            result.findViewById(R.id.v_permission_1).performClick();
            result.findViewById(R.id.tv_share).performClick();
            idle(20);
            assertEquals(result.getString(R.string.toast_friend_wait_deal), ShadowToast.getTextOfLatestToast());
            assertTrue(result.isFinishing());
            JSONObject sent = ShareCalls.share(cloud, "1001", friend);
            assertEquals("2", sent.getString("state"));
            assertEquals(1, sent.getInt("shareAccessSign"));
            input.finish();
            // A second account, view only.
            type.findViewById(R.id.tv_account_share).performClick();
            input = Robolectric.buildActivity(InputShareAccountActivity.class, nextScreen(application)).setup().get();
            input.etShareAccount.setText("neighbour@mail.test");
            input.findViewById(R.id.tv_search).performClick();
            result = Robolectric.buildActivity(ContactSearchResultActivity.class, nextScreen(application)).setup().get();
            idle(20);
            result.findViewById(R.id.tv_share).performClick();
            idle(20);
            assertEquals(0, ShareCalls.share(cloud, "1001", neighbour).getInt("shareAccessSign"));
            input.finish();
            type.finish();
            shadowOf(shares).receiveResult(new Intent(shares, ShareTypeActivity.class), 0, null);
            idle(20);
            RecyclerView list = shares.rvShare;
            assertEquals(2, list.getChildCount());
            assertEquals("Friend", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("Neighbour", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(shares.getString(R.string.device_setting_share_requesting),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_share_state)).getText().toString());
            // The friend accepts (see friendAccepts); the screen opened again shows the device shared.
            ShareCalls.accept(cloud, friend, "1001");
            assertEquals("Front door", DeviceCalls.device(friend, "1001").getString("deviceName"));
            shares.finish();
            row(settings.findViewById(R.id.rv_top), settings.getString(R.string.device_setting_share)).performClick();
            shares = Robolectric.buildActivity(DeviceSettingShareActivity.class, nextScreen(application)).setup().get();
            idle(20);
            list = shares.rvShare;
            assertEquals(shares.getString(R.string.add_shared),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_share_state)).getText().toString());
            assertEquals(shares.getString(R.string.set_share_view_and_control),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission)).getText().toString());

            // Its permission: view only.
            list.getChildAt(0).findViewById(R.id.card).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.layout_view).performClick();
            idle(20);
            assertEquals(0, ShareCalls.share(cloud, "1001", friend).getInt("shareAccessSign"));
            assertEquals(0, DeviceCalls.device(friend, "1001").getInt("shareAccessSign"));
            assertEquals(shares.getString(R.string.set_share_view_only),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission)).getText().toString());

            // Removed: edit, pick the friend, delete, confirm; the friend loses the device.
            shares.submitIcon.performClick();
            idle(5);
            list.getChildAt(0).findViewById(R.id.ll_checkbox).performClick();
            shares.findViewById(R.id.ll_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
            idle(20);
            assertNull(ShareCalls.share(cloud, "1001", friend));
            assertNull(DeviceCalls.device(friend, "1001"));
            assertEquals(shares.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
            assertEquals(1, list.getChildCount());
            assertEquals("Neighbour", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    /** The other account: the share waits under its account tab's device sharing, where it accepts it. */
    @Test
    public void friendAccepts() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            owner.nickName = "Owner";
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            DeviceCalls.addDevice(owner, "ipc", "1001", "Front door", "SN0001");
            ShareCalls.offer(cloud, owner, "1001", friend, 1);
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "friend@mail.test", "secret34");

            main.navigationBar.Ooooo0o.get(2).performClick();
            idle(10);
            withText(main.getWindow().getDecorView(), main.getString(R.string.device_shared)).performClick();
            Intent next = nextScreen(application);
            assertEquals(DeviceShareActivity.class.getName(), next.getComponent().getClassName());
            DeviceShareActivity share = Robolectric.buildActivity(DeviceShareActivity.class, next).setup().get();
            idle(10);
            // Shared devices, the requests that the friend received.
            withText(share.getWindow().getDecorView(), share.getString(R.string.com_shared_device)).performClick();
            idle(10);
            withText(share.tabFragments.get(1).getView(), share.getString(R.string.com_accept)).performClick();
            idle(20);
            DeviceAcceptFragment requests = null;
            for (Fragment tab : share.tabFragments.get(1).getChildFragmentManager().getFragments()) {
                requests = tab instanceof DeviceAcceptFragment ? (DeviceAcceptFragment) tab : requests;
            }
            View request = requests.rvShare.getChildAt(0);
            assertEquals(String.format(share.getString(R.string.msg_share_request_you), "Owner", "Front door"),
                    ((TextView) request.findViewById(R.id.tv_msg_desc)).getText().toString());
            // Accepted: the device is the friend's too, with the permission it was shared with.
            request.findViewById(R.id.layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
            idle(20);
            assertEquals(1, DeviceCalls.device(friend, "1001").getInt("shareAccessSign"));
            assertEquals("1", ShareCalls.share(cloud, "1001", friend).getString("state"));
            assertEquals(share.getString(R.string.device_null), requests.tvErrorText.getText().toString());
        }
    }

    /** Homes, from the account tab: a home made (a name is needed), renamed, a member added, deleted. */
    @Test
    public void homes() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account owner = cloud.newAccount("owner@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Account friend = cloud.newAccount("friend@mail.test", CloudService.encrypted("secret34"), "US", "1");
            friend.nickName = "Friend";
            Application application = AppStart.withBaseUrl(cloud.url());
            MainActivity main = signIn(application, "owner@mail.test", "secret12");

            main.navigationBar.Ooooo0o.get(2).performClick();
            idle(10);
            withText(main.getWindow().getDecorView(), main.getString(R.string.device_family_management)).performClick();
            Intent next = nextScreen(application);
            assertEquals(FamilyManagerActivity.class.getName(), next.getComponent().getClassName());
            FamilyManagerActivity manager = Robolectric.buildActivity(FamilyManagerActivity.class, next).setup().get();
            idle(10);
            RecyclerView families = manager.findViewById(R.id.recyclerViewFamily);
            assertEquals(1, families.getChildCount());

            // A new home: without a name the screen says one is needed; named, it is made.
            manager.findViewById(R.id.layoutCreateFamily).performClick();
            next = nextScreen(application);
            assertEquals(CreateFamilyActivity.class.getName(), next.getComponent().getClassName());
            CreateFamilyActivity create = Robolectric.buildActivity(CreateFamilyActivity.class, next).setup().get();
            create.findViewById(R.id.tvSave).performClick();
            idle(5);
            assertEquals(create.getString(R.string.device_family_name_cant_empty), ShadowToast.getTextOfLatestToast());
            create.findViewById(R.id.layoutFamilyName).performClick();
            create.etFamilyName.setText("Beach house");
            create.findViewById(R.id.layoutFamilyLocation).performClick();
            create.etFamilyLocation.setText("Seaside");
            idle(30);
            create.findViewById(R.id.tvSave).performClick();
            idle(20);
            System.err.println("UNANSWERED " + cloud.unanswered());
            assertEquals(2, DeviceCalls.homes(owner).size());
            assertEquals("Beach house", DeviceCalls.homes(owner).get(1).getString("homeName"));
            assertTrue(create.isFinishing());
            shadowOf(manager).receiveResult(new Intent(manager, CreateFamilyActivity.class), -1, null);
            idle(5);
            assertEquals(2, families.getChildCount());

            // Its settings: renamed.
            families.getChildAt(1).performClick();
            next = nextScreen(application);
            assertEquals(FamilySettingsActivity.class.getName(), next.getComponent().getClassName());
            FamilySettingsActivity home = Robolectric.buildActivity(FamilySettingsActivity.class, next).setup().get();
            idle(10);
            assertEquals("Beach house", ((TextView) home.findViewById(R.id.tvFamilyName)).getText().toString());
            home.findViewById(R.id.layoutFamilyName).performClick();
            Dialog rename = ShadowDialog.getLatestDialog();
            ((TextView) rename.findViewById(R.id.et_input)).setText("Lake house");
            rename.findViewById(R.id.positiveButton).performClick();
            idle(20);
            assertEquals("Lake house", DeviceCalls.homes(owner).get(1).getString("homeName"));
            home.finish();
            shadowOf(manager).receiveResult(new Intent(manager, FamilySettingsActivity.class), 0, null);
            idle(10);
            assertEquals("Lake house", ((TextView) families.getChildAt(1).findViewById(R.id.tvFamilyName)).getText().toString());
            families.getChildAt(1).performClick();
            home = Robolectric.buildActivity(FamilySettingsActivity.class, nextScreen(application)).setup().get();
            idle(10);

            // A member: the friend, found by its e-mail, is invited.
            home.findViewById(R.id.layoutAddMember).performClick();
            next = nextScreen(application);
            assertEquals(ShareTypeActivity.class.getName(), next.getComponent().getClassName());
            ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, next).setup().get();
            type.findViewById(R.id.tv_account_share).performClick();
            InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, nextScreen(application)).setup().get();
            input.etShareAccount.setText("friend@mail.test");
            input.findViewById(R.id.tv_search).performClick();
            next = nextScreen(application);
            assertEquals(ContactSearchResultActivity.class.getName(), next.getComponent().getClassName());
            ContactSearchResultActivity result = Robolectric.buildActivity(ContactSearchResultActivity.class, next).setup().get();
            idle(20);
            assertEquals("Friend", result.tvNickname.getText().toString());
            result.findViewById(R.id.tv_share).performClick();
            idle(20);
            assertEquals("friend@mail.test", FamilyCalls.member(DeviceCalls.homes(owner).get(1), String.valueOf(friend.userId)).getString("userAccount"));
            assertTrue(result.isFinishing());
            input.finish();
            type.finish();

            // Deleted, confirmed: the manager lists the first home alone.
            home.findViewById(R.id.layoutDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
            idle(20);
            assertEquals(1, DeviceCalls.homes(owner).size());
            assertEquals(home.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
            assertTrue(home.isFinishing());
            shadowOf(manager).receiveResult(new Intent(manager, FamilySettingsActivity.class), 0, null);
            idle(10);
            assertEquals(1, families.getChildCount());
        }
    }

    /** The clickable view under root that shows that text (itself, or the row that holds it). */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MainActivity signIn(Application application, String account, String password) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        Intent started = nextScreen(application);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** The row of a settings list that shows that title (any list: rows in several groups). */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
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
