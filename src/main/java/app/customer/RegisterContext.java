/*
 * Holds mutable fields shared by the registration screen and its countdown timer; it has no
 * methods, so each field keeps its default (null, false or zero) until a caller sets it.
 */
package app.customer;

import android.content.SharedPreferences;

import com.elvifen.module_add_device.view.lock.CollectCountDownTimer;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.view.activity.user.RegisterActivity;

import java.util.ArrayList;

/**
 * Mutable state shared by the registration screen and its
 * {@link CollectCountDownTimer}.
 */
public final class RegisterContext {

    public RegisterActivity callbackActivity;
    public RegisterActivity registerActivity;
    public String text;
    public boolean enabled;
    public CollectCountDownTimer lock;
    public SharedPreferences prefs;
    public ArrayList list;
    public int count;
    public RegionInfo region;
}
