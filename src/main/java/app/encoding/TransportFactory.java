package app.encoding;

import app.core.ConverterRegistry;

import com.google.android.datatransport.Encoding;

import com.google.firebase.inject.Provider;

public final class TransportFactory implements Provider {

    public final int variant;
    public final com.google.android.datatransport.TransportFactory transport;

    public TransportFactory(com.google.android.datatransport.TransportFactory transport, int variant) {
        this.variant = variant;
        this.transport = transport;
    }

    // Variants 0 and 2 use JSON encoding, all others protobuf.
    @Override
    public final Object get() {
        // Variants 0 and 1 pass a ProtoConfig built with 3 or 2, while 2 and the default pass
        // ConverterRegistry constants. Any variant other than 0, 1 or 2 falls to the protobuf
        // default.
        switch (variant) {
            case 0: {
                Encoding jsonSerializer = Encoding.of("json");
                // Every variant asks for the same transport name, so only the encoding and the
                // converter tell the results apart.
                return transport.getTransport("FIREBASE_ML_SDK", byte[].class, jsonSerializer, new ProtoConfig(3));
            }
            case 1: {
                Encoding serializer = Encoding.of("proto");
                return transport.getTransport("FIREBASE_ML_SDK", byte[].class, serializer, new ProtoConfig(2));
            }
            case 2: {
                Encoding jsonSerializer = Encoding.of("json");
                ConverterRegistry jsonConverter = ConverterRegistry.CAST_THREE;
                return transport.getTransport("FIREBASE_ML_SDK", byte[].class, jsonSerializer, jsonConverter);
            }
            default: {
                Encoding serializer = Encoding.of("proto");
                ConverterRegistry converter = ConverterRegistry.CAST_TWO;
                return transport.getTransport("FIREBASE_ML_SDK", byte[].class, serializer, converter);
            }
        }
    }
}
