/*
 * Groups one callback class with two static helpers that find which lib subdirectories of the
 * app's APKs contain a given file name. findLibraryAbis takes its paths from getApkPaths, opens
 * each one as a zip, and collects the directory names from entries whose full path matches.
 * subscribe emits a RequestResult either directly or through MultiResultCallbackAdapter.
 */
package app.cache4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;

import com.fenrofen.sdk.bean.RequestResult;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.callback.device.CompleteCallback;
import app.util.function.ValueConsumer;
import app.util.ChoiceDialogListener;
import app.device.FileLogger;
import app.callback13.StringCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager2;
import app.callback11.MultiResultCallbackAdapter;
import app.callback11.UserRequestManager;
import io.reactivex.ObservableEmitter;

/**
 * One object implements many callback interfaces, and the int type field picks the branch in
 * getValue and onChoice. Most other callbacks ignore it. getValue with types 22 to 26 (the
 * measurement flags that only analytics/upload's Flags reads) and the members that no type the app
 * constructs uses stand in the second copy under src/main/java-extra.
 */
public final class ResultCode implements ChoiceDialogListener,
        com.google.gson.internal.ObjectConstructor, com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener, StringCallback,
        CompleteCallback, ValueConsumer,
        io.reactivex.ObservableOnSubscribe {
    public static ResultCode instance;

    /**
     * Shared instances with fixed types; getValue has cases for 22 to 26 and treats any other
     * type, such as 16, 21 or 27, as the default branch.
     */
    public static final ResultCode TYPE_TEXT_FLAG = new ResultCode(16);

    public static final ResultCode TYPE_LOG_FLAG = new ResultCode(21);

    public static final ResultCode TYPE_DEFAULT_FLAG = new ResultCode(27);

    public final int type;

    public ResultCode(int type) {
        this.type = type;
    }

    /**
     * Null is a no-op and an IOException from close is swallowed; other exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable)
    {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        }
        catch (IOException e) {
        }
    }


    public static String[] findLibraryAbis(Context context, String abi)
    {
        // Builds lib/<one segment>/<abi> with the platform separator, and abi is inserted as regex
        // text. matches() needs the whole entry name to fit, so for abi "libx.so" the entry
        // lib/arm64-v8a/libx.so yields arm64-v8a, while lib/arm64-v8a/sub/libx.so yields nothing.
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + abi);
        // A set, so a directory seen in several APKs is returned once, in no set order.
        HashSet<String> results = new HashSet<>();

        for (String s : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Mode 1 is ZipFile.OPEN_READ; a path that fails to open is skipped rather than
                // failing the whole scan.
                zipFile = new ZipFile(new File(s), 1);
            }
            catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = compile.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    results.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }
        return (String[]) results.toArray(new String[results.size()]);
    }

    public static String[] getApkPaths(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The base APK path comes first, followed by the split APK paths; null or empty splits
        // give a one-element array.
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    @Override
    public void onFailure(int code, String message) {
        int currentType = type;
    }

    @Override
    public void onName(String message) {
        int currentType = type;
    }


    @Override
    public void onChoice(DialogInterface face, String... result) {
        // Type 3 and every other type take the same path: the dialog is dismissed and the chosen
        // strings are ignored.
        switch (type)
        {
            case 3:
                face.dismiss();
                return;
            default:
                face.dismiss();
                return;
        }
    }

    @Override
    public Object construct() {
        // Gson uses this to build maps, and LinkedHashMap keeps entries in insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public void subscribe(ObservableEmitter callback) {
        RequestResult result = new RequestResult();
        // For this device id, a success result with an empty device list is emitted directly,
        // without calling onComplete. Any other id passes an empty list to the adapter, which
        // reports through the emitter's onNext.
        if (AppConfig2.deviceId.equals("39")) {
            result.setSuccess(true);
            result.setDeviceList(new ArrayList<>());
            callback.onNext(result);
            return;
        }
        new MultiResultCallbackAdapter(16, result, (app.result.ResultCallback) callback::onNext, false).onData(Collections.EMPTY_LIST);
    }

    @Override
    public void accept(Object value) {
        // The value must be a Throwable or the cast throws ClassCastException; the logged text is
        // fixed and does not include the error.
        Throwable error = (Throwable) value;
        FileLogger.logError("MainMsgSystemFragment", "SystemMsgNotification handle error");
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSuccess() {
        int currentType = type;
    }

    @Override
    public void onSuccess(String value) {
        int currentType = type;
    }

    /**
     * Both arguments are ignored; the object just gets type 20, which onChoice handles in its
     * default branch.
     */
    public ResultCode(UserRequestManager manager, DeviceManager2 deviceManager) {
        type = 20;
    }
}
