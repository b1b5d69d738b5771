/*
 * Shows a fixed three-column grid of tool entries. onCreate sets the layout and title bar.
 * initView configures the injected XRecyclerView with refresh and load-more turned off. loadData
 * then builds six EntityTool items from parallel title and icon arrays and hands them to a
 * ToolAdapter.
 */
package com.cyderix.b2b.ui.feature.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.entity.EntityTool;
import com.cyderix.b2b.ui.feature.tool.adapter.ToolAdapter;
import com.cyderix.b2b.ui.widget.DividerItemDecoration;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具
 */
public class ToolsActivity extends CustomBaseActivity{

    /**
     * Injected by ToolsActivity$$ViewBinder from rv_fragment_tool; it must be bound before
     * initView uses it.
     */
    @Bind(R.id.rv_fragment_tool) XRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tool);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "工具", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // 1 is the vertical orientation, so the grid scrolls downward with three cells per row.
        gridLayoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // The list is built locally and has a fixed size, so pull refresh and load more are
        // switched off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        EventReporter.onEvent(ToolsActivity.this, "3");
    }

    @Override
    public void loadData() {
        ToolAdapter toolAdapter = new ToolAdapter(this);
        List<EntityTool> items = new ArrayList<>();
        // Titles and icons are paired by index, so both arrays must keep the same order and
        // length; the loop runs over toolTitles, so a title without a matching icon throws
        // ArrayIndexOutOfBoundsException.
        String[] toolTitles = {"串车", "微营销", "维保查询", "收车估价", "违章查询", "风向标"};
        int[] pictures = {R.mipmap.ic_tool_chc, R.mipmap.ic_tool_wyx, R.mipmap.ic_tool_wb,
                R.mipmap.ic_tool_gj, R.mipmap.ic_tool_weiz, R.mipmap.ic_tool_fxb};
        for(int i=0; i<toolTitles.length; i++) {
            EntityTool entityTool = new EntityTool();
            entityTool.setPicture(pictures[i]);
            entityTool.setTitle(toolTitles[i]);
            items.add(entityTool);
        }
        // The adapter is attached first and then filled with the six entries.
        mRecyclerView.setAdapter(toolAdapter);
        toolAdapter.setItems(items, true);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ToolsActivity.class);
        context.startActivity(intent);
    }
}
