/*
 * Shows a full-screen, horizontally scrolling pager of attention-rate groups, one page per inner
 * list, with the matching title from the title list. start() packs a start position, the nested
 * data list and the title list into Intent extras. initViews() stretches the window and hands over
 * to initViewPager(), which reads those extras back and wires up the adapter and the close button.
 * It also attaches a scroll listener and a layout listener that follow one scaling rule: pages sit
 * at three-quarter size away from the centre slot and grow to full size as they reach it. The
 * start position is applied in a posted task, after setup returns.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.LoopPagerAdapter;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.entity.EntityAttentionRate;
import com.cyderix.b2b.widget.loopviewpager.LoopRecyclerViewPager;

import java.io.Serializable;
import java.util.List;

public class Loop3DPagerActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_DATA_LIST = "data_list";
    private static final String EXTRA_TITLE_LIST = "title_list";

    /**
     * Start page index from the Intent, defaulting to 0 when the extra is absent; the posted task
     * at the end of initViewPager reads it from this field.
     */
    private int position;
    private List<String> titleList;
    /**
     * One inner list per page, in the same order as titleList; both lists are passed unchanged to
     * LoopPagerAdapter.
     */
    private List<List<EntityAttentionRate>> dataList;
    protected LoopRecyclerViewPager viewPager;
    private ImageView closeButton;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_loop_3d_viewpager;
    }

    @Override
    protected void initViews() {
        // Binding runs before initViewPager so the layout's views exist when that method looks
        // them up by id.
        ButterKnife.bind(this);
        // Sets the window to the full screen width and height, whatever size the layout alone
        // would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled here, and it is registered in initViewPager; any other id
        // falls through with no effect.
        switch (v.getId()){
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initViewPager() {
        // getSerializableExtra returns null for a missing key, so a launch that bypasses start()
        // hands null lists to the adapter; the casts below are unchecked.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        dataList= (List<List<EntityAttentionRate>>) getIntent().getSerializableExtra(EXTRA_DATA_LIST);
        titleList= (List<String>) getIntent().getSerializableExtra(EXTRA_TITLE_LIST);


        viewPager = ButterKnife.findById(this, R.id.loop_viewpager);
        closeButton=ButterKnife.findById(this,R.id.iv_close);
        closeButton.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        // The horizontal, non-reversed manager set next is what the left-edge arithmetic in the
        // scroll listener assumes.
        viewPager.setTriggerOffset(0.15f);
        viewPager.setFlingFactor(0.15f);
        viewPager.setLayoutManager(linearLayoutManager);
        viewPager.setAdapter(new LoopPagerAdapter(this,dataList,titleList));
        viewPager.setHasFixedSize(true);
        viewPager.setLongClickable(true);
        viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView parent, int newState) {
            }

            // Shrink each page by up to a quarter as it moves away from the centre slot
            @Override
            public void onScrolled(RecyclerView parent, int dx, int dy) {
                int count = viewPager.getChildCount();
                // The centre slot is where a page as wide as the first child sits when centred,
                // and every page is treated as that width. For example, a 1080 px pager with 720
                // px pages gives left = 180.
                int mainWidth=viewPager.getChildAt(0).getWidth();
                int left=(viewPager.getWidth()-mainWidth)/2;
                for (int i = 0; i < count; i++) {
                    View item = parent.getChildAt(i);
                    float pos=0;
                    // Pages at or left of the slot: pos is how far, in page widths, the page has
                    // slid past it, capped at 1 once it is a whole width away. With left = 180 and
                    // width 720, a page at 180 gets pos 0 (scale 1.0), one at -180 gets 0.5
                    // (0.875), and one at -540 or further gets 1 (0.75).
                    if(item.getLeft()<=left){
                        if(item.getLeft()>=left-item.getWidth()){
                            pos=(left-item.getLeft())*1.0f/item.getWidth();
                        }else{
                            pos=1.0f;
                        }
                        item.setScaleY(1f-pos*0.25f);
                        item.setScaleX(1f-pos*0.25f);
                    }else{
                        // Pages right of the slot: pos grows as the page approaches it, measured
                        // from the mirror point, parent width minus left. With the numbers above
                        // that point is 900, so a page at 540 gets pos 0.5 (scale 0.875), and one
                        // at 900 or beyond keeps pos 0 and stays at 0.75.
                        if(item.getLeft()<=parent.getWidth()-left){
                            pos=(parent.getWidth()-left-item.getLeft())*1.0f/item.getWidth();
                        }
                        item.setScaleY(0.75f+pos*0.25f);
                        item.setScaleX(0.75f+pos*0.25f);
                    }
                }

            }
        });
        // Side pages start at the reduced height
        viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Until the first scroll the scroll listener has not run, so this sets only the
                // vertical scale, using the same 0.75 minimum. With fewer than three children the
                // second child is treated as the side page; with three or more, the first and
                // third flank the middle one.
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

        // Deferred with post so it runs after this setup has finished rather than during it;
        // position is read from the field at that time.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.a(position);
            }
        });
    }

    public static void start(Context context, int position,List<List<EntityAttentionRate>> dataList,List<String> titleList){

        Intent intent = new Intent(context, Loop3DPagerActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_POSITION, position);
        // Each cast throws ClassCastException when the list passed in is not a Serializable
        // implementation.
        intent.putExtra(EXTRA_DATA_LIST,(Serializable)dataList);
        intent.putExtra(EXTRA_TITLE_LIST,(Serializable)titleList);
        context.startActivity(intent);
    }
}
