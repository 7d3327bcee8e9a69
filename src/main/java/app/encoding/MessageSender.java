package app.encoding;

import android.content.Context;

import com.elvifen.module_add_device.view.ChimeClickListener;

import data.CaseRepository;

import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

import com.google.android.datatransport.cct.CCTDestination;

import com.google.firebase.components.Lazy;

public final class MessageSender implements ViewListener {
    /**
     * Stays null when the destination lacks JSON encoding, so dispatch must check it.
     */
    public Lazy jsonTransport;
    public final LoggingOptions config;
    public final Lazy protoTransport;

    public MessageSender(Context context, LoggingOptions config) {
        this.config = config;
        CCTDestination destination = CCTDestination.INSTANCE;
        TransportRuntime.initialize(context);
        com.google.android.datatransport.TransportFactory transportSource = TransportRuntime.getInstance().newFactory(destination);
        Encoding jsonData = Encoding.of("json");
        // The JSON transport exists only when the destination supports that encoding.
        if (destination.getSupportedEncodings().contains(jsonData)) {
            this.jsonTransport = new Lazy(new TransportFactory(transportSource, 0));
        }
        this.protoTransport = new Lazy(new TransportFactory(transportSource, 1));
    }

    @Override
    public final void dispatch(ChimeClickListener messageSender) {
        // A non-zero count is sent as data (Priority.DEFAULT), else as telemetry (Priority.VERY_LOW).
        int eventCode = this.config.eventType;
        if (eventCode == 0) {
            // With type 0 and no JSON transport, the event is silently dropped.
            if (jsonTransport != null) {
                Transport messageTransport = (Transport) jsonTransport.get();
                Event event;

                if (messageSender.count != 0) {
                    byte[] payload = messageSender.encode(eventCode);
                    event = Event.ofData(payload);
                } else {
                    byte[] payload = messageSender.encode(eventCode);
                    event = Event.ofTelemetry(payload);
                }
                messageTransport.schedule(event, new CaseRepository(28));
            }
        } else {
            // No null check is needed here, because the constructor always builds protoTransport.
            Transport messageTransport = (Transport) protoTransport.get();
                Event event;

                if (messageSender.count != 0) {
                    byte[] payload = messageSender.encode(eventCode);
                    event = Event.ofData(payload);
                } else {
                    byte[] payload = messageSender.encode(eventCode);
                    event = Event.ofTelemetry(payload);
                }
                messageTransport.schedule(event, new CaseRepository(28));
        }
    }
}
