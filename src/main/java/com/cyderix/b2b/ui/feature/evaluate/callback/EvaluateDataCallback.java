/*
 * View contract for reassigning an assessment to a pkBelong value. Its callback is nullable, so
 * implementers must allow null.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.Nullable;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateDataCallback extends BaseView {

    void changeAssessBelong(@Nullable RequestCallback callback, String assessId, String pkBelong);
}
