/*
 * An element of BDYellowTipsList's repeated field 1. No code reads or sets its fields:
 * BDYellowTipsList only creates it, checks isInitialized and hands it to the streams, so it
 * declares none. Parsing skips every field it meets, and it writes nothing.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BDRouteYellowTips extends MessageMicro {
    private int cachedSize = -1;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    /**
     * BDYellowTipsList checks every element; with no required fields this always holds.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BDRouteYellowTips mergeFrom(CodedInputStreamMicro input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && parseUnknownField(input, tag));
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
    }

    @Override
    public int getSerializedSize() {
        this.cachedSize = 0;
        return 0;
    }
}
