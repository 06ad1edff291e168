/*
 * Carries a single optional int32 field, success, as field 1, together with a flag recording
 * whether it was set. mergeFrom reads it, and writeTo writes it only when the flag is set.
 * getSerializedSize computes the matching size and caches it.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class TrackClear extends MessageMicro
{
  public static final int SUCCESS_FIELD_NUMBER = 1;
  private boolean hasSuccess;
  private int success_ = 0;
  private int cachedSize = -1;

  public static TrackClear parseFrom(byte[] bytes)
      throws InvalidProtocolBufferMicroException
  {
    return ((TrackClear)new TrackClear().mergeFrom(bytes));
  }

  public static TrackClear parseFrom(CodedInputStreamMicro input)
      throws IOException
  {
    return new TrackClear().mergeFrom(input);
  }

  public final TrackClear clear()
  {
    clearSuccess();
    this.cachedSize = -1;
    return this;
  }

  public TrackClear clearSuccess()
  {
    this.hasSuccess = false;
    this.success_ = 0;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  @Override
  public int getSerializedSize()
  {
    int i = 0;
    // An unset field adds nothing, so an empty message has size 0; a success value of 0 that was
    // set explicitly is still counted.
    if (hasSuccess())
      i = 0 + CodedOutputStream.computeInt32Size(1, getSuccess());
    this.cachedSize = i;
    return i;
  }

  public int getSuccess()
  {
    return this.success_;
  }

  public boolean hasSuccess()
  {
    return this.hasSuccess;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public TrackClear mergeFrom(CodedInputStreamMicro input)
      throws IOException
  {
    while (true) {
      int i = input.readTag();
      switch (i){
      case 0:
        return this;
      // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint; a repeated occurrence overwrites
      // the earlier value.
      case 8:
        setSuccess(input.readInt32());
        break;
      default:
        // Other tags go to the inherited parseUnknownField; when it returns false, parsing stops
        // and the message read so far is returned.
        if (!parseUnknownField(input, i))
          return this;
      }
    }
  }

  public TrackClear setSuccess(int success)
  {
    this.hasSuccess = true;
    this.success_ = success;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException
  {
    if (hasSuccess())
      output.writeInt32Value(1, getSuccess());
  }
}
