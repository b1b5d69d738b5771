/*
 * Declares saving either a staff base info edit model or a full staff model, plus unbind; only the
 * callbacks are marked non-null, the model arguments are not.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.listener.RequestCallback;

public interface StaffInfoContract {
    void saveStaffBaseInfo(StaffBaseInfoEditModel model, @NonNull RequestCallback callback);

    void saveStaffInfo(StaffInfoVOModel staff, @NonNull RequestCallback callback);

    void unbind(@NonNull RequestCallback callback);
}
