/*
 * Writes protobuf-micro messages with toByteArray and parses them back with parseFrom, checking
 * negative and 64-bit numbers, non-ASCII text, raw bytes, repeated nested messages and has-flags.
 * The second test writes one field of each wire type with CodedOutputStream, then appends a known
 * message, so parsing must skip every unknown field to reach the known ones.
 */
package com.baidu.entity.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.micro.ByteStringMicro;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import unnamed.CodedOutputStream;

/** The messages serialise and parse through the protobuf-micro runtime. */
public class PbMessagesTest {

    @Test
    public void messagesSurviveARoundTrip() throws IOException {
        // The second Dot never sets pittingId, so after parsing its has-flag must be false while
        // the first Dot keeps 7.
        Bkg bkg = new Bkg().setCount(-3).setWd("西湖")
                .addContent(new Bkg.Dot().setX(120.15).setY(-30.28).setUid("a").setPittingId(7))
                .addContent(new Bkg.Dot().setX(0.0).setY(1.5).setUid("b"));
        Bkg bkgBack = Bkg.parseFrom(bkg.toByteArray());
        assertEquals(-3, bkgBack.getCount());
        assertEquals("西湖", bkgBack.getWd());
        assertEquals(2, bkgBack.getContentCount());
        assertEquals(-30.28, bkgBack.getContent(0).getY(), 0.0);
        assertEquals(7, bkgBack.getContent(0).getPittingId());
        // x is 0.0, the default value, yet setX marked it present, so hasX must still be true
        // after parsing.
        assertTrue(bkgBack.getContent(1).hasX());
        assertFalse(bkgBack.getContent(1).hasPittingId());
        assertTrue(bkgBack.isInitialized());

        // (byte) 0xFF is -1, so a byte above 127 must come back unchanged.
        byte[] image = {0, 1, (byte) 0xFF};
        Button button = Button.parseFrom(new Button().setType(2).setImageUrl(ByteStringMicro.copyFrom(image)).toByteArray());
        assertEquals(2, button.getType());
        assertArrayEquals(image, button.getImageUrl().toByteArray());
        assertFalse(button.hasTitle());

        // 1L << 40 needs more than 32 bits and -1L is negative, so both check 64-bit varint
        // handling.
        GetGroupMsgMsgInfo info = GetGroupMsgMsgInfo.parseFrom(new GetGroupMsgMsgInfo()
                .setMsgId(1L << 40).setUserId(-1L).setContent("hi").toByteArray());
        assertEquals(1L << 40, info.getMsgId());
        assertEquals(-1L, info.getUserId());
        assertEquals("hi", info.getContent());
    }

    @Test
    public void unknownFieldsAreSkipped() throws IOException {
        byte[] known = new Bkg().setCount(5).setWd("w").toByteArray();
        byte[] buffer = new byte[64];
        CodedOutputStream out = new CodedOutputStream(buffer, 0, buffer.length);
        out.writeInt64(10, -9L);              // varint
        out.writeDouble(11, 2.0);             // 64-bit
        out.writeString(12, "skip me");       // length-delimited
        // writeFloat takes the value first and the field number second, unlike the other writers
        // used here.
        out.writeFloat(1.0f, 13);             // 32-bit
        // Wire types 3 and 4 mark the start and end of a group, so field 14 wraps the varint
        // written next.
        out.writeTag(14, 3);                  // group holding one varint
        out.writeInt32(1, 4);
        out.writeTag(14, 4);
        out.writeRawBytes(known);
        // Arrays.copyOf keeps only the out.position bytes written, leaving out the unused rest of
        // the 64-byte buffer.
        Bkg bkg = Bkg.parseFrom(Arrays.copyOf(buffer, out.position));
        assertEquals(5, bkg.getCount());
        assertEquals("w", bkg.getWd());

        // The fields of a nested TownInfo are skipped and parsing goes on after it.
        byte[] town = {10, 5, 8, 1, 18, 1, 'x', 10, 0};
        assertEquals(2, TownInfoList.parseFrom(town).getTownInfoListCount());
    }
}
