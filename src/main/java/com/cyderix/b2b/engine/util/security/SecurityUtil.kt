/*
 * Runs runtime environment checks for an Android app: signing-certificate verification, emulator
 * detection, debugger detection and root detection. checkSignature feeds getSignature's bytes into
 * encoderByMd5 and compares the result against a fixed value. The other checks stand alone and
 * share no state. Most checks catch their own failures and return false or empty output instead of
 * throwing.
 */
package com.cyderix.b2b.engine.util.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Debug
import com.cyderix.b2b.engine.util.city.IoUtils
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest

class SecurityUtil {
    /**
     * 检查签名是否正确
     */
    fun checkSignature(context: Context): Boolean{
        // If the package lookup fails, the empty byte array still yields an MD5 string, so the
        // comparison fails rather than throwing.
        val signatureMd5 = encoderByMd5(getSignature(context))
        // 与预期签名MD5串的hashCode比较
        return signatureMd5 != null && signatureMd5.hashCode() == 728673884
    }

    /**
     * 获取应用签名特征串
     */
    @JvmOverloads
    fun getSignature(context: Context, packageName: String = context.packageName): ByteArray{
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES)
            // Only the first signature is used; a null signatures array throws and falls through
            // to the empty-array result.
            return packageInfo.signatures!![0].toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }

    /**
     * MD5十六进制加密
     */
    fun encoderByMd5(content: ByteArray): String?{
        val hexDigits = "0123456789ABCDEF".toByteArray()
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(content)
            val md = md5.digest()
            val j = md.size
            val str = ByteArray(2 * j)
            var k = 0
            for (b in md) {
                val byte0 = b.toInt()
                // Each digest byte becomes two uppercase hex characters, high nibble first.
                // Masking after ushr keeps negative bytes correct, e.g. -1 gives "FF", so the
                // 16-byte MD5 digest yields 32 characters.
                str[k++] = hexDigits[byte0 ushr 4 and 0xf]
                str[k++] = hexDigits[byte0 and 0xf]
            }
            return String(str)
        } catch (e1: Exception) {
            return null
        }
    }




    /**
     * 是否在EMULATOR环境
     */
    fun isRunningInEmulator(): Boolean{
        var process:Process? = null
        var os: DataOutputStream? = null
        try {
            process = Runtime.getRuntime().exec("getprop ro.kernel.qemu")
            os = DataOutputStream(process!!.outputStream)
            val bir = BufferedReader(
                InputStreamReader(
                    process!!.inputStream, "GBK"))
            os.writeBytes("exit\n")
            os.flush()
            process!!.waitFor()
            // A first output line parsing to 1 means emulator; a null or non-numeric line makes
            // valueOf throw, which ends in false.
            return (Integer.valueOf(bir.readLine()) == 1)
        } catch (e: Exception) {
        } finally {
            try {
                IoUtils.closeQuietly(os)
                process?.destroy()
            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * 判断是否被调试
     */
    fun isDebuggerConnected(): Boolean{
        return Debug.isDebuggerConnected()
    }


    /**
     * 是否是root
     */
    fun isRoot(): Boolean{
        val binPaths = arrayOf("/system/bin","/system/xbin","/system/sbin","/sbin","/vendor/bin")
        try {
            binPaths.forEach {
                // Only the existence of an su file is checked, not whether it runs.
                if(File("$it/su").exists()){
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



}
