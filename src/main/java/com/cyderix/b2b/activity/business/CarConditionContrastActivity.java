/*
 * Shows a read-only car-condition comparison list taken from the intent extra. `start` packs an
 * `EntityDetails` into the intent, and `loadData` reads it back and hands its compare list to the
 * adapter. Refresh and paging are off, and closing by button or back plays a push-up exit
 * animation.
 */
package com.cyderix.b2b.activity.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.CarCompareAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityBusinseeDetail;

import java.util.List;

/**
 * <p>
 * 车况对比，弹窗形式
 */
public class CarConditionContrastActivity extends BaseRefreshActivity {
    public static final String EXTRA_ENTITY_DETAILS = "entity_details";
    private List<EntityBusinseeDetail.EntityCarCompare> compares;
    private CarCompareAdapter adapter;

    @Override
    public void initView(View topLayoutView) {
        super.initView(topLayoutView);
        setTitleLeft(1013, "关闭", 0);
        setTitleCenter(1031, "车况对比", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new CarCompareAdapter(this);
        return adapter;
    }

    @Override
    public void onItemSelected(int position, int model) {
    }

    /**
     * Refresh, load-more and auto-load are all off because the whole list comes from the intent
     * and there is nothing to fetch.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return false;
    }

    /**
     * 结束界面时使用上推动画
     */
    @Override
    public void finishWithAnimation() {
        super.finishWithAnimation();
        // `overridePendingTransition` must come right after the finish so it replaces the default
        // exit transition.
        overridePendingTransition(R.anim.push_up_in_finish, R.anim.push_up_out_finish);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The extra is read as a `Serializable` and cast back, so callers must go through `start`,
        // or put an `EntityDetails` under the same key.
        EntityBusinseeDetail.EntityDetails details = (EntityBusinseeDetail.EntityDetails) getIntent().getSerializableExtra(EXTRA_ENTITY_DETAILS);
        if (details != null) {
            compares = details.getCompare();
            // A missing or empty compare list is never passed to the adapter, so the list stays as
            // created.
            if(compares!=null&&compares.size()>0){
               adapter.setData(compares,true);
            }
        }

    }

    @Override
    public boolean handleBackPressed() {
        // Back is routed through `finishWithAnimation`, so the push-up exit also plays here, and
        // the press is reported as handled.
        finishWithAnimation();
        return true;
    }

    public static void start(Context context, EntityBusinseeDetail.EntityDetails details) {
        Intent intent = new Intent(context, CarConditionContrastActivity.class);
        intent.putExtra(EXTRA_ENTITY_DETAILS, details);
        context.startActivity(intent);
    }
}
