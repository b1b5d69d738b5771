package com.cyderix.b2b.ui.feature.mine.view;

/**
 * Declares only clearInput, the same method AccountActionView declares.
 */
public interface RefreshView {

    void clearInput();
}
