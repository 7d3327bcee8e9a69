package app.encoding;

import android.content.Context;

import com.elvifen.module_add_device.view.ChimeClickListener;

import data.CaseRepository;

import runtime.TransportImpl;
import runtime.TransportRuntime;
import runtime.TransportSource;

import datatransport.Encoding;
import datatransport.Event;
import datatransport.Priority;
import datatransport.Transport;

import cct.CCTDestination;

import components.Lazy;

public final class MessageSender implements EventSender {
    /**
     * Stays null when the destination lacks JSON encoding, so send must check it.
     */
    public Lazy jsonTransport;
    public final LoggingOptions config;
    public final Lazy protoTransport;

    public MessageSender(Context context, LoggingOptions config) {
        this.config = config;
        CCTDestination destination = CCTDestination.INSTANCE;
        TransportRuntime.initialize(context);
        TransportSource transportSource = TransportRuntime.getInstance().newFactory(destination);
        Encoding jsonData = new Encoding("json");
        // The JSON transport exists only when the destination supports that encoding.
        if (CCTDestination.SUPPORTED_ENCODINGS.contains(jsonData)) {
            this.jsonTransport = new Lazy(new TransportFactory(transportSource, 0));
        }
        this.protoTransport = new Lazy(new TransportFactory(transportSource, 1));
    }

    @Override
    public final void send(ChimeClickListener messageSender) {
        Priority high = Priority.DEFAULT;
        Priority low = Priority.VERY_LOW;
        int eventCode = this.config.eventType;
        if (eventCode == 0) {
            // With type 0 and no JSON transport, the event is silently dropped.
            if (jsonTransport != null) {
                Transport messageTransport = (Transport) jsonTransport.get();
                Event event;

                if (messageSender.count != 0) {
                    byte[] payload = messageSender.encode(eventCode);
                    event = new Event(payload, high, null);
                } else {
                    byte[] payload = messageSender.encode(eventCode);
                    event = new Event(payload, low, null);
                }
                ((TransportImpl) messageTransport).schedule(event, new CaseRepository(28));
            }
        } else {
            // No null check is needed here, because the constructor always builds protoTransport.
            Transport messageTransport = (Transport) protoTransport.get();
                Event event;

                if (messageSender.count != 0) {
                    byte[] payload = messageSender.encode(eventCode);
                    event = new Event(payload, high, null);
                } else {
                    byte[] payload = messageSender.encode(eventCode);
                    event = new Event(payload, low, null);
                }
                ((TransportImpl) messageTransport).schedule(event, new CaseRepository(28));
        }
    }
}
