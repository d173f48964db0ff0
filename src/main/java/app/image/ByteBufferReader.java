/*
 * Wraps a byte array as a big-endian buffer whose limit is the given length, and reads 16-bit
 * values at absolute offsets without moving the buffer's position.
 */
package app.image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(byte[] bytes, int length) {
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    // Returns -1 when fewer than two bytes remain at the offset.
    public final short getShort(int offset) {
        ByteBuffer byteBuffer = this.buffer;
        // With position 0, remaining equals the limit, so for a length of 10, offset 8 reads bytes
        // 8 and 9 while offset 9 falls through to -1.
        if (byteBuffer.remaining() - offset >= 2) {
            return byteBuffer.getShort(offset);
        }
        return (short) -1;
    }
}
