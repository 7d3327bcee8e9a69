package app.core;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava's error handling for subscribe paths: the check methods rethrow fatal errors (VM errors,
 * linkage errors) and the report methods hand the rest to RxJavaPlugins' error handler.
 */
public abstract class ExceptionLogger {

    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void log(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void check(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void checkFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void handle(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
