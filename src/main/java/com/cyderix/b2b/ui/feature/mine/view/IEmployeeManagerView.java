package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

import java.util.List;

/**
 * View side for the staff list. It receives the loaded list and the row removed after a delete.
 */
public interface IEmployeeManagerView {

    void setEmployeeList(List<StaffInfoVOModel> models);

    void deleteEmployee(int position);
}
