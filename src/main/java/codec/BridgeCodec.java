package codec;

/** The message codec of the native bridge channels: messages arrive as the objects they are. */
public final class BridgeCodec {

    public Object decodeMessage(Object message) {
        return message;
    }
}
