/*
 * Check-in history screen made of a calendar and a tip line. The calendar's selected dates are the
 * days the server lists as checked. The tip line reports today's reward and the current streak.
 * initView wires the link to SignRecordResultListActivity and configures the calendar's tiles,
 * arrows and labels. initData requests the history and, on success, fills the tip and selects the
 * parsed dates.
 */
package com.cyderix.b2b.activity.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespSignHistory;
import com.cyderix.b2b.widget.calendar.CalendarDay;
import com.cyderix.b2b.widget.calendar.MaterialCalendarView;
import com.cyderix.b2b.widget.calendar.format.MonthTitleFormatter;
import com.cyderix.b2b.widget.calendar.format.WeekDayFormatter;
import com.cyderix.commonlib.net.NetCallbacks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SignHistoryActivity extends CustomBaseActivity {

    @Bind(R.id.sign_history_calendar)
    MaterialCalendarView mCalendarView;
    @Bind(R.id.tv_sign_history_tips)
    TextView mTvTips;
    @Bind(R.id.tv_view_sign_record_result_list)
    TextView mViewRecord;
    /**
     * These three values are set only in initCalendar and then passed straight to the calendar
     * view.
     */
    private int tileSize;
    private int tileWidthDp;
    private int tileHeightDp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sign_history);
        setLeftTitle(1012, null, 0);
        setMiddleTitle(1031, "每日签到", 0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The activity itself is the listener, so taps reach the onClick override below.
        mViewRecord.setOnClickListener(this);
        initCalendar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_view_sign_record_result_list:
                SignRecordResultListActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        showProgress();
        ReqManager.getInstance().reqSignHistory(new NetCallbacks.ResponseCallback<RespSignHistory>() {
            @Override
            public void onSuccess(RespSignHistory response) {
                if (checkResponse(response) && response.getResult() != null) {
                    List<String> checks = response.getResult().getChecks();
                    List<CalendarDay> dates = new ArrayList<CalendarDay>();
                    String tips = "";
                    // When isrule is "1", the text fills in currency, signed days and the extra
                    // reward amount. Otherwise it fills in currency, signed days and the number of
                    // days needed for the bonus.
                    if ("1".equals(response.getResult().getIsrule())) {
                        tips =
                                String.format(
                                        "今日签到获得%s个车源币\n已连续签到%s天，获得%s个车源币的额外奖励",
                                        response.getResult().getCurrency(),
                                        response.getResult().getSignedday(),
                                        response.getResult().getRulecurrency());
                    } else {
                        tips =
                                String.format(
                                        "今日签到获得%s个车源币,已连续签到%s天\n连续签到%s天，还可获得更大惊喜！！",
                                        response.getResult().getCurrency(),
                                        response.getResult().getSignedday(),
                                        response.getResult().getRuleday());
                    }
                    mTvTips.setText(tips);
                    // Each entry is parsed as yyyy-MM-dd. An entry that fails to parse is logged
                    // and skipped, while the remaining dates are still selected.
                    for (int i = 0; i < checks.size(); i++) {
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            dates.add(CalendarDay.a(fmt.parse(checks.get(i))));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // The parsed list replaces the calendar's selection, so an empty checks list
                    // clears it.
                    mCalendarView.setSelectedDates(dates);

                }
            }

            @Override
            public void onFailure(RespSignHistory response) {
                showError(response);
            }
        });
    }

    private void initCalendar() {
        tileWidthDp = 48;
        // 480 / 12 gives tiles 40 dp tall and 48 dp wide.
        tileHeightDp = 480 / 12;
        tileSize = -1;
        //日历控件
        mCalendarView.a(14, R.color.black);
        mCalendarView.setShowOtherDates(0);
        mCalendarView.setSelectionMode(0);
        mCalendarView.l().a()
                .a(CalendarDay.b())
                .a();
        mCalendarView.l().a()
                .b(CalendarDay.c())
                .a();

        mCalendarView.setTileSize(tileSize);
        mCalendarView.setTileWidthDp(tileWidthDp);
        mCalendarView.setTileHeightDp(tileHeightDp);
        mCalendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.ic_jt_fl));
        mCalendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.ic_jt_ri));
        mCalendarView.setArrowColor(getResources().getColor(R.color.sample_primary_dack));
        // Weekday and month labels come from string-array resources instead of the calendar's own
        // formatting.
        mCalendarView.setWeekDayFormatter(new WeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        mCalendarView.setTitleFormatter(new MonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
    }

    public static void start(Context context) {
        Intent start = new Intent();
        start.setClass(context, SignHistoryActivity.class);
        context.startActivity(start);
    }
}
