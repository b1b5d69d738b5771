/*
 * Shows the user's sign-in history as selected days on a month calendar, with a summary tip above
 * it, and links to the reward record list. initView wires the record link and styles the calendar.
 * loadData fetches the history and, once the base activity accepts the response, writes the tip
 * and marks each returned date. Failures go to the base activity's onReject.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespSignHistory;
import com.cyderix.b2b.ui.widget.calendar.CalendarDay;
import com.cyderix.b2b.ui.widget.calendar.MaterialCalendarView;
import com.cyderix.b2b.ui.widget.calendar.format.MonthTitleFormatter;
import com.cyderix.b2b.ui.widget.calendar.format.WeekDayFormatter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/***
 * 签到历史记录
 */

public class SignHistoryActivity extends CustomBaseActivity {


    @Bind(R.id.tv_sign_history_tips) TextView mTvTips;
    @Bind(R.id.sign_history_calendar)   MaterialCalendarView mCalendarView;
    @Bind(R.id.tv_view_sign_record_result_list) TextView mViewRecord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sign_history);
        setLeftItem(TitleBarView.LEFT_BACK,null,0);
        setCenterItem(TitleBarView.CENTER_TEXT,"每日签到",0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The activity itself is the listener, and onClick below handles this link after the base
        // class's own handling.
        mViewRecord.setOnClickListener(this);

        initCalendarView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_view_sign_record_result_list:
                SignRecordResultListActivity.start(this);
                break;
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        ReqManager.getInstance().reqSignHistory(new HttpCallbacks.ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                applyHistory((RespSignHistory)o);
            }

            @Override
            public void onFailure(Object o) {
                onHistoryError((RespSignHistory)o);
            }

            public void applyHistory(RespSignHistory result){
                if(SignHistoryActivity.this.onAccept(result)){
                    if(result.getResult()!=null){
                        List<String> signDates=result.getResult().getChecks();
                        List<CalendarDay> days=new ArrayList<CalendarDay>();
                        // Example: isrule "1" with currency "2", signedday "7" and rulecurrency
                        // "20" says 2 车源币 were earned today and 20 extra for seven straight days.
                        // Any other isrule instead reports the streak and urges reaching ruleday
                        // days.
                        String tips=String.format("今日签到获得%s个车源币\n已连续签到%s天，获得%s个车源币的额外奖励",result.getResult().getCurrency(),result.getResult().getSignedday(),result.getResult().getRulecurrency());
                        if(!"1".equals(result.getResult().getIsrule())){
                           tips=String.format("今日签到获得%s个车源币,已连续签到%s天\n连续签到%s天，还可获得更大惊喜！！",
                                result.getResult().getCurrency(),result.getResult().getSignedday(),result.getResult().getRuleday());
                        }

                        mTvTips.setText(tips);
                        // Each check string goes through DateUtils.parseYmd into a CalendarDay. An
                        // empty list leaves the calendar with no days marked.
                        for(int i=0;i<signDates.size();i++) {
                            days.add(CalendarDay.from(DateUtils.parseYmd(signDates.get(i))));
                        }
                        mCalendarView.setSelectedDates(days);
                    }
                }
            }


            public void onHistoryError(RespSignHistory result){
                SignHistoryActivity.this.onReject(result);
            }
        });
    }



    // 设置日历的显示样式
    private void initCalendarView() {
        mCalendarView.setHeaderTextAppearance(14, R.color.black);
        mCalendarView.setShowOtherDates(0);
        mCalendarView.setSelectionMode(0);
        // The minimum and maximum are set in two separate edits, each committed on its own, so the
        // calendar allows the full CalendarDay range.
        mCalendarView.state().edit().setMinimumDate(CalendarDay.minDate()).commit();
        mCalendarView.state().edit().setMaximumDate(CalendarDay.maxDate()).commit();
        mCalendarView.setTileSize(-1);
        mCalendarView.setTileWidthDp(48);
        mCalendarView.setTileHeightDp(40);
        mCalendarView.setLeftArrowMask(getResources().getDrawable(R.mipmap.ic_jt_fl));
        mCalendarView.setRightArrowMask(getResources().getDrawable(R.mipmap.ic_jt_ri));
        mCalendarView.setArrowColor(getResources().getColor(R.color.sample_primary_dack));
        // Weekday headings and month titles come from the custom_weekdays and custom_months
        // arrays, so their text and order are set in resources, not here.
        mCalendarView.setWeekDayFormatter(new WeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        mCalendarView.setTitleFormatter(new MonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
    }

    /**
     * Starts the history screen from any context. LotteryDialog's details link uses it.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignHistoryActivity.class);
        context.startActivity(intent);
    }

}
