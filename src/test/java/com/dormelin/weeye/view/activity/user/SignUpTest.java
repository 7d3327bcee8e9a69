package com.dormelin.weeye.view.activity.user;

import static com.dormelin.weeye.view.activity.user.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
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
 * Signing up: "next" stays off until the agreement is ticked (a touch on it before does nothing);
 * an e-mail signs up, in the region found by search in the region picker, with the code that the
 * service mails to it (asked of the server that the redirect names, on a phone that never signed
 * in), and the new user lands on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {

    @Test
    public void theMailedCodeSignsUpANewAccount() throws Exception {
        try (CloudService cloud = CloudService.start()) {
            Application application = AppStart.withBaseUrl(cloud.url());
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextScreen(application);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            Touch.tap(login.findViewById(R.id.tv_register));
            Intent toInput = nextScreen(application);
            assertEquals(InputAccountActivity.class.getName(), toInput.getComponent().getClassName());
            InputAccountActivity input = Robolectric.buildActivity(InputAccountActivity.class, toInput).setup().get();
            // The region, found by search in its picker: "can" lists Canada alone, picked it shows
            Touch.tap(input.findViewById(R.id.layout_region));
            Intent toRegion = nextScreen(application, 200);
            RegionActivity regions = Robolectric.buildActivity(RegionActivity.class, toRegion).setup().get();
            Touch.tap(regions.etRegionSearch);
            regions.etRegionSearch.setText("can");
            nextScreen(application, 5);
            assertEquals(1, regions.recyclerRegion.getChildCount());
            Touch.tap(regions.recyclerRegion.getChildAt(0));
            shadowOf(input).receiveResult(toRegion, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
            assertEquals("Canada", input.tvRegion.getText().toString());
            input.etAccount.setText("new.user@mail.test");
            // "next" waits for the agreement: a touch on it before the box is ticked does nothing
            assertFalse(input.tvNext.isEnabled());
            Touch.press(input.tvNext, MotionEvent.ACTION_DOWN);
            Touch.press(input.tvNext, MotionEvent.ACTION_UP);
            assertNull(nextScreen(application, 10));
            Touch.tap(input.cbxUserPolicy);
            Touch.tap(input.tvNext);
            Intent toRegister = nextScreen(application);
            assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
            Touch.until(() -> cloud.read(() -> AccountCalls.codes(cloud).get("new.user@mail.test")) != null);
            String code = cloud.read(() -> AccountCalls.codes(cloud).get("new.user@mail.test"));
            assertNotNull(code);
            for (int i = 0; i < code.length(); i++) {
                ((EditText) register.verifyEditText.editTexts.get(i)).setText(code.substring(i, i + 1));
            }
            register.clearEtPwd.setText("secret12");
            register.clearEtPwd1.setText("secret12");
            register.etNickname.setText("Newbie");
            Thread.sleep(600); // the button takes one tap in 500 ms
            Touch.tap(register.findViewById(R.id.tv_submit));
            Touch.until(() -> shadowOf(register).getResultCode() == Activity.RESULT_OK);
            assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
            assertEquals("Newbie", cloud.read(() -> cloud.account("new.user@mail.test").nickName));
            assertEquals("CA", cloud.read(() -> cloud.account("new.user@mail.test").countryCode));
            shadowOf(input).receiveResult(toRegister, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
            shadowOf(login).receiveResult(toInput, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
            Intent main = nextScreen(application);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        }
    }
}
