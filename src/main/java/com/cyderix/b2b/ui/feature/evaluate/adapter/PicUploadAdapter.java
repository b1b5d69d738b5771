/*
 * Shows PicModel entries as picture rows. A model flagged as default shows an add-picture
 * placeholder, and tapping it reports the row's position to the IndexListener. Other models load
 * their URL image. When a model is in edit mode its row shows a delete icon, and tapping that
 * passes the model to OnPicDeleteListener. The adapter itself never changes its items; it only
 * reports taps.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.PicModel;

/**
 * 上传图片列表Adapter
 */

public class PicUploadAdapter extends BaseRecyclerAdapter {
    /**
     * Either listener may be null, in which case the matching taps do nothing.
     */
    private IndexListener addListener;
    private OnPicDeleteListener deleteListener;

    /**
     * Receives the model whose delete icon was tapped, not its position.
     */
    public interface OnPicDeleteListener{
        void onDelete(PicModel model);
    }
    public PicUploadAdapter(Context activity, IndexListener listener,OnPicDeleteListener deleteListener) {
        super(activity);
        this.addListener = listener;
        this.deleteListener = deleteListener;
    }

    public static class PicHolder extends RecyclerViewHolder {
        private ImageView picView;
        private ImageView deleteView;

        public PicHolder(View itemView) {
            super(itemView);
            picView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_upload_iv_pic);
            deleteView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_upload_iv_del);
        }
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_upload_pic, parent, false);
        return new PicHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, final int position) {
        super.bindItem(viewHolder, position);
        PicHolder holder = (PicHolder) viewHolder;
        final PicModel model = (PicModel) getItem(position);
        if (model != null) {
            //加号默认图片，点击后填充图片
            if (model.isDef()) {
                // The placeholder image is a local resource, so no loading is needed for this row.
                holder.picView.setImageResource(R.mipmap.add_pic);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addListener != null) {
                            // Reports the position captured when this row was bound.
                            addListener.onIndexSelected(position);
                        }
                    }
                });

            } else{//图片列表
                // Clearing the listener matters because holders are recycled. A row that last
                // showed the placeholder would otherwise still trigger the add listener.
                holder.itemView.setOnClickListener(null);
                //加载图片
                GlideImageLoader.getInstance().loadDefaultImage(model.getUrl(),holder.picView);

            }

            //是否显示删除标签
            holder.deleteView.setVisibility(model.isEdit() ? View.VISIBLE : View.GONE);
            // The delete listener is set for every model, but it can only be tapped while the icon
            // is visible in edit mode.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener != null){
                        deleteListener.onDelete(model);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }
}
