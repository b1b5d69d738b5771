/*
 * Declares the home screen's loading operations, each reporting through a non-null
 * RequestCallback, plus onTimeChanged and an onDestroy hook for the end of the screen.
 */
package com.cyderix.b2b.ui.feature.index.presenter;

import android.support.annotation.NonNull;

import com.frame.core.base.BasePresenter;
import com.cyderix.b2b.listener.RequestCallback;

/**
 *@desc:
 * 定义与View交互的功能和数据操作
 */
public interface IndexPresenter extends BasePresenter{

    void onTimeChanged(int type,@NonNull RequestCallback callback);

    //加载时间数据
    void loadIndexTime(String[] ids,@NonNull RequestCallback callback);

    //加载广告数据
    void loadAd(@NonNull RequestCallback callback);

    //加载抢购数据
    void loadRushToBuy(String[] ids,@NonNull RequestCallback callback);

    //加载当前热门词条
    void loadPopularOptions(@NonNull RequestCallback callback);

    void onDestroy();
}
