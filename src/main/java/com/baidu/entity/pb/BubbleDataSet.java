/*
 * Holds a message whose only content is a repeated nested BubbleData field (number 1), read from a
 * CodedInputStreamMicro or byte array and written back to a CodedOutputStream. mergeFrom appends each
 * decoded entry through addBubbleData. getSerializedSize measures the encoding and caches it for
 * getCachedSize. writeTo emits the entries in list order.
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

public final class BubbleDataSet extends MessageMicro {

    public static final int BUBBLE_DATA_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list, replaced by an ArrayList on the first add.
     */
    private List<BubbleData> bubbleData_ = Collections.emptyList();
    /**
     * -1 marks the size as not yet computed.
     */
    private int cachedSize = -1;


    public static BubbleDataSet parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BubbleDataSet) new BubbleDataSet().mergeFrom(data);
    }

    public BubbleDataSet addBubbleData(BubbleData value) {
        if (value == null) {
            return this;
        }
        // Swapping in a mutable list here keeps the add below from failing on the immutable empty
        // list.
        if (this.bubbleData_.isEmpty())
            this.bubbleData_ = new ArrayList();
        this.bubbleData_.add(value);
        return this;
    }

    public final BubbleDataSet clear() {
        clearBubbleData();
        // Resetting forces the next getCachedSize to recompute, since the emptied message now
        // encodes to 0 bytes.
        this.cachedSize = -1;
        return this;
    }

    public BubbleDataSet clearBubbleData() {
        this.bubbleData_ = Collections.emptyList();
        return this;
    }

    public BubbleData getBubbleData(int index) {
        return (BubbleData) this.bubbleData_.get(index);
    }

    public int getBubbleDataCount() {
        return this.bubbleData_.size();
    }

    public List<BubbleData> getBubbleDataList() {
        // Returns the live list, so edits through it change this message.
        return this.bubbleData_;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        Iterator iter0 = getBubbleDataList().iterator();
        while (iter0.hasNext()) {
            // Each entry is counted with its own tag and length prefix, so an empty list gives 0.
            size += CodedOutputStream.computeMessageSize(1, (BubbleData) iter0.next());
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        // Returns false as soon as one nested entry is incomplete; with no entries the result is
        // true.
        Iterator iter0 = getBubbleDataList().iterator();
        while (iter0.hasNext()) {
            if (!((BubbleData) iter0.next()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BubbleDataSet mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // A tag of 0 ends the loop. Field 1 with the length-delimited wire type gives (1 << 3)
            // | 2 = 10.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // field 1, length-delimited
                case 10:
                    BubbleData value = new BubbleData();
                    input.readMessage(value);
                    // Appends, so repeated merges keep the entries already present.
                    addBubbleData(value);
                    break;
                default:
                    // When the unknown field is not consumed, parsing stops and returns the
                    // entries read so far.
                    if (parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public BubbleDataSet setBubbleData(int index, BubbleData value) {
        if (value == null) {
            return this;
        }
        // index must name an existing entry; null values are ignored above.
        this.bubbleData_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Iterator iter0 = getBubbleDataList().iterator();
        while (iter0.hasNext()) {
            // The write order matches the order getSerializedSize counts, so the cached size fits
            // the bytes written.
            output.writeMessage(1, (BubbleData) iter0.next());
        }
    }

    public static BubbleDataSet parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BubbleDataSet().mergeFrom(input);
    }
}
