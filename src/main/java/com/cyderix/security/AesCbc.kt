/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing ciphertext as
 * Base64 text without line breaks. The key and IV default to values read once from AesConstant
 * when the object loads, and each call builds a fresh Cipher. Any exception leads to a null
 * result.
 */
package com.cyderix.security

import android.util.Base64
import com.cyderix.security.util.AesConstant
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCbc {
    /**
     * 加密算法/加密模式/填充类型
     */
    private const val AES_BLOCK_STRING = "AES/CBC/PKCS5Padding"
    /**
     * 默认字符集
     */
    private const val ENCODE = "utf-8"

    /**
     * 偏移向量
     */
    private val mIvParameter = AesConstant.getAesIvParameter()

    /**
     * 密钥
     */
    private val mKey = AesConstant.getAesKey()

    /**
     * AES加密
     *
     * @param sSrc          需要加密字符串
     * @param encodingFormat 输入字符编码格式
     * @param sKey          String类型密钥
     * @param ivParameter   String类型偏移向量
     */
    @JvmStatic
    @JvmOverloads
    fun encrypt(
        sSrc: String,
        encodingFormat: String = ENCODE,
        sKey: String = mKey,
        ivParameter: String = mIvParameter
    ): String? {
        return try {
            val cipher = Cipher.getInstance(AES_BLOCK_STRING)
            // The key's ASCII bytes must number 16, 24 or 32 for AES, or init throws and the call
            // returns null; non-ASCII characters become '?' bytes.
            val raw = sKey.toByteArray(Charset.forName("ASCII"))
            val skeySpec = SecretKeySpec(raw, "AES")
            // The IV takes the string's UTF-8 bytes and must be exactly 16 bytes long for CBC.
            val iv = IvParameterSpec(ivParameter.toByteArray())//使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted =
                cipher.doFinal(sSrc.toByteArray(Charset.forName(encodingFormat))) //密文以BASE64编码输出
            // PKCS5 pads up to the next whole block: 5 input bytes give 16 cipher bytes and 24
            // Base64 characters, while 16 input bytes gain a full extra block, giving 32 bytes and
            // 44 characters.
            Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * AES解密
     *
     * @param sSrc          解密字符串
     * @param encodingFormat 输出字符编码格式
     * @param sKey          String类型密钥
     * @param ivParameter   String类型偏移向量
     */
    @JvmStatic
    @JvmOverloads
    fun decrypt(
        sSrc: String,
        encodingFormat: String = ENCODE,
        sKey: String = mKey,
        ivParameter: String = mIvParameter
    ): String? {
        return try {
            val raw = sKey.toByteArray(Charset.forName("ASCII"))
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance(AES_BLOCK_STRING)
            val iv = IvParameterSpec(ivParameter.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val encrypted = Base64.decode(sSrc, Base64.NO_WRAP) //先用base64解码
            // A key or IV that differs from the one used to encrypt, or altered ciphertext,
            // usually fails the padding check here, so the call returns null.
            val original = cipher.doFinal(encrypted)
            String(original, Charset.forName(encodingFormat))
        } catch (ex: Exception) {
            null
        }
    }
}
