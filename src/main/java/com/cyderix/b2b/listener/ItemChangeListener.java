package com.cyderix.b2b.listener;

/**
 * 条目变化监听
 */
public interface ItemChangeListener {

    /**
     * 添加对象
     */
    void onItemAdded(Object object);

    /**
     * 删除对象
     */
    void onItemRemoved(Object object);


}
