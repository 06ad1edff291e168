/*
 * A protocol-buffer message with four optional fields: an int type, a bytes title, a bytes image
 * URL and an int image id. Each field has a value and a has-flag that its setter turns on and its
 * clear method turns off. mergeFrom reads tags from a stream into the setters. getSerializedSize
 * and writeTo emit only the flagged fields, in field-number order 1 to 4. The last computed size
 * is kept in cachedSize.
 */
package com.baidu.entity.pb;

import java.io.IOException;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import unnamed.CodedOutputStream;

public final class Button extends MessageMicro {
	
	private int type_ = 0;
	private ByteStringMicro title_ = ByteStringMicro.EMPTY;
	private ByteStringMicro imageUrl_ = ByteStringMicro.EMPTY;
	private int imageId_ = 0;
	/**
	 * -1 means the size has not been computed; clear() resets it, and getCachedSize recomputes
	 * only while it is negative.
	 */
	private int cachedSize = -1;

	public static final int TYPE_FIELD_NUMBER = 1;
	public static final int TITLE_FIELD_NUMBER = 2;
	public static final int IMAGE_URL_FIELD_NUMBER = 3;
	public static final int IMAGE_ID_FIELD_NUMBER = 4;

	public final Button clear() {
		clearType();
		clearTitle();
		clearImageUrl();
		clearImageId();
		cachedSize = -1;
		return this;
	}

	@Override
	public int getCachedSize() {
		// The size is computed lazily here, and getSerializedSize stores it into cachedSize as a
		// side effect.
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return this.cachedSize;
	}

	public int getImageId() {
		return this.imageId_;
	}

	public ByteStringMicro getImageUrl() {
		return this.imageUrl_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasType()) {
			// Each term counts the field's tag plus its encoded value, so a field that is not
			// flagged adds nothing.
			size += CodedOutputStream.computeInt32Size(1, getType());
		}
		if (hasTitle()) {
			size += CodedOutputStream.computeBytesSize(2, getTitle());
		}
		if (hasImageUrl()) {
			size += CodedOutputStream.computeBytesSize(3, getImageUrl());
		}
		if (hasImageId()) {
			size += CodedOutputStream.computeInt32Size(4, getImageId());
		}
		this.cachedSize = size;
		return size;
	}

	public ByteStringMicro getTitle() {
		return this.title_;
	}

	public int getType() {
		return this.type_;
	}

	public boolean hasImageId() {
		return this.hasImageId;
	}

	public boolean hasImageUrl() {
		return this.hasImageUrl;
	}

	public boolean hasTitle() {
		return this.hasTitle;
	}

	public boolean hasType() {
		return this.hasType;
	}

	/**
	 * The flags tell a field set to its default apart from an absent one: setType(0) still makes
	 * writeTo emit field 1.
	 */
	private boolean hasImageId = false;

	private boolean hasImageUrl = false;

	private boolean hasTitle = false;

	private boolean hasType = false;

	/**
	 * No field is required, so any state counts as initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public Button mergeFrom(CodedInputStreamMicro input) throws IOException {
		while (true) {
			// tag = (field number << 3) | wire type; 0 marks the end of input
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			// 8 is field 1 with varint wire type 0 (1<<3|0); 18 and 26 are fields 2 and 3 as
			// length-delimited (2<<3|2, 3<<3|2); 32 is field 4 as a varint.
			if (tag == 8) {
				setType(input.readInt32());
				continue;
			}
			if (tag == 18) {
				setTitle(input.readBytes());
				continue;
			}
			if (tag == 26) {
				setImageUrl(input.readBytes());
				continue;
			}
			if (tag == 32) {
				setImageId(input.readInt32());
				continue;
			}
			// Other tags are passed on to be skipped; a false result ends parsing and keeps the
			// fields read so far.
			if (!parseUnknownField(input, tag)) {
				return this;
			}
		}
	}

	public Button clearImageId() {
		this.hasImageId = false;
		this.imageId_ = 0;
		return this;
	}

	public Button clearImageUrl() {
		this.hasImageUrl = false;
		this.imageUrl_ = ByteStringMicro.EMPTY;
		return this;
	}

	public Button clearTitle() {
		this.hasTitle = false;
		this.title_ = ByteStringMicro.EMPTY;
		return this;
	}

	public Button clearType() {
		this.hasType = false;
		this.type_ = 0;
		return this;
	}

	public Button setImageId(int value) {
		this.hasImageId = true;
		this.imageId_ = value;
		return this;
	}

	public Button setImageUrl(ByteStringMicro value) {
		this.hasImageUrl = true;
		this.imageUrl_ = value;
		return this;
	}

	public Button setTitle(ByteStringMicro value) {
		this.hasTitle = true;
		this.title_ = value;
		return this;
	}

	public Button setType(int value) {
		this.hasType = true;
		this.type_ = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (hasType()) {
			output.writeInt32Value(1, getType());
		}
		if (hasTitle()) {
			output.writeBytes(2, getTitle());
		}
		if (hasImageUrl()) {
			output.writeBytes(3, getImageUrl());
		}
		if (hasImageId()) {
			output.writeInt32Value(4, getImageId());
		}
	}
	public static Button parseFrom(byte[] message) throws InvalidProtocolBufferMicroException {
		// The inherited byte-array mergeFrom returns the base message type, so the result is cast
		// back to Button.
		return (Button)new Button().mergeFrom(message);
	}
	public static Button parseFrom(CodedInputStreamMicro input) throws IOException {
		return new Button().mergeFrom(input);
	}
}
