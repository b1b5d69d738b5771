/*
 * Screen for entering an activity's title, start and end dates and content, then saving it through
 * ReqManager. start passes an optional EntityActivity as a serializable extra, and loadData copies
 * it into the views. The date cells are filled by DatePickerDialog through onDateSelected. submit
 * runs validate, writes the view values back into that entity and sends it. The title-bar save and
 * the finish button both call submit; they differ only in what happens after a successful
 * response.
 */
package com.cyderix.b2b.ui.feature.tool.market;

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
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.net.entity.EntityActivity;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetNewsOperate;
import com.cyderix.b2b.ui.widget.CustomCellEditView;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.b2b.ui.widget.DatePickerDialog;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 活动介绍
 */
public class ActivityIntroduce extends CustomBaseActivity implements DatePickerDialog.OnDateSelectedListener {
    /**
     * onDateSelected needs exactly this many parts, which it joins with hyphens; a callback with
     * any other count is ignored.
     */
    private static final int DATE_PARTS_COUNT = 3;
    /**
     * Intent extra key for the EntityActivity to edit; loadData reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_ACT_INFO = "act_info_key";
    /**
     * One content cap shared by three things: the input filter, the truncation in afterTextChanged
     * and the "n/196" counter.
     */
    private final int contentMaxLength = 196;

    /**
     * The entity being edited. It stays null until loadData finds an extra or submit creates one,
     * and a save from the title bar replaces it with the server result.
     */
    private EntityActivity activity;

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
     * Title length bounds checked by checkTitle. initView also applies the maximum to the title
     * input.
     */
    private static final int TITLE_MAX_LENGTH = 19;
    private static final int TITLE_MIN_LENGTH = 5;

    /**
     * Opens this screen with FLAG_ACTIVITY_CLEAR_TOP. When activity is null, loadData finds no
     * extra and leaves every field empty.
     */
    public static void start(Context context, EntityActivity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ActivityIntroduce.class);
        intent.putExtra(EXTRA_ACT_INFO, activity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_introduce);

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "活动介绍", 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
    }

    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        mCcevTitle.setMaxLength(TITLE_MAX_LENGTH);

        // The length filter stops input past 196 chars. The counter starts at "0/196", and the
        // watcher below keeps it current.
        InputFilter filters[] = {new InputFilter.LengthFilter(contentMaxLength)};
        mEtContent.setFilters(filters);
        mTvContentCount.setText(String.format("0/%s", contentMaxLength));
    }

    @Override
    public void initListeners() {
        super.initListeners();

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


            // Recomputes the counter after each edit; for example, 12 chars show "12/196". Text
            // longer than the cap is cut to its first 196 chars and the cursor is moved to its
            // end. That setText runs this watcher again, which then only updates the counter.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String summary = s.toString();
                    if (summary.length() > contentMaxLength) {
                        summary = s.toString().substring(0, contentMaxLength);
                        mEtContent.setText(summary);
                        mEtContent.setSelection(summary.length());
                    }
                    mTvContentCount.setText(String.format("%s/%s", summary.length(), contentMaxLength));
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Prefills only when an entity was passed, and the cast requires the extra to be an
        // EntityActivity.
        if (getIntent().getSerializableExtra(EXTRA_ACT_INFO) != null) {
            activity = (EntityActivity) getIntent().getSerializableExtra(EXTRA_ACT_INFO);
            mCcevTitle.setInputContent(activity.getTitle());
            mCcvStartTime.setDesc(activity.getStarttime());
            mCcvEndTime.setDesc(activity.getEndtime());
            mEtContent.setText(activity.getContent());
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        submit(false);
    }

    /**
     * nextEdit is true from the finish button and false from the title-bar save. Nothing is sent
     * unless validate passes. A new entity gets dniid "0", then the view values overwrite its
     * title, dates and content.
     */
    private void submit(final boolean nextEdit) {
        if (validate()) {
            if (activity == null) {
                activity = new EntityActivity();
                activity.setDniid("0");
            }
            activity.setTitle(mCcevTitle.getInputContent());
            activity.setStarttime(mCcvStartTime.getDesc());
            activity.setEndtime(mCcvEndTime.getDesc());
            activity.setContent(mEtContent.getText().toString());

            showLoadingDialog();
            ReqManager.getInstance().reqGetNewsOperate(activity, new HttpCallbacks.ResponseCallback<RespGetNewsOperate>() {
                @Override
                public void onSuccess(RespGetNewsOperate response) {
                    dismissLoadingDialog();
                    // A null response or null result leaves the screen open and sends no
                    // broadcast. Otherwise the screen finishes. With nextEdit it then opens
                    // SelectCarActivity with the saved result; without it, the result is kept in
                    // activity. Both paths broadcast "action.refresh.data".
                    if (response != null && response.getResult() != null) {
                        finish();
                        if (nextEdit) {
                            // 跳转至选车页
                            SelectCarActivity.start(ActivityIntroduce.this, response.getResult());
                        } else {
                            activity = response.getResult();
                        }
                        // 发送刷新广播
                        ActivityIntroduce.this.sendBroadcast(new Intent("action.refresh.data"));
                    }
                }

                @Override
                public void onFailure(RespGetNewsOperate response) {
                    ActivityIntroduce.this.onReject(response);
                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first, then lets the base class handle the click before the id
        // switch.
        hideInputMethod(view);
        super.onClick(view);
        switch (view.getId()) {
            // 活动开始时间
            case R.id.act_ccv_start_time:
                // The start and end pickers both ask for future months and future days; they
                // differ only in includeCurrentDay, which is true for the start picker.
                showPicker(mCcvStartTime, false, true, false, true, true);
                break;
            // 活动结束时间
            case R.id.act_ccv_end_time:
                showPicker(mCcvEndTime, false, true, false, true, false);
                break;
            // 下一步
            case R.id.act_btn_finish:
                submit(true);
                break;
        }
    }

    @Override
    public void onDateSelected(String[] dateParts, View orgView) {
        // Ignores a callback with no source view, with a source that isn't a CustomCellView, or
        // with a part count other than three. Otherwise parts {a, b, c} become the cell
        // description "a-b-c".
        if (orgView == null) {
            return;
        }
        if (orgView instanceof CustomCellView) {
            CustomCellView cellView = (CustomCellView) orgView;
            if (dateParts == null || dateParts.length != DATE_PARTS_COUNT) {
                return;
            }
            cellView.setDesc(String.format("%s-%s-%s",
                    dateParts[0], dateParts[1], dateParts[2]));
        }
    }

    /**
     * Shows one toast and returns false when the title is empty or outside 5-19 chars. For
     * example, a 4-char title fails and a 5-char title passes.
     */
    private boolean checkTitle() {
        String error = null;
        if (TextUtils.isEmpty(mCcevTitle.getInputContent())) {
            error = "请填写活动标题";
        } else if (mCcevTitle.getInputContent().length() < TITLE_MIN_LENGTH
                || mCcevTitle.getInputContent().length() > TITLE_MAX_LENGTH) {
            error = String.format("活动标题只能5-19个字");
        } else {
            return true;
        }
        // 提示错误信息
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(this, error);
        }
        return false;
    }

    /**
     * Requires a start date, and fails when DateUtils.isDateAfterOrSame(current date, start)
     * returns false. checkEndTime compares against this same start description.
     */
    private boolean checkStartTime() {
        String error = null;
        if (TextUtils.isEmpty(mCcvStartTime.getDesc())) {
            error = "请选择活动开始时间";
        } else if (!DateUtils.isDateAfterOrSame(DateUtils.getCurrentDate(), mCcvStartTime.getDesc())) {
            error = "活动开始时间选择有误";
        } else {
            return true;
        }
        // 提示错误信息
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(this, error);
        }
        return false;
    }

    /**
     * Requires an end date, and fails unless DateUtils.isDateAfter(start, end, false) holds.
     * Because validate short-circuits, this check runs only after checkStartTime has passed.
     */
    private boolean checkEndTime() {
        String error = null;
        if (TextUtils.isEmpty(mCcvEndTime.getDesc())) {
            error = "请选择活动结束时间";
        } else if (!DateUtils.isDateAfter(mCcvStartTime.getDesc(), mCcvEndTime.getDesc(), false)) {
            error = "活动结束时间选择有误";
        } else {
            return true;
        }
        // 提示错误信息
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(this, error);
        }
        return false;
    }

    /**
     * && stops at the first failing check, so the user sees at most one error toast per submit.
     */
    private boolean validate() {
        return checkTitle() && checkStartTime() && checkEndTime();
    }

    /**
     * Opens a DatePickerDialog anchored to cellView. The dialog reports back through
     * onDateSelected with that view as orgView, so the chosen date lands in the cell that was
     * clicked. The boolean flags pass straight through to the dialog.
     */
    private void showPicker(View cellView, boolean pastMonthsOnly, boolean futureMonthsOnly,
                            boolean pastDaysOnly, boolean futureDaysOnly, boolean includeCurrentDay) {
        hideInputMethod(cellView);

        // 获取当前年份
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // 创建年份选择列表
        List<String> years = new ArrayList<>();
        // The year list runs from the current year through 30 years later, inclusive. For current
        // year Y it holds Y to Y+30 as strings, which is 31 entries.
        int size = year + 30;
        for (int i = year; i <= size; ++i) {
            years.add(i + "");
        }
        DatePickerDialog datePicker = new DatePickerDialog(this);
        datePicker.setCallback(this, cellView);
        datePicker.setPastMonthsOnly(pastMonthsOnly);
        datePicker.setFutureMonthsOnly(futureMonthsOnly);
        datePicker.setPastDaysOnly(pastDaysOnly);
        datePicker.setFutureDaysOnly(futureDaysOnly);
        datePicker.setIncludeCurrentDay(includeCurrentDay);
        datePicker.show(cellView, years);
    }

}
