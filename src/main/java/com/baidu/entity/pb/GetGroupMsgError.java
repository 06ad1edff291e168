/*
 * Defines a two-field protobuf-micro message: an int errnum as field 1 and a String errmsg as
 * field 2. Each field is paired with a has-flag, so a field never set can be told apart from one
 * set to 0 or "". mergeFrom passes tagged values from a stream to the setters. writeTo emits only
 * the flagged fields, in field-number order, and getSerializedSize adds up the same fields and
 * stores the total that getCachedSize returns.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class GetGroupMsgError extends MessageMicro {
  public static final int ERRNUM_FIELD_NUMBER = 1;
  public static final int ERRMSG_FIELD_NUMBER = 2;

  private boolean hasErrnum;
  private int errnum_ = 0;

  private boolean hasErrmsg;
  private String errmsg_ = "";

  /**
   * A value of -1 means the size has not been computed yet. getSerializedSize overwrites it and
   * clear puts -1 back, but the setters leave it as it is.
   */
  private int cachedSize = -1;

  public static GetGroupMsgError parseFrom(byte[] b) throws InvalidProtocolBufferMicroException {
    // mergeFrom(byte[]) is inherited from MessageMicro, so its result is cast back.
    return (GetGroupMsgError) new GetGroupMsgError().mergeFrom(b);
  }

  public static GetGroupMsgError parseFrom(CodedInputStreamMicro in) throws IOException {
    return new GetGroupMsgError().mergeFrom(in);
  }

  /**
   * Resets both fields to their unset defaults and drops the cached size, so the same instance can
   * be filled again by another mergeFrom.
   */
  public final GetGroupMsgError clear() {
    clearErrnum();
    clearErrmsg();
    this.cachedSize = -1;
    return this;
  }

  public GetGroupMsgError clearErrnum() {
    this.hasErrnum = false;
    this.errnum_ = 0;
    return this;
  }

  public int getErrnum() {
    return this.errnum_;
  }

  public boolean hasErrnum() {
    return this.hasErrnum;
  }

  public GetGroupMsgError setErrnum(int value) {
    this.hasErrnum = true;
    this.errnum_ = value;
    return this;
  }

  public GetGroupMsgError clearErrmsg() {
    this.hasErrmsg = false;
    this.errmsg_ = "";
    return this;
  }

  public String getErrmsg() {
    return this.errmsg_;
  }

  public boolean hasErrmsg() {
    return this.hasErrmsg;
  }

  public GetGroupMsgError setErrmsg(String value) {
    this.hasErrmsg = true;
    this.errmsg_ = value;
    return this;
  }

  /**
   * Both fields are required. This returns true only after each flag has been set by a setter or
   * by mergeFrom, even if the value set was 0 or "".
   */
  public final boolean isInitialized() {
    if (!this.hasErrnum) {
      return false;
    }
    if (!this.hasErrmsg) {
      return false;
    }
    return true;
  }

  @Override
  public GetGroupMsgError mergeFrom(CodedInputStreamMicro in) throws IOException {
    int tag;
    // readTag returns 0 at the end of input, which ends the loop. Tag 8 is field 1 as a varint, (1
    // << 3) | 0, and tag 18 is field 2 as a length-delimited value, (2 << 3) | 2.
    while ((tag = in.readTag()) != 0) {
      switch (tag) {
        case 8:
          setErrnum(in.readInt32());
          break;
        case 18:
          setErrmsg(in.readString());
          break;
        default:
          // Tags that are not recognised go to parseUnknownField. If it returns false, parsing
          // stops and the fields already read are kept.
          if (parseUnknownField(in, tag)) {
            continue;
          }
          return this;
      }
    }
    return this;
  }

  @Override
  public void writeTo(CodedOutputStream out) throws IOException {
    if (hasErrnum()) {
      out.writeInt32Value(1, getErrnum());
    }
    if (hasErrmsg())
      out.writeString(2, getErrmsg());
  }

  @Override
  public int getCachedSize() {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasErrnum()) {
      size += CodedOutputStream.computeInt32Size(1, getErrnum());
    }
    if (hasErrmsg()) {
      size += CodedOutputStream.computeStringSize(2, getErrmsg());
    }
    this.cachedSize = size;
    return size;
  }
}
