/*
 * Models a message of twelve fields: seven optional int32 counts, four optional values held as
 * strings, and field 5, a repeated list of nested MonthNavi messages that each carry a string and
 * two int32 values. Every scalar has a has-flag that its setter raises and its clear method
 * lowers, and only flagged fields are encoded. mergeFrom decodes tags into setters and
 * addMonthNaviDetail, and writeTo emits the flagged fields in field-number order.
 * getSerializedSize mirrors writeTo to compute the byte count and caches it for getCachedSize.
 * MonthNavi repeats the same pattern.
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

public final class TrackAcmp extends MessageMicro {
	  /**
	   * Field numbers used on the wire; the tags in mergeFrom are these numbers shifted left by
	   * three and combined with the wire type, so field 12 as a string gives 12 << 3 | 2 = 98.
	   */
	  public static final int CAR_NAVI_NUM_FIELD_NUMBER = 1;
	  public static final int CAR_NAVI_DISTANCE_FIELD_NUMBER = 2;
	  public static final int WALK_NAVI_NUM_FIELD_NUMBER = 3;
	  public static final int WALK_NAVI_DISTANCE_FIELD_NUMBER = 4;
	  public static final int MONTH_NAVI_DETAIL_FIELD_NUMBER = 5;
	  public static final int NAVI_TOTAL_NUM_FIELD_NUMBER = 6;
	  public static final int NAVI_TOTAL_DISTANCE_FIELD_NUMBER = 7;
	  public static final int CITY_NUM_FIELD_NUMBER = 8;
	  public static final int POINT_NUM_FIELD_NUMBER = 9;
	  public static final int TRACK_NUM_FIELD_NUMBER = 10;
	  public static final int CYCLE_NAVI_NUM_FIELD_NUMBER = 11;
	  public static final int CYCLE_NAVI_DISTANCE_FIELD_NUMBER = 12;
	  /**
	   * The has-flag, not the value, decides whether a field is present, so a count set to 0 is
	   * still written while a cleared one is omitted.
	   */
	  private boolean hasCarNaviNum;
	  private int carNaviNum_ = 0;
	  private boolean hasCarNaviDistance;
	  private String carNaviDistance_ = "";
	  private boolean hasWalkNaviNum;
	  private int walkNaviNum_ = 0;
	  private boolean hasWalkNaviDistance;
	  private String walkNaviDistance_ = "";
	  /**
	   * The shared immutable empty list until the first addMonthNaviDetail replaces it with an
	   * ArrayList; it has no has-flag, and an empty list simply writes nothing.
	   */
	  private List<MonthNavi> monthNaviDetail_ = Collections.emptyList();
	  private boolean hasNaviTotalNum;
	  private int naviTotalNum_ = 0;
	  private boolean hasNaviTotalDistance;
	  private String naviTotalDistance_ = "";
	  private boolean hasCityNum;
	  private int cityNum_ = 0;
	  private boolean hasPointNum;
	  private int pointNum_ = 0;
	  private boolean hasTrackNum;
	  private int trackNum_ = 0;
	  private boolean hasCycleNaviNum;
	  private int cycleNaviNum_ = 0;
	  private boolean hasCycleNaviDistance;
	  private String cycleNaviDistance_ = "";
	  /**
	   * -1 means no size has been computed; getSerializedSize overwrites it on every call and only
	   * clear resets it to -1, so setters leave a previously cached value in place.
	   */
	  private int cachedSize = -1;

	  /**
	   * Parses a whole byte array through the inherited mergeFrom(byte[]), whose result is cast
	   * back to this type.
	   */
	  public static TrackAcmp parseFrom(byte[] bytes)
	      throws InvalidProtocolBufferMicroException
	  {
	    return ((TrackAcmp)new TrackAcmp().mergeFrom(bytes));
	  }

	  public static TrackAcmp parseFrom(CodedInputStreamMicro input)
	      throws IOException
	  {
	    return new TrackAcmp().mergeFrom(input);
	  }

	  /**
	   * Null entries are ignored; the isEmpty check swaps the immutable empty list for a mutable
	   * one before the first add.
	   */
	  public TrackAcmp addMonthNaviDetail(MonthNavi monthNavi)
	  {
	    if (monthNavi == null)
	      return this;
	    if (this.monthNaviDetail_.isEmpty())
	      this.monthNaviDetail_ = new ArrayList<MonthNavi>();
	    this.monthNaviDetail_.add(monthNavi);
	    return this;
	  }

	  /**
	   * Resets all twelve fields to their defaults and drops the cached size, so the object can be
	   * reused for a fresh parse.
	   */
	  public final TrackAcmp clear()
	  {
	    clearCarNaviNum();
	    clearCarNaviDistance();
	    clearWalkNaviNum();
	    clearWalkNaviDistance();
	    clearMonthNaviDetail();
	    clearNaviTotalNum();
	    clearNaviTotalDistance();
	    clearCityNum();
	    clearPointNum();
	    clearTrackNum();
	    clearCycleNaviNum();
	    clearCycleNaviDistance();
	    this.cachedSize = -1;
	    return this;
	  }

	  /**
	   * Each clear method lowers the flag and restores the default, 0 or the empty string, so the
	   * field drops out of writeTo and getSerializedSize.
	   */
	  public TrackAcmp clearCarNaviDistance()
	  {
	    this.hasCarNaviDistance = false;
	    this.carNaviDistance_ = "";
	    return this;
	  }

	  public TrackAcmp clearCarNaviNum()
	  {
	    this.hasCarNaviNum = false;
	    this.carNaviNum_ = 0;
	    return this;
	  }

	  public TrackAcmp clearCityNum()
	  {
	    this.hasCityNum = false;
	    this.cityNum_ = 0;
	    return this;
	  }

	  public TrackAcmp clearCycleNaviDistance()
	  {
	    this.hasCycleNaviDistance = false;
	    this.cycleNaviDistance_ = "";
	    return this;
	  }

	  public TrackAcmp clearCycleNaviNum()
	  {
	    this.hasCycleNaviNum = false;
	    this.cycleNaviNum_ = 0;
	    return this;
	  }

	  /**
	   * Replaces the reference rather than emptying the current list, so a list obtained earlier
	   * from getMonthNaviDetailList keeps its entries.
	   */
	  public TrackAcmp clearMonthNaviDetail()
	  {
	    this.monthNaviDetail_ = Collections.emptyList();
	    return this;
	  }

	  public TrackAcmp clearNaviTotalDistance()
	  {
	    this.hasNaviTotalDistance = false;
	    this.naviTotalDistance_ = "";
	    return this;
	  }

	  public TrackAcmp clearNaviTotalNum()
	  {
	    this.hasNaviTotalNum = false;
	    this.naviTotalNum_ = 0;
	    return this;
	  }

	  public TrackAcmp clearPointNum()
	  {
	    this.hasPointNum = false;
	    this.pointNum_ = 0;
	    return this;
	  }

	  public TrackAcmp clearTrackNum()
	  {
	    this.hasTrackNum = false;
	    this.trackNum_ = 0;
	    return this;
	  }

	  public TrackAcmp clearWalkNaviDistance()
	  {
	    this.hasWalkNaviDistance = false;
	    this.walkNaviDistance_ = "";
	    return this;
	  }

	  public TrackAcmp clearWalkNaviNum()
	  {
	    this.hasWalkNaviNum = false;
	    this.walkNaviNum_ = 0;
	    return this;
	  }

	  /**
	   * Computes the size on first use; after that it returns the stored value without
	   * recomputing, even if fields were set in between.
	   */
	  @Override
	  public int getCachedSize()
	  {
	    if (this.cachedSize < 0)
	      getSerializedSize();
	    return this.cachedSize;
	  }

	  public String getCarNaviDistance()
	  {
	    return this.carNaviDistance_;
	  }

	  public int getCarNaviNum()
	  {
	    return this.carNaviNum_;
	  }

	  public int getCityNum()
	  {
	    return this.cityNum_;
	  }

	  public String getCycleNaviDistance()
	  {
	    return this.cycleNaviDistance_;
	  }

	  public int getCycleNaviNum()
	  {
	    return this.cycleNaviNum_;
	  }

	  public MonthNavi getMonthNaviDetail(int index)
	  {
	    return this.monthNaviDetail_.get(index);
	  }

	  public int getMonthNaviDetailCount()
	  {
	    return this.monthNaviDetail_.size();
	  }

	  /**
	   * Returns the internal list itself, not a copy; before any add it is the immutable empty
	   * list.
	   */
	  public List<MonthNavi> getMonthNaviDetailList()
	  {
	    return this.monthNaviDetail_;
	  }

	  public String getNaviTotalDistance()
	  {
	    return this.naviTotalDistance_;
	  }

	  public int getNaviTotalNum()
	  {
	    return this.naviTotalNum_;
	  }

	  public int getPointNum()
	  {
	    return this.pointNum_;
	  }

	  @Override
	  public int getSerializedSize()
	  {
	    // Adds the encoded size of each flagged scalar and of every MonthNavi entry, using the
	    // same order and field numbers as writeTo; both must be changed together or the cached
	    // size will not match the bytes written.
	    int i = 0;
	    if (hasCarNaviNum())
	      i = 0 + CodedOutputStream.computeInt32Size(1, getCarNaviNum());
	    if (hasCarNaviDistance())
	      i += CodedOutputStream.computeStringSize(2, getCarNaviDistance());
	    if (hasWalkNaviNum())
	      i += CodedOutputStream.computeInt32Size(3, getWalkNaviNum());
	    if (hasWalkNaviDistance())
	      i += CodedOutputStream.computeStringSize(4, getWalkNaviDistance());
	    // The month entries are counted after field 4 and before field 6, once per element, each
	    // tagged as field 5.
	    Iterator<MonthNavi> iterator = getMonthNaviDetailList().iterator();
	    while (true)
	    {
	      if (!iterator.hasNext())
	      {
	        if (hasNaviTotalNum())
	          i += CodedOutputStream.computeInt32Size(6, getNaviTotalNum());
	        if (hasNaviTotalDistance())
	          i += CodedOutputStream.computeStringSize(7, getNaviTotalDistance());
	        if (hasCityNum())
	          i += CodedOutputStream.computeInt32Size(8, getCityNum());
	        if (hasPointNum())
	          i += CodedOutputStream.computeInt32Size(9, getPointNum());
	        if (hasTrackNum())
	          i += CodedOutputStream.computeInt32Size(10, getTrackNum());
	        if (hasCycleNaviNum())
	          i += CodedOutputStream.computeInt32Size(11, getCycleNaviNum());
	        if (hasCycleNaviDistance())
	          i += CodedOutputStream.computeStringSize(12, getCycleNaviDistance());
	        // Stores the fresh total so getCachedSize can reuse it.
	        this.cachedSize = i;
	        return i;
	      }
	      MonthNavi monthNavi = iterator.next();
	      i += CodedOutputStream.computeMessageSize(5, monthNavi);
	    }
	  }

	  public int getTrackNum()
	  {
	    return this.trackNum_;
	  }

	  public String getWalkNaviDistance()
	  {
	    return this.walkNaviDistance_;
	  }

	  public int getWalkNaviNum()
	  {
	    return this.walkNaviNum_;
	  }

	  /**
	   * Presence checks used by writeTo and getSerializedSize; they report the flag, not whether
	   * the value differs from its default.
	   */
	  public boolean hasCarNaviDistance()
	  {
	    return this.hasCarNaviDistance;
	  }

	  public boolean hasCarNaviNum()
	  {
	    return this.hasCarNaviNum;
	  }

	  public boolean hasCityNum()
	  {
	    return this.hasCityNum;
	  }

	  public boolean hasCycleNaviDistance()
	  {
	    return this.hasCycleNaviDistance;
	  }

	  public boolean hasCycleNaviNum()
	  {
	    return this.hasCycleNaviNum;
	  }

	  public boolean hasNaviTotalDistance()
	  {
	    return this.hasNaviTotalDistance;
	  }

	  public boolean hasNaviTotalNum()
	  {
	    return this.hasNaviTotalNum;
	  }

	  public boolean hasPointNum()
	  {
	    return this.hasPointNum;
	  }

	  public boolean hasTrackNum()
	  {
	    return this.hasTrackNum;
	  }

	  public boolean hasWalkNaviDistance()
	  {
	    return this.hasWalkNaviDistance;
	  }

	  public boolean hasWalkNaviNum()
	  {
	    return this.hasWalkNaviNum;
	  }

	  /**
	   * No field is required, so any state counts as initialized.
	   */
	  public final boolean isInitialized()
	  {
	    return true;
	  }

	  @Override
	  public TrackAcmp mergeFrom(CodedInputStreamMicro input)
	      throws IOException
	  {
	    // Reads tag after tag until readTag returns 0 at the end of the input.
	    while (true) {
	      int i = input.readTag();
	      switch (i){
	      case 0:
	        return this;
	      // Each case is field number << 3 | wire type: 8 is field 1 as a varint (1 << 3 | 0), and
	      // 18 is field 2 length-delimited (2 << 3 | 2). A scalar field seen twice keeps the last
	      // value.
	      case 8:
	        setCarNaviNum(input.readInt32());
	        break;
	      case 18:
	        setCarNaviDistance(input.readString());
	        break;
	      case 24:
	        setWalkNaviNum(input.readInt32());
	        break;
	      case 34:
	        setWalkNaviDistance(input.readString());
	        break;
	      // Tag 42 (5 << 3 | 2) is one MonthNavi entry; each is parsed into a new object and
	      // appended, so merging into a filled object adds to the existing list instead of
	      // replacing it.
	      case 42:
	        MonthNavi monthNavi = new MonthNavi();
	        input.readMessage(monthNavi);
	        addMonthNaviDetail(monthNavi);
	        break;
	      case 48:
	        setNaviTotalNum(input.readInt32());
	        break;
	      case 58:
	        setNaviTotalDistance(input.readString());
	        break;
	      case 64:
	        setCityNum(input.readInt32());
	        break;
	      case 72:
	        setPointNum(input.readInt32());
	        break;
	      case 80:
	        setTrackNum(input.readInt32());
	        break;
	      case 88:
	        setCycleNaviNum(input.readInt32());
	        break;
	      case 98:
	        setCycleNaviDistance(input.readString());
	        break;
	      // Tags not listed, including a known field number with an unexpected wire type, go to
	      // the inherited parseUnknownField; a false result ends parsing and returns what was read
	      // so far.
	      default:
	        if (!parseUnknownField(input, i))
	          return this;
	      }
	    }
	  }

	  /**
	   * Each setter raises the has-flag along with storing the value, which is what makes writeTo
	   * and getSerializedSize include the field.
	   */
	  public TrackAcmp setCarNaviDistance(String carNaviDistance)
	  {
	    this.hasCarNaviDistance = true;
	    this.carNaviDistance_ = carNaviDistance;
	    return this;
	  }

	  public TrackAcmp setCarNaviNum(int carNaviNum)
	  {
	    this.hasCarNaviNum = true;
	    this.carNaviNum_ = carNaviNum;
	    return this;
	  }

	  public TrackAcmp setCityNum(int cityNum)
	  {
	    this.hasCityNum = true;
	    this.cityNum_ = cityNum;
	    return this;
	  }

	  public TrackAcmp setCycleNaviDistance(String cycleNaviDistance)
	  {
	    this.hasCycleNaviDistance = true;
	    this.cycleNaviDistance_ = cycleNaviDistance;
	    return this;
	  }

	  public TrackAcmp setCycleNaviNum(int cycleNaviNum)
	  {
	    this.hasCycleNaviNum = true;
	    this.cycleNaviNum_ = cycleNaviNum;
	    return this;
	  }

	  /**
	   * Overwrites an existing entry, so the index must already be inside the list; on an
	   * untouched instance the immutable empty list rejects the call. Null is ignored.
	   */
	  public TrackAcmp setMonthNaviDetail(int index, MonthNavi monthNavi)
	  {
	    if (monthNavi == null)
	      return this;
	    this.monthNaviDetail_.set(index, monthNavi);
	    return this;
	  }

	  public TrackAcmp setNaviTotalDistance(String naviTotalDistance)
	  {
	    this.hasNaviTotalDistance = true;
	    this.naviTotalDistance_ = naviTotalDistance;
	    return this;
	  }

	  public TrackAcmp setNaviTotalNum(int naviTotalNum)
	  {
	    this.hasNaviTotalNum = true;
	    this.naviTotalNum_ = naviTotalNum;
	    return this;
	  }

	  public TrackAcmp setPointNum(int pointNum)
	  {
	    this.hasPointNum = true;
	    this.pointNum_ = pointNum;
	    return this;
	  }

	  public TrackAcmp setTrackNum(int trackNum)
	  {
	    this.hasTrackNum = true;
	    this.trackNum_ = trackNum;
	    return this;
	  }

	  public TrackAcmp setWalkNaviDistance(String walkNaviDistance)
	  {
	    this.hasWalkNaviDistance = true;
	    this.walkNaviDistance_ = walkNaviDistance;
	    return this;
	  }

	  public TrackAcmp setWalkNaviNum(int walkNaviNum)
	  {
	    this.hasWalkNaviNum = true;
	    this.walkNaviNum_ = walkNaviNum;
	    return this;
	  }

	  @Override
	  public void writeTo(CodedOutputStream output)
	      throws IOException
	  {
	    // Writes the flagged scalars and the month entries in ascending field number, 1 to 12,
	    // matching the order getSerializedSize uses.
	    if (hasCarNaviNum())
	      output.writeInt32Value(1, getCarNaviNum());
	    if (hasCarNaviDistance())
	      output.writeString(2, getCarNaviDistance());
	    if (hasWalkNaviNum())
	      output.writeInt32Value(3, getWalkNaviNum());
	    if (hasWalkNaviDistance())
	      output.writeString(4, getWalkNaviDistance());
	    Iterator<MonthNavi> iterator = getMonthNaviDetailList().iterator();
	    while (true)
	    {
	      if (!iterator.hasNext())
	      {
	        if (hasNaviTotalNum())
	          output.writeInt32Value(6, getNaviTotalNum());
	        if (hasNaviTotalDistance())
	          output.writeString(7, getNaviTotalDistance());
	        if (hasCityNum())
	          output.writeInt32Value(8, getCityNum());
	        if (hasPointNum())
	          output.writeInt32Value(9, getPointNum());
	        if (hasTrackNum())
	          output.writeInt32Value(10, getTrackNum());
	        if (hasCycleNaviNum())
	          output.writeInt32Value(11, getCycleNaviNum());
	        if (hasCycleNaviDistance())
	          output.writeString(12, getCycleNaviDistance());
	        return;
	      }
	      MonthNavi monthNavi = iterator.next();
	      output.writeMessage(5, monthNavi);
	    }
	  }

	  /**
	   * Nested message for one entry of field 5, with the same has-flag, cache and tag scheme as
	   * the outer class: field 1 is a string, and fields 2 and 3 are int32 values.
	   */
	  public static final class MonthNavi extends MessageMicro
	  {
	    public static final int MONTH_FIELD_NUMBER = 1;
	    public static final int CAR_NAVI_FIELD_NUMBER = 2;
	    public static final int WALK_NAVI_FIELD_NUMBER = 3;
	    private boolean hasMonth;
	    private String month_ = "";
	    private boolean hasCarNavi;
	    private int carNavi_ = 0;
	    private boolean hasWalkNavi;
	    private int walkNavi_ = 0;
	    /**
	     * Its own size cache, -1 until getSerializedSize runs; clear resets it.
	     */
	    private int cachedSize = -1;

	    public static MonthNavi parseFrom(byte[] bytes)
	        throws InvalidProtocolBufferMicroException
	    {
	      return ((MonthNavi)new MonthNavi().mergeFrom(bytes));
	    }

	    public static MonthNavi parseFrom(CodedInputStreamMicro input)
	        throws IOException
	    {
	      return new MonthNavi().mergeFrom(input);
	    }

	    /**
	     * Resets month, carNavi and walkNavi to their defaults and invalidates the cached size.
	     */
	    public final MonthNavi clear()
	    {
	      clearMonth();
	      clearCarNavi();
	      clearWalkNavi();
	      this.cachedSize = -1;
	      return this;
	    }

	    public MonthNavi clearCarNavi()
	    {
	      this.hasCarNavi = false;
	      this.carNavi_ = 0;
	      return this;
	    }

	    public MonthNavi clearMonth()
	    {
	      this.hasMonth = false;
	      this.month_ = "";
	      return this;
	    }

	    public MonthNavi clearWalkNavi()
	    {
	      this.hasWalkNavi = false;
	      this.walkNavi_ = 0;
	      return this;
	    }

	    @Override
	    public int getCachedSize()
	    {
	      if (this.cachedSize < 0)
	        getSerializedSize();
	      return this.cachedSize;
	    }

	    public int getCarNavi()
	    {
	      return this.carNavi_;
	    }

	    public String getMonth()
	    {
	      return this.month_;
	    }

	    @Override
	    public int getSerializedSize()
	    {
	      // Sums only the flagged fields, so an entry with nothing set has size 0.
	      int i = 0;
	      if (hasMonth())
	        i = 0 + CodedOutputStream.computeStringSize(1, getMonth());
	      if (hasCarNavi())
	        i += CodedOutputStream.computeInt32Size(2, getCarNavi());
	      if (hasWalkNavi())
	        i += CodedOutputStream.computeInt32Size(3, getWalkNavi());
	      this.cachedSize = i;
	      return i;
	    }

	    public int getWalkNavi()
	    {
	      return this.walkNavi_;
	    }

	    public boolean hasCarNavi()
	    {
	      return this.hasCarNavi;
	    }

	    public boolean hasMonth()
	    {
	      return this.hasMonth;
	    }

	    public boolean hasWalkNavi()
	    {
	      return this.hasWalkNavi;
	    }

	    public final boolean isInitialized()
	    {
	      return true;
	    }

	    @Override
	    public MonthNavi mergeFrom(CodedInputStreamMicro input)
	        throws IOException
	    {
	      // Decodes until tag 0: 10 is field 1 as a length-delimited string (1 << 3 | 2), and 16
	      // and 24 are fields 2 and 3 as varints (2 << 3 | 0, 3 << 3 | 0).
	      while (true) {
	        int i = input.readTag();
	        switch (i){
	        case 0:
	          return this;
	        case 10:
	          setMonth(input.readString());
	          break;
	        case 16:
	          setCarNavi(input.readInt32());
	          break;
	        case 24:
	          setWalkNavi(input.readInt32());
	          break;
	        default:
	          // Unknown tags go to parseUnknownField; a false result stops parsing.
	          if (!parseUnknownField(input, i))
	            return this;
	        }
	      }
	    }

	    public MonthNavi setCarNavi(int carNavi)
	    {
	      this.hasCarNavi = true;
	      this.carNavi_ = carNavi;
	      return this;
	    }

	    public MonthNavi setMonth(String month)
	    {
	      this.hasMonth = true;
	      this.month_ = month;
	      return this;
	    }

	    public MonthNavi setWalkNavi(int walkNavi)
	    {
	      this.hasWalkNavi = true;
	      this.walkNavi_ = walkNavi;
	      return this;
	    }

	    /**
	     * Emits the three flagged fields in field order and must stay in step with
	     * getSerializedSize.
	     */
	    @Override
	    public void writeTo(CodedOutputStream output)
	        throws IOException
	    {
	      if (hasMonth())
	        output.writeString(1, getMonth());
	      if (hasCarNavi())
	        output.writeInt32Value(2, getCarNavi());
	      if (hasWalkNavi())
	        output.writeInt32Value(3, getWalkNavi());
	    }
	  }
	}
