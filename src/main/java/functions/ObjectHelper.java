package functions;

import java.util.Comparator;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import app.util.function.ValueConsumer;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;

/**
 * The shared callbacks of the app's subscriptions, under the names its callers use: the empty
 * completion action, the consumer that logs an error, the one for a missing error handler, and
 * RxJava's argument checks, identity and natural order.
 */
public final class ObjectHelper {

    /** Does nothing on completion; its toString is "EmptyAction". */
    public static final EmptyActionCallback EMPTY_ACTION = new EmptyActionCallback(3);
    public static final EmptyActionCallback emptyAction = EMPTY_ACTION;
    public static final EmptyActionCallback COMPLETE_ACTION = EMPTY_ACTION;
    public static final EmptyActionCallback ON_COMPLETE = EMPTY_ACTION;
    public static final EmptyActionCallback defaultOnComplete = EMPTY_ACTION;
    public static final EmptyActionCallback emptyCallback = EMPTY_ACTION;
    public static final EmptyActionCallback observable = EMPTY_ACTION;
    public static final EmptyActionCallback defaultInterval = EMPTY_ACTION;

    /** Sends an error to the error log. */
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer();
    public static final ErrorConsumer errorConsumer = ERROR_CONSUMER;
    public static final ErrorConsumer ERROR_HANDLER = ERROR_CONSUMER;
    public static final ErrorConsumer errorHandler = ERROR_CONSUMER;
    public static final ErrorConsumer DEFAULT_ERROR_HANDLER = ERROR_CONSUMER;
    public static final ErrorConsumer defaultErrorHandler = ERROR_CONSUMER;
    public static final ErrorConsumer DEFAULT_ON_ERROR = ERROR_CONSUMER;
    public static final ErrorConsumer defaultOnError = ERROR_CONSUMER;
    public static final ErrorConsumer defaultErrorConsumer = ERROR_CONSUMER;
    public static final ErrorConsumer ON_ERROR = ERROR_CONSUMER;
    public static final ErrorConsumer onErrorNoop = ERROR_CONSUMER;
    public static final ErrorConsumer errorCallback = ERROR_CONSUMER;
    public static final ErrorConsumer resultConsumer = ERROR_CONSUMER;
    public static final ErrorConsumer defaultTimeout = ERROR_CONSUMER;

    /** For a subscription that gave no error handler: the error goes to the log as not handled. */
    public static final ValueConsumer ON_ERROR_MISSING =
            error -> ERROR_CONSUMER.accept(new OnErrorNotImplementedException((Throwable) error));
    public static final ValueConsumer onErrorMissing = ON_ERROR_MISSING;

    public static final Function IDENTITY = Functions.identity();

    /** The natural order of Comparable values. */
    public static final Comparator comparator = Functions.naturalComparator();

    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }

    public static int verifyPositive(int value, String paramName) {
        return io.reactivex.internal.functions.ObjectHelper.verifyPositive(value, paramName);
    }
}
