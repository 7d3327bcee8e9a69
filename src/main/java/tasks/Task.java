/*
 * Declares the contract of an asynchronous result: queries for success and cancellation, access to
 * the result or exception, and registration of completion, failure and success listeners and
 * continuations. Every registration method returns a HeartbeatEntry, the concrete task type used
 * throughout this package, so calls can be chained. The overloads without an Executor leave the
 * choice of thread to the implementation.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task
{
    public abstract Object getResult(Class cls);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract HeartbeatEntry addOnCompleteListener(OnCompleteListener onCompleteListener);

    public abstract HeartbeatEntry addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener);

    public abstract HeartbeatEntry addOnFailureListener(ActivityResultListener activityResultListener);

    public abstract HeartbeatEntry addOnFailureListener(Executor executor, ActivityResultListener activityResultListener);

    public abstract HeartbeatEntry continueWith(Executor executor, Continuation2 continuation2);

    public abstract HeartbeatEntry addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract HeartbeatEntry onSuccessTask(SuccessContinuation successContinuation);

    public abstract HeartbeatEntry onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
