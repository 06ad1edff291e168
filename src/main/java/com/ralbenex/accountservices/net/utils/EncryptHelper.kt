/*
 * Applies DES in CBC mode with PKCS5 padding, converting between UTF-8 text and uppercase hex
 * ciphertext with one fixed key and one fixed IV held in the object. desEncrypt and desDecrypt are
 * inverses of each other, and both hand hex conversion to the netV2 StringHelper. Null or empty
 * input returns null rather than throwing, while any crypto failure propagates as one of the
 * declared exceptions.
 */
package com.ralbenex.accountservices.net.utils

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object EncryptHelper {

    // 密匙
    private val strKey = byteArrayOf('K'.code.toByte(), 'E'.code.toByte(), 'Y'.code.toByte(), '_'.code.toByte(), 'H'.code.toByte(), 'E'.code.toByte(), 'R'.code.toByte(), 'E'.code.toByte())
    // 向量 固定
    private val strParam = byteArrayOf('c'.code.toByte(), 'H'.code.toByte(), 'd'.code.toByte(), 'E'.code.toByte(), 'g'.code.toByte(), 's'.code.toByte(), 'b'.code.toByte(), 'R'.code.toByte())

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
        if (source == null || source.isEmpty()){
            return null
        }
        val src: ByteArray = com.ralbenex.accountservices.netV2.utils.StringHelper.fromHexString(source)
        // A new Cipher is built and initialised on every call, so no cipher state is shared
        // between calls or threads.
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        // DESKeySpec takes the first 8 bytes of the key array as the DES key.
        val desKeySpec = DESKeySpec(strKey)
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val securekey = keyFactory.generateSecret(desKeySpec)
        val iv = IvParameterSpec(strParam)
        // Both methods use the same IV, so the same plaintext always encrypts to the same hex.
        cipher.init(Cipher.DECRYPT_MODE, securekey, iv)
        // Input whose length is not a multiple of 8 bytes fails with IllegalBlockSizeException,
        // and bytes not made with this key and IV usually fail the padding check with
        // BadPaddingException.
        val bytes = cipher.doFinal(src)
        return String(bytes, Charsets.UTF_8)
    }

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
        if (source == null || source.isEmpty()){
            return null
        }
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        val desKeySpec = DESKeySpec(strKey)
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val securekey = keyFactory.generateSecret(desKeySpec)
        val iv = IvParameterSpec(strParam)
        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv)
        val b = source.toByteArray(charset("UTF-8"))
        // Padding always adds 1 to 8 bytes, so 5 input bytes give 8 cipher bytes and 16 hex
        // characters, while 8 input bytes give 16 bytes and 32 characters.
        val encrypted = cipher.doFinal(b)
        return com.ralbenex.accountservices.netV2.utils.StringHelper.toHexString(encrypted).uppercase(Locale.getDefault())
    }
}
