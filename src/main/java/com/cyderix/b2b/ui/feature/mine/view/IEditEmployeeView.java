package com.cyderix.b2b.ui.feature.mine.view;

import android.support.annotation.Nullable;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

/**
 * The employee form's view as its screen names the members: the role of StaffAuthView, whose
 * members (the same signatures, in the same order) lead here.
 */
public interface IEditEmployeeView extends StaffAuthView {

    void editResult(boolean success, int offset, @Nullable StaffInfoVOModel entity);

    void addResult(boolean success, @Nullable StaffInfoVOModel entity);

    boolean checkName();

    boolean checkPhone();

    boolean checkDuty();

    boolean verify();

    void showDia();

    @Override
    default void onStaffInfoLoaded(boolean success, int offset, @Nullable StaffInfoVOModel entity) {
        editResult(success, offset, entity);
    }

    @Override
    default void onStaffInfoSaved(boolean success, @Nullable StaffInfoVOModel entity) {
        addResult(success, entity);
    }

    @Override
    default boolean isSwitchEnabled() {
        return checkName();
    }

    @Override
    default boolean isSubmitEnabled() {
        return checkPhone();
    }

    @Override
    default boolean isDeleteEnabled() {
        return checkDuty();
    }

    @Override
    default boolean isEditEnabled() {
        return verify();
    }

    @Override
    default void reloadStaff() {
        showDia();
    }
}
