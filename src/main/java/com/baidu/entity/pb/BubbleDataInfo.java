/*
 * Holds a message made of a repeated nested MGDataSet field (number 1) and an optional int bzid
 * (number 2), read from a CodedInputStreamMicro or byte array and written back to a CodedOutputStream.
 * Parsing appends each nested entry and sets bzid. getSerializedSize both measures the encoding
 * and stores the result in cachedSize, which getCachedSize reuses. writeTo emits the fields in the
 * same ascending number order the size is counted in.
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

public final class BubbleDataInfo extends MessageMicro {

    public static final int BZID_FIELD_NUMBER = 2;
    public static final int MG_DATA_SET_FIELD_NUMBER = 1;
    /**
     * Tracks presence apart from bzid_, so an explicitly set zero is still written, while a
     * cleared or never-set value is skipped.
     */
    private boolean hasBzid;
    /**
     * Starts as the shared immutable empty list; addMgDataSet swaps in an ArrayList before the
     * first add, and clearMgDataSet restores the shared list rather than emptying the old one.
     */
    private List<MGDataSet> mgDataSet_ = Collections.EMPTY_LIST;
    private int bzid_ = 0;
    /**
     * -1 means no size has been computed yet; any negative value makes getCachedSize recompute it.
     */
    private int cachedSize = -1;

    public static BubbleDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BubbleDataInfo) new BubbleDataInfo().mergeFrom(data);
    }

    public BubbleDataInfo addMgDataSet(MGDataSet value) {
        if (value == null) {
            return this;
        }
        // Without this swap the add below would fail on the immutable empty list.
        if (this.mgDataSet_.isEmpty())
            this.mgDataSet_ = new ArrayList();
        this.mgDataSet_.add(value);
        return this;
    }

    public final BubbleDataInfo clear() {
        clearMgDataSet();
        clearBzid();
        this.cachedSize = -1;
        return this;
    }

    public BubbleDataInfo clearBzid() {
        this.hasBzid = false;
        this.bzid_ = 0;
        return this;
    }

    public BubbleDataInfo clearMgDataSet() {
        this.mgDataSet_ = Collections.EMPTY_LIST;
        return this;
    }

    public int getBzid() {
        return this.bzid_;
    }

    @Override
    public int getCachedSize() {
        // The call fills cachedSize as a side effect. Later add, set or setBzid calls do not
        // refresh it until getSerializedSize runs again.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public MGDataSet getMgDataSet(int index) {
        return (MGDataSet) this.mgDataSet_.get(index);
    }

    public int getMgDataSetCount() {
        return this.mgDataSet_.size();
    }

    public List<MGDataSet> getMgDataSetList() {
        // Returns the live list, so changes made through it alter this message; while empty it is
        // the shared immutable list.
        return this.mgDataSet_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        Iterator iter0 = getMgDataSetList().iterator();
        while (iter0.hasNext()) {
            size += CodedOutputStream.computeMessageSize(1, (MGDataSet) iter0.next());
        }
        if (hasBzid()) {
            size += CodedOutputStream.computeInt32Size(2, getBzid());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasBzid() {
        return this.hasBzid;
    }

    public final boolean isInitialized() {
        // Only nested entries are checked, since bzid is optional; an empty list yields true.
        Iterator iter0 = getMgDataSetList().iterator();
        while (iter0.hasNext()) {
            if (!((MGDataSet) iter0.next()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BubbleDataInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // Tag 0 marks the end of input. Other tags pack field number and wire type, e.g. field
            // 2 as a varint gives (2 << 3) | 0 = 16.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // field 1, length-delimited
                case 10:
                    MGDataSet value = new MGDataSet();
                    input.readMessage(value);
                    // Entries are appended, so merging into a filled message keeps the earlier
                    // ones, while a repeated bzid simply overwrites.
                    addMgDataSet(value);
                    break;
                // field 2, varint
                case 16:
                    setBzid(input.readInt32());
                    break;
                default:
                    // When the unknown field is not consumed, parsing stops and returns what was
                    // read so far.
                    if (parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public BubbleDataInfo setBzid(int value) {
        this.hasBzid = true;
        this.bzid_ = value;
        return this;
    }

    public BubbleDataInfo setMgDataSet(int index, MGDataSet value) {
        if (value == null) {
            return this;
        }
        // index must name an existing entry; a null value leaves the list unchanged.
        this.mgDataSet_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        Iterator iter0 = getMgDataSetList().iterator();
        while (iter0.hasNext()) {
            output.writeMessage(1, (MGDataSet) iter0.next());
        }
        // Presence, not the value, decides whether field 2 is written.
        if (hasBzid())
            output.writeInt32Value(2, getBzid());
    }

    public static BubbleDataInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BubbleDataInfo().mergeFrom(input);
    }
}
