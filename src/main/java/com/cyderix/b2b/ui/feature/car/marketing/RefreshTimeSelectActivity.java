/*
 * Lets the user build a sorted list of up to 20 distinct hour:minute strings using two wheels and
 * a two-column grid, and returns it under the intent key "time_list". The list starts from the
 * launching intent's list under that same key. initView styles the wheels, initListeners wires the
 * add and OK buttons, and loadData fills the grid and wheels. Adding goes through addTime and
 * removal through the adapter's onIndexRemoved callback; both end in refreshTimes, which sorts the
 * list, passes it to the adapter and resizes the grid. The back key, the title-bar back item and
 * OK all leave through finishWithResult.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.listener.IndexChangeListener;
import com.cyderix.b2b.ui.feature.car.adapter.TimePointAdapter;
import com.cyderix.b2b.ui.widget.wheelview.NumericWheelAdapter;
import com.cyderix.b2b.ui.widget.wheelview.WheelView;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RefreshTimeSelectActivity extends CustomBaseActivity implements View.OnTouchListener,IndexChangeListener{

    @Bind(R.id.sv_content)
    ScrollView                mSvContent;
    @Bind(R.id.refresh_time_sel_wv_hour)
    WheelView                  mWvHour;
    @Bind(R.id.refresh_time_sel_wv_min)
    WheelView                  mWvMin;
    @Bind(R.id.refresh_time_sel_layout_times)
    GridView                   mGvTimes;
    @Bind(R.id.refresh_time_sel_tv_add)
    TextView                   mTvAdd;
    @Bind(R.id.refresh_time_sel_tv_ok)
    TextView                   mTvOk;
    private List<String>       times;
    private TimePointAdapter timeAdapter;

    /**
     * Cap enforced in addTime; the toast text there repeats the number 20, so change both
     * together.
     */
    private final int maxCount = 20;
    /**
     * Bounds for the wheel adapters: hours 0 to 23, minutes 0 to 59.
     */
    private final int minHour = 0;
    private final int maxHour = 23;
    private final int minMinute =0;
    private final int maxMinute =59;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_refresh_time_select);
        setLeftItem(TitleBarView.LEFT_BACK,null,0);
        setCenterItem(TitleBarView.CENTER_TEXT,"刷新时间",0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mWvHour.setVisibleItems(7); // 设置显示行数
        mWvMin.setVisibleItems(7); // 设置显示行数
        //设置wheelview中的文字大小
        int size = DensityUtil.dpToPx(this,18);
        // The 18dp size is converted to pixels first because the wheel takes textSize in pixels.
        mWvHour.textSize= size;
        mWvMin.textSize = size;

        //设置wheelview中的文字颜色
        int textColor = getResources().getColor(R.color.dia_date_text_gray);
        int textColorLight = getResources().getColor(R.color.dia_date_text_light_gray);
        mWvHour.textColor = textColor;
        mWvMin.textColor = textColor;
        mWvHour.textColorLight = textColorLight;
        mWvMin.textColorLight = textColorLight;

        // Routes wheel touches to onTouch, which keeps the outer ScrollView from taking over
        // vertical drags.
        mWvHour.setOnTouchListener(this);
        mWvMin.setOnTouchListener(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mTvOk.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        if(getIntent()!=null){
            times = getIntent().getStringArrayListExtra("time_list");
        }
        // Falls back to an empty list so the adapter and later methods always share one non-null
        // ArrayList.
        if(times==null){
            times = new ArrayList<>();
        }
        timeAdapter = new TimePointAdapter(this,R.layout.time_point_item_layout,times);
        timeAdapter.setListener(this);
        mGvTimes.setAdapter(timeAdapter);
        updateListHeight(times);

        //初始化时分wheelview
        mWvHour.setAdapter(new NumericWheelAdapter(minHour,maxHour));
        mWvHour.setCyclic(false);
        mWvHour.setLabel("时");
        // The index counts from minHour 0, so index 12 shows hour 12; likewise index 30 on the
        // minute wheel shows minute 30.
        mWvHour.setCurrentItem(12);

        mWvMin.setAdapter(new NumericWheelAdapter(minMinute,maxMinute));
        mWvMin.setCyclic(false);
        mWvMin.setLabel("分");
        mWvMin.setCurrentItem(30);
    }

    @Override
    public void onLeftClick() {
        finishWithResult(times);
    }

    /**
     * Routes the back key through the same finish-with-result path as the title-bar back item.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        onLeftClick();
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.refresh_time_sel_tv_add:
                String hour = mWvHour.getCurItemText();
                String min = mWvMin.getCurItemText();
                // The duplicate check and the later sort both compare these strings as text, not
                // as numeric times.
                String result = hour+":"+min;
                addTime(result);
                break;
            case R.id.refresh_time_sel_tv_ok:  //点击完成返回
                finishWithResult(times);
                break;
        }
    }

    /**
     * 动态更改网格控件的高度
     * @param times 集合
     */
    public void updateListHeight(List<String> times) {
        if(times!=null){
            ViewGroup.LayoutParams params = mGvTimes.getLayoutParams();
            int dHeight;
            // Rows needed for two columns is the list size divided by 2, rounded up, at 49dp each:
            // 5 items give 3 rows and 147dp, and an empty list gives height 0.
            if(times.size() % 2 == 0){
                dHeight = times.size()/2;
            }else{
                dHeight = times.size()/2+1;
            }
            params.height = DensityUtil.dpToPx(this,dHeight*49);
            mGvTimes.setLayoutParams(params);
        }
    }

    /**
     * 添加时间
     * @param time 时间字符串
     */
    public void addTime(String time){
        if(times!=null){
            // Duplicates are rejected first, so a repeat shows the duplicate toast even when the
            // list is full.
            if(times.contains(time)){
                ToastUtils.showToast(this,"不可选重复时间点");
            }else if(times.size()<maxCount){
                times.add(time);
                refreshTimes(times);
            }else{
                ToastUtils.showToast(this,"最多可选20个时间点");
            }
        }
    }

    /**
     * 删除时间
     * @param index 索引号
     */
    public void removeTime(int index){
        if(times!=null){
            // The index comes from the adapter, which was given this same list after sorting, so
            // positions match.
            times.remove(index);
            refreshTimes(times);
        }
    }

    /**
     * 刷新时间集合
     * @param times 时间字符串集合
     */
    public void refreshTimes(List<String> times){
        if(times!=null){
            // Sorting before setItems keeps the adapter's positions aligned with this list, which
            // removeTime relies on.
            Collections.sort(times); //对集合进行排序
            timeAdapter.setItems(times);//刷新集合
            updateListHeight(times);//动态改变网格控件高度
        }
    }

    @Override
    public void onIndexRemoved(int index) {
        removeTime(index);
    }

    /**
     * Intentionally empty; additions only come from the add button through addTime.
     */
    @Override
    public void onIndexAdded(int index) {
    }

    public void finishWithResult(List<String> result){
        // An empty list finishes without setResult, so the caller receives the default canceled
        // result. The cast holds because times is always an ArrayList.
        if(result!=null&&result.size()>0){
            // Reuses the launching intent, so its other extras go back to the caller along with
            // the list.
            Intent intent = getIntent();
            intent.putStringArrayListExtra("time_list", (ArrayList<String>) result);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 阻止外层ScrollView拦截滚轮的触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mSvContent.requestDisallowInterceptTouchEvent(true);
        // Returning false lets the wheel still handle the event itself.
        return false;
    }
}
