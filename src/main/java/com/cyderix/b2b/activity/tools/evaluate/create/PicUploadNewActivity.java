/*
 * Hosts a PicUploadFragment on a screen that collects pictures and returns them to the caller.
 * start packs the picture type, the existing picture list, a count and an info string into the
 * intent. initData unpacks those extras into the fragment. The save button reads the fragment's
 * current ids and models back into a RESULT_OK intent and finishes. The fragment field is shared
 * by initData, onActivityResult and the save handler, and all of them depend on initData having
 * created it.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.model.PicModel;

import java.io.Serializable;
import java.util.List;

public class PicUploadNewActivity extends CustomBaseActivity{
    private PicUploadFragment fragment;
    @Bind(R.id.pic_upload_tv_save)
    TextView mTvSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_new_pic_upload);
        setTitleBarButton(1012, null, -1);
        setTitleBarText(1031,"上传资料",-1);
    }

    @Override
    public void initData() {
        super.initData();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The extra keys match those written by start. An intent without "key_picture_count"
        // yields -1, and a missing string or list extra comes through as null.
        fragment = PicUploadFragment.newInstance(getIntent().getSerializableExtra("car_pic_ids_key"),getIntent().getIntExtra("key_picture_count", -1),getIntent().getStringExtra("key_picture_type"),getIntent().getStringExtra("key_picture_info"));
        ft.replace(R.id.pic_upload_vp, fragment);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching the activity is passed on to the hosted fragment, whatever its
        // request code.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Activity act, String pictureType, List<PicModel> picIds, int count,String pictureInfo, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(act, PicUploadNewActivity.class);
        intent.putExtra("key_picture_type", pictureType);
        // The list is cast to Serializable, so callers must pass a serializable List
        // implementation such as ArrayList, or the cast throws ClassCastException.
        intent.putExtra("car_pic_ids_key", (Serializable) picIds);
        intent.putExtra("key_picture_count",count);
        intent.putExtra("key_picture_info",pictureInfo);
        act.startActivityForResult(intent, requestCode);
    }


    @OnClick(R.id.pic_upload_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Ids go back under the same key start used for the input list, and the models go under a
        // separate key for the caller's onActivityResult.
        intent.putExtra("car_pic_ids_key",(Serializable) fragment.getPicIds());
        intent.putExtra("car_pic_model_key",(Serializable) fragment.getPicModels());
        setResult(RESULT_OK, intent);
        finish();
    }
}
