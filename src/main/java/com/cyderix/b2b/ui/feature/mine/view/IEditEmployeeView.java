package com.cyderix.b2b.ui.feature.mine.view;

import android.support.annotation.Nullable;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

/**
 * The employee form's view as its screen names the members: the role of StaffAuthView, whose
 * members (the same signatures, in the same order) lead here.
 */
public interface IEditEmployeeView extends StaffAuthView {

    void editResult(boolean success, int position, @Nullable StaffInfoVOModel entity);

    void addResult(boolean success, @Nullable StaffInfoVOModel entity);

    boolean checkName();

    boolean checkPhone();

    boolean checkDuty();

    boolean verify();

    void showDia();

    @Override
    default void onStaffUpdated(boolean success, int position, @Nullable StaffInfoVOModel entity) {
        editResult(success, position, entity);
    }

    @Override
    default void onStaffAdded(boolean success, @Nullable StaffInfoVOModel entity) {
        addResult(success, entity);
    }

    @Override
    default boolean isNameValid() {
        return checkName();
    }

    @Override
    default boolean isPhoneValid() {
        return checkPhone();
    }

    @Override
    default boolean isDutyValid() {
        return checkDuty();
    }

    @Override
    default boolean isInputValid() {
        return verify();
    }

    @Override
    default void showLoadingIndicator() {
        showDia();
    }
}
