/*
 * Holds twelve fields as a protobuf-micro message: six longs (msgId, userId, duration, createTime,
 * recordId and taskId), two ints (msgType and status) and four strings (content, link, stat and
 * userKey). Each field has a has-flag that its setter sets and its clear method resets. mergeFrom
 * routes each tag to the matching setter, writeTo writes the flagged fields in field-number order,
 * and getSerializedSize adds up the same fields and caches the total. It is the element type of
 * the msgs list in GetGroupMsgGroupMsg.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class GetGroupMsgMsgInfo extends MessageMicro
{
  public static final int MSG_ID_FIELD_NUMBER = 1;
  public static final int MSG_TYPE_FIELD_NUMBER = 2;
  public static final int USER_ID_FIELD_NUMBER = 3;
  public static final int CONTENT_FIELD_NUMBER = 4;
  public static final int STATUS_FIELD_NUMBER = 5;
  public static final int DURATION_FIELD_NUMBER = 6;
  public static final int CREATE_TIME_FIELD_NUMBER = 7;
  public static final int RECORD_ID_FIELD_NUMBER = 8;
  public static final int LINK_FIELD_NUMBER = 9;
  public static final int STAT_FIELD_NUMBER = 10;
  public static final int TASK_ID_FIELD_NUMBER = 11;
  public static final int USER_KEY_FIELD_NUMBER = 12;

  /**
   * Each value below sits beside its has-flag. A getter returns the default (0, 0L or "") while
   * its flag is false, so callers check the flag to tell an unset field from a zero.
   */
  private boolean hasMsgId;
  private long msgId_ = 0L;

  private boolean hasMsgType;
  private int msgType_ = 0;

  private boolean hasUserId;
  private long userId_ = 0L;

  private boolean hasContent;
  private String content_ = "";

  private boolean hasStatus;
  private int status_ = 0;

  private boolean hasDuration;
  private long duration_ = 0L;

  private boolean hasCreateTime;
  private long createTime_ = 0L;

  private boolean hasRecordId;
  private long recordId_ = 0L;

  private boolean hasLink;
  private String link_ = "";

  private boolean hasStat;
  private String stat_ = "";

  private boolean hasTaskId;
  private long taskId_ = 0L;

  private boolean hasUserKey;
  private String userKey_ = "";

  /**
   * A value of -1 means not yet computed. Only getSerializedSize stores a real value here, and
   * clear puts -1 back.
   */
  private int cachedSize = -1;

  public static GetGroupMsgMsgInfo parseFrom(byte[] b) throws InvalidProtocolBufferMicroException {
    // mergeFrom(byte[]) is inherited from MessageMicro, so its result is cast back.
    return (GetGroupMsgMsgInfo) new GetGroupMsgMsgInfo().mergeFrom(b);
  }

  public static GetGroupMsgMsgInfo parseFrom(CodedInputStreamMicro in) throws IOException {
    return new GetGroupMsgMsgInfo().mergeFrom(in);
  }

  /**
   * Each field is reset through its own clear method. A field added to this class needs its clear
   * call here as well, or clear will leave that field set.
   */
  public final GetGroupMsgMsgInfo clear() {
    clearMsgId();
    clearMsgType();
    clearUserId();
    clearContent();
    clearStatus();
    clearDuration();
    clearCreateTime();
    clearRecordId();
    clearLink();
    clearStat();
    clearTaskId();
    clearUserKey();
    this.cachedSize = -1;
    return this;
  }

  public GetGroupMsgMsgInfo clearMsgId() {
    this.hasMsgId = false;
    this.msgId_ = 0L;
    return this;
  }

  public long getMsgId() {
    return this.msgId_;
  }

  public boolean hasMsgId() {
    return this.hasMsgId;
  }

  public GetGroupMsgMsgInfo setMsgId(long value) {
    this.hasMsgId = true;
    this.msgId_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearMsgType() {
    this.hasMsgType = false;
    this.msgType_ = 0;
    return this;
  }

  public int getMsgType() {
    return this.msgType_;
  }

  public boolean hasMsgType() {
    return this.hasMsgType;
  }

  public GetGroupMsgMsgInfo setMsgType(int value) {
    this.hasMsgType = true;
    this.msgType_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearUserId() {
    this.hasUserId = false;
    this.userId_ = 0L;
    return this;
  }

  public long getUserId() {
    return this.userId_;
  }

  public boolean hasUserId() {
    return this.hasUserId;
  }

  public GetGroupMsgMsgInfo setUserId(long value) {
    this.hasUserId = true;
    this.userId_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearContent() {
    this.hasContent = false;
    this.content_ = "";
    return this;
  }

  public String getContent() {
    return this.content_;
  }

  public boolean hasContent() {
    return this.hasContent;
  }

  public GetGroupMsgMsgInfo setContent(String value) {
    this.hasContent = true;
    this.content_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearStatus() {
    this.hasStatus = false;
    this.status_ = 0;
    return this;
  }

  public int getStatus() {
    return this.status_;
  }

  public boolean hasStatus() {
    return this.hasStatus;
  }

  public GetGroupMsgMsgInfo setStatus(int value) {
    this.hasStatus = true;
    this.status_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearDuration() {
    this.hasDuration = false;
    this.duration_ = 0L;
    return this;
  }

  public long getDuration() {
    return this.duration_;
  }

  public boolean hasDuration() {
    return this.hasDuration;
  }

  public GetGroupMsgMsgInfo setDuration(long value) {
    this.hasDuration = true;
    this.duration_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearCreateTime() {
    this.hasCreateTime = false;
    this.createTime_ = 0L;
    return this;
  }

  public long getCreateTime() {
    return this.createTime_;
  }

  public boolean hasCreateTime() {
    return this.hasCreateTime;
  }

  public GetGroupMsgMsgInfo setCreateTime(long value) {
    this.hasCreateTime = true;
    this.createTime_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearRecordId() {
    this.hasRecordId = false;
    this.recordId_ = 0L;
    return this;
  }

  public long getRecordId() {
    return this.recordId_;
  }

  public boolean hasRecordId() {
    return this.hasRecordId;
  }

  public GetGroupMsgMsgInfo setRecordId(long value) {
    this.hasRecordId = true;
    this.recordId_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearLink() {
    this.hasLink = false;
    this.link_ = "";
    return this;
  }

  public String getLink() {
    return this.link_;
  }

  public boolean hasLink() {
    return this.hasLink;
  }

  public GetGroupMsgMsgInfo setLink(String value) {
    this.hasLink = true;
    this.link_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearStat() {
    this.hasStat = false;
    this.stat_ = "";
    return this;
  }

  public String getStat() {
    return this.stat_;
  }

  public boolean hasStat() {
    return this.hasStat;
  }

  public GetGroupMsgMsgInfo setStat(String value) {
    this.hasStat = true;
    this.stat_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearTaskId() {
    this.hasTaskId = false;
    this.taskId_ = 0L;
    return this;
  }

  public long getTaskId() {
    return this.taskId_;
  }

  public boolean hasTaskId() {
    return this.hasTaskId;
  }

  public GetGroupMsgMsgInfo setTaskId(long value) {
    this.hasTaskId = true;
    this.taskId_ = value;
    return this;
  }

  public GetGroupMsgMsgInfo clearUserKey() {
    this.hasUserKey = false;
    this.userKey_ = "";
    return this;
  }

  public String getUserKey() {
    return this.userKey_;
  }

  public boolean hasUserKey() {
    return this.hasUserKey;
  }

  public GetGroupMsgMsgInfo setUserKey(String value) {
    this.hasUserKey = true;
    this.userKey_ = value;
    return this;
  }

  /**
   * Four fields are required: msgId, msgType, content and recordId. The other eight may stay
   * unset. GetGroupMsgGroupMsg.isInitialized calls this for each element of its list.
   */
  public final boolean isInitialized() {
    if (!this.hasMsgId) {
      return false;
    }
    if (!this.hasMsgType) {
      return false;
    }
    if (!this.hasContent) {
      return false;
    }
    if (!this.hasRecordId) {
      return false;
    }
    return true;
  }

  @Override
  public GetGroupMsgMsgInfo mergeFrom(CodedInputStreamMicro in) throws IOException {
    int tag;
    // Each tag is (field << 3) | wireType. Varint fields use wire type 0, so field 1 gives 8 and
    // field 11 gives 88. String fields use wire type 2, so field 4 gives 34 and field 12 gives 98.
    while ((tag = in.readTag()) != 0)
      switch (tag) {
      default:
        // If parseUnknownField returns false, the loop ends and the fields already read stay set.
        if (parseUnknownField(in, tag)) {
          continue;
        }
        return this;
      case 8:
        setMsgId(in.readInt64());
        break;
      case 16:
        setMsgType(in.readInt32());
        break;
      case 24:
        setUserId(in.readInt64());
        break;
      // Tag 34 is (4 << 3) | 2, so content is read as a length-delimited String.
      case 34:
        setContent(in.readString());
        break;
      // Tags 40, 48, 56 and 64 are fields 5 to 8 shifted left by 3, all as varints.
      case 40:
        setStatus(in.readInt32());
        break;
      case 48:
        setDuration(in.readInt64());
        break;
      case 56:
        setCreateTime(in.readInt64());
        break;
      case 64:
        setRecordId(in.readInt64());
        break;
      // Tags 74 and 82 are fields 9 and 10 with wire type 2, and both are read as strings.
      case 74:
        setLink(in.readString());
        break;
      case 82:
        setStat(in.readString());
        break;
      case 88:
        setTaskId(in.readInt64());
        break;
      // As the last case, this one needs no break and returns to readTag like the others.
      case 98:
        setUserKey(in.readString());
      }
    return this;
  }

  @Override
  public void writeTo(CodedOutputStream out) throws IOException {
    // Fields are written in ascending number order, from 1 to 12. Every flag checked here is also
    // checked in getSerializedSize, so a field added to one method must be added to the other for
    // the cached size to match the bytes written.
    if (hasMsgId()) {
      out.writeInt64(1, getMsgId());
    }
    if (hasMsgType()) {
      out.writeInt32Value(2, getMsgType());
    }
    if (hasUserId()) {
      out.writeInt64(3, getUserId());
    }
    if (hasContent()) {
      out.writeString(4, getContent());
    }
    if (hasStatus()) {
      out.writeInt32Value(5, getStatus());
    }
    if (hasDuration()) {
      out.writeInt64(6, getDuration());
    }
    if (hasCreateTime()) {
      out.writeInt64(7, getCreateTime());
    }
    if (hasRecordId()) {
      out.writeInt64(8, getRecordId());
    }
    if (hasLink()) {
      out.writeString(9, getLink());
    }
    if (hasStat()) {
      out.writeString(10, getStat());
    }
    if (hasTaskId()) {
      out.writeInt64(11, getTaskId());
    }
    if (hasUserKey())
      out.writeString(12, getUserKey());
  }

  /**
   * Computes the size only while the cache holds -1; otherwise it returns the stored value without
   * checking the fields again.
   */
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
    // The size is the sum over flagged fields only. For example, a message with only msgId set
    // adds just the field-1 term, and one with no flags set has a size of 0.
    int size = 0;
    if (hasMsgId()) {
      size += CodedOutputStream.computeUInt64Size(1, getMsgId());
    }
    if (hasMsgType()) {
      size += CodedOutputStream.computeInt32Size(2, getMsgType());
    }
    if (hasUserId()) {
      size += CodedOutputStream.computeUInt64Size(3, getUserId());
    }
    if (hasContent()) {
      size += CodedOutputStream.computeStringSize(4, getContent());
    }
    if (hasStatus()) {
      size += CodedOutputStream.computeInt32Size(5, getStatus());
    }
    if (hasDuration()) {
      size += CodedOutputStream.computeUInt64Size(6, getDuration());
    }
    if (hasCreateTime()) {
      size += CodedOutputStream.computeUInt64Size(7, getCreateTime());
    }
    if (hasRecordId()) {
      size += CodedOutputStream.computeUInt64Size(8, getRecordId());
    }
    if (hasLink()) {
      size += CodedOutputStream.computeStringSize(9, getLink());
    }
    if (hasStat()) {
      size += CodedOutputStream.computeStringSize(10, getStat());
    }
    if (hasTaskId()) {
      size += CodedOutputStream.computeUInt64Size(11, getTaskId());
    }
    if (hasUserKey()) {
      size += CodedOutputStream.computeStringSize(12, getUserKey());
    }
    this.cachedSize = size;
    return size;
  }
}
