/*
 * Callback pair reporting that an int index was added or removed.
 */
package com.cyderix.b2b.listener;

/**
 * 下标变化监听
 */
public interface IndexChangeListener {

    void onIndexAdded(int index);

    void onIndexRemoved(int index);
}
