package ui.overlay;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ArrayUtils;
import app.session.BlePacketHeader;

/**
 * Reassembles the notifications of a BLE session (BleNotifyHandler, through the router it holds)
 * from the header-prefixed chunks BleSessionManager.sendPacket writes: type, sequence, length and
 * frame byte (0 a single chunk, 1 a chunk with more to follow, 3 the last chunk; bit 6 asks for an
 * ack, bit 7 adds a reserve byte of the length). As the SDK's parser, a chunk whose length does not
 * match, or a sequence that does not follow the last one, drops the message begun so far.
 */
public final class PacketParser {
    /** The packet last received, as it came; BleNotifyHandler builds its ack from it. */
    public Object pendingData;
    /** The parsed header of the packet last received (a BlePacketHeader). */
    public Object header;

    private final ArrayList<byte[]> chunks = new ArrayList<>();
    private int previousSeq = -1;

    /**
     * Returns the whole payload once its single or last chunk arrived, and null until then or
     * when the packet is broken. demux is the header's direction (true: parsing).
     */
    public byte[] parse(boolean demux, byte[] data) {
        pendingData = data;
        BlePacketHeader packetHeader = new BlePacketHeader(demux, 0);
        header = packetHeader;
        if (data == null || data.length < 4) {
            clear();
            return null;
        }
        packetHeader.parseHeader(data);
        int headerSize = packetHeader.size();
        int payloadSize = packetHeader.readLength();
        if (payloadSize != data.length - headerSize) {
            clear();
            return null;
        }
        byte[] payload = Arrays.copyOfRange(data, headerSize, data.length);
        int frame = ((byte[]) packetHeader.headerBytes)[0] & 0x3f;
        int seq = ((byte[]) packetHeader.flagBytes)[0] & 0xff;
        switch (frame) {
            case 0:
                // A single chunk drops any message begun before it.
                clear();
                return payload;
            case 1:
            case 3:
                if (!followsPrevious(seq)) {
                    clear();
                    return null;
                }
                chunks.add(payload);
                if (frame == 3) {
                    byte[] message = ArrayUtils.concatByteArrays(chunks.toArray(new byte[0][]));
                    clear();
                    return message;
                }
                return null;
            default:
                clear();
                return null;
        }
    }

    /** Consecutive sequence numbers, wrapping from 255 to 0; the first chunk starts the count. */
    private boolean followsPrevious(int seq) {
        if (previousSeq == -1) {
            previousSeq = seq;
            return true;
        }
        boolean follows = (previousSeq == 255 && seq == 0) || previousSeq + 1 == seq;
        previousSeq = seq;
        return follows;
    }

    private void clear() {
        chunks.clear();
        previousSeq = -1;
    }
}
