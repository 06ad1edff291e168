/*
 * A protobuf message with an optional int32 error code (field 1), string msg (field 2) and nested
 * Data message (field 3), plus the nested Data message holding one optional bool (field 1). Each
 * field keeps a has-flag beside its value, and only flagged fields are sized by getSerializedSize,
 * written by writeTo or left set by mergeFrom. The same flags are set by setters and reset by the
 * clear methods. getSerializedSize stores its result in cachedSize, which getCachedSize reuses.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class Liveentry extends MessageMicro {
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int ERROR_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 2;
    /**
     * Presence flags, kept apart from the values because a set field may equal its default, such
     * as error 0 or msg "".
     */
    private boolean hasData;
    private boolean hasError;
    private boolean hasMsg;
    private int error = 0;
    private String msg = "";
    private Data data = null;
    /**
     * A value of -1 means no size has been computed yet. Only getSerializedSize and clear change
     * it; setters leave it alone.
     */
    private int cachedSize = -1;

    /**
     * The cast is needed because the byte-array mergeFrom is inherited and typed as the base
     * class.
     */
    public static Liveentry parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Liveentry)new Liveentry().mergeFrom(data);
    }

    public static Liveentry parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Liveentry().mergeFrom(input);
    }

    /**
     * Resets every field to its default and unflagged state, then drops the cached size so it is
     * computed again.
     */
    public final Liveentry clear() {
        this.clearError();
        this.clearMsg();
        this.clearData();
        this.cachedSize = -1;
        return this;
    }

    public Liveentry clearData() {
        this.hasData = false;
        this.data = null;
        return this;
    }

    public Liveentry clearError() {
        this.hasError = false;
        this.error = 0;
        return this;
    }

    public Liveentry clearMsg() {
        this.hasMsg = false;
        this.msg = "";
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily on first call. After that the stored value is returned, even if
        // fields have changed since.
        if(this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public Data getData() {
        return this.data;
    }

    public int getError() {
        return this.error;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Sums encoded sizes of flagged fields only. For example, error=5 and msg="ok" give 2 (tag
     * plus one-byte varint) plus 4 (tag, length, two bytes), so 6.
     */
    @Override
    public int getSerializedSize() {
        int size;
        if(this.hasError()) {
            size = CodedOutputStream.computeInt32Size(1, this.getError());
        } else {
            size = 0;
        }

        if(this.hasMsg()) {
            size += CodedOutputStream.computeStringSize(2, this.getMsg());
        }

        if(this.hasData()) {
            size += CodedOutputStream.computeMessageSize(3, this.getData());
        }

        this.cachedSize = size;
        return size;
    }

    public boolean hasData() {
        return this.hasData;
    }

    public boolean hasError() {
        return this.hasError;
    }

    public boolean hasMsg() {
        return this.hasMsg;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Liveentry mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Reads tags until input ends; tag 0 means nothing is left. A later occurrence of a field
        // overwrites the earlier value.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            // Tags follow (field << 3) | wire type: 8 is field 1 as a varint, 18 is field 2 and 26
            // is field 3, both length-delimited.
            case 8:
                this.setError(input.readInt32());
                break;
            case 18:
                this.setMsg(input.readString());
                break;
            case 26:
                // A fresh Data is parsed and replaces any existing one, so repeated field-3
                // entries are not combined.
                Data data = new Data();
                input.readMessage(data);
                this.setData(data);
                break;
            default:
                // Unrecognised tags are skipped through the base class. Parsing stops when it
                // reports false.
                if(!this.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public Liveentry setData(Data value) {
        // Passing null is treated as clearing the field rather than storing null with the flag
        // set.
        if(value == null) {
            return this.clearData();
        } else {
            this.hasData = true;
            this.data = value;
            return this;
        }
    }

    public Liveentry setError(int value) {
        this.hasError = true;
        this.error = value;
        return this;
    }

    public Liveentry setMsg(String value) {
        this.hasMsg = true;
        this.msg = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and only when flagged, matching what
        // getSerializedSize counted.
        if(this.hasError()) {
            output.writeInt32Value(1, this.getError());
        }

        if(this.hasMsg()) {
            output.writeString(2, this.getMsg());
        }

        if(this.hasData()) {
            output.writeMessage(3, this.getData());
        }

    }

    /**
     * Nested message with a single optional bool. Its size, caching and parsing follow the same
     * scheme as the outer class.
     */
    public static final class Data extends MessageMicro {
        public static final int ISDISPLAY_FIELD_NUMBER = 1;
        private boolean hasIsDisplay;
        private boolean isDisplay = false;
        private int cachedSize = -1;

        public static Data parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Data)(new Data()).mergeFrom(data);
        }

        public static Data parseFrom(CodedInputStreamMicro input) throws IOException {
            return (new Data()).mergeFrom(input);
        }

        public final Data clear() {
            this.clearIsDisplay();
            this.cachedSize = -1;
            return this;
        }

        public Data clearIsDisplay() {
            this.hasIsDisplay = false;
            this.isDisplay = false;
            return this;
        }

        @Override
        public int getCachedSize() {
            if(this.cachedSize < 0) {
                this.getSerializedSize();
            }

            return this.cachedSize;
        }

        public boolean getIsDisplay() {
            return this.isDisplay;
        }

        @Override
        public int getSerializedSize() {
            int size;
            if(this.hasIsDisplay()) {
                this.getIsDisplay();
                // The size depends only on the field number, so the value itself is not passed.
                size = CodedOutputStream.computeBoolSize(1);
            } else {
                size = 0;
            }

            this.cachedSize = size;
            return size;
        }

        public boolean hasIsDisplay() {
            return this.hasIsDisplay;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Data mergeFrom(CodedInputStreamMicro input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, which is how the bool is encoded.
                case 8:
                    this.setIsDisplay(input.readBool());
                    break;
                default:
                    if(!this.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public Data setIsDisplay(boolean value) {
            this.hasIsDisplay = true;
            this.isDisplay = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An unset flag writes nothing, so a cleared Data serializes to zero bytes.
            if(this.hasIsDisplay()) {
                output.writeBool(1, this.getIsDisplay());
            }

        }
    }
}
