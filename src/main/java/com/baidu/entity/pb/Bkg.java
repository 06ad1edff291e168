/*
 * Holds a protobuf-micro message with an optional int count, an optional string wd and a repeated
 * list of nested Dot messages; each Dot carries two doubles, a string uid and an optional int.
 * Every scalar field has a has-flag that its setter raises and its clear method lowers while
 * restoring the default. Only flagged fields and every list element are sized by getSerializedSize
 * and written by writeTo, both in field-number order. mergeFrom reads wire tags until end of input
 * or an unskippable field, overwriting scalars and appending list entries, and the static
 * parseFrom methods run it on a fresh instance.
 */
package com.baidu.entity.pb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class Bkg extends MessageMicro
{
    /**
     * Each field number here matches the one passed to the CodedOutputStream calls; shifted left
     * three bits and joined with a wire type, it forms the tags that mergeFrom switches on.
     */
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int COUNT_FIELD_NUMBER = 1;
    public static final int WD_FIELD_NUMBER = 2;
    private boolean hasCount;
    private boolean hasWd;
    private int count_ = 0;
    private String wd_ = "";
    /**
     * Starts as the shared immutable empty list; addContent swaps in an ArrayList on the first
     * add, and clearContent puts the empty list back rather than emptying the old one, so a list
     * taken earlier from getContentList keeps its elements.
     */
    private List<Dot> content_ = Collections.emptyList();
    /**
     * -1 means no size has been computed yet; getSerializedSize stores its result here, clear
     * resets it, and no setter touches it, so after a change only getSerializedSize gives a fresh
     * value.
     */
    private int cachedSize = -1;

    public static final class Dot extends MessageMicro
    {
        public static final int PITTING_ID_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 3;
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        private boolean hasPittingId;
        private boolean hasUid;
        private boolean hasX;
        private boolean hasY;
        private double x_ = 0.0;
        private double y_ = 0.0;
        private String uid_ = "";
        private int pittingId_ = 0;
        private int cachedSize = -1;

        public final Dot clear()
        {
            // Unlike the single-field clear methods, this also drops the cached size.
            this.clearX().clearY().clearUid().clearPittingId();
            this.cachedSize = -1;
            return this;
        }

        public Dot clearPittingId()
        {
            this.hasPittingId = false;
            this.pittingId_ = 0;
            return this;
        }

        public Dot clearUid()
        {
            this.hasUid = false;
            this.uid_ = "";
            return this;
        }

        public Dot clearX()
        {
            this.hasX = false;
            this.x_ = 0.0;
            return this;
        }

        public Dot clearY()
        {
            this.hasY = false;
            this.y_ = 0.0;
            return this;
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

        public int getPittingId()
        {
            return this.pittingId_;
        }

        @Override
        public int getSerializedSize()
        {
            // A double always encodes as one tag byte plus eight fixed bytes, so its value is not
            // needed for the size; with x, y and uid "ab" set the total is 9 + 9 + (1 tag + 1
            // length + 2) = 22.
            int i = 0;
            if (hasX())
            {
                getX();
                i = 0x0 + CodedOutputStream.computeDoubleSize(1);
            }
            if (hasY())
            {
                getY();
                i += CodedOutputStream.computeDoubleSize(2);
            }
            if (hasUid())
            {
                i += CodedOutputStream.computeStringSize(3, getUid());
            }
            if (hasPittingId())
            {
                i += CodedOutputStream.computeInt32Size(4, getPittingId());
            }
            this.cachedSize = i;
            return i;
        }

        public String getUid()
        {
            return this.uid_;
        }

        public double getX()
        {
            return this.x_;
        }

        public double getY()
        {
            return this.y_;
        }

        public boolean hasPittingId()
        {
            return this.hasPittingId;
        }

        public boolean hasUid()
        {
            return this.hasUid;
        }

        public boolean hasX()
        {
            return this.hasX;
        }

        public boolean hasY()
        {
            return this.hasY;
        }

        /**
         * Only x, y and uid must be set, so pittingId may be absent; Bkg.isInitialized applies
         * this check to each element of its list.
         */
        public final boolean isInitialized()
        {
            if (!this.hasX)
            {
                return false;
            }
            if (!this.hasY)
            {
                return false;
            }
            if (!this.hasUid)
            {
                return false;
            }
            return true;
        }

        @Override
        public Dot mergeFrom(CodedInputStreamMicro input)
                throws IOException
        {
            while (true)
            {
                // readTag returns 0 at end of input; any other tag is field number << 3 | wire
                // type, so 9 and 17 are fields 1 and 2 as 64-bit doubles, 26 is field 3
                // length-delimited and 32 is field 4 as a varint.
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
                    case 9:
                        setX(input.readDouble());
                        break;
                    case 17:
                        setY(input.readDouble());
                        break;
                    case 26:
                        setUid(input.readString());
                        break;
                    case 32:
                        // The last case has no break and simply leaves the switch; because the
                        // setters overwrite, a field that appears twice keeps the last value read.
                        setPittingId(input.readInt32());
                }
            }
        }

        public Dot setPittingId(int pittingId)
        {
            this.hasPittingId = true;
            this.pittingId_ = pittingId;
            return this;
        }

        public Dot setUid(String uid)
        {
            this.hasUid = true;
            this.uid_ = uid;
            return this;
        }

        public Dot setX(double x)
        {
            this.hasX = true;
            this.x_ = x;
            return this;
        }

        public Dot setY(double y)
        {
            this.hasY = true;
            this.y_ = y;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException
        {
            if (hasX())
            {
                output.writeDouble(1, getX());
            }
            if (hasY())
            {
                output.writeDouble(2, getY());
            }
            if (hasUid())
            {
                output.writeString(3, getUid());
            }
            if (hasPittingId())
            {
                output.writeInt32Value(4, getPittingId());
            }
        }

        public static Dot parseFrom(byte[] bytes)
                throws InvalidProtocolBufferMicroException
        {
            // The cast narrows the result of the base-class mergeFrom(byte[]) back to Dot.
            return (Dot) new Dot().mergeFrom(bytes);
        }

        public static Dot parseFrom(CodedInputStreamMicro input)
                throws IOException
        {
            return new Dot().mergeFrom(input);
        }
    }

    /**
     * Null is ignored. The emptiness check replaces the immutable initial list before the first
     * add; a list that has become empty after earlier adds is replaced too, which loses nothing
     * because it held no elements.
     */
    public Bkg addContent(Dot dot)
    {
        Bkg bkg = this;
        if (dot == null)
        {
            return bkg;
        }
        if (this.content_.isEmpty())
        {
            bkg.content_ = new ArrayList<>();
        }
        bkg.content_.add(dot);
        return bkg;
    }

    public final Bkg clear()
    {
        this.clearCount().clearWd().clearContent();
        this.cachedSize = -1;
        return this;
    }

    public Bkg clearContent()
    {
        this.content_ = Collections.emptyList();
        return this;
    }

    public Bkg clearCount()
    {
        this.hasCount = false;
        this.count_ = 0;
        return this;
    }

    public Bkg clearWd()
    {
        this.hasWd = false;
        this.wd_ = "";
        return this;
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

    /**
     * Throws for an index outside the list, which includes every index while the list is empty.
     */
    public Dot getContent(int i)
    {
        return this.content_.get(i);
    }

    public int getContentCount()
    {
        return this.content_.size();
    }

    public List<Dot> getContentList()
    {
        // Returns the live list rather than a copy; while it is still the shared empty list it
        // cannot be modified through this reference.
        return this.content_;
    }

    public int getCount()
    {
        return this.count_;
    }

    @Override
    public int getSerializedSize()
    {
        int i = 0;
        // Example: count 300 needs a two-byte varint plus one tag byte, so 3 bytes.
        if (hasCount())
        {
            i = 0x0 + CodedOutputStream.computeInt32Size(1, getCount());
        }
        if (hasWd())
        {
            i += CodedOutputStream.computeStringSize(2, getWd());
        }
        // Each Dot costs a tag byte, a length varint and its own size; the 22-byte Dot from the
        // example above adds 1 + 1 + 22 = 24.
        Iterator<Dot> iterator = getContentList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                this.cachedSize = i;
                return i;
            }
            Dot dot = iterator.next();
            i += CodedOutputStream.computeMessageSize(3, dot);
        }
    }

    public String getWd()
    {
        return this.wd_;
    }

    public boolean hasCount()
    {
        return this.hasCount;
    }

    public boolean hasWd()
    {
        return this.hasWd;
    }

    /**
     * Only the list elements are checked, so count and wd may be missing, and an empty list
     * passes.
     */
    public final boolean isInitialized()
    {
        Iterator<Dot> iterator = getContentList().iterator();
        while (true)
        {
            Dot dot;
            if (!iterator.hasNext())
            {
                return true;
            }
            dot = iterator.next();
            if (!dot.isInitialized())
            {
                return false;
            }
        }
    }

    @Override
    public Bkg mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            // Tag 8 is field 1 as a varint, while 18 and 26 are fields 2 and 3, both
            // length-delimited.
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
                case 8:
                    setCount(input.readInt32());
                    break;
                case 18:
                    setWd(input.readString());
                    break;
                case 26:
                    // Each field-3 record fills a fresh Dot through readMessage and is then
                    // appended, so repeated records accumulate in wire order, whereas a repeated
                    // count or wd overwrites.
                    Dot dot = new Dot();
                    input.readMessage(dot);
                    addContent(dot);
            }
        }
    }

    /**
     * Replaces an element at an existing index and never grows the list; a null argument leaves
     * the list unchanged.
     */
    public Bkg setContent(int i, Dot dot)
    {
        Bkg bkg = this;
        if (dot == null)
        {
            return bkg;
        }
        bkg.content_.set(i, dot);
        return bkg;
    }

    public Bkg setCount(int count)
    {
        this.hasCount = true;
        this.count_ = count;
        return this;
    }

    public Bkg setWd(String wd)
    {
        this.hasWd = true;
        this.wd_ = wd;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        if (hasCount())
        {
            output.writeInt32Value(1, getCount());
        }
        if (hasWd())
        {
            output.writeString(2, getWd());
        }
        // Elements are written in list order as field 3, after count and wd, which matches the
        // order getSerializedSize counts them in.
        Iterator<Dot> iterator = getContentList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }
            Dot dot = iterator.next();
            output.writeMessage(3, dot);
        }
    }

    public static Bkg parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException
    {
        return (Bkg) new Bkg().mergeFrom(bytes);
    }

    public static Bkg parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new Bkg().mergeFrom(input);
    }
}
