/*
 * Shows pictures for upload in a three-column grid, each row view being an
 * UploadPicCellViewEnhance sized to a width computed once in the constructor. Binding passes the
 * picture and width to the cell and wires optional click and delete callbacks. setPicList flags
 * items with a nonzero upload state to show a delete icon before handing the list to the base
 * adapter. cancelUploads writes each flagged item's position back to the temporary album store and
 * tells visible cells to upload. moveItem only notifies RecyclerView of a move.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.ui.widget.UploadPicCellViewEnhance;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.List;

public class UploadPicAdapter extends BaseRecyclerAdapter {

    /**
     * Computed as screen width minus 60 dp, divided by 3. On a 1080 px screen where 60 dp is 180
     * px, each cell is (1080 - 180) / 3 = 300 px.
     */
    private int cellWidth;

    /**
     * Both listeners are optional and are attached at bind time only when set, so set them before
     * data is bound.
     */
    private ResultCallback picListener;
    private UploadPicClickListener clickListener;

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    public UploadPicAdapter(Context context) {
        super(context);
        cellWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 60.0F)) / 3;
    }

    public UploadPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        // The layout root must itself be an UploadPicCellViewEnhance, because the holder casts
        // itemView to that class.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_gv_upload_pic_cus, parent, false);
        return new UploadPicViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int positionStart) {
        UploadPicViewHolder picViewHolder = (UploadPicViewHolder) holder;
        // Marked non-recyclable, so each cell keeps its own view state instead of being reused for
        // another picture.
        holder.setIsRecyclable(false);
        final EntityPicBase pic = (EntityPicBase) getItem(positionStart);

        if (pic != null) {
            // Items must be EntityNetPic; any other EntityPicBase subtype fails this cast.
            picViewHolder.picCell.setData((EntityNetPic) pic, cellWidth);
            if (clickListener != null) {
                picViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickListener.onPicClicked(pic);
                    }
                });
            }

            if (picListener != null) {
                // The delete callback is handed to the cell; the adapter itself removes nothing.
                picViewHolder.picCell.setDelListener(picListener);
            }
        }
    }

    /**
     * True only when an item exists at that position and its upload state is nonzero; a missing
     * item gives false.
     */
    public boolean isUploading(int preventSec) {
        EntityPicBase pic = (EntityPicBase) getItem(preventSec);
        return pic != null ? pic.getUpload_state() != 0 ? true : false : false;
    }

    public void setPicListener(ResultCallback listener) {
        picListener = listener;
    }

    public void setPicClickListener(UploadPicClickListener listener) {
        clickListener = listener;
    }

    /**
     * Items with a nonzero upload state and a positive photo id are written back to the temporary
     * album with their 1-based position (index 0 → 1). Then each attached cell sends its picture
     * (AlbumUploadPicActivity calls this once the album is saved on the server).
     */
    public void cancelUploads(XRecyclerView list) {
        for (int i = 0; i < getItemCount(); i++) {
            // Items are cast to EntityNetPic, so the list must hold only that type.
            EntityNetPic item = (EntityNetPic) getItem(i);
            if (item != null) {
                if (item.getUpload_state() != 0 && item.getPhotoId() > 0) {
                    TempAlbumManager.getInstance().updatePhoto(item.getPhotoId(), (i + 1), null, null);
                }
            }
        }

        if (list != null) {
            // Only children currently attached to the list are visited; any child of another view
            // class is skipped by the instanceof check.
            for (int i = 0, count = list.getChildCount(); i < count; i++) {
                View view = list.getChildAt(i);
                if (view instanceof UploadPicCellViewEnhance) {
                    ((UploadPicCellViewEnhance) view).uploadPic();
                }
            }
        }

    }

    /**
     * The caller has already reordered the shared list; positions count the list header.
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Only a move notification is sent; the adapter's data is not changed here.
        notifyItemMoved(fromPosition, toPosition);
    }

    @SuppressWarnings("rawtypes")
    public void setPicList(List itemList, boolean isAddBean, boolean hasDelIcon) {
        // Only when hasDelIcon is true are items with a nonzero upload state flagged; items with
        // state 0, or every item when hasDelIcon is false, keep their current flag.
        if (itemList != null && hasDelIcon) {
            for (int i = 0; i < itemList.size(); i++) {
                EntityNetPic item = (EntityNetPic) itemList.get(i);
                if (item != null) {
                    if (item.getUpload_state() != 0) {
                        item.setShowDel(hasDelIcon);
                    }
                }
            }
        }

        // The list, with any updated flags, goes to the base adapter together with isAddBean.
        super.setItems(itemList, isAddBean);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class UploadPicViewHolder extends RecyclerViewHolder {
        UploadPicCellViewEnhance picCell;

        public UploadPicViewHolder(View itemView) {
            super(itemView);
            picCell = (UploadPicCellViewEnhance) itemView;
        }
    }

    /**
     * Receives the picture that was bound to the row when its listener was attached.
     */
    public interface UploadPicClickListener {
        public void onPicClicked(EntityPicBase picItem);
    }
}
