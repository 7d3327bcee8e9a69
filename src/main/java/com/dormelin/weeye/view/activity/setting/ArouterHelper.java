package com.dormelin.weeye.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Opens a screen with extras in one chain: EnhanceWithNavi starts a fresh set of extras, the
 * with* calls add to it, and navigation opens the screen by its ARouter path or by its class.
 */
public final class ArouterHelper {

    private ArouterHelper() {
    }

    /** Each call starts a new Navigator, so no extras carry over from an earlier navigation. */
    public static final class EnhanceWithNavi {

        private EnhanceWithNavi() {
        }

        public static Navigator withString(String key, String value) {
            return new Navigator().withString(key, value);
        }

        public static Navigator withInt(String key, int value) {
            return new Navigator().withInt(key, value);
        }

        public static Navigator withSerialize(String key, Serializable value) {
            return new Navigator().withSerialize(key, value);
        }
    }

    public static final class Navigator {
        public final Bundle extras = new Bundle();

        public Navigator withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Navigator withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Navigator withSerialize(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }

        /** Opens the screen registered under the ARouter path. */
        public void navigation(Context context, String path) {
            ARouter.getInstance().build(path).with(extras).navigation(context);
        }

        /** Opens the screen of the given class. */
        public void navigation(Context context, Class<?> screen) {
            Intent intent = new Intent(context, screen);
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }
}
