/*
 * Holds the drawing style of a line as eight optional fields, numbered 1 to 8, and converts it to
 * and from the protocol buffer wire format. Each field pairs a value with a presence flag: setters
 * raise the flag, and clear methods lower it and restore 0 or the empty string. mergeFrom
 * dispatches each tag to the matching setter. writeTo and getSerializedSize emit only flagged
 * fields, in field-number order. No field is required, so isInitialized always holds.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BLineStyle extends MessageMicro {

    /**
     * Field numbers used on the wire. The two string fields, color and strokeColor, are 3 and 5;
     * the other six are int32.
     */
    public static final int BMPRESID_FIELD_NUMBER = 2;

    public static final int COLOR_FIELD_NUMBER = 3;
    public static final int LINERESID_FIELD_NUMBER = 1;
    public static final int LINETYPE_FIELD_NUMBER = 8;
    public static final int STROKECOLOR_FIELD_NUMBER = 5;
    public static final int STROKEWIDTH_FIELD_NUMBER = 6;
    public static final int TEXTUREOPTION_FIELD_NUMBER = 7;
    public static final int WIDTH_FIELD_NUMBER = 4;
    private int bmpResId_ = 0;
    private String color_ = "";
    /**
     * One presence flag per field. It lets a value equal to its default, such as width 0, still be
     * written once it has been set.
     */
    private boolean hasBmpResId;
    private boolean hasColor;
    private boolean hasLineResId;
    private boolean hasLineType;
    private boolean hasStrokeColor;
    private boolean hasStrokeWidth;
    private boolean hasTextureOption;
    private boolean hasWidth;
    private int lineResId_ = 0;
    private int lineType_ = 0;
    private String strokeColor_ = "";
    private int strokeWidth_ = 0;
    private int textureOption_ = 0;
    private int width_ = 0;

    /**
     * Serialized size stored by getSerializedSize; it stays -1 until computed and is reset only by
     * clear.
     */
    private int cachedSize = -1;

    public static BLineStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BLineStyle) new BLineStyle().mergeFrom(data);
    }

    public static BLineStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BLineStyle().mergeFrom(input);
    }

    /**
     * Resets all eight fields through their clear methods, then drops the cached size so the next
     * getCachedSize recomputes it.
     */
    public final BLineStyle clear() {
        clearLineResId();
        clearBmpResId();
        clearColor();
        clearWidth();
        clearStrokeColor();
        clearStrokeWidth();
        clearTextureOption();
        clearLineType();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clear method lowers one presence flag and restores the field's default, so writeTo
     * skips that field afterward.
     */
    public BLineStyle clearBmpResId() {
        this.hasBmpResId = false;
        this.bmpResId_ = 0;
        return this;
    }

    public BLineStyle clearColor() {
        this.hasColor = false;
        this.color_ = "";
        return this;
    }

    public BLineStyle clearLineResId() {
        this.hasLineResId = false;
        this.lineResId_ = 0;
        return this;
    }

    public BLineStyle clearLineType() {
        this.hasLineType = false;
        this.lineType_ = 0;
        return this;
    }

    public BLineStyle clearStrokeColor() {
        this.hasStrokeColor = false;
        this.strokeColor_ = "";
        return this;
    }

    public BLineStyle clearStrokeWidth() {
        this.hasStrokeWidth = false;
        this.strokeWidth_ = 0;
        return this;
    }

    public BLineStyle clearTextureOption() {
        this.hasTextureOption = false;
        this.textureOption_ = 0;
        return this;
    }

    public BLineStyle clearWidth() {
        this.hasWidth = false;
        this.width_ = 0;
        return this;
    }

    /**
     * Getters return the stored value whether or not the field is present. Use the matching has
     * method to tell a default from a value that was set.
     */
    public int getBmpResId() {
        return this.bmpResId_;
    }

    @Override
    public int getCachedSize() {
        // Computes the size on first use; getSerializedSize stores it in cachedSize as a side
        // effect.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public String getColor() {
        return this.color_;
    }

    public int getLineResId() {
        return this.lineResId_;
    }

    public int getLineType() {
        return this.lineType_;
    }

    public String getStrokeColor() {
        return this.strokeColor_;
    }

    public int getStrokeWidth() {
        return this.strokeWidth_;
    }

    public int getTextureOption() {
        return this.textureOption_;
    }

    public int getWidth() {
        return this.width_;
    }

    public boolean hasBmpResId() {
        return this.hasBmpResId;
    }

    public boolean hasColor() {
        return this.hasColor;
    }

    public boolean hasLineResId() {
        return this.hasLineResId;
    }

    public boolean hasLineType() {
        return this.hasLineType;
    }

    public boolean hasStrokeColor() {
        return this.hasStrokeColor;
    }

    public boolean hasStrokeWidth() {
        return this.hasStrokeWidth;
    }

    public boolean hasTextureOption() {
        return this.hasTextureOption;
    }

    public boolean hasWidth() {
        return this.hasWidth;
    }

    /**
     * Returns true unconditionally because none of the eight fields is required, so even an empty
     * message is valid.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public BLineStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            // readTag returns 0 at end of input, which ends the loop.
            if (tag == 0)
                break;
            // A tag is the field number times 8 plus the wire type. 8, 16, 32, 48, 56 and 64 are
            // varints for fields 1, 2, 4, 6, 7 and 8; 26 and 42 are length-delimited strings for
            // fields 3 and 5.
            if (tag == 8) {
                setLineResId(input.readInt32());
                continue;
            }
            if (tag == 16) {
                setBmpResId(input.readInt32());
                continue;
            }
            if (tag == 26) {
                setColor(input.readString());
                continue;
            }
            if (tag == 32) {
                setWidth(input.readInt32());
                continue;
            }
            if (tag == 42) {
                setStrokeColor(input.readString());
                continue;
            }
            if (tag == 48) {
                setStrokeWidth(input.readInt32());
                continue;
            }
            if (tag == 56) {
                setTextureOption(input.readInt32());
                continue;
            }
            if (tag == 64) {
                setLineType(input.readInt32());
                continue;
            }
            // Unrecognised tags go to parseUnknownField. A false result stops parsing and leaves
            // the fields read so far in place.
            if (!parseUnknownField(input, tag))
                break;
        }

        return this;
    }

    /**
     * Each setter records presence together with the value and does not touch cachedSize.
     */
    public BLineStyle setBmpResId(int value) {
        this.hasBmpResId = true;
        this.bmpResId_ = value;
        return this;
    }

    public BLineStyle setColor(String value) {
        this.hasColor = true;
        this.color_ = value;
        return this;
    }

    public BLineStyle setLineResId(int value) {
        this.hasLineResId = true;
        this.lineResId_ = value;
        return this;
    }

    public BLineStyle setLineType(int value) {
        this.hasLineType = true;
        this.lineType_ = value;
        return this;
    }

    public BLineStyle setStrokeColor(String value) {
        this.hasStrokeColor = true;
        this.strokeColor_ = value;
        return this;
    }

    public BLineStyle setStrokeWidth(int value) {
        this.hasStrokeWidth = true;
        this.strokeWidth_ = value;
        return this;
    }

    public BLineStyle setTextureOption(int value) {
        this.hasTextureOption = true;
        this.textureOption_ = value;
        return this;
    }

    public BLineStyle setWidth(int value) {
        this.hasWidth = true;
        this.width_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, each only when its flag is set, so
        // an untouched message writes nothing.
        if (hasLineResId()) {
            output.writeInt32Value(1, getLineResId());
        }
        if (hasBmpResId()) {
            output.writeInt32Value(2, getBmpResId());
        }
        if (hasColor()) {
            output.writeString(3, getColor());
        }
        if (hasWidth()) {
            output.writeInt32Value(4, getWidth());
        }
        if (hasStrokeColor()) {
            output.writeString(5, getStrokeColor());
        }
        if (hasStrokeWidth()) {
            output.writeInt32Value(6, getStrokeWidth());
        }
        if (hasTextureOption()) {
            output.writeInt32Value(7, getTextureOption());
        }
        if (hasLineType()) {
            output.writeInt32Value(8, getLineType());
        }
    }

    @Override
    public int getSerializedSize() {
        // Mirrors writeTo field by field so the size matches what is written. For example, if only
        // width is set to 10, one tag byte plus one varint byte gives 2.
        int size = 0;
        if (hasLineResId()) {
            size += CodedOutputStream.computeInt32Size(1, getLineResId());
        }
        if (hasBmpResId()) {
            size += CodedOutputStream.computeInt32Size(2, getBmpResId());
        }
        if (hasColor()) {
            size += CodedOutputStream.computeStringSize(3, getColor());
        }
        if (hasWidth()) {
            size += CodedOutputStream.computeInt32Size(4, getWidth());
        }
        if (hasStrokeColor()) {
            size += CodedOutputStream.computeStringSize(5, getStrokeColor());
        }
        if (hasStrokeWidth()) {
            size += CodedOutputStream.computeInt32Size(6, getStrokeWidth());
        }
        if (hasTextureOption()) {
            size += CodedOutputStream.computeInt32Size(7, getTextureOption());
        }
        if (hasLineType()) {
            size += CodedOutputStream.computeInt32Size(8, getLineType());
        }

        // Stores the result so getCachedSize can return it without recomputing.
        this.cachedSize = size;
        return size;
    }
}
