package app.ble;

import java.util.List;

/**
 * The chunks of one BLE packet to write (BleConnector.write): BleSessionManager.sendPacket frames
 * them, and the ack of a notification is one. Its role as the loader of every camera's IoT info
 * (an ObservableOnSubscribe that nothing subscribes) stands in the second copy under
 * src/main/java-extra.
 */
public final class CameraSnLoader {
    public List snList;
}
