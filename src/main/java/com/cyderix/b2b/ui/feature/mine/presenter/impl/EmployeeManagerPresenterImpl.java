/*
 * Loads the staff list and removes single staff members for a StaffListView. Both requests go
 * through ApiClient2, leave the decision on each reply to the caller's RequestCallback.onAccept,
 * and report transport errors to onError. The view is told only about accepted results.
 */
package com.cyderix.b2b.ui.feature.mine.presenter.impl;

import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.ui.feature.mine.presenter.StaffListContract;
import com.cyderix.b2b.ui.feature.mine.view.StaffListView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeManagerPresenterImpl implements StaffListContract {
    /**
     * This field is package-private and is set once by the constructor.
     */
    StaffListView view;

    public EmployeeManagerPresenterImpl(StaffListView view) {
        this.view = view;
    }


    /**
     * Nothing is checked and no loading indicator is shown before the request.
     */
    @Override
    public void loadStaffList(@NonNull final RequestCallback callback) {
        ApiClient2.queryStaffList(new Callback<BaseModel<List<StaffInfoVOModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<StaffInfoVOModel>>> call, Response<BaseModel<List<StaffInfoVOModel>>> response) {
                // A rejected reply leaves the view as it was, so it keeps showing the list it had.
                if (callback.onAccept(response.body())) {
                    // The data inside the body may still be null; the view receives it as it is.
                    if (response.body() != null) {
                        view.onStaffListLoaded(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<StaffInfoVOModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    @Override
    public void removeStaff(String accountId, final int position, @NonNull final RequestCallback callback) {
        // Only the accountId is sent; the position stays on this side and is used only when the
        // server accepts.
        ApiClient2.queryStaffById(accountId, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // The view removes the row only after the server accepts, using the caller's
                    // position unchanged.
                    view.onStaffRemoved(position);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // On failure the row stays, and only the callback is told.
                callback.onError(t);
            }
        });
    }
}
