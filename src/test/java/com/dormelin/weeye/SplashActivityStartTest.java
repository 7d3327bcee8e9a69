package com.dormelin.weeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.callback11.UserRequestManager;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import api.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start: Robolectric creates the app's Application, the splash shows and leads on to the next screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActivityStartTest {

    @Test
    public void splashLeadsToSignInWithNobodySignedInAndToTheMainScreenForTheStoredUser() throws Exception {
        String cloud = AppStart.refusedAddress();
        Application application = AppStart.withBaseUrl(cloud);
        assertEquals(cloud, ApiConfig.baseUrl);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(application);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(LoginActivity.class, next).setup();

        // the user that a sign-in stores, in the app's store and the SDK's
        UserInfo user = new UserInfo();
        user.setUserAccount("someone@mail.test");
        user.setUserID(7L);
        user.setApiServer(cloud);
        user.setCountryCode("1");
        UserRequestManager.getInstance().userCache.OooOoO(user);
        FenrofenUser.getInstance().saveUser(user);

        Robolectric.buildActivity(SplashActivity.class).setup();
        next = nextScreen(application);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Runs the main looper on (the splash image loads on Glide's threads, then fades in) until a screen is started. */
    private static Intent nextScreen(Application application) throws InterruptedException {
        Touch.until(() -> shadowOf(application).peekNextStartedActivity() != null);
        return shadowOf(application).getNextStartedActivity();
    }
}
