/*
 * Closes a Closeable and swallows any IOException, skipping null.
 */
package com.cyderix.b2b.engine.util.city;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams without caring whether that fails. */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Runtime exceptions from close still propagate to the caller.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
