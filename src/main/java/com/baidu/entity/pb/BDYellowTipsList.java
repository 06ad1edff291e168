/*
 * Holds a repeated list of BDRouteYellowTips messages under field 1 and reads and writes it in
 * protocol buffer form. For each field-1 entry, mergeFrom builds a fresh BDRouteYellowTips, fills
 * it from the stream and appends it, so repeated merges keep adding to the list. writeTo and
 * getSerializedSize walk the same list in order. isInitialized holds only when every element is
 * itself initialized.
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

public final class BDYellowTipsList extends MessageMicro {
    public static final int ROUTES_YELLOW_TIPS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, which cannot be modified. The first add swaps in an
     * ArrayList, and clearRoutesYellowTips puts the empty list back.
     */
    private List<BDRouteYellowTips> routesYellowTips_ = Collections.EMPTY_LIST;

    private int cachedSize = -1;

    public static BDYellowTipsList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BDYellowTipsList) new BDYellowTipsList().mergeFrom(data);
    }

    public static BDYellowTipsList parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BDYellowTipsList().mergeFrom(input);
    }

    public BDYellowTipsList addRoutesYellowTips(BDRouteYellowTips value) {
        // Null is ignored without error; neither this method nor setRoutesYellowTips stores null.
        if (value == null)
            return this;
        if (this.routesYellowTips_.isEmpty()) {
            this.routesYellowTips_ = new ArrayList();
        }
        this.routesYellowTips_.add(value);
        return this;
    }

    public final BDYellowTipsList clear() {
        clearRoutesYellowTips();
        this.cachedSize = -1;
        return this;
    }

    public BDYellowTipsList clearRoutesYellowTips() {
        this.routesYellowTips_ = Collections.EMPTY_LIST;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public BDRouteYellowTips getRoutesYellowTips(int index) {
        return (BDRouteYellowTips) this.routesYellowTips_.get(index);
    }

    public int getRoutesYellowTipsCount() {
        return this.routesYellowTips_.size();
    }

    public List<BDRouteYellowTips> getRoutesYellowTipsList() {
        // Returns the backing list itself, so changes made through it show up in writeTo,
        // getSerializedSize and isInitialized.
        return this.routesYellowTips_;
    }

    /**
     * An empty list counts as initialized, since the loop finds no element to reject.
     */
    public final boolean isInitialized() {
        for (BDRouteYellowTips element : getRoutesYellowTipsList()) {
            if (!element.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BDYellowTipsList mergeFrom(CodedInputStreamMicro input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            if (tag == 0)
                break;
            // Tag 10 is field 1 with wire type 2, a length-delimited embedded message that
            // readMessage parses into the new element.
            if (tag == 10) {
                BDRouteYellowTips subBuilder = new BDRouteYellowTips();
                input.readMessage(subBuilder);
                addRoutesYellowTips(subBuilder);
                continue;
            }
            if (!parseUnknownField(input, tag))
                break;
        }
        return this;
    }

    public BDYellowTipsList setRoutesYellowTips(int index, BDRouteYellowTips value) {
        if (value == null)
            return this;
        // The index must lie between 0 and count minus 1. Before anything has been added, the
        // backing list is the unmodifiable empty list, so this call fails.
        this.routesYellowTips_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        for (BDRouteYellowTips element : getRoutesYellowTipsList()) {
            output.writeMessage(1, element);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each element adds its tag, length prefix and body. For example, two elements with 5- and
        // 7-byte bodies and one-byte tags and lengths take 7 and 9 bytes, 16 in all.
        for (BDRouteYellowTips element : getRoutesYellowTipsList()) {
            size += CodedOutputStream.computeMessageSize(1, element);
        }

        this.cachedSize = size;
        return size;
    }
}
