package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import cloud.CloudService;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.Touch;
import com.dormelin.weeye.view.activity.MainActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in: from the app's start, the splash leads to the sign-in screen; Google starts Play
 * services' sign-in screen (left without an account: the app's message); a wrong password gets
 * the server's refusal as the app's message and stays there, the right one lands on the main
 * screen, and the next start of the app goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    @Test
    public void signInLandsOnTheMainScreenAndStaysSignedIn() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            // an account made on another phone
            cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

            // Google: Play services' sign-in screen starts; left without an account, the app says so
            Touch.tap(login.findViewById(R.id.iv_google));
            next = nextScreen(application, 40);
            assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", next.getComponent().getClassName());
            shadowOf(login).receiveResult(next, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(login.getString(R.string.toast_login_fail), ShadowToast.getTextOfLatestToast());

            login.etAccount.setText("someone@mail.test");
            login.etPassword.setText("wrong-one");
            Touch.tap(login.findViewById(R.id.tv_login));
            Touch.until(() -> login.getString(R.string.toast_account_password_error).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(nextScreen(application, 40));
            assertEquals(login.getString(R.string.toast_account_password_error), ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());

            Thread.sleep(3000); // the button takes one tap in 3 s; the user waits
            login.etPassword.setText("secret12");
            Touch.tap(login.findViewById(R.id.tv_login));
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(login.isFinishing());
            Robolectric.buildActivity(MainActivity.class, next).setup();

            // the next start finds the user signed in
            Robolectric.buildActivity(SplashActivity.class).setup();
            next = nextScreen(application);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Runs the main looper on (the requests answer on other threads) until a screen is started. */
    static Intent nextScreen(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }

    /** The screen started within so many rounds of the main looper, if any. */
    static Intent nextScreen(Application application, int rounds) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < rounds && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(application).getNextStartedActivity();
        }
        return next;
    }
}
