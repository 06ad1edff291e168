/*
 * Holds two int64 values, groupId as field 1 and lastMsgId as field 2, as a protobuf-micro message
 * with a has-flag for each field. mergeFrom sets the fields through the setters. writeTo writes
 * only the fields whose flag is set, and getSerializedSize computes the encoded length from the
 * same flags and caches it for getCachedSize.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class GetGroupMsgGroupLastId extends MessageMicro
{
  public static final int GROUP_ID_FIELD_NUMBER = 1;
  public static final int LAST_MSG_ID_FIELD_NUMBER = 2;

  private boolean hasGroupId;
  private long groupId_ = 0L;

  private boolean hasLastMsgId;
  private long lastMsgId_ = 0L;

  /**
   * Holds the cached encoded length, where -1 means not computed yet. Only getSerializedSize
   * replaces it, so a setter called after caching leaves the old number in place until the size is
   * computed again.
   */
  private int cachedSize = -1;

  public static GetGroupMsgGroupLastId parseFrom(byte[] b) throws InvalidProtocolBufferMicroException {
    // mergeFrom(byte[]) is inherited from MessageMicro, so its result is cast back.
    return (GetGroupMsgGroupLastId) new GetGroupMsgGroupLastId().mergeFrom(b);
  }

  public static GetGroupMsgGroupLastId parseFrom(CodedInputStreamMicro in) throws IOException {
    return new GetGroupMsgGroupLastId().mergeFrom(in);
  }

  /**
   * Unsets both ids and sets the cache back to -1, so the next getCachedSize call computes the
   * size again.
   */
  public final GetGroupMsgGroupLastId clear() {
    clearGroupId();
    clearLastMsgId();
    this.cachedSize = -1;
    return this;
  }

  public GetGroupMsgGroupLastId clearGroupId() {
    this.hasGroupId = false;
    this.groupId_ = 0L;
    return this;
  }

  public long getGroupId() {
    return this.groupId_;
  }

  public boolean hasGroupId() {
    return this.hasGroupId;
  }

  public GetGroupMsgGroupLastId setGroupId(long value) {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  public GetGroupMsgGroupLastId clearLastMsgId() {
    this.hasLastMsgId = false;
    this.lastMsgId_ = 0L;
    return this;
  }

  public long getLastMsgId() {
    return this.lastMsgId_;
  }

  public boolean hasLastMsgId() {
    return this.hasLastMsgId;
  }

  public GetGroupMsgGroupLastId setLastMsgId(long value) {
    this.hasLastMsgId = true;
    this.lastMsgId_ = value;
    return this;
  }

  /**
   * Both ids are required. A value of 0L still counts once its setter has run, because the check
   * reads the flags rather than the values.
   */
  public final boolean isInitialized() {
    if (!this.hasGroupId) {
      return false;
    }
    if (!this.hasLastMsgId) {
      return false;
    }
    return true;
  }

  @Override
  public GetGroupMsgGroupLastId mergeFrom(CodedInputStreamMicro in) throws IOException {
    int tag;
    // Tag 8 is (1 << 3) | 0 and tag 16 is (2 << 3) | 0, so both are varint fields. If a tag
    // repeats in the input, the later value overwrites the earlier one.
    while ((tag = in.readTag()) != 0) {
      switch (tag) {
        case 8:
          setGroupId(in.readInt64());
          break;
        case 16:
          setLastMsgId(in.readInt64());
          break;
        default:
          // If parseUnknownField returns false, the loop ends early and this message is returned
          // with whatever fields were already read.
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
    if (hasGroupId()) {
      out.writeInt64(1, getGroupId());
    }
    if (hasLastMsgId())
      out.writeInt64(2, getLastMsgId());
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
    // Unset fields add nothing, so a message with neither flag set has a size of 0.
    int size = 0;
    if (hasGroupId()) {
      size += CodedOutputStream.computeUInt64Size(1, getGroupId());
    }
    if (hasLastMsgId()) {
      size += CodedOutputStream.computeUInt64Size(2, getLastMsgId());
    }
    this.cachedSize = size;
    return size;
  }
}
