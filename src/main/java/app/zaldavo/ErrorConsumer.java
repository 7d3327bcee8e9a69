/*
 * Implements several listener interfaces, but every method is a no-op except accept, which logs an
 * error through ErrorLogger.
 */
package app.zaldavo;

import com.binioter.guideview.GuideBuilder;

import app.callback.device.ResultCallback;
import app.core.ErrorLogger;
import app.util.function.ValueConsumer;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class ErrorConsumer implements ResultCallback, GuideBuilder.OnVisibilityChangedListener, ValueConsumer {
    @Override
    public final void onError2(int i, String str) {
    }

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public final void onShown() {
    }

    @Override
    public final void onSuccess() {
    }

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public final void onDismiss() {
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a Throwable, or this cast throws ClassCastException. The error is wrapped in
        // RxJava's OnErrorNotImplementedException before it is logged.
        Throwable th = (Throwable) obj;
        ErrorLogger.log(new OnErrorNotImplementedException(th));
    }
}
