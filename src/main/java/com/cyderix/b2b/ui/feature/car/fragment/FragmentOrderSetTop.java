/*
 * Shows and prices a listing's pin-to-top order as a column of cells: start date, end date,
 * weekday cycle, day count, amount due, deduction and amount actually paid. When the arguments
 * select the editable mode, the user picks dates and weekdays, and each valid change re-requests
 * pricing through requestPayInfo. Otherwise the cells are locked and filled from the server's
 * answer. payInfoCallback feeds every response into updatePayInfo. The fields cycle, weekFlags and
 * the cell texts are shared state between the dialogs, the validators and that callback. The host
 * activity reads the chosen values back through the public getters and isInputValid.
 */
package com.cyderix.b2b.ui.feature.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSetTopPayInfo;
import com.cyderix.b2b.ui.feature.car.marketing.SetTopGeneralizeActivity;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.DatePickerDialog;
import com.cyderix.b2b.ui.widget.WeekSelectDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the listener for both the date picker and the week dialog, so each callback works on
 * whichever cell or cycle string is handed back to it.
 */
public class FragmentOrderSetTop extends BaseFragment implements DatePickerDialog.OnDateSelectedListener,
        WeekSelectDialog.WeekSelectListener {

    private static final int CYCLE_COUNT_LIMIT = 3;
    private CustomCellView startCell;
    private CustomCellView endCell;
    private CustomCellView cycleCell;
    private CustomCellView daysCell;
    private CustomCellView needPayCell;
    private CustomCellView discountCell;
    private CustomCellView actualPayCell;
    private String ucarId;
    private boolean isGeneralize;
    private boolean userVisible;
    private boolean enoughMoney;//余额是否足够
    /**
     * Pay type sent with every request built from locally chosen dates and cycle.
     */
    private final int PAY_TYPE = 2;
    /**
     * Pay type for the locked mode's single request, which sends empty dates and cycle and takes
     * them from the response.
     */
    private final int DEFAULT_PAY_TYPE = 4;
    private final String DEFAULT_CYCLE="1,2,3,4,5,6,7";//默认周期
    /**
     * Comma-separated day numbers sent to the server as weekEnd, and parsed back into flags by
     * updatePayInfo in the editable mode.
     */
    private String cycle = DEFAULT_CYCLE;//置顶周期，如1,2,3,4,5,6,7
    /**
     * Starts as seven 1 flags, matching the seven days in DEFAULT_CYCLE; onWeekSelected replaces
     * it with the dialog's array.
     */
    private int[] weekFlags = new int[]{1, 1, 1, 1, 1, 1, 1};

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_set_top;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        startCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_start);
        endCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_end);
        cycleCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_cycle);
        daysCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_days);
        needPayCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_nedd_pay);
        discountCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_discount);
        actualPayCell = (CustomCellView) ButterKnife.findById(view, R.id.frg_order_settop_ccv_accual_pay);

        startCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags go straight to DatePickerDialog: year off, month on, day off, future
                // days only, past days only off.
                showYearPicker(startCell, false, true, false, true, false);
            }
        });
        endCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearPicker(endCell, false, true, false, true, false);
            }
        });
        cycleCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to all seven days so the dialog never opens with an empty selection
                // string.
                if (TextUtils.isEmpty(cycle)) {
                    cycle =DEFAULT_CYCLE;
                }
                final WeekSelectDialog weekDialog = new WeekSelectDialog(getActivity(), cycle);
                weekDialog.setWeekSelectListener(FragmentOrderSetTop.this);
                weekDialog.showDialog();
            }
        });
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            // Only the exact key value 6991 turns on the editable mode; a missing key reads as 0
            // and leaves it off, and with no arguments at all ucarId stays null.
            isGeneralize = getArguments().getInt("ucar_gen_type_key", 0) == 6991;
            ucarId = getArguments().getString("ucar_id_key");
        }

        // In the locked mode the three input cells ignore taps, so only the server response can
        // change them.
        startCell.setClickable(isGeneralize);
        endCell.setClickable(isGeneralize);
        cycleCell.setClickable(isGeneralize);

        if (isGeneralize) {
            // Starts tomorrow and ends seven days from today. The cycle cell is shown or hidden
            // before the day count is computed, and the prices are requested last.
            startCell.setDesc(defaultStartDate());
            endCell.setDesc(defaultEndDate());
            updateCycleVisibility();
            updateDays(weekFlags);
            requestPayInfo(ucarId, PAY_TYPE, "",startCell.getDesc(),endCell.getDesc(), cycle);
        } else {
            requestPayInfo(ucarId, DEFAULT_PAY_TYPE, "","","", "");
        }
    }

    @Override
    public void initListeners() {

    }

    public static FragmentOrderSetTop newInstance(Bundle params) {
        FragmentOrderSetTop target = new FragmentOrderSetTop();
        target.setArguments(params);
        return target;
    }

    @Override
    public void onWeekSelected(String strDays, int[] weekDays) {
        // Cycle and flags are stored even when validation then fails, so the next valid date
        // change prices the newly picked weekdays.
        cycle=strDays;
        weekFlags = weekDays;
        cycleCell.setDesc(CommonUtils.formatWeekdays(getActivity(), strDays));
        // checkCycle reads the cell text that was just set, so this only fails when formatWeekdays
        // produced empty text.
        if (checkDateRange() && checkCycle()) {
            updateDays(weekDays);
            requestPayInfo(ucarId, PAY_TYPE, "", startCell.getDesc(),endCell.getDesc(), cycle);
        }
    }

    @Override
    public void onDateSelected(String[] selectInfo, View v) {
        if (v != null && v instanceof CustomCellView) {
            CustomCellView cell = (CustomCellView) v;
            if (selectInfo != null && selectInfo.length == 3) {
                // Dates are built as year-month-day without zero padding; a result of any other
                // length leaves the cell unchanged but still runs the range check.
                cell.setDesc(selectInfo[0] + "-" + selectInfo[1] + "-" + selectInfo[2]);
            }
        }
        if(checkDateRange()){
            updateCycleVisibility();
            requestPayInfo(ucarId, PAY_TYPE, "", startCell.getDesc(),endCell.getDesc(), cycle);
        }else{
            // Clearing the cycle text leaves the cycle field as it was. The next valid range then
            // refills the cell with all week names, and updateCycleVisibility resets cycle to
            // DEFAULT_CYCLE.
            cycleCell.setDesc("");
            daysCell.setDesc("");
            needPayCell.setDesc("");
            discountCell.setDesc("");
            actualPayCell.setDesc("");
        }
    }

    /**
     * 验证起始时间
     */
    private boolean checkStartTime() {
        boolean result=true;
        String msg = null;
        if (TextUtils.isEmpty(startCell.getDesc())) {
            result= false;
            msg = "请选择开始时间";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return result;
    }

    /**
     * 验证结束时间
     */
    private boolean checkEndTime() {
        boolean result=true;
        String msg = null;
        if (TextUtils.isEmpty(endCell.getDesc())) {
            result= false;
            msg = "请选择结束时间";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return result;
    }

    /**
     * 验证起始日期、结束日期、循环方式
     */
    public boolean isInputValid() {
        // Short-circuits in this order, so at most the first failing check shows its toast.
        boolean result = checkStartTime() && checkEndTime()&&checkDateRange()&&checkCycle();
        return result;
    }

    /**
     * 验证循环方式
     */
    private boolean checkCycle() {
        boolean result=true;
        String msg = null;
        if (TextUtils.isEmpty(cycleCell.getDesc())) {
            result=false;
            msg = "请选择置顶周期";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return result;
    }
    /**
     * 验证起始日期与结束日期的范围
     */
    private boolean checkDateRange() {
        boolean result = true;
        String msg = null;
        // Any result other than true from DateUtils, whatever the cause, counts as an invalid
        // range and shows the toast.
        if (!DateUtils.isDateAfterOrSame(startCell.getDesc(), endCell.getDesc())) {
            result = false;
            msg = "结束时间不能小于开始时间";
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return result;
    }

    /**
     * 获取默认的开始日期文本(明天)
     */
    private String defaultStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so day 31 of a 31-day month plus 1 normalises to day 1
        // of the next month. MONTH is zero-based, so index 2 prints as 3.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取默认的结束日期文本(七天后)
     */
    private String defaultEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 拼接所有星期名称，以逗号分隔
     */
    private String buildWeekNames() {
        StringBuilder builder=new StringBuilder();
        try {
            // Reads the localized week names; an empty array or any exception yields an empty
            // string.
            String[] weeds = getActivity().getResources().getStringArray(R.array.weeks_str);
            if (weeds.length == 0) {
                return "";
            }
            for (String str : weeds) {
                builder.append(str);
                builder.append(",");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Drops the trailing comma: names a and b build "a,b," and return "a,b".
        return builder.length()>0?builder.substring(0,builder.length()-1):"";
    }

    /**
     * 根据一周的选择，更新置顶天数
     */
    private void  updateDays(int[] weeks) {
        if (weeks != null) {
            // The count comes from DateUtils over the cells' current date texts and the seven
            // flags; a null array leaves the cell untouched.
            daysCell.setDesc("" + DateUtils.countSelectedWeekdays(startCell.getDesc(), endCell.getDesc(), weeks));
        }
    }

    /**
     * 根据时间范围显示或隐藏置顶周期
     */
    private void updateCycleVisibility() {
        int duration=350;
        // A short range hides the cycle cell, because only ranges that DateUtils accepts as a week
        // or more apart offer a weekday choice.
        if (!DateUtils.isWeekOrMoreApart(startCell.getDesc(), endCell.getDesc())) {
            //隐藏
            cycleCell.setVisibility(View.GONE);
            duration=300;
        } else {
            //显示
            cycleCell.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(cycleCell.getDesc())) {
                cycleCell.setDesc(buildWeekNames());
                cycle=DEFAULT_CYCLE;
                duration=350;
            }
        }
        // Scrolls only while this page is visible to the user, so updates to an offscreen page
        // don't move the host.
        if (getSetTopActivity() != null&&userVisible) {
            getSetTopActivity().smoothScrollToPage(duration);
        }
    }


    private SetTopGeneralizeActivity getSetTopActivity() {
        // Casts without checking, so any host other than SetTopGeneralizeActivity throws
        // ClassCastException here.
        return (SetTopGeneralizeActivity) getActivity();
    }

    /**
     * 显示日期选择
     */
    private void showYearPicker(View view, boolean showYear, boolean showMonth, boolean showDay, boolean isFutureDaysOnly, boolean isPastDaysOnly) {
        int startYear = Calendar.getInstance().get(Calendar.YEAR);
        // Offers exactly two years, the current one and the next.
        int endYear = startYear + 1;
        List<String> yearList = new ArrayList<String>();
        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i + "");
        }

        DatePickerDialog picDialog = new DatePickerDialog(getActivity());
        picDialog.setCallback(this, view);
        picDialog.setYearEnabled(showYear);
        picDialog.setMonthEnabled(showMonth);
        picDialog.setDayEnabled(showDay);
        picDialog.setFutureDaysOnly(isFutureDaysOnly);
        picDialog.setPastDaysOnly(isPastDaysOnly);
        picDialog.show(view, yearList);
    }

    /**
     * 请求置顶支付信息
     *
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param weekEnd      星期，示例：1,2,3,4,5,6,7
     */
    private void requestPayInfo(String ucarId, int payType, String bidPrice,String startTime, String endTime, String weekEnd) {
        // Each request opens the loading dialog before the call, and the response always arrives
        // in payInfoCallback.
        this.getBaseActivity().showLoadingDialog();
        ReqManager.getInstance().reqGetSetTopPayinfo(payInfoCallback, ucarId, payType,bidPrice, startTime,endTime,weekEnd);
    }

    HttpCallbacks.ResponseCallback<RespGetSetTopPayInfo> payInfoCallback = new HttpCallbacks.ResponseCallback<RespGetSetTopPayInfo>() {
        @Override
        public void onSuccess(RespGetSetTopPayInfo obj) {
            if (onAccept(obj)) {
                if (obj.getResult() != null) {
                    enoughMoney = obj.getResult().isEnoughMoney();
                    // A non-empty remaining count that parses to 0 or more adds the package
                    // balance: deduction 2 with 5 remaining gives "2次(套餐还剩5次)", while -1 gives
                    // "2次". A non-numeric value makes parseInt throw.
                    String deduction=!TextUtils.isEmpty(obj.getResult().getRemainingSum())&&Integer.parseInt(obj.getResult().getRemainingSum())>=0?String.format("%s次(套餐还剩%s次)", obj.getResult().getDeduction(),obj.getResult().getRemainingSum()):String.format("%s次", obj.getResult().getDeduction());
                    updatePayInfo(obj.getResult().getShouldPay(), deduction, obj.getResult().getRealPay(), obj.getResult().getBeginTime(), obj.getResult().getEndTime(), obj.getResult().getWeekEnd(), obj.getResult().getDays());
                }
            }
        }

        @Override
        public void onFailure(RespGetSetTopPayInfo obj) {
            onReject(obj);
        }
    };

    /**
     * 更新支付信息
     */
    public void updatePayInfo(String shouldPay, String deduction, String realPay, String startDate, String endDate, String cycle, String days) {
        this.needPayCell.setDesc(shouldPay + "车源币");
        this.discountCell.setDesc(deduction);//扣次
        this.actualPayCell.setDesc(realPay + "车源币");

        // In the locked mode the server's dates, cycle and day count become the local state. In
        // the editable mode only the day count is recomputed from the stored cycle.
        if (!isGeneralize) {
            //非广度推广
            this.cycle=cycle;
            this.startCell.setDesc(startDate);
            this.endCell.setDesc(endDate);
            this.daysCell.setDesc(days);
        } else {
            //广度推广
            updateDays(CommonUtils.parseWeekdays(this.cycle));
        }

        // Uses the cycle parameter, the server's value, in both modes, while the cycle field is
        // replaced only in the locked branch.
        this.cycleCell.setDesc(CommonUtils.formatWeekdays(getActivity(), cycle));
        updateCycleVisibility();
    }


    /**
     * Always reports PAY_TYPE, the type sent with date-based requests.
     */
    public int getPayType() {
        return PAY_TYPE;
    }

    public String getStartTime() {
        return startCell.getDesc();
    }

    public String getEndTime() {
        return endCell.getDesc();
    }

    public String getCycle() {
        return cycle;
    }

    public String getDaysText() {
        return daysCell.getDesc();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so updateCycleVisibility can tell whether this page is on screen before scrolling
        // the host.
        this.userVisible=isVisibleToUser;
    }

    public boolean isEnoughMoney() {
        return enoughMoney;
    }
}
