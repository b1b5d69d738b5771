/*
 * Callback through which a view receives its window insets and a fullscreen flag.
 */
package com.cyderix.b2b.ui.widget.filter;

interface InsetsAwareView {
    void onInsetsChanged(Object insets, boolean fullscreen);
}
