package com.facebook.imagepipeline.producers;

import android.net.Uri;

import com.facebook.imagepipeline.image.EncodedImage;

/**
 * The fetch state of the app's network fetchers (ChimeClickListener's fetch and the record
 * thumbnail producer): Fresco's FetchState with the producer context it was made for and the
 * times that the fetcher records, as Fresco's own HttpUrlConnection fetch state keeps them.
 */
public class TimedFetchState extends FetchState {
    /** The producer context of the request; cancellation callbacks are added to it. */
    public final ProducerContext producerContext;
    /** When the fetch was handed to the executor (the fetcher's clock). */
    public long submitTime;
    /** When the connection answered (the fetcher's clock). */
    public long responseTime;

    public TimedFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        super(consumer, context);
        this.producerContext = context;
    }

    /** The source uri of the request being fetched. */
    public Uri sourceUri() {
        return getUri();
    }
}
