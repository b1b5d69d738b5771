package com.cyderix.b2b.ui.feature.mine.view;

import android.support.annotation.Nullable;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

public interface IEditEmployeeView {

    void editResult(boolean success, int offset, @Nullable StaffInfoVOModel entity);

    void addResult(boolean success, @Nullable StaffInfoVOModel entity);

    boolean checkName();

    boolean checkPhone();

    boolean checkDuty();

    boolean verify();

    void showDia();
}
