/*
 * Callable that, when invoked, prepares the owning context's environment and returns that
 * environment's resolve result for the stored params and request.
 */
package analytics.upload;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final EventContext owner;
    public final zzr request;
    public final Bundle params;
    public final int caseId;

    public ResultCallable(
            EventContext context,
            zzr request,
            Bundle params,
            int requestId
    ) {
        // caseId holds the requestId argument and is read only to pick a branch in call.
        this.caseId = requestId;
        this.request = request;
        this.params = params;
        this.owner = context;
    }

    @Override
    public final Object call() {
        // Both branches perform identical work, so every caseId value, 0 or any other, yields the
        // same prepare-then-resolve result.
        switch (caseId) {
            case 0: {
                EventContext context = owner;
                context.environment.prepare();
                // The environment field is read after prepare returns, so resolve runs on whatever
                // object the field holds at that point.
                Environment2 environment = context.environment;

                zzr request = this.request;
                return environment.resolve(params, request);
            }
            default: {
                EventContext context = owner;
                context.environment.prepare();
                Environment2 environment = context.environment;

                zzr request = this.request;
                return environment.resolve(params, request);
            }
        }
    }
}
