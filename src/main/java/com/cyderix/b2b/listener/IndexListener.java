package com.cyderix.b2b.listener;

/**
 * 用于下标变化监听
 */
public interface IndexListener {

    /**
     * 下标监听
     *
     * @param index 下标
     */
    void onIndexSelected(int index);
}
