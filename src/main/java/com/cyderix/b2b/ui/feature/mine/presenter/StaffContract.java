/*
 * Declares adding and updating a StaffInfoVOModel; the update also takes an int position, and both
 * report through a RequestCallback.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.listener.RequestCallback;

public interface StaffContract {
    void addStaff(@NonNull StaffInfoVOModel staff, @NonNull RequestCallback callback);

    void updateStaff(int position, @NonNull StaffInfoVOModel staff, @NonNull RequestCallback callback);
}
