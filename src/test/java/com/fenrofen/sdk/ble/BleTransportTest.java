/*
 * Round-trips Wi-Fi setup commands through the Bluetooth framing. DeviceNetConfigBleProtocol
 * builds a command, BlePacket.create(id, data, mtu) cuts it into packets, and a
 * FenrofenBleTransProtocol.Parser is fed them in order. The parser returns null until the last
 * fragment arrives, then returns the whole message. As asserted, byte 0 is a flag (1 for more to
 * come, 3 for the last fragment, 0 for a single packet), byte 1 is the fragment index and byte 2
 * is the payload length.
 */
package com.fenrofen.sdk.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a device over Bluetooth: the Wi-Fi command is cut into packets that fit the MTU, and the device's notifications are put together again. */
@RunWith(RobolectricTestRunner.class)
public class BleTransportTest {

    /**
     * Pads the password with x until the JSON is size-4 characters, then closes it. For size 40
     * that gives 38 characters, and the command comes out 40 bytes. Sizes below 27 cannot reach
     * the target length, so the length assertion fails.
     */
    private static byte[] wifiCommand(int size) {
        StringBuilder json = new StringBuilder("{\"ssid\":\"home\",\"pwd\":\"");
        while (json.length() < size - 4) json.append('x');
        byte[] cmd = DeviceNetConfigBleProtocol.createWifiSetCmd(json.append("\"}").toString());
        assertEquals(size, cmd.length);
        return cmd;
    }

    @Test
    public void wifiCommandIsSplitToTheMtuAndReassembled() {
        byte[] cmd = wifiCommand(300);
        List<byte[]> packets = BlePacket.create(0, cmd, 100).getDataList();

        assertEquals(4, packets.size());
        int[] flags = {1, 1, 1, 3};
        FenrofenBleTransProtocol.Parser parser = new FenrofenBleTransProtocol.Parser(0);
        for (int i = 0; i < 4; i++) {
            byte[] p = packets.get(i);
            assertEquals(flags[i], p[0]);
            assertEquals(i, p[1]);
            // Each packet is 4 bytes longer than its payload: three packets of 96 plus one of 12
            // make the 300 bytes.
            assertEquals(i < 3 ? 96 : 12, p[2] & 0xff);
            assertEquals(i < 3 ? 100 : 16, p.length);
            byte[] out = parser.parseData(p);
            if (i < 3) assertNull(out); else assertArrayEquals(cmd, out);
        }
        // The reassembled bytes still parse as the set-network command.
        DeviceNetConfigBleProtocol.Packet parsed = DeviceNetConfigBleProtocol.parseData(cmd);
        assertEquals(DeviceNetConfigBleProtocol.CMD_SET_CONFIG_NET_INFO, parsed.cmd);
    }

    @Test
    public void smallMtuIsRaisedAndShortDataGoesInOnePacket() {
        // An MTU of 8 gives 20-byte packets, so the limit is raised. At 16 payload bytes each, the
        // 40 bytes split as 16, 16 and 8, which makes three packets.
        List<byte[]> packets = BlePacket.create(0, wifiCommand(40), 8).getDataList();
        assertEquals(3, packets.size());
        assertEquals(20, packets.get(0).length);

        byte[] scan = DeviceNetConfigBleProtocol.createWifiScanCmd(true);
        List<byte[]> one = BlePacket.create(0, scan, 100).getDataList();
        assertEquals(1, one.size());
        assertEquals(0, one.get(0)[0]);
        assertArrayEquals(scan, new FenrofenBleTransProtocol.Parser(0).parseData(one.get(0)));
        assertEquals(DeviceNetConfigBleProtocol.CMD_START_SCAN_WIFI, DeviceNetConfigBleProtocol.parseData(scan).cmd);
    }

    @Test
    public void brokenNotificationsAreDropped() {
        List<byte[]> packets = BlePacket.create(0, wifiCommand(300), 100).getDataList();
        FenrofenBleTransProtocol.Parser parser = new FenrofenBleTransProtocol.Parser(0);

        // a fragment lost: what came before it is dropped; a whole message after it comes through
        assertNull(parser.parseData(packets.get(0)));
        assertNull(parser.parseData(packets.get(2)));
        for (int i = 0; i < 3; i++) assertNull(parser.parseData(packets.get(i)));
        // 300 and not 396: the packet 0 buffered before the gap is not prepended to the new run.
        assertEquals(300, parser.parseData(packets.get(3)).length);

        // a length byte that does not match what arrived
        byte[] bad = packets.get(3).clone();
        // The last packet really carries 12 payload bytes, so 13 fails the check.
        bad[2] = 13;
        for (int i = 0; i < 3; i++) parser.parseData(packets.get(i));
        assertNull(parser.parseData(bad));
        // Two bytes are too short to be a packet.
        assertNull(parser.parseData(new byte[] {0, 0}));

        // This three-byte buffer is not accepted as a command, so parseData gives null.
        assertNull(DeviceNetConfigBleProtocol.parseData(new byte[] {0x07, 0x07, 0x01}));
    }
}
