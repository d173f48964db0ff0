/*
 * Static helpers that read and write unsigned values in byte arrays without throwing. A read of a
 * bad range returns -1, which no valid value can equal, and a write outside the array is dropped
 * byte by byte.
 */
package bytes;

/**
 * 字节数组读写工具：多字节数值默认按小端序存放，越界读取返回 -1，越界写入被忽略。
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** 字节数组转小写十六进制字符串，null 转为空字符串 */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask undoes sign extension: byte 0xA5 gives the digits 10 and 5, written as
            // "a5".
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16));
            sb.append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }

    /** offset 处的无符号字节，越界返回 -1 */
    public static int unsignedByteAt(int offset, byte[] bytes) {
        if (bytes == null || offset < 0 || offset >= bytes.length) {
            return -1;
        }
        // Masking turns a negative byte into its unsigned value, so byte -1 reads as 255.
        return bytes[offset] & 0xFF;
    }

    /** 把 value 的低 8 位写到 offset 处 */
    public static void setByte(int offset, byte[] bytes, int value) {
        if (bytes == null || offset < 0 || offset >= bytes.length) {
            return;
        }
        bytes[offset] = (byte) (value & 0xFF);
    }

    /** 小端序写入 16 位无符号数 */
    public static void setUInt16(byte[] bytes, int offset, int value) {
        // For example, 0x1234 is stored as 0x34 and then 0x12. Each byte is checked on its own, so
        // a value written at the last index keeps only its low byte.
        setByte(offset, bytes, value);
        setByte(offset + 1, bytes, value >> 8);
    }

    /** 写入 32 位无符号数，littleEndian 为 false 时按大端序 */
    public static void setUInt32(byte[] bytes, int offset, long value, boolean littleEndian) {
        for (int i = 0; i < 4; i++) {
            // Big-endian order starts with a shift of 24, so 0x01020304 is stored as 01 02 03 04.
            // Little-endian order reverses that.
            int shift = littleEndian ? i * 8 : (3 - i) * 8;
            setByte(offset + i, bytes, (int) ((value >> shift) & 0xFF));
        }
    }

    /** 小端序读取 16 位无符号数，越界返回 -1 */
    public static int readUInt16(int offset, byte[] bytes) {
        if (bytes == null || offset < 0 || offset + 2 > bytes.length) {
            return -1;
        }
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }

    /** 小端序读取 32 位无符号数，越界返回 -1 */
    public static long readUInt32(int offset, byte[] bytes) {
        if (bytes == null || offset < 0 || offset + 4 > bytes.length) {
            return -1L;
        }
        long value = 0;
        // Reading from the highest byte down builds the little-endian value: 01 00 00 00 gives 1.
        for (int i = 3; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}
