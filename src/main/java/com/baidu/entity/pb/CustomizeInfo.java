/*
 * Carries a repeated list of PoiInfo messages in field 1, plus three optional int32 values for day
 * count, day maximum and POI maximum in fields 2 to 4. Each scalar keeps a presence flag beside
 * its value. Its setter raises the flag and its clear method lowers it, and only flagged fields
 * are counted by getSerializedSize and written by writeTo. mergeFrom decodes tags in a loop,
 * building a fresh PoiInfo for each nested record and routing scalars through the setters so their
 * flags are raised. clear resets every field and marks the cached size unknown.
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

public final class CustomizeInfo extends MessageMicro {
    public static final int CUSTOMIZE_DAY_COUNT_FIELD_NUMBER = 2;
    public static final int CUSTOMIZE_DAY_MAX_FIELD_NUMBER = 3;
    public static final int CUSTOMIZE_LIST_FIELD_NUMBER = 1;
    public static final int CUSTOMIZE_POI_MAX_FIELD_NUMBER = 4;
    private int cachedSize = -1;
    /**
     * Shared immutable empty list until addCustomizeList replaces it with an ArrayList on the
     * first non-null add.
     */
    private List<PoiInfo> customizeList_ = Collections.emptyList();
    /**
     * Presence flags tell a field explicitly set to 0 apart from one never set, since both values
     * default to 0.
     */
    private boolean hasCustomizeDayCount;
    private boolean hasCustomizeDayMax;
    private boolean hasCustomizePoiMax;
    private int customizeDayCount_ = 0;
    private int customizeDayMax_ = 0;
    private int customizePoiMax_ = 0;

    public CustomizeInfo addCustomizeList(PoiInfo poiInfo) {
        // Null entries are silently dropped, so the list never holds null and serialization never
        // meets one.
        if (poiInfo == null) {
            return this;
        }
        if (this.customizeList_.isEmpty()) {
            this.customizeList_ = new ArrayList();
        }
        this.customizeList_.add(poiInfo);
        return this;
    }

    public final CustomizeInfo clear() {
        clearCustomizeList();
        clearCustomizeDayCount();
        clearCustomizeDayMax();
        clearCustomizePoiMax();
        this.cachedSize = -1;
        return this;
    }

    public CustomizeInfo clearCustomizeDayCount() {
        this.hasCustomizeDayCount = false;
        this.customizeDayCount_ = 0;
        return this;
    }

    public CustomizeInfo clearCustomizeDayMax() {
        this.hasCustomizeDayMax = false;
        this.customizeDayMax_ = 0;
        return this;
    }

    public CustomizeInfo clearCustomizeList() {
        this.customizeList_ = Collections.emptyList();
        return this;
    }

    public CustomizeInfo clearCustomizePoiMax() {
        this.hasCustomizePoiMax = false;
        this.customizePoiMax_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Setters and adds don't touch cachedSize, so this returns the last computed value unless
        // clear reset it.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getCustomizeDayCount() {
        return this.customizeDayCount_;
    }

    public int getCustomizeDayMax() {
        return this.customizeDayMax_;
    }

    public PoiInfo getCustomizeList(int i) {
        return this.customizeList_.get(i);
    }

    public int getCustomizeListCount() {
        return this.customizeList_.size();
    }

    public List<PoiInfo> getCustomizeListList() {
        return this.customizeList_;
    }

    public int getCustomizePoiMax() {
        return this.customizePoiMax_;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        for (PoiInfo poiInfo : getCustomizeListList()) {
            // computeMessageSize covers the tag, the length prefix and the nested PoiInfo bytes
            // for each entry.
            i += CodedOutputStream.computeMessageSize(1, poiInfo);
        }
        // Example: with only day count set to 7, the total is 2 bytes, one tag byte for field 2
        // and one varint byte for 7.
        if (hasCustomizeDayCount()) {
            i += CodedOutputStream.computeInt32Size(2, getCustomizeDayCount());
        }
        if (hasCustomizeDayMax()) {
            i += CodedOutputStream.computeInt32Size(3, getCustomizeDayMax());
        }
        if (hasCustomizePoiMax()) {
            i += CodedOutputStream.computeInt32Size(4, getCustomizePoiMax());
        }
        this.cachedSize = i;
        return i;
    }

    public boolean hasCustomizeDayCount() {
        return this.hasCustomizeDayCount;
    }

    public boolean hasCustomizeDayMax() {
        return this.hasCustomizeDayMax;
    }

    public boolean hasCustomizePoiMax() {
        return this.hasCustomizePoiMax;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public CustomizeInfo mergeFrom(CodedInputStreamMicro codedInputStream) throws IOException {
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags are the field number shifted left three bits plus the wire type: 10 is field 1
            // length-delimited, and 16, 24 and 32 are fields 2, 3 and 4 as varints.
            if (readTag == 10) {
                // Each nested record is read into its own new PoiInfo and appended, so repeated
                // occurrences accumulate rather than merge into one.
                PoiInfo poiInfo = new PoiInfo();
                codedInputStream.readMessage(poiInfo);
                addCustomizeList(poiInfo);
            } else if (readTag == 16) {
                setCustomizeDayCount(codedInputStream.readInt32());
            } else if (readTag == 24) {
                setCustomizeDayMax(codedInputStream.readInt32());
            } else if (readTag != 32) {
                if (!parseUnknownField(codedInputStream, readTag)) {
                    return this;
                }
            } else {
                setCustomizePoiMax(codedInputStream.readInt32());
            }
        }
    }

    public CustomizeInfo setCustomizeDayCount(int i) {
        this.hasCustomizeDayCount = true;
        this.customizeDayCount_ = i;
        return this;
    }

    public CustomizeInfo setCustomizeDayMax(int i) {
        this.hasCustomizeDayMax = true;
        this.customizeDayMax_ = i;
        return this;
    }

    public CustomizeInfo setCustomizeList(int i, PoiInfo poiInfo) {
        // A null replacement is ignored, which keeps the no-null rule of addCustomizeList.
        if (poiInfo == null) {
            return this;
        }
        this.customizeList_.set(i, poiInfo);
        return this;
    }

    public CustomizeInfo setCustomizePoiMax(int i) {
        this.hasCustomizePoiMax = true;
        this.customizePoiMax_ = i;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Wire order matches getSerializedSize: the list first, then fields 2 to 4 only when
        // flagged.
        for (PoiInfo poiInfo : getCustomizeListList()) {
            codedOutputStream.writeMessage(1, poiInfo);
        }
        if (hasCustomizeDayCount()) {
            codedOutputStream.writeInt32Value(2, getCustomizeDayCount());
        }
        if (hasCustomizeDayMax()) {
            codedOutputStream.writeInt32Value(3, getCustomizeDayMax());
        }
        if (hasCustomizePoiMax()) {
            codedOutputStream.writeInt32Value(4, getCustomizePoiMax());
        }
    }

    public static CustomizeInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // Decodes into a fresh instance, so the result holds only what the bytes contain.
        return (CustomizeInfo) new CustomizeInfo().mergeFrom(data);
    }

    public static CustomizeInfo parseFrom(CodedInputStreamMicro codedInputStream) throws IOException {
        return new CustomizeInfo().mergeFrom(codedInputStream);
    }
}
