/*
 * Handles pending-result messages on the looper it is constructed with. Message 2 makes a
 * BasePendingResult fail with RESULT_TIMEOUT if it has no result yet. Unknown codes are logged
 * through Log.wtf together with a new Exception that gives a stack trace.
 */
package api.signin;

import app.billing.DateFormatHolder;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import android.os.Handler;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.api.core.HasStatus;

public final class ResultHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        int length;
        switch (message.what) {
            case 1:
                Pair pair = (Pair) message.obj;
                if (pair.first != null) throw new ClassCastException();
                HasStatus hasStatus = (HasStatus) pair.second;
                try {
                    throw null;
                } catch (RuntimeException e) {
                    DateFormatHolder transformFlag = BasePendingResult.OooOO0;
                    throw e;
                }
            // Message 2 fails the BasePendingResult in message.obj with a timeout unless it is ready.
            case 2:
                ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
                return;
            default:
                // Presizes the builder: 34 is the length of the fixed text, so message 7 gives
                // capacity 1 + 34 = 35.
                length = String.valueOf(message.what).length();
                Log.wtf("BasePendingResult", OooO00o_2.OooOO0o(new StringBuilder(length + 34), "Don't know how to handle message: ", message.what), new Exception());
                return;

        }
    }

    public ResultHandler(Looper looper, int i) {
        super(looper);
    }
}
