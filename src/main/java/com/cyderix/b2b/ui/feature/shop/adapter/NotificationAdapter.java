/*
 * Lists notifications in a RecyclerView and turns each note's numeric type into both a look and a
 * destination. bindItem first attaches a click listener that logs an analytics event and opens the
 * screen for that type. It then hides the car and business blocks, picks an icon and title by
 * type, reveals the block that type uses, and fills the time and message. createItemHolder
 * inflates one row layout for all types, so every type shares the same holder and only visibility
 * differs. findPositionBySjid lets callers locate a note by its sjid in the current list.
 */
package com.cyderix.b2b.ui.feature.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityNote;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessAuthActivity;
import com.cyderix.b2b.ui.feature.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

public class NotificationAdapter extends BaseRecyclerAdapter{

    public NotificationAdapter(Context context){
        super(context);
    }

    /**
     * Inflates the single notification row without attaching it to parent; RecyclerView attaches
     * it when the row is laid out.
     */
    public NotificationViewHolder createNotificationHolder(ViewGroup parent, int viewType){
        super.createItemHolder(parent, viewType);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rv_msg_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position){
        super.bindItem(viewHolder, position);
        NotificationViewHolder holder = (NotificationViewHolder)viewHolder;
        final EntityNote note = (EntityNote)getItem(position);
        // A null item gets no listener and no data, so its recycled row keeps the previous note's
        // content and click target.
        if(note != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap is reported under this event name first, including taps on types
                    // that open nothing.
                    EventReporter.onEvent(activity, "My_notification_content");
                    // The type is read at tap time from the note captured for this row when it was
                    // bound.
                    int type = note.getIntNoteType();
                    // open the page that belongs to the note type
                    switch (type) {
                        // Types not named in this switch, such as 0, 10 or 11, only log the event.
                        case 3:
                            KeepFitRecordResultActivity.startByVin(activity, note.getVincode());
                            break;
                        case 4:
                            // Type 4 carries its content in notedetail; an empty value makes the
                            // tap do nothing beyond the event report.
                            if (!TextUtils.isEmpty(note.getNotedetail())) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // The web screen receives two extras: a page state label and the
                                // note detail as its parameter.
                                bundle.putString("selected_sub_page_state", "公告详情");
                                bundle.putString("selected_sub_page_param", note.getNotedetail());
                                intent.putExtras(bundle);
                                intent.setClass(activity, WebViewActivity.class);
                                activity.startActivity(intent);
                            }
                            break;
                        case 2:
                            BusinessRefactorActivity.start(activity, 4);
                            break;
                        case 5:
                            MyAssetsActivity.start(activity);
                            break;
                        // Types 1 and 12 both open the car detail for the note's ucarid.
                        case 1:
                        case 12:
                            InventoryCarDetailActivity.start(activity, note.getUcarid());
                            break;

                        case 7:

                            // Timing notices log a second, more specific event on top of the
                            // generic one.
                            if (type == 7) {
                                EventReporter.onEvent(activity, "My_notification_timing");
                            }

                            // Only a note with a non-empty H5 url opens the home screen, with
                            // arguments 1 and 0; the url itself is not passed along.
                            if (!TextUtils.isEmpty(note.getH5Url()) && note.getH5Url() != null) {
                                HomeActivity.launchAtTabAndPai(activity, 1, 0);
                            }
                            break;

                        case 6:
                        case 8:
                            // Types 6 and 8 open the url in the enhanced web view titled with the
                            // note's title; without a url the tap does nothing more.
                            if (!TextUtils.isEmpty(note.getH5Url()) && note.getH5Url() != null) {
                                WebViewEnhanceActivity.startWebPageWithTitle(activity, note.getH5Url(), note.getTitle());
                            }
                            break;

                        case 9:
                            BusinessAuthActivity.start(activity);
                            break;
                    }
                }
            });

            // Both optional blocks are hidden on every bind because rows are recycled; without
            // this a row that last showed a business lead would still show that block for a plain
            // notice.
            holder.carInfoLayout.setVisibility(View.GONE);
            holder.businessInfoLayout.setVisibility(View.GONE);

            // Defaults kept for any type the switch does not name: an empty title and the car
            // source icon.
            String title = "";
            int iconId = R.mipmap.ic_l_cheyuan;

            switch (note.getIntNoteType()) {
                case 3:
                    iconId = R.mipmap.ic_l_weibao;
                    title = "维保查询";
                    break;
                case 5:
                    iconId = R.mipmap.ic_l_zichan;
                    title = "资产过期";
                    break;
                case 2:
                    iconId = R.mipmap.ic_l_shangji;
                    title = "新商机";
                    // Only type 2 fills the business block, loading the car picture with img_wu as
                    // both placeholder and error image.
                    holder.businessInfoLayout.setVisibility(View.VISIBLE);
                    holder.businessName.setText(String.format("%s: %s", note.getName(), note.getPhone()));
                    holder.businessCity.setText(note.getArea());
                    GlideImageLoader.getInstance().loadImageWithPlaceholder(note.getCarpic(), holder.businessCarPic, R.mipmap.img_wu,R.mipmap.img_wu);
                    holder.businessCarTitle.setText(note.getCarname());
                    holder.businessCarDesc.setText(note.getTitle2());
                    holder.businessCarPrice.setText(note.getSubtype());
                    break;
                case 7:
                    iconId = R.mipmap.icon_auction_notice;
                    // Types 6 to 9 take their title from the note itself, while the other named
                    // types use a fixed label.
                    title = note.getTitle();
                    break;
                case 8:
                    iconId = R.mipmap.icon_user_message;
                    title = note.getTitle();
                    break;
                case 9:
                    iconId = R.mipmap.icon_user_message;
                    title = note.getTitle();
                    break;
                case 6:
                    iconId =R.mipmap.icon_grand_result;
                    title = note.getTitle();
                    break;
                case 4:
                    iconId =R.mipmap.ic_l_gonggao;
                    title = "公告";
                    break;
                case 1:
                case 12:
                    iconId =R.mipmap.ic_l_cheyuan;
                    title = "问题车源";
                    break;
                default:
                    break;
            }

            // Types 1 and 6 reveal the car block; type 12 shares type 1's click target and title
            // but not this block.
            if (note.getIntNoteType() == 1 ||
                    note.getIntNoteType() == 6) {
                holder.carInfoLayout.setVisibility(View.VISIBLE);
                GlideImageLoader.getInstance().loadDefaultImage(note.getCarpic(), holder.carPic);
                holder.carTitle.setText(note.getCarname());
                holder.carDesc.setText(note.getTitle2());
                holder.carPrice.setText(note.getTitle1());
            }

            // 显示图标
            if (note.getIntNoteType() == 6 ||
                    note.getIntNoteType() == 7 ||
                    note.getIntNoteType() == 8 ||
                    note.getIntNoteType() == 9) {
                // Types 6 to 9 fetch a remote icon with the local icon chosen above as placeholder
                // and error image, so a missing or failing url still shows the type's icon.
                GlideImageLoader.init(activity).loadImageWithPlaceholder(note.getIconUrl(), holder.icon, iconId, iconId);
            } else {
                // All other types show the local icon directly, with no loading step.
                holder.icon.setImageResource(iconId);
            }

            holder.title.setText(title);
            // The date string is shown exactly as the note provides it, with no formatting.
            holder.time.setText(note.getNotedate());

            if(!TextUtils.isEmpty(note.getNotemsg())){
                // Line breaks arrive as the two characters backslash and n, so "a\nb" as sent
                // becomes two lines. An empty message clears the view's text.
                holder.content.setText(note.getNotemsg().replace("\\n", "\n"));
            } else {
                holder.content.setText("");
            }
        }
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType){
        return createNotificationHolder(parent, viewType);
    }

    /**
     * Scans the current items in order and returns the index of the first note whose sjid equals
     * the argument, or -1 when none matches or sjid is null or empty. Null items are passed over.
     * For example, with notes whose sjids are a, b, b, asking for b returns 1.
     */
    public int findPositionBySjid(String sjid) {
        int position = -1;

        if (!TextUtils.isEmpty(sjid)) {
            for(int i = 0, len = getItemCount(); i < len; i++){
                EntityNote entityNote = (EntityNote)getItem(i);
                if(entityNote != null && sjid.equals(entityNote.getSjid())){
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * One holder type serves every notification type; its fields are found once at inflation and
     * the car and business blocks are toggled on each bind.
     */
    public static class NotificationViewHolder extends RecyclerViewHolder{

        ImageView icon, carPic, businessCarPic;
        TextView title, time, content, carTitle, carDesc, carPrice, businessName, businessCity, businessCarTitle, businessCarDesc, businessCarPrice;
        ViewGroup carInfoLayout, businessInfoLayout;

        public NotificationViewHolder(View convertView){
            super(convertView);
            icon = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_iv_type);
            title = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_title);
            time = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_time);
            content = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_content);

            // Views of the car block, revealed only for types 1 and 6.
            carInfoLayout = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_layout_car_info);
            carPic = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_iv_car_pic);
            carTitle = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_car_title);
            carDesc = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_car_desc);
            carPrice = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_car_price);

            // Views of the business block, revealed only for type 2.
            businessInfoLayout = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_layout_business_info);
            businessName = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_business_name);
            businessCity = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_business_city);
            businessCarPic = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_iv_business_car_pic);
            businessCarTitle = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_business_car_title);
            businessCarDesc = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_business_car_desc);
            businessCarPrice = ViewFinder.findView(convertView, R.id.item_rv_msg_notification_tv_business_car_price);
        }
    }
}
