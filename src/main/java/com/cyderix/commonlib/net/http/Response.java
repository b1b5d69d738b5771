package com.cyderix.commonlib.net.http;

/** Types of the common library's HTTP answers. */
public class Response {

    /** Reports the bytes of a download or upload so far and its total. */
    public interface ProgressListener extends com.cyderix.commonlib.net.ProgressListener {
    }
}
