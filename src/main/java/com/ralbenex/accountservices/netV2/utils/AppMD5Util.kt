/*
 * Computes MD5 digests of UTF-8 text as hexadecimal strings. On any exception, both methods print
 * the stack trace and return null instead of throwing.
 */
package com.ralbenex.accountservices.netV2.utils

import java.math.BigInteger
import java.security.MessageDigest

object AppMD5Util {
    private fun getMD5(str: String): String? {
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray(Charsets.UTF_8))
            // Signum 1 makes the 16 digest bytes read as a non-negative number; toString(16) then
            // gives lowercase hex without zero padding.
            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun MD5(content: String): String? {
        // Maps each value from 0 to 15 to its uppercase hex digit.
        val mDigitsArr = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )
        try {
            //输入的字符串转换成字节数组
            val inputByteArray = content.toByteArray(Charsets.UTF_8)
            //拿到一个MD5转换（如果想要SHA1参数换成”SHA1”）
            val messageDigest = MessageDigest.getInstance("MD5")
            //inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray)
            //转换并返回结果，也是字节数组，包含16个元素
            val resultByteArray = messageDigest.digest()
            //字符数组转换成字符串返回
            val resultCharArray = CharArray(resultByteArray.size * 2)
            var index = 0
            // Each byte becomes two characters, high nibble first. Masking with 0xf cancels the
            // sign extension from toInt, so byte -1 gives 15 and 15, which is "FF". 16 bytes give
            // 32 characters.
            for (b in resultByteArray) {
                //获取字节高4位 转换成字符
                resultCharArray[index++] = mDigitsArr[b.toInt() ushr 4 and 0xf]
                //获取字节低4位 转换成字符
                resultCharArray[index++] = mDigitsArr[b.toInt() and 0xf]
            }
            return String(resultCharArray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
