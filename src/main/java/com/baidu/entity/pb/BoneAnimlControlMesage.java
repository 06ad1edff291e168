/*
 * Holds a protobuf-micro message of four optional fields: a string animName and three int32
 * values, startDelay, repeatDelay and repeatCnt, encoded as fields 1 to 4. Each field pairs a
 * value with a has-flag; setters raise the flag, and the per-field clear methods lower it and
 * reset the value. getSerializedSize and writeTo handle only flagged fields, in field-number
 * order. mergeFrom reads tags until end of input or an unskippable field, letting later values
 * overwrite earlier ones, and parseFrom runs it on a new instance.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class BoneAnimlControlMesage extends MessageMicro
{
    public static final int ANIMNAME_FIELD_NUMBER = 1;
    public static final int REPEATCNT_FIELD_NUMBER = 4;
    public static final int REPEATDELAY_FIELD_NUMBER = 3;
    public static final int STARTDELAY_FIELD_NUMBER = 2;
    private boolean hasAnimName;
    private boolean hasRepeatCnt;
    private boolean hasRepeatDelay;
    private boolean hasStartDelay;
    private String animName_ = "";
    private int startDelay_ = 0;
    private int repeatDelay_ = 0;
    private int repeatCnt_ = 0;
    /**
     * -1 marks no size computed; getCachedSize fills it on first use and only clear resets it, so
     * after a setter call getSerializedSize must be called for a fresh value.
     */
    private int cachedSize = -1;

    public final BoneAnimlControlMesage clear()
    {
        // Chains the four field clears and then drops the cached size, which the individual clear
        // methods leave alone.
        this.clearAnimName().clearStartDelay().clearRepeatDelay().clearRepeatCnt();
        this.cachedSize = -1;
        return this;
    }

    public BoneAnimlControlMesage clearAnimName()
    {
        this.hasAnimName = false;
        this.animName_ = "";
        return this;
    }

    public BoneAnimlControlMesage clearRepeatCnt()
    {
        this.hasRepeatCnt = false;
        this.repeatCnt_ = 0;
        return this;
    }

    public BoneAnimlControlMesage clearRepeatDelay()
    {
        this.hasRepeatDelay = false;
        this.repeatDelay_ = 0;
        return this;
    }

    public BoneAnimlControlMesage clearStartDelay()
    {
        this.hasStartDelay = false;
        this.startDelay_ = 0;
        return this;
    }

    public String getAnimName()
    {
        return this.animName_;
    }

    @Override
    public int getCachedSize()
    {
        if (this.cachedSize < 0)
        {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getRepeatCnt()
    {
        return this.repeatCnt_;
    }

    public int getRepeatDelay()
    {
        return this.repeatDelay_;
    }

    @Override
    public int getSerializedSize()
    {
        // Worked case: animName "walk", startDelay 100 and repeatCnt -1 give (1 + 1 + 4) + (1 + 1)
        // + (1 + 10) = 19, because 100 fits in one varint byte while a negative int32 takes ten.
        int i = 0;
        if (hasAnimName())
        {
            i = 0x0 + CodedOutputStream.computeStringSize(1, getAnimName());
        }
        if (hasStartDelay())
        {
            i += CodedOutputStream.computeInt32Size(2, getStartDelay());
        }
        if (hasRepeatDelay())
        {
            i += CodedOutputStream.computeInt32Size(3, getRepeatDelay());
        }
        if (hasRepeatCnt())
        {
            i += CodedOutputStream.computeInt32Size(4, getRepeatCnt());
        }
        this.cachedSize = i;
        return i;
    }

    public int getStartDelay()
    {
        return this.startDelay_;
    }

    public boolean hasAnimName()
    {
        return this.hasAnimName;
    }

    public boolean hasRepeatCnt()
    {
        return this.hasRepeatCnt;
    }

    public boolean hasRepeatDelay()
    {
        return this.hasRepeatDelay;
    }

    public boolean hasStartDelay()
    {
        return this.hasStartDelay;
    }

    /**
     * Always true because none of the four fields is required, so a message with nothing set still
     * passes.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public BoneAnimlControlMesage mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            // Tag 10 is field 1 length-delimited; tags 16, 24 and 32 are fields 2, 3 and 4 as
            // varints; 0 marks end of input.
            int i = input.readTag();
            switch (i)
            {
                default:
                    if (parseUnknownField(input, i))
                    {
                        break;
                    }
                    // a field that cannot be skipped ends parsing
                case 0:
                    return this;
                case 10:
                    setAnimName(input.readString());
                    break;
                case 16:
                    setStartDelay(input.readInt32());
                    break;
                case 24:
                    setRepeatDelay(input.readInt32());
                    break;
                case 32:
                    // The last case falls out of the switch without a break, and the loop reads
                    // the next tag.
                    setRepeatCnt(input.readInt32());
            }
        }
    }

    public BoneAnimlControlMesage setAnimName(String animName)
    {
        this.hasAnimName = true;
        this.animName_ = animName;
        return this;
    }

    public BoneAnimlControlMesage setRepeatCnt(int repeatCnt)
    {
        this.hasRepeatCnt = true;
        this.repeatCnt_ = repeatCnt;
        return this;
    }

    public BoneAnimlControlMesage setRepeatDelay(int repeatDelay)
    {
        this.hasRepeatDelay = true;
        this.repeatDelay_ = repeatDelay;
        return this;
    }

    public BoneAnimlControlMesage setStartDelay(int startDelay)
    {
        this.hasStartDelay = true;
        this.startDelay_ = startDelay;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fields are written in the same order getSerializedSize counts them in, so the cached
        // size fits the bytes written.
        if (hasAnimName())
        {
            output.writeString(1, getAnimName());
        }
        if (hasStartDelay())
        {
            output.writeInt32Value(2, getStartDelay());
        }
        if (hasRepeatDelay())
        {
            output.writeInt32Value(3, getRepeatDelay());
        }
        if (hasRepeatCnt())
        {
            output.writeInt32Value(4, getRepeatCnt());
        }
    }

    public static BoneAnimlControlMesage parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException
    {
        // The cast narrows the result of the base-class mergeFrom(byte[]) back to this type.
        return (BoneAnimlControlMesage) new BoneAnimlControlMesage().mergeFrom(bytes);
    }

    public static BoneAnimlControlMesage parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new BoneAnimlControlMesage().mergeFrom(input);
    }
}
