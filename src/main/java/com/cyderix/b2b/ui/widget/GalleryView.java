/*
 * Shows a swipeable gallery of pictures with a current/total page counter, and swaps it for an
 * upload progress view while pictures upload. startUpload takes the shared picture list from the
 * application object and either sets up the progress view or fills the pager. It then binds every
 * picture to the progress view and queues it with the upload manager. Progress callbacks come back
 * through onFailed and onFinished, which show the progress view or restart the upload.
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
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityLocalPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.widget.adapter.GalleryAdapter;
import com.cyderix.b2b.uploadimage.UploadManager;

import java.util.ArrayList;

public class GalleryView extends RelativeLayout implements ViewPager.OnPageChangeListener, UploadProgressView.UploadListener {
    private ViewGroup rootView;
    private ViewGroup countLayout;
    private TextView curPageText;
    private TextView totalPageText;
    private UploadProgressView progressView;
    private ViewGroup viewPagerLayout;
    private MViewPager viewPager;

    private GalleryAdapter adapter;

    /**
     * The list the adapter shows and the counter counts; setPics clears and refills it rather than
     * replacing it.
     */
    private ArrayList<EntityPicBase> picList = new ArrayList<EntityPicBase>();

    private Context context;
    private OnClickListener itemClickListener;
    /**
     * Counts successful finishes in a row; onFinished stops restarting uploads once it reaches 3.
     */
    private int reUploadCount;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    public GalleryView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.gallery_layout, this);
        countLayout = (ViewGroup) ViewFinder.findView(rootView, R.id.gallery_layout_count);
        curPageText = (TextView) ViewFinder.findView(rootView, R.id.gallery_tv_cur_page);
        totalPageText = (TextView) ViewFinder.findView(rootView, R.id.gallery_tv_total_page);

        viewPagerLayout = (ViewGroup) ViewFinder.findView(rootView, R.id.gallery_layout_vp);
        viewPager = (MViewPager) ViewFinder.findView(rootView, R.id.gallery_vp);
        viewPager.setScanScroll(true);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(0);// 设置缓存的前后Item个数；

        // The list is still empty here, so the index guard leaves the pager untouched.
        setCurrentItem(0);

        progressView = (UploadProgressView) ViewFinder.findView(rootView, R.id.gallery_progress);
        progressView.setUploadListener(this);

        viewPagerLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        adapter = new GalleryAdapter(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v);
                }
            }
        });
        viewPager.setAdapter(adapter);
        // Runs after the adapter exists, so the empty list gets its placeholder entry and the
        // counter shows 1 and /1.
        setPics(null);
    }

    public void setItemClickListener(OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 给进度条设置listener
     *
     * @param listener
     */
    public void setProgressViewClickListener(OnClickListener listener) {
        progressView.setOnClickListener(listener);
    }

    public boolean startUpload() {
        return startUpload(false);
    }

    public boolean startUpload(boolean fromServer) {
        // 从全局Application中获取图片
        ArrayList<EntityPicBase> picList = CydeRixApplicationLike.getInstance().getPicList();
        // A null or empty list makes the method do nothing and return false.
        boolean isValid = (picList != null && picList.size() > 0);

        if (isValid) {
            // 计算需要上传的张数
            int upCount = 0;
            for (EntityPicBase pic : picList) {
                upCount = pic.isNeedUpload() ? (upCount + 1) : upCount;
            }

            // 对进度条进行初始化
            if (upCount > 0) {
                // Progress is shown only when at least one picture needs uploading; otherwise the
                // pager shows the list directly.
                setupUploadProgress(upCount, fromServer);
            } else {
                // 如果需要上传的图片为0，则用列表中的图片进行填充
                setPics(picList);
            }

            // Every picture, including those not flagged for upload, is bound to the progress view
            // and handed to the upload manager.
            for (EntityPicBase pic : picList) {
                // 设置上传时的进度管理
                pic.bindUploadProgress(getUploadProgressView());

                UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), pic);
            }
        }
        return isValid;
    }

    /**
     * 设置图片，更新进度条为上传全部完成
     *
     * @param list
     */
    public void setPics(ArrayList<EntityPicBase> list) {
        // 图片设置完成，则不显示进度了
        setProgressViewVisible(false);
        // 设置图片
        int oldLength = picList == null ? 0 : picList.size();
        // oldLength was taken before the clear so the shrink check below can compare old and new
        // sizes.
        int newLength = list == null ? 0 : list.size();
        picList.clear();
        for (int i = 0; i < newLength; i++) {
            picList.add(list.get(i));
        }
        if (adapter != null) {
            // An empty list gets a single placeholder picture with a fixed path string, so the
            // pager has one page and the total reads /1.
            if (picList.isEmpty()) {
                EntityLocalPic addPic = new EntityLocalPic();
                addPic.setLocalPicPath("PIC");
                picList.add(addPic);
            }
            adapter.setData(picList);
        }

        // 当前页面
        if (newLength < oldLength) {
            // When the list shrank, jump back to the first page so the pager is not left on an
            // index that no longer exists; for example, 3 pictures replaced by 2 resets to page 0.
            setCurrentItem(0);
        } else {
            String curText = "" + (viewPager.getCurrentItem() + 1);
            setCurPage(curText);
        }

        // 设置总数
        String totalText = "/" + picList.size();
        setTotalPage(totalText);

    }

    /**
     * 通过参数来设置进度条显示
     *
     * @param upCount
     */
    private void setupUploadProgress(int upCount, boolean fromServer) {
        if (upCount != 0) {
            // 显示进度
            setProgressViewVisible(true);
            // 设置进度
            progressView.setMaxCount(upCount);
            progressView.setMinCount(0);
            // Each picture is worth 1000 progress units, so 3 uploads give a maximum of 3000.
            progressView.setMax(1000 * upCount);
            progressView.setProgress(0);
            progressView.resetFailCount();
            progressView.setReUpload(fromServer);
        }
    }

    /**
     * 控制进度条的显示
     *
     * @param visible
     */
    private void setProgressViewVisible(boolean visible) {
        // The progress view and the pager area are shown one at a time.
        int vis = visible ? View.VISIBLE : View.GONE;
        progressView.setVisibility(vis);

        vis = !visible ? View.VISIBLE : View.GONE;
        viewPagerLayout.setVisibility(vis);
    }

    /**
     * 设置当前页
     *
     * @param curPage
     */
    public void setCurPage(String curPage) {
        curPageText.setText(curPage);
    }

    public void setCurrentItem(int index) {
        // Accepts only indexes from 0 to size-1; others are ignored.
        if (index >= 0 && picList != null && index <= picList.size() - 1) {
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * 设置总页数
     *
     * @param totalPage
     */
    public void setTotalPage(String totalPage) {
        totalPageText.setText(totalPage);
    }

    public void hideCountLayout() {
        countLayout.setVisibility(View.GONE);
    }

    public void showCountLayout() {
        countLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int index) {
        // Same bounds check as setCurrentItem; the counter is 1-based, so page index 2 shows 3.
        if (index >= 0 && picList != null && index <= picList.size() - 1) {
            String curText = "" + (index + 1);
            curPageText.setText(curText);
            if (adapter != null) {
                adapter.setCurrentPosition(index);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void resetAdapter() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    public UploadProgressView getUploadProgressView() {
        return progressView;
    }

    @Override
    public void onFailed() {
        setProgressViewVisible(true);
    }

    @Override
    public void onFinished(boolean isSuccess) {
        // Success extends the streak and failure resets it, and the upload restarts while the
        // streak is below 3. Three successful finishes in a row give counts 1, 2 and 3, and the
        // third stops the restarts. isSuccess is passed on as the fromServer flag, which reaches
        // the progress view's re-upload setting.
        if (isSuccess) {
            reUploadCount++;
        } else {
            reUploadCount = 0;
        }
        if (reUploadCount < 3) {
            startUpload(isSuccess);
        }
    }
}
