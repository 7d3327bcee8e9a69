/*
 * Static helpers over the ARouter singleton. Each call builds a Postcard from a route path and
 * then does one of three things: resolves it to a destination class, wraps that class in an
 * Intent, or navigates directly. Navigation can optionally add flags, extras, a result request
 * code or transition options. The resolving methods catch failures and return null, while the
 * navigating methods leave the outcome to ARouter. getNvrService fetches one fixed service route
 * and casts it.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.base.route_name.nvr.INvrService;

public class ARouterUtil {
    public ARouterUtil() {
    }

    public static Intent getIntent(Context context, String path, Bundle bundle) {
        return getIntent(context, path, -1, bundle);
    }

    /**
     * Returns null when the path cannot be resolved. A flags value of -1 means none were given. In
     * that case a fixed flag value is set only when the context is not an Activity, and an
     * Activity context gets no flags. Example: the three-argument overload with an application
     * context passes -1 and takes that second branch.
     */
    public static Intent getIntent(Context context, String path, int flags, Bundle bundle) {
        Intent intent = null;
        Class<?> c = getDestination(path);
        if (c == null) {
            return intent;
        } else {
            intent = new Intent(context, c);
            if (flags != -1) {
                intent.setFlags(flags);
            } else if (!(context instanceof Activity)) {
                intent.setFlags(268435456);
            }

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            return intent;
        }
    }

    /**
     * Returns the destination class rather than an Intent, or null on any exception, resolving the
     * same way as getDestination.
     */
    public static Class<?> getIntent(Context context, String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(context, destination);
            return destination;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * completion fills the postcard's destination from the registered route table. Any exception
     * on the way, such as a path with no route, is printed and turned into null, so callers must
     * check for null.
     */
    public static Class<?> getDestination(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void goActivity(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Returns the navigation result unchanged, so the caller must know what type the route yields.
     */
    public static Object getActivity(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static void goActivity(String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).navigation();
    }

    public static void goActivity(String path, int flags, Bundle bundle) {
        ARouter.getInstance().build(path).withFlags(flags).with(bundle).navigation();
    }

    public static void goActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * Passing the activity lets ARouter start the route for a result, and the answer returns to
     * that activity tagged with requestCode.
     */
    public static void goActivityForResult(String path, Bundle bundle, Activity activity, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }


    /**
     * 路由跳转携带特效
     */

    public static void goActivity(String path, Context context, Bundle bundle, ActivityOptionsCompat optionsCompat) {
        ARouter.getInstance().build(path).with(bundle).withOptionsCompat(optionsCompat).navigation(context);
    }


    public static void goActivity(String path, Context context, ActivityOptionsCompat optionsCompat) {
        ARouter.getInstance().build(path).withOptionsCompat(optionsCompat).navigation(context);
    }


    public static void goActivityWithFalgs(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation();
    }


    /**
     * The cast fails with ClassCastException if this fixed route yields an object that is not an
     * INvrService.
     */
    public static INvrService getNvrService() {
        return ((INvrService) ARouter.getInstance().build("/device/nvr/service/get").navigation());
    }

}
