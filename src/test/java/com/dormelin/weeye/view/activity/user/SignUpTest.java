package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import cloud.AccountCalls;
import cloud.CloudService;
import com.dormelin.weeye.AppStart;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    @Test
    public void signUp() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            login.findViewById(R.id.tv_register).performClick();
            Intent toInput = nextScreen(application);
            assertEquals(InputAccountActivity.class.getName(), toInput.getComponent().getClassName());
            InputAccountActivity input = Robolectric.buildActivity(InputAccountActivity.class, toInput).setup().get();
            input.etAccount.setText("new.user@mail.test");
            input.cbxUserPolicy.setChecked(true);
            input.tvNext.performClick();
            Intent toRegister = nextScreen(application);
            System.out.println("LOG1 " + cloud.log() + " unanswered " + cloud.unanswered());
            assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
            idle(30);
            System.out.println("LOG2 " + cloud.log() + " unanswered " + cloud.unanswered());
            String code = cloud.read(() -> AccountCalls.codes(cloud).get("new.user@mail.test"));
            assertNotNull(code);
            for (int i = 0; i < code.length(); i++) {
                ((EditText) register.verifyEditText.editTexts.get(i)).setText(code.substring(i, i + 1));
            }
            register.clearEtPwd.setText("secret12");
            register.clearEtPwd1.setText("secret12");
            register.etNickname.setText("Newbie");
            Thread.sleep(600);
            register.findViewById(R.id.tv_submit).performClick();
            idle(30);
            System.out.println("LOG3 " + cloud.log() + " unanswered " + cloud.unanswered() + " finishing " + register.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
            shadowOf(input).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
            shadowOf(login).receiveResult(toInput, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            Intent main = nextScreen(application);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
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
