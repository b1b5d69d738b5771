/*
 * Shows one tab's photos in a two-column grid and grows the list by uploading picked images. The
 * list passed to newInstance becomes picList, and updateAddButton keeps one add-button entry at
 * its end while fewer than maxCount entries precede it. That method runs after each upload and in
 * some removals, and markEditable then flags the photos editable. Adapter callbacks open the
 * picker (onPicLimit) or remove a photo (onPicSelected). uploadPic sends a path and appends the
 * returned model when the upload succeeds. getPicList hands the host the list without the add
 * entry.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.frame.core.util.TipHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.PicAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.presenter.impl.AvatarPresenter;
import com.cyderix.b2b.presenter.impl.ImageUploader;
import com.cyderix.b2b.util.SpaceItemDecoration;
import com.cyderix.b2b.view.CertificateView;
import com.cyderix.b2b.view.IUploadPicCallback;
import com.cyderix.b2b.view.ItemSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片上传
 */

public class PicUploadFragment extends BaseFragment implements PicAdapter.OnPicActionListener,ItemSelectListener,CertificateView {
    private static final String PIC_COUNT_KEY = "pic_count_key";

    @Bind(R.id.frg_pic_upload_rv)
    XRecyclerView mRecyclerView;

    private PicModel addButtonModel;
    private PicAdapter adapter;
    private List<PicModel> picList;
    /**
     * Replaced in loadData by the argument, which is 30 when the key is missing.
     */
    private int maxCount=4;
    private AvatarPresenter presenter;
    private ImageUploader uploader;
    private  String pictureType;
    private  String pictureInfo;
    /**
     * Filled by getPicIds and kept across calls.
     */
    private List<String> picIds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_upload;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimens_10),2));
        // Pull-to-refresh and load-more are both turned off, so the grid shows only picList.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);



    }

    public static PicUploadFragment newInstance(Serializable picList, int maxCount,String pictureType,String pictureInfo) {
        PicUploadFragment sf=new PicUploadFragment();
        Bundle bundle=new Bundle();
        // The arguments live in the fragment's Bundle, and loadData reads them back through
        // getArguments.
        bundle.putSerializable("pic_ids_key",picList);
        bundle.putInt(PIC_COUNT_KEY,maxCount);
        // The type is stored under the key "1", the same key loadData reads it from.
        bundle.putString("1",pictureType);
        bundle.putString("key_picture_info",pictureInfo);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void loadData() {
        super.loadData();
        picIds = new ArrayList<>();
        // This may be null when the caller passed no list; updateAddButton then creates one.
        picList = (List<PicModel>) getArguments().getSerializable("pic_ids_key");
        maxCount = getArguments().getInt(PIC_COUNT_KEY, 30);
        pictureType=getArguments().getString("1");
        pictureInfo=getArguments().getString("key_picture_info");
        presenter = new AvatarPresenter(this);
        uploader=new ImageUploader();
        // presenter, uploader and adapter exist only after loadData, so onPicLimit and uploadPic
        // need it to have run, while onActivityResult checks presenter for null instead.
        adapter=new PicAdapter(getContext(),this,this);
        mRecyclerView.setAdapter(adapter);

        // The add entry is placed before the adapter first sees the list.
        updateAddButton();
        adapter.setData(picList,true);

    }

    /**
     * 保证"添加"按钮位于列表末尾，且仅在未达到上限时出现
     */
    private void updateAddButton(){
        // One add-entry object is reused, so the later contains and remove calls look for that
        // same object.
        if (addButtonModel == null) {
            addButtonModel = new PicModel(true);
        }
        if (picList == null) {
            picList = new ArrayList<>();
            picList.add(addButtonModel);
        }
        // Removing and then re-adding the entry moves it to the end. With maxCount 3, [a, b, add]
        // plus an uploaded c becomes [a, b, add, c] and then [a, b, c], and since 3 is not below
        // 3, no add entry returns.
        if (picList.contains(addButtonModel)) {
            picList.remove(addButtonModel);
        }

        if (picList.size() < maxCount) {
            picList.add(addButtonModel);
        }
        markEditable();
    }

    private void markEditable(){
        if (picList != null && picList.size() > 0) {

            for (int i = 0; i < picList.size(); i++) {
                PicModel model = picList.get(i);
                if (!model.isDef()) {
                    model.setEdit(true);
                }
            }

        }
    }

    @Override
    public void onPicSelected(PicModel model) {
        if (model != null && picList != null) {
            adapter.removeItem(model);
            // The add entry is rebuilt only at two sizes. One is 0. The other is maxCount - 1,
            // which is 29 when the limit is 30: the size a full list, which carries no add entry,
            // has after losing one photo.
            if (picList.size() == 0 || picList.size() == maxCount - 1) {
                updateAddButton();
                adapter.setData(picList,true);
            }
        }
    }

    @Override
    public void onPicLimit(int remaining) {
        // The size compared includes the add entry. With maxCount 3 and [a, b, add], 3 <= 3 opens
        // the picker, and a size below remaining does nothing.
        if (picList != null && picList.size() >= remaining) {
            if (picList.size() <= maxCount) {
                // The picker opens through the host activity, which is why the host forwards
                // onActivityResult to this fragment.
                presenter.choosePicture(getBaseActivity(), false);
            }else{
                TipHelper.getInstance(getContext()).show(String.format("最多%s张照片", maxCount), R.mipmap.ic_warnning);
            }
        }
    }

    @Override
    public void uploadPic(String path) {
        // A new callback is set on every call, and on success or failure it hides the loading
        // indicator shown below.
        uploader.setCallback(new IUploadPicCallback() {
            @Override
            public void onUploadSuccess(PicModel picModel) {

                getBaseActivity().hideLoading();
                // The new photo lands after the add entry; updateAddButton then moves that entry
                // to the end, or drops it at the limit.
                picList.add(picModel);

                updateAddButton();
                adapter.setData(picList,true);

            }

            @Override
            public void onUploadFailed() {
                getBaseActivity().hideLoading();
            }
        });
        getBaseActivity().showLoading();
        uploader.upload(pictureType, pictureInfo, path, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // presenter is null until loadData has run, so results that arrive earlier are ignored.
        if (presenter!= null) {
            presenter.onActivityResult(getBaseActivity(), requestCode, resultCode, data);
        }
    }

    public List<PicModel> getPicList(){
        if (picList != null) {
            // Stripping the add entry changes picList itself, and the returned reference is that
            // same list, so the host receives photos only.
            if (picList.contains(addButtonModel)) {
                picList.remove(addButtonModel);
            }
        }
        return picList;
    }

    public List<String> getPicIds() {
        for (int i = 0; i < getPicList().size(); i++) {
            // Ids are compared as strings, so an id already in picIds is not added twice.
            if ((getPicList().get(i) != null) && !picIds.contains(String.valueOf(getPicList().get(i).getId()))) {
                picIds.add(String.valueOf(getPicList().get(i).getId()));
            }
        }
        return picIds;
    }
}
