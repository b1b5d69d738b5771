/*
 * Shows B2BModel entries in one of two layouts, chosen once by the type given to the constructor.
 * TYPE_PERSONAL rows show only a titled cell; every other type shows a name, a subtitle and an
 * image loaded through GlideImageLoader. The same type is passed into each B2BViewHolder, so the
 * holder looks up only the views its layout contains. Tapping a row opens the model's URL in
 * WebViewEnhanceActivity with an empty title when the URL is non-empty.
 */
package com.cyderix.b2b.ui.feature.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.B2BModel;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;

public class B2BAdapter extends BaseRecyclerAdapter {

    /**
     * Fixed for the adapter's life; any value other than TYPE_PERSONAL, TYPE_HOME included,
     * selects the home layout.
     */
    private int type;

    public static final int TYPE_HOME = 1;
    public static final int TYPE_PERSONAL = 2;

    public B2BAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView;

        if (type == TYPE_PERSONAL) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.personal_b2b_item_view, parent, false);
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.home_b2b_item_view, parent, false);
        }
        // The type decides which fields the holder fills; the fields for the other layout stay
        // null.
        return new B2BViewHolder(itemView,type);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);

        // Reads items directly with no null check on the model, so position must fall inside the
        // list.
        final B2BModel model = (B2BModel) items.get(position);
        B2BViewHolder viewHolder = (B2BViewHolder) holder;
        if(type ==TYPE_PERSONAL){
            viewHolder.personalCell.setTitle(model.getName());
        }else{
            viewHolder.homeName.setText(model.getName());
            viewHolder.homeSubTitle.setText(model.getTitle());
            // The same drawable is used both while loading and on failure.
            GlideImageLoader.init(activity).loadImageWithPlaceholder(model.getImageUrl(),viewHolder.homeImage,R.drawable.rectangle_b2b_bg,R.drawable.rectangle_b2b_bg);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing.
                if(!TextUtils.isEmpty(model.getUrl())){
                    WebViewEnhanceActivity.startWebPageWithTitle(activity,model.getUrl(),"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Only the views for the layout matching type are looked up, so bindItem has to branch on the
     * same type before touching them.
     */
    public class B2BViewHolder extends RecyclerViewHolder {
        CustomCellViewPai personalCell;
        TextView homeName;
        TextView homeSubTitle;
        ImageView homeImage;
        public B2BViewHolder(View itemView,int type) {
            super(itemView);
            if(type == TYPE_PERSONAL){
                personalCell = (CustomCellViewPai) itemView.findViewById(R.id.personal_b2b_cell);
            }else{
                homeName = (TextView) itemView.findViewById(R.id.home_b2b_name);
                homeSubTitle = (TextView) itemView.findViewById(R.id.home_b2b_subTitle);
                homeImage = (ImageView) itemView.findViewById(R.id.home_b2b_container);
            }

        }
    }
}
