/*
 * Holds a repeated list of TownInfo messages as field 1 and converts it to and from the protobuf
 * wire format through the inherited MessageMicro machinery. mergeFrom appends each decoded entry
 * through addTownInfoList, and writeTo emits the entries in list order. getSerializedSize sums
 * their encoded sizes and stores the total in cachedSize for getCachedSize.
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

public final class TownInfoList extends MessageMicro {

	/**
	 * Starts as the shared immutable empty list; addTownInfoList swaps in an ArrayList on the
	 * first add, because adding to the empty list would throw.
	 */
	private List<TownInfo> townInfoList_ = Collections.<TownInfo>emptyList();
	public static final int TOWN_INFO_LIST_FIELD_NUMBER = 1;

	private int cachedSize = -1;


	/**
	 * Null values are dropped silently and the instance is returned unchanged.
	 */
	public TownInfoList addTownInfoList(TownInfo value) {
		if (value == null) {
			return this;
		}
		if (townInfoList_.isEmpty()) {
			townInfoList_ = new ArrayList<TownInfo>();
		}
		townInfoList_.add(value);
		return this;
	}

	public final TownInfoList clear() {
		clearTownInfoList();
		cachedSize = -1;
		return this;
	}

	public TownInfoList clearTownInfoList() {
		townInfoList_ = Collections.emptyList();
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		List<TownInfo> list = getTownInfoListList();
		Iterator<TownInfo> iterator = list.iterator();
		while (iterator.hasNext()) {
			TownInfo townInfo = iterator.next();
			size += CodedOutputStream.computeMessageSize(1, townInfo);
		}
		cachedSize = size;
		return size;
	}

	public TownInfo getTownInfoList(int index) {
		return this.townInfoList_.get(index);
	}

	public int getTownInfoListCount() {
		return this.townInfoList_.size();
	}

	public List<TownInfo> getTownInfoListList() {
		return this.townInfoList_;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public TownInfoList mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		while (true) {
			int i = input.readTag();
			switch (i) {
			case 0:
				return this;
			// Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message;
			// each one read is appended, so merging into a non-empty list keeps the earlier
			// entries.
			case 10:
				TownInfo townInfo = new TownInfo();
				input.readMessage(townInfo);
				addTownInfoList(townInfo);
				break;
			default:
				if (!parseUnknownField(input, i))
					return this;
			}
		}
	}

	/**
	 * The index must already exist; on an instance with no entries, the shared empty list rejects
	 * set with an exception.
	 */
	public TownInfoList setTownInfoList(int index, TownInfo townInfo) {
		if (townInfo == null)
			return this;
		this.townInfoList_.set(index, townInfo);
		return this;
	}

	@Override
	public void writeTo(CodedOutputStream output)
			throws IOException {
		Iterator<TownInfo> iterator = getTownInfoListList().iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			TownInfo townInfo = iterator.next();
			output.writeMessage(1, townInfo);
		}
	}

	public static TownInfoList parseFrom(byte[] bytes)
			throws InvalidProtocolBufferMicroException {
		return ((TownInfoList) new TownInfoList().mergeFrom(bytes));
	}

	public static TownInfoList parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new TownInfoList().mergeFrom(input);
	}
}
