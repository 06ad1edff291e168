/*
 * Stand-in for protobuf-micro's parse error (see MessageMicro): thrown when the input is not a
 * valid message in the protocol buffer wire format.
 */
package com.google.protobuf.micro;

import java.io.IOException;

/**
 * The message texts are this stub's own wording and differ from the library's, so code that
 * matches on a message would not carry over.
 */
public class InvalidProtocolBufferMicroException extends IOException {

    public InvalidProtocolBufferMicroException(String description) {
        super(description);
    }

    static InvalidProtocolBufferMicroException truncatedMessage() {
        return new InvalidProtocolBufferMicroException(
                "The input ended in the middle of a field: it is truncated, or an embedded message gave a wrong length.");
    }

    static InvalidProtocolBufferMicroException negativeSize() {
        return new InvalidProtocolBufferMicroException("A string, bytes or embedded message field has a negative length.");
    }

    static InvalidProtocolBufferMicroException malformedVarint() {
        return new InvalidProtocolBufferMicroException("A varint is longer than 10 bytes.");
    }

    static InvalidProtocolBufferMicroException invalidTag() {
        return new InvalidProtocolBufferMicroException("A field tag is zero.");
    }

    static InvalidProtocolBufferMicroException invalidEndTag() {
        return new InvalidProtocolBufferMicroException("An end-group tag does not match its start-group tag.");
    }

    static InvalidProtocolBufferMicroException invalidWireType() {
        return new InvalidProtocolBufferMicroException("A field tag has an unknown wire type.");
    }

    static InvalidProtocolBufferMicroException recursionLimitExceeded() {
        return new InvalidProtocolBufferMicroException("Messages are nested too deeply.");
    }
}
