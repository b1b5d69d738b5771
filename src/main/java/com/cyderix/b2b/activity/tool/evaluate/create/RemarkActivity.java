/*
 * Lets the user edit one free-text value, either a remark or a vehicle description, and hands it
 * back to the caller as an activity result. start packs the current text and the request code into
 * the intent. initData reads both back and uses the code to pick the mode, title, hint and length
 * limit. The text watcher keeps the counter in step with the field, and onViewClicked returns the
 * edited text under remark_key.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.util.DialogHelper;

/**
 * 创建评估-修改 Remark
 */

public class RemarkActivity extends CustomEditBaseActivity {
    @Bind(R.id.remark_et)
    EditText mEt; //多行输入框，备注 or 车辆描述
    @Bind(R.id.remark_tv_count)
    TextView mTvCount; //输入内容计数
    @Bind(R.id.remark_tv_save)
    TextView mTvSave; //toolbar，保存按钮

    /**
     * Limit shown in the counter and passed to DialogHelper. It stays 200 in remark mode and is
     * raised to 500 in initData for any other request code.
     */
    private int maxLength = 200;  //备注 max = 200，车辆描述 max = 500


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_remark);
    }

    @Override
    public boolean hasContent() {
        // Any character, whitespace included, counts as content; an empty field gives false.
        return mEt.getText().toString().length() > 0;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setToolbarImage(1012, null, R.mipmap.ic_return);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (text != null) {
                    // maxLength is read on every change, so a 500 limit set in initData shows here
                    // too; for example, 37 characters in remark mode reads 37/200.
                    mTvCount.setText(String.format("%s/%s", text.length(), maxLength));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The request code doubles as the mode switch: 1762, which is also the default when the
        // extra is missing, means remark. For example, starting with code 1763 gives the
        // vehicle-description title and hint and a 500 limit.
        int reqCode = getIntent().getIntExtra("req_code_key", 1762);  //请求的type
        final boolean isNote = reqCode == 1762; //是否是备注，否则是车辆描述
        setToolbarText(1031, isNote ? "备注" : "车辆描述", -1);
        if (!isNote) maxLength = 500;
        DialogHelper.setMaxLength(mEt, maxLength);

        String remark = getIntent().getStringExtra("remark_key");
        mEt.setText(remark);
        mEt.setHint(isNote ? "请输入备注内容" : "请输入车辆描述");
    }

    /**
     * 启动该 Activity
     *
     * @param aty         activity
     * @param note        note值
     * @param requestCode 请求code
     */
    public static void start(Activity aty, String note, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(aty, RemarkActivity.class);
        intent.putExtra("remark_key", note);
        intent.putExtra("req_code_key", requestCode);
        // The same requestCode goes into the intent as req_code_key and identifies the result, so
        // the caller's code alone decides which mode the screen opens in.
        aty.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.remark_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The edited text goes back under the same key start used for the incoming text.
        intent.putExtra("remark_key", mEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
