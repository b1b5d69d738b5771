/*
 * Binds car inventory records (EvaluateItemModel) into list rows that show a thumbnail, car
 * number, title, license month, mileage, network price and several status badges. RecyclerView's
 * create and bind callbacks and the base adapter's hooks all lead to inflateHolder and bindItem,
 * so every row is built the same way. bindItem first hides every optional badge. It then shows
 * only those that fit the record's promotion state and state code: code "4" takes one branch and
 * every other code shares the second. Tapping a row opens the car detail screen for that record's
 * car id.
 */
package com.cyderix.b2b.ui.feature.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.model.EvaluateItemModel;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.widget.RotateTextView;

public class InventoryListAdapter extends BaseRecyclerAdapter{

    public InventoryListAdapter(Context activity) {
        super(activity);
    }

    /**
     * Inflates the inventory row layout without attaching it to parent, because RecyclerView
     * attaches rows itself. Returning the concrete InventoryHolder matches the cast that bindItem
     * performs.
     */
    public InventoryHolder inflateHolder(ViewGroup parent, int viewType) {
        super.createItemHolder(parent,viewType);
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_inventory_list,parent,false);
        return new InventoryHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        // Each item is cast to EvaluateItemModel, so the adapter's data must hold only that type.
        // A null item skips all binding, and the holder keeps whatever texts and click listener it
        // last had.
        final EvaluateItemModel item = (EvaluateItemModel) getItem(position);
        InventoryHolder holder = (InventoryHolder) viewHolder;

        if(item != null){
            // The listener captures this item rather than the position, so a tap opens the car
            // that was bound to this row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InventoryCarDetailActivity.start(activity,item.getCarId());
                }
            });
            // The head image URL is turned into a thumbnail URL before it is loaded into picView.
            GlideImageLoader.getInstance().loadDefaultImage(EngineUtils.toThumbnailUrl(item.getHeadImage()),holder.picView);
            holder.carNoText.setText(String.format("编号：%s",item.getCarNumber()));
            holder.titleText.setText(item.getBrandDescription());
            // The first license time, held in milliseconds, is shown as year and month through
            // DateUtils. The mileage value is inserted as is, before the 万公里 unit.
            holder.licenseText.setText(String.format("%s上牌 | %s万公里", DateUtils.formatMillisYearMonth(item.getFirstLicenseTag()),item.getOdographNum()));

            // Every optional view is reset before the branches run because holders are recycled.
            // Without this, a row that last showed a sold car's corner badge or a storage-age tag
            // would keep it for a record that has neither. Only inventoryStateText is always
            // shown.
            holder.statusLayout.setVisibility(View.GONE);
            holder.descText.setVisibility(View.GONE);
            holder.createTimeText.setVisibility(View.GONE);
            holder.inventoryStateText.setVisibility(View.VISIBLE);
            holder.carStateText.setVisibility(View.GONE);
            holder.spreadStateText.setVisibility(View.GONE);

            // Promotion state is matched by substring, so any text containing "2" or "4" shows the
            // badge with the promotion state name. For example, "1,4" shows it, while "1,3", an
            // empty value or null keep it hidden.
            if(TextUtils.isEmpty(item.getPromotionState())){
                holder.spreadStateText.setVisibility(View.GONE);
            }else{
                boolean isSystemVisible = item.getPromotionState().contains("2")
                        ||item.getPromotionState().contains("4");
                holder.spreadStateText.setVisibility(isSystemVisible ? View.VISIBLE : View.GONE);
                if(isSystemVisible){
                    holder.spreadStateText.setText(item.getPromotionStateName());
                }
            }

            // State code "4" takes this branch. The price label carries the assessor name, and the
            // corner badge, storage age and description line stay hidden from the reset above.
            if ("4".equals(item.getState())){
                holder.carStateText.setVisibility(View.GONE);
                String networkPrice=item.getNetworkPrice();
                // An empty or null network price hides the number and puts 未定价 in the unit slot,
                // so the row reads as unpriced instead of showing a blank amount.
                if(!TextUtils.isEmpty(networkPrice)){
                    holder.priceText.setText(networkPrice);
                    holder.reportText.setText(String.format("评估师：%s",item.getStaffName())+" 网络标价：");
                    holder.unitText.setText("万元");
                    holder.priceText.setVisibility(View.VISIBLE);
                }else{
                    holder.reportText.setText(String.format("评估师：%s",item.getStaffName())+" 网络标价：");
                    holder.unitText.setText("未定价");
                    holder.priceText.setVisibility(View.GONE);
                }

                // In this branch the gray badge shows the record's state name; in the other branch
                // it shows the inventory status name.
                holder.inventoryStateText.setText(item.getStateName());//车辆状态
                holder.inventoryStateText.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory_new);
                holder.inventoryStateText.setTextColor(getColor(R.color.color_757e8b));
                // The purchase badge reads 已取消采购 only when the order status is "4". Otherwise its
                // text and background are both cleared, so a recycled row keeps no earlier badge.
                if("4".equals(item.getOrderStatus())){
                    holder.purchaseStateText.setText("已取消采购");//车辆入库状态
                    holder.purchaseStateText.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory_new);
                    holder.purchaseStateText.setTextColor(getColor(R.color.color_757e8b));
                }else{
                    holder.purchaseStateText.setText("");//车辆入库状态
                    holder.purchaseStateText.setBackgroundDrawable(null);
                }
                holder.descText.setVisibility(View.GONE);
            }else{
                String networkPrice=item.getNetworkPrice();
                if(!TextUtils.isEmpty(networkPrice)){
                    // Outside state "4" the label is only 网络标价：, because the assessor appears on
                    // the separate description line below.
                    holder.reportText.setText("网络标价：");
                    holder.priceText.setText(networkPrice);
                    holder.unitText.setText("万元");
                    holder.priceText.setVisibility(View.VISIBLE);
                }else{
                    holder.reportText.setText("网络标价：");
                    holder.unitText.setText("未定价");
                    holder.priceText.setVisibility(View.GONE);
                }

                //背景色设置
                if("2".equals(item.getState())){
                    // States "2" and "3" show the rotated corner badge, each with its own
                    // background image and text color. The badge text is the state name, a line
                    // break, then the sales price followed by 万. Any other state leaves the badge
                    // hidden from the reset.
                    holder.statusLayout.setVisibility(View.VISIBLE);
                    holder.statusLayout.setBackgroundResource(R.mipmap.ic_evaluate_status_sold);
                    holder.statusText.setTextColor(getColor(R.color.color_12b77f));
                    holder.statusText.setText(String.format("%s\n%s万",
                            item.getStateName(), item.getSalesPrice()));
                }else if("3".equals(item.getState())){
                    holder.statusLayout.setVisibility(View.VISIBLE);
                    holder.statusLayout.setBackgroundResource(R.mipmap.ic_evaluate_status_order);
                    holder.statusText.setTextColor(getColor(R.color.color_f7634f));
                    holder.statusText.setText(String.format("%s\n%s万", item.getStateName(), item.getSalesPrice()));
                }

                //车辆状态
                if("1".equals(item.getState())){
                    // Only state "1" shows carStateText, with the state name on the same gray
                    // rounded background. That background and color are fetched here through the
                    // resources directly.
                    holder.carStateText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_rectangle_gray_inventory_new));
                    holder.carStateText.setTextColor(activity.getResources().getColor(R.color.color_757e8b));
                    holder.carStateText.setVisibility(View.VISIBLE);
                    holder.carStateText.setText(item.getStateName());
                }
                holder.inventoryStateText.setText(item.getInventoryStatusName());//车辆状态
                holder.inventoryStateText.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory_new);
                holder.inventoryStateText.setTextColor(getColor(R.color.color_757e8b));

                // The purchase badge shows the purchase type name for every state other than "4".
                holder.purchaseStateText.setText(item.getPurchaseTypeName());//车辆入库状态
                holder.purchaseStateText.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory_new);
                holder.purchaseStateText.setTextColor(getColor(R.color.color_757e8b));

                // Storage age is written as 库龄, the duration, then 天; a duration of 35 gives
                // 库龄35天.
                holder.createTimeText.setVisibility(View.VISIBLE);
                holder.createTimeText.setText(String.format("库龄%s天",item.getStorageDuration()));
                holder.createTimeText.setBackgroundResource(R.drawable.rounded_rectangle_gray_inventory_new);
                holder.createTimeText.setTextColor(getColor(R.color.color_757e8b));

                holder.descText.setVisibility(View.VISIBLE);
                // An empty or null staff or salesman name becomes "--", so the description line
                // keeps its shape, for example 评估师:--  |  销售:--.
                String staffName = TextUtils.isEmpty(item.getStaffName()) ? "--":item.getStaffName();
                String salesManName = TextUtils.isEmpty(item.getSalesManName()) ? "--":item.getSalesManName();
                holder.descText.setText(String.format("评估师:%s  |  销售:%s", staffName,salesManName));
            }
        }
    }


    /**
     * Holds the row's views, looked up by id once per inflated row so that each bind only sets
     * values. statusText sits inside statusLayout and draws the corner badge text.
     */
    public static class InventoryHolder extends RecyclerViewHolder {
        ImageView picView;
        TextView carNoText;
        TextView titleText;
        TextView licenseText;
        TextView priceText;
        TextView reportText;
        TextView unitText;
        TextView carStateText;
        TextView inventoryStateText;//车辆状态
        TextView purchaseStateText;//入库类型
        TextView spreadStateText;//推广状态
        TextView createTimeText;
        ViewGroup statusLayout;//已销售、已下单
        RotateTextView statusText;
        TextView descText;

        public InventoryHolder(View itemView) {
            super(itemView);
            picView = (ImageView) ButterKnife.findById(itemView, R.id.item_rv_inventory_iv_pic);
            carNoText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_car_no);
            titleText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_title);
            licenseText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_license);
            priceText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_price);
            reportText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_report);
            unitText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_unit);
            carStateText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_car_state);
            inventoryStateText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_inventory_state);
            purchaseStateText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_purchase_state);
            spreadStateText = (TextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_spread_state);
            createTimeText = (TextView) ButterKnife.findById(itemView,R.id.item_rv_inventory_tv_create_time);
            statusLayout = (ViewGroup) ButterKnife.findById(itemView, R.id.item_rv_inventory_layout_status2);
            statusText = (RotateTextView) ButterKnife.findById(itemView, R.id.item_rv_inventory_tv_status2);
            descText = (TextView) ButterKnife.findById(itemView,R.id.item_rv_inventory_tv_desc);
        }
    }

    /**
     * Both creation paths go through inflateHolder, so rows made by the base adapter and by
     * RecyclerView are the same holder type that bindItem casts to.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates is an InventoryHolder, which
        // extends RecyclerViewHolder.
        bindItem((RecyclerViewHolder) holder,position);
    }
}
