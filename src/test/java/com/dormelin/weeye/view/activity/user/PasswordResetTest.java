/*
 * Drives a forgotten-password reset end to end in Robolectric against a local CloudService. The
 * sign-in screen's forgot-password link leads through the account-input screen to the password
 * screen. There the code that the service stored for the address is typed one character per box,
 * along with a new password, and the test waits until the service holds that password's encrypted
 * form. The results are then passed back by hand, from the password screen to the input screen and
 * from it to sign-in, which must start the main screen.
 */
package com.dormelin.weeye.view.activity.user;

import static com.dormelin.weeye.view.activity.user.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cloud.AccountCalls;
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

/**
 * A forgotten password: the code that the service mails to the account (asked of the server that
 * the redirect names) sets the new password, which the service keeps, and the user goes on signed in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PasswordResetTest {

    @Test
    public void theMailedCodeSetsTheNewPassword() throws Exception {
        // The try-with-resources closes the service at the end, even when an assertion fails.
        try (CloudService cloud = CloudService.start()) {
            cloud.newAccount("forgetful@mail.test", CloudService.encrypted("old-secret1"), "US", "1");
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The splash's started intent, taken by nextScreen, builds the sign-in screen.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(application)).setup().get();
            login.etAccount.setText("forgetful@mail.test");
            Touch.tap(login.findViewById(R.id.tv_forget_password));
            Intent toInput = nextScreen(application);
            InputAccountActivity input = Robolectric.buildActivity(InputAccountActivity.class, toInput).setup().get();
            // Nothing is typed on the input screen, so its next tap works on whatever address it
            // already holds.
            Touch.tap(input.tvNext);
            Intent toPassword = nextScreen(application);
            assertEquals(PasswordActivity.class.getName(), toPassword.getComponent().getClassName());
            PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class, toPassword).setup().get();
            // The code is stored by a request on another thread, so this polls until one exists
            // for the address.
            Touch.until(() -> cloud.read(() -> AccountCalls.codes(cloud).get("forgetful@mail.test")) != null);
            String code = cloud.read(() -> AccountCalls.codes(cloud).get("forgetful@mail.test"));
            assertNotNull(code);
            // Character i goes into box i, so a code of length n fills the first n boxes.
            for (int i = 0; i < code.length(); i++) {
                ((EditText) reset.verifyEditText.editTexts.get(i)).setText(code.substring(i, i + 1));
            }
            reset.clearEcPwd.setText("new-Secret9");
            reset.clearEcPwd_1.setText("new-Secret9");
            Touch.tap(reset.findViewById(R.id.tv_submit));
            // The test waits for both the finish and the stored password, since either may land
            // first.
            Touch.until(() -> reset.isFinishing() && CloudService.encrypted("new-Secret9").equals(cloud.read(() -> cloud.account("forgetful@mail.test").password)));
            assertEquals(CloudService.encrypted("new-Secret9"), cloud.read(() -> cloud.account("forgetful@mail.test").password));

            // Results are handed back innermost first, because sign-in answers only to the input
            // screen's result.
            shadowOf(input).receiveResult(toPassword, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
            shadowOf(login).receiveResult(toInput, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            assertEquals(MainActivity.class.getName(), nextScreen(application).getComponent().getClassName());
        }
    }
}
