package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import task.AsyncResult;
import task.ResponseListener;
import compat.PlatformCheck;
import runner.ChainRunner;

/**
 * The continuation role of {@code OooOOO0_2} (src/main/java), Firebase messaging's broadcast
 * processor step (402 result: bind to the service), which no file of the program constructs with
 * a Context and an Intent: kept here, outside the build.
 */
public final class OooOOO0_2 implements ResponseListener {
    public final boolean o000oOoO;
    public final Object OoooOOO;
    public final Object OoooOOo;

    public OooOOO0_2(Context context, Intent intent, boolean z) {
        this.OoooOOO = context;
        this.OoooOOo = intent;
        this.o000oOoO = z;
    }


    @Override
    public Object then(AsyncResult task) {
        Context context = (Context)this.OoooOOO;
        Intent intent = (Intent)this.OoooOOo;

        // Only a result value of 402, on a platform where PlatformCheck reports support, starts
        // the follow-up chain; any other value returns the incoming task unchanged. Unboxing the
        // result throws if the task value is null or not an Integer.
        if (PlatformCheck.isSupported() && (Integer)task.getValue() == 402) {
            return OooOOO_2.OooO00o(context, intent, this.o000oOoO)
                    .chain(new ChainRunner(1), new CallbackDispatcher(9));
        }

        return task;
    }
}
