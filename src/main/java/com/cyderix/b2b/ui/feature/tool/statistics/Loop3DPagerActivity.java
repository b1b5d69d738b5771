/*
 * Shows groups of attention-rate records as a full-screen horizontal carousel with a close button.
 * launch puts a start position, the nested data list and a title list into the Intent. initLayout
 * binds views, stretches the window and calls setupPager. setupPager reads the extras back and
 * hands the lists to AttentionRateAdapter. It also installs a scroll listener and a layout
 * listener that shrink the pages away from the center. The jump to the start position is posted,
 * so it runs after setup returns.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.ui.feature.tool.adapter.AttentionRateAdapter;
import com.cyderix.b2b.ui.widget.loopviewpager.LoopRecyclerViewPager;

import java.io.Serializable;
import java.util.List;

public class Loop3DPagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by launch, which writes them, and setupPager, which reads them; changing
     * one side alone loses the data.
     */
    private static final String positionKey = "position";
    private static final String dataListKey = "data_list";
    private static final String titleListKey= "title_list";
    protected LoopRecyclerViewPager viewPager;
    private int position;
    private List<List<EntityAttentionRate>> dataList;
    private List<String> titleList;
    private ImageView closeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loop_3d_viewpager;
    }

    @Override
    protected void initLayout() {
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen whatever
        // size the theme gives it.
        getWindow().setLayout(-1, -1);
        setupPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    protected void setupPager(){
        // The position defaults to 0 when absent, and each list comes back null if its extra was
        // never put.
        position = getIntent().getIntExtra(positionKey,0);
        dataList = (List<List<EntityAttentionRate>>) getIntent().getSerializableExtra(dataListKey);
        titleList = (List<String>) getIntent().getSerializableExtra(titleListKey);
        viewPager = (LoopRecyclerViewPager)
                ButterKnife.findById(this, R.id.loop_viewpager);
        closeView = (ImageView) ButterKnife.findById(this,R.id.iv_close);
        closeView.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewPager.setTriggerOffset(0.15f);
        viewPager.setFlingFactor(0.15f);
        viewPager.setLayoutManager(layoutManager);
        viewPager.setAdapter(new AttentionRateAdapter(this,dataList,titleList));
        viewPager.setHasFixedSize(true);
        viewPager.setLongClickable(true);
        viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Items scale from 1.0 at the center down to 0.75 one item width away
                float standardScaleX = 0.75f;
                float standardScaleY = 0.75f;
                float maxScaleX = 1.0f;
                float maxscaleY = 1.0f;
                int itemCount = viewPager.getChildCount();
                int currentItemWidth = viewPager.getChildAt(0).getWidth();

                // The left edge a centered item would have: for a 1080px pager with 600px items
                // this is 240. Every child's scale is measured against this spot.
                int currentMidPosition = (viewPager.getWidth() - currentItemWidth) / 2;
                for (int i = 0; i < itemCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    // An item at or left of center shrinks as it moves left. percent is its
                    // distance past center in item widths, capped at 1. With mid 240 and width
                    // 600, left -60 gives 0.5 and scale 1 - 0.5 × 0.25 = 0.875; left -360 or less
                    // gives 0.75.
                    if (view.getLeft() <= currentMidPosition) {
                        float percent;
                        if (view.getLeft() >= currentMidPosition - view.getWidth())
                            percent = (currentMidPosition - view.getLeft()) * 1.0f / view.getWidth();
                        else
                            percent = 1.0f;
                        float scaleX = maxScaleX - percent * (maxScaleX - standardScaleX);
                        float scaleY = maxscaleY - percent * (maxscaleY - standardScaleY);
                        view.setScaleY(scaleX);
                        view.setScaleX(scaleY);
                    } else {
                        float percent = 0f;
                        // An item right of center grows as it nears it, with percent measured back
                        // from the mirrored point width - mid (840 in the example). So left 540
                        // gives 0.5 and scale 0.875, and any left past 840 keeps percent 0 and the
                        // 0.75 floor.
                        if (view.getLeft() <= recyclerView.getWidth() - currentMidPosition)
                            percent = (recyclerView.getWidth() - currentMidPosition - view.getLeft()) * 1.0f / view.getWidth();
                        float scaleX = standardScaleX + percent * (maxScaleX - standardScaleX);
                        float scaleY = standardScaleY + percent * (maxscaleY - standardScaleY);
                        view.setScaleY(scaleX);
                        view.setScaleX(scaleY);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // Side items start at the reduced height
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only Y is reduced here, and only by child index. With fewer than three children
                // the second child is treated as the side page; otherwise the first and third are.
                // The scroll listener later overwrites these values with its own.
                if (viewPager.getChildCount() < 3) {
                    if (viewPager.getChildAt(1) != null) {
                        viewPager.getChildAt(1).setScaleY(0.75f);
                    }
                } else {
                    if (viewPager.getChildAt(0) != null) {
                        viewPager.getChildAt(0).setScaleY(0.75f);
                    }
                    if (viewPager.getChildAt(2) != null) {
                        viewPager.getChildAt(2).setScaleY(0.75f);
                    }
                }
            }
        });

        // Queued on the UI thread, so the jump happens after setupPager has attached the adapter
        // and returned.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.moveToPosition(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void launch(Context context,int position,List<List<EntityAttentionRate>> dataList,List<String> titleList){
        Intent intent = new Intent(context,Loop3DPagerActivity.class);
        // CLEAR_TOP removes activities stacked above an existing instance of this screen in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(positionKey,position);
        // These casts need the list objects to be Serializable at runtime; otherwise a
        // ClassCastException is thrown here.
        intent.putExtra(dataListKey, (Serializable) dataList);
        intent.putExtra(titleListKey, (Serializable) titleList);
        context.startActivity(intent);
    }
}
