/*
 * Walks raw BLE advertising bytes as a chain of [length][type][payload] structures, where length
 * counts the type byte plus the payload. UUID lists, names and flags are only logged. The walk
 * returns at the first manufacturer-data structure, so later structures are never read. A zero
 * length, a length running past the buffer, or fewer than three bytes left ends the walk, and the
 * result is then null.
 */
package com.fenrofen.sdk.ble;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class BleAdParser {

    /**
     * 解析厂商数据。 前两个字节是公司ID（小端序），后续字节为数据。
     */
    public static BleManufacturer getManufacturerData(byte[] advData) {
        BleManufacturer bleManufacturer = null;
        byte[] manufacturerData = null;
        if (advData == null)
            return null;
        // 封装到字节缓冲器中，并设置为小端序（低位在前）
        ByteBuffer buf = ByteBuffer.wrap(advData).order(ByteOrder.LITTLE_ENDIAN);

        // 遍历AD数据存储结构（剩余内容不足2字节时跳出循环）
        while (buf.remaining() > 2) {
            // 提取长度和类型（各占1字节），长度为0时跳出循环。
            int length = buf.get() & 0xFF;
            if (length == 0)
                break;

            byte type = buf.get();
            // Example: bytes 02 01 06 give length 2 and type 0x01, leaving one payload byte after
            // this subtraction.
            length -= 1; // 因为包含AD类型的1字节
            // A truncated final structure is dropped instead of being read past the end of the
            // array.
            if (length > buf.remaining())
                break;

            switch (type) {
                case 0x14: // 请求广播的UUID列表，16 bit UUID
                case 0x02: // 不完整的 16 bit UUID 列表
                case 0x03: // 完整的 16 bit UUID 列表
                    // Each 16-bit value is read little-endian into the Bluetooth base UUID:
                    // payload bytes 0F 18 give 0x180F and 0000180f-0000-1000-8000-00805f9b34fb. A
                    // leftover odd byte is skipped by the position jump at the end of the loop.
                    while (length >= 2) {
                        UUID uuid = UUID.fromString(
                                String.format("%08x-0000-1000-8000-00805f9b34fb", buf.getShort()));
                        BleLog.log("服务搜寻16 bit UUID列表: " + uuid);
                        length -= 2;
                    }
                    break;
                case 0x04: // 不完整的 32 bit UUID 列表
                case 0x05: // 完整的 32 bit UUID 列表
                    while (length >= 4) {
                        UUID uuid = UUID.fromString(
                                String.format("%08x-0000-1000-8000-00805f9b34fb", buf.getInt()));
                        BleLog.log("完整的32 bit UUID列表: " + uuid);
                        length -= 4;
                    }
                    break;
                case 0x15: // 请求广播的UUID列表，128 bit UUID
                case 0x06: // 不完整的 128 bit UUID 列表
                case 0x07: // 完整的 128 bit UUID 列表
                    while (length >= 16) {
                        // 128-bit UUIDs are sent least significant byte first, so with
                        // little-endian reads the first long is the low half.
                        long lsb = buf.getLong();
                        long msb = buf.getLong();
                        UUID uuid = new UUID(msb, lsb);
                        BleLog.log("服务搜寻128 bit UUID列表: " + uuid);
                        length -= 16;
                    }
                    break;
                case 0x09: // 完整的本地名称
                case 0x08: // 缩短的本地名称
                    byte[] nameBytes = new byte[length];
                    buf.get(nameBytes, 0, length);
                    // Decoded with the platform default charset; trim also strips trailing NUL and
                    // space padding.
                    String name = new String(nameBytes).trim();
                    length = 0; // 使用了length字节提前读取名称，需重置便于length解析
                    BleLog.log("type-"+type+" 名字: " + name);
                    break;
                case 0x01: // Flags
                    byte flags = buf.get();
                    // Any flag bytes beyond the first are skipped by the position jump after the
                    // switch.
                    length -= 1;
                    BleLog.log(length+"-------flags-" + flags);
                    break;
                case (byte) 0xFF: // 厂商数据，前2个字节是公司ID（小端序）
                    if (length > 0) {
                        // The copied payload still begins with the two company-ID bytes, and the
                        // ID is passed as 0: bytes 03 FF 34 12 give data {0x34, 0x12}. With length
                        // 0 the data stays null.
                        manufacturerData = new byte[length];
                        buf.get(manufacturerData, 0, length);
                    }
                    bleManufacturer = new BleManufacturer((short) 0, manufacturerData);
                    BleLog.log("manufacturer data: " + bleManufacturer);
                    return bleManufacturer;
                default:
                    break; // 未处理AD类型则跳过等同于buf.position(buf.position() + length)
            }

            // Skips whatever the case left unread. Cases that consume their whole payload set
            // length to 0 so those bytes are not skipped twice.
            if (length > 0) {
                ((Buffer) buf).position(buf.position() + length);
            }

        } // end of loop

        // bleManufacturer is assigned only in the 0xFF case, which returns at once, so this is
        // always null.
        return bleManufacturer;
    }

}
