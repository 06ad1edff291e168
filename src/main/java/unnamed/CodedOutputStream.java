/*
 * Encodes protobuf wire-format fields into a fixed window of a byte array, from offset up to
 * offset plus length. Static compute methods return the byte counts the matching writers produce,
 * so callers can size a buffer first. Every writer ends in writeRawByte or writeRawBytes. These
 * advance position and throw BufferFullException at limit. writeMessage writes the message's
 * cached size as the length prefix, so that size must be current before the call.
 */
package unnamed;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class CodedOutputStream {
    public final byte[] buffer;
    /**
     * Index of the next byte to write; it never passes limit.
     */
    public int position;
    /**
     * Exclusive end of the window.
     */
    public final int limit;

    /**
     * For example, offset 4 and length 10 let writes fill indices 4 through 13.
     */
    public CodedOutputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    /**
     * A bool body is always one byte after the tag.
     */
    public static int computeBoolSize(int fieldNumber) {
        return 1 + computeTagSize(fieldNumber);
    }

    public static int computeBytesSize(int fieldNumber, ByteStringMicro value) {
        return computeBytesSizeNoTag(value) + computeTagSize(fieldNumber);
    }

    public static int computeBytesSizeNoTag(ByteStringMicro value) {
        return computeUInt32SizeNoTag(value.size()) + value.size();
    }

    public static int computeDoubleSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeInt32SizeNoTag(value) + computeTagSize(fieldNumber);
    }

    /**
     * Negative values take 10 bytes because writeInt32Value sign-extends them to 64 bits.
     */
    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeUInt64SizeNoTag(value) + computeTagSize(fieldNumber);
    }

    public static int computeMessageSize(int fieldNumber, MessageMicro message) {
        int serializedSize = message.getSerializedSize();
        return computeTagSize(fieldNumber) + serializedSize + computeUInt32SizeNoTag(serializedSize);
    }

    /**
     * Each mask tests whether the value fits in 7, 14, 21 or 28 bits. For example, 300 has bits
     * above 7 but none above 14, so it takes 2 bytes; any negative value takes 5.
     */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    /**
     * Same test in 7-bit steps up to 63 bits; a value with the top bit set, meaning any negative,
     * takes 10 bytes.
     */
    public static int computeUInt64SizeNoTag(long value) {
        if (((-128) & value) == 0) {
            return 1;
        }
        if (((-16384) & value) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if (((-268435456) & value) == 0) {
            return 4;
        }
        if (((-34359738368L) & value) == 0) {
            return 5;
        }
        if (((-4398046511104L) & value) == 0) {
            return 6;
        }
        if (((-562949953421312L) & value) == 0) {
            return 7;
        }
        if (((-72057594037927936L) & value) == 0) {
            return 8;
        }
        return (value & Long.MIN_VALUE) == 0 ? 9 : 10;
    }

    public static int computeSInt32Size(int fieldNumber, int value) {
        return computeSInt32SizeNoTag(value) + computeTagSize(fieldNumber);
    }

    /**
     * ZigZag mapping keeps small magnitudes short. For example, -1 gives (-1 >> 31) ^ (-1 << 1) =
     * -1 ^ -2 = 1, so it takes 1 byte.
     */
    public static int computeSInt32SizeNoTag(int value) {
        return computeUInt32SizeNoTag((value >> 31) ^ (value << 1));
    }

    public static int computeStringSize(int fieldNumber, String str) {
        return computeStringSizeNoTag(str) + computeTagSize(fieldNumber);
    }

    /**
     * Counts UTF-8 bytes, not chars; for example, "é" is 2 bytes plus a 1-byte length, giving 3.
     */
    public static int computeStringSizeNoTag(String str) {
        try {
            byte[] bytes = str.getBytes("UTF-8");
            return computeUInt32SizeNoTag(bytes.length) + bytes.length;
        } catch (UnsupportedEncodingException e) {
            Assertions.fail("UTF-8 not supported.");
            return 0;
        }
    }

    /**
     * The wire type fills the low 3 bits and never changes the varint length, so it is left out
     * here. For example, field 15 gives 120, which is 1 byte, and field 16 gives 128, which is 2.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeUInt32SizeNoTag(value) + computeTagSize(fieldNumber);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeUInt64SizeNoTag(value) + computeTagSize(fieldNumber);
    }

    /**
     * On overflow it copies whatever fits and sets position to limit before throwing, so the
     * buffer keeps a truncated prefix.
     */
    public final void writeRawBytes(byte[] bytes) throws BufferFullException {
        int length = bytes.length;
        int i = this.position;
        if (this.limit - i >= length) {
            System.arraycopy(bytes, 0, this.buffer, i, length);
            this.position += length;
            return;
        }
        System.arraycopy(bytes, 0, this.buffer, i, this.limit - i);
        this.position = this.limit;
        throw new BufferFullException("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    /**
     * Emits 7 bits per byte, lowest first, with 0x80 marking that more follow. For example, 300
     * becomes 0xAC 0x02. The unsigned shift lets negative values end after 5 bytes.
     */
    public final void writeUInt32NoTag(int value) throws BufferFullException {
        int remaining = value;
        while ((remaining & (-128)) != 0) {
            writeRawByte((remaining & 127) | 128);
            remaining >>>= 7;
        }
        writeRawByte(remaining);
    }

    public final void writeUInt64NoTag(long value) throws BufferFullException {
        long remaining = value;
        while (((-128) & remaining) != 0) {
            writeRawByte((((int) remaining) & 127) | 128);
            remaining >>>= 7;
        }
        writeRawByte((int) remaining);
    }

    /**
     * Uses the same ZigZag form that computeSInt32SizeNoTag measures.
     */
    public final void writeSInt32(int fieldNumber, int value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag((value << 1) ^ (value >> 31));
    }

    /**
     * Wire type 2 is length-delimited, and the prefix is the UTF-8 byte count.
     */
    public final void writeString(int fieldNumber, String str) throws UnsupportedEncodingException, BufferFullException {
        writeTag(fieldNumber, 2);
        byte[] bytes = str.getBytes("UTF-8");
        writeUInt32NoTag(bytes.length);
        writeRawBytes(bytes);
    }

    public final void writeTag(int fieldNumber, int wireType) throws BufferFullException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /**
     * Negative values go through the 32-bit varint here and take 5 bytes; writeInt32Value
     * sign-extends them to 10 instead.
     */
    public final void writeInt32(int fieldNumber, int value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeInt64(int fieldNumber, long value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeRawByte(value ? 1 : 0);
    }

    /**
     * Writes a copy of the bytes, preceded by their count.
     */
    public final void writeBytes(int fieldNumber, ByteStringMicro value) throws BufferFullException {
        writeTag(fieldNumber, 2);
        byte[] source = value.toByteArray();
        int length = source.length;
        byte[] copy = new byte[length];
        System.arraycopy(source, 0, copy, 0, length);
        writeUInt32NoTag(length);
        writeRawBytes(copy);
    }

    /**
     * Wire type 1: eight bytes, least significant first.
     */
    public final void writeDouble(int fieldNumber, double value) throws BufferFullException {
        writeTag(fieldNumber, 1);
        long bits = Double.doubleToLongBits(value);
        writeRawByte(((int) bits) & 255);
        writeRawByte(((int) (bits >> 8)) & 255);
        writeRawByte(((int) (bits >> 16)) & 255);
        writeRawByte(((int) (bits >> 24)) & 255);
        writeRawByte(((int) (bits >> 32)) & 255);
        writeRawByte(((int) (bits >> 40)) & 255);
        writeRawByte(((int) (bits >> 48)) & 255);
        writeRawByte(((int) (bits >> 56)) & 255);
    }

    /**
     * Takes the value before the field number, unlike the other writers; wire type 5 carries four
     * bytes, least significant first.
     */
    public final void writeFloat(float value, int fieldNumber) throws BufferFullException {
        writeTag(fieldNumber, 5);
        int bits = Float.floatToIntBits(value);
        writeRawByte(bits & 255);
        writeRawByte((bits >> 8) & 255);
        writeRawByte((bits >> 16) & 255);
        writeRawByte((bits >> 24) & 255);
    }

    /**
     * Sign-extends negatives to 64 bits, matching computeInt32SizeNoTag; for example, -1 becomes
     * nine 0xFF bytes and then 0x01.
     */
    public final void writeInt32Value(int fieldNumber, int value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public final void writeUInt64(int fieldNumber, long value) throws BufferFullException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeMessage(int fieldNumber, MessageMicro message) throws IOException {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(message.getCachedSize());
        message.writeTo(this);
    }

    /**
     * The cast keeps the low 8 bits; at limit it throws without writing or moving position.
     */
    public final void writeRawByte(int value) throws BufferFullException {
        byte b = (byte) value;
        int i = this.position;
        if (i != this.limit) {
            this.position = i + 1;
            this.buffer[i] = b;
            return;
        }
        throw new BufferFullException("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    /** Thrown when a write runs past the end of the buffer. */
    public static final class BufferFullException extends IOException {
        public BufferFullException(String message) {
            super(message);
        }
    }
}
