/*
 * Lists appraisers for the overhaul filter. initView creates AppraiserPresenter and starts a
 * refresh, and the presenter returns rows through showAppraisers. Picking a row writes its id into
 * the shared ParamBody.OverhaulFilterBody and posts it on EventBus. Pull-to-refresh and load-more
 * are off, so the list is fetched once per refresh.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.os.Message;
import android.support.annotation.z;
import android.view.View;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.evaluate.adapter.AppraiserAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.impl.AppraiserPresenter;
import com.cyderix.b2b.view.AppraiserView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.ParamBody;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OverhualAppraiserAFragment extends BaseRefreshFragment implements AppraiserView {

    private AppraiserAdapter adapter;
    private AppraiserPresenter presenter;
    private String appraiserName;
    private String appraiserId;

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        presenter = new AppraiserPresenter(this);

        startRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // adapter is assigned in createAdapter, so createAdapter must have run before initData or
        // this call fails.
        adapter.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (adapter != null && adapter.getSelectedItem() != null) {
                    ParamBody.OverhaulFilterBody filterBody = ParamBody.OverhaulFilterBody.getInstance();
                    // Posting returns the activity to the list page and refreshes the list with
                    // this appraiser id; choosing the 不限 row writes its empty id.
                    filterBody.overhaulerId = adapter.getSelectedItem().getId();
                    EventBus.getDefault().post(filterBody);
                } else {
                    TipHelper.with(getActivity()).showTip("请先选择评估师", R.mipmap.ic_warnning);
                }
            }
        });
    }

    @Override
    public void showAppraisers(int pageIndex, int pageSize, @z List appraiserModels) {
        if (appraiserModels != null) {
            //设置可用的信息,添加选择不限
            List<AppraiserModel> newModels = new ArrayList<>();
            for (int index = 0; index < appraiserModels.size(); index++) {
                AppraiserModel model = (AppraiserModel) appraiserModels.get(index);
                // Only rows whose status is "1" are kept; for example, three rows with statuses
                // "1", "0" and "1" become two, and then four once the entries below are added at
                // each end.
                if ("1".equals(model.getStatus())) {
                    newModels.add(model);
                }
            }
            // The 不限 entry with an empty id goes first so it sits above every appraiser, and the
            // entry built from 1260 is appended last.
            newModels.add(0, new AppraiserModel("", "不限", true));
            newModels.add(new AppraiserModel(1260));

            Message message = new Message();
            message.arg1 = pageIndex;
            message.arg2 = pageSize;
            message.obj = newModels;
            message.what = 1;

            mHandler.sendMessage(message);
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new AppraiserAdapter(getActivity());
        return adapter;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        presenter.loadAppraisers(pageIndex, pageSize, this);
    }

}
