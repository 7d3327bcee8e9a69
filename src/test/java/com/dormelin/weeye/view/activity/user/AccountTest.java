package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import cloud.Account;
import cloud.AppVersionCalls;
import cloud.CloudService;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.fragment.AccountFragment;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens: a signed-in user opens the "me" tab, the profile screen and the nickname
 * screen, the tab at its top with the profile row on its first screen (and no "Get" where no
 * discount is offered); an empty nickname gets the
 * app's own answer, a new one reaches the cloud and shows on the profile; the head icon, e-mail, more, help and feedback and clear cache screens open from their rows; the settings'
 * "App version" says up to date, and shows the update dialog once the cloud publishes a newer one; signing out
 * reaches the cloud and leads back to the sign-in screen, where the next start lands too; signed in
 * again, deleting the account has the cloud mark it for removal and signs out. All on a
 * 360x640 phone, where each row and card of the "me" tab is touched on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {

    @Test
    public void theNicknameChangesAndTheUserSignsOut() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Account user = cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            user.nickName = "Sam";
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            MainActivity main = signIn(application, SignInTest.nextScreen(application));

            // the "me" tab shows the account and its nickname
            Touch.tap(main.navigationBar.Ooooo0o.get(2));
            idle(5);
            tapAwayGuides(main);
            AccountFragment mine = (AccountFragment) main.getFragments()[2];
            Touch.until(() -> "Sam".equals(text(mine.getView(), R.id.tv_nickname)));
            assertEquals("Sam", text(mine.getView(), R.id.tv_nickname));
            // it opens at its top: the profile row (head, nickname, account) whole on the first
            // screen, though the first visit's guide scrolls to its feedback card
            assertTrue(onFirstScreen(mine.getView().findViewById(R.id.user_information_layout))
                    && onFirstScreen(mine.getView().findViewById(R.id.tv_nickname)));
            // with no discount to get, its row shows no "Get"
            assertTrue(!mine.getView().findViewById(R.id.tvGet).isShown());
            Touch.tap(mine.getView().findViewById(R.id.user_information_layout));
            Intent next = SignInTest.nextScreen(application);
            assertEquals(MyInformationActivity.class.getName(), next.getComponent().getClassName());
            MyInformationActivity profile = Robolectric.buildActivity(MyInformationActivity.class, next).setup().get();
            assertEquals("Sam", profile.tvNickname.getText().toString());

            // the nickname: emptied, the app refuses it; a new one goes to the cloud
            Touch.tap(profile.findViewById(R.id.nickname_layout));
            Intent editIntent = SignInTest.nextScreen(application);
            EditNicknameActivity edit = Robolectric.buildActivity(EditNicknameActivity.class, editIntent).setup().get();
            Touch.tap(edit.imgDelete);
            Touch.tap(edit.rightText);
            idle(1);
            assertEquals(edit.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
            edit.edtNickname.setText("Samantha");
            Touch.tap(edit.rightText);
            Touch.until(edit::isFinishing);
            assertTrue(edit.isFinishing());
            assertEquals("Samantha", user.nickName);
            shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertEquals("Samantha", profile.tvNickname.getText().toString());

            // the other account screens open as the user reaches them: head icon and e-mail from
            // the profile, more and the settings' clear cache from the "me" tab
            assertEquals(ChangeHeadIconActivity.class, open(application, profile.findViewById(R.id.profile_photo_layout)).getClass());
            assertEquals(BindingEmailActivity.class, open(application, profile.findViewById(R.id.email_layout)).getClass());
            assertEquals(AccountMoreActivity.class, open(application, mine.getView().findViewById(R.id.more_layout)).getClass());
            assertEquals(com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity.class,
                    open(application, mine.getView().findViewById(R.id.layout_cloud)).getClass()); // the cloud offer's page
            assertEquals(HelpAndProblemFeedBackActivity.class, // help and feedback, from its card
                    open(application, mine.getView().findViewById(R.id.new_ui).findViewById(R.id.feedback)).getClass());
            java.util.ArrayList<View> cards = mine.getView().findViewById(R.id.new_ui).getTouchables();
            Activity settings = open(application, cards.get(cards.size() - 1)); // the last card: settings
            // the settings' "App version": up to date while the cloud holds no newer version, the
            // update dialog once it publishes one ("not now" closes it)
            Touch.tap(settings.findViewById(R.id.app_version_layout));
            Touch.until(() -> settings.getString(R.string.toast_up_to_date).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(settings.getString(R.string.toast_up_to_date), ShadowToast.getTextOfLatestToast());
            AppVersionCalls.publish(cloud, 2, false);
            Touch.tap(settings.findViewById(R.id.app_version_layout));
            String updateTitle = settings.getString(R.string.alert_app_need_update_title);
            Touch.until(() -> updateTitle.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
            android.app.Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals(updateTitle, ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
            Touch.tap(update.findViewById(R.id.tv_2));
            assertTrue(!update.isShowing());
            assertEquals(ClearCacheActivity.class, open(application, settings.findViewById(R.id.clear_cache_layout)).getClass());
            // the settings' title bar stands first, the title above its rows; its back closes it
            TextView title = settings.findViewById(R.id.tv_title);
            assertEquals(settings.getString(R.string.com_setting), title.getText().toString());
            assertTrue(onFirstScreen(title) && onFirstScreen(settings.findViewById(R.id.iv_back))
                    && top(title) + title.getHeight() <= top(settings.findViewById(R.id.app_version_layout)));
            Touch.tap(settings.findViewById(R.id.iv_back));
            assertTrue(settings.isFinishing());

            // sign out: the confirmation (its title first, above its message, then Cancel and Ok
            // side by side at its foot); Cancel closes it and the user stays signed in, Ok signs out
            Touch.tap(profile.findViewById(R.id.logout_layout));
            android.app.Dialog signOut = ShadowDialog.getLatestDialog();
            View message = signOut.findViewById(R.id.message);
            TextView cancel = signOut.findViewById(R.id.negativeButton);
            TextView ok = signOut.findViewById(R.id.positiveButton);
            assertEquals(settings.getString(R.string.com_cancel) + " " + settings.getString(R.string.com_ok),
                    cancel.getText() + " " + ok.getText());
            assertTrue(top(signOut.findViewById(R.id.title)) < top(message) && top(message) + message.getHeight() <= top(cancel)
                    && top(cancel) == top(ok) && left(cancel) + cancel.getWidth() <= left(ok));
            Touch.tap(cancel);
            assertTrue(!signOut.isShowing() && !profile.isFinishing() && shadowOf(application).peekNextStartedActivity() == null);
            assertTrue(cloud.log().stream().noneMatch(call -> call.endsWith(" /v1/app/user/logout")));
            Touch.tap(profile.findViewById(R.id.logout_layout));
            signOut = ShadowDialog.getLatestDialog();
            Touch.tap(signOut.findViewById(R.id.positiveButton));
            next = SignInTest.nextScreen(application);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(cloud.log().stream().anyMatch(call -> call.endsWith(" /v1/app/user/logout")));

            // the next start shows the sign-in screen
            Robolectric.buildActivity(SplashActivity.class).setup();
            next = SignInTest.nextScreen(application);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

            // signed in again, the settings' "delete account" and its confirmation's Ok: the cloud
            // marks the account for removal, and the app signs out to the sign-in screen
            main = signIn(application, next);
            Touch.tap(main.navigationBar.Ooooo0o.get(2));
            idle(5);
            cards = ((AccountFragment) main.getFragments()[2]).getView().findViewById(R.id.new_ui).getTouchables();
            Activity delete = open(application, open(application, cards.get(cards.size() - 1)).findViewById(R.id.tv_delete));
            Touch.tap(delete.findViewById(R.id.tv_delete));
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
            assertEquals(LoginActivity.class.getName(), SignInTest.nextScreen(application).getComponent().getClassName());
            assertTrue(user.data.containsKey("recycleMark"));
        }
    }

    /** The sign-in screen that the app started: the account and password typed, "Log in" tapped; the main screen. */
    private static MainActivity signIn(Application application, Intent login) throws InterruptedException {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        screen.etAccount.setText("someone@mail.test");
        screen.etPassword.setText("secret12");
        Touch.tap(screen.findViewById(R.id.tv_login));
        return Robolectric.buildActivity(MainActivity.class, SignInTest.nextScreen(application)).setup().get();
    }

    /** Taps a row and opens the screen that it starts, onCreate to onResume. */
    private static Activity open(Application application, View row) throws InterruptedException {
        Touch.tap(row);
        Intent next = SignInTest.nextScreen(application);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first visit's guides over the screen: the user taps each away. */
    public static void tapAwayGuides(Activity screen) {
        android.view.ViewGroup decor = (android.view.ViewGroup) screen.getWindow().getDecorView();
        while (decor.getChildAt(decor.getChildCount() - 1).getClass().getName().endsWith("MaskView")) {
            Touch.tap(decor.getChildAt(decor.getChildCount() - 1));
        }
    }

    /** The view shows whole within its window, as the screen opened (the user scrolled nothing). */
    private static boolean onFirstScreen(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return view.isShown() && view.getHeight() > 0 && place[1] >= 0 && place[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    private static int top(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place[1];
    }

    private static int left(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place[0];
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
