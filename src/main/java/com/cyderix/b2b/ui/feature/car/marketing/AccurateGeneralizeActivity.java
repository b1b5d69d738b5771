/*
 * Shows and edits the targeted promotion settings for one car: a total budget, up to three hour
 * ranges, two yes/no options and an agreement checkbox. loadData picks a read-only or editable
 * mode from genType, then requests the stored settings for ucarId, and marketInfoCallback fills
 * the price, budget, options, time ranges and car card. In editable mode the time cell opens
 * HourWheelDialog; onPick checks each new range with isValidTimeSlot, and refreshTimeSlotViews
 * redraws the chips and rebuilds selectedTimeRange. The modify button either unlocks the budget
 * or, after a confirm dialog, sends budget, ranges and options through reqSetMarkey. The cancel
 * button sends reqGetCancelAd, and a successful reply to either request closes the page and posts
 * refresh events.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityGeneralizeCarInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetMarketInfoByUcar;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.widget.BasePopupWindow;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.FlowLayout;
import com.cyderix.b2b.ui.widget.HourWheelDialog;
import com.cyderix.commonlib.ApiConfig;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 精准推广页面
 */
public class AccurateGeneralizeActivity extends GeneralizeBaseActivity implements View.OnClickListener, HourWheelDialog.HourPickListener {
    /**
     * Hour labels from R.array.hours, reloaded on every click of the time cell.
     * refreshTimeSlotViews indexes it with each slot's hour numbers, so picked slots can only be
     * drawn after the time cell has been clicked once.
     */
    private List<String> hourLabels;
    /**
     * Values held in editMode. Read-only hides the chip delete icons and locks the time cell;
     * editable allows adding and removing ranges.
     */
    private static final int MODE_READ_ONLY = 0;
    private static final int MODE_EDITABLE = 1;
    private BasePopupWindow helpPopup;
    /**
     * Lowest budget that validateBudget accepts.
     */
    private static final int MIN_BUDGET = 20;
    /**
     * Cap on picked ranges. It is checked when opening the picker, when deciding whether the time
     * cell stays clickable, and in isValidTimeSlot.
     */
    private static final int MAX_TIME_SLOTS = 3;
    private final int initialState = MODE_EDITABLE;
    private final int initialFlag = MODE_EDITABLE;
    /**
     * Set by loadData from genType before the settings request goes out; the time-slot code reads
     * it to decide what may change.
     */
    private int editMode = initialFlag;
    /**
     * Ranges picked in this session, recreated empty on each loadData. Ranges that come back from
     * the server are only shown as text and are not added here.
     */
    private List<TimeSlot> selectedTimeSlots;
    /**
     * Time value sent with reqSetMarkey. It is either the server string copied by
     * showSelectedTimes or the comma-joined start-end hours built by refreshTimeSlotViews, e.g.
     * "9-12,20-0". It is null when no range is picked.
     */
    private String selectedTimeRange;
    @Bind(R.id.accurate_generalize_tv_price)
            TextView mTvPrice;
    @Bind(R.id.accurate_generalize_ev_total_price)//总预算
            EditText mEtTotalPrice;
    @Bind(R.id.accurate_generalize_cbx_readed)//同意协议
            CheckBox mCbxReaded;
    @Bind(R.id.accurate_generalize_tv_protocol)//协议标题
            TextView mTvProtocol;
    @Bind(R.id.accurate_generalize_btn_cancel)//取消按钮
            Button mBtnCancel;
    @Bind(R.id.accurate_generalize_btn_modify)//修改按钮
            Button mBtnModify;
    @Bind(R.id.accurate_generalize_cell_time) //选择推广时间按钮
            CustomCellView mGeneralizeTimeLayout;
    @Bind(R.id.accurate_generalize_layout)
    ScrollView mRootView;
    @Bind(R.id.fit_accurate_generalize_selected_time_layout)
    FlowLayout mFitSelectedTimeLayout;
    @Bind(R.id.lin_accurate_generalize_selected_time_layout)
    LinearLayout mLinSelectedTimeLayout;
    @Bind(R.id.accurate_generalize_tv_first_cost)
    TextView mTvIsFirst;
    @Bind(R.id.accurate_generalize_cb_first_cost)
    CheckBox mCbIsFirst;
    @Bind(R.id.accurate_generalize_contain_buycar_channel_index_help)
    ImageView mIvHelp;
    @Bind(R.id.accurate_generalize_cb_contain_buycar_channel_index)
    CheckBox mCbIsContain;
    @Bind(R.id.accurate_generalize_tv_is_contain_buycar_channel_index)
    TextView mTvIsContain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_accurate_generalize);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "精准推广", 0);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // The car card views are inherited fields looked up by id here rather than through @Bind;
        // handleMarketInfo fills them later.
        carPicView = (ImageView) ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_picture);
        carTitleView = (TextView) ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_title);
        carTipsView = (TextView) ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_tips);
        carPriceView = (TextView) ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_price);
        carInfoLayout = (ViewGroup) ButterKnife.findById(this, R.id.accute_generalize_car_info_layout);

        // Built once here so that showHelpPopup and isBackKeyIntercepted can count on helpPopup
        // existing after initView.
        initHelpPopup();
        // Html.fromHtml lets only the bracketed agreement title take the link colour.
        mTvProtocol.setText(Html.fromHtml("我已阅读并同意<font color=\"#01ade7\">《淘车通会员服务协议》</font>"));
        mBtnCancel.setOnClickListener(this);
        mBtnModify.setOnClickListener(this);
        mGeneralizeTimeLayout.setOnClickListener(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mIvHelp.setOnClickListener(this);
        carInfoLayout.setOnClickListener(this);
        // The agreement checkbox gates both buttons. Unchecked greys out the modify button and
        // makes both buttons unclickable. checkAgreement checks it again on every click.
        mCbxReaded.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnModify.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
                    mBtnModify.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mBtnModify.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
                    mBtnModify.setTextColor(getResources().getColor(R.color.black_2));
                }
                mBtnCancel.setClickable(isChecked);
                mBtnModify.setClickable(isChecked);
            }
        });
    }

    /**
     * Inflates the help layout with no parent and wraps it in a full-size popup. The close icon
     * inside the content dismisses it, and the back key is handled in isBackKeyIntercepted.
     */
    private void initHelpPopup() {
        ViewGroup popkbPopup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_contain_buy_car_channel_help, null);
        ImageView colsePopView = ViewFinder.findView(popkbPopup, R.id.iv_close_pop_popupwindow);
        colsePopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissHelpPopup();
            }
        });
        helpPopup = new BasePopupWindow(popkbPopup, -1, -1, false);
        helpPopup.setAnimationStyle(R.style.popwin_anim_style);
        helpPopup.setTouchable(true);
        helpPopup.update();
    }

    /**
     * The null check makes this harmless before initHelpPopup has run.
     */
    private void dismissHelpPopup() {
        if (helpPopup != null) {
            helpPopup.dismissIfShowing();
        }
    }

    /**
     * Unlike dismissHelpPopup, this has no null check and needs initView to have created the
     * popup. The showing check keeps a repeated tap from showing it twice.
     */
    private void showHelpPopup() {
        if (!helpPopup.isPopupShowing()) {
            helpPopup.showInActivity(this);
        }
    }


    /**
     * Back first closes an open help popup and reports the key as consumed. Only when no popup is
     * showing does the base class decide.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        boolean b = false;
        if (helpPopup != null && helpPopup.isShowing()) {
            helpPopup.dismissIfShowing();
            b = true;
        } else {
            b = super.isBackKeyIntercepted();
        }
        return b;
    }

    /**
     * Sets up the page for genType before asking for the stored settings, so the callback's
     * rendering, such as refreshTimeSlotViews, already sees the right editMode.
     */
    @Override
    public void loadData() {
        super.loadData();
        // genType 6990 opens the stored settings read-only: budget locked, option values shown as
        // text, time cell disabled, and the cancel button offered. Any other value opens an
        // editable form with the checkboxes.
        if (6990 == genType) {//进入修改
            mBtnModify.setText("修改预算");
            mBtnCancel.setVisibility(View.VISIBLE);
            setPriceEditable(false);
            mCbIsFirst.setVisibility(View.GONE);
            mCbIsContain.setVisibility(View.GONE);
            mTvIsFirst.setVisibility(View.VISIBLE);
            mTvIsContain.setVisibility(View.VISIBLE);
            mGeneralizeTimeLayout.setRightArrorVisiable(false);
            mGeneralizeTimeLayout.setClickable(false);
            editMode = MODE_READ_ONLY;
        } else {//进入设置
            // An empty budget is allowed in this mode, and the hint presents it as unlimited.
            mEtTotalPrice.setHint("不限");
            setPriceEditable(true);
            mBtnModify.setText("立即推广");
            mBtnCancel.setVisibility(View.GONE);
            mCbIsFirst.setVisibility(View.VISIBLE);
            mCbIsContain.setVisibility(View.VISIBLE);
            mTvIsFirst.setVisibility(View.GONE);
            mTvIsContain.setVisibility(View.GONE);
            mGeneralizeTimeLayout.setRightArrorVisiable(true);
            mGeneralizeTimeLayout.setClickable(true);
            editMode = MODE_EDITABLE;
        }
        showLoadingDialog();
        ReqManager.getInstance().reqGetMarketInfoByUcar(marketInfoCallback, ucarId, 1);
        // Reset on every load, so a reload drops ranges that were picked but not yet sent.
        selectedTimeSlots = new ArrayList<TimeSlot>();
    }

    /**
     * 初始化返回的数据
     */
    HttpCallbacks.ResponseCallback<RespGetMarketInfoByUcar> marketInfoCallback = new HttpCallbacks.ResponseCallback<RespGetMarketInfoByUcar>() {
        @Override
        public void onFailure(RespGetMarketInfoByUcar respData) {
            this.forwardMarketInfoError(respData);
        }

        @Override
        public void onSuccess(RespGetMarketInfoByUcar respData) {
            this.handleMarketInfo(respData);
        }

        // Acts only when the inherited onAccept check passes and a result is present. Each part of
        // the result is applied on its own, and a null budget leaves the field as it was.
        public void handleMarketInfo(RespGetMarketInfoByUcar respData) {
            if (onAccept(respData)) {
                if (respData.getResult() != null) {
                    String mb = respData.getResult().getMarketBudget();

                    if (mb != null) {
                        mEtTotalPrice.setText(mb);
                        // Puts the cursor after the loaded budget so typing appends to it.
                        mEtTotalPrice.setSelection(mb.length());
                    }

                    mTvPrice.setText(respData.getResult().getPromotePrice());
                    // The server flags are strings: only "1" reads as yes, so null or any other
                    // value shows no.
                    mTvIsFirst.setText("1".equals(respData.getResult().getIsFirst()) ? "是" : "否");
                    mTvIsContain.setText("1".equals(respData.getResult().getIsmaiche()) ? "是" : "否");
                    // A stored time value is shown as locked text chips. Without one, the chip
                    // area is redrawn from selectedTimeSlots, which hides it when no range is
                    // picked.
                    if (!TextUtils.isEmpty(respData.getResult().getTimePoint())) {
                        showSelectedTimes(respData.getResult().getTimePoint());
                    } else {
                        refreshTimeSlotViews(editMode);
                    }

                    // The car card is filled only when car info is present; otherwise it keeps its
                    // layout defaults.
                    EntityGeneralizeCarInfo carInfo = respData.getResult().getCarInfo();
                    if (carInfo != null) {
                        carTitleView.setText(carInfo.getCarname());
                        carTipsView.setText(carInfo.getCartitle1());
                        carPriceView.setText(carInfo.getCartitle2());
                        GlideImageLoader.getInstance().loadDefaultImage(carInfo.getCarpic(), carPicView);
                    }
                }
            }
        }

        public void forwardMarketInfoError(RespGetMarketInfoByUcar respData) {
            onReject(respData);
        }
    };
    /**
     * 取消推广的时候获取数据
     */
    HttpCallbacks.ResponseCallback<EntityBase> cancelAdCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onFailure(EntityBase baseEntity) {
            this.forwardCancelAdError(baseEntity);
        }

        @Override
        public void onSuccess(EntityBase baseEntity) {
            this.handleCancelAd(baseEntity);
        }

        // Acts only on an accepted response. After closing the page it posts events so the car list
        // and marketing detail refresh.
        public void handleCancelAd(EntityBase baseEntity) {
            if (onAccept(baseEntity)) {
                ToastUtils.show(AccurateGeneralizeActivity.this, "取消精准推广成功");
                // finish() only schedules the close, so the events below are still posted from
                // this instance.
                finish();
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
            }
        }

        public void forwardCancelAdError(EntityBase baseEntity) {
            onReject(baseEntity);
        }
    };

    /**
     * 获取设置接口的数据
     */
    HttpCallbacks.ResponseCallback<EntityBase> setBudgetCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onFailure(EntityBase baseEntity) {
            this.forwardSetBudgetError(baseEntity);
        }

        @Override
        public void onSuccess(EntityBase baseEntity) {
            this.handleSetBudget(baseEntity);
        }

        // Closes the loading dialog, then on an accepted response closes the page and posts the
        // same refresh events as a cancel.
        public void handleSetBudget(EntityBase baseEntity) {
            dismissLoadingDialog();
            if (onAccept(baseEntity)) {
                ToastUtils.show(AccurateGeneralizeActivity.this, "预算设置成功");
                finish();
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
            }
        }

        public void forwardSetBudgetError(EntityBase baseEntity) {
            onReject(baseEntity);
        }
    };

    /**
     * Handles the clicks registered in initView and initListeners after the base class has seen
     * them. Ids not listed here, such as the car card, are handled by super alone.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.accurate_generalize_contain_buycar_channel_index_help:
                showHelpPopup();
                break;
            case R.id.accurate_generalize_cell_time:
                // Reloaded here because refreshTimeSlotViews later turns the picked hour numbers
                // back into these labels.
                hourLabels = Arrays.asList(getResources().getStringArray(R.array.hours));
                // The picker opens only in editable mode and while fewer than MAX_TIME_SLOTS
                // ranges are picked; otherwise the click does nothing. The same label list serves
                // for both start and end hours.
                if (editMode == MODE_EDITABLE && selectedTimeSlots.size() < MAX_TIME_SLOTS) {
                    HourWheelDialog dialog = HourWheelDialog.getInstance(AccurateGeneralizeActivity.this);
                    dialog.setListener(AccurateGeneralizeActivity.this, mGeneralizeTimeLayout);
                    dialog.showPicker(mRootView, hourLabels, hourLabels);
                }
                break;
            case R.id.accurate_generalize_btn_cancel:
                if (checkAgreement()) {
                    // The request is sent only from the dialog's confirm click, and
                    // cancelAdCallback handles the reply.
                    showAlertSingle(AccurateGeneralizeActivity.this, "是否取消精准推广?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingDialog();
                            ReqManager.getInstance().reqGetCancelAd(cancelAdCallback, ucarId, 1);
                        }
                    });
                }
                break;
            case R.id.accurate_generalize_btn_modify:
                if (checkAgreement()) {
                    // The modify button works in two steps. While cancel is visible (read-only
                    // mode), the first tap only unlocks the budget, hides cancel and relabels the
                    // button. The next tap, with cancel gone, takes the send path below.
                    if (mBtnCancel.getVisibility() == View.VISIBLE) {//修改
                        setPriceEditable(true);
                        mBtnCancel.setVisibility(View.GONE);
                        mBtnModify.setText("确认修改");
                    } else {//首次设置
                        // Send path for both first-time setup and a confirmed change. The checkbox
                        // and budget values are read when the dialog is confirmed, not when it
                        // opens.
                        showAlertSingle(AccurateGeneralizeActivity.this, "是否设置预算?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                String isFirst ;

                                if (mCbIsFirst.isChecked()){
                                    isFirst = "1";
                                } else {
                                    isFirst = "0";
                                }

                                int type;
                                // genType 6991 sends type 0 and any other value sends type 1. Both
                                // flags go as the strings "1" or "0".
                                if (genType == 6991) {
                                    type = 0;
                                } else {
                                    type = 1;
                                }

                                String contain = null;
                                if (mCbIsContain.isChecked()){
                                    contain = "1";
                                } else {
                                    contain = "0";
                                }

                                // The budget text is sent as typed, so an empty field goes as an
                                // empty string. selectedTimeRange is null when no range was picked
                                // or loaded.
                                ReqManager.getInstance().reqSetMarkey(setBudgetCallback, ucarId, mEtTotalPrice.getText().toString(), selectedTimeRange, isFirst,String.valueOf(type),contain);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 初始化设置总预算能否编辑状态
     *
     * @param isEditable true:能编辑；false:不能编辑
     */
    public void setPriceEditable(boolean isEditable) {
        // Editable mode restores focus and a digit filter. Read-only mode removes the key
        // listener, which stops typing while the text stays visible.
        if (isEditable) {
            mEtTotalPrice.setFocusableInTouchMode(true);
            mEtTotalPrice.setFocusable(true);
            mEtTotalPrice.requestFocus();
            mEtTotalPrice.setKeyListener(new DigitsKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    char[] cs = null;
                    try {
                        // The accepted characters come from the input_type_3 string resource. If
                        // reading it throws, the default DigitsKeyListener characters, the digits
                        // 0-9, are used.
                        cs = getResources().getString(R.string.input_type_3).toCharArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                        cs = super.getAcceptedChars();
                    }
                    return cs;
                }
            });
        } else {
            mEtTotalPrice.setKeyListener(null);
        }
    }

    /**
     * Shows a toast when unchecked and returns the checkbox state, so callers simply skip their
     * action on false.
     */
    public boolean checkAgreement() {
        if (!mCbxReaded.isChecked()) {
            ToastUtils.show(this, "请查看并同意淘车通会员协议");
        }
        return mCbxReaded.isChecked();
    }

    /**
     * Returns true only for a non-empty budget that is at least MIN_BUDGET or that parseFloat
     * cannot read. For example, "15" toasts the minimum of 20 and returns false, "35" returns
     * true, and "abc" throws in parseFloat and returns true.
     */
    public boolean validateBudget() {
        boolean rst = false;
        String msg = null;
        if (TextUtils.isEmpty(mEtTotalPrice.getText())) {
            msg = "请输入单日消费预算";
        } else {
            try {
                if (Float.parseFloat(mEtTotalPrice.getText().toString()) < MIN_BUDGET) {
                    msg = "请最小输入" + MIN_BUDGET;
                } else {
                    rst = true;
                }
            } catch (Exception e) {
                rst = true;
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg);
        }
        return rst;
    }

    /**
     * Releases the HourWheelDialog returned by getInstance(this), the same accessor onClick uses
     * to open the picker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HourWheelDialog dialog = HourWheelDialog.getInstance(this);
        dialog.release();
    }

    /**
     * Opens WebViewActivity with the agreement title and ApiConfig's member URL as its two extras.
     */
    public void toOpenArgument(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("selected_sub_page_state", "淘车通会员服务协议");
        intent.putExtra("selected_sub_page_param", ApiConfig.getMemberUrl());
        startActivity(intent);
    }

    /**
     * Called by HourWheelDialog with the chosen start and end hour indexes, and only those two
     * ints are used. An invalid range is dropped with a toast, and the chips are redrawn either
     * way.
     */
    @Override
    public void onPick(View causingView, String at, int fromHour, String to, int toHour) {
        TimeSlot timeSlot = new TimeSlot();
        timeSlot.setStartHour(fromHour);
        timeSlot.setEndHour(toHour);
        if (isValidTimeSlot(fromHour, toHour)) {
            selectedTimeSlots.add(timeSlot);
        } else {
            ToastUtils.show(this, "请选择合理的时间段\n时间区间不要重复");
        }
        refreshTimeSlotViews(editMode);
    }

    /**
     * Redraws the chips from selectedTimeSlots and rebuilds selectedTimeRange. The mode argument
     * only controls the delete icons, while clickability and the arrow follow editMode. Each
     * delete icon removes its own slot object and redraws, so the range string matches the list
     * after a removal.
     */
    private void refreshTimeSlotViews(int mode) {
        mLinSelectedTimeLayout.setVisibility(selectedTimeSlots != null && selectedTimeSlots.size() > 0 ? View.VISIBLE : View.GONE);
        mGeneralizeTimeLayout.setRightArrorVisiable(editMode == MODE_EDITABLE && selectedTimeSlots != null && selectedTimeSlots.size() < MAX_TIME_SLOTS);
        mGeneralizeTimeLayout.setClickable(editMode == MODE_EDITABLE && selectedTimeSlots != null && selectedTimeSlots.size() < MAX_TIME_SLOTS);
        if (selectedTimeSlots == null || mFitSelectedTimeLayout == null) {
            return;
        }
        mFitSelectedTimeLayout.removeAllViews();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedTimeSlots.size(); i++) {
            final TimeSlot slot = selectedTimeSlots.get(i);
            // A null slot stops the rebuild early and leaves selectedTimeRange at its previous
            // value.
            if (slot == null) {
                return;
            }
            // The range string uses raw hour numbers, not labels: slots 9-12 and 20-0 build
            // "9-12,20-0,".
            builder.append(slot.getStartHour());
            builder.append("-");
            builder.append(slot.getEndHour());
            builder.append(",");

            // Chip text maps hour indexes through hourLabels, so both ends must fall within the
            // R.array.hours range.
            String timeRange = hourLabels.get(slot.getStartHour()) + ":00 - " + hourLabels.get(slot.getEndHour())
                    + ":00";
            LinearLayout timeItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_accurate_generalize_time_layout, null);
            TextView timeItemTextView = ButterKnife.findById(timeItem, R.id.tv_item);
            timeItemTextView.setText(timeRange);
            ImageView delItemOpreate = ButterKnife.findById(timeItem, R.id.iv_del_item);
            delItemOpreate.setVisibility(mode == MODE_READ_ONLY ? View.GONE : View.VISIBLE);
            delItemOpreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedTimeSlots != null) {
                        selectedTimeSlots.remove(slot);
                        refreshTimeSlotViews(editMode);
                    }
                }
            });
            mFitSelectedTimeLayout.addView(timeItem);
        }
        // Drops the trailing comma. An empty builder means there are no slots, so the range is
        // cleared.
        if (builder.length() > 1) {
            selectedTimeRange = builder.substring(0, builder.length() - 1);
        } else {
            selectedTimeRange = null;
        }
    }

    /**
     * Shows a server time string as fixed chips: it is split on commas, each piece is shown as
     * given, delete icons are hidden and the time cell is locked. It copies the string into
     * selectedTimeRange so a later save resends it, but leaves selectedTimeSlots untouched.
     */
    private void showSelectedTimes(String times) {
        mLinSelectedTimeLayout.setVisibility(selectedTimeSlots != null && selectedTimeSlots.size() > 0 ? View.VISIBLE : View.GONE);
        mGeneralizeTimeLayout.setRightArrorVisiable(editMode == MODE_EDITABLE && selectedTimeSlots != null && selectedTimeSlots.size() < MAX_TIME_SLOTS);
        mLinSelectedTimeLayout.setVisibility(!TextUtils.isEmpty(times) ? View.VISIBLE : View.GONE);
        if (times == null || mFitSelectedTimeLayout == null || mLinSelectedTimeLayout == null || mGeneralizeTimeLayout == null) {
            return;
        }
        String[] timeSlots = times.split(",");
        if (timeSlots == null) {
            return;
        }

        mGeneralizeTimeLayout.setRightArrorVisiable(false);
        mGeneralizeTimeLayout.setClickable(false);
        selectedTimeRange = times;
        mFitSelectedTimeLayout.removeAllViews();
        for (String s : timeSlots) {
            LinearLayout timeItem = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_accurate_generalize_time_layout, null);
            TextView timeItemTextView = ButterKnife.findById(timeItem, R.id.tv_item);
            timeItemTextView.setText(s);
            ImageView delItemOpreate = ButterKnife.findById(timeItem, R.id.iv_del_item);
            delItemOpreate.setVisibility(View.GONE);
            mFitSelectedTimeLayout.addView(timeItem);
        }
    }

    /**
     * Checks a new start-end hour pair against the picked slots. An end hour of 0 is exempt from
     * the start-before-end rule and is treated as open-ended in the overlap checks, so it only
     * fits after every other slot.
     */
    private boolean isValidTimeSlot(int startHour, int endHour) {
        boolean rst = false;

        // Rejects a backward or empty range such as 12-9 or 10-10, unless the end is 0.
        if (startHour >= endHour && endHour != 0) {//开始时间小于截止时间
            return rst;
        }

        if (selectedTimeSlots == null || selectedTimeSlots.size() <= 0) {//如果当前时间段未选择任何时间段，选择任何时间段均有效
            return true;
        }

        if (selectedTimeSlots.size() == MAX_TIME_SLOTS) {//如果当前时间段已经选择MAX_TIME_SLOTS个时间段（最大值），则选择任何时间段均无效
            return rst;
        }

        int size = selectedTimeSlots.size();
        // Every existing slot must pass, and one failure returns false at once. rst ends true
        // because the list is non-empty at this point, so the loop sets it at least once.
        for (int i = 0; i < size; i++) {
            TimeSlot s = selectedTimeSlots.get(i);
            int s_start_hour = s.getStartHour();
            int s_end_hour = s.getEndHour();
            // New slot ending at 0: every existing slot must end before its start. So 20-0 fits
            // after 9-12 but not next to another slot that ends at 0.
            if (endHour == 0) {
                if (s_end_hour >= startHour || s_end_hour == 0) {//截止时间不能逾越已选时间段
                    return false;
                }
                rst = true;
            } else if (s_end_hour == 0) {
                if (endHour >= s_start_hour || endHour == 0) {//截止时间不能逾越已选时间段
                    return false;
                }
                rst = true;
            } else if (s.getStartHour() > endHour || s.getEndHour() < startHour) {//新选择的时间段既不跨越已选时间段，又不与已选时间段时间重复
                rst = true;
            } else {
                return false;
            }
        }

        return rst;
    }

    /**
     * One picked range, held as start and end indexes into hourLabels and filled by onPick.
     */
    private class TimeSlot {
        private String label;//时间段显示标签
        private int startHour;//开始时间
        private int endHour;

        public int getStartHour() {
            return startHour;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }
    }
}
