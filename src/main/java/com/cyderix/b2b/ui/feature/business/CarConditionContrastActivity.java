/*
 * Shows a read-only list comparing a car's condition items, all taken from the EntityDetails
 * passed in the launch intent. Auto refresh, pull-to-refresh and load-more are turned off, and
 * requestPage is empty, so loadData is the only place rows are filled. The back key and the 关闭
 * button both close the screen with the same slide-out animation.
 */
package com.cyderix.b2b.ui.feature.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityBusinseeDetail;
import com.cyderix.b2b.ui.feature.business.adapter.ConditionContrastAdapter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 车况对比
 */
public class CarConditionContrastActivity extends BaseRefreshActivity {
    public static final String EXTRA_ENTITY_DETAILS = "entity_details";
    private ConditionContrastAdapter contrastAdapter;
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_TEXT, "关闭", 0);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "车况对比", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        contrastAdapter = new ConditionContrastAdapter(this);
        return contrastAdapter;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // Applied after the base left-click handling so the screen leaves with the push-up finish
        // animation instead of the default one.
        overridePendingTransition(R.anim.push_up_in_finish, R.anim.push_up_out_finish);
    }

    @Override
    public void loadData() {
        super.loadData();
        EntityBusinseeDetail.EntityDetails entityDetails = (EntityBusinseeDetail.EntityDetails) getIntent().getSerializableExtra(EXTRA_ENTITY_DETAILS);
        if (entityDetails != null) {
            List<EntityBusinseeDetail.EntityCarCompare> entityCarCompares = entityDetails.getCompare();
            // A missing extra, a null compare list or an empty one leaves the adapter with no
            // rows.
            if (entityCarCompares != null && entityCarCompares.size() > 0) {
                contrastAdapter.setItems(entityCarCompares, true);
            }
        }
    }

    @Override
    public void requestPage(int currentPage, int PageSize) {

    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Routes the back key through onLeftClick so it plays the same closing animation, and
        // returns true so the key counts as handled.
        onLeftClick();
        return true;
    }

    public static void start(Context context, EntityBusinseeDetail.EntityDetails entityDetails) {
        Intent intent = new Intent(context, CarConditionContrastActivity.class);
        intent.putExtra(EXTRA_ENTITY_DETAILS, entityDetails);
        context.startActivity(intent);
    }
}
