/*
 * Shows a fixed grid of six tool entries, each a title and an icon, with no refresh or paging. The
 * generated ToolsActivity$$ViewBinder injects mRecyclerView through @Bind. initView sets up the
 * grid and its dividers and logs statistics event "3". initData then builds the entries and hands
 * them to ToolAdapter.
 */
package com.cyderix.b2b.activity.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.ToolAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityTool;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ToolsActivity extends CustomBaseActivity {

    /**
     * The field is package-private because the generated binder assigns it directly; making it
     * private would stop the binding from compiling.
     */
    @Bind(R.id.rv_fragment_tool)
    XRecyclerView mRecyclerView;
    private ToolAdapter toolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tool);
        setTopLeftItem(1012, null, 0);
        setTopCenterItem(1031, "工具", 0);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Three columns, so the six tools fill two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.b(1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.a(new DividerDecoration(this, 1));
        mRecyclerView.a(new DividerDecoration(this, 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // Pull-to-refresh and load-more are both switched off, so the list shows only what
        // initData supplies.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        StatisticsUtil.onEvent(this, "3");
    }

    @Override
    public void initData() {
        toolAdapter = new ToolAdapter(this);
        List<EntityTool> datas = new ArrayList<>();
        // Titles and icons are parallel arrays paired by index, for example entry 0 is "串车" with
        // ic_tool_chc; their order and length must match.
        String[] arrays = new String[]{"串车", "微营销", "维保查询", "收车估价", "违章查询", "风向标"};
        int[] imageArrays = new int[]{R.mipmap.ic_tool_chc, R.mipmap.ic_tool_wyx, R.mipmap.ic_tool_wb, R.mipmap.ic_tool_gj, R.mipmap.ic_tool_weiz, R.mipmap.ic_tool_fxb};
        // The loop is bounded by the titles, so an extra icon is ignored, while a missing one
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < arrays.length; i++) {
            EntityTool entityTool = new EntityTool();
            entityTool.setPicture(imageArrays[i]);
            entityTool.setTitle(arrays[i]);
            datas.add(entityTool);
        }
        // The adapter is attached before its data is set.
        mRecyclerView.setAdapter(toolAdapter);
        toolAdapter.setData(datas, true);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static void launch(Context mContext) {
        // No flags are set, so each launch adds a new ToolsActivity to the task.
        Intent intent = new Intent(mContext, ToolsActivity.class);
        mContext.startActivity(intent);
    }
}
