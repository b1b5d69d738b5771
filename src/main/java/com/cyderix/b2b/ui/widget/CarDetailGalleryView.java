/*
 * Displays a car's pictures in a pager with a "current/total" counter and a status tag icon, and
 * shows a placeholder image when there are no pictures. The constructor inflates the layout into
 * this view and attaches an adapter with no data. setData then fills the adapter, switches between
 * pager and placeholder, and picks the tag image from a numeric type. Page changes come back
 * through onPageSelected, which updates the counter and tells the adapter the selected position.
 * Tapping an item opens the full-size picture screen at the index stored in that item's tag.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.ui.feature.car.ViewLargePictureActivity;
import com.cyderix.b2b.ui.widget.adapter.GalleryAdapter;

import java.util.ArrayList;

public class CarDetailGalleryView extends RelativeLayout implements ViewPager.OnPageChangeListener{
    private MViewPager viewPager;
    private ViewGroup countLayout;
    private TextView curPageText, totalPageText;
    private GalleryAdapter adapter;
    private ImageView emptyView;
    private ImageView typeIcon;

    public CarDetailGalleryView(Context context) {
        this(context,null);
    }

    public CarDetailGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {

        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.car_detail_gallery_layout,this);
        countLayout = ViewFinder.findView(view,R.id.car_detail_gallery_layout_count);
        curPageText = ViewFinder.findView(view,R.id.car_detail_gallery_tv_cur_page);
        totalPageText = ViewFinder.findView(view,R.id.car_detail_gallery_tv_total_page);
        viewPager = ViewFinder.findView(view,R.id.car_detail_gallery_vp);
        typeIcon = ViewFinder.findView(view,R.id.car_detail_gallery_iv_type);
        emptyView = ViewFinder.findView(view,R.id.car_detail_gallery_iv_empty);

        // The counter stays hidden until setData receives at least one picture.
        countLayout.setVisibility(GONE);

        viewPager.setScanScroll(true);
        viewPager.addOnPageChangeListener(this);

        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept.
        viewPager.setOffscreenPageLimit(0);
        adapter = new GalleryAdapter(getContext(),null);
        viewPager.setAdapter(adapter);
    }

    /**
     * A null or empty list, or a missing adapter, shows the placeholder instead of the pager. The
     * type switch below runs in both cases.
     */
    public void setData(ArrayList pictures, int type) {
        if (null != pictures && pictures.size() > 0 && null != adapter) {
            adapter.setOnItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must hold the item index as an Integer; the cast unboxes it, and the
                    // same list is passed to the full-size screen with that index.
                    if (null != v.getTag()) {
                        int position = (int) v.getTag();
                        ViewLargePictureActivity.start(getContext(),pictures,position);
                    }
                }
            });
            emptyView.setVisibility(GONE);
            viewPager.setVisibility(VISIBLE);
            countLayout.setVisibility(VISIBLE);
            adapter.setData(pictures);
            setCurrentItem(0);
            // With 5 pictures the total reads "/5", which sits beside the current page number to
            // form "1/5".
            setTotalPage("/" + pictures.size());
        }else {
            emptyView.setVisibility(VISIBLE);
            viewPager.setVisibility(GONE);
            countLayout.setVisibility(GONE);
        }

        // status tag shown over the gallery
        switch (type) {
            case 1:
                typeIcon.setImageResource(R.mipmap.tag_zaishou);
                break;
            case 2:
                typeIcon.setImageResource(R.mipmap.tag_guoqi);
                break;
            case 4:
                typeIcon.setImageResource(R.mipmap.tag_yishou);
                break;
            case 3:
                typeIcon.setImageResource(R.mipmap.tag_daishen);
                break;
            case -16:
                typeIcon.setImageResource(R.mipmap.tag_wenti);
                break;
            case -2:
                typeIcon.setImageResource(R.mipmap.tag_caogao);
                break;
            // Any other type code leaves the previously set tag icon unchanged.
            default:
                break;
        }
    }

    private void setCurPage(String text) {
        curPageText.setText(text);
    }

    private void setCurrentItem(int position) {
        // Negative positions are ignored; valid ones scroll to the page with animation.
        if (position >= 0) {
            viewPager.setCurrentItem(position, true);
        }
    }

    private void setTotalPage(String text) {
        totalPageText.setText(text);
    }
    
    private void hideCount() {
        countLayout.setVisibility(GONE);
    }
    private void showCount() {
        countLayout.setVisibility(VISIBLE);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is 0-based and the counter is 1-based, so position 2 shows "3".
        setCurPage(String.format("%d", position + 1));
        if (null != adapter) {
            adapter.setCurrentPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Hands the release request on to the adapter and does nothing when there is no adapter.
     */
    public void recycle(){
        if (null != adapter) {
            adapter.recycle();
        }
    }
}
