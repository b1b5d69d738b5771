package com.cyderix.b2b.ui.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.EntityLocalPic;
import com.cyderix.b2b.net.entity.EntityNetPic;

import java.io.File;
import java.util.List;

/**
 * Gallery pages: a net picture from its URL, a local one from its file, and the "PIC" placeholder
 * entry as the add-picture image. Each page is tagged with its Integer position for the click listener.
 */
public class GalleryAdapter extends AbstractViewPagerAdapter<Object> {

    private final Context context;
    private View.OnClickListener itemClickListener;
    private int currentPosition;

    public GalleryAdapter(Context context, View.OnClickListener itemClickListener) {
        super(null);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setData(List data) {
        super.setData(data);
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /** Drops the pictures: the pages are rebuilt empty until new data comes. */
    public void recycle() {
        setData(null);
    }

    /** Rebuilds every page from the current data and goes back to the first one. */
    public void reset() {
        currentPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int position) {
        // Glide keeps its request in the image's tag, so the position tag goes on a frame around it.
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setTag(position);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
        Object item = getItem(position);
        if (item instanceof EntityNetPic) {
            Glide.with(context).load(((EntityNetPic) item).getPictureUrl()).into(imageView);
        } else if (item instanceof EntityLocalPic) {
            String path = ((EntityLocalPic) item).getLocalPicPath();
            if ("PIC".equals(path)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageResource(R.mipmap.add_pic);
            } else {
                Glide.with(context).load(new File(path)).into(imageView);
            }
        } else if (item instanceof String) {
            Glide.with(context).load((String) item).into(imageView);
        }
        return page;
    }
}
