/*
 * Screen for refreshing a car listing's promotion: it fetches pay info for a refresh plan, fills
 * the days, time, validity, count, price and discount cells, and submits or cancels the plan.
 * loadData picks a mode from the inherited genType. When it is 6990 the screen starts read-only
 * with a cancel button and request type 4; otherwise the cells are editable and type 2 is used.
 * Every change of days (DayOptionDialog callback) or times (RefreshTimeSelectActivity result)
 * requests pay info again. PayInfoCallback stores deduction and realPay, which confirmPlan checks
 * before asking the user and calling submitRefresh. A successful submit or cancel finishes the
 * screen and posts two EventBus events.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityGeneralizeCarInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetRefreshPayInfo;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.DayOptionDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefreshGeneralizeActivity extends GeneralizeBaseActivity implements DayOptionDialog.OnDaySelectedListener{

	/**
	 * Request code for RefreshTimeSelectActivity. onActivityResult handles only this code.
	 */
	public static final int REQUEST_TIME_SELECT = 1001;
	/**
	 * The same key both sends the current times to the selection screen and reads the chosen ones
	 * back.
	 */
	public static final String EXTRA_TIME_LIST = "time_list";
	public static final String EXTRA_REQ_CODE = "req_code";
	/**
	 * Filled by the generated ViewBinder, so these fields must not be private.
	 */
	@Bind(R.id.refresh_generalize_tv_refresh)TextView            mBtnRefresh;
	@Bind(R.id.refresh_generalize_ccv_days)CustomCellView        mCcvDays;
	@Bind(R.id.refresh_generalize_ccv_time)CustomCellView        mCcvTime;
	@Bind(R.id.refresh_generalize_ccv_date)CustomCellView        mCcvDate;
	@Bind(R.id.refresh_generalize_ccv_count)CustomCellView       mCcvCount;
	@Bind(R.id.refresh_generalize_ccv_need_pay)CustomCellView    mCcvNeedPay;
	@Bind(R.id.refresh_generalize_ccv_discount)CustomCellView    mCcvDiscount;
	@Bind(R.id.refresh_generalize_ccv_accual_pay)CustomCellView  mCcvAccualPay;
	@Bind(R.id.refresh_generalize_btn_generalize)Button           mBtnGeneralize;
	@Bind(R.id.refresh_generalize_btn_cancel)Button              mBtnCancel;
	private final int           fixedType = 3;
	/**
	 * Starts at "7". It is cleared to "" in genType 6990 mode until a pay-info response supplies
	 * the reserve days.
	 */
	private String              days = "7";
	/**
	 * Always an ArrayList, seeded in loadData, taken from getStringArrayListExtra or rebuilt from
	 * the 6990 pay-info response. The cast in openTimeSelect relies on this.
	 */
	private List<String> timeList;
	/**
	 * Overwritten by every plan pay-info response, but not by a manual refresh. confirmPlan refuses
	 * to go on while either value is empty.
	 */
	private String               deduction;
	private String               realPay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_refresh_generalize);
		setLeftItem(TitleBarView.LEFT_BACK, null, 0);
		setCenterItem(TitleBarView.CENTER_TEXT, "刷新推广", 0);
	}

	@Override
	public void initView(View contentView) {
		super.initView(contentView);
		// These inherited car-info views are looked up by hand. They must be set before any
		// pay-info response arrives, because PayInfoCallback writes the car name, titles and
		// picture into them.
		carPicView = (ImageView) ButterKnife.findById(this,R.id.item_tv_business_details_recommend_car_picture);
		carTitleView = (TextView) ButterKnife.findById(this,R.id.item_tv_business_details_recommend_car_title);
		carTipsView = (TextView) ButterKnife.findById(this,R.id.item_tv_business_details_recommend_car_tips);
		carPriceView = (TextView) ButterKnife.findById(this,R.id.item_tv_business_details_recommend_car_price);
		carInfoLayout = (ViewGroup) ButterKnife.findById(this,R.id.refresh_generalize_car_info_layout);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// The activity itself handles all six clicks in onClick.
		mCcvDays.setOnClickListener(this);
		mCcvTime.setOnClickListener(this);
		mBtnGeneralize.setOnClickListener(this);
		mBtnRefresh.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
		carInfoLayout.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		super.loadData();
		int requestType;
		// In this mode both cells start unclickable and days is sent empty, so the first request
		// (type 4) lets the server supply days and times.
		if(genType == 6990){
			days = "";
			mBtnGeneralize.setText("延长预约");
			mBtnCancel.setVisibility(View.VISIBLE);
			mCcvTime.setClickable(false);
			mCcvDays.setClickable(false);
			requestType = 4;
		}else{
			mBtnGeneralize.setText("立即推广");
			mBtnCancel.setVisibility(View.GONE);
			mCcvTime.setClickable(true);
			mCcvDays.setClickable(true);
			requestType = 2;
		}
		mCcvDays.setDesc(days + "天");
		// Resets the list to the single default "10:00". The time cell's text is then what the
		// first request sends.
		timeList = new ArrayList<>();
		timeList.add("10:00");
		mCcvTime.setDescText(timeList.get(0), 24);
		requestPayInfo(requestType,days,mCcvTime.getDesc());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.refresh_generalize_tv_refresh://手动刷新
				// Manual refresh sends empty days and time. Its response does not update the
				// cells; PayInfoCallback goes straight to confirmPlan with it.
				requestPayInfo(1,"","");
				break;
			case R.id.refresh_generalize_ccv_days:
				// The dialog opens with the current days. The choice arrives in onDaySelected.
				DayOptionDialog dayDialog = new DayOptionDialog(this,false,null,days,"0");
				dayDialog.setListener(this);
				dayDialog.showDialog();
				break;
			case R.id.refresh_generalize_ccv_time:
				openTimeSelect(REQUEST_TIME_SELECT,timeList);
				break;
			case R.id.refresh_generalize_btn_cancel://取消预约
				showAlertSingle(RefreshGeneralizeActivity.this, "是否取消预约?", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoadingDialog();
						// Cancelling uses fixed type 3. On success, cancelCallback closes the
						// screen.
						ReqManager.getInstance().reqGetCancelAd(
								cancelCallback
								,ucarId
								,3);
					}
				});
				break;
			case R.id.refresh_generalize_btn_generalize:
				if(genType == 6990){
					// The cancel button's visibility doubles as a state flag. While it is visible,
					// the first press hides it, relabels the button, requests type 3 pay info and
					// unlocks the days cell; the next press submits. The time cell stays
					// unclickable throughout this mode.
					if(mBtnCancel.getVisibility() == View.VISIBLE){//页面初始状态
						mBtnCancel.setVisibility(View.GONE);
						mBtnGeneralize.setText("确认延长");
						requestPayInfo(3,days,mCcvTime.getDesc());
						mCcvDays.setClickable(true);
					}else{//此时方案信息已显示，点击提交方案
						// Uses deduction and realPay from the latest non-manual pay-info response.
						confirmPlan(3,deduction,realPay,days,joinTimes(timeList));
					}
				}else{
					confirmPlan(2,deduction,realPay,days,joinTimes(timeList));
				}
				break;
			case R.id.refresh_generalize_car_info_layout:
				openCarDetail();
				break;
		}
	}

	/**
	 * 请求刷新方案的支付信息
	 * @param requestType	1:手动刷新 2:立即推广
	 * @param pDays 		天数
	 * @param pTime 		刷新时间
	 */
	public void requestPayInfo(int requestType,String pDays,String pTime){
		showLoadingDialog();
		// A new PayInfoCallback per request carries requestType, so the response handler can tell
		// a manual refresh (1) from a plan request.
		ReqManager.getInstance().reqGetRefreshPayinfo(
				ucarId
				,requestType
				,pDays
				,pTime
				,new PayInfoCallback(requestType));
	}

	private void confirmPlan(final int requestType,String pDeduction,String pRealPay,final String pDays,final String pTime){
		// Balance is checked before data. enoughMoney is inherited and updated by each accepted
		// pay-info response.
		if(!enoughMoney){
			ToastUtils.show(this,"余额不足!");
		}else if(TextUtils.isEmpty(pDeduction) || TextUtils.isEmpty(pRealPay)){
			ToastUtils.show(this,"数据有误");
		}else{
			// The dialog shows deduction and real pay; only the positive button submits.
			// requestType, pDays and pTime are final so the listener can capture them.
			showAlertDual(this, "您确定执行该方案吗?\n折扣: "+pDeduction+"次\n实付: "+pRealPay+
							"车源币", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							submitRefresh(requestType,pDays,pTime);
						}
					}
					,
					null);
		}
	}

	private void submitRefresh(int pType,String pDays,String pTime){
		showLoadingDialog();
		ReqManager.getInstance().reqGetSetRefresh(
				ucarId
				, pType
				, pDays
				, pTime
				, refreshCallback);
	}

	/**
	 * Result of submitRefresh. It closes the screen and notifies other screens only when onAccept
	 * returns true.
	 */
	private HttpCallbacks.ResponseCallback<EntityBase> refreshCallback = new HttpCallbacks.ResponseCallback<EntityBase>(){

		@Override
		public void onSuccess(EntityBase entity) {
			handleSuccess(entity);
		}

		@Override
		public void onFailure(EntityBase entity) {
			handleError(entity);
		}

		public void handleSuccess(EntityBase entity) {
			if(onAccept(entity)){
				ToastUtils.show(RefreshGeneralizeActivity.this,"您的新方案已经执行");
				finish();
				// finish() runs before the posts. The events still go out because the bus is a
				// static default instance, prompting the car list and marketing detail to reload.
				EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
				EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
			}
		}

		public void handleError(EntityBase entity) {
			onReject(entity);
		}
	};

	/**
	 * Same flow as refreshCallback, but used for cancelling a reservation and with a different
	 * toast.
	 */
	private HttpCallbacks.ResponseCallback<EntityBase> cancelCallback = new HttpCallbacks.ResponseCallback<EntityBase>(){

		@Override
		public void onSuccess(EntityBase entity) {
			handleSuccess(entity);
		}

		@Override
		public void onFailure(EntityBase entity) {
			handleError(entity);
		}

		public void handleSuccess(EntityBase entity) {
			if(onAccept(entity)){
				ToastUtils.show(RefreshGeneralizeActivity.this,"取消预约成功");
				finish();
				EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
				EventBus.getDefault().post(new EntityEvent.EventMarketingDetailRefresh());
			}
		}

		public void handleError(EntityBase entity) {
			onReject(entity);
		}
	};

	public static void start(Context context, Bundle bundle){
		Intent home = new Intent();
		// With CLEAR_TOP, an instance already in the task is brought forward and the activities
		// above it are cleared. The bundle is optional.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		home.setClass(context,RefreshGeneralizeActivity.class);
		if(bundle != null){
			home.putExtras(bundle);
		}
		context.startActivity(home);
	}

	private class PayInfoCallback implements HttpCallbacks.ResponseCallback<RespGetRefreshPayInfo>{

		private int requestType;

		public PayInfoCallback(int requestType){
			this.requestType = requestType;
		}

		@Override
		public void onSuccess(RespGetRefreshPayInfo entity) {
			handleSuccess(entity);
		}

		@Override
		public void onFailure(RespGetRefreshPayInfo entity) {
			handleError(entity);
		}

		public void handleSuccess(RespGetRefreshPayInfo entity) {
			if(onAccept(entity) && (entity.getResult() != null)){
				// For a manual refresh, enoughMoney temporarily takes the response's value so
				// confirmPlan judges that plan's balance, then is restored. The stored plan state,
				// deduction and realPay stay untouched, and a confirmed manual refresh submits
				// type 1 with empty days and times.
				boolean planEnough = enoughMoney;
				enoughMoney = entity.getResult().isEnoughMoney();
				if(requestType == 1){
					confirmPlan(requestType,entity.getResult().getDeduction(),entity.getResult().getRealPay(),"","");
					enoughMoney = planEnough;
				}else{
					deduction = entity.getResult().getDeduction();
					realPay = entity.getResult().getRealPay();
					mCcvDate.setDesc(entity.getResult().getValidDate());
					mCcvCount.setDesc(entity.getResult().getRefreshCount());
					mCcvNeedPay.setDesc(entity.getResult().getShouldPay() + "车源币");
					try {
						// The package remainder is shown only if it is non-empty and parses to 0
						// or more. For example, deduction "2" with remaining "5" gives
						// "2次(套餐还剩5次)", while "-1" or "" gives "2次". A non-numeric value throws,
						// leaves the discount cell unchanged, and the actual-pay cell below is
						// still set.
						if (!TextUtils.isEmpty(entity.getResult().getRemainingSum()) && Integer.parseInt(entity.getResult().getRemainingSum()) >= 0) {
							mCcvDiscount.setDesc(String.format("%s次(套餐还剩%s次)", entity.getResult().getDeduction(), entity.getResult().getRemainingSum()));
						} else {
							mCcvDiscount.setDesc(String.format("%s次", entity.getResult().getDeduction()));
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					mCcvAccualPay.setDesc(realPay + "车源币");
				}
				// In 6990 mode, every accepted response, manual refresh included, replaces days
				// and times with the server's values. For example, "10:00,15:00" becomes a
				// two-item list; an empty string leaves the list empty, so joinTimes later returns
				// "".
				if(genType == 6990){
					days = entity.getResult().getReserveDays();
					mCcvDays.setDesc(days + "天");
					String refreshTime = entity.getResult().getRefreshtime();
					mCcvTime.setDescText(refreshTime, 24);
					timeList = new ArrayList<>();
					if(!TextUtils.isEmpty(refreshTime)){
						timeList.addAll(Arrays.asList(refreshTime.split(",")));
					}
				}
				// Car info is refreshed from every accepted response that carries it.
				EntityGeneralizeCarInfo carinfo = entity.getResult().getCarinfo();
				if(carinfo != null){
					carTitleView.setText(carinfo.getCarname());
					carTipsView.setText(carinfo.getCartitle1());
					carPriceView.setText(carinfo.getCartitle2());
					GlideImageLoader.getInstance().loadDefaultImage(carinfo.getCarpic(), carPicView);
				}
			}
		}

		public void handleError(RespGetRefreshPayInfo entity) {
			onReject(entity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled selection or missing data leaves days, times and prices unchanged.
		if(resultCode == Activity.RESULT_OK && data != null){
			switch (requestCode){
				case REQUEST_TIME_SELECT:
					// If the extra is missing this becomes null. joinTimes then yields "", and
					// openTimeSelect skips the extra next time.
					timeList = data.getStringArrayListExtra(EXTRA_TIME_LIST);
					String times = joinTimes(timeList);
					mCcvTime.setDescText(times, 24);
					// A time change always prices with type 2, matching non-6990 mode, the only
					// mode in which the time cell is clickable.
					requestPayInfo(2,days,times);
					break;
			}
		}
	}

	public void openTimeSelect(int pRequestCode,List<String> timeList){
		Intent intent = new Intent(this,RefreshTimeSelectActivity.class);
		intent.putExtra(EXTRA_REQ_CODE,pRequestCode);
		if(timeList != null) {
			intent.putStringArrayListExtra(EXTRA_TIME_LIST, (ArrayList<String>) timeList);
		}
		startActivityForResult(intent, pRequestCode);
	}

	/**
	 * Joins with commas and drops the trailing one. For example, ["10:00","15:00"] gives
	 * "10:00,15:00", and null or an empty list gives "".
	 */
	public String joinTimes(List<String> timeList){
		if(timeList != null){
			StringBuilder stringBuilder = new StringBuilder();
			for(String time : timeList){
				stringBuilder.append(time);
				stringBuilder.append(",");
			}
			// Without this check, an empty list would call substring(0, -1) and throw.
			if(stringBuilder.length() > 0){
				return stringBuilder.substring(0,stringBuilder.length() - 1);
			}
		}
		return "";
	}

	@Override
	public void onDaySelected(String pDays) {
		days = pDays;
		mCcvDays.setDesc(days + "天");
		// Re-prices with the new days and the current times, using type 3 in 6990 mode (as after
		// its first button press) and type 2 otherwise.
		requestPayInfo((genType == 6990 ? 3 : 2),days,joinTimes(timeList));
	}
}
