/*
 * Holds a groupId, a repeated list of GetGroupMsgMsgInfo messages and an int hasMore as one
 * protobuf-micro message. mergeFrom parses each field-2 entry into a new GetGroupMsgMsgInfo and
 * appends it to the list. writeTo emits groupId, then one field-2 record per list element, then
 * hasMore. getSerializedSize adds the size of each nested element, and isInitialized also checks
 * every element.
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

public final class GetGroupMsgGroupMsg extends MessageMicro
{
  public static final int GROUP_ID_FIELD_NUMBER = 1;
  public static final int MSGS_FIELD_NUMBER = 2;
  public static final int HAS_MORE_FIELD_NUMBER = 3;

  private boolean hasGroupId;
  private long groupId_ = 0L;

  /**
   * Starts as the shared immutable empty list. addMsgs swaps in an ArrayList on the first add, and
   * clearMsgs goes back to the shared empty list.
   */
  private List<GetGroupMsgMsgInfo> msgs_ = Collections.emptyList();

  private boolean hasHasMore;
  private int hasMore_ = 0;

  private int cachedSize = -1;

  public static GetGroupMsgGroupMsg parseFrom(byte[] b) throws InvalidProtocolBufferMicroException {
    return (GetGroupMsgGroupMsg) new GetGroupMsgGroupMsg().mergeFrom(b);
  }

  public static GetGroupMsgGroupMsg parseFrom(CodedInputStreamMicro in) throws IOException {
    return new GetGroupMsgGroupMsg().mergeFrom(in);
  }

  public final GetGroupMsgGroupMsg clear() {
    clearGroupId();
    clearMsgs();
    clearHasMore();
    this.cachedSize = -1;
    return this;
  }

  public GetGroupMsgGroupMsg clearGroupId() {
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

  public GetGroupMsgGroupMsg setGroupId(long value) {
    this.hasGroupId = true;
    this.groupId_ = value;
    return this;
  }

  public GetGroupMsgGroupMsg clearMsgs() {
    this.msgs_ = Collections.emptyList();
    return this;
  }

  /**
   * Returns the backing list itself, not a copy, so changes made through it change this message.
   * While the list is the shared empty list, adding through it throws
   * UnsupportedOperationException.
   */
  public List<GetGroupMsgMsgInfo> getMsgsList() {
    return this.msgs_;
  }

  public int getMsgsCount() {
    return this.msgs_.size();
  }

  public GetGroupMsgMsgInfo getMsgs(int index) {
    return this.msgs_.get(index);
  }

  /**
   * A null value is ignored without error. The index must already be within the current list.
   */
  public GetGroupMsgGroupMsg setMsgs(int index, GetGroupMsgMsgInfo value) {
    if (value == null)
      return this;
    this.msgs_.set(index, value);
    return this;
  }

  public GetGroupMsgGroupMsg addMsgs(GetGroupMsgMsgInfo value) {
    if (value == null) {
      return this;
    }
    // The shared empty list cannot be added to, so the first non-null add replaces it with a
    // mutable ArrayList.
    if (this.msgs_.isEmpty()) {
      this.msgs_ = new ArrayList<>();
    }
    this.msgs_.add(value);
    return this;
  }

  public GetGroupMsgGroupMsg clearHasMore() {
    this.hasHasMore = false;
    this.hasMore_ = 0;
    return this;
  }

  public int getHasMore() {
    return this.hasMore_;
  }

  public boolean hasHasMore() {
    return this.hasHasMore;
  }

  public GetGroupMsgGroupMsg setHasMore(int value) {
    this.hasHasMore = true;
    this.hasMore_ = value;
    return this;
  }

  /**
   * Only groupId is required and hasMore is optional. An empty msgs list passes, but one
   * uninitialized element makes this whole message uninitialized.
   */
  public final boolean isInitialized() {
    if (!this.hasGroupId) {
      return false;
    }
    for (GetGroupMsgMsgInfo element : getMsgsList()) {
      if (!element.isInitialized()) {
        return false;
      }
    }

    return true;
  }

  @Override
  public GetGroupMsgGroupMsg mergeFrom(CodedInputStreamMicro in) throws IOException {
    int tag;
    while ((tag = in.readTag()) != 0)
      switch (tag) {
      default:
        // When parseUnknownField returns false, parsing stops and the list built so far is kept.
        if (parseUnknownField(in, tag)) {
          continue;
        }
        return this;
      case 8:
        setGroupId(in.readInt64());
        break;
      // Tag 18 is field 2, length-delimited. readMessage fills a new GetGroupMsgMsgInfo from the
      // embedded bytes and addMsgs appends it, so repeated entries build the list in input order.
      case 18:
        GetGroupMsgMsgInfo message = new GetGroupMsgMsgInfo();
        in.readMessage(message);
        addMsgs(message);
        break;
      // Tag 24 is (3 << 3) | 0. As the last case it needs no break; control leaves the switch and
      // goes back to readTag.
      case 24:
        setHasMore(in.readInt32());
      }
    return this;
  }

  @Override
  public void writeTo(CodedOutputStream out) throws IOException {
    if (hasGroupId()) {
      out.writeInt64(1, getGroupId());
    }
    // Each element is written as its own field-2 record, so an empty list writes nothing for field
    // 2.
    for (GetGroupMsgMsgInfo element : getMsgsList()) {
      out.writeMessage(2, element);
    }
    if (hasHasMore())
      out.writeInt32Value(3, getHasMore());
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
    if (hasGroupId()) {
      size += CodedOutputStream.computeUInt64Size(1, getGroupId());
    }
    // computeMessageSize adds each element's size under field 2. An empty list adds nothing, and
    // the sum must match the writeTo loop above.
    for (GetGroupMsgMsgInfo element : getMsgsList()) {
      size += CodedOutputStream.computeMessageSize(2, element);
    }
    if (hasHasMore()) {
      size += CodedOutputStream.computeInt32Size(3, getHasMore());
    }
    this.cachedSize = size;
    return size;
  }
}
