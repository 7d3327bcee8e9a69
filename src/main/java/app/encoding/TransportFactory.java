package app.encoding;

import app.core.ConverterRegistry;

import runtime.TransportSource;

import datatransport.Encoding;

import inject.Provider;

public final class TransportFactory implements Provider {

    public final int variant;
    public final TransportSource transport;

    public TransportFactory(TransportSource transport, int variant) {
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
                Encoding jsonSerializer = new Encoding("json");
                // Every variant asks for the same transport name, so only the encoding and the
                // converter tell the results apart.
                return transport.getTransport("FIREBASE_ML_SDK", jsonSerializer, new ProtoConfig(3));
            }
            case 1: {
                Encoding serializer = new Encoding("proto");
                return transport.getTransport("FIREBASE_ML_SDK", serializer, new ProtoConfig(2));
            }
            case 2: {
                Encoding jsonSerializer = new Encoding("json");
                ConverterRegistry jsonConverter = ConverterRegistry.TYPE_THREE;
                return transport.getTransport("FIREBASE_ML_SDK", jsonSerializer, jsonConverter);
            }
            default: {
                Encoding serializer = new Encoding("proto");
                ConverterRegistry converter = ConverterRegistry.TYPE_TWO;
                return transport.getTransport("FIREBASE_ML_SDK", serializer, converter);
            }
        }
    }
}
