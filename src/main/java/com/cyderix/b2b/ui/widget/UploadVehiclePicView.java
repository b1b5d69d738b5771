/*
 * Single voucher picture slot that shows a picture, uploads it and lets the user delete it or
 * retry. bindPic only displays a picture, while bindAndUpload displays it, registers this view for
 * upload callbacks and queues it with UploadManager. During an upload the text handlers of the
 * inner uploadStateCallback show progress or tip text and switch clicks off; onResult switches
 * them back on after a 500 ms delay and reports success or failure to the ItemChangeListener. The
 * close icon resets the slot to the default image and passes the current picture to the
 * ResultCallback, and the failure tip restarts the upload of the same picture. radius, canEdit and
 * defaultImgRes are read while a picture is bound, so they must be set before bindPic to take
 * effect.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.ItemChangeListener;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.UploadListener;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

/**
 * 车辆凭证上传
 */
public class UploadVehiclePicView extends LinearLayout implements View.OnClickListener, ProgressCallback {
    private ImageView picView, closeView;
    private TextView failTipView, descView;
    /**
     * Picture held by the slot; binding replaces a null one with an empty EntityNetPic, so after
     * any bind it is not null.
     */
    private EntityNetPic picData;
    private int radius;
    private ItemChangeListener uploadSucListener;
    private ResultCallback delListener;
    /**
     * When false, a bound picture is shown without the close icon.
     */
    private boolean canEdit;
    private ViewGroup voucherLayout;
    public static final String KEY_SHOW_RADIUS="show_radius";
    public static final String TYPE_NORMAL="normal";
    /**
     * Placeholder drawable; zero or a negative value means the built-in car image is used instead.
     */
    private int defaultImgRes;

    public UploadVehiclePicView(Context context) {
        this(context, null);
    }

    public UploadVehiclePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The close icon, failure tip and description start hidden; the tip is the status line
        // during an upload and the retry button after a failure.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_gv_insure_car_voucher, this);
        voucherLayout = (ViewGroup) rootView.findViewById(R.id.item_car_voucher_layout);
        picView = (ImageView) rootView.findViewById(R.id.item_car_voucher_iv_pic);
        closeView = (ImageView) rootView.findViewById(R.id.item_car_voucher_iv_close);
        closeView.setVisibility(GONE);
        closeView.setOnClickListener(this);
        failTipView = (TextView) rootView.findViewById(R.id.item_car_voucher_tv_fail_tip);
        failTipView.setVisibility(GONE);
        failTipView.setOnClickListener(this);
        descView = (TextView) rootView.findViewById(R.id.item_car_voucher_tv_desc);
        descView.setVisibility(GONE);
    }

    public void setDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(GONE);
        } else {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_car_voucher_iv_close:
                // The slot only looks empty again: picData still holds the old picture and is the
                // object passed to delListener.
                GlideImageLoader.getInstance().loadResourceImage(defaultImgRes<=0?R.mipmap.ic_car_insure:defaultImgRes,picView);
                closeView.setVisibility(GONE);
                failTipView.setVisibility(GONE);
                if (delListener != null) {
                    delListener.onResult(picData);
                }
                break;
            case R.id.item_car_voucher_tv_fail_tip:
                // Retries with the same picData object, which binds it again and registers this
                // view again for its callbacks.
                bindAndUpload(picData);
                break;
        }
    }

    public void setDelListener(ResultCallback delListener) {
        this.delListener = delListener;
    }

    public void setUploadSucListener(ItemChangeListener uploadSucListener) {
        this.uploadSucListener = uploadSucListener;
    }

    @Override
    public void onResult(int code, final Object result) {
        // On success the tip first shows the result's text, or the default success text when
        // result is null; half a second later the tip is hidden, the close icon shown and
        // onItemAdded called with the uploaded picture.
        if (code == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    failTipView.setText(result == null ? "上传成功" : result.toString());
                }
            });
           postDelayed(new Runnable() {
               @Override
               public void run() {
                   if (uploadSucListener != null) {
                       uploadSucListener.onItemAdded(picData);
                   }
                   setTipClickable(true);
                   setClickable(true);
                   failTipView.setVisibility(GONE);
                   closeView.setVisibility(VISIBLE);
               }
           }, 500);
        } else {
            // Any nonzero code counts as failure: after the same 500 ms delay the listener gets
            // onItemRemoved(null) and the tip becomes a two-line retry prompt rendered from HTML;
            // clicks are switched back on so the tip can be tapped.
            postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (uploadSucListener != null) {
                                    uploadSucListener.onItemRemoved(null);
                                }
                                setTipClickable(true);
                                setClickable(true);
                                failTipView.setVisibility(VISIBLE);
                                failTipView.setText(Html.fromHtml("上传失败<br/>点击重试"));
                                closeView.setVisibility(VISIBLE);
                            }
                        }, 500);
        }
    }

    @Override
    public void onTip(final String text,String extra) {
        // Tip and progress events are handed to uploadStateCallback rather than handled here.
        uploadStateCallback.onTip(text,extra);
    }

    @Override
    public void onProgress(final long current, final long max) {
       uploadStateCallback.onProgress(current,max);
    }

    private void setTipClickable(boolean clickable) {
        failTipView.setClickable(clickable);
    }

    /**
     * type must not be null, since equals is called on it. For "assist_data" the local source path
     * wins when present, e.g. a picture with both a source path and a URL shows the source path;
     * every other type shows the URL.
     */
    public void bindPic(EntityNetPic entityNetPic,String type) {
        this.picData = entityNetPic;
        if (this.picData == null) {
            this.picData = new EntityNetPic();
        }
        String valve;
        if(type.equals("assist_data")&&!TextUtils.isEmpty(picData.getPicturePathSource())){
            valve=this.picData.getPicturePathSource();
        }else{
            valve=this.picData.getPictureUrl();
        }
        // With no image at all the placeholder is shown and the close icon is hidden, so there is
        // nothing to delete.
        if (TextUtils.isEmpty(valve)) {
            GlideImageLoader.getInstance().loadResourceImage(defaultImgRes<=0?R.mipmap.ic_car_insure:defaultImgRes,picView);
            closeView.setVisibility(GONE);
        } else {
            // A positive radius loads a rounded image, passing defaultImgRes for both of the
            // loader's resource arguments; otherwise the plain loader is used.
            if (radius > 0) {
                GlideImageLoader.getInstance().loadRoundedImage(valve,picView,defaultImgRes,defaultImgRes,radius);
            } else {
                GlideImageLoader.getInstance().loadDefaultImage(valve,picView);
            }
            if (canEdit) {
                closeView.setVisibility(VISIBLE);
            }
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * bindPic gets the original argument and sets picData again, so when entityNetPic is null the
     * object bound and uploaded is the empty one created inside bindPic.
     */
    public void bindAndUpload(EntityNetPic entityNetPic) {
        this.picData = entityNetPic;
        if (this.picData == null) {
            this.picData = new EntityNetPic();
        }
        bindPic(entityNetPic,TYPE_NORMAL);
        this.picData.bindUploadProgress(this);
        UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), picData);
    }

    public void setPicSize(int width, int height) {
        // Sizes the picture frame in pixels; when the frame has no params yet, wrap-content
        // LinearLayout params are created and then overwritten with the given size.
        ViewGroup.LayoutParams layoutParams = voucherLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = height;
        layoutParams.width = width;
        voucherLayout.setLayoutParams(layoutParams);
    }

    public void setDefaultImg(@DrawableRes int resId){
        defaultImgRes=resId;
        // Loads the placeholder at once, even if a picture is bound later.
        GlideImageLoader.getInstance().loadResourceImage(resId,picView);
    }

    public void setDescStyle(String desc,@ColorRes int colorRes,int textSzie){
        setDesc(desc);
        descView.setTextColor(getResources().getColor(colorRes));
        // textSzie is applied in dip units.
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSzie);
    }

    public void setCanEdit(boolean canEdit){
        this.canEdit=canEdit;
    }
    public void setImagescaleType(ImageView.ScaleType scaleType){
        picView.setScaleType(scaleType);
    }

    public void setLayoutVoucher(int colorRes){
        // colorRes is a color resource id, resolved through getResources.
        voucherLayout.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * Receives the upload state text for this view; its onResult only forwards to the outer
     * onResult, so both routes end in the same handling.
     */
    private final UploadListener uploadStateCallback = new UploadListener() {
        @Override
        public void onProgressText(String progress) {
            // The text never shows 100%, which is rendered as 99%, so completion is shown only
            // once onResult arrives.
            failTipView.setText(String.format("上传中(%s)", "100%".equals(progress) ? "99%" : progress));
        }

        @Override
        public void onTipChanged(String tip, String extra) {
            closeView.setVisibility(GONE);
            // An empty tip becomes the preparing-to-upload text; while a tip shows, the close icon
            // is hidden and neither the slot nor its tip accepts clicks, so no delete or retry can
            // start mid-upload.
            tip=TextUtils.isEmpty(tip)?"准备上传":tip;
            failTipView.setVisibility(VISIBLE);
            failTipView.setText(tip);
            setTipClickable(false);
            setClickable(false);
        }

        @Override
        public void onResult(int status, Object result) {
            UploadVehiclePicView.this.onResult(status,result);
        }

        @Override
        public void onFinish() {

        }
    };
}
