/*
 * Waits for totalCount tasks and completes taskCompletionSource once each of them has reported
 * success, failure or cancellation. Each callback updates its count under lock and then calls
 * checkComplete, which does nothing until the three counts add up to totalCount. A failure takes
 * precedence over a cancellation, and a fully successful group yields a null result.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class TaskCounter implements OnSuccessListener, ActivityResultListener, OnCanceledListener {

    public final int totalCount;
    public final HeartbeatEntry taskCompletionSource;
    public final Object lock = new Object();

    public int successCount;
    public int failureCount;
    public int cancelCount;
    public boolean hasCancelled;
    public Exception exception;

    public TaskCounter(int i, HeartbeatEntry entry) {
        this.totalCount = i;
        this.taskCompletionSource = entry;
    }

    @Override
    public void onSuccess(Object result) {

        synchronized (this.lock){

           this.successCount++;
           this.checkComplete();
        }

    }

    public void checkComplete() {

        // Example: with totalCount 3, two successes and one cancel sum to 3 and end in
        // cancellation.
        int total = this.successCount + this.failureCount + this.cancelCount;
        if(total != totalCount)
            return;
        // exception holds only the most recent failure, which becomes the cause.
        if(this.exception != null) {

            int length1 = String.valueOf(this.failureCount).length();
            int length2 = String.valueOf(totalCount).length();
            // 8 and 24 are the lengths of " out of " and " underlying tasks failed", so 2 failures
            // of 5 give capacity 1+8+1+24 = 34, exactly the message length.
            StringBuilder sb = new StringBuilder(length1+8+length2+24);
            sb.append(this.failureCount);
            sb.append(" out of ");
            sb.append(totalCount);
            sb.append(" underlying tasks failed");

            Exception exception = new ExecutionException(sb.toString(), this.exception);
            this.taskCompletionSource.setException(exception);
            return;
        }

        if(this.hasCancelled){
            this.taskCompletionSource.trySetCanceled();
            return;
        }

        this.taskCompletionSource.setResult(null);
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (this.lock){
            this.failureCount++;
            this.exception = e;
            this.checkComplete();
        }

    }

    @Override
    public void onCanceled() {
        synchronized (this.lock){
            this.cancelCount++;
            this.hasCancelled = true;
            this.checkComplete();
        }
    }

}
