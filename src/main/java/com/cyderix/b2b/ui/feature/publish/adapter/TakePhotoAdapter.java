/*
 * Grid adapter over image paths for picking photos: cells with the album layout show a thumbnail
 * and a check mark, and taps toggle the path in selectedPaths. A SelectionListener hears about
 * each change and may veto a new selection. Paths whose thumbnail failed to load sit in
 * failedPaths, and taps on them do nothing. Replacing the items clears the selection and reports
 * the empty list.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.base.adapter.ItemTypeProvider;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoAdapter extends HelperListAdapter<String> {
    public static final String TAKE_PHOTO_TAG = "TakePhoto";

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_ALBUM = 2;
    /**
     * Preview cells share the album type value 2.
     */
    public static final int TYPE_PREVIEW = TYPE_ALBUM;

	/**
	 * Selected paths in tap order; the listener is handed this list itself on each change.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	private ArrayList<String> failedPaths = new ArrayList<String>();
    private SelectionListener selectionListener;

	public TakePhotoAdapter(Context context, ArrayList<String> items, ItemTypeProvider<String> typeProvider) {
        super(context, items, typeProvider);
	}

	/**
	 * New items always reset the selection, so paths picked from an earlier list never carry over.
	 */
	@Override
	public void setItems(List<String> items) {
		super.setItems(items);
		notifySelectionChanged();
	}

    @Override
    protected void bindViewHolder(final BaseAdapterHelper helper, final String path) {
        final View convertView = helper.getConvertView();
        // Only the album cell layout is filled in; any other layout is left as inflated.
        switch (helper.layoutId) {
            case R.layout.item_gv_album_cus:
                helper.setVisible(R.id.item_gv_album_iv_selected,
                        (selectedPaths.contains(path)));
                final ImageView ivPic = (ImageView) helper.getView(R.id.item_gv_album_iv_pic);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (failedPaths == null || !failedPaths.contains(path)) {
                            // The new state is the opposite of the check mark's current
                            // visibility, so a recycled cell's mark decides what a tap does.
                            boolean selected = (!helper.isVisible(R.id.item_gv_album_iv_selected));
                            if (selected) {
                                selectedPaths.add(path);
                            } else {
                                selectedPaths.remove(path);
                            }
                            // A new selection can be vetoed: if the listener returns false, the
                            // path is removed again and the check mark stays hidden. A deselection
                            // cannot be refused, and the listener's answer is ignored.
                            boolean shouldToggle = true;
                            if (selected) {
                                if (selectionListener != null) {
                                    shouldToggle = selectionListener.onSelectionChanged(selectedPaths);
                                }
                                if (!shouldToggle)
                                    selectedPaths.remove(path);
                            } else {
                                if (selectionListener != null)
                                    selectionListener.onSelectionChanged(selectedPaths);
                            }

                            if (shouldToggle)
                                helper.setVisible(R.id.item_gv_album_iv_selected, selected);
                        }
                    }
                });

                // Loads a 100 by 100 thumbnail. A failure adds the path to failedPaths, and a
                // later successful load after rebinding removes it, so the path becomes tappable
                // again.
                GlideImageLoader.getInstance().loadImageWithSizeCallback(path, ivPic, 100, 100, new GlideImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess() {
                        if (failedPaths != null && failedPaths.contains(path))
                            failedPaths.remove(path);
                    }

                    @Override
                    public void onLoadFailed() {
                        if (failedPaths != null)
                            failedPaths.add(path);
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Clears the selection and passes the now empty list to the listener, if one is set.
     */
    private void notifySelectionChanged() {
        if (selectedPaths != null)
            selectedPaths.clear();
        if (selectionListener != null)
            selectionListener.onSelectionChanged(selectedPaths);

    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public interface SelectionListener {
        public boolean onSelectionChanged(List<String> pathList);
    }
}
