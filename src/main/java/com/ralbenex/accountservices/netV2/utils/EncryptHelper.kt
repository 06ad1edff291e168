/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using one fixed key and
 * one fixed IV held in this object, with Base64 as the text form of the ciphertext. desEncrypt
 * turns UTF-8 text into single-line Base64, and desDecrypt reverses that. A value therefore
 * survives a round trip only when both ends use the same key and IV. Both methods return null for
 * null or empty input and let cryptographic exceptions reach the caller.
 */
package com.ralbenex.accountservices.netV2.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Objects
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * 算法工具类
 */
object EncryptHelper {
    //占位：替换为实际的 DES 密钥（至少 8 字节）
    private val strKey = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    //占位：替换为实际的 8 字节向量
    private val strParam = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    /**
     * Used both for the plaintext bytes and for reading the Base64 input, and exposed through
     * getCharset.
     */
    private val charset = Charset.forName("UTF-8")


    //解密
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun desDecrypt(source: String?): String? {
        // The response converter goes on to parse this null as the body text.
        if (source == null || source.isEmpty()) {
            return null
        }
        val str = source.toByteArray(charset)
        // DEFAULT accepts line breaks in the input, so wrapped Base64 decodes as well.
        val strData = Base64.decode(str, Base64.DEFAULT)
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        // DESKeySpec uses the first 8 bytes and throws InvalidKeyException if fewer are given.
        val desKeySpec = DESKeySpec(strKey)
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey = keyFactory.generateSecret(desKeySpec)
        // CBC mode with DES needs an IV of exactly 8 bytes.
        val algorithmParameterSpec = IvParameterSpec(strParam)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, algorithmParameterSpec)
        // doFinal removes the padding. A wrong key or IV, or altered data, usually shows up here
        // as BadPaddingException.
        val bytes = cipher.doFinal(strData)
        return String(Objects.requireNonNull(bytes), Charsets.UTF_8)
    }

    //加密
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun desEncrypt(source: String?): String? {
        if (source == null || source.isEmpty()) {
            return null
        }
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val desKeySpec = DESKeySpec(strKey)
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey: SecretKey = keyFactory.generateSecret(desKeySpec)
        val algorithmParameterSpec = IvParameterSpec(strParam)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, algorithmParameterSpec)
        val src = source.toByteArray(charset)
        val bytes = cipher.doFinal(src)
        // NO_WRAP keeps the output on one line. A 5-byte input pads to 8 cipher bytes, which gives
        // 12 Base64 characters; an 8-byte input gains a full padding block, giving 16 bytes and 24
        // characters.
        val ret = Base64.encode(bytes, Base64.NO_WRAP)
        return String(ret, Charsets.UTF_8)
    }

    fun getCharset(): Charset = charset

}
