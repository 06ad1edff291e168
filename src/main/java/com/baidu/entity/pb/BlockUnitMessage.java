/*
 * Wraps a single repeated field, a list of GeoLayerMessage entries under field 1, in a
 * protobuf-micro message. addGeolayers builds the list, and mergeFrom appends one GeoLayerMessage
 * per field-1 record. getSerializedSize and writeTo walk the same list in the same order, so the
 * counted size matches the bytes written. With no scalar fields there are no has-flags, and an
 * empty list serializes to zero bytes.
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

public final class BlockUnitMessage extends MessageMicro
{
    public static final int GEOLAYERS_FIELD_NUMBER = 1;
    /**
     * Immutable empty list until the first addGeolayers; clearGeolayers reinstalls it instead of
     * emptying the current list, so a list handed out earlier by getGeolayersList keeps its
     * contents.
     */
    private List<GeoLayerMessage> geolayers_ = Collections.emptyList();
    /**
     * -1 means not yet computed; only getSerializedSize fills it and only clear resets it.
     */
    private int cachedSize = -1;

    public BlockUnitMessage addGeolayers(GeoLayerMessage message)
    {
        BlockUnitMessage blockUnitMessage = this;
        if (message == null)
        {
            return blockUnitMessage;
        }
        // Swaps the immutable initial list for an ArrayList before the first add, since adding to
        // the shared empty list would fail.
        if (this.geolayers_.isEmpty())
        {
            blockUnitMessage.geolayers_ = new ArrayList<>();
        }
        blockUnitMessage.geolayers_.add(message);
        return blockUnitMessage;
    }

    public final BlockUnitMessage clear()
    {
        this.clearGeolayers();
        this.cachedSize = -1;
        return this;
    }

    public BlockUnitMessage clearGeolayers()
    {
        this.geolayers_ = Collections.emptyList();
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

    public GeoLayerMessage getGeolayers(int i)
    {
        return this.geolayers_.get(i);
    }

    public int getGeolayersCount()
    {
        return this.geolayers_.size();
    }

    public List<GeoLayerMessage> getGeolayersList()
    {
        return this.geolayers_;
    }

    @Override
    public int getSerializedSize()
    {
        // Each layer adds a tag byte, a length varint and its own size; for example, a 5-byte
        // layer adds 1 + 1 + 5 = 7.
        int i = 0;
        Iterator<GeoLayerMessage> iterator = getGeolayersList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                this.cachedSize = i;
                return i;
            }
            GeoLayerMessage message = iterator.next();
            i += CodedOutputStream.computeMessageSize(1, message);
        }
    }

    /**
     * There are no required fields, and the nested layers are not checked.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public BlockUnitMessage mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            // Only tag 10, which is field 1 length-delimited, is known; any other tag is skipped
            // or ends the parse.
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
                    GeoLayerMessage message = new GeoLayerMessage();
                    input.readMessage(message);
                    addGeolayers(message);
            }
        }
    }

    /**
     * Replaces an element at an existing index and never appends; a null argument leaves the list
     * unchanged.
     */
    public BlockUnitMessage setGeolayers(int i, GeoLayerMessage message)
    {
        BlockUnitMessage blockUnitMessage = this;
        if (message == null)
        {
            return blockUnitMessage;
        }
        blockUnitMessage.geolayers_.set(i, message);
        return blockUnitMessage;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        Iterator<GeoLayerMessage> iterator = getGeolayersList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }
            GeoLayerMessage message = iterator.next();
            output.writeMessage(1, message);
        }
    }

    public static BlockUnitMessage parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException
    {
        return (BlockUnitMessage) new BlockUnitMessage().mergeFrom(bytes);
    }

    public static BlockUnitMessage parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new BlockUnitMessage().mergeFrom(input);
    }
}
