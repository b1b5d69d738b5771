/*
 * Declares loading the staff list and removing an account by id, the removal also passing a
 * position.
 */
package com.cyderix.b2b.ui.feature.mine.presenter;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;

public interface StaffListContract {
    void loadStaffList(@NonNull RequestCallback callback);

    void removeStaff(String accountId, int position, @NonNull RequestCallback callback);
}
