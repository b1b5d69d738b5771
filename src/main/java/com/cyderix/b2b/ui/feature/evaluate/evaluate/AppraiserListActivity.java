/*
 * Lets the user pick one staff member from a paged list, titled as appraiser, sales owner, sales
 * adviser or creator according to the type extra, and returns the pick to the caller. The base
 * refresh class calls requestPage, which asks the presenter to load a page with this activity as
 * the callback. showPagedList filters and extends that page and hands it to the base class's
 * handler. When no assess id extra was given, choosing an entry in the adapter calls returnResult,
 * which sends the chosen id and name back with RESULT_OK.
 */
package com.cyderix.b2b.ui.feature.evaluate.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.AppraiserPagePresenter;
import com.cyderix.b2b.ui.feature.evaluate.adapter.AppraiserAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：评估师/销售/创建人/销售归属
 * ==========================================
 */
public class AppraiserListActivity extends BaseRefreshActivity implements PagedListCallback {
    private AppraiserPagePresenter mPresenter;
    private AppraiserAdapter mAdapter;

    private String mSource;
    private String mMode;
    private String mSelectedKey;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        mAdapter = new AppraiserAdapter(this);
        return mAdapter;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK,null,0);
    }

    @Override
    public void loadData() {
        super.loadData();
        mSource = getIntent().getStringExtra(AppConstants.selectTypeKey);
        mMode = getIntent().getStringExtra(AppConstants.selectModelKey);
        // start never puts this extra, so when the screen is opened through start it is null and a
        // single selection returns at once.
        mSelectedKey = getIntent().getStringExtra(AppConstants.appraiserListAssessIdKey);

        if(AppConstants.typeSelectAppraiserKey.equals(mSource)||AppConstants.typeSelectAppraiserNoLimitKey.equals(mSource)){
            setCenterItem(TitleBarView.CENTER_TEXT, "选择评估师", 0);
        }else if(AppConstants.typeSelectSaleKey.equals(mSource)){
            setCenterItem(TitleBarView.CENTER_TEXT, "选择销售归属", 0);
        }else if(AppConstants.typeSelectAdviserKey.equals(mSource)){
            setCenterItem(TitleBarView.CENTER_TEXT, "选择销售顾问", 0);
        }else if(AppConstants.typeSelectCreatorKey.equals(mSource)){
            setCenterItem(TitleBarView.CENTER_TEXT, "选择创建人", 0);
        }

        // The presenter is created here, so requestPage relies on loadData having run first.
        mPresenter = new AppraiserPagePresenter(this);
        if(mAdapter!=null) {
            mAdapter.setListener(new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    if(mSelectedKey==null) returnResult();
                }
            });
        }
    }

    private void returnResult(){
        Intent intent = new Intent();
        // With nothing selected, the intent still carries RESULT_OK but has no id or name extras.
        if(mAdapter!=null && mAdapter.getSelectedAppraiser()!=null){
            intent.putExtra("appraiser_id_key",mAdapter.getSelectedAppraiser().getId());
            intent.putExtra("appraiser_name_key",mAdapter.getSelectedAppraiser().getName());
        }
        setResult(Activity.RESULT_OK,intent);
        finish();
    }


    @Override
    public void requestPage(int pageIndex, int pageSize) {
        mPresenter.loadAppraisers(pageIndex,pageSize,this);
    }


    @Override
    public void showPagedList(int pageIndex, int pageSize, @NonNull List dataList) {
        List<AppraiserModel> items = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            AppraiserModel item = (AppraiserModel) dataList.get(i);
            if("1".equals(item.getStatus())) items.add(item);
        }

        // In the with-none mode, a placeholder with an empty id goes at the front of each
        // delivered page. It reads "暂不归属" for the sales-owner type and "不限" for every other type
        // except the unlimited appraiser type, which gets none. Example: a page of three models
        // with statuses "1", "0" and "1", opened for sales owner in this mode, becomes the
        // placeholder, the first model, the third model and the trailing item: four entries.
        if(AppConstants.selectedModelWithNoneKey.equals(mMode)) {
            if(AppConstants.typeSelectSaleKey.equals(mSource)){
                AppraiserModel noneItem = new AppraiserModel("","暂不归属",true);
                items.add(0,noneItem);
            }else if(!AppConstants.typeSelectAppraiserNoLimitKey.equals(mSource)) {
                AppraiserModel noneItem = new AppraiserModel("", "不限", true);
                items.add(0, noneItem);
            }
        }

        // An item built from 1260 is appended after filtering, so no page reaches the handler
        // empty.
        AppraiserModel labelItem = new AppraiserModel(1260);
        items.add(labelItem);

        // Page index, page size and list travel to the base class's handler in arg1, arg2 and obj,
        // tagged with what 1.
        Message message = new Message();
        message.arg1 = pageIndex;
        message.arg2 = pageSize;
        message.obj = items;
        message.what = 1;
        handler.sendMessage(message);
    }

    // 选择类型 评估师/销售归属
    public static void start(Activity activity, int targetCode, String type, String mode) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(AppConstants.selectTypeKey, type);
        i.putExtra(AppConstants.selectModelKey,mode);
        i.setClass(activity, AppraiserListActivity.class);
        activity.startActivityForResult(i, targetCode);
    }
}
