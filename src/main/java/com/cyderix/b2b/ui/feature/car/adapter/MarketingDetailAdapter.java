/*
 * Drives a RecyclerView of marketing records for one car and picks one of four layouts from each
 * item's type: a filter row of four checkboxes, an error placeholder, a recommendation card, or a
 * default record row with spend, exposure, click and business sections. Ticking a checkbox writes
 * the matching show flag into every item, tells the outside listener, redraws the list and keeps
 * the filter row's box in step, and setItems reapplies those box states to freshly loaded data.
 * Business entries inside a record row offer actions chosen by their status. These are fetching a
 * phone number through reqSJOperation and dialling it via the permission presenter, or adding or
 * viewing a remark saved through reqSaveRemarks. After a save, the edited item is written back
 * with setItem. The adapter keeps the last bound filter holder and recommend image as shared
 * state.
 */
package com.cyderix.b2b.ui.feature.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityMarketingItem;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJOperation;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.BarChartView;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.RemarksDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.util.List;

/**
 * 营销详情数据适配器
 */
public class MarketingDetailAdapter extends BaseRecyclerAdapter implements CompoundButton.OnCheckedChangeListener, PermissionCallback {

    /**
     * Filter type constants are all positive, so getFilterType can use 0 for an unknown button;
     * onCheckedChanged and applyFilter act only on values above 0.
     */
    public static final int FILTER_SPEND = 1;
    public static final int FILTER_EXPOSURE = 2;
    public static final int FILTER_CLICK = 3;
    public static final int FILTER_BUSINESS = 4;

    /**
     * The holder from the most recent bind of view type 5052. It stays null until such a row is
     * bound, and while null, updateFilterCheckBox, getFilterView and the reapply step in setItems
     * do nothing.
     */
    private MarketingViewHolder filterHolder;
    private OnFilterCheckedListener checkedListener;
    /**
     * Built with this adapter as its callback, so permission results for phone calls come back
     * through onPermissionResult below.
     */
    private PermissionView phoneCaller;
    /**
     * Image view of the most recently bound recommendation card, handed out by
     * getRecommendPicture; null until a 5054 row is bound.
     */
    private ImageView recommendPicture;
    /**
     * Applied only while binding, so a listener set later reaches only the cards bound after that.
     */
    private View.OnClickListener recommendClickListener;
    public MarketingDetailAdapter(Context context, OnFilterCheckedListener checkedListener) {
        super(context);
        this.checkedListener = checkedListener;
        this.phoneCaller = new PermissionPresenter(this);
    }

    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // Delegates so that every holder this adapter creates is a MarketingViewHolder, which
        // bindItem relies on when it casts.
        return createMarketingHolder(parent, viewType);
    }

    public MarketingViewHolder createMarketingHolder(ViewGroup parent, int viewType) {

        // The base result is not used; the holder returned is the one built at the end of this
        // method.
        super.createItemHolder(parent, viewType);

        View itemView;
        // viewType comes from getItemViewType, which is the item's own type value. Each branch
        // builds the view that MarketingViewHolder searches for the same type.
        if (viewType == 5052) {

            itemView = LayoutInflater.from(activity).inflate(R.layout.item_rv_marketing_detail_filter, parent, false);
        } else if (viewType == 5053) {

            // The error row is built in code rather than inflated, and it is sized to fill its
            // parent.
            itemView = new ErrorLayoutView(activity);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else if (viewType == 5054) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_lv_recommend_car_source, parent, false);
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            // RelativeLayout params with a 12dp bottom margin put space under the white card.
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.setMargins(0, 0, 0, DensityUtil.dip2px(activity, 12f));
            itemView.setLayoutParams(lps);
        } else {

            // Every type other than 5052, 5053 and 5054 falls through to the record layout, so
            // unknown types are treated as record rows.
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_rv_marketing_detail_normal, parent, false);
        }

        // viewType is passed on so the holder looks up only the views of this layout; the fields
        // for the other layouts stay null.
        return new MarketingViewHolder(itemView, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        EntityMarketingItem item = (EntityMarketingItem) getItem(position);
        // A null item falls back to the base type, which the else branch in createMarketingHolder
        // then treats as a record row.
        return item != null ? item.getType() : super.getItemViewType(position);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {

        super.bindItem(holder, position);

        MarketingViewHolder dataHolder = (MarketingViewHolder) holder;

        final EntityMarketingItem item = (EntityMarketingItem) getItem(position);
        // With a null item the recycled view keeps whatever it showed before.
        if (item == null) return;

        // This adapter listens to all four boxes, and getFilterType tells them apart by view id.
        if(getItemViewType(position) == 5052){
            dataHolder.spendCheckBox.setOnCheckedChangeListener(this);
            dataHolder.exposureCheckBox.setOnCheckedChangeListener(this);
            dataHolder.clickCheckBox.setOnCheckedChangeListener(this);
            dataHolder.businessCheckBox.setOnCheckedChangeListener(this);
            // Points filterHolder at the newest filter row, so later programmatic checkbox updates
            // reach this view.
            filterHolder = dataHolder;
        }else if(getItemViewType(position) == 5053){
            ((ErrorLayoutView) dataHolder.errorView).showError("该车暂无在售记录", R.mipmap.ic_jilu);
        }else if(getItemViewType(position) == 5054){
            // The card's content comes from the item's reused getters: getClick supplies the image
            // source, getPv the title, getClickMaxCount the tips and getPvMaxCount the price text.
            // updateRecommendMaxCount rewrites that last value.
            GlideImageLoader.getInstance().loadDefaultImage(item.getClick(),dataHolder.recommendImage);
            dataHolder.recommendTitle.setText(item.getPv());
            dataHolder.recommendTips.setText(item.getClickMaxCount());
            dataHolder.recommendPrice.setText(item.getPvMaxCount());
            recommendPicture = dataHolder.recommendImage;
            // The listener is set only when present, so a recycled card keeps any listener it had
            // before.
            if(recommendClickListener!=null){
                dataHolder.itemView.setOnClickListener(recommendClickListener);
            }
        } else {

            // 日期
            dataHolder.dateText.setText(item.getDate());

            // An isnexted value of "1" gives the solid-line background; any other value, null
            // included, gives the dashed one.
            dataHolder.marketingLayout.setBackgroundResource(
                    "1".equals(item.getIsnexted()) ? R.drawable.left_line_bg2 : R.drawable.left_dashed_line_bg);

            // The spend block appears only when its filter flag is on and cost data exists.
            dataHolder.spendLayout.setVisibility(item.isShowSpend() && item.getCost() != null ? View.VISIBLE : View.GONE);

            // Each fee line is hidden when its text is empty. The text is still assigned either
            // way, so a hidden line simply holds an empty value.
            if (item.getCost() != null && dataHolder.spendLayout.getVisibility() == View.VISIBLE) {
                // 精准营销费
                dataHolder.accurateLayout.setVisibility(TextUtils.isEmpty(item.getCost().getJzmarket()) ? View.GONE : View.VISIBLE);
                dataHolder.accurateText.setText(item.getCost().getJzmarket());
                // 置顶费
                dataHolder.setTopLayout.setVisibility(TextUtils.isEmpty(item.getCost().getSettop()) ? View.GONE : View.VISIBLE);
                dataHolder.setTopText.setText(item.getCost().getSettop());
                // 刷新费
                dataHolder.refreshLayout.setVisibility(TextUtils.isEmpty(item.getCost().getRefresh()) ? View.GONE : View.VISIBLE);
                dataHolder.refreshText.setText(item.getCost().getRefresh());
            }

            // Exposure shows only when its flag is on and the pv text is non-empty.
            dataHolder.exposureLayout.setVisibility(item.isShowExposure() && !TextUtils.isEmpty(item.getPv()) ? View.VISIBLE : View.GONE);
            if (dataHolder.exposureLayout.getVisibility() == View.VISIBLE) {
                dataHolder.exposureChart.setDefaultWidth(10);
                // Draws a bar 240dp wide and 6dp high, both converted to pixels for the screen,
                // from the item's integer pv and its maximum pv.
                dataHolder.exposureChart.updateBar(
                        DensityUtil.dip2px(activity, 240f),
                        DensityUtil.dip2px(activity, 6f),
                        false, item.getIntPv(), item.getIntMaxPv(), false);
                dataHolder.exposureCountText.setText(item.getPv());
            }

            // Same rule as exposure, applied to the click text and the click flag.
            dataHolder.clickLayout.setVisibility(item.isShowClick() && !TextUtils.isEmpty(item.getClick()) ? View.VISIBLE : View.GONE);
            if (dataHolder.clickLayout.getVisibility() == View.VISIBLE) {
                dataHolder.clickChart.setDefaultWidth(10);
                dataHolder.clickChart.updateBar(
                        DensityUtil.dip2px(activity, 240f),
                        DensityUtil.dip2px(activity, 6f),
                        false, item.getIntClick(), item.getIntMaxClick(), false);

                // 点击量
                dataHolder.clickCountText.setText(item.getClick());
            }

            // The business block needs its flag on and a non-empty entry list.
            dataHolder.businessLayout.setVisibility(item.isShowBusiness() && item.getSj() != null && item.getSj().size() > 0 ? View.VISIBLE : View.GONE);
            if (item.getSj() != null && dataHolder.businessLayout.getVisibility() == View.VISIBLE) {

                int size = item.getSj().size();
                // A recycled holder still holds the entry rows from its previous bind. Without
                // this clear, rows would pile up on every rebind.
                dataHolder.businessDetailLayout.removeAllViews();
                for (int i = 0; i < size; i++) {

                    final EntityMarketingItem.MarketingBusinessInfo info = item.getSj().get(i);
                    // Inflated with no parent and added by hand once it is filled in; a null entry
                    // is never added.
                    View convertView = LayoutInflater.from(activity).inflate(R.layout.item_rv_marketing_detail_business_ope, null, false);

                    final TextView phoneText = ViewFinder.findView(convertView, R.id.item_rv_marketing_detail_business_ope_tv_phone);
                    final TextView intentText = ViewFinder.findView(convertView, R.id.item_rv_marketing_detail_business_ope_tv_intent);
                    final TextView opeText = ViewFinder.findView(convertView, R.id.item_rv_marketing_detail_business_ope_tv_ope);
                    // Resets the operation text's background to transparent; status "4" is the
                    // only branch that sets an image instead.
                    opeText.setBackgroundResource(R.color.trans);

                    // Null entries are skipped entirely, so the number of visible rows can be
                    // smaller than size.
                    if(info!=null){
                        // Status "1": the operation text starts a phone request with operation
                        // type 20 and is400 false. The phone text gets no click handler.
                        if("1".equals(info.getSjstatus())){
                            phoneText.setTextColor(activity.getResources().getColor(R.color.black_1));
                            intentText.setTextColor(activity.getResources().getColor(R.color.black_1));
                            opeText.setTextColor(activity.getResources().getColor(R.color.blue_2));
                            opeText.setText("拨打电话");

                            // Copies the loop index into a final local so the click handler
                            // captures the index for this entry.
                            final int businessIndex = i;
                            opeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestSjPhone(position, businessIndex, item, 20, false);
                                }
                            });
                        } else if("2".equals(info.getSjstatus())){
                            
                            // Status "2" with no remark opens the dialog in mode 2 with empty
                            // text; with a remark it opens in mode 1 showing that remark. Both
                            // routes save the confirmed text through reqSaveRemarks, and
                            // RemarkSaveCallback then stores it into the entry.
                            if(TextUtils.isEmpty(info.getSjbz())){

                                phoneText.setTextColor(activity.getResources().getColor(R.color.blue_2));
                                intentText.setTextColor(activity.getResources().getColor(R.color.black_1));
                                opeText.setTextColor(activity.getResources().getColor(R.color.blue_2));
                                opeText.setText("我要备注");

                                final int businessIndex = i;
                                opeText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        RemarksDialog remarksDialog = new RemarksDialog(activity);
                                        remarksDialog.show();
                                        remarksDialog.showRemarks(2, "");
                                        remarksDialog.setCallback(new RemarksDialog.RemarkConfirmListener() {
                                            @Override
                                            public void onConfirm(String data) {

                                                activity.showLoadingDialog();
                                                // The loading dialog is shown before the request,
                                                // and the callback then passes the response to the
                                                // activity's onAccept or onReject.
                                                ReqManager.getInstance().reqSaveRemarks(info.getSjid(), data, new RemarkSaveCallback(position, businessIndex, item, data));
                                            }
                                        });
                                    }
                                });
                            }else{

                                phoneText.setTextColor(activity.getResources().getColor(R.color.blue_2));
                                intentText.setTextColor(activity.getResources().getColor(R.color.black_1));
                                opeText.setTextColor(activity.getResources().getColor(R.color.blue_2));
                                opeText.setText("查看备注");

                                final int businessIndex = i;
                                opeText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        RemarksDialog remarksDialog = new RemarksDialog(activity);
                                        remarksDialog.show();
                                        remarksDialog.showRemarks(1, info.getSjbz());
                                        remarksDialog.setCallback(new RemarksDialog.RemarkConfirmListener() {
                                            @Override
                                            public void onConfirm(String data) {

                                                activity.showLoadingDialog();
                                                ReqManager.getInstance().reqSaveRemarks(info.getSjid(), data, new RemarkSaveCallback(position, businessIndex, item, data));
                                            }
                                        });
                                    }
                                });
                            }

                            // Only status "2" rows make the phone text clickable. It opens a
                            // prompt with the stored number and dials it on confirm, and does
                            // nothing when the number is empty.
                            phoneText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!TextUtils.isEmpty(info.getPhone())) {
                                        // 1. 查看商家手机号信息
                                        activity.showPromptDialog(activity, info.getPhone(), "呼叫", "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                phoneCaller.requestCallPhone(activity, info.getPhone());
                                            }
                                        }, null);
                                    }
                                }
                            });
                        } else if("4".equals(info.getSjstatus())){

                            // Status "4" greys all three texts and swaps the operation text for an
                            // image, with no click handlers. Any status outside 1, 2 and 4 gets no
                            // colours or handlers but is still listed.
                            opeText.setTextColor(activity.getResources().getColor(R.color.gray_1));
                            intentText.setTextColor(activity.getResources().getColor(R.color.gray_1));
                            phoneText.setTextColor(activity.getResources().getColor(R.color.gray_1));
                            opeText.setText("");
                            opeText.setBackgroundResource(R.mipmap.ic_guoq);
                        }

                        // Phone and subtype text are set for every non-null entry, whatever its
                        // status.
                        phoneText.setText(info.getPhone());
                        intentText.setText(info.getSjsubtype());
                        dataHolder.businessDetailLayout.addView(convertView);
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the entry's operation result and, for type 20, shows and dials the
     * returned number. If the item, its list or the indexed entry is missing, the request is
     * dropped silently before any loading dialog appears.
     */
    private void requestSjPhone(final int position,
                                final int index, final EntityMarketingItem item, final int operationType, final boolean is400) {

        if (item == null || item.getSj() == null || position > getItemCount()
                || index >= item.getSj().size() || item.getSj().get(index) == null) {
            return;
        }

        // Shown here and left for the activity's onAccept or onReject handling of the response.
        activity.showLoadingDialog();

        ReqManager.getInstance().reqSJOperation(item.getSj().get(index).getSjid(),
                operationType, new HttpCallbacks.ResponseCallback() {
                    @Override
                    public void onFailure(Object data) {

                        onSjReject((RespGetSJOperation) data);
                    }

                    @Override
                    public void onSuccess(Object data) {

                        onSjOperation((RespGetSJOperation) data);
                    }

                    public void onSjOperation(RespGetSJOperation data) {

                        // Nothing more happens unless the activity accepts the response and the
                        // request was operation type 20.
                        if (!activity.onAccept(data) || operationType != 20) {
                            return;
                        }

                        // Result status 1 leads to the phone path. Any other status only shows the
                        // server's message, and only when that message is non-empty.
                        if (data.getResult() != null && 1 == data.getResult().getStatus()) {
                            // 1. 查看商家手机号信息
                            if (data.getResult() != null && item != null) {

                                // is400 is true only on the re-request made from the prompt below,
                                // so a fresh number is dialled at once with no second prompt.
                                if (is400 && !TextUtils.isEmpty(data.getResult().getPhone())) {
                                    phoneCaller.requestCallPhone(activity, data.getResult().getPhone());
                                } else {

                                    // Time when the prompt is built, compared with the time of the
                                    // tap to decide whether the 400 number has gone stale.
                                    final long currentTime = System.currentTimeMillis();

                                    String message = data.getResult().getPhone();
                                    final boolean is400Phone = data.getResult().is400Phone();
                                    if (is400Phone) {
                                        // A 400 number is wrapped in the phone400hint format
                                        // string before it is shown.
                                        message = String.format(activity.getResources().getString(R.string.phone400hint), message);
                                    }

                                    if (!TextUtils.isEmpty(data.getResult().getPhone())) {

                                        // Only plain numbers are saved into the entry, along with
                                        // the returned status. Here message is still the raw
                                        // number, and setItem rebinds the row so the entry's new
                                        // status takes effect.
                                        if (!is400Phone) {

                                            // 保存商家手机号
                                            item.getSj().get(index).setPhone(
                                                    message);
                                            item.getSj().get(index).setSjstatus(
                                                    String.valueOf(data.getResult().getSjstatus()));
                                            setItem(item, position);
                                        }

                                        activity.showPromptDialog(activity,
                                                message, "呼叫", "取消",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // time400 is in seconds and is turned into
                                                        // milliseconds. If parsing fails, delay stays 0, so
                                                        // any elapsed time counts as stale. For example,
                                                        // with "30" the delay is 30000 ms: a tap after 45 s
                                                        // re-requests with is400 true, while a tap after 10
                                                        // s dials the number shown.
                                                        String time400 = data.getResult().getTime400();
                                                        int delay = 0;
                                                        try {
                                                            delay = Integer.parseInt(time400) * 1000;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (is400Phone && (System.currentTimeMillis() - currentTime) > delay) {
                                                            requestSjPhone(position, index, item, operationType, true);
                                                        } else {
                                                            phoneCaller.requestCallPhone(activity, data.getResult().getPhone());
                                                        }
                                                    }
                                                }, null);
                                    } else {
                                        // Status 1 but an empty number only gives a toast, and the
                                        // entry is left unchanged.
                                        ToastUtils.show(activity, "联系电话获取失败");
                                    }
                                }
                            }
                        } else if (data.getResult() != null && !TextUtils.isEmpty(data.getResult().getMsg())) {
                            // 2. 查看商家返回失败提示
                            ToastUtils.show(activity, data.getResult().getMsg());
                        }
                    }

                    public void onSjReject(RespGetSJOperation data) {

                        // Failure responses go to the activity's onReject without any other
                        // handling here.
                        activity.onReject(data);
                    }
                });
    }

    // PermissionCallback
    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String grantResult) {
        // Only CALL_PHONE results are handled. grantResult is passed to CommonUtils.callPhone
        // along with the adapter's own activity, not the activity parameter.
        if("android.permission.CALL_PHONE".equals(permission)){
            CommonUtils.callPhone(this.activity, grantResult);
        }
    }

    // 列表过滤器事件
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

       // Buttons that are not one of the four filter boxes map to 0 and are ignored.
       int filterType = getFilterType(button);
        if(filterType > 0){
            // The outside listener hears about the change before the items and the list are
            // updated.
            if(checkedListener!=null){
                checkedListener.onFilterChecked(filterType, isChecked);
            }
            applyFilter(filterType, isChecked);
        }
    }

    /**
     * Public so the filter can also be driven from outside. It sets the flag on every item,
     * redraws a non-empty list, then syncs the checkbox. CompoundButton fires its listener only
     * when the state actually changes, so the sync after a user tap causes no second callback. An
     * outside call that flips the box does come back once through onCheckedChanged.
     */
    public void applyFilter(int filterType, boolean checked){
        if(filterType > 0) {
            updateItemFilter(filterType, checked);
            if(getItemCount() > 0){
                notifyDataSetChanged();
            }

            updateFilterCheckBox(filterType, checked);
        }
    }

    /**
     * Maps a checkbox's view id to its filter constant; a null view or any other id gives 0.
     */
    private int getFilterType(CompoundButton view) {

        int filterType = 0;

        if(view == null){
            return filterType;
        }

        switch (view.getId()) {

            case R.id.item_rv_marketing_detail_cbx_spend:
                filterType = FILTER_SPEND; // 营销费用
                break;
            case R.id.item_rv_marketing_detail_cbx_exposure:
                filterType = FILTER_EXPOSURE; // 曝光量
                break;
            case R.id.item_rv_marketing_detail_cbx_click:
                filterType = FILTER_CLICK; // 点击量
                break;
            case R.id.item_rv_marketing_detail_cbx_business:
                filterType = FILTER_BUSINESS; // 商机量
                break;
            default:
                break;
        }

        return filterType;
    }

    /**
     * 更新过滤器过滤状态
     */
    private void updateItemFilter(int filterType, boolean checked) {

        // Writes the flag into every item of any view type. Only record rows read these flags
        // while binding.
        int size = getItemCount();
        if (size > 0) {
            EntityMarketingItem item;
            for (int i = 0; i < size; i++) {
                item = (EntityMarketingItem) getItem(i);
                switch (filterType) {

                    case FILTER_SPEND: // 营销费用
                        item.setShowSpend(checked);
                        break;
                    case FILTER_EXPOSURE: // 曝光量
                        item.setShowExposure(checked);
                        break;
                    case FILTER_CLICK: // 点击量
                        item.setShowClick(checked);
                        break;
                    case FILTER_BUSINESS: // 商机量
                        item.setShowBusiness(checked);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Checks the box for the given filter on the stored filter row; it is a no-op until that row
     * is bound.
     */
    private void updateFilterCheckBox(int filterType, boolean checked){
        if(filterHolder != null){

            switch (filterType) {

                case FILTER_SPEND: // 营销费用
                    filterHolder.spendCheckBox.setChecked(checked) ;
                    break;
                case FILTER_EXPOSURE: // 曝光量
                    filterHolder.exposureCheckBox.setChecked(checked) ;
                    break;
                case FILTER_CLICK: // 点击量
                   filterHolder.clickCheckBox.setChecked(checked) ;
                    break;
                case FILTER_BUSINESS: // 商机量
                    filterHolder.businessCheckBox.setChecked(checked) ;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds view references for all four layouts. Only the group matching the view type passed to
     * the constructor is filled, and the rest stay null.
     */
    public static class MarketingViewHolder extends RecyclerViewHolder {

        View errorView;

        CheckBox spendCheckBox;
        CheckBox exposureCheckBox;
        CheckBox clickCheckBox;
        CheckBox businessCheckBox;

        ImageView recommendImage;
        TextView recommendTitle;
        TextView recommendTips;
        TextView recommendPrice;
        TextView dateText;
        ViewGroup marketingLayout;
        ViewGroup spendLayout;// 费用模块

        ViewGroup accurateLayout; // 精准营销费
        TextView accurateText;
        ViewGroup setTopLayout; // 置顶费
        TextView setTopText;
        ViewGroup refreshLayout; // 刷新费
        TextView refreshText;
        ViewGroup exposureLayout;// 曝光量模块
        BarChartView exposureChart;
        TextView exposureCountText;
        ViewGroup clickLayout;// 点击量模块
        BarChartView clickChart;
        TextView clickCountText;
        ViewGroup businessLayout;// 商机量模块
        ViewGroup businessDetailLayout;

        public MarketingViewHolder(View itemView, int viewType) {
            super(itemView);

            if(viewType == 5052){
                spendCheckBox = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_cbx_spend);
                exposureCheckBox = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_cbx_exposure);
                clickCheckBox = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_cbx_click);
                businessCheckBox = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_cbx_business);
            }else if (viewType == 5053){
                errorView = itemView;
            }else if (viewType == 5054){

                recommendImage = ViewFinder.findView(itemView,R.id.item_tv_business_details_recommend_car_picture);
                recommendTitle = ViewFinder.findView(itemView,R.id.item_tv_business_details_recommend_car_title);
                recommendTips = ViewFinder.findView(itemView,R.id.item_tv_business_details_recommend_car_tips);
                recommendPrice = ViewFinder.findView(itemView,R.id.item_tv_business_details_recommend_car_price);
            }  else {
                dateText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_date);

                marketingLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_marketing_detail);
                spendLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_spend);

                accurateLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_accurate);
                accurateText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_accurate);

                setTopLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_set_top);
                setTopText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_set_top);

                refreshLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_refresh);
                refreshText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_refresh);

                exposureLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_exposure);
                exposureChart = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_bcv_exposure);
                exposureCountText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_exposure_count);

                clickLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_click);
                clickChart = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_bcv_click);
                clickCountText = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_tv_click_count);

                businessLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_business);
                businessDetailLayout = ViewFinder.findView(itemView, R.id.item_rv_marketing_detail_layout_business_detail);
            }
        }
    }

    /**
     * Carries the row position, entry index, item and remark text from the dialog, so a successful
     * save can store the remark in that entry and rebind the row.
     */
    private final class RemarkSaveCallback implements HttpCallbacks.ResponseCallback{

        private EntityMarketingItem marketingItem;
        private int position;
        private int businessIndex;
        private String remark;

        public RemarkSaveCallback(int position, int businessIndex, EntityMarketingItem marketingItem, String remark) {
            this.remark = remark;
            this.marketingItem = marketingItem;
            this.position = position;
            this.businessIndex = businessIndex;
        }

        @Override
        public void onFailure(Object data) {

            onRemarkSaveException((EntityBase) data);
        }

        @Override
        public void onSuccess(Object data) {

            onRemarkSaved((EntityBase) data);
        }

        public void onRemarkSaved(EntityBase data) {

           // When the activity does not accept the response, the entry keeps its old remark.
           if(!activity.onAccept(data)){
               return;
           }

            // Rechecks the position and index because the list may have changed while the request
            // was pending. A stale pair skips the update.
            if (marketingItem != null && marketingItem.getSj() != null
                    && position < getItemCount()
                    && businessIndex < marketingItem.getSj().size()
                    && marketingItem.getSj().get(businessIndex) != null) {
                // 保存备注
                marketingItem.getSj().get(businessIndex).setSjbz(remark);
                // Rebinding lets an entry with a newly saved remark switch from the add action to
                // the view action.
                setItem(marketingItem, position);
            }
        }

        public void onRemarkSaveException(EntityBase data) {
            activity.onReject(data);
        }
    }

    /**
     * 获取过滤器视图
     */
    public View getFilterView() {
        // Null until a filter row has been bound.
        return filterHolder != null ? filterHolder.itemView : null;
    }

    public ImageView getRecommendPicture(){
        return recommendPicture;
    }

    /**
     * Only the first item of type 5054 is changed: its pvMaxCount, which the card shows as price
     * text, is updated and the row rebound. With no such item nothing changes.
     */
    public void updateRecommendMaxCount(String maxCount){
        EntityMarketingItem recommendItem;
        for(int i=0;i<getItemCount();i++){
            recommendItem = (EntityMarketingItem) getItem(i);
            if(recommendItem!=null&&recommendItem.getType()==5054){
                recommendItem.setPvMaxCount(maxCount);
                setItem(recommendItem,i);
                break;
            }
        }
    }

    @Override
    public void setItems(List list, boolean isPullToRefresh){
        // Loads the new data first so the reapply below works on the new items.
        updateItems(list,isPullToRefresh);
        // Each box's current state is written into all new items so they follow the filter row.
        // When no filter row has been bound, the items keep the flags they came with.
        if(filterHolder!=null){
            updateItemFilter(getFilterType(filterHolder.spendCheckBox),filterHolder.spendCheckBox.isChecked());
            updateItemFilter(getFilterType(filterHolder.exposureCheckBox),filterHolder.exposureCheckBox.isChecked());
            updateItemFilter(getFilterType(filterHolder.clickCheckBox),filterHolder.clickCheckBox.isChecked());
            updateItemFilter(getFilterType(filterHolder.businessCheckBox),filterHolder.businessCheckBox.isChecked());
        }
        // Always redraws, even when the new list is empty.
        notifyDataSetChanged();
    }

    /**
     * Must be set before the cards bind; bindItem reads it only then.
     */
    public void setRecommendClickListener(View.OnClickListener listener){
        this.recommendClickListener = listener;
    }
    /**
     * Called from onCheckedChanged with one of the FILTER_ constants and the box's new state.
     */
    public interface OnFilterCheckedListener {

        void onFilterChecked(int filterType, boolean isChecked);
    }
}
