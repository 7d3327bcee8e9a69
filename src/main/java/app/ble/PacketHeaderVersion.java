/*
 * Registers a single header version object under key 0 in a static map when the class loads, and
 * throws IllegalArgumentException if a second one would take that key.
 */
package app.ble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.session.BlePacketHeader;

public final class PacketHeaderVersion {
    public static final HashMap versionRegistry = new HashMap();
    public static final PacketHeaderVersion version0;

    static {
        ArrayList versions = new ArrayList();
        BlePacketHeader header = new BlePacketHeader(false, 0);
        header.size();
        header.maskBits();
        header.size();
        version0 = new PacketHeaderVersion();
        versions.add(version0);
        Iterator iterator = versions.iterator();

        while(iterator.hasNext()) {
            PacketHeaderVersion version = (PacketHeaderVersion)iterator.next();
            // put returns the previous mapping, so a non-null result means key 0 was already
            // taken.
            if (versionRegistry.put(0, version) != null) {
                throw new IllegalArgumentException("HeaderVersion 0 exist!");
            }
        }
    }


}
