/*
 * Holds four optional message fields: version, content and ext strings, and an int errorcode, each
 * with a has-flag that is separate from its value. mergeFrom parses tagged fields from a
 * CodedInputStreamMicro into the setters, so parsed fields become present. writeTo and
 * getSerializedSize emit or count only present fields, in field-number order. getSerializedSize
 * stores its total in cachedSize; getCachedSize computes that total when nothing is stored yet,
 * and clear() discards it.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class VoiceConfig
        extends MessageMicro {

    /**
     * Wire field numbers; writeTo and getSerializedSize repeat the literals 1 to 4 instead of
     * these constants.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int ERRORCODE_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int EXT_FIELD_NUMBER = 4;

    private boolean hasVersion;
    private String version_ = "";

    public boolean hasVersion() {
        return hasVersion;
    }

    public String getVersion() {
        return version_;
    }

    public VoiceConfig setVersion(String value) {
        hasVersion = true;
        version_ = value;
        return this;
    }

    public VoiceConfig clearVersion() {
        hasVersion = false;
        version_ = "";
        return this;
    }

    /**
     * Presence flag for errorcode, so an explicitly set 0 is still written while an unset field is
     * not.
     */
    private boolean hasErrorcode;
    private int errorcode_ = 0;

    public boolean hasErrorcode() {
        return hasErrorcode;
    }

    public int getErrorcode() {
        return errorcode_;
    }

    /**
     * Sets the flag as well, so a value of 0 still counts as present and is emitted.
     */
    public VoiceConfig setErrorcode(int value) {
        hasErrorcode = true;
        errorcode_ = value;
        return this;
    }

    /**
     * Returns errorcode to absent and 0; after this hasErrorcode is false even if 0 had been set.
     */
    public VoiceConfig clearErrorcode() {
        hasErrorcode = false;
        errorcode_ = 0;
        return this;
    }

    private boolean hasContent;
    private java.lang.String content_ = "";

    public boolean hasContent() {
        return hasContent;
    }

    public String getContent() {
        return content_;
    }

    public VoiceConfig setContent(String value) {
        hasContent = true;
        content_ = value;
        return this;
    }

    public VoiceConfig clearContent() {
        hasContent = false;
        content_ = "";
        return this;
    }

    private boolean hasExt;
    private java.lang.String ext_ = "";

    public boolean hasExt() {
        return hasExt;
    }

    public String getExt() {
        return ext_;
    }

    public VoiceConfig setExt(String value) {
        hasExt = true;
        ext_ = value;
        return this;
    }

    public VoiceConfig clearExt() {
        hasExt = false;
        ext_ = "";
        return this;
    }

    /**
     * -1 marks that no size has been computed; set by getSerializedSize and cleared by clear().
     */
    private int cachedSize = -1;

    /**
     * Clears all four fields and the cached size, leaving the message in its freshly constructed
     * state.
     */
    public final VoiceConfig clear() {
        clearVersion();
        clearErrorcode();
        clearContent();
        clearExt();
        cachedSize = -1;
        return this;
    }

    /**
     * Merges the bytes into a new instance; the cast adapts the return type of the byte-array
     * mergeFrom overload, which this class does not declare.
     */
    public static VoiceConfig parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (VoiceConfig) new VoiceConfig().mergeFrom(data);
    }

    public static VoiceConfig parseFrom(CodedInputStreamMicro input) throws IOException {
        return new VoiceConfig().mergeFrom(input);
    }

    @Override
    public VoiceConfig mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Runs until a 0 tag ends the input or parseUnknownField refuses a tag.
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unmatched tags are passed to parseUnknownField; if it returns false, parsing
                    // stops and returns the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is field number * 8 + wire type: 10 is field 1, length-delimited (1 * 8
                // + 2).
                case 10: {
                    setVersion(input.readString());
                    break;
                }
                // 16 is field 2 with the varint type 0 (2 * 8 + 0), read as int32 to match
                // writeInt32Value on output.
                case 16: {
                    setErrorcode(input.readInt32());
                    break;
                }

                // 26 and 34 are fields 3 and 4 as length-delimited strings (3 * 8 + 2 and 4 * 8 +
                // 2).
                case 26: {
                    setContent(input.readString());
                    break;
                }

                case 34: {
                    setExt(input.readString());
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes only the flagged fields, in ascending field-number order, using the same
        // encodings that mergeFrom reads back.
        if (hasVersion()) {
            output.writeString(1, getVersion());
        }

        if (hasErrorcode()) {
            output.writeInt32Value(2, getErrorcode());
        }

        if (hasContent()) {
            output.writeString(3, getContent());
        }

        if (hasExt()) {
            output.writeString(4, getExt());
        }
    }

    @Override
    public int getSerializedSize() {
        // Each present field adds its tag plus encoded value size; the total is stored in
        // cachedSize on every call.
        int size = 0;
        if (hasVersion()) {
            size += CodedOutputStream.computeStringSize(1, getVersion());
        }

        if (hasErrorcode()) {
            size += CodedOutputStream.computeInt32Size(2, getErrorcode());
        }

        if (hasContent()) {
            size += CodedOutputStream.computeStringSize(3, getContent());
        }

        if (hasExt()) {
            size += CodedOutputStream.computeStringSize(4, getExt());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        // Computes the size only when none has been stored since construction or clear().
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    /**
     * Always true because no field is required.
     */
    public final boolean isInitialized() {
        return true;
    }
}
