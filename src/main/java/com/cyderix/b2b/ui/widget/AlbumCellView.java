/*
 * Shows one album thumbnail from album_cell_layout: a photo, an upload-state icon and a progress
 * cover. bindPhoto loads the image and stores the cover height that animateCoverHeight later
 * animates to. Both the icon and the cover start hidden.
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

public class AlbumCellView extends RelativeLayout implements View.OnClickListener {

    ImageView carImage;
    ImageView uploadStateIcon;
    TextView progressCover;

    /**
     * Target cover height saved by bindPhoto; zero or below makes animateCoverHeight do nothing.
     */
    int progressHeight;

    public AlbumCellView(Context context) {
        super(context);
        initViews(null);
    }

    public AlbumCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this view as root, the layout is inflated straight into this RelativeLayout, and
        // its views are found from the returned container.
        View container = inflater.inflate(R.layout.album_cell_layout, this);

        carImage = ViewFinder.findView(container, R.id.album_cell_iv_car);
        uploadStateIcon = ViewFinder.findView(container, R.id.album_cell_iv_upload_state);
        progressCover= ViewFinder.findView(container, R.id.album_cell_tv_progress_cover);

        // Both overlays stay hidden until bindPhoto or other code shows them.
        uploadStateIcon.setVisibility(GONE);
        progressCover.setVisibility(GONE);

        uploadStateIcon.setOnClickListener(this);
    }

    public void bindPhoto(String photoUrl,int progressHeight,boolean showUploadState){
        this.progressHeight=progressHeight;
        // An empty or null URL shows the pic_failure resource in place of a remote image.
        if(TextUtils.isEmpty(photoUrl)){
            GlideImageLoader.getInstance().loadResourceImageNoCache(R.mipmap.pic_failure,carImage);
        }else{
            GlideImageLoader.getInstance().loadRoundedImageNoCache(photoUrl,carImage,15);
        }
        uploadStateIcon.setVisibility(showUploadState?VISIBLE:GONE);
        // The icon image is always reset to ic_fail; showUploadState only decides whether it is
        // shown.
        uploadStateIcon.setImageResource(R.mipmap.ic_fail);
    }

    public void showTakePhotoPlaceholder(){
        // Leaves progressHeight unchanged, so a later animateCoverHeight still uses the last bound
        // height.
        GlideImageLoader.getInstance().loadResourceImage(R.mipmap.img_takephoto,carImage);
        uploadStateIcon.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public void animateCoverHeight(){
        if(progressHeight>0){
            // Animates the cover's "height" property, via TextView.setHeight, from its current
            // value to progressHeight over one second; when the animation ends the height is set
            // to 30.
            ObjectAnimator animator=ObjectAnimator.ofInt(progressCover,"height",progressHeight);
            animator.setDuration(1000);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    progressCover.setHeight(30);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

}
