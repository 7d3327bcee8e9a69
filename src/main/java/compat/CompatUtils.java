/*
 * Gathers static helpers that call newer platform APIs directly, along with an image-to-NV21
 * converter, a color-mode merge and a cached instant-app check. Many helpers are one-line
 * pass-throughs to API 26 methods on notifications, menu items, scroll configuration, WebView and
 * camera sessions, and they make no version check of their own. The instant-app check keeps its
 * answer and the application context it came from in two static fields, guarded by the class lock.
 */
package compat;

import app.text2.ConfigHandler;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.google.android.gms.common.util.PlatformVersion;

import com.google.mlkit.common.MlKitException;

import vision.image.InputImage;

/**
 * 提供兼容性的工具类
 *
 */
public abstract class CompatUtils {
    // 缓存上一次的 Context
    public static Context appContext;
    // 缓存上一次的 instantAppCache
    public static Boolean instantAppCache;

    /**
     * 移动 File 对象
     */
    public static boolean moveFile(File source, File dest) {
        // An existing destination is replaced; any IOException, such as a missing source, becomes
        // a false return instead of propagating.
        try {
            Files.move(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the image content as an NV21 buffer.
     */
    public static ByteBuffer convertImageToNv21(InputImage image) {
        // Every failure, including the checked MlKitException, is rethrown unchanged through
        // sneakyThrow, so callers receive it without a throws clause.
        try {
            int format = image.format;
            // A format of -1 selects the bitmap branch at the end; every other value must name one
            // of the YUV layouts checked below.
            if (format != -1) {
                // 17: NV21
                if (format != 17) {
                    // 35: YUV_420_888
                    if (format == 35) {
                        Preconditions.checkNotNull(null);
                        throw null;
                    }
                    // 842094169: YV12
                    if (format != 842094169) {
                        throw new MlKitException("Unsupported image format", 13);
                    }
                    ByteBuffer source = image.byteBuffer;
                    Preconditions.checkNotNull(source);
                    ((Buffer) source).rewind();
                    int limit = source.limit();
                    // YV12 holds a full Y plane followed by V and U planes that are each a quarter
                    // of its size, so the total is six quarter-planes; for a 4x4 image, limit 24
                    // gives chromaSize 4 and lumaSize 16.
                    int chromaSize = limit / 6;
                    ByteBuffer converted = ByteBuffer.allocateDirect(limit);
                    int lumaSize = chromaSize * 4;
                    // Y bytes are copied unchanged with absolute get and put, so neither buffer's
                    // position moves.
                    for (int i = 0; i < lumaSize; i++) {
                        converted.put(i, source.get(i));
                    }
                    // Interleave the V and U planes after the Y plane
                    for (int i = 0; i < chromaSize + chromaSize; i++) {
                        // Even i reads the V plane and odd i reads the U plane, both at offset
                        // i/2, which produces V,U pairs; in the 4x4 example, i=0 reads index 16
                        // and i=1 reads index 20.
                        int planeStart = i % 2 * chromaSize + lumaSize;
                        converted.put(lumaSize + i, source.get(i / 2 + planeStart));
                    }
                    return converted;
                }
                // NV21 needs no conversion, so the image's own buffer object is returned.
                ByteBuffer buffer = image.byteBuffer;
                Preconditions.checkNotNull(buffer);
                return buffer;
            }
            Bitmap bitmap = image.bitmap;
            Preconditions.checkNotNull(bitmap);
            // getPixels cannot read a hardware bitmap, so on API 26 and later such a bitmap is
            // first copied to ARGB_8888; other bitmaps are read in place.
            Bitmap argbBitmap = Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE
                    ? bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) : bitmap;
            int width = argbBitmap.getWidth();
            int height = argbBitmap.getHeight();
            int pixelCount = width * height;
            int[] pixels = new int[pixelCount];
            argbBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int halfHeight = (int) Math.ceil(height / 2.0);
            // Reserves one Y byte per pixel plus one V and one U byte for each 2x2 block, rounding
            // odd sizes up; a 3x3 bitmap needs 9 + 2*2*2 = 17 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0) + pixelCount);
            // Y values first, then interleaved V/U values for every second pixel of every second row
            int yIndex = 0;
            int pixelIndex = 0;
            int uvIndex = pixelCount;
            for (int row = 0; row < height; row++) {
                int column = 0;
                while (column < width) {
                    int color = pixels[pixelIndex];
                    int blue = color & 0xff;
                    int nextY = yIndex + 1;
                    int red = color >> 16 & 0xff;
                    int green = color >> 8 & 0xff;
                    buffer.put(yIndex,
                            (byte) Math.min(255,
                            (OooO00o_2.OooO0OO(blue, 25, green * 129 + red * 66, 128) >> 8)
                            + 16));
                    // On an even row, pixelIndex = row*width + column has the same parity as
                    // column, so exactly one V,U pair is written for the top-left pixel of each
                    // 2x2 block.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        int nextUv = uvIndex + 1;
                        // V is built from red minus green and blue, and U from blue minus red and
                        // green; each is offset by 128 and capped at 255, and V is stored before
                        // U, matching NV21.
                        buffer.put(uvIndex, (byte) Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                        uvIndex += 2;
                        buffer.put(nextUv, (byte) Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
                    }
                    pixelIndex++;
                    column++;
                    yIndex = nextY;
                }
            }
            return buffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Copies the color mode bits of dest into result where they differ from the ones of src.
     */
    public static void mergeConfigurationBits(Configuration src, Configuration dest, Configuration result) {
        // Bits are only ORed into result, never cleared: when src and dest differ in the
        // wide-gamut bits, dest's gamut bits are added, and the HDR bits are handled the same way
        // on their own.
        int srcGamut = ConfigHandler.getColorMode(src) & Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK;
        int pd = ConfigHandler.getColorMode(dest) & Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK;
        if (srcGamut != pd) {
            ConfigHandler.setColorMode(result, ConfigHandler.getColorMode(result) | pd);
        }
        int srcHdr = ConfigHandler.getColorMode(src) & Configuration.COLOR_MODE_HDR_MASK;
        int pdr = ConfigHandler.getColorMode(dest) & Configuration.COLOR_MODE_HDR_MASK;
        if (srcHdr != pdr) {
            ConfigHandler.setColorMode(result, ConfigHandler.getColorMode(result) | pdr);
        }
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static PackageInfo getWebViewPackageInfo() {
        return WebView.getCurrentWebViewPackage();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static synchronized boolean isInstantApp2(Context context) {
        // The answer is cached per application context, so calls from any context of the same app
        // reuse it, while a different application context forces a fresh check.
        Context applicationContext = context.getApplicationContext();
        Context context2 = appContext;
        if (context2 != null) {
            Boolean bool = instantAppCache;
            if (bool != null && context2 == applicationContext) {
                return bool;
            }
        }
        // Cleared first so that, if the lookup below throws, the next call recomputes the answer
        // instead of returning the old one.
        instantAppCache = null;
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Before API 26, an instant app is recognized by whether the instant-apps runtime
            // class can be loaded.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        // The context is stored only after a value has been computed, which pairs the cached
        // answer with the context it belongs to.
        appContext = applicationContext;
        return instantAppCache;
    }

    public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session) {
        stateCallback.onCaptureQueueEmpty(session);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param alphaShortcut   char 字符
     * @param alphaModifiers  int 快捷键
     */
    public static void setAlphabeticShortcutCompat(MenuItem menuItem, char alphaShortcut, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
    }

    public static void disableBadgeIcon(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setDefaultGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param contentDescription   CharSequence 描述
     */
    public static void setMenuItemContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param iconTintList   ColorStateList 颜色
     */
    public static void setMenuItemIconTint(MenuItem menuItem, ColorStateList iconTintList) {
        menuItem.setIconTintList(iconTintList);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param iconTintMode   PorterDuff.Mode PorterDuff图层样式
     */
    public static void setMenuItemIconTintMode(MenuItem menuItem, PorterDuff.Mode iconTintMode) {
        menuItem.setIconTintMode(iconTintMode);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param numericChar   char 数字字母
     * @param numericModifiers   int 数字快捷键
     */
    public static void setMenuItemNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        menuItem.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    /**
     * @param menuItem        MenuItem 菜单项
     * @param tooltipText   CharSequence 提示语
     */
    public static void setMenuItemTooltip(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);
    }

    public static void disableTimeout(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    /**
     * 为 View 设置提示语，低版本上使用兼容实现
     *
     * @param view        目标 View
     * @param tooltipText   CharSequence 提示语
     */
    public static void setViewTooltip(View view, CharSequence tooltipText) {
        // Below API 26 appcompat's tooltip helper is used (TooltipCompat hands it to
        // TooltipCompatHandler): the view's existing tooltip is cleared, and an empty text also
        // removes the long-press and hover listeners.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
            return;
        }
        TooltipCompat.setTooltipText(view, tooltipText);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
