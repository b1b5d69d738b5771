/*
 * City picker list screen. The adapter is built around the application's current city, and the
 * presenter loads city lists. Each loaded list gets header rows added at its front and is handed
 * to the base class's handler for display. Choosing an entry triggers another load through the
 * presenter.
 */
package com.cyderix.b2b.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.z;
import android.view.View;

import com.a.a.b.k;
import com.cyderix.b2b.PaiApplication;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.CityListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.SwitchCityPresenterImpl;
import com.cyderix.b2b.presenter.SwitchCityPresenter;
import com.cyderix.b2b.view.SwitchCityView;
import com.cyderix.b2b.net.model.CityModel;

import java.util.List;

/**
 * 切换城市界面
 */
public class SwitchCityActivity extends BaseRefreshActivity
        implements SwitchCityView {
    private SwitchCityPresenter presenter;

    private CityModel currentCity;


    @Override
    public BaseListAdapter createAdapter() {
        // Snapshot of the application's city; onCityListLoaded depends on this having run first,
        // because it dereferences currentCity.
        currentCity = PaiApplication.getInstance().getCityModel();

        return new CityListAdapter(this, currentCity);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setHeaderText(1031, "切换城市", -1);
        setHeaderImage(1012, null, R.mipmap.ic_close);
        k.a(this, getResources().getColor(R.color.colorPrimary), 0.1F);

    }


    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void initData() {
        super.initData();
        presenter = new SwitchCityPresenterImpl(this);
    }

    //当城市的列表加载出来,回调到这里
    @Override
    public void onCityListLoaded(@z List<CityModel> cityList, int arg2){

        // Inserts at index 0 three times on the caller's list, which must be mutable. Example: [A,
        // B] becomes [全部城市, A, B], then [current, 全部城市, A, B], then [当前区域, current, 全部城市, A, B]. A
        // null list sends nothing.
        if (cityList != null) {

            //依次在头部插入"全部城市"、当前城市和"当前区域",最终顺序与插入顺序相反
            cityList.add(0, new CityModel(6002, "全部城市"));
            // Marks the current city entry as the default before it is inserted.
            currentCity.setDef(true);
            cityList.add(0, currentCity);

            cityList.add(0, new CityModel(6002, "当前区域"));

            // A message with what 1 and arg1 1 carries the list and passes arg2 through unchanged
            // to the base class's mHandler.
            Message msg = new Message();
            msg.arg1=1;
            msg.arg2=arg2;
            msg.obj=cityList;
            msg.what=1;
            mHandler.sendMessage(msg);
        }
    }


    @Override
    public void onCitySelected(int index, int selected) {
        // The clicked index is ignored; only the selected value goes to the presenter for a
        // reload.
        presenter.loadCityList(this, selected);
    }


    public static void startSwitchCityActivity(Context context) {
        Intent intent = new Intent();
        // CLEAR_TOP closes the activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, SwitchCityActivity.class);
        context.startActivity(intent);
    }
}
