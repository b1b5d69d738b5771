package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.StaffInfoVOModel;

import java.util.List;

/**
 * View side for a staff list. It receives loaded models and the row removed after a delete.
 */
public interface StaffListView {

    void onStaffListLoaded(List<StaffInfoVOModel> models);

    void onStaffRemoved(int position);
}
