/*
 * Loads a drawable by resource id, first through DrawableUtils.createDrawable with the package
 * context (wrapped in a ContextThemeWrapper when a theme is given), and otherwise through the
 * package context's Resources.getDrawable with the given theme or the package theme. A
 * NoClassDefFoundError clears the shared volatile flag, so every later call skips straight to
 * Resources. An IllegalStateException falls back to packageContext.getDrawable only when the two
 * contexts belong to different packages; for the same package it is rethrown.
 */
package app.encoding;

import androidx.appcompat.view.ContextThemeWrapper;

import ui.overlay.DrawableUtils;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableLoader {
    /**
     * Once cleared after a NoClassDefFoundError, nothing shown sets it back to true.
     */
    public static volatile boolean vectorDrawablesEnabled = true;

    // Falls back to the plain resources when the compat loader is missing or fails.
    public static Drawable loadDrawable(Context baseContext, Context packageContext, int resid, Resources.Theme theme) {
        try {
            if (vectorDrawablesEnabled) {
                Context themedContext = packageContext;
                if (theme != null) {
                    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(packageContext, theme);
                    themedContext = themeWrapper;
                }
                return DrawableUtils.createDrawable(resid, themedContext);
            }
        } catch (NoClassDefFoundError e) {
            vectorDrawablesEnabled = false;
        } catch (IllegalStateException e2) {
            if (!baseContext.getPackageName().equals(packageContext.getPackageName())) {
                return packageContext.getDrawable(resid);
            }
            throw e2;
        } catch (Resources.NotFoundException e3) {
        }
        Resources.Theme effectiveTheme = theme != null ? theme : packageContext.getTheme();
        Resources resources = packageContext.getResources();
        ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
        return resources.getDrawable(resid, effectiveTheme);
    }
}
