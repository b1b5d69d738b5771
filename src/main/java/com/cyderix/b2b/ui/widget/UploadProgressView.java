/*
 * Shows a batch upload as a round progress bar plus a status line, and reports the end of the
 * batch to an UploadListener. The bar's max count is the batch size and its min count serves as
 * the number of finished uploads: onResult with code 0 adds one to it, code 1 adds one to
 * failCount, and any other code is ignored. The counts change on the calling thread, while the
 * text and listener calls run later through post, so their checks read the counts as they stand
 * when they run. Nothing here clears failCount except resetFailCount.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

/**
 * 上传进度显示控件
 */
public class UploadProgressView extends RelativeLayout implements ProgressCallback {
    private RoundProgressBar progressBar;
    private TextView stateText;
    private Context context;

    public static final int PROGRESS_DELTA=1000;

    public UploadProgressView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }

    public UploadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    private void initViews(){
        View rootView= LayoutInflater.from(context).inflate(R.layout.upload_progress_layout,this);
        progressBar=(RoundProgressBar)ViewFinder.findView(rootView,R.id.upload_layout_progress);
        stateText=(TextView)ViewFinder.findView(rootView,R.id.upload_tv_state);
    }

    public void setMaxCount(int count){
        progressBar.setMaxCount(count);
    }

    public void setMinCount(int count){
        progressBar.setMinCount(count);
    }

    public void setMax(int max){
        progressBar.setMax(max);
    }

    public void setProgressDelta(int delta){
        progressBar.setProgressDelta(delta);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }

    public void resetFailCount(){
        failCount=0;
    }

    /**
     * Failed uploads in the current batch; while it is above zero the status text stays on the
     * failure message.
     */
    private int failCount;

    /**
     * Only switches the in-progress wording to the retry text.
     */
    private boolean reUpload;

    public void setReUpload(boolean reUpload){
        this.reUpload=reUpload;
    }

    public void setState(String text){
        stateText.setText(text);
    }

    @Override
    public void onResult(int i, Object o) {
        // Example with max count 3: two successes leave min count 2 and send no callback; a
        // failure then makes 2 + 1 == 3 and calls onFinished(true). Three successes instead reach
        // 3, which is not below the max, so the text reads done and onFinished(false) is called.
        if(i==0){
            setMinCount(progressBar.getMinCount()+1);
            setProgressDelta(PROGRESS_DELTA);
            post(new Runnable() {
                @Override
                public void run() {
                    if(progressBar.getMinCount()<progressBar.getMaxCount()){
                        stateText.setText(failCount>0?"上传失败":(reUpload?"重传中...":"上传中..."));
                        // This branch only runs with min below max, so equality here needs
                        // failCount above zero; onFinished(true) therefore always means the batch
                        // ended with at least one failure.
                        if(progressBar.getMinCount()+failCount==progressBar.getMaxCount()){//上传完成
                            if(uploadListener!=null){
                                uploadListener.onFinished(true);
                            }
                        }
                    }else{//上传结束
                        stateText.setText(failCount>0?"上传失败":"上传完成");
                        if(uploadListener!=null){
                            uploadListener.onFinished(false);
                        }
                    }
                }
            });
        }else if(i==1){//上传失败
            failCount++;
            post(new Runnable() {
                @Override
                public void run() {
                    stateText.setText("上传失败");
                    if(uploadListener!=null){
                        uploadListener.onFailed();
                    }
                    // Same completion test as the success path, so whichever result arrives last
                    // is the one that fires onFinished(true).
                    if(progressBar.getMinCount()+failCount==progressBar.getMaxCount()){//上传完成
                        if(uploadListener!=null){
                            uploadListener.onFinished(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onTip(String text, String status) {
        post(new Runnable() {
            @Override
            public void run() {
                stateText.setText(failCount>0?"上传失败":(reUpload?"重传中...":"上传中..."));
            }
        });
    }

    @Override
    public void onProgress(final long current, final long max) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(current==max){

                }
            }
        },50);

    }


    /**
     * onFinished(true) comes when successes plus failures reach the max count with at least one
     * failure, and onFinished(false) when the min count is no longer below the max count; onFailed
     * comes for every failed upload.
     */
    public interface UploadListener{
        void onFinished(boolean blocked);

        void onFailed();
    }

    private UploadListener uploadListener;

    public void setUploadListener(UploadListener uploadListener){
        this.uploadListener=uploadListener;
    }
}
