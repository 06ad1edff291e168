/*
 * Stand-in for protobuf-micro (com.google.protobuf.micro, the small protocol buffer runtime that
 * ships inside Baidu's map SDK; not served by Maven Central). A small working runtime with only the
 * members that com.baidu.entity.pb calls. Its output stream is the project's own
 * unnamed.CodedOutputStream.
 */
package com.google.protobuf.micro;

import java.io.IOException;

import unnamed.CodedOutputStream;

/** Base of the generated messages: sizing, writing and parsing in the protocol buffer wire format. */
public abstract class MessageMicro {

    /** The size computed by the last getSerializedSize call. */
    public abstract int getCachedSize();

    /** Computes the encoded size and caches it for getCachedSize. */
    public abstract int getSerializedSize();

    public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    /** Encodes the message into a new array of exactly getSerializedSize bytes. */
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        try {
            CodedOutputStream output = new CodedOutputStream(result, 0, result.length);
            writeTo(output);
            if (output.position != output.limit) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return result;
    }

    /** Parses data into this message; the input must end on a message boundary. */
    public MessageMicro mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        try {
            CodedInputStreamMicro input = CodedInputStreamMicro.newInstance(data);
            mergeFrom(input);
            input.checkLastTagWas(0);
            return this;
        } catch (InvalidProtocolBufferMicroException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
        }
    }

    /**
     * Skips a field this message does not know. Returns false when the tag ends a group, which
     * ends the message being read.
     */
    protected boolean parseUnknownField(CodedInputStreamMicro input, int tag) throws IOException {
        return input.skipField(tag);
    }
}
