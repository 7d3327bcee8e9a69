package helpers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * The default callbacks that subscribers are built with (callers know them under several names):
 * an action that does nothing, and error handlers that hand the error to RxJava's plugin error
 * handler.
 */
public final class ObjectHelper {

    /** Does nothing on completion. */
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Action emptyAction = EMPTY_ACTION;
    public static final Action ON_COMPLETE = EMPTY_ACTION;
    public static final Action COMPLETE_ACTION = EMPTY_ACTION;
    public static final Action defaultOnComplete = EMPTY_ACTION;

    /** An error that the subscriber has no handler for: reported as not implemented. */
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    public static final Consumer<Throwable> onErrorMissing = ON_ERROR_MISSING;
    public static final Consumer<Throwable> DEFAULT_ON_ERROR = ON_ERROR_MISSING;
    public static final Consumer<Throwable> DEFAULT_ERROR_HANDLER = ON_ERROR_MISSING;
    public static final Consumer<Throwable> ERROR_HANDLER = ON_ERROR_MISSING;
    public static final Consumer<Throwable> errorHandler = ON_ERROR_MISSING;
    public static final Consumer<Throwable> defaultErrorHandler = ON_ERROR_MISSING;
    public static final Consumer<Throwable> ON_ERROR = ON_ERROR_MISSING;
    public static final Consumer<Throwable> defaultOnError = ON_ERROR_MISSING;

    /** Hands the error to the plugin error handler as it is. */
    public static final Consumer<Throwable> ERROR_CONSUMER = Functions.ERROR_CONSUMER;
    public static final Consumer<Throwable> errorConsumer = ERROR_CONSUMER;
    public static final Consumer<Throwable> defaultErrorConsumer = ERROR_CONSUMER;

    /** Drops the error. */
    public static final Consumer<Object> onErrorNoop = Functions.emptyConsumer();

    private ObjectHelper() {
    }
}
