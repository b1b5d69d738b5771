/*
 * Shows one picture as a compound view made from one inflated layout: the image, a failure badge,
 * a progress cover and a delete button. setData stores the EntityNetPic, loads the image through
 * GlideImageLoader, and decides which overlays are visible from the picture's upload state and
 * delete flag. startProgressAnimation reuses the pixel size computed in setData, so it only
 * animates after setData has run with valid input. A delete tap resets the cell to a placeholder
 * and passes the stored picture to the ResultCallback.
 */
package com.cyderix.b2b.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.commonlib.util.DensityUtil;

public class UploadPicCell extends RelativeLayout implements View.OnClickListener {
    ImageView pictureView;//图片
    ImageView stateView;//状态显示
    TextView progressView;// 用于显示进度的效果
    ImageView deleteView;//删除按钮
    EntityNetPic picture;//汽车图片实体
    /**
     * Pixel value of 78 dp, set in setData; it stays 0 until then, which turns
     * startProgressAnimation into a no-op.
     */
    int picSize;


    public UploadPicCell(Context context) {
        super(context);
        initView(null);
    }

    public UploadPicCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this cell as the root attaches the layout directly to it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.upload_pic_cell_layout, this);
        pictureView = (ImageView) ViewFinder.findView(v, R.id.upload_cell_iv_car);
        stateView = (ImageView) ViewFinder.findView(v, R.id.upload_cell_iv_upload_state);
        progressView = (TextView) ViewFinder.findView(v, R.id.upload_cell_tv_progress_cover);
        deleteView = (ImageView) ViewFinder.findView(v, R.id.upload_cell_iv_del);
        //设置默认的状态
        stateView.setVisibility(GONE);
        progressView.setVisibility(GONE);
        deleteView.setVisibility(GONE);
        deleteView.setOnClickListener(this);
        stateView.setOnClickListener(this);
    }

    public void setData(EntityNetPic pic, int imageDefViewResId) {
        // A null picture or a negative default resource returns early, leaving the cell, picture
        // and picSize unchanged.
        if (pic == null || imageDefViewResId < 0) return;
        picSize = DensityUtil.dip2px(getContext(), 78);
        this.picture = pic;
        pictureView.setVisibility(VISIBLE);//显示图片
        // Delete visibility comes from isShowDel, but state 0 below hides the button again
        // regardless.
        deleteView.setVisibility(pic.isShowDel() ? VISIBLE : GONE);//设置删除按钮是否显示


        //设置状态(重要)
        if (pic.getUpload_state() == 0) {//图片为空 隐藏所有状态的view
            stateView.setVisibility(GONE);
            progressView.setVisibility(GONE);
            deleteView.setVisibility(GONE);
        } else {//图片不为空 根据图片状态显示对应的view
            String url = pic.getPictureUrl();
            //加载图片
            if (!TextUtils.isEmpty(url)) {
                // URLs starting with "http" load with the pic_failure and pic_null resources.
                // Other non-empty paths load with the caller's default resource and picSize. An
                // empty URL leaves whatever image the view already shows.
                if (url.startsWith("http"))
                    GlideImageLoader.getInstance().loadImageNoCacheWithPlaceholder(url, pictureView, R.mipmap.pic_failure, R.mipmap.pic_null);
                else {
                    GlideImageLoader.getInstance().loadImageNoCache(url, pictureView, imageDefViewResId, picSize, R.mipmap.pic_failure, R.mipmap.pic_failure);
                }
            }
            //显示上传图片状态
            if (pic.getUpload_state() == 4) {//显示上传失败状态
                stateView.setVisibility(VISIBLE);
                stateView.setImageResource(R.mipmap.ic_fail);
            } else stateView.setVisibility(GONE);//隐藏上传状态
            //隐藏进度控件
            progressView.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the delete id is handled; taps on the state badge arrive here and match no case.
        switch (view.getId()) {
            case R.id.upload_cell_iv_del://点击删除图片
                pictureView.setImageResource(R.mipmap.img_listtphoto);
                deleteView.setVisibility(GONE);
                stateView.setVisibility(GONE);
                progressView.setVisibility(GONE);
                // Passes the picture from the last accepted setData, or null if none was accepted.
                if (delListener != null) delListener.onResult(picture);
                break;
        }
    }

    public void startProgressAnimation() {

        if (picSize > 0) {
            // The animator calls progressView's setHeight from 0 up to picSize over 1000 ms; the
            // cover becomes visible at start and is hidden again at end.
            ObjectAnimator show = ObjectAnimator.ofInt(progressView, "height", 0, picSize);
            show.setDuration(1000);
            show.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    progressView.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    progressView.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            show.start();
        }
    }

    /**
     * Optional; without it a delete only resets the visuals.
     */
    private ResultCallback delListener;

    public void setDelListener(ResultCallback listener) {
        this.delListener = listener;
    }
}
