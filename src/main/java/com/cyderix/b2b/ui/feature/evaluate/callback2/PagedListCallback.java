/*
 * Hands the view one page of items, together with the page number and the total.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback2;

import android.support.annotation.NonNull;

import java.util.List;

public interface PagedListCallback {
    /**
     * 显示分页列表数据
     */
    void showPagedList(int page, int total, @NonNull List items);
}
