/*
 * Lists a dealer's EntityLinkMan contacts, one row each from item_rv_link_man_mag. A contact whose
 * name and mobile are both empty is shown as an add row: the add icon is visible and the info
 * block and arrow are hidden. Tapping any row opens LinkManOpeActivity in add mode for such a
 * contact and in edit mode otherwise, passing the id, name, mobile and row position; add taps also
 * report analytics event "4_4_1".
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
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.ui.feature.shop.linkman.LinkManOpeActivity;

public class LinkManMagAdapter extends BaseRecyclerAdapter {

    public LinkManMagAdapter(Context context) {
        super(context);
    }

    @Override
    public LinkManMagViewHolder createItemHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_link_man_mag, parent, false);
        return new LinkManMagViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final int position) {
        super.bindItem(holder, position);
        final LinkManMagViewHolder linkManHolder = (LinkManMagViewHolder) holder;
        EntityLinkMan linkMan = (EntityLinkMan) getItem(position);
        if (linkMan != null) {
            final EntityLinkMan finalLinkMan = linkMan;
            linkManHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add mode is decided at click time from the contact's current fields, and
                    // only when both name and mobile are empty.
                    boolean addLinkman = (TextUtils.isEmpty(finalLinkMan.getLinkmanMobile()) && TextUtils.isEmpty(finalLinkMan.getLinkmanName()));
                    if (addLinkman)
                        EventReporter.onEvent(activity, "4_4_1");
                    // The id becomes a String by concatenation with an empty string.
                    LinkManOpeActivity.startLinkManOpeActivity(activity, addLinkman, finalLinkMan.getDVLId() + "", finalLinkMan.getLinkmanName(),
                            finalLinkMan.getLinkmanMobile(), position);
                }
            });

            // This uses the same both-fields-empty test as the click handler, so the add row's
            // look and its add-mode launch agree.
            boolean isEmpty = (TextUtils.isEmpty(linkMan.getLinkmanName()) && TextUtils.isEmpty(linkMan.getLinkmanMobile()));
            // All three visibilities are set on every bind because one recycled holder can serve
            // both add rows and filled rows.
            linkManHolder.layoutInfo.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            linkManHolder.arrowIcon.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            linkManHolder.addIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            // Text is set even for add rows; it stays hidden along with layoutInfo.
            linkManHolder.nameView.setText(linkMan.getLinkmanName());
            linkManHolder.phoneView.setText(linkMan.getLinkmanMobile());
        }
    }

    public static class LinkManMagViewHolder extends RecyclerViewHolder {
        TextView nameView, phoneView;
        ViewGroup layoutInfo;
        ImageView arrowIcon, addIcon;

        public LinkManMagViewHolder(View view) {
            super(view);
            layoutInfo = ViewFinder.findView(view, R.id.item_rv_link_man_mag_layout_info);
            nameView = ViewFinder.findView(view, R.id.item_rv_link_man_mag_tv_name);
            phoneView = ViewFinder.findView(view, R.id.item_rv_link_man_mag_tv_phone);
            arrowIcon = ViewFinder.findView(view, R.id.item_rv_link_man_mag_iv_arrow);
            addIcon = ViewFinder.findView(view, R.id.item_rv_link_man_mag_iv_add);
        }
    }
}
