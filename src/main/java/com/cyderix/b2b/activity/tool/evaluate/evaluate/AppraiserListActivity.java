/*
 * Shows a pageable list of people from AppraiserPresenter for the user to pick one. The title, and
 * an optional leading choice, depend on which screen opened it. initData reads the source type,
 * the mode and an optional selected id, then sets up the presenter and the selection listener.
 * loadData asks the presenter for a page, and onDataLoaded filters and extends it before posting
 * it to the inherited handler. When no selected id came in, picking an item returns its id and
 * name as the activity result.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;
import android.view.View;

import com.cyderix.b2b.adapter.AppraiserAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.callback.AppraiserView;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.data.source.AppraiserPresenter;
import com.cyderix.b2b.model.AppraiserModel;
import com.cyderix.b2b.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择评估师页面
 */
public class AppraiserListActivity extends BaseRefreshActivity implements AppraiserView {
    private AppraiserPresenter presenter;
    private AppraiserAdapter adapter;
    private String sourceType; // 页面来源：评估师、销售归属、销售顾问、创建人
    private String mode; //页面模式
    private String selectedId; //已选择的Id


    @Override
    public BaseListAdapter createAdapter() {
        // The adapter is kept in a field so that initData can attach the selection listener and
        // returnResult can read the chosen item.
        adapter = new AppraiserAdapter(this);
        return adapter;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setToolbarImage(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();

        sourceType = getIntent().getStringExtra(AppConstants.SOURCE_TYPE);
        mode = getIntent().getStringExtra(AppConstants.MODE);
        selectedId = getIntent().getStringExtra(AppConstants.APPRAISER_ID_KEY);

        // A source type that matches none of these branches leaves the toolbar title unset.
        if (AppConstants.SOURCE_TYPE_EVALUATE.equals(sourceType) || AppConstants.SOURCE_TYPE_RESERVE_APPRAISER.equals(sourceType)) {
            setToolbarText(1031, "选择评估师", 0);
        } else if (AppConstants.SOURCE_TYPE_BILL.equals(sourceType)) {
            setToolbarText(1031, "选择销售归属", 0);
        } else if (AppConstants.SOURCE_TYPE_FOLLOW.equals(sourceType)) {
            setToolbarText(1031, "选择销售顾问", 0);
        } else if (AppConstants.SOURCE_TYPE_CREATE.equals(sourceType)) {
            setToolbarText(1031, "选择创建人", 0);
        }
        presenter = new AppraiserPresenter(this);

        //未传入已选Id时，Item被选中后直接将结果返回
        if (adapter != null) {
            adapter.setOnItemSelectListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // When an id was passed in, selecting an item only changes the adapter's
                    // choice and the screen stays open.
                    if (selectedId == null) {
                        returnResult();
                    }
                }
            });
        }
    }

    /**
     * 选中后，返回结果
     */
    private void returnResult() {
        Intent intent = new Intent();
        // With no selected item the caller still gets RESULT_OK, but the intent carries no id or
        // name extras.
        if(adapter != null && adapter.getSelectedItem() != null) {
            intent.putExtra("appraiser_id_key", adapter.getSelectedItem().getId());
            intent.putExtra("appraiser_name_key", adapter.getSelectedItem().getName());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadData(int page, int pageSize) {
        // This activity is passed as the callback, so the presenter's results arrive in
        // onDataLoaded.
        presenter.loadAppraiserList(page, pageSize, this);
    }

    @Override
    public void onDataLoaded(int page, int pageSize, @z List list) {
        // A null list posts nothing, so the page is not updated.
        if (list != null) {
            //只保留状态为1的评估师
            List res = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                AppraiserModel model = (AppraiserModel) list.get(i);
                if ("1".equals(model.getStatus())) {
                    res.add(model);
                }
            }

            // For example, statuses 1, 0, 1 in filter mode from the follow source give [不限, first,
            // third, trailer]. From the bill source the leading entry is 暂不归属 instead, and for
            // reserve appraiser there is none. Outside filter mode only the filtered items and the
            // trailer remain.
            if (AppConstants.STATUS_FILTER.equals(mode)) {
                if (AppConstants.SOURCE_TYPE_BILL.equals(sourceType)) {
                    res.add(0, new AppraiserModel("", "暂不归属", true));
                } else if (!AppConstants.SOURCE_TYPE_RESERVE_APPRAISER.equals(sourceType)) {
                    res.add(0, new AppraiserModel("", "不限", true));
                }
            }
            // Each delivered page ends with this item built from 1260, placed after the leading
            // option and the filtered entries.
            res.add(new AppraiserModel(1260));
            // The page is posted as a what=1 message with page and size in arg1 and arg2 and the
            // list in obj, for the inherited handler to apply.
            Message msg = new Message();
            msg.arg1 = page;
            msg.arg2 = pageSize;
            msg.obj = res;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 启动该 Activity
     *
     * @param aty            activity
     * @param requestCode    请求code
     * @param sourceType     页面来源类型
     * @param mode           页面模式
     */
    public static void start(Activity aty, int requestCode, String sourceType, String mode) {
        // Only the source type and mode are sent, so selectedId is null when the screen is opened
        // this way, and any pick returns at once.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.SOURCE_TYPE, sourceType);
        intent.putExtra(AppConstants.MODE, mode);
        intent.setClass(aty, AppraiserListActivity.class);
        aty.startActivityForResult(intent, requestCode);
    }
}
