/*
 * Encodes and decodes a protobuf-micro message that holds a repeated list of nested Favindex
 * records, each with five string fields and one int32 field, and each field has its own presence
 * flag. Decoding runs through mergeFrom. It reads tags until it meets tag 0 or a tag that
 * parseUnknownField declines, and on the outer type it builds and appends each embedded record.
 * Encoding pairs getSerializedSize, which stores the byte count in cachedSize, with writeTo. Both
 * emit only present fields, in field-number order. In both classes cachedSize starts at -1, which
 * means no size has been computed yet.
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

public final class Favindexs extends MessageMicro {
    public static final int FAVINDEX_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list, and addFavindex swaps in an ArrayList on the
     * first add. getFavindexList returns this live list, so adding through it while it is still
     * empty throws UnsupportedOperationException.
     */
    private List<Favindex> favindex_;
    /**
     * A value of -1 means not computed. getSerializedSize overwrites it on every call, and clear
     * sets it back to -1.
     */
    private int cachedSize;

    public Favindexs() {
        this.favindex_ = Collections.emptyList();
        this.cachedSize = -1;
    }

    /**
     * mergeFrom(byte[]) is inherited from MessageMicro, and the cast narrows its return type to
     * this class.
     */
    public static Favindexs parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Favindexs) new Favindexs().mergeFrom(data);
    }

    public Favindex getFavindex(int index) {
        return (Favindex) this.favindex_.get(index);
    }

    public int getFavindexCount() {
        return this.favindex_.size();
    }

    public List<Favindex> getFavindexList() {
        return this.favindex_;
    }

    /**
     * A null value is ignored and the list stays unchanged. The isEmpty test also replaces an
     * empty list with a fresh mutable ArrayList before adding.
     */
    public Favindexs addFavindex(Favindex value) {
        if (value == null) {
            return this;
        }
        if (this.favindex_.isEmpty()) {
            this.favindex_ = new ArrayList();
        }
        this.favindex_.add(value);
        return this;
    }

    /**
     * A null value is ignored. The index must already exist, so the list must have been filled
     * through addFavindex or parsing first.
     */
    public Favindexs setFavindex(int index, Favindex value) {
        if (value == null) {
            return this;
        }
        this.favindex_.set(index, value);
        return this;
    }

    public Favindexs clearFavindex() {
        this.favindex_ = Collections.emptyList();
        return this;
    }

    public int getCachedSize() {
        // A negative value triggers a full computation, which stores its result in cachedSize as a
        // side effect.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * For each record, computeMessageSize counts the field-1 tag, the length prefix and the nested
     * record's own size. An empty list gives 0.
     */
    public int getSerializedSize() {
        int size = 0;
        Iterator<Favindex> iterator = getFavindexList().iterator();
        while (iterator.hasNext()) {
            size += CodedOutputStream.computeMessageSize(1, iterator.next());
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        Iterator<Favindex> iterator = getFavindexList().iterator();
        while (iterator.hasNext()) {
            output.writeMessage(1, iterator.next());
        }
    }

    /**
     * Tag 10 is field 1 with wire type 2, the length-delimited type: (1 << 3) | 2 = 10. Records
     * are appended, not replaced, so merging two inputs into one instance keeps the entries of
     * both.
     */
    public Favindexs mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                Favindex value = new Favindex();
                input.readMessage(value);
                addFavindex(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static Favindexs parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Favindexs().mergeFrom(input);
    }

    /**
     * Resets the list to the shared empty list and marks the cached size as unknown again.
     */
    public final Favindexs clear() {
        clearFavindex();
        this.cachedSize = -1;
        return this;
    }
    /**
     * One favourite entry, in which each value field is paired with a has-flag that decides
     * whether the field is written. Getters return the defaults, "" or 0, for absent fields.
     */
    public static final class Favindex extends MessageMicro {
        public static final int TID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int SKEY_FIELD_NUMBER = 4;
        public static final int ICON_ID_FIELD_NUMBER = 5;
        public static final int U_FIELD_NUMBER = 6;
        private String tid_;
        private boolean hasTid;
        private String name_;
        private boolean hasName;
        private int type_;
        private boolean hasType;
        private String skey_;
        private boolean hasSkey;
        private String iconId_;
        private boolean hasIconId;
        private String u_;
        private boolean hasU;
        private int cachedSize;

        public Favindex() {
            this.tid_ = "";
            this.name_ = "";
            this.type_ = 0;
            this.skey_ = "";
            this.iconId_ = "";
            this.u_ = "";
            this.cachedSize = -1;
        }

        public static Favindex parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Favindex) new Favindex().mergeFrom(data);
        }

        public String getTid() {
            return this.tid_;
        }

        /**
         * Marks the field present even if the value equals the default, so an explicit "" is still
         * serialized.
         */
        public Favindex setTid(String value) {
            this.hasTid = true;
            this.tid_ = value;
            return this;
        }

        public boolean hasTid() {
            return this.hasTid;
        }

        public String getName() {
            return this.name_;
        }

        public Favindex setName(String value) {
            this.hasName = true;
            this.name_ = value;
            return this;
        }

        public boolean hasName() {
            return this.hasName;
        }

        public int getType() {
            return this.type_;
        }

        public Favindex setType(int value) {
            this.hasType = true;
            this.type_ = value;
            return this;
        }

        public boolean hasType() {
            return this.hasType;
        }

        public String getSkey() {
            return this.skey_;
        }

        public Favindex setSkey(String value) {
            this.hasSkey = true;
            this.skey_ = value;
            return this;
        }

        public boolean hasSkey() {
            return this.hasSkey;
        }

        public String getIconId() {
            return this.iconId_;
        }

        public Favindex setIconId(String value) {
            this.hasIconId = true;
            this.iconId_ = value;
            return this;
        }

        public boolean hasIconId() {
            return this.hasIconId;
        }

        public String getU() {
            return this.u_;
        }

        public Favindex setU(String value) {
            this.hasU = true;
            this.u_ = value;
            return this;
        }

        public boolean hasU() {
            return this.hasU;
        }

        /**
         * Restores the default and clears the flag, so writeTo and getSerializedSize skip the
         * field.
         */
        public Favindex clearTid() {
            this.hasTid = false;
            this.tid_ = "";
            return this;
        }

        public Favindex clearName() {
            this.hasName = false;
            this.name_ = "";
            return this;
        }

        public Favindex clearType() {
            this.hasType = false;
            this.type_ = 0;
            return this;
        }

        public Favindex clearSkey() {
            this.hasSkey = false;
            this.skey_ = "";
            return this;
        }

        public Favindex clearIconId() {
            this.hasIconId = false;
            this.iconId_ = "";
            return this;
        }

        public Favindex clearU() {
            this.hasU = false;
            this.u_ = "";
            return this;
        }

        /**
         * Computes the size on demand when cachedSize is negative.
         */
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getSerializedSize() {
            int size = 0;
            if (hasTid()) {
                // Adding 0 matches a plain assignment, since this is the first field counted.
                size = 0 + CodedOutputStream.computeStringSize(1, getTid());
            }
            if (hasName()) {
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            if (hasType()) {
                // The int32 is sized as a varint under field 3, so small non-negative values take
                // fewer bytes than large ones.
                size += CodedOutputStream.computeInt32Size(3, getType());
            }
            if (hasSkey()) {
                size += CodedOutputStream.computeStringSize(4, getSkey());
            }
            if (hasIconId()) {
                size += CodedOutputStream.computeStringSize(5, getIconId());
            }
            if (hasU()) {
                size += CodedOutputStream.computeStringSize(6, getU());
            }
            this.cachedSize = size;
            return size;
        }

        /**
         * No field is checked here, so a record with no fields set still counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasTid()) {
                output.writeString(1, getTid());
            }
            if (hasName()) {
                output.writeString(2, getName());
            }
            if (hasType()) {
                // Field 3 is written as an int32 value to match the computeInt32Size term in
                // getSerializedSize. The two methods must stay in step, or the cached size will
                // not match the written bytes.
                output.writeInt32Value(3, getType());
            }
            if (hasSkey()) {
                output.writeString(4, getSkey());
            }
            if (hasIconId()) {
                output.writeString(5, getIconId());
            }
            if (hasU()) {
                output.writeString(6, getU());
            }
        }

        /**
         * Each tag is (field number << 3) | wire type. So 18 = (2 << 3) | 2 for name, 24 = (3 <<
         * 3) | 0 for the varint type, and 34, 42 and 50 are the length-delimited fields 4 to 6.
         * When a tag repeats, each setter overwrites the field, so the last occurrence wins.
         */
        public Favindex mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    setTid(input.readString());
                } else if (tag == 18) {
                    setName(input.readString());
                } else if (tag == 24) {
                    setType(input.readInt32());
                } else if (tag == 34) {
                    setSkey(input.readString());
                } else if (tag == 42) {
                    setIconId(input.readString());
                } else if (tag == 50) {
                    setU(input.readString());
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Favindex parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Favindex().mergeFrom(input);
        }

        /**
         * Clears all six fields and their flags, then resets cachedSize so the next getCachedSize
         * recomputes it.
         */
        public final Favindex clear() {
            clearTid();
            clearName();
            clearType();
            clearSkey();
            clearIconId();
            clearU();
            this.cachedSize = -1;
            return this;
        }
    }
}
