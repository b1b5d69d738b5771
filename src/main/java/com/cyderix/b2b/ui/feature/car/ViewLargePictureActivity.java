/*
 * Shows a list of pictures full screen, starting at a given index, and closes when an item is
 * tapped. start packs the list and index into the intent; loadData reads them back and hands them
 * to the gallery view.
 */
package com.cyderix.b2b.ui.feature.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.ui.widget.ViewLargePictureGalleryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
    public void loadData() {
        super.loadData();
        // The cast needs the extra to be an ArrayList; start only casts to Serializable, so
        // callers must pass an ArrayList or this line throws.
        ArrayList<EntityNetPic> list = (ArrayList<EntityNetPic>) getIntent().getSerializableExtra("view_large_picture_list");
        // The start index defaults to 0 when the extra is absent.
        int pos = getIntent().getIntExtra("view_large_picture_pos", 0);
        mGalleryView.showPictures(list, pos);
        // Tapping any picture closes the screen.
        mGalleryView.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public static void start(Context context, List<EntityNetPic> list, int position) {
        Intent intent = new Intent(context, ViewLargePictureActivity.class);
        // The list is sent as Serializable, so it must be a serializable list type and
        // EntityNetPic must be serializable too.
        intent.putExtra("view_large_picture_list", (Serializable) list);
        intent.putExtra("view_large_picture_pos", position);
        context.startActivity(intent);
    }
}
