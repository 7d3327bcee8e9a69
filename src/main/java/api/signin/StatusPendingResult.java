package api.signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.core.WeakRegistry;

import app.api.core.HasStatus;

/**
 * Pending result whose failure result is the Status itself.
 */
public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(WeakRegistry weakRegistry) {
        super(weakRegistry);
    }

    @Override
    public final Status createFailedResult(Status status) {
        // Status serves directly as the result, so no wrapper object is built.
        return status;
    }
}
