package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import cloud.CloudService;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    @Test
    public void signIn() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            cloud.newAccount("someone@mail.test", CloudService.encrypted("secret12"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.etAccount.setText("someone@mail.test");
            login.etPassword.setText("secret12");
            login.tvLogin.performClick();
            next = nextScreen(application);
            System.out.println("LOG " + cloud.log() + " unanswered " + cloud.unanswered());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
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
