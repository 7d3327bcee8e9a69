package bridgehandlers;

import messaging.MessengerImpl;
import nativebridge.NativeBridgeImpl;

/**
 * Handler of the native bridge channels for common data (27) and the doorway device and server
 * instructions (28, 29): answers with what the bridge gives.
 */
public final class BridgeMessageHandler implements MessengerImpl.MessageHandler {
    public final NativeBridgeImpl bridge;
    public final int kind;

    public BridgeMessageHandler(NativeBridgeImpl bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, MessengerImpl.Reply reply) {
        Object result;
        switch (kind) {
            case 27:
                result = bridge.nativePubCommonData();
                break;
            case 28:
                result = bridge.nativePubInstruction("nativePubDoorwayDPInstruction", message);
                break;
            default:
                result = bridge.nativePubInstruction("nativePubDoorwayServerInstruction", message);
                break;
        }
        if (reply != null) {
            reply.reply(result);
        }
    }
}
