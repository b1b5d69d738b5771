/*
 * Shows customers in a RecyclerView list. createItemHolder inflates item_rv_customer into a
 * ViewHolder, and bindItem writes one CustomerListModel into it, reading the source and level
 * display names from the BaseInfoPresenter singleton's base info. The row's base customer record
 * supplies the phone, name, region and creation time, and it drives all three click actions.
 * Tapping the row opens CustomerDetailActivity, the follow-up field opens CustomerFollowActivity,
 * and the contact field shows a popup to call or text the mobile number. bindStateTag turns the
 * follow status into the tag's label and background.
 */
package com.cyderix.b2b.ui.feature.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.frame.core.util.AppUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.CustomerListModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.ui.feature.customer.CustomerDetailActivity;
import com.cyderix.b2b.ui.feature.customer.CustomerFollowActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.ListActionPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */
public class RvCustomerAdapter extends BaseRecyclerAdapter {

    class ViewHolder extends RecyclerViewHolder {
        @Bind(R.id.tv_customer_state_tag)
        TextView mTvStateTag;
        @Bind(R.id.tv_customer_name)
        TextView mTvCustomerName;
        @Bind(R.id.tv_customer_phone)
        TextView mTvCustomerPhone;
        @Bind(R.id.tv_customer_region)
        TextView mTvCustomerRegion;
        @Bind(R.id.tv_customer_car_name)
        TextView mTvCarName;
        @Bind(R.id.tv_customer_create_time)
        TextView mTvCreateTime;

        @Bind(R.id.tv_customer_level)
        TextView mTvCustomerLevel;
        @Bind(R.id.tv_car_source)
        TextView mTvCarSource;
        @Bind(R.id.tv_customer_saler_name)
        TextView mTvSalerName;
        @Bind(R.id.tv_follow_up)
        TextView mTvFollowUp;
        @Bind(R.id.tv_contact)
        TextView mTvContact;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public RvCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but with attachToRoot false, so the layout params come from the
        // RecyclerView while attaching the view is left to it.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_rv_customer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerViewHolder baseHolder, int position) {
        super.bindItem(baseHolder, position);
        final ViewHolder holder = (ViewHolder) baseHolder;
        // The item is cast without a type check, so the adapter's data must hold CustomerListModel
        // objects. A null item skips all of the setting below.
        final CustomerListModel customer = (CustomerListModel) getItem(position);
        if (customer != null) {
            // 销售归属
            holder.mTvSalerName.setText(String.format("销售归属：%s",
                    TextUtils.isEmpty(customer.getSaleBelongName()) ? "暂无" : customer.getSaleBelongName()));
            // Kept in a final local so the click listeners below can read it. Each bind replaces
            // those listeners, so a recycled row acts on the customer it currently shows.
            final CustomerModel base = customer.getBase();
            // Phone, source, name, region and creation time are set from base, and cleared when base is null.
            // Level, sales owner, cars and tag are set either way.
            if (base != null) {
                // 客户电话
                holder.mTvCustomerPhone.setText(customer.getBase().getMobile());
                // 显示来源
                String carSource = BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSourceName(customer.getBase().getSource());
                // An unknown or empty source name leaves the field blank instead of showing the
                // bare "来源：" prefix.
                holder.mTvCarSource.setText(TextUtils.isEmpty(carSource) ? "" : String.format("来源：%s", carSource));
                // 客户姓名
                holder.mTvCustomerName.setText(String.format("%s：", customer.getBase().getName()));
                // 省市区
                holder.mTvCustomerRegion.setText(customer.getBase().getRegionName());
                // 创建时间
                holder.mTvCreateTime.setText(String.format("%s创建",
                        DateUtils.formatMillisDate(customer.getBase().getCreateTime())));
            } else {
                holder.mTvCustomerPhone.setText("");
                holder.mTvCarSource.setText("");
                holder.mTvCustomerName.setText("");
                holder.mTvCustomerRegion.setText("");
                holder.mTvCreateTime.setText("");
            }

            // 客户等级
            holder.mTvCustomerLevel.setText(BaseInfoPresenter.getInstance()
                    .getBaseInfo().getCustomerLevelName(customer.getCustomerLevel()));

            // 意向车辆信息（例如：大众 途安 | 本田 雅阁）
            List<CustomerListModel.BrandsModel> listBrands = customer.getBrands();
            if (listBrands != null && listBrands.size() > 0) {
                // Each brand with both a brand name and a series name adds "brand series | ".
                // Entries missing either name are skipped.
                StringBuilder sbCarInfo = new StringBuilder();
                for (int j = 0; j < listBrands.size(); j++) {
                    if (!TextUtils.isEmpty(listBrands.get(j).getBrandName()) && !TextUtils.isEmpty(listBrands.get(j).getSerialName())) {
                        sbCarInfo.append(listBrands.get(j).getBrandName());
                        sbCarInfo.append(" ");
                        sbCarInfo.append(listBrands.get(j).getSerialName());
                        sbCarInfo.append(" | ");
                    }
                }
                // The trailing " | " is three characters, so it is cut off here. For one brand 大众
                // 途安 the builder holds "大众 途安 | " and the text becomes "大众 途安". When every entry
                // was skipped the length is 0 and the field is cleared.
                if (sbCarInfo.length() > 3) {
                    holder.mTvCarName.setText(sbCarInfo.substring(0, sbCarInfo.length() - 3));
                } else {
                    holder.mTvCarName.setText("");
                }
            } else {
                holder.mTvCarName.setText("");
            }

            // 跟进状态
            bindStateTag(holder, customer);

            // 点击整个条目
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the base record's id. With no base record, a
                    // click does nothing.
                    if (base != null) {
                        CustomerDetailActivity.start(activity, base.getId());
                    }
                }
            });

            // 跟进客户
            holder.mTvFollowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a base record or an id, the follow-up screen cannot be opened, so a
                    // warning toast is shown instead. Otherwise the id and the customer's level
                    // are passed along.
                    if (base == null || TextUtils.isEmpty(base.getId())) {
                        ToastHelper.getInstance(activity).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                        return;
                    }

                    CustomerFollowActivity.start(activity, base.getId(), customer.getCustomerLevel());
                }
            });

            // 联系客户
            holder.mTvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is built anew on each tap and offers two actions. Their order in
                    // the list fixes the indexes handled below: 0 for 电话 and 1 for 短信.
                    ListActionPopup listActionPopup = new ListActionPopup(activity, true);
                    List<String> list = new ArrayList<>();
                    list.add("电话");
                    list.add("短信");
                    listActionPopup.setItems(list, new IndexListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            // The mobile number is checked only once an action is picked. The
                            // popup therefore still opens for a row without a number, and the
                            // warning appears after the choice.
                            if (base == null || TextUtils.isEmpty(base.getMobile())) {
                                ToastHelper.getInstance(activity).show("数据有误，请稍后再试", R.mipmap.ic_warnning);
                                return;
                            }
                            String phoneNumber = base.getMobile();
                            if (index == 0) {   // 电话
                                CommonUtils.callPhone(activity, phoneNumber);
                            } else if (index == 1) { // 短信
                                // Any index other than 0 or 1 does nothing.
                                AppUtil.sendSms(activity, phoneNumber);
                            }
                        }
                    });
                    listActionPopup.showInActivity(activity);
                }
            });
        }
    }

    /**
     * 绑定跟进状态标签
     */
    private void bindStateTag(ViewHolder holder, CustomerListModel customer) {
        // Status codes "1" to "5" each map to a label and an outline background. Any other value,
        // null included, clears the tag's text and background. Putting the constant
        // first avoids a null dereference.
        if ("2".equals(customer.getFollowStatus())) {
            holder.mTvStateTag.setText("成交");
            holder.mTvStateTag.setBackgroundResource(R.drawable.green_line_whrite_bg_circle);
        } else if ("3".equals(customer.getFollowStatus())) {
            holder.mTvStateTag.setText("战败");
            holder.mTvStateTag.setBackgroundResource(R.drawable.red_line_whrite_bg_circle);
        } else if ("1".equals(customer.getFollowStatus())) {
            holder.mTvStateTag.setText("跟进");
            holder.mTvStateTag.setBackgroundResource(R.drawable.blue_line_whrite_bg_circle);
        } else if ("4".equals(customer.getFollowStatus())) {
            holder.mTvStateTag.setText("无效");
            holder.mTvStateTag.setBackgroundResource(R.drawable.gray_line_whrite_bg_circle);
        } else if ("5".equals(customer.getFollowStatus())) {
            holder.mTvStateTag.setText("待分");
            holder.mTvStateTag.setBackgroundResource(R.drawable.orange_5_line_whrite_bg_circle);
        } else {
            holder.mTvStateTag.setText("");
            // Resetting both the text and the background matters because holders are recycled.
            // Without it, a row with an unknown status would keep the tag of the customer bound to
            // that holder before.
            holder.mTvStateTag.setBackgroundResource(0);
        }
    }
}
