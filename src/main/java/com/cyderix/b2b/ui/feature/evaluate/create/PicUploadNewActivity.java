/*
 * Shows one PicUploadFragment for a single picture list, with a caller-chosen limit, type and
 * info. start packs these into the intent, and loadData builds the fragment from them and places
 * it in the pic_upload_vp container. onActivityResult forwards every result to that fragment so
 * its photo picker can handle it. Save returns both the picture id strings and the picture models
 * with RESULT_OK.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

/**
 * 图片上传管理
 */
public class PicUploadNewActivity extends CustomBaseActivity {
    @Bind(R.id.pic_upload_tv_save)
    TextView mTvSave;
    private PicUploadFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_new_pic_upload);
        // -1 is passed as the icon argument here.
        setLeftItem(TitleBarView.LEFT_BACK, null, -1);
        setCenterItem(TitleBarView.CENTER_TEXT, "上传资料", -1);
    }

    @Override
    public void loadData() {
        super.loadData();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A missing count extra arrives as -1, and the fragment then never shows its add tile.
        fragment = PicUploadFragment.newInstance(
                getIntent().getSerializableExtra("car_pic_ids_key"),
                getIntent().getIntExtra("key_picture_count", -1),
                getIntent().getStringExtra("key_picture_type"),
                getIntent().getStringExtra("key_picture_info")
        );
        transaction.replace(R.id.pic_upload_vp, fragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded unconditionally, which relies on loadData having set fragment.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Activity activity, String type, List<PicModel> picModels, int count, String typeName, int code) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, PicUploadNewActivity.class);

        intent.putExtra("key_picture_type", type);
        // The list travels under the car key whatever picture type is chosen.
        intent.putExtra("car_pic_ids_key", (Serializable) picModels);
        intent.putExtra("key_picture_count", count);
        intent.putExtra("key_picture_info", typeName);

        activity.startActivityForResult(intent, code);
    }

    @OnClick(R.id.pic_upload_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // getPicIds runs first, and its getPicModels call strips the add tile. Here the car key
        // carries id strings, while the models go under a separate key.
        intent.putExtra("car_pic_ids_key", (Serializable) fragment.getPicIds());
        intent.putExtra("car_pic_model_key", (Serializable) fragment.getPicModels());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
