package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Declares only dismiss2, the same method several other views here declare.
 */
public interface RefreshView {

    void dismiss2();
}
