/*
 * Stand-in for protobuf-micro's input stream (see MessageMicro): reads the protocol buffer wire
 * format from a byte array.
 */
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads only from a byte array held whole in memory, unlike protobuf-micro's stream, which can
 * also read from an InputStream; here each limit, including an embedded message's, is simply an
 * index into that one array.
 */
public final class CodedInputStreamMicro {
    private static final int RECURSION_LIMIT = 64;

    private final byte[] buffer;
    private int position;
    /** End of the whole input. */
    /** End of the message being read: the whole input, or an embedded message's length. */
    private int currentLimit;
    private int lastTag;
    private int recursionDepth;

    private CodedInputStreamMicro(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.currentLimit = offset + length;
    }

    public static CodedInputStreamMicro newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static CodedInputStreamMicro newInstance(byte[] buffer, int offset, int length) {
        return new CodedInputStreamMicro(buffer, offset, length);
    }

    /** Returns the next field's tag, or 0 at the end of the input or of the embedded message. */
    public int readTag() throws IOException {
        if (position == currentLimit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag >>> 3 == 0) {
            throw InvalidProtocolBufferMicroException.invalidTag();
        }
        return lastTag;
    }

    /** Checks that the last tag read was value (0 for the end of input, or an end-group tag). */
    public void checkLastTagWas(int value) throws InvalidProtocolBufferMicroException {
        if (lastTag != value) {
            throw InvalidProtocolBufferMicroException.invalidEndTag();
        }
    }

    /** Skips the field whose tag was just read; returns false for an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                if (++recursionDepth > RECURSION_LIMIT) {
                    throw InvalidProtocolBufferMicroException.recursionLimitExceeded();
                }
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                recursionDepth--;
                checkLastTagWas((tag & ~7) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferMicroException.invalidWireType();
        }
    }

    public double readDouble() throws IOException {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= (readRawByte() & 0xFFL) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public boolean readBool() throws IOException {
        return readRawVarint32() != 0;
    }

    public String readString() throws IOException {
        int size = readLength();
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    public ByteStringMicro readBytes() throws IOException {
        int size = readLength();
        byte[] value = new byte[size];
        System.arraycopy(buffer, position, value, 0, size);
        position += size;
        return ByteStringMicro.copyFrom(value);
    }

    /** Reads a length-delimited embedded message into message. */
    public void readMessage(MessageMicro message) throws IOException {
        int size = readLength();
        if (++recursionDepth > RECURSION_LIMIT) {
            throw InvalidProtocolBufferMicroException.recursionLimitExceeded();
        }
        int oldLimit = currentLimit;
        currentLimit = position + size;
        message.mergeFrom(this);
        checkLastTagWas(0);
        position = currentLimit;
        currentLimit = oldLimit;
        recursionDepth--;
    }

    /** Reads a varint length and checks that that many bytes remain before the limit. */
    private int readLength() throws IOException {
        int size = readRawVarint32();
        if (size < 0) {
            throw InvalidProtocolBufferMicroException.negativeSize();
        }
        if (size > currentLimit - position) {
            throw InvalidProtocolBufferMicroException.truncatedMessage();
        }
        return size;
    }

    private int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferMicroException.malformedVarint();
    }

    private byte readRawByte() throws IOException {
        if (position == currentLimit) {
            throw InvalidProtocolBufferMicroException.truncatedMessage();
        }
        return buffer[position++];
    }

    private void skipRawBytes(int size) throws IOException {
        if (size < 0) {
            throw InvalidProtocolBufferMicroException.negativeSize();
        }
        if (size > currentLimit - position) {
            throw InvalidProtocolBufferMicroException.truncatedMessage();
        }
        position += size;
    }
}
