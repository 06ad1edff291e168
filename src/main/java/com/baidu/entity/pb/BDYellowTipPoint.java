/*
 * Holds one point as two double coordinates, x and y, and converts it to and from the protocol
 * buffer wire format. Each coordinate has a presence flag that its setter raises and its clear
 * method lowers. mergeFrom, writeTo and getSerializedSize check those flags, so only fields that
 * were set are written or counted. isInitialized holds only when both coordinates are present.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

/**
 * 点
 */
public final class BDYellowTipPoint extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

    /**
     * Presence flag for x. Because it is tracked apart from the value, an explicit setX(0.0) is
     * still written, while the 0.0 left by clearX is not.
     */
    private boolean hasX;
    private double x_ = 0.0d;

    private boolean hasY;
    private double y_ = 0.0d;
    /**
     * Byte size stored by the last getSerializedSize call, or -1 when not yet computed. Only clear
     * resets it; the setters leave it as it is.
     */
    private int cachedSize = -1;

    public static BDYellowTipPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BDYellowTipPoint) new BDYellowTipPoint().mergeFrom(data);
    }

    public static BDYellowTipPoint parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BDYellowTipPoint().mergeFrom(input);
    }

    public final BDYellowTipPoint clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public BDYellowTipPoint clearX() {
        this.hasX = false;
        this.x_ = 0.0d;
        return this;
    }

    public BDYellowTipPoint clearY() {
        this.hasY = false;
        this.y_ = 0.0d;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size on first use; getSerializedSize stores it in cachedSize as a side
        // effect.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public double getX() {
        return this.x_;
    }

    public double getY() {
        return this.y_;
    }

    public boolean hasX() {
        return this.hasX;
    }

    public boolean hasY() {
        return this.hasY;
    }

    public final boolean isInitialized() {
        if (!this.hasX) {
            return false;
        }

        if (!this.hasY) {
            return false;
        }
        return true;
    }

    @Override
    public BDYellowTipPoint mergeFrom(CodedInputStreamMicro input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            if (tag == 0)
                break;
            // Tag 9 is field 1 with wire type 1, a fixed 64-bit value, so x is read as a double.
            // Tag 17 below is field 2 with the same wire type. A repeated occurrence overwrites
            // the earlier value.
            if (tag == 9) {
                setX(input.readDouble());
                continue;
            }
            if (tag == 17) {
                setY(input.readDouble());
                continue;
            }
            // Any other tag goes to parseUnknownField. When it reports false, reading stops and
            // the coordinates parsed so far are kept.
            if (!parseUnknownField(input, tag))
                break;
        }
        return this;
    }

    public BDYellowTipPoint setX(double value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }

    public BDYellowTipPoint setY(double value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (hasX()) {
            output.writeDouble(1, getX());
        }
        if (hasY()) {
            output.writeDouble(2, getY());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasX()) {
            size += CodedOutputStream.computeDoubleSize(1);
        }
        if (hasY()) {
            size += CodedOutputStream.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }
}
