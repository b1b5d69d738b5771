/*
 * Shows a list of image URLs in a banner with a page counter and a description line, finding its
 * views in the inflated layout by id. Nothing here moves the counter after setImages; callers
 * update it through setCurPage and can listen for taps through setOnItemListener.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

import java.util.List;

public class GalleryViewPai extends RelativeLayout {
    private FlyBanner banner;
    private TextView curPageText;
    private TextView totalPageText;
    private TextView descText;

    public GalleryViewPai(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GalleryViewPai(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gallery_layout_pai, this);
        banner = ButterKnife.findById(rootView, R.id.gallery_vp);
        descText = ButterKnife.findById(rootView, R.id.gallery_tv_desc);
        curPageText = ButterKnife.findById(rootView, R.id.gallery_tv_cur_page);
        totalPageText = ButterKnife.findById(rootView, R.id.gallery_tv_total_page);
    }

    public void setImages(List<String> images) {
        // A null or empty list leaves the banner and counter as they were. Otherwise the counter
        // starts at 1 and the total is the plain count, so 4 URLs show 1 and 4.
        if (images != null && images.size() > 0) {
            banner.setImagesUrl(images);

            setCurPage("1");
            setTotalPage("" + images.size());
        }
    }

    public void setCurPage(String curPage) {
        curPageText.setText(curPage);
    }

    public void setTotalPage(String totalPage) {
        totalPageText.setText(totalPage);
    }

    public void setPageDesc(String desc) {
        descText.setText(desc);
    }

    public void setOnItemListener(FlyBanner.ItemClickListener listener) {
        banner.setOnItemListener(listener);
    }
}
