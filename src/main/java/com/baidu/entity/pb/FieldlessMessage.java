/*
 * A message that declares no fields: parsing skips every field it meets, and it writes nothing.
 * The six element messages whose fields no code reads or sets extend it.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

abstract class FieldlessMessage extends MessageMicro {
    private int cachedSize = -1;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public FieldlessMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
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
