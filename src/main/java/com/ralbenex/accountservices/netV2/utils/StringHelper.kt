/*
 * Converts between byte arrays and hexadecimal text in both directions, and also renders a string
 * as a per-character hex dump.
 */
package com.ralbenex.accountservices.netV2.utils

import java.util.Locale

object StringHelper {

    @JvmStatic
    fun fromHexString(hex: String): ByteArray {
        val len = hex.length
        // Two hex digits make one byte, so "1A2B" yields 2 bytes.
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // A pair that contains a non-hex digit leaves its byte at 0, so "1aZ3" yields [0x1A,
            // 0].
            val first: Int? = hex[i].digitToIntOrNull(16)
            if (first != null) {
                val last: Int? = hex[i + 1].digitToIntOrNull(16)
                if (last != null) {
                    data[i / 2] = ((first shl 4) + last).toByte()
                }
            }
            i += 2
        }
        return data
    }

    /**
     * 二进制字节数组转16进制字符串
     * @param bArray 二进制字节数组
     * @return 16进制字符串
     */
    @JvmStatic
    fun toHexString(bArray: ByteArray): String {
        val sb = StringBuffer(bArray.size)
        var sTemp: String
        for (b in bArray) {
            // The mask maps a byte to the range 0 to 255, so -1 gives "ff" and 5 gives "5"; the
            // padding and uppercase steps turn these into "FF" and "05".
            sTemp = Integer.toHexString(0xFF and b.toInt())
            if (sTemp.length < 2) sb.append(0)
            sb.append(sTemp.uppercase(Locale.getDefault()))
        }
        return sb.toString()
    }


    fun stringToHexString(str: String): String {
        val strLen = str.length
        var stringHelper: String = ""
        for (i in 0 until strLen){
            // Each character code is appended in lowercase hex with no padding or separator, so
            // "AB" gives "4142".
            stringHelper += Integer.toHexString(str[i].toInt())
        }
        return stringHelper
    }
}
