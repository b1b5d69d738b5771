/*
 * Sends add and update requests for one staff record. Each request runs only when
 * view.isInputValid passes, and the result goes back to the same StaffAuthView together with the
 * caller's staff object. The RequestCallback judges each reply through onAccept and receives
 * transport errors through onError. The view learns the outcome through onStaffAdded or
 * onStaffUpdated.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.ui.feature.mine.presenter.StaffContract;
import com.cyderix.b2b.ui.feature.mine.view.StaffAuthView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditEmployeePresenterImpl implements StaffContract {
    /**
     * The same view both gates the requests and receives their results.
     */
    private StaffAuthView view;

    public EditEmployeePresenterImpl(StaffAuthView view) {
        this.view = view;
    }

    @Override
    public void addStaff(@NonNull final StaffInfoVOModel staff, @NonNull final RequestCallback callback) {
        // When the view reports invalid input, nothing is sent and no callback fires.
        if (view.isInputValid()) {
            view.showLoadingIndicator();
            ApiClient2.addEmployee(staff, new Callback<BaseModel<RespAddEmployee>>() {
                @Override
                public void onResponse(Call<BaseModel<RespAddEmployee>> call, Response<BaseModel<RespAddEmployee>> response) {
                    // An accepted reply without data sends nothing to the view, so the add then
                    // has no visible result.
                    if (callback.onAccept(response.body())) {
                        if (response.body().getData() != null) {
                            // Copies the server-assigned id into the caller's staff object before
                            // it is shown.
                            staff.setId(response.body().getData().getId());
                            view.onStaffAdded(true,staff);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<RespAddEmployee>> call, Throwable t) {
                    callback.onError(t);
                    // On failure the view still receives the unchanged staff, flagged false.
                    view.onStaffAdded(false,staff);
                }
            });
        }
    }


    /**
     * The position is not used in the request; it is handed back unchanged so the view knows which
     * row to refresh.
     */
    @Override
    public void updateStaff(final int position,@NonNull  final StaffInfoVOModel staff, @NonNull final RequestCallback callback) {
        // Unlike addStaff, no loading indicator is shown before the request.
        if (view.isInputValid()) {
            ApiClient2.updateStaffInfo(staff, new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if (callback.onAccept(response.body())) {
                        // The view gets back the same staff object that was sent, so no
                        // server-side changes are applied to it.
                        view.onStaffUpdated(true,position,staff);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    callback.onError(t);
                    // A transport failure still reaches the view, flagged false, with the same
                    // position and staff.
                    view.onStaffUpdated(false,position,staff);
                }
            });
        }
    }
}
