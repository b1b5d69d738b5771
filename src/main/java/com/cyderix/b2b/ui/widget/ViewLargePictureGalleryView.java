/*
 * Shows network pictures full size in a swipeable pager with a current/total page indicator.
 * showPictures hands the list to the adapter, sets up the pager and jumps to the requested page.
 * onPageSelected then keeps the current-page text in step as the user swipes. Taps on a picture
 * travel from the adapter to whatever listener was set through setItemClickListener.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.ui.widget.adapter.ViewLargePictureGalleryAdapter;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class ViewLargePictureGalleryView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewGroup rootView;
    private ArrayList<EntityNetPic> pics = new ArrayList<>();

    private TextView curPageText;
    private TextView totalPageText;
    private MViewPager viewPager;
    private ViewLargePictureGalleryAdapter adapter;
    private OnClickListener itemClickListener;






    private int pageIndex;

    public ViewLargePictureGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public ViewLargePictureGalleryView(Context context) {
        super(context);
        this.context = context;
        initViews();

    }

    private void initViews() {

        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_large_picture_gallery_layout, this);
        viewPager = (MViewPager) ViewFinder.findView(rootView, R.id.vp_view_large_picture);
        curPageText = (TextView) ViewFinder.findView(rootView, R.id.tv_view_large_picture_current_index);
        totalPageText = (TextView) ViewFinder.findView(rootView, R.id.tv_view_large_picture_total_count);


        viewPager.setScanScroll(true);
        viewPager.setOnPageChangeListener(this);
        // The wrapper reads itemClickListener at tap time, so a listener set after construction
        // still receives taps.
        adapter = new ViewLargePictureGalleryAdapter(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
    }



    public void setItemClickListener(OnClickListener l){
        itemClickListener = l;
    }

    public void showPictures(ArrayList<EntityNetPic> obj, int pos) {
        // Rejects a null list or a position outside 0..size. A position equal to size passes this
        // check, and setCurrentItem then skips the move.
        if (obj == null || pos < 0 || pos > obj.size()) return;
        this.pics = obj;

        adapter.setData(obj);
        viewPager.setAdapter(adapter);
        // The off-screen limit equals the list size, so every page stays created once the pager is
        // set up.
        viewPager.setOffscreenPageLimit(pics.size());
        setCurrentItem(pos);
        refreshPageIndicator();
    }

    public void refreshPageIndicator() {

        int total = pics == null ? 0 : pics.size();

        if (adapter != null && pics != null) adapter.setData(pics);

        // Pages are shown one-based: current item 2 in a list of 5 gives 3 and /5.
        setCurPage("" + (viewPager.getCurrentItem() + 1));
        setTotalPage("/" + total);
    }

    public void setCurPage(String page) {
        curPageText.setText(page);
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored. Valid ones scroll smoothly, and when the page changes,
        // onPageSelected updates the indicator.
        if (index < 0 || pics == null || index > pics.size() - 1) return;
        viewPager.setCurrentItem(index, true);
    }

    public void setTotalPage(String total) {
        totalPageText.setText(total);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside the current list leave the indicator unchanged.
        if (position < 0 || pics == null || position > pics.size() - 1) return;
        setCurPage("" + (position + 1) );
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
