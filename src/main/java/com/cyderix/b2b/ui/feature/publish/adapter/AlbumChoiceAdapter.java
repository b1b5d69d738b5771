/*
 * Recycler adapter for choosing an album folder: each EntityDirAlbum row shows the folder name
 * with its child count and a cover image loaded through Glide. The RecyclerView hooks forward to
 * createItemHolder and bindItem, which this class overrides with its own layout and
 * AlbumViewHolder, so both paths end in the code here.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityDirAlbum;

public class AlbumChoiceAdapter extends BaseRecyclerAdapter {

    /**
     * One listener shared by every row; the listener learns which row was tapped from the position
     * stored in the view tag.
     */
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because createItemHolder always returns an AlbumViewHolder.
        RecyclerViewHolder holder = RecyclerViewHolder.class.cast(vh);
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewItemHolder = createItemHolder(parent, viewType);
        return viewItemHolder;
    }

    public AlbumChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_gv_album_choice, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(itemView);
        return holder;
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        AlbumViewHolder holder = AlbumViewHolder.class.cast(viewHolder);
        EntityDirAlbum album = (EntityDirAlbum) getItem(position);
        if (album != null) {
            // The listener is attached only if it was set before binding; rows bound earlier get
            // it only when they are bound again.
            if (null != clickListener) {
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(clickListener);
            }
            // Name followed by the count in parentheses, for example a folder Camera with 12
            // children shows Camera(12). A null item leaves the recycled view as it was.
            String str = album.getDirName() + "(" + album.getChildCount() + ")";
            holder.folderName.setText(str);
            GlideImageLoader.getInstance().loadDefaultImage(album.getTopImgPath(), holder.cover);
        }
    }

    public void setClickListener(View.OnClickListener onClicklistener) {
        this.clickListener = onClicklistener;
    }

    public static class AlbumViewHolder extends RecyclerViewHolder {
        ImageView cover;
        TextView folderName;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) ViewFinder.findView(itemView, R.id.item_album_iv_pic);
            folderName = (TextView) ViewFinder.findView(itemView, R.id.item_album_tv_folder_name);
        }

    }

}
