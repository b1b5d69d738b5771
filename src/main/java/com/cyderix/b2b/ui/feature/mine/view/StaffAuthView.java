package com.cyderix.b2b.ui.feature.mine.view;

import android.support.annotation.Nullable;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

public interface StaffAuthView {

    void onStaffInfoLoaded(boolean success, int offset, @Nullable StaffInfoVOModel entity);

    void onStaffInfoSaved(boolean success, @Nullable StaffInfoVOModel entity);

    boolean isSwitchEnabled();

    boolean isSubmitEnabled();

    boolean isDeleteEnabled();

    boolean isEditEnabled();

    void reloadStaff();
}
