package app.cache4;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import app.ResultCallback;
import app.device.RequestResultCallback;
import app.dispatch4.ActionDispatcher;
import analytics.upload.ConfigSource;
import analytics.upload.Flags;
import analytics.upload.Supplier;
import app.input.ImeInputConnection;
import app.text.Span;
import java.util.List;
import app.encoding.ResultMapper;
import host.CallbackHost;

/**
 * Second copy of ResultCode, outside the build: getValue and the types 22 to 26 (the measurement
 * flags, which only analytics/upload's Flags reads), SoLoader's APK library search, emoji2's
 * span-aware deletion and the event, status, request and config-source callbacks, which no type the
 * app constructs uses; and type 17, the task continuation that only ML Kit's barcode detector copy
 * (barcode/internal/BarcodeDetectorImpl, which the start does not reach) builds, with its constructor.
 */
public final class ResultCode implements app.common.EventListener, ResultCallback, app.status.StatusListener,
        app.request.RequestListener, ConfigSource, Supplier, tasks.SuccessContinuation {

    public static final ResultCode TYPE_GOOGLE_SIGNAL = new ResultCode(22);

    public static final ResultCode TYPE_UPLOAD_INTERVAL = new ResultCode(23);

    public static final ResultCode TYPE_ENGAGEMENT = new ResultCode(24);

    public static final ResultCode TYPE_SESSION_INTERVAL = new ResultCode(25);

    public static final ResultCode TYPE_BOOLEAN_FLAG = new ResultCode(26);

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


    @Override
    public void onReady() {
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

    @Override
    public tasks.Task then(Object result) {
        // The result must be a List, or the cast throws.
        return ResultMapper.fromList((List) result);
    }


    /**
     * The arguments are ignored; this always gives type 17.
     */
    public ResultCode(CallbackHost host, int first, int second) {
        type = 17;
    }

    private final int type;

    private ResultCode(int type) {
        this.type = type;
    }
}
