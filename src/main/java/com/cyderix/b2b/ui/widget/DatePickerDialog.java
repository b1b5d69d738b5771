/*
 * Shows a bottom popup with year, month and day wheels and hands the picked values back as
 * strings. The constructor inflates the layout, styles the wheels and binds the confirm and cancel
 * buttons. Each show call stores the year list and the optional month and day maps. bindWheels
 * then builds any missing data, applies the past/future filters to the current year and month,
 * fills the wheels and preselects entries. After that, a year change refills the month and day
 * wheels, and a month change refills the day wheel. The filter setters take effect at the next
 * show, because filtering runs only inside bindWheels.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.ui.widget.wheelview.WheelAdapter;
import com.cyderix.b2b.ui.widget.wheelview.OnWheelChangedListener;
import com.cyderix.b2b.ui.widget.wheelview.WheelView;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatePickerDialog implements View.OnClickListener {
    private Context context;
    private BasePopupWindow popupWindow;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private ViewGroup sureLayout;
    private ViewGroup cancelLayout;
    /**
     * Number of rows each wheel displays at once.
     */
    private final int visibleItemCount = 7;
    private boolean futureDaysOnly;// 只显示未来的天
    private boolean pastDaysOnly;// 只显示過去及今天的天
    private boolean includeCurrentDay = true;// 是否包含今天
    private boolean futureMonthsOnly;// 只显示未来的月份
    private boolean pastMonthsOnly;// 只显示過去及本月的月份
    private boolean includeCurrentMonth = true;// 是否包含本月
    /**
     * Year strings for the year wheel; when null or empty at bind time, initYears fills it from
     * 1995 up to the current year.
     */
    private List<String> years;
    /**
     * Month strings per year key; when null, initMonths maps every numeric year to "1".."12".
     */
    private Map<String, List<String>> monthsByYear;
    /**
     * Day strings keyed as year and month joined by a dash, with the month unpadded, so month 5 is
     * stored under "<year>-5".
     */
    private Map<String, List<String>> daysByYearMonth;
    /**
     * When false, the wheel is hidden at bind time; the month and day flags are also checked again
     * whenever the year or month wheel changes.
     */
    private boolean yearEnabled = true;
    private boolean monthEnabled = true;
    private boolean dayEnabled = true;
    /**
     * Handed back unchanged with each selection, so one listener can tell which caller opened the
     * picker.
     */
    private View callbackView;
    private OnDateSelectedListener callback;

    public DatePickerDialog(Context context) {
        this.context = context;
        this.initViews();
        this.bindClickListeners();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.choice_date_dialog, null);
        // layout panel
        sureLayout = ViewFinder.findView(view, R.id.dialog_date_layout_sure);
        cancelLayout = ViewFinder.findView(view, R.id.dialog_date_layout_cancel);

        yearWheel = ViewFinder.findView(view, R.id.dialog_date_wv_year);
        monthWheel = ViewFinder.findView(view, R.id.dialog_date_wv_month);
        dayWheel = ViewFinder.findView(view, R.id.dialog_date_wv_day);

        // Full-width, content-height popup built once and reused by every show call.
        popupWindow = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击弹窗外部可以隐藏弹窗
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // initial wheels
        this.setupWheels();
    }

    /**
     * Writes the row count, an 18dp text size converted to pixels, and the selected and normal
     * colors straight into the wheels' fields; needs the wheels found by initViews first.
     */
    public void setupWheels() {
        yearWheel.setVisibleItems(visibleItemCount);
        monthWheel.setVisibleItems(visibleItemCount);
        dayWheel.setVisibleItems(visibleItemCount);
        // 设置字体大小
        int fontPadingSize = DensityUtil.dpToPx(context, 18);
        dayWheel.textSize = fontPadingSize;
        monthWheel.textSize = fontPadingSize;
        yearWheel.textSize = fontPadingSize;

        int color = context.getResources().getColor(R.color.dia_date_text_gray);
        int lightColor = context.getResources().getColor(R.color.dia_date_text_light_gray);

        dayWheel.selectedTextColor = color;
        monthWheel.selectedTextColor = color;
        yearWheel.selectedTextColor = color;
        dayWheel.normalTextColor = lightColor;
        monthWheel.normalTextColor = lightColor;
        yearWheel.normalTextColor = lightColor;
    }

    /**
     * The order matters: initMonths builds from years and initDays builds from both, so they must
     * run in this sequence. The filters only rewrite the current year's months and the current
     * month's days, so they must come after the data exists.
     */
    private void bindWheels() {
        this.initYears();
        this.initMonths();
        this.initDays();
        this.filterMonths();
        this.filterDays();

        yearWheel.setCyclic(false);
        monthWheel.setCyclic(false);
        dayWheel.setCyclic(false);

        String currentYear = "";
        String currentMonth = "";

        // The year wheel starts on index 0, the first entry of the list (1995 for the generated
        // list).
        if ((years.size() > 0) && yearEnabled) {
            // year
            yearWheel.setVisibility(View.VISIBLE);
            yearWheel.setLabel("\u5e74");
            yearWheel.setAdapter(new WheelAdapter(this.years));
            this.selectYear(0);
            currentYear = this.years.get(yearWheel.getCurrentItem());
        } else {
            yearWheel.setVisibility(View.GONE);
        }

        // month
        monthWheel.setLabel("\u6708");
        // The month wheel is filled only when the year step produced a numeric year to look up.
        if ((monthsByYear.size() > 0) && CommonUtils.isNumeric(currentYear) && monthEnabled) {
            monthWheel.setVisibility(View.VISIBLE);
            List<String> months = monthsByYear.get(currentYear);
            if (months != null && months.size() > 0) {
                monthWheel.setAdapter(new WheelAdapter(months));
                this.selectMonth(months, currentYear);
                currentMonth = months.get(monthWheel.getCurrentItem());
            }else{
                currentMonth = "";
            }
        } else {
            monthWheel.setVisibility(View.GONE);
        }

        // day
        if ((daysByYearMonth.size() > 0) && CommonUtils.isNumeric(currentYear) &&
                CommonUtils.isNumeric(currentMonth) && dayEnabled) {
            dayWheel.setVisibility(View.VISIBLE);
            dayWheel.setLabel("\u65e5");
            // The key is built the same way as in initDays, so a month wheel showing "5" looks up
            // "<year>-5".
            List<String> days = daysByYearMonth.get(String.format("%s-%s", currentYear, currentMonth));
            dayWheel.setAdapter(new WheelAdapter(days));
            this.selectDay(currentYear, currentMonth, days);
        } else {
            dayWheel.setVisibility(View.GONE);
        }

        // 为WheelView 添加监听
        OnWheelChangedListener changedYearListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String currentYear = yearWheel.getCurItemText();
                if (monthEnabled && CommonUtils.isNumeric(currentYear)) {
                    monthWheel.setVisibility(View.VISIBLE);
                    List<String> months = monthsByYear.get(currentYear);
                    // If the new year has no month list, the month and day wheels keep their
                    // previous adapters.
                    if (months != null) {
                        monthWheel.setAdapter(new WheelAdapter(months));
                        selectMonth(months, currentYear);
                        String currentMonth = monthWheel.getCurItemText();
                        if (CommonUtils.isNumeric(currentYear) && CommonUtils.isNumeric(currentMonth) && dayEnabled) {
                            dayWheel.setVisibility(View.VISIBLE);
                            List<String> days = daysByYearMonth.get(String.format("%s-%s", currentYear, currentMonth));
                            dayWheel.setAdapter(new WheelAdapter(days));
                            selectDay(currentYear, currentMonth, days);
                        } else {
                            dayWheel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    monthWheel.setVisibility(View.GONE);
                }
            }
        };

        // On a month change, only the day wheel is refilled, using the year and month currently
        // shown.
        OnWheelChangedListener changedMonthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String currentYear = yearWheel.getCurItemText();
                String currentMonth = monthWheel.getCurItemText();
                if (CommonUtils.isNumeric(currentYear) && CommonUtils.isNumeric(currentMonth) && dayEnabled) {
                    dayWheel.setVisibility(View.VISIBLE);
                    List<String> days = daysByYearMonth.get(String.format("%s-%s", currentYear, currentMonth));
                    dayWheel.setAdapter(new WheelAdapter(days));
                    selectDay(currentYear, currentMonth, days);
                } else {
                    dayWheel.setVisibility(View.GONE);
                }
            }
        };

        // The listeners are attached after the first fill and selection above.
        yearWheel.addChangedListener(changedYearListener);
        monthWheel.addChangedListener(changedMonthListener);
    }

    private boolean isCurrentYear(int year) {
        return year == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Compares against Calendar's zero-based month, so callers pass a one-based month minus 1.
     */
    private boolean isCurrentMonth(int month) {
        return month == Calendar.getInstance().get(Calendar.MONTH);
    }

    private boolean isCurrentDay(int day) {
        return day == Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    private void selectYear(int year) {
        yearWheel.setCurrentItem(year);
    }

    /**
     * Picks today's position when the year and month are the current ones and today's number is in
     * the list; otherwise index 0. Example: on day 17 with days "1".."31", the loop stops at index
     * 16.
     */
    private void selectDay(String year, String month, List<String> days) {
        int cDay = 0;
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && days != null) {
            // Subtracting 1 converts the one-based month string to Calendar's zero-based month.
            if (isCurrentYear(Integer.parseInt(year)) && isCurrentMonth((Integer.parseInt(month)) - 1)) {
                for (int i = 0; i < days.size(); i++) {
                    if (isCurrentDay(Integer.parseInt(days.get(i)))) {
                        cDay = i;
                        break;
                    }
                }
            }
        }
        dayWheel.setCurrentItem(cDay);
    }

    /**
     * Selects the current month's position in the current year, otherwise index 0. Example:
     * current month 5 with months "1".."12" gives index 4.
     */
    private void selectMonth(List<String> months, String year) {
        int cMonth = 0;
        if (!TextUtils.isEmpty(year) && months != null) {
            if (isCurrentYear(Integer.parseInt(year))) {
                String currentMonth = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
                for (int i = 0; i < months.size(); i++) {
                    if (currentMonth.equals(months.get(i))) {
                        cMonth = i;
                        break;
                    }
                }
                // Once filtering has removed the current month, the loop finds no match and leaves
                // 0, so the last month is chosen instead. Example: future-only in month 5 without
                // the current month leaves "6".."12", and "12" is selected.
                if (!includeCurrentMonth && cMonth == 0) {
                    cMonth = months.size() - 1;
                }
            }
        }
        monthWheel.setCurrentItem(cMonth);
    }

    // 过滤月份
    private void filterMonths() {
        // The current year as a string, matching the keys of monthsByYear.
        String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        if (monthsByYear != null) {
            List<String> months = monthsByYear.get(currentYear);
            if (months != null && months.size() > 0) {
                try {
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    // toBeRemoveMonths holds the months that remain. It starts as a copy of the
                    // current year's months and is replaced by a generated range when a future or
                    // past flag is set.
                    List<String> toBeRemoveMonths = new ArrayList<>();
                    // Copying rather than editing in place matters because initMonths puts one
                    // shared list object under every year.
                    toBeRemoveMonths.addAll(months);
                    // Example in month 5: future-only gives "5".."12" and past-only gives
                    // "1".."5". Future wins when both flags are set, and both ranges ignore what
                    // the supplied list held.
                    if (futureMonthsOnly) {
                        toBeRemoveMonths.clear();
                        for (int i = currentMonth; i <= 12; i++) {
                            toBeRemoveMonths.add(i + "");
                        }
                    } else if (pastMonthsOnly) {
                        toBeRemoveMonths.clear();
                        for (int i = 1; i <= currentMonth; i++) {
                            toBeRemoveMonths.add(i + "");
                        }
                    }
                    // Removing the current month turns "5".."12" into "6".."12".
                    if (!includeCurrentMonth) {
                        String currentMon = currentMonth + "";
                        if (toBeRemoveMonths.contains(currentMon)) {
                            toBeRemoveMonths.remove(currentMon);
                        }
                    }
                    // Only the current year's entry is replaced; every other year keeps its list.
                    monthsByYear.put(currentYear, toBeRemoveMonths);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the same keep-list scheme to the days of the current month, under the current
     * "<year>-<month>" key.
     */
    private void filterDays() {
        String currentYear = Calendar.getInstance().get(Calendar.YEAR) + "";
        String currentMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
        if (daysByYearMonth != null) {
            List<String> days = daysByYearMonth.get(String.format("%s-%s", currentYear, currentMonth));
            if (days != null && days.size() > 0) {
                try {
                    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    List<String> toBeRemoveDays = new ArrayList<>();
                    toBeRemoveDays.addAll(days);
                    if (futureDaysOnly) {
                        toBeRemoveDays.clear();
                        // The future range ends at the real month length. Example: day 17 of a
                        // 30-day month gives "17".."30".
                        int daysInCurrentMonth = getDaysInMonth(currentYear, currentMonth);
                        for (int i = currentDay; i <= daysInCurrentMonth; i++) {
                            toBeRemoveDays.add(i + "");
                        }
                    } else if (pastDaysOnly) {
                        toBeRemoveDays.clear();
                        for (int i = 1; i <= currentDay; i++) {
                            toBeRemoveDays.add(i + "");
                        }
                    }

                    if (!includeCurrentDay) {
                        String currentDayStr = currentDay + "";
                        if (toBeRemoveDays.contains(currentDayStr)) {
                            toBeRemoveDays.remove(currentDayStr);
                        }
                    }
                    // Only the current month's entry is replaced; other months keep their day
                    // lists.
                    daysByYearMonth.put(String.format("%s-%s", currentYear, currentMonth), toBeRemoveDays);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called once from the constructor; this object handles both buttons in onClick.
     */
    public void bindClickListeners() {
        sureLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_date_layout_cancel:
                popupWindow.dismissIfShowing();
                break;
            case R.id.dialog_date_layout_sure:
                // Slot 0 holds the year, 1 the month and 2 the day. A hidden or empty wheel leaves
                // its slot null.
                String[] dates = new String[3];
                if (yearWheel.getVisibility() == View.VISIBLE && yearWheel.hasItems()) {
                    dates[0] = yearWheel.getCurItemText();
                }
                if (monthWheel.getVisibility() == View.VISIBLE && monthWheel.hasItems()) {
                    dates[1] = monthWheel.getCurItemText();
                }

                if (dayWheel.getVisibility() == View.VISIBLE && dayWheel.hasItems()) {
                    dates[2] = dayWheel.getCurItemText();
                }
                // 触发onDateSelected事件
                if (callback != null) {
                    callback.onDateSelected(dates, callbackView);
                }
                // The popup closes only after the callback has run.
                popupWindow.dismissIfShowing();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the default year range only when the caller passed no years or an empty list.
     */
    private void initYears() {
        if (years == null || years.size() == 0) {
            years = new ArrayList<>();
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 1995; i <= currentYear; i++) {
                years.add(i + "");
            }
        }
    }

    /**
     * Builds months only when the caller passed no map, and puts the same list instance under each
     * numeric year.
     */
    private void initMonths() {
        if (monthsByYear == null && years != null) {
            monthsByYear = new HashMap<>();
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i + "");
            }
            for (int i = 0; i < years.size(); i++) {
                String year = years.get(i);
                if (CommonUtils.isNumeric(year)) {
                    monthsByYear.put(year, months);
                }
            }
        }
    }

    /**
     * Needs both years and months. It builds one full day list for every month of every numeric
     * year, for example 12 keys per year.
     */
    private void initDays() {
        if (daysByYearMonth == null && years != null && monthsByYear != null) {
            daysByYearMonth = new HashMap<>();
            for (int i = 0; i < years.size(); i++) {
                String year = years.get(i);
                if (CommonUtils.isNumeric(year)) {
                    List<String> months = monthsByYear.get(year);
                    for (int j = 0; j < months.size(); j++) {
                        String month = months.get(j);
                        List<String> days = new ArrayList<>();
                        int daysINMonth = getDaysInMonth(year, month);
                        for (int k = 1; k <= daysINMonth; k++) {
                            days.add(k + "");
                        }
                        daysByYearMonth.put(String.format("%s-%s", year, month), days);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when either argument is empty. Months are matched as unpadded strings, and any
     * month not in the two lists gets the February rule.
     */
    private int getDaysInMonth(String year, String month) {
        int sumInMonth = 0;
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            List<String> longMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
            List<String> shorMonths = Arrays.asList("4", "6", "9", "11");
            if (longMonths.contains(String.valueOf(month))) {
                sumInMonth = 31;
            } else if (shorMonths.contains(String.valueOf(month))) {
                sumInMonth = 30;// 例四、六、九、十一月
            } else {
                // 例如：西元 2012 年為閏年是 4 的倍數，不是 100 的倍數，不是 400 的倍數
                int y = Integer.parseInt(year);
                // Example: y = 1900 is divisible by 4 and 100 but not 400, so 28; y = 2000 is
                // divisible by 400, so 29.
                sumInMonth = (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) ? 29 : 28;// 例二月
            }
        }
        return sumInMonth;
    }

    /**
     * The popup is shown before the data is bound. The maps passed in are used directly, so the
     * filters replace entries inside the caller's maps.
     */
    public void show(View anchor, List<String> years, Map<String, List<String>> monthsByYear, Map<String, List<String>> daysByMonth) {
        this.popupWindow.showAtBottom(anchor);
        this.years = years;
        this.monthsByYear = monthsByYear;
        this.daysByYearMonth = daysByMonth;
        bindWheels();
    }

    public void show(View anchor, List<String> years) {
        // Null maps make initMonths and initDays generate every month and day from the year list.
        show(anchor, years, null, null);
    }

    public void setFutureDaysOnly(boolean futureDaysOnly) {
        this.futureDaysOnly = futureDaysOnly;
    }

    public void setPastDaysOnly(boolean pastDaysOnly) {
        this.pastDaysOnly = pastDaysOnly;
    }

    public void setIncludeCurrentDay(boolean includeCurrentDay) {
        this.includeCurrentDay = includeCurrentDay;
    }

    public void setFutureMonthsOnly(boolean futureMonthsOnly) {
        this.futureMonthsOnly = futureMonthsOnly;
    }

    public void setPastMonthsOnly(boolean pastMonthsOnly) {
        this.pastMonthsOnly = pastMonthsOnly;
    }

    public void setIncludeCurrentMonth(boolean includeCurrentMonth) {
        this.includeCurrentMonth = includeCurrentMonth;
    }

    /**
     * The tag view is returned with every selection until the callback is set again.
     */
    public void setCallback(OnDateSelectedListener callback, View tag) {
        this.callback = callback;
        this.callbackView = tag;
    }

    public void setCallback(OnDateSelectedListener callback) {
        this.callback = callback;
        this.callbackView = null;
    }

    public void setYearEnabled(boolean yearEnabled) {
        this.yearEnabled = yearEnabled;
    }

    public void setMonthEnabled(boolean monthEnabled) {
        this.monthEnabled = monthEnabled;
    }

    public void setDayEnabled(boolean dayEnabled) {
        this.dayEnabled = dayEnabled;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String[] dates, View tag);
    }
}
