package com.google.android.gms.common.internal;

import app.api.core.StatusException;

import com.google.android.gms.common.api.Status;

/**
 * Turns the status of a failed Google client call into the exception that callers are handed.
 */
public final class o0OOO0o_2 {
    private o0OOO0o_2() {
    }

    // The exception that a failed call's status turns into.
    public static StatusException OooOOO0(Status status) {
        return new StatusException(status);
    }
}
