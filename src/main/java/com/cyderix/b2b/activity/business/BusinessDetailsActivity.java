/*
 * Shows the details of one business opportunity. On creation it reads a business id, a car id and
 * a 400 flag from the launching Intent, fetches the details once, and fills the contact, car,
 * remarks and recommended-car views. updateStatusView stores the phone number and the status
 * string sjStatus, and sjStatus decides what each button tap does. A tap opens the remarks dialog,
 * dials the stored phone, or sends an operation through requestOperation; that response updates
 * status, phone and isOwnCar, and can close the page. State changes are posted as
 * EntityEvent.EventBizRefresh objects on the default EventBus.
 */
package com.cyderix.b2b.activity.business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.adapter.RecommendCarAdapter;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.callback.ActivityCallback;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBusinseeDetail;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetBusinessDetail;
import com.cyderix.b2b.net.entity.resp.RespGetSJOperation;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.util.ClipboardUtils;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.DividerDecoration;
import com.cyderix.b2b.ui.widget.RemarksDialog;
import com.cyderix.commonlib.net.NetCallbacks;
import com.cyderix.commonlib.util.ListHeightUtils;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 商机详情页面
 */

public class BusinessDetailsActivity extends CustomBaseActivity implements
        ActivityCallback {
    /**
     * key商机id
     */
    public static final String EXTRA_BUSINESS_ID = "key_business_id";
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    private static final int TYPE_FIVE = 5;

    /**
     * sjStatus is kept as a String, so integer statuses from operation responses go through
     * String.valueOf before they are compared. For example, getSjstatus() 2 becomes "2" and
     * matches STATUS_CODE_TWO.
     */
    private static final String STATUS_CODE_ONE = "1";// 待联系
    private static final String STATUS_CODE_TWO = "2";// 已联系
    private static final String STATUS_CODE_THREE = "3";// 已被忽略
    private static final String STATUS_CODE_FOUR = "4";// 过期
    private static final String STATUS_CODE_FIVE = "5";// 已被抢

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_details);
        setTopCenterItem(1031, "商机详情", 0);
        setTopLeftItem(1012, null, 0);
        // Records an analytics event through MobclickAgent each time the page is created. Each
        // button branch in onClick records its own event id the same way.
        MobclickAgent.onEvent(BusinessDetailsActivity.this, "1_1_1");
    }

    @Bind(R.id.lin_business_details_recommend_car)
    LinearLayout mRecommendCarLayout;
    /** 车的理想意向 */
    @Bind(R.id.business_details_rv_sale_biz_tv_intent)
    TextView mTvBusiType;
    /** 车源 */
    @Bind(R.id.business_details_rv_sale_biz_tv_source)
    TextView mTvSource;
    /** 是否展厅车 */
    @Bind(R.id.business_details_rv_sale_biz_tv_is_own)
    TextView mTvIsPublic;
    /** 是否优选车 */
    @Bind(R.id.business_details_rv_sale_biz_tv_is_youxuan)
    TextView mTvIsYouXuan;
    /**
     * This block is clickable and opens the car detail page. It is shown only when the detail
     * response carries a picture.
     */
    @Bind(R.id.item_tv_business_details_recommend_layout)
    RelativeLayout mRelCarInfoLayout;

    private String carDetailUrl;// 车源详情url

    /** 车的类型 */
    @Bind(R.id.item_tv_business_details_recommend_car_type)
    TextView mTvCarType;
    /**
     * 车的标题
     */
    @Bind(R.id.item_tv_business_details_recommend_car_title)
    TextView mTvCarTitle;
    /**
     * 车的标签
     */
    @Bind(R.id.item_tv_business_details_recommend_car_tips)
    TextView mTvCarTips;
    /**
     * 车的价格
     */
    @Bind(R.id.item_tv_business_details_recommend_car_price)
    TextView mTvCarPrice;
    /**
     * 车的图片
     */
    @Bind(R.id.item_tv_business_details_recommend_car_picture)
    ImageView mIvCarPicture;

    /** 备注 */
    @Bind(R.id.tv_business_details_remarks)
    TextView mTvRemarks;
    /** 备注布局 */
    @Bind(R.id.rel_business_details_remarks_layout)
    RelativeLayout mRemarksLayout;

    /**
     * submit time
     */
    @Bind(R.id.tv_business_details_submit_time)
    TextView mTvSubmitTime;
    /**
     * contact name
     */
    @Bind(R.id.tv_business_details_contact_name)
    TextView mTvContactName;
    /**
     * contact phone
     */
    @Bind(R.id.tv_business_details_contact_phone)
    TextView mTvContactPhone;
    /**
     * other information
     */
    @Bind(R.id.tv_business_details_other_info)
    TextView mTvOtherInfo;
    /**
     * left button
     */
    @Bind(R.id.bt_business_details_left)
    TextView mBtRemarks;
    /**
     * right button
     */
    @Bind(R.id.bt_business_details_ritht)
    TextView mBtTel;
    /**
     * recommend car list
     */
    @Bind(R.id.lv_business_details_recommend_car)
    XRecyclerView mRecyclerView;

    /** 呼叫图标 */
    @Bind(R.id.iv_business_details_phone)
    ImageView mIvPhone;
    /**
     * The 400 call icon. updateStatusView switches it between the white and the blue phone image
     * for status "1" and status "2".
     */
    @Bind(R.id.iv_business_details_400_phone)
    ImageView mIv400Phone;

    /** 编辑备注的图标 */
    @Bind(R.id.iv_business_details_remarks_edit)
    ImageView mIvEditRemarks;
    /** 其他信息 */
    @Bind(R.id.lin_business_details_other_layout)
    LinearLayout mOtherInfoLayout;
    /** 右侧layout */
    @Bind(R.id.lin_business_details_ritht)
    LinearLayout mLinRightLayout;
    /** 电话号码 */
    private String phone;
    /** 联系电话未副号码显示出来的时候电话 */
    private String refreshedPhone;
    /** 商机状态 */
    private String sjStatus;
    /** 一览车型列表 */
    private RecommendCarAdapter recommendCarAdapter;
    /** 无车源，则显示此控件 自定义标题 */
    @Bind(R.id.business_detail_tv_no_car_info_layout)
    TextView mTvNoCarInfoLayout;

    /** 可以直接联系客户布局 */
    @Bind(R.id.business_details_normal_business_btn_layout)
    LinearLayout mNormalBusBtnLayout;
    /** 400经销商布局 */
    @Bind(R.id.business_details_400_business_btn_layout)
    LinearLayout m400BusBtnLayout;
    /** 400按钮文字 */
    @Bind(R.id.bt_business_details_400_call)
    TextView mTv400Call;

    /**
     * Shown only when the server's isrefresh value is "1". Tapping it starts the refresh animation
     * and sends operation 21.
     */
    @Bind(R.id.iv_business_details_contact_refresh)
    ImageView mIvRefresh;

    /**
     * Created in initView. Its end listener swaps in the refreshed phone number and restores the
     * text color.
     */
    private RotateAnimation refreshAnimation;

    /** 商机id */
    private String businessId;
    /** 车源id */
    private String ucarId;
    /** 是否是400经销商线索 */
    private String is400Business;

    /** 400经销商的备注类型 */
    private int remarksType = 2;

    /** 刷新备注显示 */
    private void refreshRemarksView() {
        // A null or empty remarks value hides the whole remarks block, and any other value shows
        // it. This is called after the details load and right after the user saves in the remarks
        // dialog.
        mTvRemarks.setText(remarks);
        mRemarksLayout.setVisibility(TextUtils.isEmpty(remarks) ? View.GONE
                : View.VISIBLE);
    }

    @Override
    public void initView(View inflatedView) {
        // Runs after the base class's own setup. Every click listener registered here routes to
        // this activity's onClick, which switches on the view id.
        super.initView(inflatedView);
        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical list with a divider. Its height is later set by hand in detailCallback,
        // because the list is not scrolled on its own.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, 1));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        // One full turn from 0 to 360 degrees. The pivot is 0.5f of the view's own width and
        // height, which is its center, so the refresh icon spins in place for 500 ms and does not
        // repeat.
        refreshAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(500);
        refreshAnimation.setFillBefore(true);
        refreshAnimation.setRepeatCount(0);
        refreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end of the spin, the contact phone text is replaced only when
                // refreshedPhone is non-empty at that moment. The grey color set on tap is reset
                // either way.
                if (!TextUtils.isEmpty(refreshedPhone)) {
                    mTvContactPhone.setText(refreshedPhone);
                }
                mTvContactPhone.setTextColor(getResources().getColor(R.color.color_8492a6));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Pull-to-refresh and load-more are both off, so the XRecyclerView acts as a fixed list
        // inside the page.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        // mBtTel gets no listener of its own. Taps on the right-hand button are handled through
        // mLinRightLayout, the layout containing it.
        mIvEditRemarks.setOnClickListener(this);
        mBtRemarks.setOnClickListener(this);
        mLinRightLayout.setOnClickListener(this);
        mRelCarInfoLayout.setOnClickListener(this);
        m400BusBtnLayout.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
    }

    /** 联系电话操作接口 */
    private AccountView phoneCaller;
    /**
     * Taken from each operation response and copied into every EventBizRefresh post. It stays null
     * until the first requestOperation response arrives, so earlier posts, such as one from
     * remarksCallback, carry null.
     */
    private String isOwnCar;

    @Override
    public void initData() {
        super.initData();
        // Created before any request is sent, so it is set by the time any dial listener or
        // operation callback runs.
        phoneCaller = new AccountPresenter(this);
        // The extras are read with the same keys that start() writes. When an extra is missing,
        // businessId, ucarId or is400Business is left null and still passed on to the request.
        if (getIntent() != null) {
            businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
            ucarId = getIntent().getStringExtra("ucar_id_key");
            is400Business = getIntent().getStringExtra("is_400_business");
        }
        // Shows progress, then starts the single details request. Its result is handled in
        // detailCallback, the field declared below.
        showProgress();
        ReqManager.getInstance().getBusinessDetails(businessId,
                detailCallback, is400Business);

        // 推荐车源列表适配器
        recommendCarAdapter = new RecommendCarAdapter(this, ucarId);

        // detailCallback calls setData on recommendCarAdapter, so the adapter must be assigned
        // before a details response is handled.
        mRecyclerView.setAdapter(recommendCarAdapter);
    }

    /**
     * Fills the whole page from one details response. Nothing runs when checkResponse rejects the
     * response or when it has no result.
     */
    private final NetCallbacks.ResponseCallback<RespGetBusinessDetail> detailCallback = new NetCallbacks.ResponseCallback<RespGetBusinessDetail>() {

        @Override
        public void onSuccess(RespGetBusinessDetail resp) {
            if (!checkResponse(resp)) {
                return;
            }
            if (resp.getResult() != null) {
                EntityBusinseeDetail detail = resp.getResult();
                if (detail != null) {
                    // phone and remarks are stored before refreshRemarksView and updateStatusView
                    // read them. The remark dialogs and the dial listeners use these stored values
                    // later.
                    phone = detail.getPhone();
                    remarks = detail.getNote();
                    carDetailUrl = detail.getCarDetailUrl();
                    refreshRemarksView();
                    // isConfirmDial is false here, so loading a status-"2" detail never posts the
                    // 6002 event. The 400 styling comes from the Intent extra being "1", not from
                    // the response.
                    updateStatusView(detail.getSjStatus(), detail.getProcessdate(), detail.getPhone(),
                            detail.getIspublic(), false, TextUtils.equals("1", is400Business),
                            resp.getResult().getIsrefresh());
                    // The response's own is400call value ("1") chooses between the 400 button
                    // layout and the normal one. The 400 styling in updateStatusView uses the
                    // Intent extra instead.
                    if ("1".equals(detail.getIs400call())) {
                        // 400线索
                        mNormalBusBtnLayout.setVisibility(View.GONE);
                        m400BusBtnLayout.setVisibility(View.VISIBLE);
                    } else {
                        mNormalBusBtnLayout.setVisibility(View.VISIBLE);
                        m400BusBtnLayout.setVisibility(View.GONE);
                    }

                    mIvRefresh.setVisibility("1".equals(detail.getIsrefresh()) ? View.VISIBLE : View.GONE);

                    // The other-info block is hidden when info is null or empty, and shown with
                    // that text otherwise.
                    if (TextUtils.isEmpty(detail.getInfo())) {
                        mOtherInfoLayout.setVisibility(View.GONE);
                    } else {
                        mOtherInfoLayout.setVisibility(View.VISIBLE);
                        mTvOtherInfo.setText(detail.getInfo());
                    }
                    // The picture decides the car section. With no picture, only the car name is
                    // shown as the fallback text. With a picture, the full card with picture, type
                    // tag, title, info2 tips and price is shown.
                    if (TextUtils.isEmpty(detail.getPic())) {
                        mTvNoCarInfoLayout.setVisibility(View.VISIBLE);
                        mRelCarInfoLayout.setVisibility(View.GONE);
                        mTvNoCarInfoLayout.setText(detail.getCarname());
                    } else {
                        mTvNoCarInfoLayout.setVisibility(View.GONE);
                        mRelCarInfoLayout.setVisibility(View.VISIBLE);
                        // 车辆信息（处理详情）
                        ImageLoader.getInstance().display(detail.getPic(),
                                mIvCarPicture);
                        // 车辆类型处理
                        mTvCarType.setVisibility(TextUtils.equals("1",
                                detail.getIspublic()) ? View.VISIBLE
                                : View.GONE);
                        // Only reached when a picture exists; without one, these three text views
                        // keep their earlier contents.
                        mTvCarTitle.setText(detail.getCarname());
                        mTvCarTips.setText(detail.getInfo2());
                        mTvCarPrice.setText(detail.getPrice());
                    }
                    // Each tag is hidden when its value is null or empty, or when its flag is not
                    // "1".
                    mTvBusiType.setText(detail.getSubtype());
                    mTvBusiType.setVisibility(TextUtils.isEmpty(detail.getSubtype()) ? View.GONE
                            : View.VISIBLE);
                    // The visibility of this tag comes from ispublicfrom, while the car-type tag
                    // above uses ispublic.
                    mTvIsPublic.setVisibility(TextUtils.equals("1",
                            detail.getIspublicfrom()) ? View.VISIBLE : View.GONE);
                    mTvSource.setText(detail.getSource());
                    // 当字段返回为空时，则不显示
                    mTvSource.setVisibility(TextUtils.isEmpty(detail.getSource()) ? View.GONE : View.VISIBLE);
                    mTvIsYouXuan.setVisibility(TextUtils.equals("1",
                            detail.getIsyouxuan()) ? View.VISIBLE : View.GONE);
                    // The submit time is shown as the raw creation date string, and the contact
                    // phone as the raw phone from the response.
                    mTvSubmitTime.setText(detail.getCreatedate());
                    mTvContactName.setText(detail.getLinkman());

                    mTvContactPhone.setText(detail.getPhone());

                    //判断详情是否有车列表
                    if (detail.getDetails() == null || detail.getDetails().size() == 0) {
                        // A null or empty details list hides the recommended-car section entirely.
                        mRecommendCarLayout.setVisibility(View.GONE);
                    } else {
                        mRecommendCarLayout.setVisibility(View.VISIBLE);
                        // The second argument of setData is true here; its meaning is handled
                        // inside RecommendCarAdapter.
                        recommendCarAdapter.setData(detail.getDetails(),true);
                        // The list height is set to 119 times the item count so that the whole
                        // list shows without scrolling. For example, 3 recommended cars give a
                        // height of 357.
                        ListHeightUtils.setListHeight(BusinessDetailsActivity.this, mRecyclerView, 119 * detail.getDetails().size());
                    }
                }
            }
        }

        @Override
        public void onFailure(RespGetBusinessDetail resp) {
            // Any request failure is handed to the base class's handleError; none of the views are
            // changed.
            handleError(resp);
        }

    };

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the id switch below runs.
        super.onClick(v);
        switch (v.getId()) {

            // The icon spins and the phone text turns grey. Operation 21 is sent with isRefresh
            // true, so no progress dialog is shown. The result sets refreshedPhone, which the
            // animation's end listener shows.
            case R.id.iv_business_details_contact_refresh: {
                mIvRefresh.startAnimation(refreshAnimation);
                mTvContactPhone.setTextColor(getResources().getColor(R.color.gray_10));
                requestOperation(businessId, 21, false, true);
            }
            break;

            case R.id.bt_business_details_left:// 真假号码和备注
            {

                // The left button depends on the status. In status "2" it opens the remarks
                // dialog. In status "1" it asks for confirmation and then sends operation 30. In
                // any other status it does nothing.
                if (STATUS_CODE_TWO.equals(this.sjStatus)) {
                    //备注
                    final RemarksDialog dialog = new RemarksDialog(BusinessDetailsActivity.this);
                    dialog.show();
                    // The current remarks and remarksType (always 2 here) are passed in after
                    // show().
                    dialog.setRemarks(remarksType, remarks);
                    dialog.setOnSaveListener(new RemarksDialog.OnSaveListener() {
                        @Override
                        public void onSave(String remarks) {
                            showProgress();
                            // The field and the view are updated before the save request is sent.
                            // remarksCallback only reports a failure and does not put the previous
                            // text back.
                            BusinessDetailsActivity.this.remarks = remarks;
                            refreshRemarksView();
                            ReqManager.getInstance().reqSaveRemarks(businessId, remarks, remarksCallback);
                        }
                    });
                    MobclickAgent.onEvent(this, "1_1_1_6");
                } else if (STATUS_CODE_ONE.equals(this.sjStatus)) {
                    // Operation 30 is sent only when the confirm button is pressed. Its response
                    // closes the page on success.
                    showConfirmDialog(this,"一旦确认忽略,该商机将会分给其他经销商",
                            "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 忽略商机
                                    requestOperation(businessId,
                                            30,false,false);
                                }
                            }, null);
                }

            }
            break;
            case R.id.lin_business_details_ritht:// 联系电话
            {
                // In status "1" the tap sends operation 20 to obtain the number and mark the lead
                // as contacted. In every other status it offers to dial the stored phone, and only
                // when that number is non-empty.
                if (STATUS_CODE_ONE.equals(this.sjStatus)) {
                    MobclickAgent.onEvent(this, "1_1_1_2");
                    // 未拨打，需要弹框
                    requestOperation(businessId,
                            20,false,false);

                } else {
                    // 已经被联系，直接拨打
                    MobclickAgent.onEvent(this, "1_1_1_3");
                    if (!TextUtils.isEmpty(phone)) {
                        String pn = phone;
                        // The dialog shows the number as it was at tap time, pn. The listener
                        // dials the phone field as it is when Call is pressed.
                        showConfirmDialog(this, pn, "呼叫", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        phoneCaller.dialPhone(BusinessDetailsActivity.this, phone);
                                    }
                                },
                                null);
                    }

                }
            }
            break;
            // 400联系
            case R.id.business_details_400_business_btn_layout:
                // Status "1" sends operation 240, and status "2" offers to dial the stored phone.
                // Any other status does nothing.
                if (STATUS_CODE_ONE.equals(this.sjStatus)) {
                    // 未拨打，需要弹框
                    requestOperation(businessId, 240, false, false);
                    MobclickAgent.onEvent(this, "1_1_1_4");
                } else if (STATUS_CODE_TWO.equals(this.sjStatus)) {
                    // 已经被联系，直接拨打
                    MobclickAgent.onEvent(this, "1_1_1_5");
                    if (!TextUtils.isEmpty(phone)) {
                        showConfirmDialog(this, phone, "呼叫", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        phoneCaller.dialPhone(BusinessDetailsActivity.this, phone);
                                    }
                                },
                                null);
                    }
                }
                break;

            // This does the same as the status-"2" left button, but works in any status.
            case R.id.iv_business_details_remarks_edit:
                //备注
                final RemarksDialog dialog = new RemarksDialog(BusinessDetailsActivity.this);
                dialog.show();
                dialog.setRemarks(remarksType, remarks);
                dialog.setOnSaveListener(new RemarksDialog.OnSaveListener() {
                    @Override
                    public void onSave(String remarks) {
                        showProgress();
                        BusinessDetailsActivity.this.remarks = remarks;
                        refreshRemarksView();
                        ReqManager.getInstance().reqSaveRemarks(businessId, remarks, remarksCallback);
                    }
                });
                MobclickAgent.onEvent(this, "1_1_1_7");
                break;
            case R.id.item_tv_business_details_recommend_layout:
                MobclickAgent.onEvent(this, "1_1_1_1");
                // Opens the car page only when a car id came in through the Intent. An empty or
                // missing ucarId makes the tap do nothing after the analytics event.
                if (!TextUtils.isEmpty(ucarId)) {
                    CarDetailActivity.start(this, ucarId);
                }
                break;
        }
    }

    /**
     * Set from the details response and from every dialog save. refreshRemarksView and
     * remarksCallback read it.
     */
    private String remarks;// 备注

    /**
     * After a successful save, posts event 6001 carrying the remarks value held at that moment,
     * with a fixed "0" and 2. A failure is only handed to handleError.
     */
    private final NetCallbacks.ResponseCallback<EntityBase> remarksCallback = new NetCallbacks.ResponseCallback<EntityBase>() {
        @Override
        public void onSuccess(EntityBase resp) {
            if (!checkResponse(resp)) return;
            EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6001,
                    businessId, remarks, isOwnCar, "0", 2));
        }

        @Override
        public void onFailure(EntityBase resp) {
            handleError(resp);
        }

    };

    /**
     * 更新商机状态UI
     *
     * @param sjStatus      商机状态
     * @param isConfirmDial 是否确认拨打电话，而不是刷新状态
     * @param is400Business 是否是400经销商线索
     */
    private void updateStatusView(String sjStatus, String processDate,
                                  String phoneReqFromServer, String isPublic,
                                  boolean isConfirmDial, boolean is400Business,
                                  String isRefresh) {
        // Every caller passes the server values. The refresh icon, phone and sjStatus are stored
        // first, and then the status chooses the button style, so a later tap sees the new status.
        mIvRefresh.setVisibility("1".equals(isRefresh) ? View.VISIBLE : View.GONE);
        this.phone = phoneReqFromServer;
        this.sjStatus = sjStatus;
        // Status "1" styles the buttons as a call to action. The 400 layout and the normal layout
        // are styled separately, and only the one chosen by the is400Business flag is changed.
        if (STATUS_CODE_ONE.equals(this.sjStatus)) {// 待联系
            if (is400Business) {
                mIv400Phone.setImageResource(R.mipmap.inf_tel_w);
                mTv400Call.setText("回拨");
                mTv400Call.setTextColor(getResources().getColor(R.color.white));
                m400BusBtnLayout.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
            } else {
                mIvPhone.setImageResource(R.mipmap.inf_tel_w);
                mBtTel.setText("联系Ta");
                mBtRemarks.setText("忽略");
                // The ignore button is hidden when isPublic or isRefresh is "1". For example,
                // isPublic "0" with isRefresh "1" still hides it.
                mBtRemarks.setVisibility("1".equals(isPublic) || "1".equals(isRefresh) ?
                        View.GONE : View.VISIBLE);
                mBtTel.setTextColor(getResources().getColor(R.color.white));
                mLinRightLayout.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
            }
        } else if (STATUS_CODE_TWO.equals(this.sjStatus)) {// 已联系
            if (is400Business) {
                mIv400Phone.setImageResource(R.mipmap.inf_tel_b);
                mTv400Call.setText("已回拨");
                mTv400Call.setTextColor(getResources().getColor(R.color.blue));
                m400BusBtnLayout.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg);
            } else {
                mIvPhone.setImageResource(R.mipmap.inf_tel_b);
                mBtTel.setText("已联系");
                mBtRemarks.setText("备注");
                mBtRemarks.setVisibility(View.VISIBLE);
                // This sets the car-type tag again from isPublic, which can differ from the value
                // used at load.
                mTvCarType.setVisibility(TextUtils.equals("1", isPublic) ?
                        View.VISIBLE : View.GONE);
                mBtTel.setTextColor(getResources().getColor(R.color.blue));
                mLinRightLayout.setBackgroundResource(R.drawable.rounded_rectangle_blue_line_white_bg);
                // 6002 is posted only for a non-400 lead in status "2" when the caller passes
                // isConfirmDial true, which operation 20 and operation 21 both do.
                if (isConfirmDial) {//拨打电话
                    EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6002,
                            businessId, this.phone, isOwnCar, isRefresh, Integer.valueOf(sjStatus)));
                }
            }
        } else if (STATUS_CODE_THREE.equals(this.sjStatus)) {// 已被忽略
            // Statuses 3, 4 and 5 replace the page with an empty view and post an event. Status 3
            // and status 5 both post 6003, and status 4 posts 6004. Integer.valueOf cannot fail
            // here because sjStatus is known to be "3", "4" or "5".
            showEmptyView("来晚了，我已经被你的小伙伴忽略了",
                    R.mipmap.img_sj_kong);
            EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6003,
                    businessId, this.phone, isOwnCar, isRefresh, Integer.valueOf(sjStatus)));
        } else if (STATUS_CODE_FOUR.equals(this.sjStatus)) {
            showEmptyView("来晚了，我已经过期了",
                    R.mipmap.img_sj_kong);
            EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6004,
                    businessId, this.phone, isOwnCar, isRefresh, Integer.valueOf(sjStatus)));
        } else if (STATUS_CODE_FIVE.equals(this.sjStatus)) {// 已被抢
            showEmptyView("来晚了，我已经被抢了",
                    R.mipmap.img_sj_kong);
            EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6003,
                    businessId, this.phone, isOwnCar, isRefresh, Integer.valueOf(sjStatus)));
        }
    }

    /**
     * 请求商机操作
     * 操作id，20：联系，21：刷新联系电话，30：忽略，240：400联系
     */
    private void requestOperation(final String businessId,
                                  final int operationType,
                                  final boolean isCallPhone400,
                                  final boolean isRefresh) {
        // A refresh (isRefresh true) runs without the progress dialog. Every other operation,
        // including a repeat request, shows it.
        if (!isRefresh) showProgress();
        ReqManager.getInstance().reqSJOperation(businessId, operationType,
                new NetCallbacks.ResponseCallback<RespGetSJOperation>() {

                    @Override
                    public void onSuccess(final RespGetSJOperation resp) {
                        // A response rejected by checkResponse stops the handler before any field
                        // changes.
                        if (!checkResponse(resp)) return;
                        if (resp.getResult() != null) {
                            // isOwnCar is stored before any branch runs, so every event posted by
                            // the branches below carries the new value.
                            BusinessDetailsActivity.this.isOwnCar = resp.getResult().getIsowncar();
                        }
                        // Operation 20 (contact). A result status of 1 means success and goes on
                        // to dialing. Any other result status is handled through the sjstatus
                        // checks further down.
                        if (operationType == 20) {// 操作为联系电话
                            if (resp.getResult() != null
                                    && 1 == resp
                                    .getResult().getStatus()) {// 成功
                                // 先直接拨打
                                if (resp.getResult() != null) {
                                    final String phoneReqFromServer = resp
                                            .getResult().getPhone();
                                    final boolean isPhone400 = resp.getResult().is400Phone();
                                    // The response time is recorded so that the Call button in the
                                    // dialog can tell how long the user waited.
                                    final long currentTime = System.currentTimeMillis();
                                    //当是直接拨打的时候，不做弹框，直接拨打
                                    if (isCallPhone400 && !TextUtils.isEmpty(phoneReqFromServer)) {
                                        // On a repeat request (isCallPhone400 true) with a number,
                                        // the phone is dialed at once. This returns before the
                                        // status update, the events and the dialog.
                                        phoneCaller.dialPhone(BusinessDetailsActivity.this, phoneReqFromServer);
                                        return;
                                    }
                                    String phone400ConfirmInfo;
                                    // A 400 number is put into the phone400hint string resource.
                                    // Any other number is shown as is.
                                    if (isPhone400) {
                                        phone400ConfirmInfo = String.format(getResources()
                                                .getString(R.string.phone400hint), phoneReqFromServer);
                                    } else {
                                        phone400ConfirmInfo = phoneReqFromServer;
                                    }
                                    // The status update runs before the dialog, so the buttons
                                    // already show the contacted style while the user decides.
                                    updateStatusView(String.valueOf(resp
                                                    .getResult().getSjstatus()), resp.getResult().getProcessdate(),
                                            phoneReqFromServer, resp.getResult()
                                                    .getIsPublic(), true, TextUtils.equals("1", is400Business),
                                            resp.getResult().getIsrefresh()
                                    );
                                    // Posts 6005 with the phone that updateStatusView has just
                                    // stored.
                                    EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6005,
                                            BusinessDetailsActivity.this.businessId, BusinessDetailsActivity.this.phone,
                                            isOwnCar, resp.getResult().getIsrefresh(),
                                            resp.getResult().getSjstatus()));
                                    // The confirm dialog appears only when the server returned a
                                    // number; otherwise a toast is shown.
                                    if (!TextUtils.isEmpty(phoneReqFromServer)) {//返回号码不为空的时候，弹框
                                        // 联系电话，显示拨打
                                        showConfirmDialog(BusinessDetailsActivity.this, phone400ConfirmInfo,
                                                "呼叫", "取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        // time400 is in seconds and is converted to
                                                        // milliseconds; for example, "60" becomes 60000. A
                                                        // null or non-numeric value throws, and time400
                                                        // becomes 0.
                                                        String time400Str = resp.getResult().getTime400();
                                                        int time400;
                                                        try {
                                                            //time400 转换为毫秒
                                                            time400 = Integer.parseInt(time400Str) * 1000;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            time400 = 0;
                                                        }
                                                        // Example: time400 is 60000 and Call is pressed 90 s
                                                        // after the response. Since 90000 > 60000, operation
                                                        // 20 is requested again with isCallPhone400 true,
                                                        // and that response dials directly. With a time400
                                                        // of 0, any tap on a 400 number sends a new request.
                                                        // A non-400 number is always dialed straight away.
                                                        if (isPhone400 && System.currentTimeMillis() - currentTime > time400) {//是否是400号码且超过拨打间隔
                                                            //点击弹窗的呼叫之前需要去请求拨打电话
                                                            requestOperation(businessId, operationType,true,false);
                                                        } else {
                                                            phoneCaller.dialPhone(BusinessDetailsActivity.this, phoneReqFromServer);
                                                        }
                                                    }
                                                },
                                                null);
                                    } else {
                                        // 电话号码为空时提示
                                        ToastUtils.show(BusinessDetailsActivity.this,"联系电话获取失败");
                                    }
                                }
                            } else {
                                // Status 3 or status 5 shows the message, posts 6003 and closes
                                // the page. Status 4 does the same with 6004. Status 1 only shows
                                // the message. Status 2 shows it and moves the page to the
                                // contacted style.
                                if (resp.getResult() != null) {
                                    int i = resp.getResult().getSjstatus();
                                    if (i == 3 || i == 5) {
                                        ToastUtils.show(BusinessDetailsActivity.this, resp.getResult().getMsg());
                                        EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6003,
                                                BusinessDetailsActivity.this.businessId,
                                                BusinessDetailsActivity.this.phone, isOwnCar,
                                                resp.getResult().getIsrefresh(),
                                                resp.getResult().getSjstatus()));
                                        // 此种情况，则退出,无论那个地方来的过来的，直接失败退出
                                        finish();
                                    } else if (i == 4) {
                                        ToastUtils.show(BusinessDetailsActivity.this, resp.getResult().getMsg());
                                        EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6004,
                                                BusinessDetailsActivity.this.businessId,
                                                BusinessDetailsActivity.this.phone, isOwnCar,
                                                resp.getResult().getIsrefresh(),
                                                resp.getResult().getSjstatus()));
                                        // 此种情况，则退出,无论那个地方来的过来的，直接失败退出
                                        finish();
                                    } else if (i == 1) {
                                        ToastUtils.show(BusinessDetailsActivity.this,resp.getResult().getMsg() );
                                    } else if (i == 2) {
                                        ToastUtils.show(BusinessDetailsActivity.this,resp.getResult().getMsg());
                                        //如果是已经联系了，刷新页面状态
                                        updateStatusView(String.valueOf(i),
                                                resp.getResult().getProcessdate(),
                                                resp.getResult().getPhone(),
                                                resp.getResult().getIsPublic(),
                                                true,
                                                TextUtils.equals("1", is400Business),
                                                resp.getResult().getIsrefresh());
                                    }
                                }
                            }
                        } else if (operationType == 30) {// 忽略商机
                            // Operation 30 (ignore). On success, 6003 is posted and the page
                            // closes at once. On failure with status 3, 4 or 5, an event is posted
                            // and an alert is shown that closes the page when dismissed. Any other
                            // status does nothing.
                            if (resp.getResult() != null) {
                                if (1 == resp
                                        .getResult().getStatus()) {// 成功
                                    EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6003,
                                            BusinessDetailsActivity.this.businessId,
                                            BusinessDetailsActivity.this.phone, isOwnCar,
                                            resp.getResult().getIsrefresh(),
                                            resp.getResult().getSjstatus()));
                                    finish();
                                } else {
                                    int i = resp.getResult().getSjstatus();
                                    if (i == 3 || i == 5) {
                                        EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6003,
                                                BusinessDetailsActivity.this.businessId,
                                                BusinessDetailsActivity.this.phone, isOwnCar,
                                                resp.getResult().getIsrefresh(),
                                                resp.getResult().getSjstatus()));
                                        showAlertDialog(BusinessDetailsActivity.this, resp.getResult().getMsg(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                                    } else if (i == 4) {
                                        EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6004,
                                                BusinessDetailsActivity.this.businessId,
                                                BusinessDetailsActivity.this.phone, isOwnCar,
                                                resp.getResult().getIsrefresh(),
                                                i));
                                        showAlertDialog(BusinessDetailsActivity.this, resp.getResult().getMsg(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                                    }
                                }
                            }
                        } else if (operationType == 240) {
                            //拨打400电话
                            if (resp.getResult() != null) {
                                // Operation 240 follows the dial flow of operation 20 but never
                                // calls updateStatusView and posts no event. sjStatus therefore
                                // keeps its value, and a later tap on the 400 button sends the
                                // request again.
                                if (1 == resp.getResult().getStatus()) {//成功
                                    final long currentTime = System.currentTimeMillis();
                                    // 先直接拨打
                                    final String phoneReqFromServer = resp.getResult().getPhone();
                                    final boolean isPhone400 = resp.getResult().is400Phone();
                                    //当是直接拨打的时候，不做弹框，直接拨打
                                    if (isCallPhone400 && !TextUtils.isEmpty(phoneReqFromServer)) {
                                        phoneCaller.dialPhone(BusinessDetailsActivity.this, phoneReqFromServer);
                                        return;
                                    }
                                    String phone400ConfirmInfo;
                                    if (isPhone400) {
                                        phone400ConfirmInfo = String.format(getResources()
                                                .getString(R.string.phone400hint), phoneReqFromServer);
                                    } else {
                                        phone400ConfirmInfo = phoneReqFromServer;
                                    }
                                    if (!TextUtils.isEmpty(phoneReqFromServer)) {//返回号码不为空的时候，弹框
                                        // 联系电话，显示拨打
                                        showConfirmDialog(BusinessDetailsActivity.this, phone400ConfirmInfo,
                                                "呼叫", "取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        String time400Str = resp.getResult().getTime400();
                                                        int time400;
                                                        try {
                                                            //time400 转换为毫秒
                                                            time400 = Integer.parseInt(time400Str) * 1000;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            time400 = 0;
                                                        }
                                                        // The same timing rule as operation 20, but the
                                                        // repeat request uses operation 240.
                                                        if (isPhone400 && System.currentTimeMillis() - currentTime > time400) {//是否是400号码且超过拨打间隔
                                                            //点击弹窗的呼叫之前需要去请求拨打电话
                                                            requestOperation(businessId, operationType,true,false);
                                                        } else {
                                                            phoneCaller.dialPhone(BusinessDetailsActivity.this, phoneReqFromServer);
                                                        }
                                                    }
                                                },
                                                null);
                                    } else {
                                        // 电话号码为空时提示
                                        ToastUtils.show(BusinessDetailsActivity.this,"联系电话获取失败");
                                    }
                                } else if (!TextUtils.isEmpty(resp.getResult().getMsg())) {
                                    // When the status is not 1, the server's message is shown only
                                    // if it is non-empty.
                                    ToastUtils.show(BusinessDetailsActivity.this, resp.getResult().getMsg());
                                }
                            }
                        }else if (operationType == 21) {//刷新联系电话
                            // Operation 21 (refresh phone) stores the number that the refresh
                            // animation's end listener shows. It also updates the status with
                            // isConfirmDial true and posts 6005 with the new number.
                            if (resp.getResult() != null) {
                                refreshedPhone = resp.getResult().getPhone();
                                updateStatusView(String.valueOf(
                                        resp.getResult().getSjstatus()),
                                        resp.getResult().getProcessdate(),
                                        resp.getResult().getPhone(),
                                        resp.getResult().getIsPublic(),
                                        true,
                                        TextUtils.equals("1", is400Business),
                                        resp.getResult().getIsrefresh());
                               EventBus.getDefault().post(new EntityEvent.EventBizRefresh(6005,
                                       BusinessDetailsActivity.this.businessId, resp.getResult().getPhone(),
                                       isOwnCar, resp.getResult().getIsrefresh(),
                                       resp.getResult().getSjstatus()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(RespGetSJOperation resp) {
                        // Any operation failure goes to handleError. The views, sjStatus and
                        // isOwnCar stay as they were.
                        handleError(resp);
                    }
                });
    }

    /**
     * @param context
     * @param businessId 业务id
     * @param ucarId     车源id
     * @param is400      是否是400 经销商线索
     */
    public static void start(Context context, String businessId, String ucarId, String is400) {
        // Writes the three extras under the keys that initData reads. is400 is compared with "1"
        // later, so any other value counts as a normal lead.
        Intent starter = new Intent(context, BusinessDetailsActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of this page in
        // the task.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra(EXTRA_BUSINESS_ID, businessId);
        starter.putExtra("ucar_id_key", ucarId);
        starter.putExtra("is_400_business", is400);
        context.startActivity(starter);

    }

    @Override
    public void onPermissionResult(BaseActivity ativity, String permission, String numbers) {
        // Only a CALL_PHONE result is acted on; then the given numbers are handed to
        // ClipboardUtils.callPhone. Any other permission is ignored.
        if (Manifest.permission.CALL_PHONE.equals(permission)) {
            ClipboardUtils.callPhone(this, numbers);
        }
    }
}
