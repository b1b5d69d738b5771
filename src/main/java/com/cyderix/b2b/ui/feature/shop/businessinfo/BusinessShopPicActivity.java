/*
 * Shows the shop's current photo and starts the flow for replacing it. The select button asks for
 * storage write permission. The permission callback chains to a read request and then opens the
 * album for one picture, and a single returned path is handed to BusinessShopPicCropActivity. When
 * an EventUpdateLoginInfo with a picture URL arrives, the shown image is reloaded from that URL.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 店面照片
 */
public class BusinessShopPicActivity extends CustomBaseActivity implements PermissionCallback {
    private static final int REQUEST_PICK_PIC = 1001;

    @Bind(R.id.business_info_shop_iv_pic)
    ImageView mIvShop;
    @Bind(R.id.business_info_shop_btn_select)
    Button mBtnSelect;

    /**
     * Handles the storage permission requests and reports back through onPermissionResult, with
     * this activity as the callback.
     */
    private PermissionPresenter mPhotoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_shop_pic);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "店面照片", 0);
        mPhotoHelper = new PermissionPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Starts with the write permission; the read request follows in onPermissionResult.
        mBtnSelect.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                mPhotoHelper.requestStorageWrite(BusinessShopPicActivity.this);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showPic(getIntent().getStringExtra("sel_pic_path"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the album request carrying exactly one path leads to
        // cropping; zero or several paths are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String[] _picList = data.getStringArrayExtra("sel_pic_list");
            if (_picList != null && _picList.length == 1) {
                switch (requestCode) {
                    case REQUEST_PICK_PIC:
                        BusinessShopPicCropActivity.launch(this, _picList[0]);
                        break;
                }
            }
        }
    }

    /**
     * A null or empty path leaves the current image. Otherwise the default big image shows while
     * loading and on error.
     */
    private void showPic(String path) {
        if (!TextUtils.isEmpty(path)) {
            GlideImageLoader.getInstance().loadImageWithPlaceholder(path, mIvShop, R.mipmap.img_big_default, R.mipmap.img_big_default);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUpdatePic(EntityEvent.EventUpdateLoginInfo event) {
        // Events without a picture URL, such as those posted for address, phone or introduction
        // edits, are ignored.
        if (event != null && !TextUtils.isEmpty(event.getPicUrl())) {
            showPic(event.getPicUrl());
        }
    }

    public static void launch(Context context, String picPath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BusinessShopPicActivity.class);
        intent.putExtra("sel_pic_path", picPath);
        context.startActivity(intent);
    }

    /**
     * The write-permission result triggers the read request. Any other action opens the album for
     * a single pick under REQUEST_PICK_PIC, whose result arrives in onActivityResult.
     */
    @Override
    public void onPermissionResult(BaseActivity activity, String action, String message) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(action)) {
            mPhotoHelper.requestStorageRead(this);
        } else {
            AlbumActivity.startForResult(this, 0, null, true, REQUEST_PICK_PIC);
        }
    }
}
