package bridgeapi;

import messaging.MessengerImpl;
import nativebridge.NativeBridgeImpl;

/**
 * Handler of the native bridge channels of the wsq device: its DP instructions (0) and server
 * actions (1).
 */
public final class BridgeHandler implements MessengerImpl.MessageHandler {
    public final NativeBridgeImpl bridge;
    public final int kind;

    public BridgeHandler(NativeBridgeImpl bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, MessengerImpl.Reply reply) {
        String channel = kind == 0 ? "nativePubWsqDPInstruction" : "nativePubWsqServeAction";
        boolean result = bridge.nativePubInstruction(channel, message);
        if (reply != null) {
            reply.reply(result);
        }
    }
}
