package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

import java.util.List;

/**
 * View side for the staff list. It receives the loaded list and the row removed after a delete:
 * the role of StaffListView, whose members (the same signatures, in the same order) lead here.
 */
public interface IEmployeeManagerView extends StaffListView {

    void setEmployeeList(List<StaffInfoVOModel> models);

    void deleteEmployee(int position);

    @Override
    default void onStaffListLoaded(List<StaffInfoVOModel> models) {
        setEmployeeList(models);
    }

    @Override
    default void onStaffRemoved(int position) {
        deleteEmployee(position);
    }
}
