/*
 * Static helpers for phone and email format checks, activity liveness, fraction and decimal
 * arithmetic on strings, pinyin conversion, and view and window adjustments. One MMKV store is
 * opened lazily by getKvStore and shared by the other store-backed methods. saveCloudPwdSn appends
 * to a per-account string set under a key prefixed cloud_pwd_sn_ and records the account in a
 * shared cloud_pwd_sn_list set; getCloudPwdSns reads the per-account set back. These three methods
 * are synchronized on the class, so a read or write of these sets never overlaps another.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrofen.base.app.FenrofenApplication;
import com.dormelin.utils.Mrmr;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import app.core.MmkvMigration;

import app.device.FileLogger;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public abstract class AppUtils{

    /**
     * An empty or "CN" country requires exactly 11 digits starting with 1, so "13800000000" passes
     * and "1380000000" fails. Any other country returns true without looking at the phone, even
     * when it is null.
     */
    public static boolean isValidPhone(String phone, String country) {
        if (TextUtils.isEmpty(country) || country.equals("CN")) {
            if (TextUtils.isEmpty(phone)) return false;
            return phone.matches("[1]\\d{10}");
        } else {
            return true;
        }
    }

    /**
     * Unwraps only one ContextWrapper level to reach an Activity. Any context that is not an
     * activity, such as the application, counts as alive.
     */
    public static boolean isActivityAlive(Context context) {
        if(context instanceof Activity) {
            Activity act = (Activity) context;
            return !(act.isFinishing() || act.isDestroyed());
        } else if(context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() instanceof Activity){
            Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
            if (activity == null) {
                return false;
            }
            return !(activity.isFinishing() || activity.isDestroyed());
        }
        return true;
    }

    /**
     * Parses "num/den", multiplies the numerator and reduces by the gcd. Example: multiplier 2
     * with "3/4" gives 6/4, gcd 2, so "3/2"; with "5/10" it gives 10/10, gcd 10, so "1". A missing
     * or unparsable numerator becomes 0 and a missing denominator becomes 1, so "abc" gives "0". A
     * blank input is returned as is, and null becomes "".
     */
    public static String multiplyFraction(int multiplier, String fractionStr) {
        if (fractionStr == null || StringsKt.isBlank(fractionStr)) return fractionStr == null ? "" : fractionStr;
        List<String> split = StringsKt.split(fractionStr, new String[]{"/"}, false, 0);
        String numerator = (String) CollectionsKt.getOrNull(split, 0);
        long num = 0;
        if (numerator != null) {
            String numStr = StringsKt.trim(numerator).toString();
            Long aLong = StringsKt.toLongOrNull(numStr);
            if(aLong != null) {
                num = aLong;
            }
        }
        long den = 1;
        String denominator = (String) CollectionsKt.getOrNull(split, 1);
        if (denominator != null) {
            String denStr = StringsKt.trim(denominator).toString();
            Long aLong = StringsKt.toLongOrNull(denStr);
            if(aLong != null) {
                den = aLong;
            }
        }
        if (den == 0) return fractionStr; // avoid division by zero

        long multiplied = num * multiplier;
        long gcd = 1;
        long absMultiplied = Math.abs(multiplied);
        long absDen = Math.abs(den);
        // Euclid's algorithm on absolute values. den is non-zero here, so the gcd is at least 1
        // and the divisions below never divide by zero. The sign of den is kept, so "1/-2" times 1
        // stays "1/-2".
        while (absDen != 0) {
            long temp = absDen;
            absDen = absMultiplied % absDen;
            absMultiplied = temp;
        }
        gcd = absMultiplied;

        long simplifiedNum = multiplied / gcd;
        long simplifiedDen = den / gcd;

        if (simplifiedDen == 1) {
            return String.valueOf(simplifiedNum);
        } else {
            return simplifiedNum + "/" + simplifiedDen;
        }
    }

    /**
     * roundingMode takes the legacy BigDecimal ROUND_ int constants. For example, "10" divided by
     * "3" at scale 2 with 4 (ROUND_HALF_UP) gives "3.33". A non-numeric string throws
     * NumberFormatException, and a zero divisor throws ArithmeticException.
     */
    public static String divideDecimal(int newScale, String dividend, int roundingMode, String divisor) {
        BigDecimal v1 = new BigDecimal(dividend);
        BigDecimal v2 = new BigDecimal(divisor);
        BigDecimal result = v1.divide(v2, newScale, roundingMode);
        return result.toString();
    }

    /**
     * Public and assigned only inside getKvStore, so reading it directly before the first
     * getKvStore call sees null.
     */
    public static MMKV kvStore;
    /**
     * Opens the store through MmkvMigration with the application instance on the first call; every
     * later call returns that same store.
     */
    public static synchronized MMKV getKvStore() {
        if (kvStore == null) {
            kvStore = MmkvMigration.openMigratedMmkv(FenrofenApplication.instance, 2, "ddfdspw", Mrmr.s(14), "");
        }
        return kvStore;
    }

    /**
     * Builds into a buffer of its own, so concurrent calls don't mix. Characters above 128 are
     * replaced by the first lowercase, toneless reading; characters with no reading are kept as
     * they are.
     */
    public static String toPinyin(String name) {
        StringBuffer pinyinBuffer = new StringBuffer();
        // A null name throws here.
        char[] charArray = name.toCharArray();

        HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();
        mFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (c > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, mFormat);
                    // Characters with no reading give a null array and are appended unchanged. If
                    // the lookup throws, the error is logged and that character is left out of the
                    // result.
                    pinyinBuffer.append(pinyin != null ? pinyin[0] : String.valueOf(c));
                } catch (Exception e) {
                    FileLogger.logError("TextPinyinUtil", e.getMessage());
                }
            } else {
                pinyinBuffer.append(c);
            }
        }
        return pinyinBuffer.toString();
    }

    /**
     * When the key is absent this returns Collections.EMPTY_SET, which is immutable, so callers
     * must not add to the returned set.
     */
    public static synchronized Set getCloudPwdSns(String account) {
        Set strings = AppUtils.getKvStore().decodeStringSet("cloud_pwd_sn_" + account, null, LinkedHashSet.class);
        return strings != null ? strings : Collections.EMPTY_SET;
    }

    public static void setContentBackground(Activity activity, int res) {
        // res must be a color resource id, because it is resolved with getColor.
        activity.getWindow().getDecorView().findViewById(android.R.id.content)
                .setBackgroundColor(activity.getResources().getColor(res));
    }

    public static boolean isEmail(String str) {
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}");
        return pattern.matcher(str).matches();
    }

    public static synchronized void saveCloudPwdSn(String account, String sn) {
        final MMKV kvStore = AppUtils.getKvStore();
        String key = "cloud_pwd_sn_" + account;
        Set set = kvStore.decodeStringSet(key, null, LinkedHashSet.class);
        if (set == null) {
            set = new LinkedHashSet();
        }
        // Past 230 entries, only indices 84 to min(256, size) of the insertion-ordered set are
        // kept, dropping the oldest entries. For size 231 that keeps 147 entries; for size 300 it
        // keeps 172.
        if (set.size() > 230) {
            List<String> subset = new ArrayList(set).subList(256-172, Math.min(256, set.size()));
            set.clear();
            set.addAll(subset);
        }
        // Nothing is written unless sn was not already in the set.
        if (set.add(sn)) {
            MMKV kvStore2 = AppUtils.getKvStore();
            String str2 = "cloud_pwd_sn_list";
            Set<String> set2 = kvStore2.decodeStringSet(str2, null, HashSet.class);
            if (set2 == null) {
                set2 = new HashSet<>();
            }
            // Each account is listed once, and the list is rewritten only when a new account is
            // added.
            if (!set2.contains(account)) {
                set2.add(account);
                kvStore2.encode(str2, set2);
            }

            FileLogger.logError("o0000O00", "save all --- " + set.size());
            kvStore.encode(key, set);
        }
    }

    /**
     * Sets the view's height to the system status_bar_height dimension, or to 0 if that is not
     * found. The existing layout params are copied, so the view must already have them. A
     * RelativeLayout parent gets RelativeLayout params; any other parent gets LinearLayout params.
     */
    public static void setStatusBarPadding(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Context context = view.getContext();
        int i = 0;
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            i = context.getResources().getDimensionPixelSize(identifier);
        }
        if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(layoutParams);
            layoutParams2.height = i;
            view.setLayoutParams(layoutParams2);
        } else {
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(layoutParams);
            layoutParams3.height = i;
            view.setLayoutParams(layoutParams3);
        }
    }

    /**
     * Returns a new SettingsStore whose payload field holds the given activity.
     */
    public static SettingsStore createGuestLoginHelper(Activity activity){
        SettingsStore settingsStore = new SettingsStore();
        settingsStore.payload = activity;
        return settingsStore;
    }

}
