package app.zaldavo;

import com.binioter.guideview.OooOO0_2;

import app.callback.device.ResultCallback;
import app.core.ErrorLogger;
import app.util.function.ValueConsumer;

import io.reactivex.exceptions.OnErrorNotImplementedException;

/**
 * Every callback here is a no-op except accept, which routes a Throwable to the error log.
 */
public final class ErrorConsumer implements ResultCallback, OooOO0_2, ValueConsumer {
    @Override
    public final void onError2(int i, String str) {
    }

    @Override // com.binioter.guideview.OooOO0_2
    public final void OooO() {
    }

    @Override
    public final void onSuccess() {
    }

    @Override // com.binioter.guideview.OooOO0_2
    public final void onDismiss() {
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a Throwable; anything else fails the cast before logging.
        Throwable th = (Throwable) obj;
        ErrorLogger.log(new OnErrorNotImplementedException(th));
    }
}
