package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.z;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateTagCallback extends BaseView {

    void onTag(@z String tag, @z RequestCallback callback);
}
