package support;

/**
 * Fails a surface request's termination future when the surface future was cancelled. The message
 * names the request, for example "SurfaceRequest@1a2b cancelled.", and the cause is the
 * cancellation.
 */
public final class CancelledFutureException extends RuntimeException {
    public CancelledFutureException(String message, Throwable cause) {
        super(message, cause);
    }
}
