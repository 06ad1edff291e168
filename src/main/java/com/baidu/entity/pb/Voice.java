/*
 * Holds four optional message fields, two strings and two booleans, each paired with a has-flag
 * that records whether it was set, apart from its value. mergeFrom reads tagged fields from a
 * CodedInputStreamMicro and stores them through the setters, so every parsed field is marked present.
 * writeTo and getSerializedSize both walk the same flags in field-number order and handle only the
 * fields that are present. cachedSize is shared state: getSerializedSize refreshes it,
 * getCachedSize fills it on first use, and clear() resets it.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class Voice
    extends MessageMicro {

    /**
     * Field numbers used on the wire; writeTo and getSerializedSize pass the literals 1 to 4
     * directly instead of these constants, so both must be kept in step.
     */
    public static final int CONTENT_TEXT_FIELD_NUMBER = 1;
    public static final int CONTENT_SSML_FIELD_NUMBER = 2;
    public static final int CARMODE_FIELD_NUMBER = 3;
    public static final int REOPEN_FIELD_NUMBER = 4;
    /**
     * Presence is tracked apart from the value, so a field set to the empty string is still
     * written, while a cleared field is skipped.
     */
    private boolean hasContentText;
    private java.lang.String contentText_ = "";

    public boolean hasContentText() {
        return hasContentText;
    }

    public java.lang.String getContentText() {
        return contentText_;
    }

    /**
     * Marks the field present even when value equals the default, so writeTo will emit it.
     */
    public Voice setContentText(java.lang.String value) {
        hasContentText = true;
        contentText_ = value;
        return this;
    }

    /**
     * Resets both the flag and the value, so getContentText returns the empty string after
     * clearing.
     */
    public Voice clearContentText() {
        hasContentText = false;
        contentText_ = "";
        return this;
    }

    private boolean hasContentSsml;
    private java.lang.String contentSsml_ = "";

    public boolean hasContentSsml() {
        return hasContentSsml;
    }

    public java.lang.String getContentSsml() {
        return contentSsml_;
    }

    public Voice setContentSsml(java.lang.String value) {
        hasContentSsml = true;
        contentSsml_ = value;
        return this;
    }

    public Voice clearContentSsml() {
        hasContentSsml = false;
        contentSsml_ = "";
        return this;
    }

    /**
     * Same flag-plus-value pattern as the string fields, with false as the default.
     */
    private boolean hasCarMode;
    private boolean carMode_;

    public boolean hasCarMode() {
        return hasCarMode;
    }

    public boolean getCarMode() {
        return carMode_;
    }

    public Voice setCarMode(boolean value) {
        hasCarMode = true;
        carMode_ = value;
        return this;
    }

    public Voice clearCarMode() {
        hasCarMode = false;
        carMode_ = false;
        return this;
    }

    private boolean hasReopen;
    private boolean reopen_;

    public boolean hasReopen() {
        return hasReopen;
    }

    public boolean getReopen() {
        return reopen_;
    }

    public Voice setReopen(boolean value) {
        hasReopen = true;
        reopen_ = value;
        return this;
    }

    public Voice clearReopen() {
        hasReopen = false;
        reopen_ = false;
        return this;
    }

    /**
     * -1 means no size has been computed yet; getSerializedSize stores each result here.
     */
    private int cachedSize = -1;

    /**
     * Returns every field to absent with its default value and drops the cached size, so the next
     * getCachedSize recomputes.
     */
    public final Voice clear() {
        clearContentText();
        clearContentSsml();
        clearCarMode();
        clearReopen();
        cachedSize = -1;
        return this;
    }

    /**
     * Merges the bytes into a fresh instance; the cast is needed because the byte-array mergeFrom
     * overload is not declared in this class.
     */
    public static Voice parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Voice) new Voice().mergeFrom(data);
    }

    public static Voice parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Voice().mergeFrom(input);
    }

    @Override
    public Voice mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Loops until readTag returns 0, which marks the end of input, or until an unknown field
        // cannot be handled.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags not matched below go to parseUnknownField; a false result stops parsing
                    // and returns the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is field number * 8 + wire type: 10 is field 1 with the length-delimited
                // type 2, and 18 is field 2 with the same type.
                case 10: {
                    setContentText(input.readString());
                    break;
                }
                case 18: {
                    setContentSsml(input.readString());
                    break;
                }

                // 24 is field 3 with the varint type 0 (3 * 8 + 0), and 32 is field 4 likewise; a
                // repeated tag overwrites the earlier value through the setter.
                case 24: {
                    setCarMode(input.readBool());
                    break;
                }

                case 32: {
                    setReopen(input.readBool());
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only fields whose has-flag is set are written, always in ascending field-number order,
        // matching the order summed in getSerializedSize.
        if (hasContentText()) {
            output.writeString(1, getContentText());
        }

        if (hasContentSsml()) {
            output.writeString(2, getContentSsml());
        }

        if (hasCarMode()) {
            output.writeBool(3, getCarMode());
        }

        if (hasReopen()) {
            output.writeBool(4, getReopen());
        }
    }

    @Override
    public int getSerializedSize() {
        // Adds up the encoded size of each present field and stores the total in cachedSize; every
        // call recomputes from the current fields.
        int size = 0;
        if (hasContentText()) {
            size += CodedOutputStream.computeStringSize(1, getContentText());
        }

        if (hasContentSsml()) {
            size += CodedOutputStream.computeStringSize(2, getContentSsml());
        }

        if (hasCarMode()) {
            getCarMode();
            size += CodedOutputStream.computeBoolSize(3);
        }

        if (hasReopen()) {
            getReopen();
            size += CodedOutputStream.computeBoolSize(4);
        }

        cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        // A negative value means nothing has been computed since construction or clear(), so the
        // size is computed here once.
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
