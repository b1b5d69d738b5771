/*
 * Shows the set-top promotion screen for one car or a batch of cars, and sends the set-top or
 * cancel request. loadData reads the intent extras, fills the car preview and picks the mode from
 * genType. With 6991, a radio group switches a pager between an immediate page and a scheduled
 * page; with any other value only the scheduled page appears, next to a cancel button. initData
 * builds the pager pages and, for a batch, the comma-joined ucarId, and it runs again when the
 * batch list returns. onClick checks balance and input, asks for confirmation, then calls
 * requestSetTop, whose callback closes the screen and posts refresh events over EventBus.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBatchItem;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.feature.car.batch.BatchSelectedCarListActivity;
import com.cyderix.b2b.ui.feature.car.fragment.FragmentImmediatelySetTop;
import com.cyderix.b2b.ui.feature.car.fragment.FragmentOrderSetTop;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.MViewPager;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DrawableHelper;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 推广营销-置顶推广详情页面
 */
public class SetTopGeneralizeActivity extends GeneralizeBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 页面数量,包括立即推广与预约推广
     */
    private final static int PAGE_COUNT = 2;

    /**
     * 批量操作标记
     */
    public boolean batchOperation;

    /**
     * 批量操作选择的车辆信息
     */
    private List<EntityOnSaleCarInfo> batchCarList;

    /**
     * 置顶推广类型
     */
    private int setTopType;

    /**
     * View Pager装载的Fragment集合
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Page Adapter
     */
    private MFragmentPagerAdapter pagerAdapter;

    /**
     * 页面滚动使用的Handler
     */
    private Handler handler;

    @Bind(R.id.settop_generalize_sv_content)
    ScrollView mSvContent;            //滚动布局

    @Bind(R.id.settop_generalize_ccv_tips)
    CustomCellView mCcvTip;            //详情页提示语

    @Bind(R.id.settop_generalize_rg_set_top)
    RadioGroup mRgSetTop;            //置顶推广方式选择切换

    @Bind(R.id.settop_generalize_mvp)
    MViewPager mVPage;                //推广方式选择容器

    @Bind(R.id.settop_generalize_btn_cancel)
    Button mBtnCancel;              //取消置顶按钮

    @Bind(R.id.settop_generalize_btn_immediately_generalize)
    Button mBtnGeneralize;          //开始推广按钮

    /**
     * 置顶车辆描述信息
     */
    private String carName;

    /**
     * 置顶额车辆图片路径
     */
    private String carPicUrl;

    /**
     * 车辆标题1
     */
    private String carTitle;

    /**
     * 车辆标题2
     */
    private String carSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_settop_generalize);

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These preview views are base-activity fields, taken from the included car item so that
        // loadData can write the name, picture, title and subtitle into them.
        carPicView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_picture);
        carTitleView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_title);
        carTipsView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_tips);
        carPriceView = ButterKnife.findById(this, R.id.item_tv_business_details_recommend_car_price);
        carInfoLayout = ButterKnife.findById(this,R.id.settop_generalize_car_info_layout);
    }

    @Override
    public void initListeners() {

        super.initListeners();

        // The activity itself is the radio group listener and the click listener, so all four
        // click targets arrive in onClick, which tells them apart by id.
        mRgSetTop.setOnCheckedChangeListener(this);

        mBtnGeneralize.setOnClickListener(this);

        mBtnCancel.setOnClickListener(this);

        mCcvTip.setOnClickListener(this);

        carInfoLayout.setOnClickListener(this);
    }

    /**
     * 最大页下标
     */
    private final int maxPageIndex = 2;

    /**
     * 立即推广页下标
     */
    private final int immediatePageIndex = 0;

    /**
     * 预约推广页下标
     */
    private final int orderPageIndex = 1;

    @Override
    public void loadData() {

        super.loadData();

        // startSetTopActivity does not put these four key_car_ extras. When one is absent it reads
        // as null, and the matching view below keeps its layout content.
        carName = getIntent().getStringExtra("key_car_name");
        carPicUrl = getIntent().getStringExtra("key_car_pic");
        carTitle = getIntent().getStringExtra("key_car_title1");
        carSubtitle = getIntent().getStringExtra("key_car_title2");

        batchOperation = getIntent().getBooleanExtra("ucar_is_batch_ope_key", false);

        // This is an unchecked cast of the serialized list. It is null when the extra is absent,
        // and initData then skips the batch steps.
        batchCarList = (List<EntityOnSaleCarInfo>) getIntent().getSerializableExtra("batch_car_list_key");

        // Defaults to the immediate type, and is read only in initData to choose which radio
        // button starts checked.
        setTopType = getIntent().getIntExtra("set_top_type_key", EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP);

        fragments = new ArrayList<>();

        handler = new Handler();

        // Batch mode hides the single-car preview and shows the tip cell, which counts the
        // selected cars and opens their list.
        carInfoLayout.setVisibility(batchOperation ? View.GONE : View.VISIBLE);

        mCcvTip.setVisibility(batchOperation ? View.VISIBLE : View.GONE);

        setCenterItem(TitleBarView.CENTER_TEXT, batchOperation ? "批量置顶推广" : "置顶推广", 0);


        if (!TextUtils.isEmpty(carName)) {
            carTitleView.setText(carName);
        }

        if (!TextUtils.isEmpty(carPicUrl)) {
            GlideImageLoader.getInstance().loadDefaultImage(carPicUrl, carPicView);
        }

        if (!TextUtils.isEmpty(carTitle)) {
            carTipsView.setText(carTitle);
        }

        if (!TextUtils.isEmpty(carSubtitle)) {
            carPriceView.setText(carSubtitle);
        }

        //推广模式下显示置顶方式选择
        if (genType == 6991) {
            // With genType 6991 the user chooses immediate or scheduled set-top and starts it. Any
            // other value hides the choice, shows the cancel button and labels the main button to
            // extend the set-top.
            mRgSetTop.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.GONE);
            mBtnGeneralize.setText("立即推广");
        } else {
            mRgSetTop.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnGeneralize.setText("延长置顶");
        }
        // The adapter starts empty and initData fills it through replaceFragments, so it has to
        // exist before initData is called.
        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVPage.setAdapter(pagerAdapter);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        //如果是批量置顶推广,需要重新组装ucarId
        if (batchOperation && batchCarList != null) {

            // Joins the car ids with commas and drops the last comma: ids 12 and 34 build "12,34,"
            // and become "12,34". An empty list leaves the builder empty, so ucarId keeps its
            // earlier value.
            StringBuilder stringBuilder = new StringBuilder();
            for (EntityOnSaleCarInfo sourceBody : batchCarList) {
                stringBuilder.append(sourceBody.getUcarid());
                stringBuilder.append(",");
            }
            if (stringBuilder.length() > 0) {
                ucarId = stringBuilder.substring(0, stringBuilder.length() - 1);
            }

            // The count shown is the list size, so the title is rebuilt with the new count
            // whenever initData runs after the batch changes.
            mCcvTip.setTitle(String.format("您正为<font color='#ff9933'>%s</font>辆车进行置顶推广", batchCarList.size()));
        }

        Bundle bundle;
        FragmentOrderSetTop orderSetTop;

        // The scheduled page is always built. Each page gets its own Bundle with the same gen type
        // and car id, which in batch mode is the joined id list.
        bundle = new Bundle();
        bundle.putInt("ucar_gen_type_key", genType);
        bundle.putString("ucar_id_key", ucarId);

        orderSetTop = FragmentOrderSetTop.newInstance(bundle);

        if (fragments != null) {
            // Clearing matters because initData also runs from onActivityResult, and the pages
            // must not be appended a second time.
            fragments.clear();
        }

        // Page order fixes the indexes used elsewhere: with 6991 the immediate page is 0 and the
        // scheduled page 1; otherwise the scheduled page alone sits at 0.
        if (genType == 6991) {

            bundle = new Bundle();
            bundle.putInt("ucar_gen_type_key", genType);
            bundle.putString("ucar_id_key", ucarId);

            FragmentImmediatelySetTop immediatelySetTop = FragmentImmediatelySetTop.newInstance(bundle);

            fragments.add(immediatelySetTop);

            fragments.add(orderSetTop);
        } else {
            //只添加预约推广页面
            fragments.add(orderSetTop);
        }
        pagerAdapter.replaceFragments(fragments);

        //根据置顶推广类型进行页面定位
        if (genType == 6991) {
            // Through onCheckedChanged, the checked button decides which page the pager shows; any
            // set-top type other than the immediate one opens the scheduled page.
            mRgSetTop.check(setTopType == EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP ? R.id.settop_generalize_rb_immediately_top : R.id.settop_generalize_rb_order_top);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tells apart, by id, the four views registered in initListeners.
        switch (v.getId()) {
            //车辆信息布局点击事件,进入车辆详情查看
            case R.id.settop_generalize_car_info_layout:
                openCarDetail();
                break;

            //批量置顶推广options点击事件
            case R.id.settop_generalize_ccv_tips:
                // 跳转界面
                BatchSelectedCarListActivity.start(this, EntityBatchItem.TYPE_IMMEDIATELY_SET_TOP, batchCarList, 6991);
                break;

            //取消置顶推广点击事件
            case R.id.settop_generalize_btn_cancel:
                // Only after the user confirms does it show loading and send the cancel request;
                // cancelSetTopCallback handles the answer.
                showAlertSingle(this, "是否取消置顶?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 开始取消置顶
                        showLoading();
                        ReqManager.getInstance().reqGetCancelAd(cancelSetTopCallback, ucarId, 2);
                    }
                });
                break;

            //开始推广
            case R.id.settop_generalize_btn_immediately_generalize:

                // Stops without feedback when the pager or the page list is not available.
                if (mVPage == null || fragments == null || fragments.size() > PAGE_COUNT) {
                    return;
                }

                //置顶推广
                if (genType == 6991) {

                    // Both casts rely on the 6991 page order built in initData: immediate at 0,
                    // scheduled at 1.
                    final FragmentImmediatelySetTop immediateFragment = (FragmentImmediatelySetTop) fragments.get(immediatePageIndex);
                    final FragmentOrderSetTop orderFragment = (FragmentOrderSetTop) fragments.get(orderPageIndex);

                    // Only the page on screen answers the balance check: the scheduled fragment on
                    // page 1, the immediate one otherwise.
                    if (mVPage.getCurrentItem() == orderPageIndex) {
                        enoughMoney = orderFragment.isEnoughMoney();
                    } else {
                        enoughMoney = immediateFragment.isEnoughMoney();
                    }

                    if (!enoughMoney) {
                        ToastUtils.show(this, "余额不足!");
                        return;
                    }

                    // Input is validated only for the scheduled page, and nothing is sent when it
                    // fails.
                    if (mVPage.getCurrentItem() == orderPageIndex && !orderFragment.isInputValid()) {
                        return;
                    }

                    /**
                     * 确认购买对话框
                     */
                    showPromptDialog(this,
                            batchOperation ? "<B><big><font color ='#000000'>您确定执行该方案吗?</font></big></B>" : "是否确认推广?",
                            "",
                            "",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    immediateFragment.getImmediatePayType();

                                    //需要请求的参数
                                    int payType = 0;
                                    String dayCount = "";
                                    String start = "";
                                    String period = "";
                                    String freq = "";

                                    // The page on screen at confirmation picks the parameters. The
                                    // immediate page sends pay type and day count with empty
                                    // start, period and frequency. The scheduled page sends pay
                                    // type, start time, end time as period and cycle as frequency,
                                    // with an empty day count.
                                    if (mVPage.getCurrentItem() == immediatePageIndex) {
                                        payType = immediateFragment.getImmediatePayType();
                                        dayCount = immediateFragment.getSettopDays();
                                    } else {
                                        payType = orderFragment.getPayType();
                                        start = orderFragment.getStartTime();
                                        period = orderFragment.getEndTime();
                                        freq = orderFragment.getCycle();
                                    }
                                    requestSetTop(payType, dayCount, start, period, freq);
                                }
                            },
                            null);

                } else {
                    //预约推广
                    if (mVPage.getCurrentItem() == immediatePageIndex) {
                        // Without 6991 the pager's single page is at index 0, so this opens
                        // DelaySetTopActivity with request code 6990, and an OK result from it
                        // closes this screen.
                        DelaySetTopActivity.start(this, ucarId, carName, carPicUrl, carTitle, carSubtitle, 6990);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6990:
                    finish();
                    break;
                // 6991 is also the request code used when the tip cell opens
                // BatchSelectedCarListActivity. The returned list replaces batchCarList, and
                // initData rebuilds ucarId, the tip title and the pages.
                case 6991:
                    if (data != null) {
                        batchCarList = (List<EntityOnSaleCarInfo>) data.getSerializableExtra("batch_car_list_key");
                        initData();
                    }
                    break;
            }
        }
    }

    /**
     * 置顶推广方式改变回调
     *
     * @param group     {@link RadioGroup}
     * @param checkedId 被选中的ID
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button moves the pager to its page and passes its own value, 400 or 350, to
        // smoothScrollToPage.
        switch (checkedId) {
            case R.id.settop_generalize_rb_immediately_top:
                mVPage.setCurrentItem(immediatePageIndex);
                smoothScrollToPage(400);
                break;
            case R.id.settop_generalize_rb_order_top:
                mVPage.setCurrentItem(orderPageIndex);
                smoothScrollToPage(350);
                break;
        }
    }

    /**
     * 调整推广方式容器后,滚动布局保持在原来的位置
     *
     * @param duration 传给容器调整方法的数值
     */
    public void smoothScrollToPage(int duration) {

        // Does nothing before loadData has created the handler or before the views are bound.
        if (handler == null || mVPage == null || mSvContent == null) {
            return;
        }

        // Reads the scroll offset before passing the value to DrawableHelper.setViewHeight for the
        // pager, then scrolls back to that offset, so switching pages keeps the visible part of
        // the screen in place.
        final int y = mSvContent.getScrollY();

        DrawableHelper.setViewHeight(this, mVPage, duration);
        mSvContent.smoothScrollTo(0, y);
    }

    // =====================================================Request===========================================================

    /**
     * 置顶推广回调
     */
    private final HttpCallbacks.ResponseCallback<EntityBase> setTopCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override public void onSuccess(EntityBase obj) {
            // onAccept, from the base activity, decides whether the response counts as a success.
            // On success both paths then post the car-list count refresh and the marketing detail
            // refresh, and a batch also posts EventBatchRefresh.
            if (onAccept(obj)) {
                if (batchOperation && batchCarList != null) {
                    // In batch mode the screen stays open behind a dialog showing the car count,
                    // for example 5 cars put "5" in orange, and closes only when its button is
                    // pressed. The single-car path closes right after a toast.
                    showTipDialogWithButton(String.format("<B><big><font color ='#000000'>您已成功批量操作</font><font color='#FF9933'>%s</font><font color ='#000000'>辆车源</font></big></B>\n" +
                            "我们将尽快为您逐步完成本操作", batchCarList.size()), "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                    //批量推广操作成功需要通知刷新数据
                    EventBus.getDefault().post(new EntityEvent.EventBatchRefresh());
                } else {
                    ToastUtils.show(SetTopGeneralizeActivity.this, "推广成功");
                    finish();
                }

                //离开此页面,需要发送事件通知刷新车辆列表数量
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));

                //离开此页面,需要发送事件通知营销详情点状态更改
                EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
            } else if (batchOperation) {
                // A rejected batch shows a retry dialog; a rejected single-car request adds
                // nothing further here.
                showTipDialogWithButton("<B><big><font color ='#000000'>您的批量操作失败</font></big></B>请稍后重试", "确定", null);
            }
        }

        @Override public void onFailure(EntityBase obj) {
            // Failures go to onReject and post no refresh event.
            SetTopGeneralizeActivity.this.onReject(obj);
        }
    };

    /**
     * 取消置顶推广回调
     */
    private final HttpCallbacks.ResponseCallback<EntityBase> cancelSetTopCallback = new HttpCallbacks.ResponseCallback<EntityBase>() {
        @Override public void onSuccess(EntityBase obj) {
            // On success it closes the screen and posts the same two refresh events as a
            // successful set-top; a rejected response adds nothing further here.
            if (onAccept(obj)) {
                ToastUtils.show(SetTopGeneralizeActivity.this, "取消置顶成功");

                finish();

                //离开此页面,需要发送事件通知刷新车辆列表数量
                EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));

                //离开此页面,需要发送事件通知营销详情点状态更改
                EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
            }
        }

        @Override public void onFailure(EntityBase obj) {
            SetTopGeneralizeActivity.this.onReject(obj);
        }
    };

    /**
     * 请求置顶推广
     *
     * @param payType 支付方式
     * @param days    置顶天数
     * @param start   开始推广
     * @param period  推广周期
     * @param freq    推广频次
     */
    public void requestSetTop(int payType, String days, String start, String period, String freq) {
        showLoading();
        // Sends the ucarId held at this moment, which in batch mode is the comma-joined id list;
        // setTopCallback receives the answer.
        ReqManager.getInstance().reqGetSetTop(setTopCallback, payType, ucarId, days, start, period, freq);
    }

    /**
     * 进入置顶推广页面
     *
     * @param activity     上下文对象
     * @param cls          目标Activity
     * @param genType      车辆置顶推广类型
     * @param setTopType   置顶推广类型
     * @param ucarId       车辆ID
     * @param pictureList  车辆图片列表
     * @param isBatch      是否是批量操作
     * @param batchCarList 批量操作选择的车辆信息
     */
    public static void startSetTopActivity(Context activity,
                                           Class cls,
                                           int genType,
                                           int setTopType,
                                           String ucarId,
                                           ArrayList<EntityPicBase> pictureList,
                                           boolean isBatch,
                                           List<EntityOnSaleCarInfo> batchCarList) {
        Intent intent = new Intent();
        // The target class comes from the caller. FLAG_ACTIVITY_CLEAR_TOP reuses a running
        // instance of it in the task and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, cls);
        intent.putExtra("ucar_gen_type_key", genType);
        intent.putExtra("set_top_type_key", setTopType);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("ucar_pic_list_key", pictureList);
        intent.putExtra("ucar_is_batch_ope_key", isBatch);
        // The cast throws ClassCastException for a list type that is not Serializable. loadData
        // reads the list back with getSerializableExtra under the same key.
        intent.putExtra("batch_car_list_key", (Serializable) batchCarList);
        activity.startActivity(intent);
    }

}
