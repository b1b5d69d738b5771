/*
 * Paged picker for a person such as an appraiser, sales owner, sales consultant or creator, chosen
 * by the type extra. The base refresh activity calls loadData per page, the presenter fetches that
 * page and calls back onAppraiserListLoaded, which filters the rows and posts them to the base
 * handler for display. Picking an item through the adapter ends the screen with the chosen id and
 * name.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;
import android.view.View;

import com.cyderix.b2b.adapter.AppraiserAdapter;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.business.impl.AppraiserPresenter;
import com.cyderix.b2b.callback.AppraiserListView;
import com.cyderix.b2b.callback.OnItemSelectListener;
import com.cyderix.b2b.model.AppraiserModel;

import java.util.ArrayList;
import java.util.List;

public class AppraiserListActivity extends BaseRefreshActivity implements AppraiserListView {
    private AppraiserAdapter adapter;
    private AppraiserPresenter presenter;
    /**
     * Read from the selected-id extra, which start never sets, so when launched through start it
     * stays null and a tap returns at once.
     */
    private String selectedId;
    private String type;
    private String source;

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new AppraiserAdapter(this);
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackItem(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra(AppConstants.KEY_APPRAISER_TYPE);
        source = getIntent().getStringExtra(AppConstants.KEY_APPRAISER_SOURCE);
        selectedId = getIntent().getStringExtra(AppConstants.KEY_SELECTED_ID);
        // Both appraiser types share one title; a type matching none of these branches leaves the
        // title unset.
        if (AppConstants.TYPE_APPRAISER.equals(type) || AppConstants.TYPE_APPRAISER_REQUIRED.equals(type)) {
            setTitleItem(1031, "选择评估师", 0);
        } else if (AppConstants.TYPE_SALES_OWNER.equals(type)) {
            setTitleItem(1031, "选择销售归属", 0);
        } else if (AppConstants.TYPE_SALES_CONSULTANT.equals(type)) {
            setTitleItem(1031, "选择销售顾问", 0);
        } else if (AppConstants.TYPE_CREATOR.equals(type)) {
            setTitleItem(1031, "选择创建人", 0);
        }
        presenter = new AppraiserPresenter(this);
        if (adapter != null) {
            adapter.setOnItemSelectListener(new OnItemSelectListener() {
                @Override
                public void onItemSelect(int position) {
                    if (selectedId == null) {
                        returnSelected();
                    }
                }
            });
        }
    }

    private void returnSelected() {
        Intent intent = new Intent();
        // With nothing selected the result is still RESULT_OK but carries no id or name extras.
        if (adapter != null && adapter.getSelectedItem() != null) {
            intent.putExtra("appraiser_id_key", adapter.getSelectedItem().getId());
            intent.putExtra("appraiser_name_key", adapter.getSelectedItem().getName());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(int currentPage, int pageSize) {
        presenter.getAppraiserList(currentPage, pageSize, this);
    }

    @Override
    public void onAppraiserListLoaded(int currentPage, int totalPage, @z List list) {
        if (list != null) {
            List<AppraiserModel> returnList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AppraiserModel model = (AppraiserModel) list.get(i);
                // Only rows whose status equals "1" are kept; a null status is dropped because the
                // comparison starts from the literal.
                if ("1".equals(model.getStatus())) {
                    returnList.add(model);
                }
            }
            // In filter mode a blank-id entry goes first: the sales-owner type gets its own label,
            // the required-appraiser type gets none, and every other type gets another label; this
            // runs on each loaded page.
            if (AppConstants.SOURCE_FILTER.equals(source)) {
                // 添加不限
                if (AppConstants.TYPE_SALES_OWNER.equals(type)) {
                    returnList.add(0, new AppraiserModel("", "暂不归属", true));
                } else if (!AppConstants.TYPE_APPRAISER_REQUIRED.equals(type)) {
                    returnList.add(0, new AppraiserModel("", "不限", true));
                }
            }
            // An entry built from 1260 is appended after all rows on every page.
            returnList.add(new AppraiserModel(1260));
            // Packs the page number into arg1, the total page count into arg2 and the filtered
            // list into obj, tagged with what 1.
            Message msg = new Message();
            msg.arg1 = currentPage;
            msg.arg2 = totalPage;
            msg.obj = returnList;
            msg.what = 1;
            // 交给基类的 Handler 刷新列表
            handler.sendMessage(msg);
        }
    }

    /**
     * 开启当前activity
     *
     * @param type   类型(评估师 AppConstants.TYPE_APPRAISER 等)
     * @param source 来源(不限 AppConstants.SOURCE_FILTER)
     */
    public static void start(Activity activity, int requestCode, String type, String source) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.KEY_APPRAISER_TYPE, type);
        intent.putExtra(AppConstants.KEY_APPRAISER_SOURCE, source);
        intent.setClass(activity, AppraiserListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
