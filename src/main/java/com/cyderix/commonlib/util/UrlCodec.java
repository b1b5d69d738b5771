/*
 * Wraps URLEncoder and URLDecoder for single chars and for strings, returning the input when
 * conversion throws. The trimmed variants trim before converting, but their fallback is the
 * untrimmed original.
 */
package com.cyderix.commonlib.util;

import java.net.URLDecoder;
import java.net.URLEncoder;

/*
 * URL 编码/解码工具，出错时返回原始输入
 * */
public class UrlCodec {
    public static String encodeChar(char urlStr) {
        String encodeURIResult;
        try {
            // The char becomes a one-character string first, so 'a' stays "a" and a space becomes
            // "+".
            encodeURIResult = URLEncoder.encode(urlStr + "", "UTF-8");
        } catch (Exception e) {
            encodeURIResult = String.valueOf(urlStr);
        }
        return encodeURIResult;
    }

    public static String encodeTrimmed(String urlStr) {
        try {
            String encodeURIResult = URLEncoder.encode(urlStr.trim(), "UTF-8");
            return encodeURIResult;
        } catch (Exception e) {

        }
        return urlStr;
    }
    public static String encodeRaw(String urlStr) {
        try {
            String encodeURIResult = URLEncoder.encode(urlStr, "UTF-8");
            return encodeURIResult;
        } catch (Exception e) {

        }
        return urlStr;
    }

    /**
     * The charset name comes from the caller; an unsupported name throws inside the try, and the
     * input comes back unchanged.
     */
    public static String encodeWithCharset(String urlStr, String charset) {
        String result = urlStr;
        try {
            result = URLEncoder.encode(urlStr.trim(), charset);
        } catch (Exception e) {

        }
        return result;
    }

    public static String decodeChar(char urlStr) {
        String decodeURIResult;
        try {
            // A lone '%' is an incomplete escape, so decode throws, and the char itself comes back
            // as a string.
            decodeURIResult = URLDecoder.decode(urlStr+"", "UTF-8");
        } catch (Exception e) {
            decodeURIResult = String.valueOf(urlStr);
        }
        return decodeURIResult;
    }

    public static String  decodeTrimmed (String urlStr) {
        try {
            String decodeURIResult = URLDecoder.decode(urlStr.trim(), "UTF-8");
            return decodeURIResult;
        } catch (Exception e) {

        }
        return urlStr;
    }
}
