package app.cache4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.text.Selection;

import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.o0O0O0O_2;
import com.google.android.gms.internal.measurement.o0O0oo0o_2;
import com.google.android.gms.internal.measurement.o0OO0O0_2;
import com.google.android.gms.internal.measurement.o0OO0o00_2;
import com.google.android.gms.internal.measurement.o0OOooO0_2;
import com.google.android.gms.internal.measurement.oO00000o;
import com.google.android.gms.internal.measurement.oO0OoOO0;
import com.google.android.gms.internal.measurement.oO0Ooooo;
import com.google.android.gms.internal.measurement.oO0o0o;
import com.google.firebase.messaging.o00Ooo_2;
import com.fenrofen.sdk.bean.RequestResult;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.callback.device.CompleteCallback;
import app.ResultCallback;
import app.util.function.ValueConsumer;
import app.device.RequestResultCallback;
import app.util.ChoiceDialogListener;
import app.dispatch4.ActionDispatcher;
import analytics.upload.ConfigSource;
import analytics.upload.Flags;
import analytics.upload.Supplier;
import host.CallbackHost;
import app.input.ImeInputConnection;
import app.device.FileLogger;
import app.encoding.ResultMapper;
import app.callback13.StringCallback;
import app.text.Span;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager2;
import app.callback11.MultiResultCallbackAdapter;
import app.callback11.UserRequestManager;

/**
 * One object implements many callback interfaces, and the int type field picks the branch in
 * getValue and onChoice. Most other callbacks ignore it.
 */
public final class ResultCode implements app.common.EventListener, ChoiceDialogListener,
        com.google.gson.internal.ObjectConstructor, ResultCallback, com.binioter.guideview.OooOO0_2, StringCallback,
        CompleteCallback, ValueConsumer, app.status.StatusListener, app.request.RequestListener,
        tasks.SuccessContinuation, app.record.RecordRequest, ConfigSource, Supplier {
    public static ResultCode instance;

    /**
     * Shared instances with fixed types; getValue has cases for 22 to 26 and treats any other
     * type, such as 16, 21 or 27, as the default branch.
     */
    public static final ResultCode TYPE_TEXT_FLAG = new ResultCode(16);

    public static final ResultCode TYPE_LOG_FLAG = new ResultCode(21);

    public static final ResultCode TYPE_GOOGLE_SIGNAL = new ResultCode(22);

    public static final ResultCode TYPE_UPLOAD_INTERVAL = new ResultCode(23);

    public static final ResultCode TYPE_ENGAGEMENT = new ResultCode(24);

    public static final ResultCode TYPE_SESSION_INTERVAL = new ResultCode(25);

    public static final ResultCode TYPE_BOOLEAN_FLAG = new ResultCode(26);

    public static final ResultCode TYPE_DEFAULT_FLAG = new ResultCode(27);

    public final int type;

    public ResultCode(int type) {
        this.type = type;
    }

    /**
     * A null argument is a no-op, and an IOException from close is swallowed, so this never throws
     * on a failed close.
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

    /**
     * Searches every APK path, base first and then splits, for lib/<name>/<abi> with each name in
     * strings, and returns the first hit. The returned dispatcher keeps the ZipFile open, so its
     * holder must close it. Returns null when no APK has a match.
     */
    public static ActionDispatcher findLibraryInApk(Context context, String[] strings, String abi, o00Ooo_2 callback)
    {
        for (String s : getApkPaths(context)) {
            ZipFile zipFile = null;
            // up to 5 attempts to open the APK
            for (int i = 0; i < 5; i++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ. An APK that fails all five opens is skipped,
                    // not reported.
                    zipFile = new ZipFile(new File(s), 1);
                    break;
                }
                catch (IOException e) {
                }
            }
            if (zipFile == null) {
                continue;
            }
            for (int j = 0; j < 5; j++) {
                int length = strings.length;
                for (int i2 = 0; i2 < length; i2++) {
                    // With '/' as separator, name "arm64-v8a" and abi "libfoo.so", this gives
                    // "lib/arm64-v8a/libfoo.so".
                    String entryName = "lib" + File.separatorChar + strings[i2] + File.separatorChar + abi;

                    callback.o000oOoO("Looking for %s in APK %s...", new Object[]{entryName, s});

                    ZipEntry zipEntry = zipFile.getEntry(entryName);
                    if (zipEntry != null) {
                        ActionDispatcher dispatcher = new ActionDispatcher(0, false);
                        dispatcher.zipFile = zipFile;
                        dispatcher.zipEntry = zipEntry;
                        return dispatcher;
                    }
                }
            }

            // The zip is closed only when nothing matched; a matching zip stays open for the
            // dispatcher.
            try {
                zipFile.close();
            }
            catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Returns each distinct middle directory of entries named lib/<dir>/<abi>. For example,
     * "lib/x86/libfoo.so" with abi "libfoo.so" yields "x86". The class excludes the separator, so
     * deeper paths never match. An APK that fails to open is skipped.
     */
    public static String[] findLibraryAbis(Context context, String abi)
    {
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + abi);
        HashSet<String> results = new HashSet<>();

        for (String s : getApkPaths(context)) {
            ZipFile zipFile;
            try {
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
        }
        // The order is whatever the HashSet gives. The array is empty when nothing matches.
        return (String[]) results.toArray(new String[results.size()]);
    }

    private final void handleFailure(int code, String message) {
    }

    // Deletes text around a collapsed selection, widening the range to cover any spans it touches.
    // When inCodePoints is set, the lengths count code points and an unpaired surrogate aborts the deletion.
    public static boolean deleteSurroundingText(ImeInputConnection imeInputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints)
    {
        // Returns false for a null editable, a negative length, a missing selection or a
        // non-collapsed one.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Walks back one code point at a time, so a surrogate pair counts as one. With
                    // the caret at 3 in "a" plus an emoji, and beforeLength 1, the start becomes 1
                    // and both chars of the pair go. Running out of text clamps the start to 0
                    // unless it is mid-pair.
                    int remainingBefore = Math.max(beforeLength, 0);
                    int length = editable.length();
                    findStart:
                    {
                        if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                            invalidStart:
                            while (true) {
                                boolean inSurrogatePair = false;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (inSurrogatePair) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (inSurrogatePair) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    // A high surrogate met first while walking back has no low
                                    // half after it, so the start is invalid.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    inSurrogatePair = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // Same walk forward. A low surrogate met first is unpaired, and a high
                    // surrogate must be followed by a low one. Running out of text leaves end at
                    // the text length.
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd:
                    {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd:
                            while (true) {
                                boolean inSurrogatePair = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (inSurrogatePair) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (inSurrogatePair) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    inSurrogatePair = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // An unpaired surrogate on either side cancels the whole deletion, not just
                    // that side.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                }
                else {
                    // Counts UTF-16 units and clamps to [0, length]. Caret 2 with beforeLength 5
                    // gives start 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Deletion happens only when at least one Span overlaps the range. Then the range
                // grows to the union of those spans, so no span is left half-cut. With no spans
                // nothing is deleted and false is returned.
                Span[] spans = editable.getSpans(selectionStart, end, Span.class);
                if (spans != null && spans.length > 0) {
                    for (Span span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The batch brackets the delete so the input connection sees one change.
                    imeInputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    imeInputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    private final void handleError(int code, String message) {
    }

    private final void handleStatus(int code, String message) {
    }

    private final void logMessage(String message) {
    }

    private final void handleText(String text) {
    }

    private final void handleResponse(int code, String message) {
    }

    private final void handleSuccess(String value) {
    }

    private final void handleReady() {
    }

    private final void handleDismiss() {
    }

    private final void handleDone() {
    }

    private final void handleValue(String value) {
    }

    private final void handleCompletion() {
    }

    /**
     * The base APK is always at index 0, followed by the splits in their given order. The result
     * is never empty.
     */
    public static String[] getApkPaths(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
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
    public void onReady() {
    }

    @Override
    public void onFailure(int code, String message) {
        int currentType = type;
    }

    @Override
    public void onMessage(String message) {
        int currentType = type;
    }

    @Override
    public void onStatus(int code, String message) {
        int currentType = type;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public String getValue(String key, String fallback) {
        return null;
    }

    /**
     * The dialog is dismissed for every type; case 3 does the same as the rest.
     */
    @Override
    public void onChoice(DialogInterface face, String... result) {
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

    /**
     * A LinkedHashMap keeps the order in which keys were read.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    @Override
    public void requestCount(RequestResultCallback callback) {
        RequestResult result = new RequestResult();
        // Device id "39" returns success with an empty device list at once, without going through
        // the adapter.
        if (AppConfig2.deviceId.equals("39")) {
            result.setSuccess(true);
            result.setDeviceList(new ArrayList<>());
            callback.onData(result);
            return;
        }
        new MultiResultCallbackAdapter(16, result, callback, false).onData(Collections.EMPTY_LIST);
    }

    @Override
    public void accept(Object value) {
        // The value must be a Throwable, or the cast throws ClassCastException. Only a fixed
        // message is logged, not the error itself.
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
    public tasks.Task then(Object result) {
        // The result must be a List, or the cast throws.
        return ResultMapper.fromList((List) result);
    }

    /**
     * Types 22 and 24 return a String, 23 and 25 a Long, and 26 and any other type a Boolean. The
     * Long defaults of 3600000 ms equal one hour.
     */
    @Override
    public Object getValue() {
        switch (type)
        {
            case 22:
            {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (String) o0O0oo0o_2.OooO00o.OooO0oo(16, "measurement.sgtm.google_signal.url",
                        "https://app-measurement.com/s/d").get();
            }
            case 23:
            {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(3600000L, "measurement.upload.interval", 65).get();
            }
            case 24:
            {
                List list = Flags.cachedFlags;
                o.OoooOOO.get();
                return (String) oO00000o.OooO00o.OooO0oo(5, "measurement.test.string_flag", "---").get();
            }
            case 25:
            {
                List list = Flags.cachedFlags;
                o0O0O0O_2.OoooOOO.get();
                return (Long) o0O0oo0o_2.OooO00o.OooO0o(3600000L, "measurement.session.engagement_interval", 12)
                        .get();
            }
            case 26:
            {
                List list = Flags.cachedFlags;
                o0OOooO0_2 flagsInstance = (o0OOooO0_2) o0OO0O0_2.OoooOOO.o000oOoO.o000oOoO;
                return (Boolean) o0OO0o00_2.OooO00o.get();
            }
            default:
            {
                List list = Flags.cachedFlags;
                oO0o0o flagsInstance = (oO0o0o) oO0Ooooo.OoooOOO.o000oOoO.o000oOoO;
                return (Boolean) oO0OoOO0.OooO0O0.get();
            }
        }
    }

    /**
     * The arguments are ignored; this always gives type 17.
     */
    public ResultCode(CallbackHost host, int first, int second) {
        type = 17;
    }

    @Override
    public void onSuccess(String value) {
        int currentType = type;
    }

    /**
     * The arguments are ignored; this always gives type 20.
     */
    public ResultCode(UserRequestManager manager, DeviceManager2 deviceManager) {
        type = 20;
    }
}
