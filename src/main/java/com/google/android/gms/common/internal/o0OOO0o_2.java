package com.google.android.gms.common.internal;

import android.text.TextUtils;

import app.api.core.StatusException;

import com.google.android.gms.common.api.Status;

/**
 * Argument and state checks of the Google client code: each throws at once when its condition
 * fails, and the null checks hand their argument back.
 */
public final class o0OOO0o_2 {
    private o0OOO0o_2() {
    }

    // Checks that the reference is non-null; message is used as the exception text.
    public static <T> T OooO(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void OooO00o(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void OooO0O0(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // The message is a format string with %s/%d placeholders filled from args.
    public static void OooO0OO(boolean expression, String messageFormat, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageFormat, args));
        }
    }

    // Checks that the string is neither null nor empty; message is used as the exception text.
    public static String OooO0o(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    public static String OooO0o0(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static <T> T OooO0oo(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    // A state check: the object is not in the state the call needs.
    public static void OooOO0O(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // Null-safe equality: two nulls are equal.
    public static boolean OooOO0o(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    // The exception that a failed call's status turns into.
    public static StatusException OooOOO0(Status status) {
        return new StatusException(status);
    }
}
