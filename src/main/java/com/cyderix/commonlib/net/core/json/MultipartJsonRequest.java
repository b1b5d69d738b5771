/*
 * Sends an HTTP request whose response body is parsed into a JSONObject, and can upload a list of
 * byte arrays as a multipart/form-data body. When fileData is non-empty, getBodyContentType and
 * getBody switch together to the multipart form: each byte array becomes one part, then the
 * superclass body string is split into key=value pairs and written out as form-field parts, and a
 * closing boundary ends the body. The totalLength and transferredLength counters are reset each
 * time a multipart body is built and advance once per file part, reporting to the optional
 * ProgressListener. Without file data, the superclass body is sent with a URL-encoded content
 * type.
 */
package com.cyderix.commonlib.net.core.json;

import android.text.TextUtils;

import com.cyderix.commonlib.net.ProgressListener;
import com.cyderix.commonlib.net.core.NetLog;
import com.cyderix.commonlib.net.core.NetworkResponse;
import com.cyderix.commonlib.net.core.Response;
import com.cyderix.commonlib.net.core.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交multipart/form-data类型数据的BaseRequest
 */
public class MultipartJsonRequest extends BaseRequest<JSONObject> {
    private static final String TAG = MultipartJsonRequest.class.getSimpleName();
    /**
     * 分隔符
     */
    private String boundary = "--------------com-tao-che";
    /**
     * 请求数据类型
     */
    private String contentType = "multipart/form-data";
    /**
     * 文件数据
     */
    private List<byte[]> fileData;
    /**
     * 进度监听
     */
    private ProgressListener progressListener;
    /**
     * 上传文件总长度
     */
    private long totalLength;
    /**
     * 已传输长度
     */
    private long transferredLength;

    public MultipartJsonRequest(String url, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        super(0, url, null, listener, errorListener);
    }

    public MultipartJsonRequest(String url, String params,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The method code depends on whether a body string is given: null params gives 0,
        // otherwise 1. The call then goes through the four-argument constructor, which also sets
        // the clientkey header.
        this(params == null ? 0 : 1, url, params, listener,
                errorListener);
    }

    public MultipartJsonRequest(int method, String url,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public MultipartJsonRequest(int method, String mUrl, String mRequestBody,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, mUrl, mRequestBody == null ? null : mRequestBody, listener, errorListener);
        Map<String, String> headerParams = new HashMap<String, String>();
        // clientkey is a non-empty literal, so the isEmpty check always passes and the header is
        // always set.
        String clientkey = "key";
        if (!TextUtils.isEmpty(clientkey)) {
            headerParams.put("clientkey", clientkey);
            this.setHeaders(headerParams);
        }
    }

    public MultipartJsonRequest(int method, String mUrl, String mRequestBody, List<byte[]> data, ProgressListener listener,
                                Response.Listener<JSONObject> onCompleteTransude, Response.ErrorListener errorListener) {
        super(method, mUrl,
                mRequestBody == null ? null : mRequestBody,
                onCompleteTransude, errorListener);
        // Whether this list is non-empty decides both the content type and the body format later
        // on.
        this.fileData = data;
        this.progressListener = listener;
        Map<String, String> headerParams = new HashMap<String, String>();
        String clientkey = "key";
        if (!TextUtils.isEmpty(clientkey)) {
            headerParams.put("clientkey", clientkey);
            this.setHeaders(headerParams);
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> reponse = null;
        String json = null;
        try {
            // The response bytes are decoded with the charset taken from the response headers,
            // with "utf-8" passed as the default.
            json = new String(response.data, HeaderParser.parseCharset(response.headers, "utf-8"));
            reponse = Response.success(new JSONObject(json),
                    HeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            reponse = Response.error(new VolleyError(e));
        } catch (JSONException e) {
            // A body that is not valid JSON is logged and returned as an error response instead of
            // being thrown.
            NetLog.debug(e.getMessage());
            reponse = Response.error(new VolleyError(e));
        }
        return reponse;
    }

    @Override
    public String getBodyContentType() {
        // This uses the same hasFileData test as getBody, so a multipart body is always paired
        // with the boundary parameter that its parts use.
        return hasFileData() ? contentType + "; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public byte[] getBody() {
        return hasFileData() ? buildMultipartBody(fileData) : super.getBody();
    }

    private boolean hasFileData() {
        return (fileData != null && fileData.size() > 0);
    }

    private byte[] buildMultipartBody(List<byte[]> fileData) {
        if (fileData == null || fileData.size() == 0) {
            // This is the same fallback that getBody uses when there is nothing to upload.
            return super.getBody();
        }
        // Both counters are reset before writing, so each getBody call restarts progress from zero
        // against the summed file sizes.
        computeTotalLength();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < fileData.size(); i++) {
            b = new StringBuffer();
            // Each part header is "--boundary", then a disposition with the fixed name "name" and
            // filename "filename", then a content type and a blank line.
            b.append("--").append(boundary).append("\r\n");
            b.append("Content-Disposition: form-data;").append(" name=\"")
                    .append("name").append("\"");
            b.append("; filename=\"").append("filename")
                    .append("\"");
            b.append("\r\n");
            b.append("Content-Type: ").append(getFileContentType())
                    .append("\r\n");
            b.append("\r\n");
            try {
                bos.write(b.toString().getBytes("utf-8"));
                bos.write(fileData.get(i));
                // A CRLF ends the raw bytes of the part before the next delimiter.
                bos.write("\r\n".getBytes("utf-8"));
                // Progress moves once per whole file, after it is copied into the buffer, not as
                // bytes go out. For files of 100 and 300 bytes, it reports (100, 400) and then
                // (400, 400).
                updateProgress(fileData.get(i).length);
            } catch (IOException e) {
                // A write failure is printed, and the loop goes on with the next part.
                e.printStackTrace();
            }
        }

        try {
            // The superclass body is read as a "k=v&k=v" string in the platform default charset,
            // and each pair becomes a form-field part placed after all the file parts.
            bos.write(encodeParams(new String(super.getBody())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        b = new StringBuffer();
        // The closing delimiter "--boundary--\r\n" marks the end of the multipart body.
        b.append("--").append(boundary).append("--\r\n");
        try {
            bos.write(b.toString().getBytes("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private String getFileContentType() {
        // Every file part is labelled image/png, whatever its bytes are.
        return "image/png";
    }

    private void updateProgress(long transferred) {
        if (progressListener != null) {
            // The counters only advance when a listener is set.
            transferredLength += transferred;
            progressListener.onProgress(transferredLength, totalLength);
        }
    }

    private byte[] encodeParams(String params) {
        byte[] paramBytes = null;
        if (params != null) {
            // For "a=1&b=2", two parts named a and b are built. Pairs that do not split into
            // exactly two pieces are dropped, such as "flag", "k=v=w" or "k=" (split drops the
            // trailing empty string). Values are copied as they stand, with no URL decoding.
            String[] paramsArray = params.split("&");
            StringBuilder builder = new StringBuilder();
            if (paramsArray != null && paramsArray.length > 0) {
                for (int i = 0; i < paramsArray.length; i++) {
                    String string = paramsArray[i];
                    if (string != null) {
                        String[] split = string.split("=");
                        if (split != null && split.length == 2) {
                            builder.append(buildFormPart(split[0], split[1]));
                        }
                    }
                }
            }
            NetLog.log("param", "===" + builder.toString());
            // These bytes use the platform default charset, while the file part headers use utf-8.
            paramBytes = builder.toString().getBytes();
        }
        return paramBytes;
    }

    private String buildFormPart(String paramName, String paramValue) {
        StringBuilder builder = new StringBuilder();
        builder.append("--").append(boundary).append("\r\n");
        // The header has no spaces after the colon or semicolon, and the empty line after it
        // separates the header from the value.
        builder.append("Content-Disposition:form-data;name=\"")
                .append(paramName).append("\"\r\n").append("\r\n");
        builder.append(paramValue).append("\r\n");
        return builder.toString();
    }

    /**
     * 计算总长度
     */
    private void computeTotalLength() {
        totalLength = 0;
        transferredLength = 0;
        if (fileData != null && fileData.size() > 0) {
            for (int i = 0; i < fileData.size(); i++) {
                // For files of 100 and 300 bytes, totalLength becomes 400.
                totalLength += fileData.get(i).length;
            }
        }
    }
}
