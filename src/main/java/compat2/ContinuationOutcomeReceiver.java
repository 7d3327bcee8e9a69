/*
 * Bridges an OutcomeReceiver callback to a coroutine continuation, resuming it with the result or
 * a failure. The inherited boolean records whether an outcome arrived, so only the first of
 * onResult or onError resumes.
 */
package compat2;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver
  extends AtomicBoolean
  implements OutcomeReceiver<Object, Throwable> {

  public final Continuation continuation;

  public ContinuationOutcomeReceiver(
    final Continuation continuation
  ) {
    super(false);
    this.continuation = continuation;
  }

  @Override
  public final void onError(
    final Throwable error
  ) {
    if (this.compareAndSet(false, true)) {
      // Wraps the error as a failed Result, since resumeWith takes a Result value.
      final Object failure = ResultKt.createFailure(error);
      this.continuation.resumeWith(failure);
    }
  }

  @Override
  public final void onResult(
    final Object result
  ) {
    if (this.compareAndSet(false, true)) {
      this.continuation.resumeWith(result);
    }
  }

  @Override
  public final String toString() {
    return (
      "ContinuationOutcomeReceiver("
    + "outcomeReceived"
    + " = "
    + this.get()
    + ")"
    );
  }
}
