/*
 * Manages one two-column grid of pictures for upload. It reads the initial list, the maximum
 * count, the upload type and the info code from its arguments. While the list is below its limit,
 * a shared add tile is kept at the end. A tile tap opens the photo picker's dialog, and the host
 * must forward onActivityResult here for the picker to handle. onMessage sends its string to the
 * uploader, and a loaded picture is appended before the tile is moved back to the end.
 * getPicModels strips the tile before handing the list out.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.frame.core.util.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.decoration.GridSpacingDecoration;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.feature.view2.MessageCallback;
import com.cyderix.b2b.ui.feature.evaluate.adapter.PicUploadAdapter;
import com.cyderix.b2b.ui.feature.upload.PhotoPicker;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传管理
 */
public class PicUploadFragment extends BaseFragment
        implements IndexListener, MessageCallback, PicUploadAdapter.OnPicDeleteListener {
    @Bind(R.id.frg_pic_upload_rv)
    XRecyclerView mRecyclerView;

    /**
     * Replaced in loadData by the count argument, which defaults to 30 when absent.
     */
    private int maxCount = 4;

    private PicUploadAdapter adapter;
    private PhotoPicker presenter;
    private PicUploadPresenter uploader;
    /**
     * One instance is reused for the whole fragment, so contains and remove can find it again in
     * picModels.
     */
    private PicModel addModel;

    /**
     * Real pictures, followed by addModel while below maxCount.
     */
    private List<PicModel> picModels;
    /**
     * Only ever appended to, so ids from earlier getPicIds calls stay in it.
     */
    private List<String> picIds;
    private String pictureType, pictureInfo;
    private static final String PIC_COUNT_KEY = "pic_count_key";

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pic_upload;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // 1 is GridLayoutManager's vertical orientation.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.dimens_10), 2));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    public static PicUploadFragment newInstance(Serializable obj, int count, String uploadType, String info) {
        PicUploadFragment fragment = new PicUploadFragment();
        Bundle extras = new Bundle();
        extras.putSerializable("pic_ids_key", obj);
        extras.putInt(PIC_COUNT_KEY, count);
        // The upload type is stored under the key "1" and read back under the same key in
        // loadData.
        extras.putString("1", uploadType);
        extras.putString("key_picture_info", info);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void loadData() {
        super.loadData();
        picIds = new ArrayList<>();
        // May be null when the caller sent no list; refreshAddModel then creates one.
        picModels = (List<PicModel>) getArguments().getSerializable("pic_ids_key");
        // A count of 0 or less, such as -1, means size < maxCount never holds, so the add tile is
        // never shown.
        maxCount = getArguments().getInt(PIC_COUNT_KEY, 30);
        pictureType = getArguments().getString("1");
        pictureInfo = getArguments().getString("key_picture_info");

        presenter = new PhotoPicker(this);
        uploader = new PicUploadPresenter();
        adapter = new PicUploadAdapter(getContext(), this, this);
        mRecyclerView.setAdapter(adapter);

        // Runs before setItems so the first list shown already includes the add tile when there is
        // room.
        refreshAddModel();
        adapter.setItems(picModels, true);
    }

    // Keeps the "add" tile at the end of the list while there is room for more pictures
    private void refreshAddModel() {
        if (addModel == null) addModel = new PicModel(true);
        // A missing list becomes a new list holding only the tile; the next lines remove the tile
        // and re-add it at the end.
        if (picModels == null) {
            picModels = new ArrayList<>();
            picModels.add(addModel);
        }
        // Removing first keeps a single tile and moves it to the end, for example [a, add, b]
        // becomes [a, b, add].
        if (picModels.contains(addModel)) picModels.remove(addModel);
        // With maxCount 3, two pictures get the tile (3 entries), while three pictures get none.
        if (picModels.size() < maxCount) picModels.add(addModel);
        markEditable();
    }

    private void markEditable() {
        if (picModels != null && picModels.size() > 0) {
            for (int i = 0; i < picModels.size(); i++) {
                PicModel model = picModels.get(i);
                if (!model.isDef()) model.setEdit(true);
            }
        }
    }

    @Override
    public void onDelete(PicModel item) {
        if (item != null && picModels != null) {
            adapter.removeObject(item);
            // The tile is rebuilt when the list is empty or has just dropped below the limit. For
            // example, with maxCount 3 a size of 2 re-adds the tile.
            if (picModels.size() == 0 || picModels.size() == maxCount - 1) {
                refreshAddModel();
                adapter.setItems(picModels, true);
            }
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // The count checked includes the add tile whenever it is present.
        if (picModels != null && picModels.size() >= index) {
            if (picModels.size() <= maxCount) {
                presenter.showPickDialog(getBaseActivity(), false);
            } else {
                ToastHelper.make(getContext()).show(String.format("最多%s张照片", maxCount), R.mipmap.ic_warnning);
            }
        }
    }

    @Override
    public void onMessage(String s) {
        // A new listener replaces the previous one on every message. Both callbacks close the
        // loading dialog opened below.
        uploader.setListener(new PicListener() {
            @Override
            public void onPicLoaded(PicModel item) {
                getBaseActivity().dismissLoadingDialog();
                // The new picture lands after the tile, and refreshAddModel then moves the tile
                // back to the end.
                picModels.add(item);
                refreshAddModel();
                adapter.setItems(picModels, true);
            }

            @Override
            public void onCleared() {
                getBaseActivity().dismissLoadingDialog();
            }
        });
        getBaseActivity().showLoadingDialog();
        uploader.uploadImage(pictureType, pictureInfo, s, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // presenter is created in loadData, so results arriving earlier are ignored.
        if (presenter != null) {
            presenter.handleResult(getBaseActivity(), requestCode, resultCode, data);
        }
    }

    public List<PicModel> getPicModels() {
        // Removes the tile from the fragment's own list rather than a copy. The tile stays out
        // until refreshAddModel next runs.
        if (picModels != null && picModels.contains(addModel)) picModels.remove(addModel);
        return picModels;
    }

    public List<String> getPicIds() {
        // Each model's id is added once, as a string; a null model is skipped.
        for (int i = 0; i < getPicModels().size(); i++) {
            PicModel model = getPicModels().get(i);
            if (model != null && !picIds.contains(String.valueOf(model.getId())))
                picIds.add(String.valueOf(model.getId()));
        }
        return picIds;
    }

}
