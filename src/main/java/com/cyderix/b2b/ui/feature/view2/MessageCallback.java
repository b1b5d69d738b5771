/*
 * Single-method callback that hands one message string to its implementer.
 */
package com.cyderix.b2b.ui.feature.view2;

public interface MessageCallback {

    void onMessage(String message);
}
