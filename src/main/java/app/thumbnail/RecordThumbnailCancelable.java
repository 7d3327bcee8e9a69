/*
 * Cancellation callback registered on a thumbnail request's context. It holds the submitted
 * future, the consumer to notify, and the controller and record id used only in the log line.
 * Registration happens on every device-controller request that passes URI validation.
 */
package app.thumbnail;

import java.util.concurrent.Future;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.devicesetup.adapter.CommonHelper;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;

/**
 * @ClassName RecordThumbnailCancelable
 */
public final class RecordThumbnailCancelable extends BaseProducerContextCallbacks {

    public final Future future;
    public final Consumer consumer;
    public final FenrofenDeviceController deviceController;
    public final String recordId;

    public RecordThumbnailCancelable(Future future, Consumer consumer
            , FenrofenDeviceController deviceController, String recordId) {
        this.future = future;
        this.consumer = consumer;
        this.deviceController = deviceController;
        this.recordId = recordId;
    }

    /**
     * future.cancel(true) interrupts a running task and succeeds only if the task has not
     * finished. Only then is the consumer told about the cancellation and the log line built. The
     * message, ending in "recordId[", goes to CommonHelper.appendAndSend along with the id and the
     * tag.
     */
    @Override
    public final void onCancellationRequested() {
        // No task was submitted when the executor was shut down or the id was empty
        if (future != null && future.cancel(true)) {
            consumer.onCancellation();
            StringBuilder builder = new StringBuilder();
            builder.append("canceled. ")
                    .append("deviceController=")
                    .append(deviceController)
                    .append("_")
                    .append("recordId[");
            CommonHelper.appendAndSend(recordId, "FenrofenRecordThumbnail", builder);
        }
    }

}
