/*
 * Wraps a single optional bytes field, bkImage, as field 1 of a protocol buffer message. A
 * presence flag, set by setBkImage and cleared by clearBkImage, decides whether writeTo and
 * getSerializedSize include the field. mergeFrom fills the field from the stream.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BackGroundMessage extends MessageMicro {
    public static final int BKIMAGE_FIELD_NUMBER = 1;

    /**
     * Defaults to the empty ByteStringMicro, so getBkImage returns an empty value rather than null when
     * nothing was set.
     */
    private ByteStringMicro bkImage_ = ByteStringMicro.EMPTY;

    private boolean hasBkImage;
    /**
     * Stays -1 until getSerializedSize stores a size; clear resets it.
     */
    private int cachedSize = -1;

    public static BackGroundMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BackGroundMessage) new BackGroundMessage().mergeFrom(data);
    }


    public static BackGroundMessage parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new BackGroundMessage().mergeFrom(input);
    }

    public final BackGroundMessage clear() {
        clearBkImage();
        this.cachedSize = -1;
        return this;
    }

    public BackGroundMessage clearBkImage() {
        this.hasBkImage = false;
        this.bkImage_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getBkImage() {
        return this.bkImage_;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public boolean hasBkImage() {
        return this.hasBkImage;
    }

    public final boolean isInitialized() {
        return true;
    }


    @Override
    public BackGroundMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            if (tag == 0)
                break;
            // Tag 10 is field 1 with wire type 2. The whole length-delimited payload is read as
            // one ByteStringMicro, and a later occurrence replaces an earlier one.
            if (tag == 10) {
                setBkImage(input.readBytes());
                continue;
            }
            if (!parseUnknownField(input, tag))
                break;
        }
        return this;
    }

    public BackGroundMessage setBkImage(ByteStringMicro value) {
        this.hasBkImage = true;
        this.bkImage_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (hasBkImage()) {
            output.writeBytes(1, getBkImage());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasBkImage()) {
            // Counts the tag, the length prefix and the payload. For example, a 100-byte image
            // gives 1 + 1 + 100 = 102 bytes.
            size += CodedOutputStream.computeBytesSize(1, getBkImage());
        }
        this.cachedSize = size;
        return size;
    }
}
