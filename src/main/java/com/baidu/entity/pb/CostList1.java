/*
 * Holds a repeated list of integer costs as a protobuf-style message under field 1, with each
 * value written as its own tagged varint. Values are appended through addCostList, either by
 * callers or by mergeFrom while decoding. writeTo emits them in list order. getSerializedSize
 * computes the byte count and caches it, and getCachedSize later returns that cached value.
 */
package com.baidu.entity.pb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class CostList1 extends MessageMicro {
    public static final int COST_LIST_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    /**
     * Starts as the shared immutable empty list; addCostList swaps in an ArrayList before the
     * first add, since the empty list cannot be modified.
     */
    private List<Integer> costList_ = Collections.emptyList();

    public CostList1 addCostList(int i) {
        if (this.costList_.isEmpty()) {
            this.costList_ = new ArrayList();
        }
        this.costList_.add(Integer.valueOf(i));
        return this;
    }

    public final CostList1 clear() {
        clearCostList();
        // -1 marks the size as unknown, so the next getCachedSize recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public CostList1 clearCostList() {
        this.costList_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        // Only getSerializedSize refreshes the cache; add and set calls leave it unchanged.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getCostList(int i) {
        return this.costList_.get(i).intValue();
    }

    public int getCostListCount() {
        return this.costList_.size();
    }

    public List<Integer> getCostListList() {
        return this.costList_;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        for (Integer cost : getCostListList()) {
            i += CodedOutputStream.computeUInt32SizeNoTag(cost.intValue());
        }
        // one tag byte per element
        i = getCostListList().size() + i;
        this.cachedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public CostList1 mergeFrom(CodedInputStreamMicro codedInputStream) throws IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 0 means the input is
            // exhausted.
            if (readTag != 8) {
                // A false result from parseUnknownField stops decoding and keeps what was read so
                // far.
                if (!parseUnknownField(codedInputStream, readTag)) {
                    return this;
                }
            } else {
                addCostList(codedInputStream.readInt32());
            }
        }
    }

    public CostList1 setCostList(int index, int value) {
        // Only replaces an existing element; the index must already be in the list.
        this.costList_.set(index, Integer.valueOf(value));
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        for (Integer cost : getCostListList()) {
            codedOutputStream.writeInt32(1, cost.intValue());
        }
    }

    public static CostList1 parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (CostList1) new CostList1().mergeFrom(data);
    }

    public static CostList1 parseFrom(CodedInputStreamMicro codedInputStream) throws IOException {
        return new CostList1().mergeFrom(codedInputStream);
    }
}
