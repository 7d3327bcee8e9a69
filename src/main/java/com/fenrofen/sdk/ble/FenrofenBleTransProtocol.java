/*
 * Implements chunked transport framing for BLE. generateTxDataList splits an application payload
 * into packets, each a 4-byte version-0 header plus payload, sized from the MTU clamped to the
 * version's range; Parser reassembles received packets back into the payload. HeaderVersion holds
 * each version's header size and packet-size limits, looked up by number, and only version 0
 * (Header0 with Parser0) is registered. A header carries a start flag (0 single packet, 1
 * fragment, 3 last fragment), a 0-255 index that wraps, and the payload length.
 */
package com.fenrofen.sdk.ble;

import com.fenrofen.sdk.utils.ArraysUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供符合meari ble 数据传输规范的协议实现
 * </br>    v0        1        2
 * </br><--8bit--><--8bit--><--8bit-->
 * </br>+--------+--------+--------+--------+
 * </br>| 起始位 |  序号  | 数据长 |  保留  |
 * </br>+--------+--------+--------+--------+
 * </br>xxx...x
 * </br>-8~255- ...
 */
class FenrofenBleTransProtocol {
    /**
     * Shared charset, which FenrofenBleManufactureHandler also uses to decode advertised data.
     */
    static final Charset CHARSET = StandardCharsets.UTF_8;

    // 最小包数据量
    static final int MIN_BLE_PACKET_SIZE_LIMIT = 20;

    /**
     * 生成适合发送到ble设备的数据序列
     * @param applicationData 需要传递的应用层数据
     * @param mtu 传输的最大长度
     * @return 切割后的数据列表
     */
    static List<byte[]> generateTxDataList(int headerVersion, byte[] applicationData, int mtu) {
        // Returns null when no valid packet size exists, when the version is not 0, or when the
        // payload is empty; a null applicationData throws here. Worked example with mtu 100: the
        // packet size is 100 and each packet carries 96 payload bytes, so 200 bytes become packets
        // of 100, 100 and 12 bytes carrying 96, 96 and 8 payload bytes.
        int realDataSize = applicationData.length;
        // 单包数据量, 包含头部大小
        int packetSize = getRealPacketSize(headerVersion, mtu);
        if (packetSize == 0) {
            BleLog.log("ERROR! real packetSize = 0");
            return null;
        }

        List<byte[]> headers = null;
        int headerSize = 0;

        if (headerVersion == HeaderVersion.VERSION_0.v) {
            headerSize = HeaderVersion.VERSION_0.size;
            headers = generateHeaders0(realDataSize, packetSize);
        }

        if (headers == null || headers.isEmpty()) {
            return null;
        }

        List<byte[]> packets = new ArrayList<>();

        // Payload bytes per full packet; the header list alone decides how many packets are built.
        int _packetSize = packetSize - headerSize;
        int _packetLen = headers.size();
        int copyIndex = 0;

        // 从data中截取数据
        for (int i = 0; i < _packetLen; i++) {
            byte[] header = headers.get(i);
            // The last packet is cut down to the bytes still left, so only it can be shorter than
            // packetSize.
            if ((i == _packetLen-1)) {
                // 最后一个包
                _packetSize = realDataSize - copyIndex - 1 + 1;
                packetSize = _packetSize + headerSize;
            }

            byte[] packet = new byte[packetSize];
            // 填入头部数据
            System.arraycopy(header, 0, packet, 0, headerSize);

            // 填入payload
            System.arraycopy(applicationData, copyIndex, packet, headerSize, _packetSize);

            // copyIndex advances by each payload, so the chunks sit back to back with no overlap
            // and no gap.
            copyIndex += _packetSize;
            packets.add(packet);
        }
        return packets;
    }

    /**
     * Clamps the requested size into [max(version minimum, 20), version maximum]. For version 0,
     * an mtu of 10 becomes 20 and an mtu of 300 becomes 255. Returns 0 for an unknown version or
     * an empty range, which the caller treats as an error.
     */
    private static int getRealPacketSize(int headerVersion, int packetSize) {
        HeaderVersion version = HeaderVersion.getVersion(headerVersion);
        if (version == null) {
            return 0;
        }

        int realMax = version.supportMaxPacketSize;
        int realMin = Math.max(version.supportMinPacketSize, MIN_BLE_PACKET_SIZE_LIMIT);
        if (realMax < realMin) {
            return 0;
        }
        if (packetSize < realMin) {
            packetSize = realMin;
        } else if (packetSize > realMax) {
            packetSize = realMax;
        }
        return packetSize;
    }

    private static List<byte[]> generateHeaders0(int dataSize, int packetSize) {
        if (dataSize <=0) {
            return null;
        }
        // payload 大小
        int payloadSize = packetSize - HeaderVersion.VERSION_0.size;

        // 生成包头列表
        int lastPacketSize = (dataSize % payloadSize);
        // Worked example with dataSize 200 and packetSize 100: payloadSize is 96 and the remainder
        // 8 gives 3 packets. An exact multiple such as 192 gives 2 packets, with the last size
        // reset to 96. Data that fits in one packet gets a single flag-0 header with index 0.
        int packetLength = dataSize / payloadSize + (lastPacketSize==0 ? 0 : 1);
        if (lastPacketSize == 0) {
            lastPacketSize = payloadSize;
        }
        List<byte[]> headers;
        if (packetLength == 1) {
            // 只有一个包头
            Header0 header = new Header0();
            header.setStartFlag((byte) 0);
            header.setPayloadSize((byte) lastPacketSize);
            headers = Collections.singletonList(header.toBytes());
        } else {
            headers = new ArrayList<>();
            int i = 0;
            // 多个包头
            for (int t = 0; t < packetLength; ++t) {
                Header0 header = new Header0();
                if (t == packetLength - 1) {
                    header.setStartFlag((byte) 3);
                } else {
                    header.setStartFlag((byte) 1);
                }
                // 包序号, 循环使用
                header.setIndex((byte) i);
                // The index wraps from 255 back to 0, matching Parser0.checkIndex, so payloads
                // longer than 256 packets keep a valid sequence.
                if (i == 255) {
                    i = 0;
                } else {
                    ++i;
                }
                if (t == packetLength - 1) {
                    // 最后一个包头
                    header.setPayloadSize((byte) lastPacketSize);
                } else {
                    header.setPayloadSize((byte) payloadSize);
                }
                headers.add(header.toBytes());
            }
        }
        return headers;
    }

    /**
     * Turns one received packet into a complete payload, or into null when more packets are needed
     * or the packet is rejected.
     */
    interface IParser {
        byte[] parseData(byte[] data);
    }

    /**
     * Version-0 reassembler that keeps state across calls: cacheData holds the fragments received
     * so far and preIndex the last fragment index, and clearCache resets both. Any malformed
     * packet throws away the partial message.
     */
    private static class Parser0 implements IParser {

        /**
         * A scratch header that each incoming packet overwrites.
         */
        private final Header0 header = new Header0();
        private final byte[] empty = new byte[] {};

        List<byte[]> cacheData = new ArrayList<>();
        private int preIndex = -1;

        @Override
        public byte[] parseData(byte[] data) {
            // Packets shorter than the 4-byte header are rejected before setHeaderByte reads bytes
            // 0 to 3.
            if (data == null || data.length < header.getSupportMinPacketSize()) {
                BleLog.log("version " + header.getVersion() + " recv error data... too short! " + Arrays.toString(data));
                return null;
            }

            BleLog.log("--------data-len-----------" + data.length);
            BleLog.log(Arrays.toString(data));
            BleLog.log("-----------------------------------");
            header.setHeaderByte(data);
            // The declared length must equal the bytes actually present after the header; a
            // 20-byte packet must declare 16, or the partial message is discarded.
            if (header.getPayloadSize() != data.length - header.getHeaderSize()) {
                // 数据错误
                BleLog.log("version " + header.getVersion() + " recv error data... " + Arrays.toString(data));
                clearCache();
                return null;
            }
            if (header.getPayloadSize() == 0) {
                BleLog.log("version " + header.getVersion() + " recv empty data...");
            }

            // Flag 0 clears any pending fragments and returns its own payload, flags 1 and 3 go
            // through index checking, and any other flag is rejected.
            switch (header.getStartFlag()) {
                case 0: {
                    // 单一包
                    byte[] payload = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                    clearCache();
                    cacheData.add(payload);
                    byte[] appData = makeAppData();
                    clearCache();
                    return appData;
                }
                case 1:
                case 3: {
                    // 分包
                    if (!checkIndex(header.getIndex())) {
                        // index error
                        clearCache();
                        return null;
                    }
                    // Flag 3 ends the message: the cached fragments and this one are joined in
                    // arrival order, and the cache is reset for the next message. A flag-3 packet
                    // with nothing cached is accepted on its own, because checkIndex accepts any
                    // first index.
                    if (header.getStartFlag() == 3) {
                        // 最后一个分包
                        byte[] payload = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                        cacheData.add(payload);
                        byte[] appData = makeAppData();
                        clearCache();
                        return appData;
                    } else {
                        // 非最后一个分包, 且不用返回数据
                        byte[] payload = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                        cacheData.add(payload);
                        return null;
                    }
                }
                default: {
                    // 数据错误
                    BleLog.log("version " + header.getVersion() + " recv error data... " + Arrays.toString(data));
                    clearCache();
                    return null;
                }
            }
        }

        /**
         * The first fragment after a reset may carry any index; each later one must be exactly one
         * more, with 255 followed by 0. So 4 then 5 passes and 4 then 6 fails. preIndex is updated
         * even on failure, and the caller then clears it.
         */
        private boolean checkIndex(int index) {
            if (preIndex == -1) {
                preIndex = index;
                return true;
            }
            boolean ok = (preIndex == 255 && index == 0) || (preIndex + 1 == index);
            preIndex = index;
            return ok;
        }

        private void clearCache() {
            cacheData.clear();
            preIndex = -1;
        }

        private byte[] makeAppData() {
            return ArraysUtil.concat(cacheData);
        }

        /**
         * Zero-length payloads share one empty array instead of allocating a new one.
         */
        private byte[] getPayload(byte[] data, int start, int size) {
            if (size == 0) {
                return empty;
            }
            byte[] payload = new byte[size];
            System.arraycopy(data, start, payload, 0, size);
            return payload;
        }
    }

    /**
     * Picks the parser for a header version. Only 0 is supported, and any other value throws
     * IllegalArgumentException at construction.
     */
    static class Parser implements IParser {

        private final IParser parser;

        public Parser(int headerVersion) {
            switch (headerVersion) {
                case 0: {
                    parser = new Parser0();
                    break;
                }
                default: {
                    throw new IllegalArgumentException("version [" + headerVersion + "] not support!");
                }
            }
        }

        @Override
        public byte[] parseData(byte[] data) {
            return parser.parseData(data);
        }
    }

    private static interface IHeader {
        int getHeaderSize();
        byte[] toBytes();

        int getSupportMinPacketSize();
        int getSupportMaxPacketSize();
        int getVersion();
    }

    /**
     * Version-0 header made of four one-byte fields in the order start flag, index, payload size,
     * reserved. Index and payload size are read back unsigned, so they range from 0 to 255.
     */
    private static class Header0 implements IHeader {

        private final byte[] startFlag = new byte[1];
        private final byte[] index = new byte[1];
        private final byte[] payloadSize = new byte[1];
        private final byte[] reserve = new byte[1];

        @Override
        public int getHeaderSize() {
            return startFlag.length + index.length + payloadSize.length + reserve.length;
        }

        @Override
        public byte[] toBytes() {
            return ArraysUtil.concat(startFlag, index, payloadSize, reserve);
        }

        @Override
        public int getSupportMinPacketSize() {
            return getHeaderSize();
        }

        /**
         * The largest packet is 255 bytes, so at most 251 payload bytes fit after the header.
         */
        @Override
        public int getSupportMaxPacketSize() {
            return 0xFF;
        }

        @Override
        public int getVersion() {
            return 0;
        }

        public void setStartFlag(byte b) {
            startFlag[0] = b;
        }

        public void setIndex(byte b) {
            index[0] = b;
        }

        /**
         * Keeps only the low 8 bits; with packets clamped to 255, the sender passes at most 251.
         */
        public void setPayloadSize(int payloadSize) {
            this.payloadSize[0] = (byte) payloadSize;
        }

        /**
         * The reserved byte is ignored when parsing and stays 0 when sending, since nothing writes
         * it.
         */
        public void setReserve(byte reserve) {
        }

        public void setHeaderByte(byte[] data) {
            setStartFlag(data[0]);
            setIndex(data[1]);
            setPayloadSize(data[2]);
            setReserve(data[3]);
        }

        public byte getStartFlag() {
            return startFlag[0];
        }

        public int getIndex() {
            return Byte.toUnsignedInt(index[0]);
        }

        public int getPayloadSize() {
            return Byte.toUnsignedInt(payloadSize[0]);
        }
    }

    /**
     * Registry of header versions, built once in the static block from a Header0 instance.
     * Registering a version whose number is already in headerVersionMap throws during class
     * initialization.
     */
    private static class HeaderVersion {
        static HeaderVersion VERSION_0;
        static Map<Integer, HeaderVersion> headerVersionMap = new HashMap<>();

        static {
            ArrayList<HeaderVersion> versions = new ArrayList<>();
            {
                Header0 header0 = new Header0();
                versions.add(
                    (VERSION_0 = new HeaderVersion(
                        header0.getVersion(), header0.getHeaderSize(),
                        header0.getSupportMaxPacketSize(), header0.getSupportMinPacketSize()
                    ))
                );
            }
            for (HeaderVersion headerVersion : versions) {
                HeaderVersion last = headerVersionMap.put(headerVersion.v, headerVersion);
                if (last != null) {
                    throw new IllegalArgumentException("HeaderVersion " + last.v + " exist!");
                }
            }
        }

        private final int size;
        private final int supportMaxPacketSize;
        private final int supportMinPacketSize;
        private final int v;

        HeaderVersion(int v, int size, int supportMaxPacketSize, int supportMinPacketSize) {
            this.v = v;
            this.size = size;
            this.supportMaxPacketSize = supportMaxPacketSize;
            this.supportMinPacketSize = supportMinPacketSize;
        }

        static HeaderVersion getVersion(int v) {
            return headerVersionMap.get(v);
        }
    }

}
