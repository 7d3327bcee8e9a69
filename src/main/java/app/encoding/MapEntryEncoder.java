package app.encoding;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import app.encoding.Encoder;
import app.encoding.EncodingSink;

public final class MapEntryEncoder implements Encoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object sink) throws IOException {
        // Only kind 0 is handled; any other value makes every call fail with an EncodingException
        // naming the runtime class of the object.
        switch (this.kind) {
            case 0: {
                // A non-entry object or a sink that is not an EncodingSink throws
                // ClassCastException here, before anything is written.
                Map.Entry entry = (Map.Entry) obj;
                EncodingSink encodingSink = (EncodingSink) sink;
                // Key is written before value; both go out as given, including null.
                encodingSink.add(PasswordWatcher.keyField, entry.getKey());
                encodingSink.add(PasswordWatcher.valueField, entry.getValue());
                return;
            }
            default: {
                Class<?> type = obj.getClass();
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(type.getCanonicalName())));
            }
        }
    }
}
