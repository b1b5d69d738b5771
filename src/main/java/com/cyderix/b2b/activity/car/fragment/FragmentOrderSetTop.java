/*
 * Lets the user set up and price a top placement for one car. In the date mode, chosen when the
 * type argument equals 6991, the user picks start and end dates and a weekday cycle, and each
 * valid change sends a new pay-info request. In the other mode the three pickers stay unclickable,
 * and the server's reply fills in the range, the cycle and the day count. initView must run before
 * initData, because initData and every listener write to the cells that initView looks up. Each
 * reply goes through payInfoCallback to updatePayInfo, and the public getters expose the resulting
 * values.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.car.marketing.SetTopGeneralizeActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetSetTopPayInfo;
import com.cyderix.b2b.util.ClipboardUtils;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.widget.CustomCellView;
import com.cyderix.b2b.widget.CycleSelectDialog;
import com.cyderix.b2b.widget.DatePickerDialog;
import com.cyderix.commonlib.util.view.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentOrderSetTop extends BaseFragment implements DatePickerDialog.OnDateSelectListener, CycleSelectDialog.OnCycleSelectListener {
    private View rootView;
    /**
     * 开始时间
     */
    private CustomCellView startTimeCell;
    /**
     * 结束时间
     */
    private CustomCellView endTimeCell;
    /**
     * 周期
     */
    private CustomCellView cycleCell;
    /**
     * 天数
     */
    private CustomCellView daysCell;
    /**
     * 需支付费用
     */
    private CustomCellView needPayCell;
    /**
     * 抵扣次数
     */
    private CustomCellView discountCell;
    /**
     * 实际支付费用
     */
    private CustomCellView actualPayCell;
    private String carId;
    /**
     * 置顶类型
     */
    private final int payTypeWithDate = 2;

    /**
     * Used when the date flag is off; dates, deduction and cycle are then sent as empty strings.
     */
    private final int payTypeNoDate = 4;

    /**
     * 是否是普通置顶
     */
    private boolean isGeneralize;
    /**
     * 周期
     */
    private final String weekDaysAll = "1,2,3,4,5,6,7";
    /**
     * Comma-separated weekday list sent as the cycle. It starts with all seven days and is
     * replaced by the dialog's value, or in the non-date mode by the server's weekEnd.
     */
    private String cycleDays = "1,2,3,4,5,6,7";
    /**
     * One flag per weekday, all set by default, handed to DateUtils.countDays; the cycle dialog
     * replaces the whole array.
     */
    private int[] daysFlags = new int[]{1, 1, 1, 1, 1, 1, 1};
    //当前界面是否是用户可见
    private boolean isUserVisible;
    /**
     * 是否有足够的余额支付
     */
    private boolean enoughMoney;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_set_top;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.rootView = rootView;
        // These lookups must finish before initData, which writes to the cells without null
        // checks.
        startTimeCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_start);
        endTimeCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_end);
        cycleCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_cycle);
        daysCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_days);
        needPayCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_nedd_pay);
        discountCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_discount);
        actualPayCell = ButterKnife.findById(this.rootView, R.id.frg_order_settop_ccv_accual_pay);

        startTimeCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date cells open the same picker; the tapped cell is passed along so
                // onDateSelected knows which one to fill.
                showDatePicker(startTimeCell, false, true, false, true, false);
            }
        });

        endTimeCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(endTimeCell, false, true, false, true, false);
            }
        });

        cycleCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cycle falls back to all seven days, so the dialog is never given an
                // empty selection.
                if (TextUtils.isEmpty(cycleDays)) {
                    cycleDays = weekDaysAll;
                }
                CycleSelectDialog cycleDialog = new CycleSelectDialog(getActivity(), cycleDays);
                cycleDialog.setOnCycleSelectListener(FragmentOrderSetTop.this);
                cycleDialog.show();
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // With no arguments the flag stays false and carId stays null.
            isGeneralize = getArguments().getInt("ucar_gen_type_key", 0) == 6991;
            carId = getArguments().getString("ucar_id_key");
        }

        // The pickers are clickable only in the date mode; otherwise the server's reply fills
        // these cells.
        startTimeCell.setClickable(isGeneralize);
        endTimeCell.setClickable(isGeneralize);
        cycleCell.setClickable(isGeneralize);

        if (isGeneralize) {//普通置顶
            // The default range runs from tomorrow to seven days from today; on the 10th it is the
            // 11th to the 17th.
            startTimeCell.setDesc(getDefaultStartDate());
            endTimeCell.setDesc(getDefaultEndDate());
            updateCycleVisibility();
            updateDays(daysFlags);
            requestPayInfo(carId, payTypeWithDate, "", startTimeCell.getDesc(), endTimeCell.getDesc(), cycleDays);
        } else {
            requestPayInfo(carId, payTypeNoDate, "", "", "", "");
        }
    }

    public static FragmentOrderSetTop newInstance(Bundle args) {
        FragmentOrderSetTop fragmentOrderSetTop = new FragmentOrderSetTop();
        fragmentOrderSetTop.setArguments(args);
        return fragmentOrderSetTop;
    }

    @Override
    public void onCycleSelected(String value, int[] daysFlags) {
        // The new value and flags are stored before validation, so getCycle returns them even when
        // the range check then fails.
        cycleDays = value;
        this.daysFlags = daysFlags;
        cycleCell.setDesc(ClipboardUtils.getWeekDaysDesc(getActivity(), value));
        // && skips checkCycle when the range is invalid, so at most one toast appears here.
        if (checkDateRange() && checkCycle()) {
            updateDays(daysFlags);
            requestPayInfo(carId, payTypeWithDate, "", startTimeCell.getDesc(), endTimeCell.getDesc(), cycleDays);
        }
    }

    @Override
    public void onDateSelected(String[] selectedDate, View view) {
        if (view != null && view instanceof CustomCellView) {
            CustomCellView customCellView = (CustomCellView) view;
            // Only a three-part result is written, joined with dashes in array order to match the
            // default date format.
            if (selectedDate != null && selectedDate.length == 3) {
                customCellView.setDesc(selectedDate[0] + "-" + selectedDate[1] + "-" + selectedDate[2]);
            }
        }
        //检查日期范围是否有效
        if (checkDateRange()) {
            updateCycleVisibility();
            requestPayInfo(carId, payTypeWithDate, "", startTimeCell.getDesc(), endTimeCell.getDesc(), cycleDays);
        } else {
            // An invalid range clears the cycle, the day count and all three price cells, so no
            // stale price stays on screen.
            cycleCell.setDesc("");
            daysCell.setDesc("");
            needPayCell.setDesc("");
            discountCell.setDesc("");
            actualPayCell.setDesc("");
        }

    }

    private boolean checkStartTime() {
        String msg = null;
        boolean b = true;
        if (TextUtils.isEmpty(startTimeCell.getDesc())) {
            msg = "请选择开始时间";
            b = false;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return b;
    }

    private boolean checkEndTime() {
        String msg = null;
        boolean b = true;
        if (TextUtils.isEmpty(endTimeCell.getDesc())) {
            msg = "请选择结束时间";
            b = false;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return b;
    }

    public boolean validateInput() {
        // Each check shows its own toast and returns false; && stops at the first failure, so only
        // that one is reported.
        return checkStartTime() && checkEndTime() && checkDateRange() && checkCycle();
    }

    private boolean checkCycle() {
        String msg = null;
        boolean b = true;
        if (TextUtils.isEmpty(cycleCell.getDesc())) {
            msg = "请选择置顶周期";
            b = false;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return b;
    }

    private boolean checkDateRange() {
        String msg = null;
        boolean b = true;
        // Only an end date equal to or later than the start passes. The toast fires here, so
        // onDateSelected shows it even without a submit.
        if (!DateUtils.isEndNotBeforeStart(startTimeCell.getDesc(), endTimeCell.getDesc())) {
            msg = "结束时间不能小于开始时间";
            b = false;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getActivity(), msg);
        }
        return b;
    }


    private String getDefaultStartDate() {
        String date;
        Calendar cal = Calendar.getInstance();
        // Setting DATE past the month's end is normalised by the lenient Calendar; one day after
        // the last day of December becomes January 1 of the next year.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        // MONTH is zero-based, hence the +1. Parts are not zero-padded, so March 5 reads year-3-5.
        date = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        return date;
    }

    private String getDefaultEndDate() {
        String date;
        Calendar cal = Calendar.getInstance();
        // Seven days from today, which is six days after the default start.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 7);
        date = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        return date;
    }

    /**
     * 获取周期字符串，默认全部都选中
     *
     * @return
     */
    private String getWeeksString() {
        // A null or empty weeks_str array yields an empty string.
        String str = "";
        StringBuffer weeks = new StringBuffer();
        try {
            String weeksStrs[] = getActivity().getResources().getStringArray(R.array.weeks_str);
            if (weeksStrs == null || weeksStrs.length == 0) {
                return str;
            }
            for (int i = 0; i < weeksStrs.length; i++) {
                weeks.append(weeksStrs[i]);
                weeks.append(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the trailing comma; entries A, B and C give "A,B,C".
        return weeks.length() > 0 ? weeks.substring(0, weeks.length() - 1) : "";
    }

    private void updateDays(int[] daysFlags) {
        // A null array leaves the day count unchanged; otherwise the count from the current cell
        // texts is shown as text.
        if (daysFlags != null) {
            daysCell.setDesc(DateUtils.countDays(startTimeCell.getDesc(), endTimeCell.getDesc(), daysFlags) + "");
        }
    }

    private void updateCycleVisibility() {
        // 300 is passed to startScrollAnimation when the cycle is hidden, and 350 when it is
        // shown.
        int animatorTime = 300;
        // The cycle cell appears only for ranges that DateUtils.isOverOneWeek accepts.
        if (!DateUtils.isOverOneWeek(startTimeCell.getDesc(), endTimeCell.getDesc())) {
            cycleCell.setVisibility(View.GONE);
        } else {
            cycleCell.setVisibility(View.VISIBLE);
            // The first time the cell is shown, the cycle defaults to every day, both in the cell
            // text and in cycleDays.
            if (TextUtils.isEmpty(cycleCell.getDesc())) {
                cycleCell.setDesc(getWeeksString());
                cycleDays = weekDaysAll;
            }
            animatorTime = 350;
        }
        //启动scrollView自动向下滚动动画
        if (getSetTopActivity() != null && isUserVisible) {
            getSetTopActivity().startScrollAnimation(animatorTime);
        }
    }

    /**
     * 获取页面的父activity
     *
     * @return
     */
    private SetTopGeneralizeActivity getSetTopActivity() {
        // Assumes the host is SetTopGeneralizeActivity; any other host throws ClassCastException.
        return (SetTopGeneralizeActivity) getActivity();
    }

    @Override
    public void onInvisible() {

    }

    private void showDatePicker(View view, boolean showYear, boolean showMonth, boolean showDay, boolean showTime, boolean showTwoYear) {
        // The year list always holds this year and the next, as strings.
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(c.YEAR);
        // Both callers show only the month and time columns.
        List<String> listYears = new ArrayList();
        listYears.add("" + thisYear);
        listYears.add("" + (thisYear + 1));
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
        datePickerDialog.setOnDateSelectListener(FragmentOrderSetTop.this, view);
        datePickerDialog.setShowYear(showYear);// 显示年
        datePickerDialog.setShowMonth(showMonth);// 显示月
        datePickerDialog.setShowDay(showDay);// 显示日
        datePickerDialog.setShowTime(showTime);// 显示时
        datePickerDialog.setShowNextYear(showTwoYear);// 年份显示下一年
        datePickerDialog.show(view, listYears);
    }

    private void requestPayInfo(String carId, int payType, String deduction, String beginTime, String endTime, String weekEnd) {
        // Shows the loading indicator before each request; the result arrives in payInfoCallback.
        getBaseActivity().showLoading();
        ReqManager.getInstance().reqGetSetTopPayinfo(payInfoCallback, carId, payType, deduction, beginTime, endTime, weekEnd);
    }

    /**
     * One callback instance serves every pay-info request from this fragment.
     */
    NetCallbacks.ResponseCallback<RespGetSetTopPayInfo> payInfoCallback = new NetCallbacks.ResponseCallback<RespGetSetTopPayInfo>() {
        @Override
        public void onFailure(RespGetSetTopPayInfo response) {
            handleErrorResponse(response);
        }

        @Override
        public void onSuccess(RespGetSetTopPayInfo response) {
            handleSuccess(response);
        }

        public void handleSuccess(RespGetSetTopPayInfo response) {
            if (isResponseSuccess(response) && response.getResult() != null) {
                // Kept for getEnoughMoney.
                enoughMoney = response.getResult().isEnoughMoney();
                String deduction = "";
                // The remaining count is appended only when present and not negative: deduction 2
                // with 5 left gives "2次(套餐还剩5次)", while a remaining count of -1 gives just "2次".
                if (!TextUtils.isEmpty(response.getResult().getRemainingSum()) && Integer.parseInt(response.getResult().getRemainingSum()) >= 0) {
                    deduction = String.format("%s次(套餐还剩%s次)", response.getResult().getDeduction(), response.getResult().getRemainingSum());
                } else {
                    deduction = String.format("%s次", response.getResult().getDeduction());
                }
                updatePayInfo(response.getResult().getShouldPay(), deduction, response.getResult().getRealPay(), response.getResult().getBeginTime(), response.getResult().getEndTime(), response.getResult().getWeekEnd(), response.getResult().getDays());
            }
        }
    };

    public void updatePayInfo(String needPay, String discount, String realPay, String beginTime, String endTime, String weekEnd, String days) {
        // Both price cells get the unit suffix appended to the server's text.
        needPayCell.setDesc(needPay + "车源币");
        discountCell.setDesc(discount);
        actualPayCell.setDesc(realPay + "车源币");
        // In the non-date mode the server's range, cycle and day count replace the cell values. In
        // the date mode the day count is recomputed from the parsed cycle.
        if (!isGeneralize) {
            cycleDays = weekEnd;
            startTimeCell.setDesc(beginTime);
            endTimeCell.setDesc(endTime);
            daysCell.setDesc(days);
        } else {
            updateDays(ClipboardUtils.parseWeekDays(cycleDays));
        }
        // In both modes the cycle cell shows the description of the server's weekEnd.
        cycleCell.setDesc(ClipboardUtils.getWeekDaysDesc(getActivity(), weekEnd));
        // Runs the visibility and scroll step after every successful reply.
        updateCycleVisibility();
    }

    public int getPayType() {
        // Matches the type used by initData for this fragment's requests.
        return isGeneralize ? payTypeWithDate : payTypeNoDate;
    }

    public String getStartTime() {
        return startTimeCell.getDesc();
    }

    public String getEndTime2() {
        return endTimeCell.getDesc();
    }

    public String getCycle() {
        // The dialog's value in the date mode, or the server's weekEnd in the other mode.
        return cycleDays;
    }

    public String getDays2() {
        return daysCell.getDesc();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility, which the scroll animation check reads.
        isUserVisible = isVisibleToUser;
    }


    /**
     * Reflects the latest successful reply; false until the first one arrives.
     */
    public boolean getEnoughMoney() {
        return enoughMoney;
    }


}
