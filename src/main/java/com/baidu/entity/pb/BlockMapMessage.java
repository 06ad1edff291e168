/*
 * Holds a protobuf-micro message with an optional string uid as field 1 and a repeated list of
 * BlockUnitMessage entries as field 2. Setters and addBlockUnit build it, getSerializedSize and
 * writeTo emit the uid first and then every unit in list order, and mergeFrom or parseFrom rebuild
 * it from wire tags. The size cache is filled by getSerializedSize and reset only by clear.
 */
package com.baidu.entity.pb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BlockMapMessage extends MessageMicro
{
    public static final int BLOCK_UNIT_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    private boolean hasUid;
    private String uid_ = "";
    /**
     * Shared immutable empty list until addBlockUnit replaces it; getBlockUnitList hands out this
     * same object, and clearBlockUnit reinstalls the empty list instead of emptying the current
     * one.
     */
    private List<BlockUnitMessage> blockUnit_ = Collections.emptyList();
    private int cachedSize = -1;

    /**
     * Null is skipped; while the list is empty an ArrayList is swapped in before the add, so the
     * immutable initial list is never written to.
     */
    public BlockMapMessage addBlockUnit(BlockUnitMessage message)
    {
        BlockMapMessage blockMapMessage = this;
        if (message == null)
        {
            return blockMapMessage;
        }
        if (this.blockUnit_.isEmpty())
        {
            blockMapMessage.blockUnit_ = new ArrayList<>();
        }
        blockMapMessage.blockUnit_.add(message);
        return blockMapMessage;
    }

    public final BlockMapMessage clear()
    {
        this.clearUid().clearBlockUnit();
        this.cachedSize = -1;
        return this;
    }

    public BlockMapMessage clearBlockUnit()
    {
        this.blockUnit_ = Collections.emptyList();
        return this;
    }

    public BlockMapMessage clearUid()
    {
        this.hasUid = false;
        this.uid_ = "";
        return this;
    }

    public BlockUnitMessage getBlockUnit(int i)
    {
        return this.blockUnit_.get(i);
    }

    public int getBlockUnitCount()
    {
        return this.blockUnit_.size();
    }

    public List<BlockUnitMessage> getBlockUnitList()
    {
        return this.blockUnit_;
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

    @Override
    public int getSerializedSize()
    {
        // A unit with no geolayers still costs two bytes here, one tag byte and a zero length, so
        // a message holding only three empty units sizes to 6.
        int i = 0;
        if (hasUid())
        {
            i = 0x0 + CodedOutputStream.computeStringSize(1, getUid());
        }
        Iterator<BlockUnitMessage> iterator = getBlockUnitList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                this.cachedSize = i;
                return i;
            }
            BlockUnitMessage message = iterator.next();
            i += CodedOutputStream.computeMessageSize(2, message);
        }
    }

    public String getUid()
    {
        return this.uid_;
    }

    public boolean hasUid()
    {
        return this.hasUid;
    }

    /**
     * Always true: neither uid nor the nested units are checked.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public BlockMapMessage mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; 0 marks end of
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
                case 10:
                    setUid(input.readString());
                    break;
                case 18:
                    // Each field-2 record becomes a new unit appended in wire order, while a
                    // repeated uid overwrites the earlier one.
                    BlockUnitMessage message = new BlockUnitMessage();
                    input.readMessage(message);
                    addBlockUnit(message);
            }
        }
    }

    /**
     * Only replaces an element at an existing index and throws outside the list range; a null
     * argument changes nothing.
     */
    public BlockMapMessage setBlockUnit(int i, BlockUnitMessage message)
    {
        BlockMapMessage blockMapMessage = this;
        if (message == null)
        {
            return blockMapMessage;
        }
        blockMapMessage.blockUnit_.set(i, message);
        return blockMapMessage;
    }

    public BlockMapMessage setUid(String uid)
    {
        this.hasUid = true;
        this.uid_ = uid;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        if (hasUid())
        {
            output.writeString(1, getUid());
        }
        Iterator<BlockUnitMessage> iterator = getBlockUnitList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }
            BlockUnitMessage message = iterator.next();
            output.writeMessage(2, message);
        }
    }

    public static BlockMapMessage parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException
    {
        return (BlockMapMessage) new BlockMapMessage().mergeFrom(bytes);
    }

    public static BlockMapMessage parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new BlockMapMessage().mergeFrom(input);
    }
}
