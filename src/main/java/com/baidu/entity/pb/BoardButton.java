/*
 * Holds a protobuf-micro message with two optional fields: an int jumpType as field 2 and a raw
 * byte string jumpUrl as field 3. Each field has a has-flag that its setter raises and its clear
 * method lowers while restoring the default. Only flagged fields are sized and written, so a
 * cleared message serializes to zero bytes. mergeFrom reads tags until end of input, with later
 * values overwriting earlier ones, and the static parseFrom methods run it on a new instance.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BoardButton extends MessageMicro
{
    public static final int JUMP_TYPE_FIELD_NUMBER = 2;
    public static final int JUMP_URL_FIELD_NUMBER = 3;
    private boolean hasJumpType;
    private boolean hasJumpUrl;
    /**
     * A value of 0 counts as present only when hasJumpType is set; the flag, not the value,
     * decides whether the field is written.
     */
    private int jumpType_ = 0;
    /**
     * Default is ByteStringMicro.EMPTY, and clearJumpUrl restores the same value.
     */
    private ByteStringMicro jumpUrl_ = ByteStringMicro.EMPTY;
    /**
     * -1 marks no size computed; the setters leave it stale, so after a change getSerializedSize
     * must be called before relying on getCachedSize.
     */
    private int cachedSize = -1;

    public final BoardButton clear()
    {
        this.clearJumpType().clearJumpUrl();
        this.cachedSize = -1;
        return this;
    }

    public BoardButton clearJumpType()
    {
        this.hasJumpType = false;
        this.jumpType_ = 0;
        return this;
    }

    public BoardButton clearJumpUrl()
    {
        this.hasJumpUrl = false;
        this.jumpUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize()
    {
        if (this.cachedSize < 0)
        {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getJumpType()
    {
        return this.jumpType_;
    }

    public ByteStringMicro getJumpUrl()
    {
        return this.jumpUrl_;
    }

    @Override
    public int getSerializedSize()
    {
        int i = 0;
        if (hasJumpType())
        {
            // Worked case: jumpType 5 and a 10-byte jumpUrl give (1 tag + 1 varint) + (1 tag + 1
            // length + 10) = 14.
            i = 0x0 + CodedOutputStream.computeInt32Size(2, getJumpType());
        }
        if (hasJumpUrl())
        {
            i += CodedOutputStream.computeBytesSize(3, getJumpUrl());
        }
        this.cachedSize = i;
        return i;
    }

    public boolean hasJumpType()
    {
        return this.hasJumpType;
    }

    public boolean hasJumpUrl()
    {
        return this.hasJumpUrl;
    }

    /**
     * Always true because neither field is required.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public BoardButton mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            // Tag 16 is field 2 as a varint and tag 26 is field 3 length-delimited; 0 marks end of
            // input.
            int i = input.readTag();
            switch (i)
            {
                default:
                    if (parseUnknownField(input, i))
                    {
                        break;
                    }
                    // a field that cannot be skipped ends parsing
                case 0:
                    return this;
                case 16:
                    setJumpType(input.readInt32());
                    break;
                case 26:
                    // The last case falls out of the switch without a break, and the loop reads
                    // the next tag.
                    setJumpUrl(input.readBytes());
            }
        }
    }

    public BoardButton setJumpType(int jumpType)
    {
        this.hasJumpType = true;
        this.jumpType_ = jumpType;
        return this;
    }

    public BoardButton setJumpUrl(ByteStringMicro jumpUrl)
    {
        this.hasJumpUrl = true;
        this.jumpUrl_ = jumpUrl;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fields are written in the same order getSerializedSize counts them in, so the cached
        // size fits the bytes written.
        if (hasJumpType())
        {
            output.writeInt32Value(2, getJumpType());
        }
        if (hasJumpUrl())
        {
            output.writeBytes(3, getJumpUrl());
        }
    }

    public static BoardButton parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException
    {
        return (BoardButton) new BoardButton().mergeFrom(bytes);
    }

    public static BoardButton parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new BoardButton().mergeFrom(input);
    }
}
