/*
 * Callbacks for adding and updating staff, where the entity may be null and updates carry the row
 * position. Also declares field checks and a loading indicator.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import android.support.annotation.Nullable;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

public interface StaffAuthView {

    void onStaffUpdated(boolean success, int position, @Nullable StaffInfoVOModel entity);

    void onStaffAdded(boolean success, @Nullable StaffInfoVOModel entity);

    boolean isNameValid();

    boolean isPhoneValid();

    boolean isDutyValid();

    boolean isInputValid();

    void showLoadingIndicator();
}
