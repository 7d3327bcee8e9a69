/*
 * Holds headerVersion, the packet header version sendPacket reads, fixed at 0.
 */
package app.ble;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class PacketConstants {

    public static final int headerVersion;

    static {
        headerVersion = 0;
        Charset charset = StandardCharsets.UTF_8;
    }
}
