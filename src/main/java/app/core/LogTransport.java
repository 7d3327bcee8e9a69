/*
 * Encodes a BarcodeRequest into bytes and schedules them as a telemetry event through the Android
 * datatransport runtime. The constructor initialises TransportRuntime with the context, creates a
 * factory for the CCT destination, and keeps a Lazy that makes the Transport on its first get.
 * dispatch copies the request target into a BarcodeConfig and takes encoder maps from
 * ConverterRegistry.TYPE_ONE through a DayRecordTask. It then writes the request through a
 * StreamEncoderContext into a byte buffer and schedules the resulting bytes.
 */
package app.core;

import app.records.DayRecordTask;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.cases.CaseRepository;

import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.Event;

import com.google.android.datatransport.cct.CCTDestination;

import app.dispatch5.MultiModeCallback;

import app.encoding.LayoutHolder;
import app.encoding.TransportFactory;

import com.google.firebase.components.Lazy;

import com.google.firebase.encoders.EncodingException;
import app.encoding.Encoder;

import app.device.ui.DeviceActionHandler;

public final class LogTransport implements Dispatcher {
    public final TransportListener listener;
    public final Lazy encoderSupplier;

    /**
     * TransportRuntime must be initialised before getInstance is called below.
     */
    public LogTransport(Context context, TransportListener listener) {
        this.listener = listener;

        final CCTDestination fmt = CCTDestination.INSTANCE;
        TransportRuntime.initialize(context);

        final com.google.android.datatransport.TransportFactory reader = TransportRuntime.getInstance()
                .newFactory(fmt);
        final Encoding media_type = Encoding.of("json");

        if (fmt.getSupportedEncodings().contains(media_type)) {
            // This Lazy is built and dropped: a Lazy runs its provider only in get(), so nothing
            // runs here; the encoder used later is always the one on the next line.
            new Lazy(new TransportFactory(reader, 2));
        }

        this.encoderSupplier = new Lazy(new TransportFactory(reader, 3));
    }

    @Override
    public final void dispatch(MultiModeCallback request) {
        // The first get runs TransportFactory(reader, 3); later dispatches reuse the Transport it
        // cached.
        final Transport writer = (Transport) this.encoderSupplier.get();
        final ConverterRegistry TYPE_ONE = ConverterRegistry.TYPE_ONE;

        final DeviceActionHandler builder = (DeviceActionHandler) request.payload;
        ((LayoutHolder) request.target).eighthChild = false;
        ((LayoutHolder) request.target).sixthChild = false;

        builder.primary = new BarcodeConfig((LayoutHolder) request.target);

        ConverterRegistry.initInstance();
        final BarcodeRequest barcodeRequest = new BarcodeRequest(builder);
        final DayRecordTask config = new DayRecordTask(14, (byte) 0);
        TYPE_ONE.configure(config);
        // configure fills the task's first, second and third slots. The two maps are copied into
        // new HashMaps for the encoder context, and the third slot is the fallback encoder.
        final HashMap encoders = new HashMap<>((HashMap) config.first);
        final HashMap valueEncoders = new HashMap<>((HashMap) config.second);
        final DefaultEncoder fallback = (DefaultEncoder) config.third;
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            final StreamEncoderContext encoderContext =
                    new StreamEncoderContext(stream, encoders, valueEncoders, fallback);
            // The lookup matches the exact class only. A missing entry throws EncodingException,
            // which the IOException handler below does not catch, so it leaves dispatch and
            // nothing is scheduled.
            final Encoder encoder = (Encoder) encoders.get(BarcodeRequest.class);
            if (encoder == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(BarcodeRequest.class)));
            }
            encoder.encode(barcodeRequest, encoderContext);
        } catch (IOException ignored) {
            // whatever was written so far is sent as is
        }
        // An encoder that wrote nothing still yields a zero-length array, and that array is
        // scheduled.
        final byte[] data = stream.toByteArray();
        final Event event = Event.ofTelemetry(data);

        // CaseRepository(28) is the schedule callback that the transport calls once the event is
        // stored or fails.
        writer
                .schedule(event,
                        new CaseRepository(28));
    }
}
