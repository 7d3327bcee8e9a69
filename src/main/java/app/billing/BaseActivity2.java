/*
 * Supplies per-thread initial values for a ThreadLocal, with mode choosing what a thread gets on
 * its first get(). Each thread thus keeps its own Random, 16 KiB ByteBuffer, Boolean or Long start
 * value, zeroed holder, or SimpleDateFormat, so callers reuse them without locking. Mode 0 depends
 * on the calling thread's Looper, and mode 2 also registers the new object in a shared weak map
 * keyed by thread.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.g6;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.v6;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import app.devicecontrol.LogUtil;

import app.config.DefaultsHolder;

import okhttp3.internal.Util;

public final class BaseActivity2 extends ThreadLocal {

    public final int mode;

    public BaseActivity2(int i) {
        this.mode = i;
    }

    @Override
    public final Object initialValue() {
        Locale locale;
        Handler handler;
        int i = this.mode;
        AiAnalyzeTypeToken AiAnalyzeTypeToken = null;
        switch (i) {
            case 0:
                // The main thread gets the shared LogUtil value, another thread with a Looper gets
                // a wrapper around a Handler for its own looper, and a thread without a Looper
                // gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AiAnalyzeTypeToken = LogUtil.forMainThread();
                } else if (Looper.myLooper() != null) {
                    Looper myLooper = Looper.myLooper();
                    handler = new Handler(myLooper);
                    AiAnalyzeTypeToken = new AiAnalyzeTypeToken(handler);
                }
                return AiAnalyzeTypeToken;
            case 1:
                com.google.android.gms.internal.measurement.o00000O0_2 holder = new com.google.android.gms.internal.measurement.o00000O0_2();
                holder.o000oOoO = 0;
                return holder;
            case 2:
                l1.OooO0o0(Thread.currentThread());
                v6 threadState = new v6();
                threadState.OooO00o = false;
                threadState.OooO0O0 = null;
                Thread currentThread = Thread.currentThread();
                WeakHashMap weakHashMap = g6.OooO0OO;
                // The map is shared by all threads, so the put runs under its lock; weak keys let
                // an entry go once its thread is no longer reachable.
                synchronized (weakHashMap) {
                    weakHashMap.put(currentThread, threadState);
                }
                return threadState;
            case 3:
                return new Random();
            case 4:
                BaseActivity2 bufferLocal = DefaultsHolder.byteBufferLocal;
                return ByteBuffer.allocate(16384);
            case 5:
                return Boolean.FALSE;
            case 6:
                return 0L;
            case 7:
                // Locale.US keeps the 14-digit output in ASCII digits on any device locale; no
                // time zone is set, so the default zone applies.
                return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // Every other mode gets a strict HTTP-style date format in UTC; SimpleDateFormat is
            // not thread-safe, which is why each thread owns one.
            default:
                locale = Locale.US;
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(Util.UTC);
                return dateFormat;
        }
    }
}
