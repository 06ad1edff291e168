/*
 * Computes MD5 digests of a string's UTF-8 bytes as hex text; the public MD5 returns a fixed
 * 32-character uppercase string, or null if the digest cannot be built.
 */
package com.ralbenex.accountservices.net.utils

import java.math.BigInteger
import java.security.MessageDigest

object AppMD5Util {

    private fun getMD5(str: String): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(str.toByteArray())
            // Signum 1 keeps the value positive, but BigInteger drops leading zeros, so this
            // lowercase result can be shorter than 32 characters.
            val bi = BigInteger(1, md.digest())
            return bi.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun MD5(s: String): String? {
        val hexDigits =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        try {
            val btInput = s.toByteArray()
            val mdInst = MessageDigest.getInstance("MD5")
            mdInst.update(btInput)
            val md = mdInst.digest()
            val j = md.size
            val str = CharArray(j * 2)
            var k = 0
            for (i in 0 until j) {
                val byte0 = md[i]
                // High nibble first; ushr plus the mask keeps the sign bits of negative bytes out,
                // so byte -1 becomes F then F.
                str[k++] = hexDigits[byte0.toInt() ushr 4 and 0xf]
                str[k++] = hexDigits[byte0.toInt() and 0xf]
            }
            return String(str)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
