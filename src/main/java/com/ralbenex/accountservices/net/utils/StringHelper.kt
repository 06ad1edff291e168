/*
 * Converts between byte arrays and hex text; fromHexString and toHexString are @JvmStatic so Java
 * callers reach them without INSTANCE.
 */
package com.ralbenex.accountservices.net.utils

import java.util.Locale

object StringHelper {
    @JvmStatic
    fun fromHexString(hexString: String): ByteArray {
        val len = hexString.length
        // Each pair of characters fills one byte; a pair holding a non-hex character is skipped
        // and leaves that byte 0, so "1G" gives byte 0.
        val bArray = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            val high = hexString[i].digitToIntOrNull(16)
            if (high != null) {
                val low = hexString[i + 1].digitToIntOrNull(16)
                if (low != null) {
                    bArray[i/2] = ((high shl 4) + low).toByte()
                }
            }
            i += 2
        }
        return bArray
    }

    @JvmStatic
    fun toHexString(bArray: ByteArray): String {
        val stringBuffer = StringBuffer(bArray.size)
        for (b in bArray) {
            var hv = Integer.toHexString(b.toInt() and 255)
            // Pads single-digit values, so byte 10 gives 0A and byte -1 gives FF.
            if (hv.length < 2) {
                stringBuffer.append(0)
            }
            stringBuffer.append(hv.uppercase(Locale.getDefault()))
        }
        return stringBuffer.toString()
    }

    fun stringToHexString(str: String): String {
        var result = ""
        for (i in str.indices) {
            // Each char code is appended in lowercase hex without padding or separators, so 'A'
            // gives 41 and a tab gives 9.
            result += Integer.toHexString(str[i].code)
        }
        return result
    }

}
