package app.core;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hands undeliverable errors to RxJavaPlugins' error handler; throwIfFatal rethrows fatal errors
 * first.
 */
public abstract class ErrorLogger {

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void log(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
