/*
 * Screen for creating or editing a marketing activity made of a title, a start date, an end date
 * and a body text of at most 196 characters. An EntityActivity passed in under EXTRA_ACT_INFO
 * pre-fills the form; without one, a new entity is built on the first save. The toolbar save
 * action and the finish button both run submitActivity. It validates the title, then the start
 * date, then the end date, copies the form into the entity and sends it with reqGetNewsOperate.
 * Date cells open a DatePickerDialog, whose choice comes back through onDateSelected.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityActivity;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetNewsOperate;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.widget.CustomCellEditView;
import com.cyderix.b2b.widget.CustomCellView;
import com.cyderix.b2b.widget.DatePickerDialog;
import com.cyderix.commonlib.util.ui.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityIntroduce extends CustomBaseActivity implements DatePickerDialog.OnDateSelectListener {
    @Bind(R.id.act_ccev_title)
    CustomCellEditView mCcevTitle;
    @Bind(R.id.act_ccv_start_time)
    CustomCellView mCcvStartTime;
    @Bind(R.id.act_ccv_end_time)
    CustomCellView mCcvEndTime;
    @Bind(R.id.act_et_content)
    EditText mEtContent;
    @Bind(R.id.act_tv_content_count)
    TextView mTvContentCount;
    @Bind(R.id.act_btn_finish)
    Button mBtnFinish;

    /**
     * Body text limit, enforced by the LengthFilter in initView and again in afterTextChanged, and
     * used as the denominator of the counter.
     */
    private final int maxContentLength = 196;

    /**
     * Entity being edited. It is null until initData finds an extra or the first save creates one,
     * and it is kept afterwards, so later saves reuse it.
     */
    private EntityActivity activity;

    public static final String EXTRA_ACT_INFO = "act_info_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_introduce);
        setToolbarLeft(1012, null, 0);
        setToolbarTitle(1031, "活动介绍", 0);
        setToolbarRight(1023, "保存", 0);

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // 19 is the same upper bound that validateTitle checks.
        mCcevTitle.setMaxLength(19);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxContentLength)};
        mEtContent.setFilters(filters);
        // The counter starts at zero, as "0/196", and afterTextChanged keeps it current.
        String countStr = String.format("0/%s", maxContentLength);
        mTvContentCount.setText(countStr);
    }

    @Override
    public void initListener() {
        super.initListener();
        mCcvStartTime.setOnClickListener(this);
        mCcvEndTime.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than the limit is cut and the cursor is moved to the end of the cut
                // text. setText fires this watcher again, and that second pass sees text within
                // the limit and only updates the counter. Example: 200 pasted characters become
                // 196, and the counter reads "196/196".
                if (s != null) {
                    String str = s.toString();
                    if (str.length() > maxContentLength) {
                        str = s.toString().substring(0, maxContentLength);
                        mEtContent.setText(str);
                        mEtContent.setSelection(str.length());
                    }
                    mTvContentCount.setText(String.format("%s/%s", str.length(), maxContentLength));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The extra is read and cast only when it is present. Without it the form stays empty and
        // activity stays null, so submitActivity creates a new entity.
        if (getIntent().getSerializableExtra(EXTRA_ACT_INFO) != null) {
            activity = (EntityActivity) getIntent().getSerializableExtra(EXTRA_ACT_INFO);
            mCcevTitle.setInputContent(activity.getTitle());
            mCcvStartTime.setDesc(activity.getStarttime());
            mCcvEndTime.setDesc(activity.getEndtime());
            mEtContent.setText(activity.getContent());
        }
    }

    @Override
    public void onToolbarRightClick() {
        super.onToolbarRightClick();
        submitActivity(false);
    }

    /**
     * goToSelectCar is true from the finish button and false from the toolbar save. Nothing is
     * sent unless validateInput passes.
     */
    private void submitActivity(final boolean goToSelectCar) {
        if (validateInput()) {
            if (activity == null) {
                activity = new EntityActivity();
                // A freshly created entity gets the id string "0" before the form values are
                // copied in; an edited entity keeps the id it arrived with.
                activity.setDniid("0");
            }
            activity.setTitle(mCcevTitle.getInputContent());
            activity.setStarttime(mCcvStartTime.getDesc());
            activity.setEndtime(mCcvEndTime.getDesc());
            activity.setContent(mEtContent.getText().toString());

            showLoading();
            ReqManager.getInstance().reqGetNewsOperate(activity, new NetCallbacks.ResponseCallback<RespGetNewsOperate>() {
                @Override
                public void onSuccess(RespGetNewsOperate resp) {
                    hideLoading();
                    // On a non-null result the screen closes. The finish-button path then opens
                    // SelectCarActivity with the saved entity, while the toolbar path stores the
                    // result in activity.
                    if (resp != null && resp.getResult() != null) {
                        finish();
                        //保存成功 跳至选车型页面
                        if (goToSelectCar) {
                            SelectCarActivity.start(ActivityIntroduce.this, resp.getResult());
                        } else {
                            activity = resp.getResult();
                        }

                        // Sent after every successful save, whichever button started it, and
                        // carries no extras.
                        Intent intent = new Intent("action.refresh.data");
                        sendBroadcast(intent);
                    }
                }


                @Override
                public void onFailure(RespGetNewsOperate resp) {
                    handleError(resp);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before the base class and the switch below handle the click.
        hideInputMethod(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.act_ccv_start_time:
                // Both date pickers show days but not hours or minutes. The last flag, passed to
                // setAugmentOneDay, is true only for the start date.
                showDatePicker(mCcvStartTime, false, true, false, true, true);
                break;
            case R.id.act_ccv_end_time:
                showDatePicker(mCcvEndTime, false, true, false, true, false);
                break;
            case R.id.act_btn_finish:
                submitActivity(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(String[] dates, View view) {
        // Only a CustomCellView anchor with exactly three parts is updated: parts a, b and c are
        // shown as "a-b-c". A null array or any other length is ignored.
        if (view != null && view instanceof CustomCellView) {
            CustomCellView ccv = (CustomCellView) view;
            if (dates != null && dates.length == 3) {
                ccv.setDesc(dates[0] + "-" + dates[1] + "-" + dates[2]);
            }
        }
    }

    /**
     * The empty check runs first, then the 5 to 19 length range, both ends inclusive. A
     * 4-character title fails with the range toast, while 5 or 19 characters pass. Only the first
     * rule that fails is toasted.
     */
    private boolean validateTitle() {
        boolean titleLegal = false;
        String tip = null;
        if (TextUtils.isEmpty(mCcevTitle.getInputContent())) {
            tip = "请填写活动标题";
        } else if (mCcevTitle.getInputContent().length() < 5 || mCcevTitle.getInputContent().length() > 19) {
            tip = "活动标题只能5-19个字";
        } else {
            titleLegal = true;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(this, tip);
        }
        return titleLegal;
    }

    private boolean validateStartTime() {
        boolean startTimeLegal = false;
        String tip = null;
        if (TextUtils.isEmpty(mCcvStartTime.getDesc())) {
            tip = "请选择活动开始时间";
        } else if (!DateUtils.checkDate(DateUtils.getCurrentDate(), mCcvStartTime.getDesc())) {
            tip = "活动开始时间选择有误";
        } else {
            startTimeLegal = true;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(this, tip);
        }
        return startTimeLegal;
    }

    private boolean validateEndTime() {
        boolean endTimeLegal = false;
        String tip = null;
        if (TextUtils.isEmpty(mCcvEndTime.getDesc())) {
            tip = "请选择活动结束时间";
        } else if (!DateUtils.checkDateRange(mCcvStartTime.getDesc(), mCcvEndTime.getDesc(), false)) {
            tip = "活动结束时间选择有误";
        } else {
            endTimeLegal = true;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(this, tip);
        }
        return endTimeLegal;
    }


    private boolean validateInput() {
        // The && operators stop at the first failed check, so a submit shows at most one toast.
        return validateTitle() && validateStartTime() && validateEndTime();
    }

    private void showDatePicker(View anchor, boolean shouldShowHour, boolean shouldShowDay,
                                boolean shouldShowMinute, boolean isAnysDate, boolean shouldAigmentOneDay) {
        hideInputMethod(anchor);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        // years from the current one up to 30 years ahead
        List<String> yearList = new ArrayList<String>();
        for (int i = curYear; i <= curYear + 30; i++) {
            yearList.add(i + "");
        }
        DatePickerDialog builder = new DatePickerDialog(this);
        // The anchor comes back as the view argument of onDateSelected, which is how the chosen
        // date lands in the cell that was tapped.
        builder.setOnDateSelectListener(this, anchor);
        builder.setShowHour(shouldShowHour);
        builder.setShowDay(shouldShowDay);
        builder.setShowMinute(shouldShowMinute);
        builder.setAnyDate(isAnysDate);
        builder.setAugmentOneDay(shouldAigmentOneDay);
        builder.show(anchor, yearList);
    }

    /**
     * Passing null for activity opens an empty form for a new entry, because initData skips a null
     * extra.
     */
    public static void start(Context context, EntityActivity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ActivityIntroduce.class);
        intent.putExtra(EXTRA_ACT_INFO, activity);
        context.startActivity(intent);
    }

}
