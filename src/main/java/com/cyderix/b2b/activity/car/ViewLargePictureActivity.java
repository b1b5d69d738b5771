/*
 * Shows a list of pictures in a full-screen gallery starting at a given position, and closes when
 * an item is tapped. start puts a copy of the list and the position into the intent, and
 * readIntentExtras reads them back and hands them to the gallery view.
 */
package com.cyderix.b2b.activity.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityNetPic;
import com.cyderix.b2b.widget.ViewLargePictureGalleryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class ViewLargePictureActivity extends CustomBaseActivity {

    @Bind(R.id.gv_view_large_picture)
    ViewLargePictureGalleryView mGalleryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_view_large_picture);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // With no intent the gallery gets an empty list and position 0; a missing position extra
        // also falls back to 0.
        int position = 0;
        ArrayList<EntityNetPic> list = new ArrayList<>();
        if (getIntent() != null) {
            list = (ArrayList<EntityNetPic>) getIntent().getSerializableExtra("view_large_picture_list");
            position = getIntent().getIntExtra("view_large_picture_pos", 0);
        }
        mGalleryView.setPictures(list, position);
        // Tapping a picture closes the screen.
        mGalleryView.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void start(Context context, List<EntityNetPic> list, int pos) {
        Intent intent = new Intent(context, ViewLargePictureActivity.class);
        // The list is copied into an ArrayList to fit in the intent, matching how it is read back.
        intent.putExtra("view_large_picture_list", list == null ? null : (Serializable) new ArrayList<>(list));
        intent.putExtra("view_large_picture_pos", pos);
        context.startActivity(intent);
    }
}
